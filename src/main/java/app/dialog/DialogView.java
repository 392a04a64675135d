/*
 * Wraps an Android Dialog whose content is inflated from one input layout. Each getter looks its
 * view up by id on every call, and show and dismiss go through the shared DialogManager rather
 * than the Dialog itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrevio.clickread.R;

import app.res.drawable.ResourceIds2;

/**
 * A dialog with a title, a prompt, an input field and OK / Cancel buttons (the extra view is the
 * line between the buttons). Callers hide what they do not use.
 */
public class DialogView {
    private Dialog dialog;
    private View contentView;

    public DialogView(Context context) {
        dialog = new Dialog(context);
        // Inflated with no parent, so the layout root's own parameters are not applied.
        contentView = View.inflate(context, R.layout.fx_dialog_input, null);
        dialog.setContentView(contentView);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setTitle(String title) {
        ((TextView) contentView.findViewById(ResourceIds2.fx_dialog_title)).setText(title);
    }

    public TextView getPromptTextView() {
        return contentView.findViewById(ResourceIds2.fx_dialog_textview);
    }

    public EditText getInputEditText() {
        return contentView.findViewById(ResourceIds2.fx_dialog_edittext);
    }

    public Button getOkButton() {
        return contentView.findViewById(ResourceIds2.fx_dialog_ok);
    }

    public Button getCancelButton() {
        return contentView.findViewById(ResourceIds2.fx_dialog_cancel);
    }

    /**
     * Returns the divider between the buttons, which callers may hide along with a button they do
     * not use.
     */
    public View getExtraView() {
        return contentView.findViewById(ResourceIds2.fx_dialog_button_cutting_line);
    }

    public void show() {
        DialogManager.getInstance().showDialog(dialog, null);
    }

    public void dismiss() {
        DialogManager.getInstance().dismissDialog(dialog);
    }
}
