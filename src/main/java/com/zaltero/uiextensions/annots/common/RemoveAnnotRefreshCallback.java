package com.zaltero.uiextensions.annots.common;

import com.zaltero.uiextensions.utils.x;

import app.dialog.DialogManager;

/**
 * Same cleanup as the plain removal callback, but the controls are refreshed after the layout
 * instead of the display.
 */
class RemoveAnnotRefreshCallback implements x.a_2 {
    final AnnotEditor.AnnotPanel.AnnotAdapter adapter;
    final AnnotEditor.AnnotPanel.AnnotListItem item;

    RemoveAnnotRefreshCallback(AnnotEditor.AnnotPanel.AnnotAdapter adapter, AnnotEditor.AnnotPanel.AnnotListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void a(x undoItem, boolean success) {
        if (success) {
            if (item.getAnnot() != null) {
                item.release();
            }
            // Remove from the adapter, the parent and the panel list so none keeps a stale entry.
            adapter.items.remove(item);
            if (item.getParent() != null) {
                item.getParent().removeChild(item);
            }
            adapter.panel.panelItems.remove(item);
            adapter.panel.refreshLayout();
            adapter.panel.refreshControls();

            adapter.select(adapter.panel.selectedItem);

            adapter.notifyDataSetChanged();
            // Close the panel when the removed item was its selection.
            if (item.equals(adapter.panel.selectedItem)) {
                DialogManager.getInstance().dismissFragment(adapter.panel);
            }
        }
    }
}
