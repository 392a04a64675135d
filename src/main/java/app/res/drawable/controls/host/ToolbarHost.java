package app.res.drawable.controls.host;

/**
 * A toolbar whose items start tools: each click on an item goes to the tool handler registered for
 * the item's type.
 */
public interface ToolbarHost {
    /**
     * The tool of one type of item.
     */
    interface ToolHandler {
        int getType();

        void onItemClicked(int type);
    }

    void registerToolHandler(ToolHandler handler);
}
