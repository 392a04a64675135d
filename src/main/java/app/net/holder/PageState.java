/*
 * Holds a public page number, which setPage can also set.
 */
package app.net.holder;

public class PageState {
    public void setPage(int page) {
        this.page = page;
    }

    public int page;
}
