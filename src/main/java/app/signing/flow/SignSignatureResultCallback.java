/*
 * Result adapter for signing with an existing Signature. It shows a short success or failure toast
 * from owner.context, then forwards the same flag to the wrapped ResultCallback.
 */
package app.signing.flow;

import android.widget.Toast;

import app.res.drawable.StringResources;

class SignSignatureResultCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback
{
	final SignatureSigner owner;
	final ResultCallback _cb;

	SignSignatureResultCallback(SignatureSigner owner, ResultCallback cb)
	{
		this.owner = owner;
		_cb = cb;
	}

	public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent from, boolean succedded)
	{
		if (succedded)
			Toast.makeText(owner.context, com.zaltero.uiextensions.utils.ResUtil.getString(owner.context, StringResources.dsg_sign_succeed), Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(owner.context, com.zaltero.uiextensions.utils.ResUtil.getString(owner.context, StringResources.dsg_sign_failed), Toast.LENGTH_SHORT).show();

		// _cb must not be null; it runs after the toast is queued.
		_cb.onResult(succedded);
	}
}
