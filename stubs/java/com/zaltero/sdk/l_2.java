// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk;

// A task run by PDFViewCtrl.a(l_2) off the main thread; its callback is called on the main thread.
public class l_2 {
    private final a_2 callback;

    public l_2(a_2 callback) {
        this.callback = callback;
    }

    protected void e() {
    }

    // Whether the task may run
    protected boolean m() {
        return true;
    }

    void run() {
        if (m())
            e();
    }

    void finish() {
        if (callback != null)
            callback.a(this);
    }

    public interface a_2 {
        void a(l_2 task);
    }
}
