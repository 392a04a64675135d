/*
 * On the host's cancel, drops the module's current widget; when none is set, setCurrentWidget is
 * not called.
 */
package app.xfa;

import com.zaltero.sdk.addon.xfa.XFAWidget;

import app.res.drawable.ExtensionsManager;

    class SelectionClearListener implements ExtensionsManager.ModuleListener {
        final XFAModule module;

        SelectionClearListener(XFAModule module) {
            this.module = module;
        }

        @Override
        public void onCancel() {
            if (this.module.getCurrentWidget() != null) {
                this.module.setCurrentWidget((XFAWidget) null);
            }
        }
    }
