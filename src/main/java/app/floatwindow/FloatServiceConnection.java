/*
 * Receives the result of binding the float window service and stores the service's page view in
 * the owning FloatWindowManager, where getFloatView reads it.
 */
package app.floatwindow;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zaltero.uiextensions.modules.panzoom.floatwindow.service.FloatWindowService;

class FloatServiceConnection implements ServiceConnection {
    final FloatWindowManager manager;
    FloatServiceConnection(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder typeBinder) {
        // The cast requires the binder to be a FloatWindowService.LocalBinder; until this callback
        // runs, the manager's floatView stays null.
        FloatWindowService.LocalBinder serviceBinder = (FloatWindowService.LocalBinder) typeBinder;
        this.manager.floatView = serviceBinder.getService().getPageView();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
