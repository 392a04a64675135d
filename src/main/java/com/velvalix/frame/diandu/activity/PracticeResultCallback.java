package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.WordReport;

class PracticeResultCallback implements m.d_2<d.l.b.z> {
    final PracticeWordActivity activity;

    PracticeResultCallback(PracticeWordActivity practiceWordActivity) {
        this.activity = practiceWordActivity;
    }

    @Override
    public void a(m.b_2<d.l.b.z> call, m.v<d.l.b.z> response) {
        // A null response or a null a() is ignored, so no report is shown.
        if (response != null && response.a() != null) {
            try {
                // The JSON element is turned back into text and parsed into WordReport.
                String jsonElement = ((d.l.b.z) response.a()).toString();
                d.l.b.q gson = new d.l.b.q();
                this.activity.wordReport = (WordReport) gson.a(jsonElement, WordReport.class);
                this.activity.showReport(this.activity.wordReport);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(m.b_2<d.l.b.z> call, Throwable th) {
    }
}
