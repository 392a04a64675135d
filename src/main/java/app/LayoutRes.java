package app;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the dialogs (loading, password settings).
 */
public final class LayoutRes {
    public static final int custom_progress_dialog_layout = R.layout.custom_progress_dialog_layout;
    public static final int rv_password_setting = R.layout.rv_password_setting;
    public static final int rv_password_setting_item = R.layout.rv_password_setting_item;
}
