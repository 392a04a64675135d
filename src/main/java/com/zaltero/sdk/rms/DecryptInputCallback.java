/*
 * Receives the protected input stream once it is created and copies all of its content into the
 * shared buffer, setting owner.completed on success. A read error or a creation failure is
 * reported to the owner as a Faulted status. Every outcome, cancel included, releases the latch
 * waiter, so the thread waiting on it can go on.
 */
package com.zaltero.sdk.rms;

import java.io.IOException;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;

import java.io.ByteArrayOutputStream;

class DecryptInputCallback implements CreationCallback<CustomProtectedInputStream> {
  final RmsController owner;
  final ByteArrayOutputStream buffer;
  final LatchWaiter callback;

  DecryptInputCallback(RmsController owner, ByteArrayOutputStream buffer, LatchWaiter callback) {
    this.owner = owner;
    this.buffer = buffer;
    this.callback = callback;
  }

  public void onSuccess(CustomProtectedInputStream stream) {
    // try-with-resources closes the stream whether or not the copy succeeds.
    try (CustomProtectedInputStream in = stream) {
      in.transferTo(buffer);
      owner.completed = true;
    } catch (IOException e) {
      e.printStackTrace();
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
