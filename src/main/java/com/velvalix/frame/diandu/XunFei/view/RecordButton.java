package com.velvalix.frame.diandu.XunFei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 录音按钮: each tap asks the listener to record (or to end the recording under way).
 */
public class RecordButton extends TextView implements View.OnClickListener {
    private OnRecordListener listener;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onRecord();
        }
    }

    public interface OnRecordListener {
        void onRecord();
    }
}
