/*
 * Handles a tap on an annotation's quick menu by its button ID, acting on one annotation: it
 * copies its d() text, deletes it, opens the property bar, starts a comment or reply, or flattens
 * it. Each branch works through the shared AnnotMenu for its context, view control, property bar,
 * color array and listener. A b_2 thrown by any SDK call is caught and printed, so steps done
 * before the throw stay done and the tap returns normally.
 */
package annot.edit;

import android.content.Context;
import android.graphics.RectF;
import android.text.ClipboardManager;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.d_2;
import com.zaltero.uiextensions.annots.common.FlattenUtil;
import com.zaltero.uiextensions.annots.common.NoteHelper;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

class AnnotMenuListener
		
		implements QuickBar.PropertyBarListener

{
	final AnnotMenu menu;
	final Annot annot;
	
	AnnotMenuListener(AnnotMenu menu, Annot annot) {
		this.menu = menu;
		this.annot = annot;
	}
	
	@Override
	public void onItemClick(int btnID) {
		// IDs not listed below, such as 5, fall through and do nothing.
		try {
			if (btnID == 1) {
				ClipboardManager cmb = (ClipboardManager)menu.context.getSystemService(Context.CLIPBOARD_SERVICE);
		        cmb.setText(annot.d());
		        AnnotHelper.toastCopied(menu.context);
		        
				((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
			} else if (btnID == 2) {
				menu.deleteAnnot(annot, true, null);
			} else if (btnID == 6) {
				menu.popupMenu.dismiss();
				menu.isEditingProperty = true;
				
				// A read-only or locked annotation still gets the bar, but with editing turned
				// off.
				boolean isFile = AnnotHelper.isReadOnly(annot) || AnnotHelper.isLocked(annot);
				menu.propertyBar.setEditable(!isFile);
					
				// Copies only menu.colors.length entries, so COLORS must hold at least that many;
				// slot 0 is then overwritten with the annotation's current color.
				System.arraycopy(PropertyBar.COLORS, 0, menu.colors, 0, menu.colors.length);
				menu.colors[0] = menu.getCurrentColor();
				menu.propertyBar.setColors(menu.colors);
				
				menu.propertyBar.setProperty(1L, annot.b());
				// Adding 0.5 before the int cast rounds the value: a u() of 0.5 gives 127.5 + 0.5
				// = 128, which alphaToPercent then converts.
				menu.propertyBar.setProperty(2L, AnnotValues.alphaToPercent((int)(255 * ((d_2)annot).u() + 0.5f)));
				menu.propertyBar.reset(3L);
				
				
				// Stays all zero when h(pageIndex) is false, so fitInView then places the bar from
				// an empty rectangle.
				RectF rect = new RectF();
				int pageIndex = annot.i().g();
				if (menu.pdfViewCtrl.h(pageIndex)) {
					RectF annotRect = UiHelper.fromPdfRect(annot.j());
					
					menu.pdfViewCtrl.d(annotRect, rect, pageIndex);
					menu.pdfViewCtrl.b(rect, rect, pageIndex);
				}
				
				RectF viewRect = UiHelper.fitInView(((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getRootView(), rect);
				menu.propertyBar.show(viewRect, false);
				menu.propertyBar.setPropertyChangeListener(menu.propertyChangeListener);
			} else if (btnID == 3) {
				((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
				
				NoteHelper.comment(menu.pdfViewCtrl, ((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getRootView(), annot);
			} else if (btnID == 4) {
				((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
				
				NoteHelper.reply(menu.pdfViewCtrl, ((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getRootView(), annot);
			} else if (btnID == 18) {
				((ExtensionsManager)menu.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);

				FlattenUtil.flatten(menu.pdfViewCtrl, annot);
			}
		} catch (b_2 e1) {
			e1.printStackTrace();
		}
	}

}
