/*
 * Holds package-visible text that is written only through setText.
 */
package app.net.holder;

public class TextHolder {
    String text;

    public void setText(String text) {
        this.text = text;
    }
}
