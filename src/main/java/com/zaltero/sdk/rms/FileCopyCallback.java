/*
 * Continues a protected-file read after sign-in. The returned email is stored on the owner, and a
 * protected input stream is created from the source for that email. Once it opens, its content is
 * copied to the output, both streams are closed, and the user's policy is stored and turned into
 * permission flags for the listener. A failure or cancel at that step reports Faulted and gives
 * the listener false. Cancelling sign-in closes both raw streams and gives false with no status.
 * The latch waiter is released at the end of each path.
 */
package com.zaltero.sdk.rms;

import java.io.IOException;

import com.microsoft.rightsmanagement.ProtectedFileInputStream;

import com.microsoft.rightsmanagement.CreationCallback;

import com.microsoft.rightsmanagement.ui.CompletionCallback;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Holds both streams, the path, the listener and the latch waiter for a completion with a string
 * result.
 */
class FileCopyCallback implements CompletionCallback<String> {
  final RmsController owner;
  final LatchWaiter callback;
  final String path;
  final FileOutputStream output;
  final TriConsumer listener;
  final FileInputStream input;

  FileCopyCallback(RmsController owner, LatchWaiter callback, String path, FileOutputStream output, TriConsumer listener, FileInputStream input) {
    this.owner = owner;
    this.callback = callback;
    this.path = path;
    this.output = output;
    this.listener = listener;
    this.input = input;
  }

  /**
   * Signed in: the protected input is opened for email and its content copied to the output; the
   * listener gets the user's permission flags.
   */
  public void onSuccess(String email) {
    owner.userEmail = email;
    ProtectedFileInputStream.create(input, email, new CreationCallback<ProtectedFileInputStream>() {
      public void onSuccess(ProtectedFileInputStream stream) {
        try {
          stream.transferTo(output);
          stream.close();
          output.close();
          // Stored only after both closes succeed, so a failed copy leaves the earlier userPolicy
          // in place.
          owner.userPolicy = stream.getPolicy();
          if (listener != null)
            listener.onResult(true, RmsUtils.getPolicyFlags(stream.getPolicy()), null, null);
          callback.release();
        } catch (IOException e) {
          closeQuietly(stream);
          closeQuietly(output);
          // Calls the inner onFailure, so a copy error ends the same way as a creation failure:
          // Faulted status, false to the listener, latch released.
          onFailure(e);
        }
      }

      public void onFailure(Exception e) {
        owner.notifyStatus(new RmsController.OperationStatus(RmsController.OperationState.Faulted, e.getMessage(), true));
        if (listener != null)
          listener.onResult(false, null, null, null);
        callback.release();
      }

      public void onCancel() {
        onFailure(new IOException("cancelled"));
      }
    });
  }

  /**
   * Runs when sign-in is cancelled; no protected stream exists yet, so only the raw streams are
   * closed.
   */
  public void onCancel() {
    closeQuietly(input);
    closeQuietly(output);
    if (listener != null)
      listener.onResult(false, null, null, null);
    callback.release();
  }

  private static void closeQuietly(Closeable c) {
    try {
      c.close();
    } catch (IOException ignored) {
    }
  }
}
