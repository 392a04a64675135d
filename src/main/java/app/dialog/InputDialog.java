package app.dialog;

import android.content.Context;
import android.text.InputType;

import com.zaltero.uiextensions.utils.UiHelper;

/**
 * Shows input box for calling code to input text.
 */
public class InputDialog {

    /**
     * Package-private so the listener classes can reach the view and its dialog.
     */
    DialogView dialog;

    /**
     * The back key reports onCancel, the cancel button onDismiss, and the OK button onConfirm.
     */
    public interface InputCallback {

        void onCancel();

        void onDismiss();

        void onConfirm(byte[] content);
    }

    /**
     * Creates a input box.
     *
     * @param context     to show this dialog.
     * @param callback    {@link InputCallback} is the watcher of this dialog. Once dialog is dismissed by the back
     *                    key or the cancel button, {@link InputCallback#onCancel() onCancel} or
     *                    {@link InputCallback#onDismiss() onDismiss} will be invoked.
     */
    public InputDialog(Context context, InputCallback callback) {
        dialog = new DialogView(context);
        // Outside touches do not close the dialog; it closes through OK, cancel or back.
        dialog.getDialog().setCanceledOnTouchOutside(false);
        dialog.getInputEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // for security
        dialog.getOkButton().setOnClickListener(new InputConfirmListener(this, callback));
        dialog.getCancelButton().setOnClickListener(new InputDismissListener(this, callback));
        dialog.getDialog().setOnKeyListener(new InputKeyListener(this, callback));
    }

    /**
     * Sets input message.
     *
     * @param msg message.
     * @return {@link InputDialog}.
     */
    public InputDialog setMessage(String msg) {
        dialog.getPromptTextView().setText(msg);
        return this;
    }

    /**
     * Sets the input dialog title.
     *
     * @param title to diaplay.
     * @return {@link InputDialog}.
     */
    public InputDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /**
     * Shared by the OK and cancel listeners: closes the dialog, then the helper is applied to the
     * input field.
     */
    final void dismissDialog() {
        dialog.dismiss();
        UiHelper.hideKeyboardOf(dialog.getInputEditText());
    }

    /**
     * Shows the input dialog.
     */
    public void show() {
        // The dialog is shown before the helper is applied to the input field.
        dialog.show();
        UiHelper.showKeyboard(dialog.getInputEditText());
    }
}
