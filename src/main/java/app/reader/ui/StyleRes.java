package app.reader.ui;

import com.valrevio.clickread.R;

/**
 * Style resource ids of the snapshot window and the panel popup.
 */
public final class StyleRes {
    public static final int View_Animation_RtoL = R.style.View_Animation_RtoL;
    public static final int View_Animation_LtoR = R.style.View_Animation_LtoR;
}
