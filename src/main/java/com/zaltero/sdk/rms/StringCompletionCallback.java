package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.UserPolicy;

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

  /**
   * Signed in: the licence data gives the user's policy (null when it grants the user nothing).
   */
  public void onSuccess(String email) {
    owner.userEmail = email;
    owner.userPolicy = UserPolicy.acquire(data, email);
    callback.release();
  }

  public void onCancel() {
    callback.release();
  }
}
