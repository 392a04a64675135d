package app.res.drawable;

import com.valrevio.clickread.R;

/**
 * Colour resource ids of the reader.
 */
public final class Annotation {
    public static final int ux_bg_color_docviewer = R.color.ux_bg_color_docviewer;
    public static final int ux_bg_color_docviewer_night = R.color.ux_bg_color_docviewer_night;
}
