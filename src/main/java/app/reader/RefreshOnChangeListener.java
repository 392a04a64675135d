/*
 * State change listener that calls NavigationBar.refreshState on every change and ignores both
 * values it receives.
 */
package app.reader;

import app.module.StateChangeListener;

class RefreshOnChangeListener implements StateChangeListener {
    final NavigationBar owner;

    RefreshOnChangeListener(NavigationBar bar) {
        this.owner = bar;
    }

    public void onStateChanged(int i, int i2) {
        this.owner.refreshState();
    }
}
