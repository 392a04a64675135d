/*
 * Keeps a reference to its XFAModule and declares no methods of its own under the host's lifecycle
 * listener interface.
 */
package app.xfa;

import app.res.drawable.ExtensionsManager;

    class ModuleLifecycleAdapter implements ExtensionsManager.ModuleLifecycleListener {
        final XFAModule module;

        ModuleLifecycleAdapter(XFAModule module) {
            this.module = module;
        }

    }
