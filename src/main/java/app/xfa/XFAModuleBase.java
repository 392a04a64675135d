/*
 * ActivityCallback subclass that only keeps a reference to its XFAModule.
 */
package app.xfa;

import app.callback.activity.ActivityCallback;

    class XFAModuleBase extends ActivityCallback {
        final XFAModule module;

        XFAModuleBase(XFAModule module) {
            this.module = module;
        }

    }
