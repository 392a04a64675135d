package pdf.viewer.control;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.res.drawable.ExtensionsManager;
import app.ui.ext.config.AnnotConfig;
import reader.sdk.core.pdf.PlayerHost;

/**
 * The reader as a host starts it through PlayerHost (the config's modules), in a new activity (a
 * FragmentActivity, as the reading screen is), on a book the test writes.
 */
abstract class HostedReader {
    interface Book {
        void write(PDDocument doc) throws IOException;
    }

    Activity activity;
    PdfViewControl reader;
    ExtensionsManager manager;

    @After
    public void closeReader() {
        if (PlayerHost.getInstance().getReader() != null)
            PlayerHost.getInstance().getReader().close();
    }

    void openReader(String name, Book book) throws IOException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        reader = PlayerHost.getInstance().getReader();
        File file = new File(activity.getCacheDir(), name);
        try (PDDocument doc = new PDDocument()) {
            book.write(doc);
            doc.save(file);
        }
        DocRequest request = new DocRequest();
        request.setFilePath(file.getPath());
        reader.openDocument(request);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        manager = (ExtensionsManager) reader.viewCtrl.getUIExtensionsManager();
    }
}
