package app.reader;

import android.content.Context;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * The view that shows the document info text of DocumentInfoModule.
 */
public class DocumentInfoPanel {
    private TextView infoView;

    public DocumentInfoPanel(Context context, PDFViewCtrl pdfViewCtrl) {
        infoView = new TextView(context);
    }

    public void setInfo(String info) {
        infoView.setText(info);
    }
}
