package com.velvalix.frame.diandu.activity;

import android.os.Message;

import com.velvalix.frame.diandu.bean.ValueHolder;

class ShareResponseCallback implements m.d_2<d.l.b.z> {
    final ShareActivity activity;

    ShareResponseCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m.b_2<d.l.b.z> call, Throwable t) {
    }

    /**
     * Parses the body into a ValueHolder and hands its value to the main thread as message 2. Null
     * responses, parse errors and failures send nothing.
     */
    @Override
    public void a(m.b_2<d.l.b.z> call, m.v<d.l.b.z> response) {
        if (response != null && response.a() != null) {
            try {
                String value = new d.l.b.q().a(response.a().toString(), ValueHolder.class).getValue();
                Message msg = new Message();
                msg.what = 2;
                msg.obj = value;
                activity.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
