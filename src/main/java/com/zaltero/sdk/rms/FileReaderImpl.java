/*
 * Serves reads to a reader callback from either a private copy of a byte array or a file opened
 * read-only, with the visible size capped at limit. getSize reports the smaller of the length and
 * the limit, readBlock copies a range that must fit inside that size, and release drops the array
 * and closes the file.
 */
package com.zaltero.sdk.rms;

import com.zaltero.sdk.common.fxcrt.FileReaderCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FileReaderImpl extends FileReaderCallback {
    private int limit;
    private RandomAccessFile file;
    private byte[] data;

    FileReaderImpl(String filename, int limit) {
        this.limit = limit;
        try {
            this.file = new RandomAccessFile(filename, "r");
        } catch (FileNotFoundException e_) {
            e_.printStackTrace();
        }
    }

    FileReaderImpl(byte[] buffer, int limit) {
        this.limit = limit;
        data = new byte[buffer.length];
        System.arraycopy(buffer, 0, data, 0, buffer.length);
    }

    @Override
    public int getSize() {
        int len = 0;
        if (data != null) {
            len = data.length;
        } else if (file != null) {
            try {
                len = (int) file.length();
            } catch (IOException e_) {
            }
        }
        // Example: a 5000-byte source with limit 4096 reports 4096; with limit 8192 it reports
        // 5000.
        return (limit > len) ? len : limit;
    }

    @Override
    public boolean readBlock(byte[] buffer, int start, long len) {
        final int count =  getSize();
        // Rejects empty or out-of-range requests: with size 100, start 90 and len 20, the request
        // fails because 90 + 20 = 110 > 100.
        if (start < 0 || start >= count || len <= 0 || len > count || start + len > count) {
            return false;
        }

        if (data == null && file == null) {
            return false;
        }

        if (data != null) {
            // Bytes always land at index 0 of the destination; start is only the source offset.
            System.arraycopy(data, start, buffer, 0, (int) len);
        } else if (file != null) {
            try {
                file.seek(start);
                file.read(buffer, 0, (int) len);
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void release() {
        data = null;
        if (file != null) {
            try {
                file.close();
                file = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
