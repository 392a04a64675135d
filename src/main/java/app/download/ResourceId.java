package app.download;

import com.valrevio.clickread.R;

/**
 * View ids of the SDK's layouts.
 */
public final class ResourceId {
    public static final int read_view = R.id.read_view;
    public static final int no_scroll = R.id.no_scroll;
    public static final int tv_read_translate = R.id.tv_read_translate;
    public static final int read_load_res_rel = R.id.read_load_res_rel;
    public static final int read_load_res_tv = R.id.read_load_res_tv;
    public static final int read_load_res_but = R.id.read_load_res_but;
    public static final int read_load_res_pb = R.id.read_load_res_pb;
    public static final int ll_read_bar = R.id.ll_read_bar;
    public static final int btn_read_back = R.id.btn_read_back;
    public static final int btn_read_catalog = R.id.btn_read_catalog;
    public static final int btn_read_continue = R.id.btn_read_continue;
    public static final int btn_read_repeat = R.id.btn_read_repeat;
    public static final int btn_read_thumbs = R.id.btn_read_thumbs;
    public static final int btn_read_share = R.id.btn_read_share;
    public static final int btn_read_setting = R.id.btn_read_setting;
    public static final int rv_read_thumbs = R.id.rv_read_thumbs;
    public static final int rv_read_catalog = R.id.rv_read_catalog;
    public static final int audio_name = R.id.audio_name;
    public static final int audio_page = R.id.audio_page;
    public static final int section_name = R.id.section_name;
    public static final int ll_thumb_root = R.id.ll_thumb_root;
    public static final int iv_thumb_num = R.id.iv_thumb_num;
    public static final int tv_thumb_num = R.id.tv_thumb_num;
    public static final int toast_icon = R.id.toast_icon;
    public static final int toast_text = R.id.toast_text;
    public static final int isb_speed = R.id.isb_speed;
    public static final int rl_setting_root = R.id.rl_setting_root;
    public static final int ll_dialog = R.id.ll_dialog;
    public static final int translate_switch = R.id.translate_switch;
    public static final int area_switch = R.id.area_switch;
    public static final int rl_setting_feedback = R.id.rl_setting_feedback;
    public static final int rl_setting_help = R.id.rl_setting_help;
    public static final int rl_speed = R.id.rl_speed;
    public static final int rl_translate = R.id.rl_translate;
    public static final int rl_area = R.id.rl_area;
    public static final int ll_limit_panel = R.id.ll_limit_panel;
    public static final int tv_limit_tip = R.id.tv_limit_tip;
    public static final int btn_limit_close = R.id.btn_limit_close;
    public static final int btn_limit_ok = R.id.btn_limit_ok;
}
