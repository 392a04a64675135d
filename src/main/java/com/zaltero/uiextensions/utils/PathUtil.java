package com.zaltero.uiextensions.utils;

/**
 * File helpers.
 */
public class PathUtil {
    /**
     * The file name of a path: what follows its last "/".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
