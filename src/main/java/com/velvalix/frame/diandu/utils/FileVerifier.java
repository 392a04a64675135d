package com.velvalix.frame.diandu.utils;

import java.io.File;

public class FileVerifier {
    // a downloaded file is kept when it is not empty
    public static boolean isValid(File file) {
        return file.isFile() && file.length() > 0;
    }
}
