package app.reader.ui.views;

import android.view.View;

/**
 * Told when a view's size changes.
 */
public interface ScrollCallback {
    void onLayoutChange(View view, int width, int height, int oldWidth, int oldHeight);
}
