package lib.common.download.manager.decode;

import java.io.File;
import java.io.IOException;

/**
 * Turns a .ppub package into a zip. The package format is not known here, so every package is
 * refused and its content stays packed.
 */
public class PpubDecoder {
    private static PpubDecoder instance;

    public static synchronized PpubDecoder getInstance() {
        if (instance == null) {
            instance = new PpubDecoder();
        }
        return instance;
    }

    public void decode(File ppub, File zipOut) throws IOException {
        throw new IOException("unsupported package " + ppub.getName());
    }
}
