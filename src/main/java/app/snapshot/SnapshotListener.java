/*
 * Listener whose save() SnapshotFragment calls when the save button is clicked.
 */
package app.snapshot;

import app.snapshot.callback.Callback2;

/**
 * 截图的监听器。
 */
public interface SnapshotListener extends Callback2 {
    void save();
}
