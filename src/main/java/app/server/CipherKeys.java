/*
 * Holds one mutable static key string.
 */
package app.server;

public class CipherKeys {
    public static String key = "YOUR_CIPHER_KEY";
}
