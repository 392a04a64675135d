/*
 * A bound service that, on creation, builds a PageView over the PDFViewCtrl held by PdfViewHolder
 * and attaches it to a FloatViewWindow. Clients reach the service, and through it getPageView(),
 * via LocalBinder. onDestroy detaches the view. PdfViewHolder must hold the viewer before the
 * service is created.
 */
package com.zaltero.uiextensions.modules.panzoom.floatwindow.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;

import app.floatwindow.FloatViewWindow;
import app.floatwindow.PdfViewHolder;
import app.reader.ui.PageView;

/**
 * Keeps the pan-and-zoom page view in its own window over the screen while bound.
 */
public class FloatWindowService extends Service {
    private PageView pageView;
    private FloatViewWindow window;

    public class LocalBinder extends Binder {
        public FloatWindowService getService() {
            return FloatWindowService.this;
        }
    }

    /**
     * The page view in the float window.
     */
    public View getPageView() {
        return pageView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pageView = new PageView(this, PdfViewHolder.getInstance().getPdfViewCtrl());
        window = new FloatViewWindow(this);
        window.attachView(pageView);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service instance.
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        // The view is detached before the service itself is torn down.
        window.detachView();
        super.onDestroy();
    }
}
