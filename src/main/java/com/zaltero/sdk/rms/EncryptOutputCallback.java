package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;

class EncryptOutputCallback implements CreationCallback<CustomProtectedOutputStream> {
  final RmsController owner;
  final LatchWaiter callback;
  final byte[] key;

    /**
     * Keeps the caller's byte array as the key without copying it, so later changes by the caller
     * show here.
     */
    EncryptOutputCallback(RmsController owner, byte[] pwd, LatchWaiter cb) {
      this.owner = owner;
      this.key = pwd;
      this.callback = cb;
    }


}
