package app.pdf.ui;

import com.valrevio.clickread.R;

/**
 * Style resource ids of the reader dialogs.
 */
public final class StyleResources {
    public static final int rv_dialog_style = R.style.rv_dialog_style;
}
