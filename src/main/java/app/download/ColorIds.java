/*
 * Mirrors the app's colour resource ids as constants of this package, each field copying the
 * R.color id of the same name, so callers here reach them without R.
 */
package app.download;

import com.valrevio.clickread.R;

/**
 * Colour resource ids of the SDK's screens.
 */
public final class ColorIds {
    public static final int ddsdk_theme_color = R.color.ddsdk_theme_color;
    public static final int normalColor = R.color.normalColor;
    public static final int text_low_score = R.color.text_low_score;
    public static final int text_thum_num = R.color.text_thum_num;
    public static final int text_word_space = R.color.text_word_space;
    public static final int web_background = R.color.web_background;
    public static final int white = R.color.white;
}
