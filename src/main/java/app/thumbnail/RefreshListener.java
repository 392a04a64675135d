/*
 * Callback with a single refresh method, called by the page selection click handlers.
 */
package app.thumbnail;

public interface RefreshListener {
    void refresh();
}
