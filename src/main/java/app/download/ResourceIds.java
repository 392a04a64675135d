/*
 * Holds one integer constant that code can reference by name.
 */
package app.download;

public final class ResourceIds {
    public static final int uiextensions_config = 2131755025;

}
