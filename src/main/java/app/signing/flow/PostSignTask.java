/*
 * Runnable posted by SignatureSigner.notifyOnUiThread. It calls signManager.prepare with true,
 * true and a SignManagerCallback wrapping this task, which also carries the caller's SaveCallback.
 */
package app.signing.flow;

class PostSignTask implements Runnable
{
	final SignatureSigner signer;
	final SaveCallback callback;

	PostSignTask(SignatureSigner signer, SaveCallback callback)
	{
		this.signer = signer;
		this.callback = callback;
	}

	public void run()
	{
		signer.signManager.prepare(true, true, new SignManagerCallback(this));
	}
}
