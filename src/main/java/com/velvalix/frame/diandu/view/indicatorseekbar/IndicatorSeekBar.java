/*
 * Listens to itself and forwards every progress change, touch start and touch stop to one
 * IndicatorSeekBarListener. On release it can snap the progress to the nearest tick, which the
 * listener sees as a progress change before the stop.
 */
package com.velvalix.frame.diandu.view.indicatorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar with tick texts under it (the speed bar of the settings popup), on Android's SeekBar.
 */
public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private IndicatorSeekBarListener listener;
    private String[] tickTexts;
    private boolean scrollToNear = true;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform listener slot holds this object, and outside code registers through
        // setOnSeekChangeListener.
        super.setOnSeekBarChangeListener(this);
    }

    public void setScrollToNear(boolean scrollToNear) {
        this.scrollToNear = scrollToNear;
    }

    // the tick texts
    public void setTickTexts(String[] texts) {
        this.tickTexts = texts;
    }

    public void setMax(float max) {
        // Truncates toward zero: 4.9 becomes a max of 4.
        setMax((int) max);
    }

    public void setOnSeekChangeListener(IndicatorSeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onSeeking(new SeekBarIndicatorInfo(this, progress, fromUser));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (scrollToNear && tickTexts != null && tickTexts.length > 1) {
            // Snap example: max 100 with five texts gives a step of 25, and progress 60 becomes
            // round(2.4) = 2 ticks, which is 50.
            float step = getMax() / (float) (tickTexts.length - 1);
            setProgress(Math.round(Math.round(getProgress() / step) * step));
        }
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
