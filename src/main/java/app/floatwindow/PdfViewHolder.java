/*
 * Holds a process-wide singleton storing the PDFViewCtrl, context and parent view that callers
 * set. FloatViewWindow reads the PDFViewCtrl from it to locate the viewer's content view. A static
 * helper also reads one system property by running the getprop command.
 */
package app.floatwindow;

import android.content.Context;
import android.view.ViewGroup;

import com.zaltero.sdk.PDFViewCtrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class PdfViewHolder {

    private static final PdfViewHolder instance = new PdfViewHolder();
    private PDFViewCtrl pdfViewCtrl;
    private Context context;
    private ViewGroup parentView;

    private PdfViewHolder() {
    }

    public static PdfViewHolder getInstance() {
        return instance;
    }

    public PDFViewCtrl getPdfViewCtrl() {
        return pdfViewCtrl;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPdfViewCtrl(PDFViewCtrl ctrl) {
        this.pdfViewCtrl = ctrl;
    }

    public void setParentView(ViewGroup view) {
        this.parentView = view;
    }


    /**
     * Returns the first line getprop prints for the name, or null when there is no output or when
     * starting or reading the process throws an IOException. The reader is closed whenever it was
     * opened.
     */
    public static String getSystemProperty(String propName) {

        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream(), Charset.forName("UTF-8")), 1024);
            String line = input.readLine();
            return line;
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
