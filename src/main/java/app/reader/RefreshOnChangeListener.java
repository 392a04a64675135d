package app.reader;

import app.widget.AnnotChangeListener;

class RefreshOnChangeListener implements AnnotChangeListener {
    final NavigationBar owner;

    RefreshOnChangeListener(NavigationBar bar) {
        this.owner = bar;
    }

    /**
     * Both arguments are ignored, and any change refreshes the navigation bar.
     */
    public void onChanged(int i, int i2) {
        this.owner.refreshState();
    }
}
