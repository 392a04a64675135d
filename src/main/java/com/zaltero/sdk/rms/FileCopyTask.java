/*
 * Runnable that defers owner.protectFile with the stored input, output and listener, so the call
 * runs on whichever thread later executes it.
 */
package com.zaltero.sdk.rms;

import java.io.FileInputStream;
import java.io.FileOutputStream;

class FileCopyTask implements Runnable {
  final RmsController owner;
  final FileInputStream input;
  final FileOutputStream output;
  final TriConsumer listener;

  FileCopyTask(RmsController owner, FileInputStream input, FileOutputStream output, TriConsumer listener) {
    this.owner = owner;
    this.input = input;
    this.output = output;
    this.listener = listener;
  }

  @Override
  public void run() {
    owner.protectFile(this.input, this.output, this.listener);
  }

}
