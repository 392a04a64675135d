package app.res.drawable;

/**
 * A reader module. The ExtensionsManager creates the modules named in the config and loads them;
 * each module registers itself with the manager in loadModule().
 */
public interface Module {
    String getName();

    boolean loadModule();

    boolean unloadModule();

    /**
     * Called when the module is made the current one by name. Modules without a tool of their own
     * have nothing to start.
     */
    default void activate() {
    }
}
