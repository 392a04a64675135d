/*
 * Receives what IndicatorSeekBar forwards: each progress change, then the start and stop of a
 * touch.
 */
package com.velvalix.frame.diandu.view.indicatorseekbar;

public interface IndicatorSeekBarListener {
    void onSeeking(SeekBarIndicatorInfo info);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
