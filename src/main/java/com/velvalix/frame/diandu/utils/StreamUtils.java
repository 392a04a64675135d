/*
 * Copies input streams into files in 4096-byte chunks and reports whether the device's active
 * network is connected.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void writeStreamToFile(InputStream is, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        // Opening the output stream truncates any existing file, so old contents are replaced.
        FileOutputStream os = new FileOutputStream(destFile);
        try {
            copyStream(is, os);
        } finally {
            // Only the output stream is closed; the input stream remains the caller's to close.
            os.close();
        }
    }

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int bufferSize = 4096;
        byte[] bytes = new byte[bufferSize];
        for (; ; ) {
            int count = is.read(bytes);
            // Stops at end of stream (-1) and also on a zero-byte read.
            if (count <= 0) {
                break;
            }
            os.write(bytes, 0, count);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // No active network, or a null context, gives false.
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected();
            }
        }
        return false;
    }
}
