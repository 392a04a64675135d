package app.signing.flow;

import app.res.drawable.signing.core.SignManager;

/**
 * Hands the prepared document and certificate paths to the save callback.
 */
class SignManagerCallback implements SignManager.Callback
{
	final PostSignTask task;

	SignManagerCallback(PostSignTask task)
	{
		this.task = task;
	}

	public void onPrepared(String src, String sig)
	{
		task.callback.onSaved(src, sig);
	}
}
