/*
 * Start and end notices of a view change, each with a layout flag and a page index.
 */
package app.xfa;

public interface ViewChangeListener {
    void onViewChangeEnd(boolean layoutChange, int beginPageIndex);

    void onViewChangeStart(boolean layoutChange, int beginPageIndex);
}
