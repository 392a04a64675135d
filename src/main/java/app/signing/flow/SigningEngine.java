package app.signing.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import app.res.drawable.signing.core.SignStore;
import app.res.drawable.signing.core.SignView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.Signature;

import org.bouncycastle.cert.X509CertificateHolder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

/**
 * Writes signed copies of the open document with the certificate of its store, and verifies
 * signatures against that certificate. Results reach the callback on the main thread.
 */
class SigningEngine
{
	final Context context;
	final PDFViewCtrl pdfViewCtrl;
	final SignStore store;

	SigningEngine(Context context, PDFViewCtrl pdfViewCtrl, SignStore store)
	{
		this.context = context;
		this.pdfViewCtrl = pdfViewCtrl;
		this.store = store;
	}

	/**
	 * Draws the bitmap over rect (PDF space) of the page and saves the document to destPath.
	 */
	void signBitmap(String destPath, SignView signView, Bitmap bitmap, int pageIndex, RectF rect,
		com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback)
	{
		boolean succeeded;
		try
		{
			pdfViewCtrl.getDoc().a(pageIndex).a(bitmap, com.zaltero.uiextensions.utils.UiHelper.toPdfRect(rect));
			succeeded = pdfViewCtrl.getDoc().a(destPath, 0, null).b() == com.zaltero.sdk.common.Progressive.e_Finished;
		}
		catch (com.zaltero.sdk.b_2 e)
		{
			e.printStackTrace();
			succeeded = false;
		}
		post(callback, succeeded);
	}

	/**
	 * Signs the field with the store's certificate into destPath.
	 */
	void signSignature(String destPath, SignView signView, int pageIndex, Signature signature, boolean allowVisual,
		com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback)
	{
		boolean succeeded = true;
		try
		{
			signature.a(pdfViewCtrl.getDoc(), destPath, store.getCertPath(), store.getPassword().getBytes());
		}
		catch (com.zaltero.sdk.b_2 e)
		{
			e.printStackTrace();
			succeeded = false;
		}
		post(callback, succeeded);
	}

	/**
	 * 1 valid and signed with the store's certificate, 2 valid with another certificate, 0 altered.
	 */
	int verify(Signature signature)
	{
		return signature.a(pdfViewCtrl.getDoc(), new CertMatchCallback(certificate()));
	}

	/**
	 * The store's certificate, or null when it has none or it cannot be read.
	 */
	private X509CertificateHolder certificate()
	{
		if (store.getCertPath() == null)
			return null;
		try (InputStream in = new FileInputStream(store.getCertPath()))
		{
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(in, store.getPassword().toCharArray());
			return new X509CertificateHolder(keyStore.getCertificate(keyStore.aliases().nextElement()).getEncoded());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private void post(com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback, boolean succeeded)
	{
		com.zaltero.uiextensions.utils.a.ThreadHelper.getInstance().getMainHandler().post(() -> callback.onResult(null, succeeded));
	}
}
