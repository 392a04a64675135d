/*
 * Stores the signature list's showAgain choice in the flow, where SignDialogDismissListener reads
 * it, then dismisses flow.dialog.
 */
package app.signing.flow;

class SignDialogDismissCallback implements com.zaltero.uiextensions.modules.signature.SignatureList.DismissCallback
{
	final SignFlow flow;

	SignDialogDismissCallback(SignFlow flow)
	{
		this.flow = flow;
	}

	public void onDismiss(boolean showAgain)
	{
		flow.showAgain = showAgain;
		flow.dialog.dismiss();
	}
}
