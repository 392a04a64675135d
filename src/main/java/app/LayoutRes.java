package app;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the dialogs.
 */
public final class LayoutRes {
    public static final int custom_progress_dialog_layout = R.layout.custom_progress_dialog_layout;
}
