/*
 * Handles choices from the attachment file picker. For a selection of type 4 it adds the first
 * picked file to the dialog's adapter and closes the picker, unless the file is larger than the
 * dialog's size limit, in which case a toast reports the limit and the picker stays open. Type 1
 * only closes the picker, other types are ignored, and a back click does nothing.
 */
package cytafen;

import android.widget.Toast;

import java.io.File;

import app.res.drawable.StringResources;
import app.dialog.DialogCallbacks;
import app.filebrowser.PickedFile;
import com.zaltero.uiextensions.utils.ResUtil;

class FileSelectListener implements DialogCallbacks.PickerListener {
    final AttachmentDialog dialog;

    FileSelectListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelect(long dialogType) {
        if (dialogType == 4L) {
            // Only the first picked file is used, so the list must not be empty; path and name are
            // stored on the dialog before any check, so a rejected file still leaves them set.
            dialog.filePath = dialog.pickerDialog.getPickedFiles().get(0).path;
            dialog.fileName = dialog.pickerDialog.getPickedFiles().get(0).name;
            // A null or empty path is ignored silently and the picker stays open.
            if (dialog.filePath == null || dialog.filePath.length() < 1)
                return;
            File f = new File(dialog.filePath);
            // File.length() gives 0 for a path that does not exist, so such a path passes this
            // limit check.
            if (f.length() > dialog.sizeLimit) {
                // The limit is shown in whole megabytes by integer division: a sizeLimit of
                // 10485760 shows 10, and 15728640 shows 15.
                String msg = String.format(ResUtil.getString(dialog.context, StringResources.annot_fat_filesizelimit_meg), dialog.sizeLimit / 1048576);
                Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.adapter.addAttachment(dialog.fileName, dialog.filePath);
            dialog.pickerDialog.dismiss();
        } else if (dialogType == 1L) {
            dialog.pickerDialog.dismiss();
        }
    }

    @Override
    public void onBackClick() {
    }
}
