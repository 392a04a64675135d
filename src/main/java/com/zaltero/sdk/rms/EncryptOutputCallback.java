/*
 * Writes the bytes held in key through the protected output stream once it is created, then closes
 * the stream and sets owner.completed. An IO error closes the stream quietly and reports a Faulted
 * status, and a creation failure reports the same status. The latch waiter is released on every
 * path; a cancel reports no status.
 */
package com.zaltero.sdk.rms;

import java.io.IOException;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;

class EncryptOutputCallback implements CreationCallback<CustomProtectedOutputStream> {
  final RmsController owner;
  final LatchWaiter callback;
  final byte[] key;

    EncryptOutputCallback(RmsController owner, byte[] pwd, LatchWaiter cb) {
      this.owner = owner;
      this.key = pwd;
      this.callback = cb;
    }

    /**
     * Writes the data through the protected stream into the caller's buffer.
     */
    public void onSuccess(CustomProtectedOutputStream stream) {
      try {
        stream.write(key);
        stream.close();
        owner.completed = true;
      } catch (IOException e) {
        e.printStackTrace();
        try {
          stream.close();
        } catch (IOException ignored) {
        }
        owner.notifyStatus(new RmsController.OperationStatus(RmsController.OperationState.Faulted, e.getMessage(), true));
      }
      callback.release();
    }

    public void onFailure(Exception e) {
      owner.notifyStatus(new RmsController.OperationStatus(RmsController.OperationState.Faulted, e.getMessage(), true));
      callback.release();
    }

    public void onCancel() {
      callback.release();
    }
}
