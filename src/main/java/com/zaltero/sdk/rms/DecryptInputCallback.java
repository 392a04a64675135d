package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;

import java.io.ByteArrayOutputStream;

/**
 * Carries the output buffer and the latch waiter for a protected input stream; the buffer is
 * shared with the caller, not copied.
 */
class DecryptInputCallback implements CreationCallback<CustomProtectedInputStream> {
  final RmsController owner;
  final ByteArrayOutputStream buffer;
  final LatchWaiter callback;

  DecryptInputCallback(RmsController owner, ByteArrayOutputStream buffer, LatchWaiter callback) {
    this.owner = owner;
    this.buffer = buffer;
    this.callback = callback;
  }

}
