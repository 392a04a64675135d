package app.filebrowser;

/**
 * A file chosen in the file browser: its name and full path.
 */
public class PickedFile {
    public final String name;
    public final String path;

    public PickedFile(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
