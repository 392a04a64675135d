package app.download;

import com.valrevio.clickread.R;

/**
 * Window animation styles of the reading screen's popups.
 */
public final class ResourceStyle {
    public static final int CatalogPopMenuStyle = R.style.CatalogPopMenuStyle;
    public static final int ClickReadPopMenuStyle = R.style.ClickReadPopMenuStyle;
}
