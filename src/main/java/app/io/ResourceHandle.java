package app.io;

import java.io.IOException;

/**
 * A resource a screen holds open: paused with the screen and closed with it.
 */
public interface ResourceHandle {
    void pause() throws IOException;

    void close() throws IOException;
}
