/*
 * TextSelectModule adds this in loadModule and removes it in unloadModule.
 */
package app.textselect;

import app.res.drawable.ExtensionsManager;

/**
 * 收到取消通知时取消文本选择。
 */
class CloseSelectListener implements ExtensionsManager.ModuleListener {
    final TextSelectModule owner;

    CloseSelectListener(TextSelectModule owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        // Before loadModule has created the tool, the field is null and cancel does nothing.
        if (owner.textSelectTool != null) {
            owner.textSelectTool.dismissSelection();
        }
    }
}
