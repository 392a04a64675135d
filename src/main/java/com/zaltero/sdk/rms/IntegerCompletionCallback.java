package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.ui.CompletionCallback;

/**
 * Completion for an integer result; it holds only the owning controller.
 */
class IntegerCompletionCallback implements CompletionCallback<Integer> {
  final RmsController owner;

  IntegerCompletionCallback(RmsController owner) {
    this.owner = owner;
  }

  /**
   * The policy viewer was closed; it changes nothing.
   */
  public void onSuccess(Integer result) {
  }

  public void onCancel() {
  }
}
