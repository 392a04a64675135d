/*
 * Retrofit callback for a practice submission that decides whether the activity closes once the
 * server answers. A network failure dismisses the dialog and finishes. A response with a body
 * finishes the activity unless stayOpen is set, and when skipExtraSteps is false, dismissDialog
 * also dismisses the dialog.
 */
package com.velvalix.frame.diandu.activity;

class PracticeNavigationCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final PracticeWordActivity activity;
    final boolean stayOpen;
    final boolean skipExtraSteps;
    final boolean dismissDialog;
    final boolean finishExtra;

    PracticeNavigationCallback(PracticeWordActivity practiceWordActivity, boolean stayOpen, boolean skipExtraSteps, boolean dismissDialog, boolean finishExtra) {
        this.activity = practiceWordActivity;
        this.stayOpen = stayOpen;
        this.skipExtraSteps = skipExtraSteps;
        this.dismissDialog = dismissDialog;
        this.finishExtra = finishExtra;
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        // A null response or a null body() leaves the activity open.
        if (response != null && response.body() != null) {
            try {
                response.body().toString();
                // With stayOpen true nothing happens and the other flags are not read; flags
                // (false, false, true, false), for example, dismiss the dialog and finish the
                // activity.
                if (!this.stayOpen) {
                    if (!this.skipExtraSteps) {
                        if (this.dismissDialog) {
                            this.activity.dialog.dismiss();
                            this.activity.finish();
                        }
                        if (this.finishExtra) {
                            this.activity.finish();
                        }
                    }
                    this.activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable th) {
        // Ignores every flag, so even a stayOpen submission closes the screen on network failure.
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
