package com.velvalix.frame.diandu.activity;

import android.view.View;

import com.velvalix.frame.diandu.bean.ResponseStatus;

class EvaluateResponseCallback implements m.d_2<d.l.b.z> {
    final EvaluateActivity activity;

    EvaluateResponseCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures leave the status icon unchanged.
     */
    @Override
    public void a(m.b_2<d.l.b.z> call, Throwable t) {
    }

    @Override
    public void a(m.b_2<d.l.b.z> call, m.v<d.l.b.z> response) {
        if (!(response == null || response.a() == null)) {
            try {
                String result = response.a().toString();
                ResponseStatus status = new d.l.b.q().a(result, ResponseStatus.class);
                // The icon shows only when the code equals "110" and the success flag is set. Any
                // other parsed result hides it.
                if ("110".equals(status.getCode()) && status.isSuccess()) {
                    activity.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    activity.statusIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
