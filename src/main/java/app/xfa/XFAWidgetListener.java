/*
 * Ignores widget entry. On exit it passes the widget to the highlight's updateWidget, but only
 * when g() is false for the widget, the module has a current widget and the highlight exists.
 */
package app.xfa;

import com.zaltero.sdk.addon.xfa.XFAWidget;

    class XFAWidgetListener implements WidgetListener {
        final XFAModule module;

        XFAWidgetListener(XFAModule module) {
            this.module = module;
        }

        @Override
        public void onWidgetEnter(XFAWidget widget) {
        }

        @Override
        public void onWidgetExit(XFAWidget widget) {
            if (!widget.g() && this.module.getCurrentWidget() != null && this.module.highlight != null) {
                this.module.highlight.updateWidget(widget);
            }
        }
    }
