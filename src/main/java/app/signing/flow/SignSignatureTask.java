/*
 * Captures every argument of one field-signing call when built, then replays them as a single
 * signSignatureToFile call when run, adding the signer's signView as the last argument.
 */
package app.signing.flow;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.Signature;

/**
 * Signs a signature field with the certificate, on the signer's worker thread.
 */
class SignSignatureTask implements Runnable
{
	final SignatureSigner signer;
	final String sig;
	final String dest;
	final int page;
	final Signature signature;
	final RectF bound;
	final boolean allowVisual;
	final ResultCallback cb;

	SignSignatureTask(SignatureSigner signer, String sig, String dest, int page, Signature signature, RectF bound,
		boolean allowVisual, ResultCallback cb)
	{
		this.signer = signer;
		this.sig = sig;
		this.dest = dest;
		this.page = page;
		this.signature = signature;
		this.bound = bound;
		this.allowVisual = allowVisual;
		this.cb = cb;
	}

	public void run()
	{
		// signView is read from the signer when the task runs, not when it is built.
		signer.signSignatureToFile(dest, page, signature, bound, allowVisual, cb, signer.signView);
	}
}
