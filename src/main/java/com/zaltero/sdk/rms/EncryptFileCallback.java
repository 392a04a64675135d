package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;

import java.io.InputStream;

/**
 * Carries the source input stream, the listener and the latch waiter used to create a protected
 * file output stream.
 */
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

}
