/*
 * Sign-in completion that passes the email, with the stored policy, flag and completion runnable,
 * to owner.runWithPolicy; a cancelled sign-in only posts a Cancelled status.
 */
package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.ui.CompletionCallback;

class PolicyCompletion implements CompletionCallback<String> {
  final RmsController owner;
  final Runnable onComplete;
  final UserPolicy policy;
  final boolean flag;

  PolicyCompletion(RmsController owner, UserPolicy policy, boolean flag, Runnable onComplete) {
    this.owner = owner;
    this.policy = policy;
    this.flag = flag;
    this.onComplete = onComplete;
  }

  public void onSuccess(String email) {
    owner.runWithPolicy(email, policy, flag, onComplete);
  }

  public void onCancel() {
    owner.notifyStatus(new RmsController.OperationStatus(RmsController.OperationState.Cancelled, null, true));
  }
}
