package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.ui.CompletionCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Holds both streams, the path, the listener and the latch waiter for a completion with a string
 * result; no stream is closed in this class.
 */
class FileCopyCallback implements CompletionCallback<String> {
  final RmsController owner;
  final LatchWaiter callback;
  final String path;
  final FileOutputStream output;
  final TriConsumer listener;
  final FileInputStream input;

  FileCopyCallback(RmsController owner, LatchWaiter callback, String path, FileOutputStream output, TriConsumer listener, FileInputStream input) {
    this.owner = owner;
    this.callback = callback;
    this.path = path;
    this.output = output;
    this.listener = listener;
    this.input = input;
  }

}
