package app.res.drawable.controls.dialog.file;

import android.content.Context;

import app.dialog.DialogView;

/**
 * Asks where to save a file: the path field starts with a given path; OK hands the typed path to
 * the listener, Cancel tells it the save is off.
 */
public class FileSaveDialog {
    public interface SaveFileListener {
        void onFileChosen(String filePath);

        void onCancel();
    }

    private final DialogView dialog;

    public FileSaveDialog(Context context, String title, String path, SaveFileListener listener) {
        dialog = new DialogView(context);
        dialog.setTitle(title);
        dialog.getInputEditText().setText(path);
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            listener.onFileChosen(dialog.getInputEditText().getText().toString());
        });
        dialog.getCancelButton().setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
    }

    public void show() {
        dialog.show();
    }
}
