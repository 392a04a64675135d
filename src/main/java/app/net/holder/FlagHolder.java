/*
 * Wraps one private boolean flag, read and written through accessors.
 */
package app.net.holder;

public class FlagHolder {
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
