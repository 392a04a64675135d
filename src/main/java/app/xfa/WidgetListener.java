/*
 * Told when a widget is entered and when it is exited.
 */
package app.xfa;

import com.zaltero.sdk.addon.xfa.XFAWidget;

public interface WidgetListener {
    void onWidgetEnter(XFAWidget widget);

    void onWidgetExit(XFAWidget widget);
}
