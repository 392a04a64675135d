package app.signing.flow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogView;
import app.reader.ui.annots.AnnotEventListener;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.controls.dialog.file.FileSaveDialog;
import app.res.drawable.controls.propertybar.QuickBar;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.Signature;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Widget;
import com.zaltero.uiextensions.modules.signature.InkSignFragment;
import com.zaltero.uiextensions.modules.signature.SignatureList;

import java.util.ArrayList;

/**
 * Signing one signature field. Selecting an unsigned field asks whether to sign it; the ink pad
 * draws the signature, whose preview shows in the field with a bar to sign (12), cancel (13) or
 * leave it (2); signing asks where to save the signed document. A signed field offers verify (16)
 * and leave (15). As the handler of widgets (type 20) it lets a tap select a signature field.
 */
public class SignFlow implements AnnotEventListener, ToolHandler
{
	final Context context;
	final PDFViewCtrl viewCtrl;
	final SignatureModule module;
	final SignatureSigner signatureController;
	final QuickBar propertyBar;
	final ArrayList<Integer> menuItems = new ArrayList<>();
	final String signatureFolder;
	final SignatureList dialog;
	DialogView signDialogHelper;
	Annot annot;
	Signature signature;
	int pageIndex = -1;
	RectF signRect = new RectF();
	RectF signBounds = new RectF();
	Bitmap previewBitmap;
	Bitmap signBitmap;
	String imagePath;
	boolean showAgain = true;

	SignFlow(Context context, PDFViewCtrl viewCtrl, SignatureModule module)
	{
		this.context = context;
		this.viewCtrl = viewCtrl;
		this.module = module;
		this.signatureController = module.getSigner();
		this.propertyBar = new QuickBar(context, viewCtrl);
		this.signatureFolder = context.getFilesDir() + "/signatures";
		this.dialog = new SignatureList(signatureFolder);
	}

	/**
	 * Starts the flow on a signature field; other annotations are left alone.
	 */
	static void onAnnotSelected(SignFlow flow, Annot annot, boolean reRender, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback)
	{
		if (!(annot instanceof Widget) || ((Widget) annot).q().e() != 7)
			return;
		Activity activity = ((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getAttachedActivity();
		flow.annot = annot;
		flow.pageIndex = annot.i().g();
		flow.signRect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
		flow.signature = new Signature(((Widget) annot).q());
		if (flow.signature.g())
		{
			flow.menuItems.clear();
			flow.menuItems.add(16);
			flow.menuItems.add(15);
			flow.propertyBar.setItems(flow.menuItems);
			flow.propertyBar.setListener(new SignFieldActionListener(flow, annot));
			flow.propertyBar.show(flow.viewRect());
			return;
		}
		flow.signDialogHelper = new DialogView(activity);
		flow.signDialogHelper.setTitle(activity.getString(StringResources.rv_sign_dialog_title));
		flow.signDialogHelper.getPromptTextView().setText(activity.getString(StringResources.rv_sign_dialog_description));
		flow.signDialogHelper.getInputEditText().setVisibility(View.GONE);
		flow.signDialogHelper.getOkButton().setOnClickListener(new ConfirmClickListener(flow, activity));
		flow.signDialogHelper.getCancelButton().setOnClickListener(new CancelClickListener(flow));
		flow.signDialogHelper.getDialog().setOnCancelListener(new CancelAnnotListener(flow));
		flow.signDialogHelper.show();
	}

	/**
	 * Opens the ink pad for the field's page.
	 */
	static void showSignDialog(SignFlow flow, Context context)
	{
		InkSignFragment fragment = new InkSignFragment();
		fragment.init(flow.pageIndex, flow.signatureFolder, new InkSignFragmentCallback(flow));
		fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "InkSignFragment");
	}

	/**
	 * The field's rect, grown by inset, in whole pixels.
	 */
	static Rect toPageRect(SignFlow flow, RectF rect, int inset)
	{
		Rect pageRect = com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect);
		pageRect.inset(-inset, -inset);
		return pageRect;
	}

	/**
	 * The signed document is open now: nothing of the old one is kept.
	 */
	static void onSignedFileReady(SignFlow flow, String path)
	{
		flow.reset();
	}

	/**
	 * Shows the preview's bar again.
	 */
	void openSignature(Annot annot)
	{
		if (annot != this.annot || previewBitmap == null)
			return;
		propertyBar.setItems(menuItems);
		propertyBar.show(viewRect());
	}

	/**
	 * Asks where to save the document signed with the previewed signature.
	 */
	void signDocument()
	{
		propertyBar.dismiss();
		signBitmap = previewBitmap.copy(Bitmap.Config.ARGB_8888, false);
		Activity activity = ((ExtensionsManager) viewCtrl.getUIExtensionsManager()).getAttachedActivity();
		new FileSaveDialog(activity, activity.getString(StringResources.rv_sign_dialog_title), viewCtrl.getFilePath(),
			new SignSaveListener(this, module)).show();
	}

	void cancelSignature()
	{
		reset();
		((ExtensionsManager) viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
	}

	void reset()
	{
		propertyBar.dismiss();
		if (previewBitmap != null && !previewBitmap.isRecycled())
			previewBitmap.recycle();
		if (signBitmap != null && !signBitmap.isRecycled())
			signBitmap.recycle();
		previewBitmap = null;
		signBitmap = null;
		signature = null;
		annot = null;
		pageIndex = -1;
		viewCtrl.invalidate();
	}

	/**
	 * Draws the preview in the field.
	 */
	void draw(Canvas canvas)
	{
		if (previewBitmap == null || previewBitmap.isRecycled() || !viewCtrl.h(pageIndex))
			return;
		RectF rect = new RectF(signRect);
		viewCtrl.d(rect, rect, pageIndex);
		canvas.drawBitmap(previewBitmap, null, rect, null);
	}

	private RectF viewRect()
	{
		RectF rect = new RectF(signRect);
		viewCtrl.d(rect, rect, pageIndex);
		viewCtrl.b(rect, rect, pageIndex);
		return rect;
	}

	public void onAnnotChanged(Annot oldAnnot, Annot newAnnot)
	{
		if (newAnnot != null)
			onAnnotSelected(this, newAnnot, true, null);
		else
			propertyBar.dismiss();
	}

	public void onAnnotAdded(PDFPage page, Annot annot)
	{
	}

	public void onAnnotWillDelete(PDFPage page, Annot annot)
	{
	}

	public void onAnnotDeleted(PDFPage page, Annot annot)
	{
	}

	public void onAnnotModified(PDFPage page, Annot annot)
	{
	}

	public int getType()
	{
		return 20;
	}

	/**
	 * A signature field is hit by its rect; other widgets are not.
	 */
	public RectF getAnnotRect(Annot annot)
	{
		if (!(annot instanceof Widget) || ((Widget) annot).q().e() != 7)
			return new RectF();
		return com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
	}

	public void beginEdit(Annot annot, boolean reRender)
	{
	}

	public void commitEdit(Annot annot, boolean reRender)
	{
	}

	public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot)
	{
		return false;
	}

	public void onDraw(int pageIndex, Canvas canvas)
	{
	}
}
