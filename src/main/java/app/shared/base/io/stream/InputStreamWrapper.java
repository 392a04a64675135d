package app.shared.base.io.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wraps the stream a file is copied from.
 */
public class InputStreamWrapper extends FilterInputStream {
    public InputStreamWrapper(InputStream in) {
        super(in);
    }
}
