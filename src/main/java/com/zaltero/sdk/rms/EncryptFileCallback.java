/*
 * Completes the creation of a protected file. On success the source stream is copied into the
 * protected output stream and both are closed; on failure a Faulted status goes to the owner. The
 * optional listener gets the outcome as a boolean with null extras, and the latch waiter is
 * released last on every path.
 */
package com.zaltero.sdk.rms;

import java.io.Closeable;
import java.io.IOException;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;

import java.io.InputStream;

class EncryptFileCallback implements CreationCallback<ProtectedFileOutputStream> {
  final RmsController owner;
  final LatchWaiter callback;
  final TriConsumer listener;
  final InputStream input;

  EncryptFileCallback(RmsController owner, LatchWaiter callback, TriConsumer listener, InputStream input) {
    this.owner = owner;
    this.callback = callback;
    this.listener = listener;
    this.input = input;
  }

  /**
   * Copies the source into the protected file; the listener gets true once it is written.
   */
  public void onSuccess(ProtectedFileOutputStream stream) {
    // Stays false unless the copy and both closes all succeed.
    boolean written = false;
    try {
      input.transferTo(stream);
      stream.close();
      input.close();
      written = true;
    } catch (IOException e) {
      // Closed quietly so that a second error while closing does not escape the handler.
      closeQuietly(stream);
      closeQuietly(input);
      owner.notifyStatus(new RmsController.OperationStatus(RmsController.OperationState.Faulted, e.getMessage(), true));
    }
    if (listener != null)
      listener.onResult(written, null, null, null);
    callback.release();
  }

  public void onFailure(Exception e) {
    owner.notifyStatus(new RmsController.OperationStatus(RmsController.OperationState.Faulted, e.getMessage(), true));
    if (listener != null)
      listener.onResult(false, null, null, null);
    callback.release();
  }

  public void onCancel() {
    // A cancel is handled as a failure with the message "cancelled", so the listener sees false.
    onFailure(new IOException("cancelled"));
  }

  private static void closeQuietly(Closeable c) {
    try {
      c.close();
    } catch (IOException ignored) {
    }
  }
}
