package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.ui.CompletionCallback;

/**
 * Carries a byte array and the latch waiter for a completion with a string result; the array is
 * not copied.
 */
class StringCompletionCallback implements CompletionCallback<String> {
  final RmsController owner;
  final LatchWaiter callback;
  final byte[] data;

  StringCompletionCallback(RmsController owner, LatchWaiter callback, byte[] data) {
    this.owner = owner;
    this.callback = callback;
    this.data = data;
  }

}
