package com.zaltero.uiextensions.utils;

/**
 * File helpers.
 */
public class f_2 {
    /**
     * The file name of a path: what follows its last "/".
     */
    public static String d(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
