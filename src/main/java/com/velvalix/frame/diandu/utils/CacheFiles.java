package com.velvalix.frame.diandu.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for the book and page caches.
 */
public class CacheFiles {

    /**
     * Encodes the characters OkHttp refuses in a url (spaces); the rest is left as given.
     */
    public static String buildUrl(String url) {
        return url == null ? null : url.replace(" ", "%20");
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }

    public static long getDirectorySize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return dir.isFile() ? dir.length() : 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getDirectorySize(file) : file.length();
        }
        return size;
    }

    public static void writeToFile(String text, File file, String charset) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(charset));
        } finally {
            out.close();
        }
    }

    /**
     * Offline web pages: each page is a folder named by the md5 of its url, holding index.html
     * (or index_ssl.html). The app's own files come first, then its cache.
     */
    public static File getPrimaryDir(Context context) {
        return new File(context.getFilesDir(), "web_pages");
    }

    public static File getSecondaryDir(Context context) {
        return new File(context.getCacheDir(), "web_pages");
    }

    /**
     * The folder name of url's offline page in dir, or null when there is none.
     */
    public static String findPageDir(File dir, String url) {
        if (url == null) {
            return null;
        }
        String name = Md5Util.md5(url);
        File page = new File(dir, name);
        return new File(page, "index.html").exists() || new File(page, "index_ssl.html").exists() ? name : null;
    }
}
