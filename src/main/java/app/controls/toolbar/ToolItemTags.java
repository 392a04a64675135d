package app.controls.toolbar;

/**
 * The tags of the tool items, by which the bars tell them apart.
 */
public class ToolItemTags {
    public static final int OK = 1;
    public static final int COLOR = 2;
    public static final int CONTINUOUS = 3;
    public static final int SEARCH = 4;
}
