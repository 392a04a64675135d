/*
 * Turns controller statuses into RmsManager2 UI calls: Starting and Running show progress with the
 * message, Completed and Cancelled dismiss it, and Faulted dismisses it and calls showToastDelayed
 * with the message and 6000L. Independently of the state, an Encrypted crypt mode opens the policy
 * viewer through the engine; other modes do nothing.
 */
package com.zaltero.sdk.rms;

class StatusDispatcher implements RmsController.StatusListener {
   StatusDispatcher(RmsManager2 helper) {
       this.helper = helper;
   }

   final RmsManager2 helper;

   @Override
   public void onStatusChanged(RmsController.OperationStatus status) {

       switch (status.getState()) {
           case Starting:
           case Running:
               helper.showProgress(status.getMessage());
               break;

           case Completed:
           case Cancelled:
               helper.dismissProgress();
               break;

           case Faulted:
               helper.dismissProgress();
               helper.showToastDelayed(status.getMessage(), 6000L);
               break;
       }

       switch (status.getCryptMode()) {
           case Encrypted:
               helper.getEngine().showPolicyViewer();
               break;
       }
   }
}
