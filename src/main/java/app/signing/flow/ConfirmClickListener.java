package app.signing.flow;

import android.content.Context;
import android.view.View;

/**
 * Confirm button handler that closes the prompt and opens the sign dialog. It does nothing while
 * UiHelper.isDoubleClick() returns true.
 */
class ConfirmClickListener implements View.OnClickListener
{
	final SignFlow flow;
	final Context context;

	ConfirmClickListener(SignFlow flow, Context context)
	{
		this.flow = flow;
		this.context = context;
	}

	public void onClick(View v)
	{
		if (com.zaltero.uiextensions.utils.UiHelper.isDoubleClick())
			return;

		flow.signDialogHelper.dismiss();
		SignFlow.showSignDialog(flow, context);
	}
}
