/*
 * Result adapter for a bitmap signing run. It shows a short toast with the success or failure
 * string from owner.context, then passes the same boolean to the wrapped ResultCallback.
 */
package app.signing.flow;

import android.widget.Toast;

import app.res.drawable.StringResources;

class SignBitmapResultCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback
{
	final SignatureSigner owner;
	final ResultCallback _cb;

	SignBitmapResultCallback(SignatureSigner owner, ResultCallback cb)
	{
		this.owner = owner;
		_cb = cb;
	}

	public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent from, boolean succeeded)
	{
		if (succeeded)
			Toast.makeText(owner.context, com.zaltero.uiextensions.utils.ResUtil.getString(owner.context, StringResources.dsg_sign_succeed), Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(owner.context, com.zaltero.uiextensions.utils.ResUtil.getString(owner.context, StringResources.dsg_sign_failed), Toast.LENGTH_SHORT).show();

		// _cb is called without a null check, so it must be supplied. The toast is queued before
		// it runs.
		_cb.onResult(succeeded);
	}
}
