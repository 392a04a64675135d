package app;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the print settings.
 */
public final class LayoutResources {
    public static final int rv_print_setting = R.layout.rv_print_setting;
    public static final int rd_readingmark_item = R.layout.rd_readingmark_item;
}
