package com.velvalix.frame.diandu.activity;

import app.log.Logger2;

class ShareUploadCallback implements m.d_2<d.l.b.z> {
    final ShareActivity activity;

    ShareUploadCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m.b_2<d.l.b.z> call, Throwable t) {
        Logger2.warn("ShareActivity", "onFailure: ");
    }

    @Override
    public void a(m.b_2<d.l.b.z> call, m.v<d.l.b.z> response) {
        // A null response or body is ignored, and failures are only logged.
        if (response == null || response.a() == null) {
            return;
        }
        try {
            response.a().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
