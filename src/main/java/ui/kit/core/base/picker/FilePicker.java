package ui.kit.core.base.picker;

import android.content.Context;

import java.io.File;

import app.dialog.DialogCallbacks;
import app.filebrowser.FileBrowserDialog;

/**
 * Picks one file of a folder in the file browser dialog and hands its path to the callback (OK)
 * or reports a cancel.
 */
public class FilePicker {
    public interface Callback {
        void onResult(boolean confirm, String path);
    }

    public static void pick(Context context, File folder, final Callback callback) {
        final FileBrowserDialog dialog = new FileBrowserDialog(context, folder, File::isFile);
        dialog.setListener(new DialogCallbacks.PickerListener() {
            @Override
            public void onBackClick() {
                dialog.dismiss();
                callback.onResult(false, null);
            }

            @Override
            public void onSelect(long value) {
                dialog.dismiss();
                if (value == 4 && !dialog.getPickedFiles().isEmpty())
                    callback.onResult(true, dialog.getPickedFiles().get(0).path);
                else
                    callback.onResult(false, null);
            }
        });
        dialog.showDialog();
    }
}
