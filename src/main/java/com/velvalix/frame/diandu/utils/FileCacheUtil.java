/*
 * Maps string keys to files under cacheDir/file_cache, named by the key's MD5 hex so equal keys
 * share a file, and reads a JSON list back from such a file with Gson.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class FileCacheUtil {
    public static File getFileCacheDir(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "file_cache");
        // A failed mkdirs is only logged; the directory is returned either way.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("FileUtil", "can't create dir: " + dir.getAbsolutePath());
        }
        return dir;
    }

    public static File getCacheFile(Context context, String key) {
        String hash = Md5Util.md5(key);
        return new File(getFileCacheDir(context), hash);
    }

    public static <T> List<T> readList(File listFile) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(listFile);
            InputStreamReader reader = new InputStreamReader(in, "utf-8");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson decodes with the List<String> type from ListTypeToken, and the result is cast
            // unchecked to List<T>.
            ListTypeToken typeToken = new ListTypeToken();
            return (List<T>) gson.fromJson(reader, typeToken.getType());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the file is missing or the charset is unsupported; parse errors from Gson
        // are not caught and propagate.
        return null;
    }
}
