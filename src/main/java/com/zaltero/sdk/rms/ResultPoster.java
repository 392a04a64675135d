package com.zaltero.sdk.rms;

class ResultPoster implements Runnable {
  final RmsController owner;
  final RmsController.OperationStatus task;

  ResultPoster(RmsController owner, RmsController.OperationStatus task) {
    this.owner = owner;
    this.task = task;
  }

  /**
   * With a listener present, currentStatus is cleared; otherwise only the newest status is stored,
   * replacing any earlier one.
   */
  @Override
  public void run() {
    // without a listener the status is kept until one is set
    if (owner.statusListener != null) {
      owner.currentStatus = null;
      owner.statusListener.onStatusChanged(task);
    } else {
      owner.currentStatus = task;
    }
  }

}
