/*
 * Holds a public url string, which setUrl can also set.
 */
package app.net.holder;

public class UrlInfo {
    public void setUrl(String url) {
        this.url = url;
    }

    public String url;
}
