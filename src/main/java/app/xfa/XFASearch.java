package app.xfa;

import android.graphics.PointF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.addon.xfa.XFADoc;
import com.zaltero.sdk.addon.xfa.XFAWidget;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tab navigation between the widgets of an XFA form: forward and backward searches run on a worker
 * thread from the current widget and post the scroll to the one they find. The keys of the
 * current widget go to a WidgetKeyListener.
 */
public class XFASearch {
    final XFAModule module;
    final PDFViewCtrl viewCtrl;
    XFAWidget startWidget;
    int forwardPageIndex;
    int forwardWidgetIndex;
    int backwardPageIndex;
    int backwardWidgetIndex;
    volatile boolean found;
    boolean wrapped;
    CountDownLatch latch;
    final PointF anchorPoint = new PointF();
    boolean deleted;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    XFASearch(XFAModule module, PDFViewCtrl viewCtrl) {
        this.module = module;
        this.viewCtrl = viewCtrl;
    }

    /**
     * Goes to the next widget. Without a current widget the search starts after the last widget
     * of the last page, so it wraps to the first one.
     */
    public void forward() {
        startWidget = module.getCurrentWidget() != null ? module.getCurrentWidget() : lastWidget();
        executor.execute(new ForwardWidgetSearchTask(this));
    }

    /**
     * Goes to the previous widget.
     */
    public void backward() {
        startWidget = module.getCurrentWidget() != null ? module.getCurrentWidget() : lastWidget();
        executor.execute(new BackwardWidgetSearchTask(this));
    }

    private XFAWidget lastWidget() {
        XFADoc doc = viewCtrl.getXFADoc();
        for (int i = doc.b() - 1; i >= 0; i--) {
            if (doc.a(i).d() > 0)
                return doc.a(i).a(doc.a(i).d() - 1);
        }
        return null;
    }

    void setCurrentWidget(XFAWidget widget) {
        module.setCurrentWidget(widget);
        viewCtrl.setOnKeyListener(widget == null ? null : new WidgetKeyListener(this, widget));
    }

    /**
     * Deletes the last character of the widget's value.
     */
    void deleteWidget(XFAWidget widget) {
        String value = widget.h();
        if (value.length() > 0)
            widget.a(value.substring(0, value.length() - 1));
    }
}
