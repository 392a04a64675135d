package app.reader.core.model.resource;

import java.util.List;

/**
 * The click-read data in an annotation's contents (JSON): its type (3: a region) and the
 * outlines of the region, each "x,y;x,y;..." in PDF coordinates.
 */
public class ResData {
    private int type;
    private List<String> paths;

    public int getType() {
        return type;
    }

    public List<String> getPaths() {
        return paths;
    }
}
