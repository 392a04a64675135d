package app.signing.flow;

/**
 * Stores showAgain before dismissing, because SignDialogDismissListener reads flow.showAgain.
 */
class SignDialogDismissCallback implements com.zaltero.uiextensions.modules.signature.x.c_2
{
	final SignFlow flow;

	SignDialogDismissCallback(SignFlow flow)
	{
		this.flow = flow;
	}

	public void a(boolean showAgain)
	{
		flow.showAgain = showAgain;
		flow.dialog.dismiss();
	}
}
