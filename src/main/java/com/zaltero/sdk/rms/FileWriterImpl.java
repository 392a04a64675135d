/*
 * Writes blocks for a writer callback into a file opened in "rwd" mode, where each write's content
 * reaches the storage device before the write returns. writeBlock puts len bytes from the front of
 * buffer at file offset start, and getSize reports the current file length. If the file could not
 * be opened, writes return false and the size is 0.
 */
package com.zaltero.sdk.rms;

import com.zaltero.sdk.common.fxcrt.FileWriterCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FileWriterImpl extends FileWriterCallback {
  private RandomAccessFile file;

  FileWriterImpl(String filename) {
    try {
      file = new RandomAccessFile(filename, "rwd");
    } catch (FileNotFoundException e_) {
      e_.printStackTrace();
    }
  }

  @Override
  public boolean writeBlock(byte[] buffer, int start, long len) {
    if (file == null)
      return false;

    try {
      file.seek(start);
      file.write(buffer, 0, (int) len);
      return true;
    } catch (IOException e_) {
      e_.printStackTrace();
    }
    return false;
  }

  @Override
  public int getSize() {
    int len = 0;
    if (file != null) {
      try {
        len = (int) file.length();
      } catch (IOException e_) {
      }
    }
    return len;
  }

  @Override
  public boolean flush() {
    // Nothing is buffered here, so there is nothing to flush.
    return true;
  }

  @Override
  public void release()  {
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
