/*
 * Built afresh for each progress change; fromUser is false for changes made in code, such as the
 * snap on release.
 */
package com.velvalix.frame.diandu.view.indicatorseekbar;

/**
 * One move of the seek bar.
 */
public class SeekBarIndicatorInfo {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekBarIndicatorInfo(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
