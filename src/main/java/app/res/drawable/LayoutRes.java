package app.res.drawable;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the password settings dialog.
 */
public final class LayoutRes {
    public static final int rv_password_setting = R.layout.rv_password_setting;
    public static final int rv_password_setting_item = R.layout.rv_password_setting_item;
}
