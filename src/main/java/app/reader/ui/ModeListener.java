/*
 * Holds a reference to the owner module and overrides no listener method.
 */
package app.reader.ui;

import app.res.drawable.ExtensionsManager;

class ModeListener implements ExtensionsManager.ModuleLifecycleListener {
    final PanZoomModule owner;

    ModeListener(PanZoomModule module) {
        owner = module;
    }
}
