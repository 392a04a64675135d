/*
 * Supplies the note editor with a reply row's current text. When the user submits new text, it
 * writes that text into the matching markup annotation through the document manager. A
 * ReplyUpdateCallback receives the same text so the row changes only after the edit reports its
 * result.
 */
package norratra;

import app.res.drawable.ExtensionsManager;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.annots.common.NoteHelper;
import com.zaltero.uiextensions.utils.AnnotHelper;

class ContentEditCallback implements NoteHelper.TextInputCallback {
    final ReplyMenuClickListener clickListener;

    ContentEditCallback(ReplyMenuClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onTextInput(String text) {
        PDFPage page = clickListener.adapter.getPage(clickListener.item);
        // A row whose page cannot be found has nothing to edit, so the input is dropped silently.
        if (page == null) return;
        Annot annot = AnnotHelper.findAnnot(page, clickListener.item.getAnnotId());
        if (annot != null && AnnotHelper.isMarkup(annot)) {
            NoteHelper.AnnotContent editItem = new NoteHelper.AnnotContent(annot, text);
            ((ExtensionsManager) clickListener.adapter.pdfView.getUIExtensionsManager()).getDocumentManager().modifyAnnot(annot, editItem, true, new ReplyUpdateCallback(this, text, annot));
        }
    }

    @Override
    public String getContent() {
        return clickListener.item.getContents().toString();
    }
}
