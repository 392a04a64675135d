/*
 * Inflates one content view at construction and reuses it. setInfo writes its free-text field.
 * Each show() fills the property fields from the open document and its file, then places the view
 * in a new Dialog shown through DialogManager. getDialog returns the dialog of the latest show, or
 * null before any.
 */
package app.reader;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

import java.io.File;

import app.dialog.DialogManager;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

/**
 * The properties of the open document (file name, path, size, title, author, subject, dates and
 * security) with the document info text of DocumentInfoModule, in a dialog.
 */
public class DocumentInfoPanel {
    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private View contentView;
    private TextView infoView;
    private Dialog dialog;

    public DocumentInfoPanel(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        contentView = View.inflate(context, R.layout.rv_doc_info, null);
        infoView = contentView.findViewById(R.id.rv_doc_info_text);
    }

    public void setInfo(String info) {
        infoView.setText(info);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Fills the properties of the open document and shows them.
     */
    public void show(Context activity) {
        PDFDoc doc = pdfViewCtrl.getDoc();
        // With no document open nothing is filled or shown, and no dialog is created.
        if (doc == null)
            return;
        // File values come from the view control's path. The size is the length divided by 1024
        // with two decimals, e.g. 1536 bytes gives "1.50 KB", formatted in the default locale. The
        // security text is the standard string when doc.f() returns 1, otherwise the no-security
        // string.
        File file = new File(pdfViewCtrl.getFilePath());
        set(ResourceIds2.rv_doc_info_fileinfo_name_value, file.getName());
        set(ResourceIds2.rv_doc_info_fileinfo_path_value, file.getParent());
        set(ResourceIds2.rv_doc_info_fileinfo_size_value, String.format("%.2f KB", file.length() / 1024f));
        set(ResourceIds2.rv_doc_info_fileinfo_author_value, doc.getInfo("Author"));
        set(ResourceIds2.rv_doc_info_fileinfo_subject_value, doc.getInfo("Subject"));
        set(ResourceIds2.rv_doc_info_fileinfo_createdate_value, doc.getInfo("CreationDate"));
        set(ResourceIds2.rv_doc_info_fileinfo_moddate_value, doc.getInfo("ModDate"));
        set(ResourceIds2.rv_doc_info_fileinfo_title, doc.getInfo("Title"));
        set(ResourceIds2.rv_doc_info_security_content, context.getString(doc.f() == 1
                ? StringResources.rv_doc_info_security_standard : StringResources.rv_doc_info_security_no));
        // The view from a previous show may still belong to that earlier dialog's layout; it must
        // be detached first because a view can have only one parent.
        if (contentView.getParent() != null)
            ((android.view.ViewGroup) contentView.getParent()).removeView(contentView);
        dialog = new Dialog(activity);
        dialog.setTitle(StringResources.rv_doc_info);
        dialog.setContentView(contentView);
        DialogManager.getInstance().showDialog(dialog, null);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * A null value is written as empty text; each id must name a TextView inside contentView.
     */
    private void set(int id, String value) {
        ((TextView) contentView.findViewById(id)).setText(value == null ? "" : value);
    }
}
