package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.res.drawable.StringResources;

/**
 * A dialog that confirms encryption or decryption.
 */
public class EncryptDialogFragment extends AppCompatDialogFragment {

    /**
     * Read from the creation bundle and, in onCreateDialog(), from saved state. It picks the encrypt or decrypt
     * texts and is passed back to onResult.
     */
    boolean encrypt;

    /**
     * Not written to saved state. A recreated fragment has no listener until setListener is called
     * again.
     */
    ResultListener listener;

    /**
     * Encryption result callback.
     */
    public interface ResultListener {

        /**
         * Called when the user cancels the dialog.
         */
        void onCancel();

        /**
         * Called when user pressed confirm button.
         *
         * @param encrypt the flag the dialog was created with.
         */
        void onResult(boolean encrypt);
    }

    /**
     * Creates encryption dialog.
     *
     * @param encrypt determines whether encrypt or not.
     * @return {@link EncryptDialogFragment}.
     */
    public static EncryptDialogFragment newInstance(boolean encrypt) {
        // The flag is stored under the same key that restoreEncryptFlag and onSaveInstanceState() use.
        EncryptDialogFragment f = new EncryptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_KEY_ENCRYPT", encrypt);
        f.setArguments(bundle);
        return f;
    }

    /**
     * A missing key reads as false.
     */
    private void restoreEncryptFlag(Bundle savedInstanceState) {
        encrypt = savedInstanceState.getBoolean("BUNDLE_KEY_ENCRYPT");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreEncryptFlag(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("BUNDLE_KEY_ENCRYPT", encrypt);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // When saved state is present, its flag overrides the one read earlier.
        if (savedInstanceState != null) {
            restoreEncryptFlag(savedInstanceState);
        }

        final DialogView dialog = new DialogView(getActivity());

        // The input field of the shared view is hidden because this dialog only asks for
        // confirmation.
        dialog.getInputEditText().setVisibility(View.GONE);

        if (encrypt) {
            dialog.getPromptTextView().setText(getActivity().getApplicationContext().getString(StringResources.rv_encrypt_dialog_description));
            dialog.setTitle(getActivity().getApplicationContext().getString(StringResources.rv_encrypt_dialog_title));
        } else {
            dialog.getPromptTextView().setText(getActivity().getApplicationContext().getString(StringResources.rv_decrypt_dialog_description));
            dialog.setTitle(getActivity().getApplicationContext().getString(StringResources.rv_decrypt_dialog_title));
        }
        dialog.getOkButton().setOnClickListener(new DecryptConfirmListener(this));
        dialog.getCancelButton().setOnClickListener(new CancelClickListener(this));

        return dialog.getDialog();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Sets the result is received in all cases when the user interacts with dialog.
     *
     * @param listener callback.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
