package app.signing.flow;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Signs with the drawn bitmap alone, on the signer's worker thread. sig is the path of the
 * bitmap's image file.
 */
class SignBitmapTask implements Runnable
{
	final SignatureSigner signer;
	final String sig;
	final Bitmap bitmap;
	final String tmp;
	final int page;
	final RectF rect;
	final ResultCallback cb;

	SignBitmapTask(SignatureSigner signer, String sig, Bitmap bitmap, String tmp, int page, RectF rect, ResultCallback cb)
	{
		this.signer = signer;
		this.sig = sig;
		this.bitmap = bitmap;
		this.tmp = tmp;
		this.page = page;
		this.rect = rect;
		this.cb = cb;
	}

	public void run()
	{
		signer.signBitmapToFile(bitmap, tmp, page, rect, cb, signer.signView);
	}
}
