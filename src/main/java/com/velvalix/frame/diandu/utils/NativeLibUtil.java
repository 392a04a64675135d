/*
 * Installs native .so files from a source directory into the app's private "jniLibs" directory,
 * checks whether the library is present there, and deletes it. installLibrary first tries to
 * remove old copies when a new one exists, then copies only if every deletion succeeded. Copy
 * methods return 0 on success and -1 on failure.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class NativeLibUtil {
    private static String LIB_NAME = "librdk";

    public static int installLibrary(Context context, String libPath) {
        File libDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        // Whether the source holds librdk.so decides if old copies are deleted.
        String sourcePath = libPath + "/" + LIB_NAME + ".so";
        File sourceFile = new File(sourcePath);
        boolean deleteFlag = deleteOldLibrary(libDir, sourceFile.exists());
        // If an old file could not be deleted, nothing is copied and 0 is returned. With librdk.so
        // in the source and a deletable old copy, the old copy is removed and copyLibs runs.
        if (!deleteFlag) {
            return copyLibs(libPath, libDir.getAbsolutePath());
        } else {
            return 0;
        }
    }

    /**
     * Copies each file whose name contains ".so" from src to dest and returns the result of the
     * last copy only. It returns -1 when src is missing, cannot be listed or has no matching file.
     */
    public static int copyLibs(String src, String dest) {
        File libFolder = new File(src);
        if (!libFolder.exists()) {
            return -1;
        }
        File[] libFiles = libFolder.listFiles();
        int ret = -1;
        if (libFiles == null) {
            return ret;
        }
        File targetFolder = new File(dest);
        if (!targetFolder.exists()) {
            targetFolder.mkdirs();
        }
        for (File soFile : libFiles) {
            String name = soFile.getName();
            // contains matches ".so" anywhere, so a name like "a.so.bak" is copied too.
            if (!name.contains(".so")) {
                continue;
            }
            String currentPath = soFile.getPath();
            ret = copyFile(currentPath, dest + File.separator + name);
        }

        return ret;
    }

    public static int copyFile(String src, String dest) {
        try (FileInputStream inputStream = new FileInputStream(src);
             FileOutputStream outputStream = new FileOutputStream(dest)) {
            // The whole file is buffered in memory and written in one call.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] segment = new byte[1024];
            while (true) {
                int byteCount = inputStream.read(segment);
                if (byteCount == -1) {
                    break;
                }
                buffer.write(segment, 0, byteCount);
            }
            byte[] payload = buffer.toByteArray();
            outputStream.write(payload);
            buffer.close();
            outputStream.close();
            inputStream.close();
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean hasLibrary(Context context) {
        File libDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        File[] libFiles = libDir.listFiles();
        if (libFiles == null) {
            return false;
        }
        boolean hasLib = false;
        for (File file : libFiles) {
            String name = file.getName();
            // True if any file name contains "librdk", including partial matches.
            if (name.contains(LIB_NAME)) {
                hasLib = true;
            }
        }

        return hasLib;
    }

    // Returns true when an old library file could not be deleted
    public static boolean deleteOldLibrary(File dir, Boolean hasNewFile) {
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        boolean deleteFlag = false;
        for (File f : files) {
            String name = f.getName();
            if (name.contains(LIB_NAME)) {
                // Without a new file nothing is deleted and the flag resets to false.
                if (hasNewFile) {
                    deleteFlag |= !f.delete();
                } else {
                    deleteFlag = false;
                }
            }
        }

        return deleteFlag;
    }

    public static boolean deleteLibrary(Context context) {
        File libDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        File[] files = libDir.listFiles();
        if (files == null) {
            return false;
        }
        for (File f : files) {
            String name = f.getName();
            if (name.contains(LIB_NAME)) {
                // Only the first matching file is deleted, and its delete result is returned.
                return f.delete();
            }
        }

        return false;
    }
}
