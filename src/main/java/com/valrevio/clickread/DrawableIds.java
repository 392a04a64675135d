/*
 * Lists drawable resource ids as public int constants, one per name, for code that needs a
 * drawable by id. Names run in sorted order, and the values rise with them.
 */
package com.valrevio.clickread;

/**
 * Holds only static constants, so nothing in it needs an instance.
 */
public final class DrawableIds {

    /**
     * Each field is a static final int set from a literal, so javac copies its value into every
     * class that reads it; after changing a number here, those classes must be recompiled to see
     * it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230765;
    public static final int abc_action_bar_item_background_material = 2131230766;
    public static final int abc_btn_borderless_material = 2131230767;
    public static final int abc_btn_check_material = 2131230768;
    /**
     * Values are not contiguous: 2131230769 lies between these two and has no field here, so id +
     * 1 is not a safe way to find the next constant.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230770;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230771;
    public static final int abc_btn_colored_material = 2131230772;
    public static final int abc_btn_default_mtrl_shape = 2131230773;
    public static final int abc_btn_radio_material = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230776;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230777;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230778;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230779;
    public static final int abc_cab_background_internal_bg = 2131230780;
    public static final int abc_cab_background_top_material = 2131230781;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230782;
    public static final int abc_control_background_material = 2131230783;
    public static final int abc_dialog_material_background = 2131230784;
    public static final int abc_edit_text_material = 2131230785;
    public static final int abc_ic_ab_back_material = 2131230786;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230787;
    public static final int abc_ic_clear_material = 2131230788;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230789;
    public static final int abc_ic_go_search_api_material = 2131230790;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230792;
    public static final int abc_ic_menu_overflow_material = 2131230793;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230795;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230796;
    public static final int abc_ic_search_api_material = 2131230797;
    public static final int abc_ic_star_black_16dp = 2131230798;
    public static final int abc_ic_star_black_36dp = 2131230799;
    public static final int abc_ic_star_black_48dp = 2131230800;
    public static final int abc_ic_star_half_black_16dp = 2131230801;
    public static final int abc_ic_star_half_black_36dp = 2131230802;
    public static final int abc_ic_star_half_black_48dp = 2131230803;
    public static final int abc_ic_voice_search_api_material = 2131230804;
    public static final int abc_item_background_holo_dark = 2131230805;
    public static final int abc_item_background_holo_light = 2131230806;
    public static final int abc_list_divider_material = 2131230807;
    public static final int abc_list_divider_mtrl_alpha = 2131230808;
    public static final int abc_list_focused_holo = 2131230809;
    public static final int abc_list_longpressed_holo = 2131230810;
    public static final int abc_list_pressed_holo_dark = 2131230811;
    public static final int abc_list_pressed_holo_light = 2131230812;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230813;
    public static final int abc_list_selector_background_transition_holo_light = 2131230814;
    public static final int abc_list_selector_disabled_holo_dark = 2131230815;
    public static final int abc_list_selector_disabled_holo_light = 2131230816;
    public static final int abc_list_selector_holo_dark = 2131230817;
    public static final int abc_list_selector_holo_light = 2131230818;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230819;
    public static final int abc_popup_background_mtrl_mult = 2131230820;
    public static final int abc_ratingbar_indicator_material = 2131230821;
    public static final int abc_ratingbar_material = 2131230822;
    public static final int abc_ratingbar_small_material = 2131230823;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230825;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230826;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230827;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230828;
    public static final int abc_seekbar_thumb_material = 2131230829;
    public static final int abc_seekbar_tick_mark_material = 2131230830;
    public static final int abc_seekbar_track_material = 2131230831;
    public static final int abc_spinner_mtrl_am_alpha = 2131230832;
    public static final int abc_spinner_textfield_background_material = 2131230833;
    public static final int abc_switch_thumb_material = 2131230834;
    public static final int abc_switch_track_mtrl_alpha = 2131230835;
    public static final int abc_tab_indicator_material = 2131230836;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230837;
    public static final int abc_text_cursor_material = 2131230838;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230839;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230841;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230842;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230843;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230844;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_material = 2131230849;
    public static final int abc_vector_test = 2131230850;
    /**
     * Sorted order holds across prefixes as well: abc_vector_test at 2131230850 is followed by
     * actionbar_ic_back_normal at 2131230851.
     */
    public static final int actionbar_ic_back_normal = 2131230851;
    /**
     * The step from 2131230851 to 2131231000 skips many values, none of which appear in this
     * class.
     */
    public static final int bg_listitem_normal = 2131231000;
    public static final int btn_blue_oval = 2131231011;
    public static final int btn_blue_oval_pressed = 2131231012;
    public static final int btn_blue_oval_selector = 2131231013;
    public static final int button_back = 2131231026;
    /**
     * The exo_ constants form one unbroken run, 2131231129 to 2131231156, one value per line.
     */
    public static final int exo_controls_fastforward = 2131231129;
    public static final int exo_controls_fullscreen_enter = 2131231130;
    public static final int exo_controls_fullscreen_exit = 2131231131;
    public static final int exo_controls_next = 2131231132;
    public static final int exo_controls_pause = 2131231133;
    public static final int exo_controls_play = 2131231134;
    public static final int exo_controls_previous = 2131231135;
    public static final int exo_controls_repeat_all = 2131231136;
    public static final int exo_controls_repeat_off = 2131231137;
    public static final int exo_controls_repeat_one = 2131231138;
    public static final int exo_controls_rewind = 2131231139;
    public static final int exo_controls_shuffle = 2131231140;
    public static final int exo_edit_mode_logo = 2131231141;
    public static final int exo_icon_fastforward = 2131231142;
    public static final int exo_icon_next = 2131231143;
    public static final int exo_icon_pause = 2131231144;
    public static final int exo_icon_play = 2131231145;
    public static final int exo_icon_previous = 2131231146;
    public static final int exo_icon_rewind = 2131231147;
    public static final int exo_icon_stop = 2131231148;
    public static final int exo_notification_fastforward = 2131231149;
    public static final int exo_notification_next = 2131231150;
    public static final int exo_notification_pause = 2131231151;
    public static final int exo_notification_play = 2131231152;
    public static final int exo_notification_previous = 2131231153;
    public static final int exo_notification_rewind = 2131231154;
    public static final int exo_notification_small_icon = 2131231155;
    public static final int exo_notification_stop = 2131231156;
    /**
     * The ic_ run has gaps, for example 2131231290 to 2131231294, while the ic_some_reading
     * entries from 2131231319 on are consecutive.
     */
    public static final int ic_backtotop = 2131231290;
    public static final int ic_clickread_return = 2131231294;
    public static final int ic_end = 2131231296;
    public static final int ic_error_net = 2131231298;
    public static final int ic_green_circle = 2131231299;
    public static final int ic_lock = 2131231304;
    public static final int ic_menu = 2131231305;
    public static final int ic_network_error = 2131231312;
    public static final int ic_pause_play_tracks = 2131231313;
    public static final int ic_pause_play_tracks_disable = 2131231314;
    public static final int ic_play_tracks = 2131231315;
    public static final int ic_popup_close = 2131231316;
    public static final int ic_red_circle = 2131231317;
    public static final int ic_some_reading_add_bookshelf = 2131231319;
    public static final int ic_some_reading_buy = 2131231320;
    public static final int ic_some_reading_catalog = 2131231321;
    public static final int ic_some_reading_player_round = 2131231322;
    public static final int ic_some_reading_player_round_loading = 2131231323;
    public static final int ic_some_reading_player_triangle = 2131231324;
    public static final int ic_some_reading_region = 2131231325;
    public static final int ic_some_reading_region_default = 2131231326;
    public static final int ic_some_reading_region_default_grey = 2131231327;
    public static final int ic_some_reading_region_grey = 2131231328;
    public static final int ic_some_reading_tape = 2131231329;
    public static final int ic_some_reading_tapetest = 2131231330;
    public static final int ic_some_reading_tapetest_original_play = 2131231331;
    public static final int ic_some_reading_tapetest_original_stop = 2131231332;
    public static final int ic_some_reading_tapetest_score_label_green = 2131231333;
    public static final int ic_some_reading_tapetest_score_label_red = 2131231334;
    public static final int ic_some_reading_tapetest_score_label_yellow = 2131231335;
    public static final int ic_some_reading_tapetest_tape_play_disable = 2131231336;
    public static final int ic_some_reading_tapetest_tape_play_green = 2131231337;
    public static final int ic_some_reading_tapetest_tape_play_red = 2131231338;
    public static final int ic_some_reading_tapetest_tape_play_yellow = 2131231339;
    public static final int ic_some_reading_tapetest_tape_stop_green = 2131231340;
    public static final int ic_some_reading_tapetest_tape_stop_red = 2131231341;
    public static final int ic_some_reading_tapetest_tape_stop_yelow = 2131231342;
    /**
     * The md_ entries run without gaps from 2131231369 to 2131231381.
     */
    public static final int md_btn_selected = 2131231369;
    public static final int md_btn_selected_dark = 2131231370;
    public static final int md_btn_selector = 2131231371;
    public static final int md_btn_selector_dark = 2131231372;
    public static final int md_btn_selector_ripple = 2131231373;
    public static final int md_btn_selector_ripple_dark = 2131231374;
    public static final int md_btn_shape = 2131231375;
    public static final int md_item_selected = 2131231376;
    public static final int md_item_selected_dark = 2131231377;
    public static final int md_nav_back = 2131231378;
    public static final int md_selector = 2131231379;
    public static final int md_selector_dark = 2131231380;
    public static final int md_transparent = 2131231381;
    /**
     * 2131231528 falls between these two and has no field here.
     */
    public static final int notification_action_background = 2131231527;
    public static final int notification_bg = 2131231529;
    public static final int notification_bg_low = 2131231530;
    public static final int notification_bg_low_normal = 2131231531;
    public static final int notification_bg_low_pressed = 2131231532;
    public static final int notification_bg_normal = 2131231533;
    public static final int notification_bg_normal_pressed = 2131231534;
    public static final int notification_icon_background = 2131231535;
    public static final int notification_template_icon_bg = 2131231536;
    public static final int notification_template_icon_low_bg = 2131231537;
    public static final int notification_tile_bg = 2131231538;
    public static final int notify_panel_notification_icon_bg = 2131231539;
    /**
     * Every value is distinct because the list strictly increases, so any of these constants can
     * be used together as case labels in one switch.
     */
    public static final int redbox_top_border_background = 2131232511;
    public static final int selector_blue_gradient_bg = 2131232587;
    public static final int selector_button_blue_stroke = 2131232588;
    public static final int selector_button_stroke_blue_solid = 2131232589;
    public static final int selector_click_area = 2131232590;
    public static final int selector_click_area_default = 2131232591;
    public static final int selector_listview_item = 2131232595;
    public static final int selector_play_tracks_play = 2131232601;
    public static final int shape_frame_gray = 2131232615;
    public static final int shape_frame_red = 2131232616;
    public static final int tooltip_frame_dark = 2131232682;
    public static final int tooltip_frame_light = 2131232683;
    /**
     * The largest value, 2131232728, is below Integer.MAX_VALUE (2147483647), so every constant
     * here is a positive int.
     */
    public static final int white_grey_btn = 2131232728;
}
