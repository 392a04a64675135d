package app.download;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the SDK's screens, lists and popups.
 */
public final class LayoutIds {
    public static final int item_evaluate_card = R.layout.item_evaluate_card;
    public static final int item_evaluate_result = R.layout.item_evaluate_result;
    public static final int item_indicator = R.layout.item_indicator;
    public static final int pop_evaluate_result = R.layout.pop_evaluate_result;
    public static final int view_toast_layout = R.layout.view_toast_layout;
}
