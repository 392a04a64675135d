/*
 * Marker interface with no methods; SnapshotListener extends it.
 */
package app.snapshot.callback;

public interface Callback2 {
}
