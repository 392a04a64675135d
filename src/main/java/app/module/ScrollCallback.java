package app.module;

import android.view.View;

/**
 * Told when a view scrolls or changes its layout.
 */
public interface ScrollCallback {
    void onScrollChanged(View view, int left, int top, int oldLeft, int oldTop);
}
