/*
 * Builds a scrollable list with one row per plain file that the given filter accepts in a folder,
 * and keeps at most one picked file. Tapping a row replaces the pick and enables button 4, and
 * getPickedFiles exposes the pick to whoever handles that button.
 */
package app.filebrowser;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import app.dialog.BaseDialog2;

/**
 * Lists the files of a folder that pass a filter; tapping one picks it, and OK (4) hands the pick
 * to the listener.
 */
public class FileBrowserDialog extends BaseDialog2 {
    private final List<PickedFile> pickedFiles = new ArrayList<>();

    public FileBrowserDialog(Context context, File folder, FileFilter filter) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // listFiles returns null when the folder is not a directory or can't be read, and the
        // loop's null check turns that into an empty list.
        File[] files = folder.listFiles(filter);
        for (int i = 0; files != null && i < files.length; i++) {
            if (!files[i].isFile())
                continue;
            TextView row = new TextView(context);
            row.setText(files[i].getName());
            row.setPadding(24, 24, 24, 24);
            final PickedFile file = new PickedFile(files[i].getName(), files[i].getPath());
            row.setOnClickListener(v -> pick(file));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setButton(5L);
        // Button 4 starts disabled, so nothing can be confirmed before a row is tapped.
        setButtonEnable(false, 4L);
    }

    private void pick(PickedFile file) {
        // Clearing first keeps the list at one entry: tapping a second row replaces the first.
        pickedFiles.clear();
        pickedFiles.add(file);
        setButtonEnable(true, 4L);
    }

    /**
     * Returns the live list, not a copy, so its content changes with each later tap.
     */
    public List<PickedFile> getPickedFiles() {
        return pickedFiles;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        getDialog().setOnKeyListener(listener);
    }
}
