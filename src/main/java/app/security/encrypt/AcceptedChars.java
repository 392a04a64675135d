package app.security.encrypt;

/**
 * The characters a password may hold: the printable ASCII characters but the space.
 */
class AcceptedChars {
    static final char[] CHARS = new char[94];

    static {
        for (int i = 0; i < CHARS.length; i++) {
            CHARS[i] = (char) ('!' + i);
        }
    }
}
