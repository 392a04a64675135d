/*
 * Single-method callback that reports a visibility change as one boolean flag, true when shown.
 */
package app.popup;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isShown);
}
