/*
 * Handler bound to a given looper; it runs the Runnable carried in each message's obj on that
 * looper's thread and ignores messages with no obj.
 */
package com.zaltero.sdk.rms;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CallbackHandler extends Handler {
  final RmsController owner;

  CallbackHandler(RmsController owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    Runnable task = (Runnable) message.obj;
    if (task != null) {
      task.run();
    }
  }
}
