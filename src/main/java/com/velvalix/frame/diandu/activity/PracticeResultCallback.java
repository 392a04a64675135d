/*
 * Retrofit callback that turns a JSON body into a WordReport, stores it on the activity and shows
 * it; a null response or body, and any network failure, leave things as they were.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.WordReport;

class PracticeResultCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    final PracticeWordActivity activity;

    PracticeResultCallback(PracticeWordActivity practiceWordActivity) {
        this.activity = practiceWordActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        // A null response or a null body() is ignored, so no report is shown.
        if (response != null && response.body() != null) {
            try {
                // Serialises the JsonObject back to text and parses that with Gson into
                // WordReport; fields missing from the JSON keep their default values.
                String jsonElement = response.body().toString();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                this.activity.wordReport = gson.fromJson(jsonElement, WordReport.class);
                this.activity.showReport(this.activity.wordReport);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable th) {
    }
}
