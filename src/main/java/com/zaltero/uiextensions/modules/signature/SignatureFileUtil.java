package com.zaltero.uiextensions.modules.signature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Signature file helpers.
 */
public class SignatureFileUtil {
    /**
     * The names of the signature images saved in a folder, or null when there is no such folder.
     */
    public static List<String> getImageNames(String folder) {
        String[] names = folder == null ? null : new File(folder).list();
        if (names == null)
            return null;
        List<String> list = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".png"))
                list.add(name);
        }
        return list;
    }
}
