/*
 * Starts and binds the float window service, exposes the view that service supplies, and manages a
 * receiver for the system-dialog close broadcast. startFloatWindow starts and binds the service,
 * and FloatServiceConnection later stores the service's page view in floatView. stopFloatWindow
 * unbinds, stops the service and clears that view. Listener calls are forwarded to the receiver
 * and do nothing until registerHomeKeyReceiver has created it.
 */
package app.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.view.View;

import com.zaltero.uiextensions.modules.panzoom.floatwindow.receiver.HomeKeyReceiver;
import com.zaltero.uiextensions.modules.panzoom.floatwindow.service.FloatWindowService;

public class FloatWindowManager {
    /**
     * Package-private so FloatServiceConnection can set it; null before the service connects and
     * after stopFloatWindow.
     */
    View floatView = null;
    private HomeKeyReceiver homeKeyReceiver = null;
    private Context context;
    /**
     * Per instance, so each manager tracks only its own binding.
     */
    private boolean bound = false;
    private ServiceConnection serviceConnection = new FloatServiceConnection(this);


    public FloatWindowManager(Context context) {
        this.context = context;
    }

    public void registerHomeKeyReceiver() {
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");

        context.registerReceiver(homeKeyReceiver, intentFilter);
    }

    public void startFloatWindow() {
        // A repeated start first unbinds and stops the previous service, so each manager keeps a
        // single active binding.
        if (bound) {
            stopFloatWindow();
        }
        Intent intent = new Intent(context, FloatWindowService.class);
        context.startService(intent);
        bound = true;
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void stopFloatWindow() {
        Intent intent = new Intent(context, FloatWindowService.class);
        // unbindService is called only while bound, because unbinding a connection that is not
        // bound throws; stopService runs either way.
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        context.stopService(intent);
        floatView = null;
    }

    public void unregisterHomeKeyReceiver() {
        if (homeKeyReceiver != null) {
            context.unregisterReceiver(homeKeyReceiver);
        }
    }

    //返回 悬浮窗 view
    public View getFloatView() {
        return floatView;
    }

    public void addListener(HomeKeyReceiver.Listener listener) {
        if (homeKeyReceiver == null) return;
        homeKeyReceiver.addListener(listener);

    }

    public void removeListener(HomeKeyReceiver.Listener listener) {
        if (homeKeyReceiver == null) return;
        homeKeyReceiver.removeListener(listener);
    }
}
