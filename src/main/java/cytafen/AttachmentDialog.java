/*
 * A module that, at load time, builds a hidden panel into the host's content view holding the file
 * rows and confirm and clear buttons. Each activation shows that panel and opens a fresh file
 * browser rooted at external storage. Rows live in one AttachmentAdapter, reachable as both
 * adapter and picker, which calls back into updateState whenever its selection changes. loadModule
 * must run before activate, setActive or updateState, since those use the panel and button it
 * creates.
 */
package cytafen;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaltero.sdk.PDFViewCtrl;

import app.filebrowser.FileBrowserDialog;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.StringResources;

/**
 * Attaches files to the open document. Activating it shows its panel and a file browser; a
 * picked file up to sizeLimit bytes becomes a row, and confirm embeds the selected row's file.
 */
public class AttachmentDialog implements Module {
    Context context;
    PDFViewCtrl viewCtrl;
    ExtensionsManager uiExtensionsManager;
    /**
     * 100 × 1024 × 1024 = 104857600 bytes, that is 100 MiB.
     */
    long sizeLimit = 104857600;
    String filePath;
    String fileName;
    LinearLayout panel;
    AttachmentAdapter adapter;
    // The rows are what the confirm button picks from.
    AttachmentAdapter picker;
    FileBrowserDialog pickerDialog;
    /**
     * Shared by every row; the adapter stores the row index just before passing each touch here.
     */
    View.OnTouchListener itemTouchListener = new ItemTouchListener(this);
    private Button confirmButton;
    private VisibilityListener visibilityListener = new VisibilityListener(this);

    public AttachmentDialog(Context context, PDFViewCtrl viewCtrl, ExtensionsManager uiExtensionsManager) {
        this.context = context;
        this.viewCtrl = viewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "Attachment Module";
    }

    @Override
    public boolean loadModule() {
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setVisibility(View.GONE);
        panel.setOnTouchListener(new TouchResetListener(this));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        panel.addView(list);
        // One adapter under two names, so a selection made through either is the one that confirm
        // and updateState see.
        adapter = picker = new AttachmentAdapter(this, list);
        confirmButton = new Button(context);
        confirmButton.setText(StringResources.fx_string_ok);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        panel.addView(confirmButton);
        Button resetButton = new Button(context);
        resetButton.setText(StringResources.hm_clear);
        resetButton.setOnClickListener(new ResetClickListener(this));
        panel.addView(resetButton);
        uiExtensionsManager.getContentView().addView(panel);
        uiExtensionsManager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        // Makes the same viewCtrl.b call as setActive(false), so an unload while the panel shows
        // matches the earlier viewCtrl.a call.
        viewCtrl.b(visibilityListener);
        uiExtensionsManager.getContentView().removeView(panel);
        return true;
    }

    @Override
    public void activate() {
        setActive(true);
        // A new browser is built on every activation and replaces any earlier one held in
        // pickerDialog.
        pickerDialog = new FileBrowserDialog(uiExtensionsManager.getAttachedContext(),
                Environment.getExternalStorageDirectory(), new VisibleFileFilter(this));
        pickerDialog.setTitle(context.getString(StringResources.fx_string_fileattachment));
        pickerDialog.setListener(new FileSelectListener(this));
        pickerDialog.setOnKeyListener(new BackKeyListener(this));
        pickerDialog.showDialog();
    }

    void setActive(boolean active) {
        panel.setVisibility(active ? View.VISIBLE : View.GONE);
        // visibilityListener is passed to viewCtrl.a while the panel shows and to viewCtrl.b when
        // it hides. Hiding also drops the selection, so the updateState below disables confirm.
        if (active) {
            viewCtrl.a(visibilityListener);
        } else {
            viewCtrl.b(visibilityListener);
            adapter.clearSelection();
        }
        updateState();
    }

    void updateState() {
        confirmButton.setEnabled(adapter.hasSelection());
    }
}
