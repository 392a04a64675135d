package com.zaltero.uiextensions.utils;

import java.io.File;

/**
 * File helpers of the annotation tools.
 */
public class FileNameUtils {
    /**
     * Deletes what the folder holds, and the folder too when deleteSelf.
     */
    public static void deleteFiles(File file, boolean deleteSelf) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
            deleteFiles(children[i], true);
        if (deleteSelf || !file.isDirectory())
            file.delete();
    }
}
