package com.velvalix.frame.diandu.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Both md5 methods share this digest and builder, which is why they are synchronized.
     */
    private static MessageDigest digest;
    private static StringBuilder hexBuilder;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException exception) {
        }
        hexBuilder = new StringBuilder();
    }

    /**
     * Computes a hex encoded MD5 hash for a string.
     *
     * @param text input string
     * @return encoded hash, or an empty string on failure
     */
    public synchronized static String md5(String text) {
        // getBytes uses the platform default charset, so non-ASCII text hashes differently across
        // charsets. A null text is caught and gives the empty result.
        String hash = "";
        try {
            hash = md5(text.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Computes a hex encoded MD5 hash for input data.
     *
     * @param data input data
     * @return encoded hash
     */
    public synchronized static String md5(byte[] data) {
        digest.reset();
        digest.update(data);
        byte[] hash = digest.digest();
        hexBuilder.setLength(0);
        for (byte b : hash) {
            // Masking maps negative bytes to 0–255, e.g. -1 becomes "ff". Values below 0x10 get a
            // leading zero so every byte is two digits.
            int val = b & 0x00FF;
            if (val < 0x10) {
                hexBuilder.append('0');
            }
            hexBuilder.append(Integer.toHexString(val));
        }

        return hexBuilder.toString();
    }
}
