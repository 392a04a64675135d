/*
 * Receives system-dialog-close broadcasts and calls each registered listener, but only when the
 * broadcast's "reason" extra is "homekey".
 */
package com.zaltero.uiextensions.modules.panzoom.floatwindow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the Home key closes the system dialogs (the float window then closes).
 */
public class HomeKeyReceiver extends BroadcastReceiver {
    public interface Listener {
        void onHomeKey();
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice, and each remove drops one
     * occurrence.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && "homekey".equals(intent.getStringExtra("reason"))) {
            // Looping over a copy lets a listener add or remove listeners inside onHomeKey without
            // a ConcurrentModificationException.
            for (Listener l : new ArrayList<>(listeners))
                l.onHomeKey();
        }
    }
}
