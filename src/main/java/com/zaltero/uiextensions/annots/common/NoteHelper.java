package com.zaltero.uiextensions.annots.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;

import app.annot.AnnotToolBase;
import app.dialog.DialogManager;
import app.res.drawable.ExtensionsManager;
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

    /**
     * Shows the contents of an annotation; changed text is written as an undoable change.
     */
    public static void comment(final PDFViewCtrl pdfViewCtrl, ViewGroup root, final Annot annot) {
        ExtensionsManager manager = (ExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
        boolean editable = manager.getDocumentManager().canEdit() && !com.zaltero.uiextensions.utils.a_2.h(annot);
        show(pdfViewCtrl, manager.getAttachedActivity(), editable, MODE_DEFAULT, new TextInputCallback() {
            @Override
            public void onTextInput(String content) {
                ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().modifyAnnot(annot,
                        new AnnotContent(annot, content), true, null);
            }

            @Override
            public String getContent() {
                return annot.d();
            }
        });
    }

    /**
     * Asks for the text of a reply to an annotation and adds it.
     */
    public static void reply(final PDFViewCtrl pdfViewCtrl, ViewGroup root, final Annot annot) {
        ExtensionsManager manager = (ExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
        show(pdfViewCtrl, manager.getAttachedActivity(), true, MODE_DEFAULT, new TextInputCallback() {
            @Override
            public void onTextInput(String content) {
                addReplyAnnot(pdfViewCtrl, annot, annot.i(), com.zaltero.uiextensions.utils.e_2.b(), content, null);
            }

            @Override
            public String getContent() {
                return "";
            }
        });
    }

    /**
     * Adds a note replying to annot at its top right, with the given unique name and text.
     */
    public static void addReplyAnnot(PDFViewCtrl pdfViewCtrl, Annot annot, PDFPage page, String uniqueId, String content,
                                     com.zaltero.uiextensions.utils.x.a_2 callback) {
        try {
            RectF rect = annot.j();
            Markup reply = (Markup) page.a(1, new RectF(rect.d(), rect.e() - 20, rect.d() + 20, rect.e()));
            reply.setReplyTo(annot);
            reply.b(uniqueId);
            reply.a(content);
            reply.b(4);
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, reply);
            if (callback != null)
                callback.a(null, true);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            if (callback != null)
                callback.a(null, false);
        }
    }

    public static NoteDialog show(PDFViewCtrl pdfViewCtrl, Activity activity, boolean editable, int mode, TextInputCallback callback) {
        NoteDialog dialog = new NoteDialog(activity, pdfViewCtrl, editable, callback);
        DialogManager.getInstance().showDialog(dialog, null);
        return dialog;
    }
}
