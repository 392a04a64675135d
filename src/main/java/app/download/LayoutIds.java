/*
 * Mirrors the app's layout resource ids as constants of this package, each field copying the
 * R.layout id of the same name, so the screens, list rows, popups and dialogs here can inflate a
 * layout without importing R. The values are read from R when LayoutIds is first loaded, and a
 * layout removed from the resources makes its reference here fail to compile rather than fail at
 * runtime.
 */
package app.download;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the SDK's screens, lists and popups.
 */
public final class LayoutIds {
    /**
     * Each field name is the same as its layout file name, so a renamed layout file needs the
     * matching R reference here changed too.
     */
    public static final int item_evaluate_card = R.layout.item_evaluate_card;
    public static final int item_evaluate_result = R.layout.item_evaluate_result;
    public static final int item_indicator = R.layout.item_indicator;
    public static final int pop_evaluate_result = R.layout.pop_evaluate_result;
    public static final int view_toast_layout = R.layout.view_toast_layout;
    public static final int view_read_root = R.layout.view_read_root;
    public static final int item_click_read_catalog = R.layout.item_click_read_catalog;
    public static final int item_click_read_catalog_header = R.layout.item_click_read_catalog_header;
    public static final int item_thumbnail = R.layout.item_thumbnail;
    public static final int pop_more_setting = R.layout.pop_more_setting;
    public static final int pop_limit_tip = R.layout.pop_limit_tip;
    public static final int activity_evaluate_hd = R.layout.activity_evaluate_hd;
    public static final int activity_choose_group = R.layout.activity_choose_group;
    public static final int activity_evaluate_group = R.layout.activity_evaluate_group;
    public static final int item_choose_group = R.layout.item_choose_group;
    public static final int item_evaluate_group = R.layout.item_evaluate_group;
    public static final int activity_evaluate = R.layout.activity_evaluate;
    public static final int activity_guide_read = R.layout.activity_guide_read;
    public static final int view_card_item = R.layout.view_card_item;
    public static final int activity_practice_word = R.layout.activity_practice_word;
    public static final int item_keyboard = R.layout.item_keyboard;
    public static final int item_input = R.layout.item_input;
    public static final int dialog_word_practice = R.layout.dialog_word_practice;
    public static final int dialog_practice = R.layout.dialog_practice;
    public static final int activity_read_voice_test = R.layout.activity_read_voice_test;
    /**
     * This field and rd_new_annot_toolbar keep their layout's prefix, because every field here
     * repeats its layout file name as it is.
     */
    public static final int wv_fragment_web_view = R.layout.wv_fragment_web_view;
    public static final int item_math_video = R.layout.item_math_video;
    public static final int rd_new_annot_toolbar = R.layout.rd_new_annot_toolbar;
    public static final int dialog_wifi_tip = R.layout.dialog_wifi_tip;
}
