/*
 * Receives results from the ink signature fragment tagged "InkSignFragment" and turns a drawn
 * signature into the flow's preview. When finished is true, onFinish dismisses that fragment and
 * posts applySignBitmap 300 ms later through DelayedBitmapTask; when it is false, onFinish applies
 * the bitmap at once. applySignBitmap crops the drawn area and makes exact white pixels
 * transparent. It stores the result as flow.previewBitmap and shows the property bar with items
 * 12, 13 and 2, which InkSignActionListener handles. onCancel either clears the selection or
 * reopens the signature when saved images and a preview exist.
 */
package app.signing.flow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.res.drawable.ExtensionsManager;

import com.zaltero.sdk.pdf.annots.Annot;

import java.util.List;

class InkSignFragmentCallback implements com.zaltero.uiextensions.modules.signature.InkSignFragment.Callback
{
	final SignFlow flow;

	InkSignFragmentCallback(SignFlow flow)
	{
		this.flow = flow;
	}

	public void onCancel()
	{
		// Either the manager or its attached activity can be absent; the method then returns
		// without clearing anything.
		if (flow.viewCtrl.getUIExtensionsManager() == null) return;
		Activity activity = ((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getAttachedActivity();
		if (activity == null) return;

		// The attached activity must be a FragmentActivity, or this cast throws
		// ClassCastException.
		DialogFragment frag = (com.zaltero.uiextensions.modules.signature.InkSignFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("InkSignFragment");
		// With no fragment found, cancelling just ends the selection.
		if (frag == null)
			((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
		else
		{
			frag.dismiss();
			List<String> list = com.zaltero.uiextensions.modules.signature.SignatureFileUtil.getImageNames(flow.signatureFolder);
			// The saved images in flow.signatureFolder decide what happens. With none, the
			// selection is cleared. With some, the signature is reopened only if a preview already
			// exists; otherwise nothing more happens.
			if (list != null && list.size() > 0)
			{
				if (flow.previewBitmap != null)
					flow.openSignature(flow.annot);
			}
			else
			{
				((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
			}
		}
	}

	public void onFinish(boolean finished, Bitmap bitmap, Rect rect, int pageIndex, String path)
	{
		if (finished)
		{
			if (flow.viewCtrl.getUIExtensionsManager() == null) return;
			Activity activity = ((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getAttachedActivity();
			if (activity == null) return;

			// If no fragment is found, sigFrag is null and dismiss throws. The catch logs it, and
			// the bitmap is still scheduled below.
			try
			{
				com.zaltero.uiextensions.modules.signature.InkSignFragment sigFrag = (com.zaltero.uiextensions.modules.signature.InkSignFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("InkSignFragment");
				sigFrag.dismiss();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// On this path, the bitmap is applied 300 ms later on the main handler instead of
			// inline.
			Runnable task = new DelayedBitmapTask(this, bitmap, rect, pageIndex, path);
			com.zaltero.uiextensions.utils.a.ThreadHelper.getInstance().getMainHandler().postDelayed(task, 300L);
		}
		else
		{
			// When finished is false, the bitmap is applied at once and the fragment is not
			// dismissed.
			applySignBitmap(bitmap, rect, pageIndex, path);
		}
	}

	void applySignBitmap(Bitmap bitmap, Rect rect, int pageIndex, String path)
	{
		// Rejects a null bitmap, an empty rect, or a rect larger than the bitmap in either
		// dimension. For example, a 200x100 bitmap with a 250x80 rect returns here. rect itself
		// must not be null.
		if (bitmap == null || rect.isEmpty() || bitmap.getWidth() < rect.width() || bitmap.getHeight() < rect.height())
			return;

		// A negative flow.pageIndex also stops here, before any existing bitmap is released.
		if (flow.pageIndex < 0) return;

		// The old preview and sign bitmaps are recycled and dropped, so signBitmap is left null by
		// this method.
		if (flow.previewBitmap != null)
		{
			if (!flow.previewBitmap.isRecycled())
				flow.previewBitmap.recycle();
			flow.previewBitmap = null;
		}
		if (flow.signBitmap != null)
		{
			if (!flow.signBitmap.isRecycled())
				flow.signBitmap.recycle();
			flow.signBitmap = null;
		}

		// signBounds becomes a rect of the crop's size placed at the origin; for example, rect
		// (40,30,240,130) gives (0,0,200,100).
		flow.signBounds.set(0, 0, rect.width(), rect.height());

		int top = rect.top;
		int bottom = rect.bottom;
		int left = rect.left;
		int right = rect.right;

		// The buffer holds exactly the cropped area. Stride and row width both equal rect.width(),
		// so rows pack with no gap; for the example above, that is 200*100 = 20000 ints.
		int[] pixels = new int[rect.width() * rect.height()];
		int width = right - left;
		bitmap.getPixels(pixels, 0, width, left, top, width, bottom - top);
		// white background becomes transparent
		for (int i = 0; i < pixels.length; i++)
			if (Color.WHITE == pixels[i]) pixels[i] = Color.TRANSPARENT;

		// Only pixels exactly equal to opaque white were cleared, so near-white edge pixels keep
		// their color. The ARGB_8888 config keeps the alpha of the transparent ones.
		flow.previewBitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
		// The caller's bitmap is recycled here and must not be used after this call.
		bitmap.recycle();

		flow.imagePath = path;

		// The list is cleared first so repeated calls do not stack items; 12, 13 and 2 are the ids
		// InkSignActionListener handles.
		flow.menuItems.clear();
		flow.menuItems.add(12);
		flow.menuItems.add(13);
		flow.menuItems.add(2);
		flow.propertyBar.setItems(flow.menuItems);
		flow.propertyBar.setListener(new InkSignActionListener(this));
		flow.propertyBar.setShowAlways(true);

		try
		{
			if (flow.viewCtrl.h(flow.pageIndex))
			{
				// The annotation's PDF rect goes through viewCtrl.d and then viewCtrl.b into fresh
				// RectFs. The second result is used both for the area passed to viewCtrl.a
				// (through SignFlow.toPageRect with 0) and to place the property bar.
				RectF annotRect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(flow.annot.j());
				RectF rectF = new RectF();
				RectF rectF2 = new RectF();
				flow.viewCtrl.d(annotRect, rectF, flow.pageIndex);
				flow.viewCtrl.b(rectF, rectF2, flow.pageIndex);
				Rect rect2 = SignFlow.toPageRect(flow, rectF2, 0);
				flow.viewCtrl.a(flow.pageIndex, rect2);
				flow.propertyBar.show(rectF2);
			}
		}
		catch (com.zaltero.sdk.b_2 e)
		{
			e.printStackTrace();
		}
	}
}
