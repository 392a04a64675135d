package app.module;

/**
 * Marker type with no members; LocalModule holds one and clears it on unload.
 */
public interface FileModule {
    interface Listener {
    }
}
