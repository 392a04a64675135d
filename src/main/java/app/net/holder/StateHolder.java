/*
 * Holds a count and an enabled flag. Each constructor sets one of them and leaves the other at its
 * default, 0 or false; enabled has a setter but no getter.
 */
package app.net.holder;

public class StateHolder {
    public int getCount() {
        return count;
    }

    private int count = 0;

    public void setCount(int count) {
        this.count = count;
    }

    public StateHolder(int count) {
        this.count = count;
    }

    public StateHolder(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
