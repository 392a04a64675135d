package reader.sdk.core.pdf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.reader.sdk.pdf.api.ErrorListener;
import app.reader.sdk.pdf.model.DocRequest;
import app.ui.ext.config.AnnotConfig;
import pdf.viewer.control.PdfViewControl;

/**
 * The one reader of the click-read screens. init() builds it into the screen's container;
 * getReader() is null before that.
 */
public class PlayerHost {
    private static PlayerHost instance;
    private PdfViewControl reader;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PlayerHost getInstance() {
        if (instance == null)
            instance = new PlayerHost();
        return instance;
    }

    /**
     * A reader that is still open is closed first. The third argument is not used.
     */
    public void init(Activity activity, RelativeLayout container, boolean unused, AnnotConfig config) {
        if (reader != null)
            reader.close();
        reader = new PdfViewControl();
        reader.initialize(activity, container, config);
    }

    public PdfViewControl getReader() {
        return reader;
    }

    public void openDocument(DocRequest request) {
        reader.openDocument(request);
    }

    public void setDocumentListener(ErrorListener listener) {
        reader.setErrorListener(listener);
    }

    /**
     * The main thread's handler, for work that must run where the reader's view is.
     */
    public Handler getHandler() {
        return handler;
    }
}
