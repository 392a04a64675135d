/*
 * Constants that copy resource ids from R.color, so code in this package can name the reader's
 * colours by field. They hold resource ids, not ARGB values, and must be resolved through the
 * resources before use.
 */
package app.res.drawable;

import com.valrevio.clickread.R;

/**
 * Colour resource ids of the reader.
 */
public final class Annotation {
    /**
     * Each field takes the R.color id of the same name.
     */
    public static final int ux_bg_color_docviewer = R.color.ux_bg_color_docviewer;
    public static final int ux_bg_color_docviewer_night = R.color.ux_bg_color_docviewer_night;
    public static final int ux_text_color_body2_gray = R.color.ux_text_color_body2_gray;
    public static final int ux_color_translucent = R.color.ux_color_translucent;
    public static final int ux_color_mask_background = R.color.ux_color_mask_background;
    public static final int ux_bg_color_dialog_button_disabled = R.color.ux_bg_color_dialog_button_disabled;
    public static final int dlg_bt_text_selector = R.color.dlg_bt_text_selector;
    public static final int ux_color_black_popover_bg = R.color.ux_color_black_popover_bg;
    public static final int ux_color_grey_ff878787 = R.color.ux_color_grey_ff878787;
}
