package app.server;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads a video encrypted with a key: every 1024-byte block is XORed with the same pad, made from
 * the key's SHA-256 digests. So a stream may begin at any block start (alignment 12), and the
 * same stream also encrypts. An empty key passes the bytes through (alignment -1). Encrypted
 * files carry no header, so the body starts at offset 0.
 */
public class KeyedInputStream extends FilterInputStream {

    private static final int BLOCK = 0x400;

    private final byte[] pad;
    private final int alignment;
    private long position;

    public KeyedInputStream(InputStream in, String key, int alignment) {
        super(in);
        this.pad = key == null || key.isEmpty() ? null : makePad(key);
        this.alignment = pad == null ? alignment : 12;
    }

    private static byte[] makePad(String key) {
        try {
            byte[] pad = new byte[BLOCK];
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (int i = 0; i < BLOCK; i += 32) {
                digest.update(key.getBytes(StandardCharsets.UTF_8));
                System.arraycopy(digest.digest(String.valueOf(i).getBytes(StandardCharsets.UTF_8)), 0, pad, i, 32);
            }
            return pad;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getAlignment() {
        return alignment;
    }

    public int getStartOffset() {
        return 0;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b >= 0 && pad != null) {
            b = (b ^ pad[(int) (position % BLOCK)]) & 0xff;
        }
        if (b >= 0) {
            position++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = in.read(buffer, offset, length);
        for (int i = 0; i < n; i++) {
            if (pad != null) {
                buffer[offset + i] ^= pad[(int) ((position + i) % BLOCK)];
            }
        }
        if (n > 0) {
            position += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = in.skip(n);
        position += skipped;
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
