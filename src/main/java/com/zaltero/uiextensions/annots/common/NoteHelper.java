package com.zaltero.uiextensions.annots.common;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.Annot;

import app.annot.AnnotToolBase;
import app.dialog.DialogManager;
import app.res.drawable.StringResources;

/**
 * The note dialog: the contents of an annotation shown in a text field, editable when allowed; OK
 * hands changed text to the caller.
 */
public class NoteHelper {
    public static final int MODE_DEFAULT = 0;

    public interface TextInputCallback {
        void onTextInput(String content);

        String getContent();
    }

    /**
     * A change of an annotation's contents, kept for undo.
     */
    public static class AnnotContent extends AnnotToolBase {
        final Annot annot;
        final String oldContent;
        final String newContent;

        public AnnotContent(Annot annot, String content) {
            this.annot = annot;
            this.oldContent = annot.d();
            this.newContent = content;
        }

        private boolean write(String content) {
            try {
                annot.a(content);
                annot.a(com.zaltero.uiextensions.utils.e_2.a());
                return true;
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public boolean undo() {
            return write(oldContent);
        }

        @Override
        public boolean redo() {
            return write(newContent);
        }
    }

    public static class NoteDialog extends Dialog {
        final PDFViewCtrl pdfViewCtrl;
        final TextInputCallback callback;
        final EditText editText;

        NoteDialog(Activity activity, PDFViewCtrl pdfViewCtrl, boolean editable, TextInputCallback callback) {
            super(activity);
            this.pdfViewCtrl = pdfViewCtrl;
            this.callback = callback;
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            editText = new EditText(activity);
            editText.setText(callback.getContent());
            editText.setEnabled(editable);
            content.addView(editText);
            Button ok = new Button(activity);
            ok.setText(StringResources.fx_string_ok);
            ok.setOnClickListener(new SubmitTextClickListener(this));
            content.addView(ok);
            Button cancel = new Button(activity);
            cancel.setText(StringResources.fx_string_cancel);
            cancel.setOnClickListener(new ConfirmClickListener(this));
            content.addView(cancel);
            setContentView(content);
        }
    }

    public static NoteDialog show(PDFViewCtrl pdfViewCtrl, Activity activity, boolean editable, int mode, TextInputCallback callback) {
        NoteDialog dialog = new NoteDialog(activity, pdfViewCtrl, editable, callback);
        DialogManager.getInstance().showDialog(dialog, null);
        return dialog;
    }
}
