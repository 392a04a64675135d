package app.res.drawable;

import android.text.InputType;

import app.dialog.DialogView;

/**
 * Asks for the password of a document that did not open without one. OK opens it again with the
 * typed password; Cancel or Back ends the open.
 */
class DialogHelper {
    final ExtensionsManager manager;

    DialogHelper(ExtensionsManager manager) {
        this.manager = manager;
    }

    void show() {
        DialogView dialog = new DialogView(manager.getAttachedContext());
        dialog.setTitle(manager.getAttachedContext().getString(StringResources.fx_string_password_dialog_title));
        dialog.getInputEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog.getDialog().setCanceledOnTouchOutside(false);
        dialog.getOkButton().setOnClickListener(new CopyTextClickListener(this, dialog));
        dialog.getCancelButton().setOnClickListener(new DismissClickListener(this, dialog));
        dialog.getDialog().setOnKeyListener(new BackKeyListener(this, dialog));
        dialog.show();
    }
}
