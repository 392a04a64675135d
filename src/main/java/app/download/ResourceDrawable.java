/*
 * Declares 1016 named int constants and nothing else: there are no methods and no instance fields,
 * and every member is public, static and final, so callers read each value as
 * ResourceDrawable.name without an instance. The names run in character order, with the
 * underscore-prefixed ones first because '_' sorts before every lowercase letter. The values rise
 * strictly down the list, from 2131230726 to 2131232733, so no two fields share a value. Each
 * field is a compile-time constant, so Java copies its literal into every class compiled against
 * it, and a changed value reaches those classes only when they are recompiled.
 */
package app.download;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every field is static. The
 * list keeps two orders at once, by name and by value. A field added in name order keeps the
 * values rising only if its value lies between its neighbours' values. For example, a name between
 * abc_btn_check_material (2131230768) and abc_btn_check_to_on_mtrl_000 (2131230770) could keep
 * that order only with 2131230769.
 */
public final class ResourceDrawable {
    /**
     * The two _50200_ fields and the _50200_rv_ pair hold 2131230726 through 2131230728. The
     * _feature_ group continues without a gap at 2131230729. All of them come before abc_ because
     * of the leading underscore.
     */
    public static final int _50200_rd_attachment_item_save_selector = 2131230726;
    public static final int _50200_rv_panle_save = 2131230727;
    public static final int _50200_rv_panle_save_pressed = 2131230728;
    /**
     * The _feature_annot_stamp_ fields fill 35 consecutive values, 2131230729 to 2131230763, with
     * no hole. The stems dynamicstamps, signherestamps and standardstamps each appear as a plain,
     * _pressed and _selector triple on three adjacent values. For dynamicstamps these are
     * 2131230729, 2131230730 and 2131230731. The moretools stem has only a plain and a _pressed
     * field, and selectrect has a single field.
     */
    public static final int _feature_annot_stamp_dynamicstamps = 2131230729;
    public static final int _feature_annot_stamp_dynamicstamps_pressed = 2131230730;
    public static final int _feature_annot_stamp_dynamicstamps_selector = 2131230731;
    public static final int _feature_annot_stamp_moretools = 2131230732;
    public static final int _feature_annot_stamp_moretools_pressed = 2131230733;
    public static final int _feature_annot_stamp_selectrect = 2131230734;
    public static final int _feature_annot_stamp_signherestamps = 2131230735;
    public static final int _feature_annot_stamp_signherestamps_pressed = 2131230736;
    public static final int _feature_annot_stamp_signherestamps_selector = 2131230737;
    public static final int _feature_annot_stamp_standardstamps = 2131230738;
    public static final int _feature_annot_stamp_standardstamps_pressed = 2131230739;
    public static final int _feature_annot_stamp_standardstamps_selector = 2131230740;
    /**
     * The style fields follow character order, not numeric order. style1 (2131230742) is followed
     * by style10 through style19, then style2 (2131230753), style20, style21 and style3. Adding an
     * index to style0 (2131230741) therefore lands on the wrong field for every index except 0 and
     * 1. For example, 2131230741 + 2 = 2131230743, which is style10, not style2, and + 21 gives
     * 2131230762, which is style9. A mapping from index to field has to list the fields one by
     * one.
     */
    public static final int _feature_annot_stamp_style0 = 2131230741;
    public static final int _feature_annot_stamp_style1 = 2131230742;
    public static final int _feature_annot_stamp_style10 = 2131230743;
    public static final int _feature_annot_stamp_style11 = 2131230744;
    public static final int _feature_annot_stamp_style12 = 2131230745;
    public static final int _feature_annot_stamp_style13 = 2131230746;
    public static final int _feature_annot_stamp_style14 = 2131230747;
    public static final int _feature_annot_stamp_style15 = 2131230748;
    public static final int _feature_annot_stamp_style16 = 2131230749;
    public static final int _feature_annot_stamp_style17 = 2131230750;
    public static final int _feature_annot_stamp_style18 = 2131230751;
    public static final int _feature_annot_stamp_style19 = 2131230752;
    public static final int _feature_annot_stamp_style2 = 2131230753;
    public static final int _feature_annot_stamp_style20 = 2131230754;
    public static final int _feature_annot_stamp_style21 = 2131230755;
    public static final int _feature_annot_stamp_style3 = 2131230756;
    public static final int _feature_annot_stamp_style4 = 2131230757;
    public static final int _feature_annot_stamp_style5 = 2131230758;
    public static final int _feature_annot_stamp_style6 = 2131230759;
    public static final int _feature_annot_stamp_style7 = 2131230760;
    public static final int _feature_annot_stamp_style8 = 2131230761;
    public static final int _feature_annot_stamp_style9 = 2131230762;
    /**
     * _feature_annot_stamp_white sorts after every styleN because 'w' follows 's', so it closes
     * the stamp run at 2131230763. The next field, at 2131230764, is the last underscore-prefixed
     * name, and abc_ begins one value later.
     */
    public static final int _feature_annot_stamp_white = 2131230763;
    public static final int _feature_mt_iv_stamp_selector = 2131230764;
    /**
     * The abc_ fields span 2131230765 to 2131230850: 86 values holding 83 fields. No field here
     * holds the three values 2131230769, 2131230775 and 2131230807. So code that walks this span
     * by adding one will meet values that match no name in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230765;
    public static final int abc_action_bar_item_background_material = 2131230766;
    public static final int abc_btn_borderless_material = 2131230767;
    /**
     * abc_btn_check_material is 2131230768, and the next field skips to 2131230770. A lookup of
     * 2131230769 in this class therefore finds no field.
     */
    public static final int abc_btn_check_material = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230770;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230771;
    public static final int abc_btn_colored_material = 2131230772;
    public static final int abc_btn_default_mtrl_shape = 2131230773;
    /**
     * The radio stem repeats the check stem's shape from four lines up: the _material field, then
     * one unused value, then _000 and _015 on adjacent values. For check these are 2131230768,
     * then 2131230770 and 2131230771. For radio they are 2131230774, then 2131230776 and
     * 2131230777.
     */
    public static final int abc_btn_radio_material = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230776;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230777;
    /**
     * The suffixes 00001 and 00012 compare as characters. Here that agrees with their numeric
     * order because both have five digits, so the lower suffix also has the lower value,
     * 2131230778 before 2131230779.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230778;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230779;
    public static final int abc_cab_background_internal_bg = 2131230780;
    public static final int abc_cab_background_top_material = 2131230781;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230782;
    public static final int abc_control_background_material = 2131230783;
    public static final int abc_dialog_material_background = 2131230784;
    public static final int abc_edit_text_material = 2131230785;
    /**
     * The abc_ic_ fields fill 19 consecutive values, 2131230786 to 2131230804. The star fields
     * come as two stems in three sizes, six fields on 2131230798 to 2131230803. The _16dp, _36dp
     * and _48dp suffixes all have two digits, so character order and numeric order agree for them.
     */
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
    /**
     * Each _holo_dark/_holo_light pair in the abc_ block sorts dark before light, so the pair
     * takes two adjacent values with dark the lower one. Here those are 2131230805 and 2131230806.
     * The same holds for the pressed, transition, disabled and plain selector pairs below.
     */
    public static final int abc_item_background_holo_dark = 2131230805;
    public static final int abc_item_background_holo_light = 2131230806;
    /**
     * abc_list_divider_mtrl_alpha resumes at 2131230808, after 2131230807 is skipped. From here
     * through abc_vector_test the values run unbroken: 43 fields on 2131230808 to 2131230850.
     */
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
    /**
     * The two scrubber _to_pressed_ fields carry three-digit suffixes 000 and 005, which compare
     * the same way as characters and as numbers. They sit on adjacent values 2131230825 and
     * 2131230826.
     */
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
    /**
     * The text_select_handle fields are three positions, each with a dark and a light variant: six
     * fields on 2131230839 to 2131230844. Left sorts before middle and middle before right, so
     * left_dark is lowest and right_light highest.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230839;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230841;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230842;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230843;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230844;
    /**
     * abc_textfield_ names sort after abc_text_select_handle_ and abc_text_cursor_ because, after
     * "text", '_' (0x5F) precedes 'f' (0x66). The textfield group therefore starts at 2131230845,
     * right after the last handle field.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_material = 2131230849;
    public static final int abc_vector_test = 2131230850;
    /**
     * am_popup_bg resumes at 2131230852 after 2131230851 is skipped. The annot_ fields then run
     * without any gap from 2131230854 to 2131230974: 121 fields on 121 values.
     */
    public static final int am_popup_bg = 2131230852;
    public static final int am_tv_bg_selector = 2131230853;
    /**
     * annot_audio and annot_video have no _normal field: each is a plain, _pressed, _selector and
     * _white set of four adjacent values. For audio these are 2131230854 to 2131230857, and for
     * video 2131230970 to 2131230973.
     */
    public static final int annot_audio = 2131230854;
    public static final int annot_audio_pressed = 2131230855;
    public static final int annot_audio_selector = 2131230856;
    public static final int annot_audio_white = 2131230857;
    public static final int annot_bar_bg = 2131230858;
    public static final int annot_bar_close = 2131230859;
    public static final int annot_bar_tag_left = 2131230860;
    public static final int annot_bar_tag_right = 2131230861;
    /**
     * Seven annot_ stems carry the full five-suffix set _normal, _pressed, _push, _selector and
     * _white: callout, circle, polygon, polygoncloud, square, textbox and typewriter. Those
     * suffixes sort in that order, so within each such stem the values rise in that order. For
     * callout that is 2131230862 to 2131230866.
     */
    public static final int annot_callout_normal = 2131230862;
    public static final int annot_callout_pressed = 2131230863;
    public static final int annot_callout_push = 2131230864;
    public static final int annot_callout_selector = 2131230865;
    public static final int annot_callout_white = 2131230866;
    public static final int annot_circle_normal = 2131230867;
    public static final int annot_circle_pressed = 2131230868;
    public static final int annot_circle_push = 2131230869;
    public static final int annot_circle_selector = 2131230870;
    public static final int annot_circle_white = 2131230871;
    public static final int annot_continue_create_background = 2131230872;
    public static final int annot_distance_selector = 2131230873;
    /**
     * fileattachment, highlight, image, polyline, sqg, sto and unl carry four suffixes, lacking
     * _push. Each takes four adjacent values. For fileattachment these are 2131230874 to
     * 2131230877. An offset that works inside a five-suffix stem, such as _white = _normal + 4,
     * gives _white = _normal + 3 for these stems.
     */
    public static final int annot_fileattachment_normal = 2131230874;
    public static final int annot_fileattachment_pressed = 2131230875;
    public static final int annot_fileattachment_selector = 2131230876;
    public static final int annot_fileattachment_white = 2131230877;
    public static final int annot_highlight_normal = 2131230878;
    public static final int annot_highlight_pressed = 2131230879;
    public static final int annot_highlight_selector = 2131230880;
    public static final int annot_highlight_white = 2131230881;
    public static final int annot_image_normal = 2131230882;
    public static final int annot_image_pressed = 2131230883;
    public static final int annot_image_selector = 2131230884;
    public static final int annot_image_white = 2131230885;
    public static final int annot_insert_selector = 2131230886;
    public static final int annot_pencil_selector = 2131230887;
    public static final int annot_polygon_normal = 2131230888;
    public static final int annot_polygon_pressed = 2131230889;
    public static final int annot_polygon_push = 2131230890;
    public static final int annot_polygon_selector = 2131230891;
    public static final int annot_polygon_white = 2131230892;
    public static final int annot_polygoncloud_normal = 2131230893;
    public static final int annot_polygoncloud_pressed = 2131230894;
    public static final int annot_polygoncloud_push = 2131230895;
    public static final int annot_polygoncloud_selector = 2131230896;
    public static final int annot_polygoncloud_white = 2131230897;
    public static final int annot_polyline_normal = 2131230898;
    public static final int annot_polyline_pressed = 2131230899;
    public static final int annot_polyline_selector = 2131230900;
    public static final int annot_polyline_white = 2131230901;
    /**
     * The propertycircleitem stem has only _normal, _pressed and _selector, on 2131230902 to
     * 2131230904.
     */
    public static final int annot_propertycircleitem_normal = 2131230902;
    public static final int annot_propertycircleitem_pressed = 2131230903;
    public static final int annot_propertycircleitem_selector = 2131230904;
    /**
     * annot_redo_ and annot_undo_ both use _enabled, _normal and _pressed on three adjacent
     * values: 2131230905 to 2131230907, and 2131230963 to 2131230965. They sit 58 apart because
     * every annot_ name from annot_replace_selector through annot_typewriter_white falls between
     * them in character order.
     */
    public static final int annot_redo_enabled = 2131230905;
    public static final int annot_redo_normal = 2131230906;
    public static final int annot_redo_pressed = 2131230907;
    public static final int annot_replace_selector = 2131230908;
    /**
     * The reply fields sort item_add_selector, item_minus_selector, then list_add and list_minus
     * with their _pressed partners, then the bare annot_reply_selector. So annot_reply_selector
     * (2131230915) holds the highest value of the reply fields, not the lowest.
     */
    public static final int annot_reply_item_add_selector = 2131230909;
    public static final int annot_reply_item_minus_selector = 2131230910;
    public static final int annot_reply_list_add = 2131230911;
    public static final int annot_reply_list_add_pressed = 2131230912;
    public static final int annot_reply_list_minus = 2131230913;
    public static final int annot_reply_list_minus_pressed = 2131230914;
    public static final int annot_reply_selector = 2131230915;
    public static final int annot_sqg_normal = 2131230916;
    public static final int annot_sqg_pressed = 2131230917;
    public static final int annot_sqg_selector = 2131230918;
    public static final int annot_sqg_white = 2131230919;
    public static final int annot_square_normal = 2131230920;
    public static final int annot_square_pressed = 2131230921;
    public static final int annot_square_push = 2131230922;
    public static final int annot_square_selector = 2131230923;
    public static final int annot_square_white = 2131230924;
    public static final int annot_sto_normal = 2131230925;
    public static final int annot_sto_pressed = 2131230926;
    public static final int annot_sto_selector = 2131230927;
    public static final int annot_sto_white = 2131230928;
    public static final int annot_textbox_normal = 2131230929;
    public static final int annot_textbox_pressed = 2131230930;
    public static final int annot_textbox_push = 2131230931;
    public static final int annot_textbox_selector = 2131230932;
    public static final int annot_textbox_white = 2131230933;
    /**
     * annot_toll_prompt_callout and the 23 annot_tool_prompt_ fields form one unbroken run,
     * 2131230934 to 2131230957. annot_toll sorts first because 'l' precedes 'o'. Code that steps
     * only through the tool_prompt names by value therefore starts at 2131230935 and ends at
     * 2131230957.
     */
    public static final int annot_toll_prompt_callout = 2131230934;
    public static final int annot_tool_prompt_arrow = 2131230935;
    public static final int annot_tool_prompt_audio = 2131230936;
    public static final int annot_tool_prompt_circle = 2131230937;
    public static final int annot_tool_prompt_eraser = 2131230938;
    public static final int annot_tool_prompt_fileattachment = 2131230939;
    public static final int annot_tool_prompt_highlight = 2131230940;
    public static final int annot_tool_prompt_image = 2131230941;
    public static final int annot_tool_prompt_insert = 2131230942;
    public static final int annot_tool_prompt_line = 2131230943;
    public static final int annot_tool_prompt_multi_select = 2131230944;
    public static final int annot_tool_prompt_pencil = 2131230945;
    public static final int annot_tool_prompt_polygon = 2131230946;
    public static final int annot_tool_prompt_polygoncloud = 2131230947;
    public static final int annot_tool_prompt_polyline = 2131230948;
    public static final int annot_tool_prompt_replace = 2131230949;
    public static final int annot_tool_prompt_square = 2131230950;
    public static final int annot_tool_prompt_squiggly = 2131230951;
    public static final int annot_tool_prompt_stamp = 2131230952;
    public static final int annot_tool_prompt_strikeout = 2131230953;
    public static final int annot_tool_prompt_text = 2131230954;
    public static final int annot_tool_prompt_typwriter = 2131230955;
    public static final int annot_tool_prompt_underline = 2131230956;
    public static final int annot_tool_prompt_video = 2131230957;
    /**
     * annot_typewriter_ sorts after every annot_tool_ name because 'y' follows 'o'. Its
     * five-suffix set therefore follows the prompt run directly, on 2131230958 to 2131230962.
     */
    public static final int annot_typewriter_normal = 2131230958;
    public static final int annot_typewriter_pressed = 2131230959;
    public static final int annot_typewriter_push = 2131230960;
    public static final int annot_typewriter_selector = 2131230961;
    public static final int annot_typewriter_white = 2131230962;
    public static final int annot_undo_enabled = 2131230963;
    public static final int annot_undo_normal = 2131230964;
    public static final int annot_undo_pressed = 2131230965;
    public static final int annot_unl_normal = 2131230966;
    public static final int annot_unl_pressed = 2131230967;
    public static final int annot_unl_selector = 2131230968;
    public static final int annot_unl_white = 2131230969;
    public static final int annot_video = 2131230970;
    public static final int annot_video_pressed = 2131230971;
    public static final int annot_video_selector = 2131230972;
    public static final int annot_video_white = 2131230973;
    /**
     * annot_white closes the annot_ block at 2131230974. It sorts after annot_video_white because
     * 'w' follows 'v', and 2131230975 after it has no field.
     */
    public static final int annot_white = 2131230974;
    /**
     * The audio_ fields begin at 2131230976. The five audio_player_ stems, pause, play, slow,
     * speed and stop, each take a plain, _pressed and _selector triple: 15 fields on 2131230977 to
     * 2131230991.
     */
    public static final int audio_play = 2131230976;
    public static final int audio_player_pause = 2131230977;
    public static final int audio_player_pause_pressed = 2131230978;
    public static final int audio_player_pause_selector = 2131230979;
    public static final int audio_player_play = 2131230980;
    public static final int audio_player_play_pressed = 2131230981;
    public static final int audio_player_play_selector = 2131230982;
    public static final int audio_player_slow = 2131230983;
    public static final int audio_player_slow_pressed = 2131230984;
    public static final int audio_player_slow_selector = 2131230985;
    public static final int audio_player_speed = 2131230986;
    public static final int audio_player_speed_pressed = 2131230987;
    public static final int audio_player_speed_selector = 2131230988;
    public static final int audio_player_stop = 2131230989;
    public static final int audio_player_stop_pressed = 2131230990;
    public static final int audio_player_stop_selector = 2131230991;
    public static final int audio_record_bg = 2131230992;
    public static final int audio_record_icon = 2131230993;
    public static final int audio_stop_icon = 2131230994;
    /**
     * avd_hide_password and avd_show_password hold 2131230995 and 2131230996, with background at
     * 2131230997 right after. bg_audio_seekbar and its _thumb field take 2131230998 and
     * 2131230999.
     */
    public static final int avd_hide_password = 2131230995;
    public static final int avd_show_password = 2131230996;
    public static final int background = 2131230997;
    public static final int bg_audio_seekbar = 2131230998;
    public static final int bg_audio_seekbar_thumb = 2131230999;
    /**
     * bg_text_translate is 2131231001, and no field here holds 2131231000.
     */
    public static final int bg_text_translate = 2131231001;
    public static final int black_popover_bg = 2131231002;
    public static final int black_popover_bg_leftbtn = 2131231003;
    public static final int black_popover_bg_rightbtn = 2131231004;
    public static final int black_shape_background = 2131231005;
    public static final int book_default_bg = 2131231006;
    /**
     * The bookmark_topbar_blue_add_ stem sorts _checked, _normal, _pressed, _selector on
     * 2131231007 to 2131231010. The _checked field is lowest here because 'c' precedes 'n'.
     */
    public static final int bookmark_topbar_blue_add_checked = 2131231007;
    public static final int bookmark_topbar_blue_add_normal = 2131231008;
    public static final int bookmark_topbar_blue_add_pressed = 2131231009;
    public static final int bookmark_topbar_blue_add_selector = 2131231010;
    /**
     * button_1 jumps to 2131231024. That leaves 13 values, 2131231011 to 2131231023, with no
     * field. button_2 follows at 2131231025, and 2131231026 is skipped before cancel_normal at
     * 2131231027.
     */
    public static final int button_1 = 2131231024;
    public static final int button_2 = 2131231025;
    public static final int cancel_normal = 2131231027;
    public static final int cancel_pressed = 2131231028;
    public static final int cancel_selector = 2131231029;
    /**
     * card_1 through card_3 and the fields after them run unbroken from 2131231030 to 2131231040,
     * eleven fields.
     */
    public static final int card_1 = 2131231030;
    public static final int card_2 = 2131231031;
    public static final int card_3 = 2131231032;
    public static final int cell = 2131231033;
    public static final int checkbox_selector = 2131231034;
    public static final int cicler = 2131231035;
    public static final int clickread_menu_more = 2131231036;
    public static final int cloud_back = 2131231037;
    public static final int cloud_back_normal = 2131231038;
    public static final int cloud_back_pressed = 2131231039;
    public static final int comfirm_selector = 2131231040;
    /**
     * compare_ fields start at 2131231060, leaving 19 unused values (2131231041 to 2131231059)
     * after comfirm_selector. comfirm sorts before compare because 'f' precedes 'p', and confirm
     * after both because 'n' follows 'm'. So those three names sit in three separate places in the
     * list.
     */
    public static final int compare_content_bg_circle_corner_white = 2131231060;
    public static final int compare_delete = 2131231061;
    public static final int compare_insert = 2131231062;
    public static final int compare_replace = 2131231063;
    public static final int compare_title_bg_circle_corner_gray = 2131231064;
    public static final int confirm_normal = 2131231065;
    public static final int confirm_pressed = 2131231066;
    public static final int confirm_selector = 2131231067;
    /**
     * The cpdf_homepage_back_ and _next_ stems each have five fields: blue, pad_selector,
     * phone_selector, pressed, white. back takes 2131231068 to 2131231072 and next takes
     * 2131231073 to 2131231077, so a next field is always its back counterpart plus 5.
     */
    public static final int cpdf_homepage_back_blue = 2131231068;
    public static final int cpdf_homepage_back_pad_selector = 2131231069;
    public static final int cpdf_homepage_back_phone_selector = 2131231070;
    public static final int cpdf_homepage_back_pressed = 2131231071;
    public static final int cpdf_homepage_back_white = 2131231072;
    public static final int cpdf_homepage_next_blue = 2131231073;
    public static final int cpdf_homepage_next_pad_selector = 2131231074;
    public static final int cpdf_homepage_next_phone_selector = 2131231075;
    public static final int cpdf_homepage_next_pressed = 2131231076;
    public static final int cpdf_homepage_next_white = 2131231077;
    public static final int cpdf_homepage_toolbar_show = 2131231078;
    /**
     * The three create_form_ selectors take 2131231079 to 2131231081. design_ fields resume at
     * 2131231089, so seven values, 2131231082 to 2131231088, have no field.
     */
    public static final int create_form_checkbox_selector = 2131231079;
    public static final int create_form_signature_selector = 2131231080;
    public static final int create_form_textfield_selector = 2131231081;
    public static final int design_bottom_navigation_item_background = 2131231089;
    public static final int design_fab_background = 2131231090;
    public static final int design_ic_visibility = 2131231091;
    public static final int design_ic_visibility_off = 2131231092;
    public static final int design_password_eye = 2131231093;
    public static final int design_snackbar_background = 2131231094;
    /**
     * In each dialog_ button triple the _background_selector field comes first, because 'b' sorts
     * before 'n' and 'p'. Elsewhere, as with audio_player_, _selector comes last. So the position
     * of a selector field within its group cannot be assumed: here it is 2131231095, below _normal
     * at 2131231096.
     */
    public static final int dialog_button_background_selector = 2131231095;
    public static final int dialog_button_normal = 2131231096;
    public static final int dialog_button_pressed = 2131231097;
    public static final int dialog_left_button_background_selector = 2131231098;
    public static final int dialog_left_button_normal = 2131231099;
    public static final int dialog_left_button_pressed = 2131231100;
    public static final int dialog_radian = 2131231101;
    public static final int dialog_right_button_background_selector = 2131231102;
    public static final int dialog_right_button_normal = 2131231103;
    public static final int dialog_right_button_pressed = 2131231104;
    /**
     * The dlg_ fields run from 2131231105 to 2131231112. They sort after dialog_ because 'l'
     * follows 'i' in the second letter.
     */
    public static final int dlg_back_blue = 2131231105;
    public static final int dlg_back_blue_selector = 2131231106;
    public static final int dlg_bt_bg_selector = 2131231107;
    public static final int dlg_title_bg_4circle_corner_white = 2131231108;
    public static final int dlg_title_bg_cc_bottom_yellow = 2131231109;
    public static final int dlg_title_bg_circle_corner_blue = 2131231110;
    public static final int dlg_title_bg_circle_corner_gray = 2131231111;
    public static final int dlg_title_bg_circle_corner_white = 2131231112;
    public static final int done = 2131231113;
    public static final int edittext_cursor_color_black = 2131231114;
    public static final int edittext_cursor_color_white = 2131231115;
    public static final int empty_drawable = 2131231116;
    /**
     * The evaluate_ fields are twelve names on 2131231117 to 2131231128. After them, 29 values,
     * 2131231129 to 2131231157, have no field before fb_checkbox_checked.
     */
    public static final int evaluate_bac = 2131231117;
    public static final int evaluate_card_0 = 2131231118;
    public static final int evaluate_card_1 = 2131231119;
    public static final int evaluate_card_2 = 2131231120;
    public static final int evaluate_list_1 = 2131231121;
    public static final int evaluate_list_2 = 2131231122;
    public static final int evaluate_ly = 2131231123;
    public static final int evaluate_my_0 = 2131231124;
    public static final int evaluate_my_1 = 2131231125;
    public static final int evaluate_my_2 = 2131231126;
    public static final int evaluate_ys_1 = 2131231127;
    public static final int evaluate_ys_2 = 2131231128;
    /**
     * The fb_ fields fill 27 consecutive values, 2131231158 to 2131231184. Thirteen of them share
     * the fb_file_ stem, on 2131231167 to 2131231179. fb_file_pdf_bg sits between fb_file_pdf and
     * fb_file_png because 'd' precedes 'n'.
     */
    public static final int fb_checkbox_checked = 2131231158;
    public static final int fb_checkbox_normal = 2131231159;
    public static final int fb_checkbox_selector = 2131231160;
    public static final int fb_compare_normal = 2131231161;
    public static final int fb_compare_pressed = 2131231162;
    public static final int fb_compare_selector = 2131231163;
    public static final int fb_delete_normal = 2131231164;
    public static final int fb_delete_pressed = 2131231165;
    public static final int fb_delete_selector = 2131231166;
    public static final int fb_file_dir = 2131231167;
    public static final int fb_file_doc = 2131231168;
    public static final int fb_file_jpg = 2131231169;
    public static final int fb_file_ofd = 2131231170;
    public static final int fb_file_other = 2131231171;
    public static final int fb_file_pdf = 2131231172;
    public static final int fb_file_pdf_bg = 2131231173;
    public static final int fb_file_png = 2131231174;
    public static final int fb_file_ppdf = 2131231175;
    public static final int fb_file_ppt = 2131231176;
    public static final int fb_file_txt = 2131231177;
    public static final int fb_file_xls = 2131231178;
    public static final int fb_file_xml = 2131231179;
    public static final int fb_item_func_layout_selector = 2131231180;
    public static final int fb_item_selector = 2131231181;
    public static final int fb_rename_normal = 2131231182;
    public static final int fb_rename_pressed = 2131231183;
    public static final int fb_rename_selector = 2131231184;
    /**
     * fm_filecount_bg resumes at 2131231258, after a hole of 73 values, 2131231185 to 2131231257.
     * It is the widest gap below the large break near now.
     */
    public static final int fm_filecount_bg = 2131231258;
    public static final int form_navigation_button_bg_selector = 2131231259;
    /**
     * formfiller_next and formfiller_pre each have a plain field followed by _normal and _pressed.
     * That gives six adjacent values, 2131231260 to 2131231265, so a plain field is always two
     * below its _pressed partner.
     */
    public static final int formfiller_next = 2131231260;
    public static final int formfiller_next_normal = 2131231261;
    public static final int formfiller_next_pressed = 2131231262;
    public static final int formfiller_pre = 2131231263;
    public static final int formfiller_pre_normal = 2131231264;
    public static final int formfiller_pre_pressed = 2131231265;
    /**
     * free_dialog_bg is 2131231267, after 2131231266 is skipped. The two fx_ fields follow at
     * 2131231268 and 2131231269, then 2131231270 and 2131231271 are skipped before hm_.
     */
    public static final int free_dialog_bg = 2131231267;
    public static final int fx_dialog_title_radian = 2131231268;
    public static final int fx_item_detail = 2131231269;
    /**
     * The hm_ fields are 14 names on 2131231272 to 2131231285 without a gap. homepage_back_white
     * continues at 2131231286.
     */
    public static final int hm_comparison_overlay = 2131231272;
    public static final int hm_comparison_selected_background = 2131231273;
    public static final int hm_comparison_side_by_side = 2131231274;
    public static final int hm_comparison_unselected_background = 2131231275;
    public static final int hm_edit_normal = 2131231276;
    public static final int hm_edit_pressed = 2131231277;
    public static final int hm_edit_selector = 2131231278;
    public static final int hm_search_bg = 2131231279;
    public static final int hm_search_small = 2131231280;
    public static final int hm_select_normal = 2131231281;
    public static final int hm_sign_normal = 2131231282;
    public static final int hm_sign_pressed = 2131231283;
    public static final int hm_sign_selector = 2131231284;
    public static final int hm_signin = 2131231285;
    public static final int homepage_back_white = 2131231286;
    /**
     * The ic_ fields are spread thin. Between ic_arrow_back_white (2131231289) and ico_back
     * (2131231344) only four other fields exist here, leaving holes of 2, 4, 3, 16 and 25 unused
     * values between consecutive fields.
     */
    public static final int ic_arrow_back_white = 2131231289;
    public static final int ic_chevron_left_black_24dp = 2131231292;
    public static final int ic_error = 2131231297;
    public static final int ic_info_outline_white_24dp = 2131231301;
    public static final int ic_section_header = 2131231318;
    public static final int ico_back = 2131231344;
    /**
     * The icon_annot_distance_ stem has five fields on 2131231345 to 2131231349. The
     * icon_thumnail_toolbar_ stems copy, delete, extract and rotate follow in _able/_disable
     * pairs. _able sorts first, so each _disable value is its _able value plus one.
     */
    public static final int icon_annot_distance_normal = 2131231345;
    public static final int icon_annot_distance_panel_item = 2131231346;
    public static final int icon_annot_distance_pressed = 2131231347;
    public static final int icon_annot_distance_tips = 2131231348;
    public static final int icon_annot_distance_white = 2131231349;
    public static final int icon_thumnail_toolbar_copy_able = 2131231350;
    public static final int icon_thumnail_toolbar_copy_disable = 2131231351;
    public static final int icon_thumnail_toolbar_delete_able = 2131231352;
    public static final int icon_thumnail_toolbar_delete_disable = 2131231353;
    public static final int icon_thumnail_toolbar_extract_able = 2131231354;
    public static final int icon_thumnail_toolbar_extract_disable = 2131231355;
    public static final int icon_thumnail_toolbar_rotate_able = 2131231356;
    public static final int icon_thumnail_toolbar_rotate_disable = 2131231357;
    /**
     * The fields from isb_indicator_rounded_corners to menu_knowledge are sparse. 2131231361 and
     * 2131231362 are followed by 2131231364, 2131231366, 2131231367 and 2131231368, then a jump of
     * 14 to 2131231382.
     */
    public static final int isb_indicator_rounded_corners = 2131231361;
    public static final int isb_indicator_square_corners = 2131231362;
    public static final int iv_setting_more = 2131231364;
    public static final int list_decoration_res = 2131231366;
    public static final int lock = 2131231367;
    public static final int long_point = 2131231368;
    public static final int menu_knowledge = 2131231382;
    public static final int micro_phone_empty = 2131231383;
    public static final int micro_phone_fill = 2131231384;
    /**
     * The ml_ fields fill 82 consecutive values, 2131231385 to 2131231466. Together with more and
     * all mt_ fields, the run continues unbroken to 2131231505: 121 fields on 121 values.
     */
    public static final int ml_daynight_day = 2131231385;
    public static final int ml_daynight_day_selector = 2131231386;
    public static final int ml_daynight_night = 2131231387;
    public static final int ml_daynight_night_selector = 2131231388;
    public static final int ml_daynight_pressed = 2131231389;
    /**
     * Within ml_iv_conpage_pad the order is plain, _checked, _checked_selector, _pressed,
     * _selector, on 2131231390 to 2131231394. Longer names that share a prefix sort after it, so
     * the _checked_ pair comes before _pressed.
     */
    public static final int ml_iv_conpage_pad = 2131231390;
    public static final int ml_iv_conpage_pad_checked = 2131231391;
    public static final int ml_iv_conpage_pad_checked_selector = 2131231392;
    public static final int ml_iv_conpage_pad_pressed = 2131231393;
    public static final int ml_iv_conpage_pad_selector = 2131231394;
    /**
     * ml_iv_cover_checked_selector sorts before every ml_iv_coverpage_ field because '_' precedes
     * 'p'. It therefore holds 2131231395, one below the coverpage group that runs 2131231396 to
     * 2131231400.
     */
    public static final int ml_iv_cover_checked_selector = 2131231395;
    public static final int ml_iv_coverpage_check = 2131231396;
    public static final int ml_iv_coverpage_normal = 2131231397;
    public static final int ml_iv_coverpage_pressed = 2131231398;
    public static final int ml_iv_coverpage_selected = 2131231399;
    public static final int ml_iv_coverpage_selector = 2131231400;
    public static final int ml_iv_crop = 2131231401;
    public static final int ml_iv_crop_pressed = 2131231402;
    public static final int ml_iv_crop_selected = 2131231403;
    public static final int ml_iv_crop_selector = 2131231404;
    public static final int ml_iv_facingmode_check = 2131231405;
    public static final int ml_iv_facingmode_normal = 2131231406;
    public static final int ml_iv_facingmode_pressed = 2131231407;
    public static final int ml_iv_facingmode_selected = 2131231408;
    public static final int ml_iv_facingmode_selector = 2131231409;
    /**
     * ml_iv_facming_checked_selector sorts after the whole facingmode group because "facm" follows
     * "faci". It holds 2131231410, right after facingmode_selector at 2131231409.
     */
    public static final int ml_iv_facming_checked_selector = 2131231410;
    public static final int ml_iv_fitpage = 2131231411;
    public static final int ml_iv_fitpage_checked_selector = 2131231412;
    public static final int ml_iv_fitpage_pressed = 2131231413;
    public static final int ml_iv_fitpage_selected = 2131231414;
    public static final int ml_iv_fitpage_selector = 2131231415;
    public static final int ml_iv_fitwidth = 2131231416;
    public static final int ml_iv_fitwidth_checked_selector = 2131231417;
    public static final int ml_iv_fitwidth_pressed = 2131231418;
    public static final int ml_iv_fitwidth_selected = 2131231419;
    public static final int ml_iv_fitwidth_selector = 2131231420;
    public static final int ml_iv_lockscreen = 2131231421;
    public static final int ml_iv_lockscreen_pressed = 2131231422;
    public static final int ml_iv_lockscreen_selected = 2131231423;
    public static final int ml_iv_lockscreen_selector = 2131231424;
    public static final int ml_iv_panzoom = 2131231425;
    public static final int ml_iv_panzoom_pressed = 2131231426;
    public static final int ml_iv_panzoom_selected = 2131231427;
    public static final int ml_iv_panzoom_selector = 2131231428;
    public static final int ml_iv_reflow = 2131231429;
    public static final int ml_iv_reflow_pressed = 2131231430;
    public static final int ml_iv_reflow_selected = 2131231431;
    public static final int ml_iv_reflow_selector = 2131231432;
    public static final int ml_iv_rotateview = 2131231433;
    public static final int ml_iv_rotateview_pressed = 2131231434;
    public static final int ml_iv_rotateview_selected = 2131231435;
    public static final int ml_iv_rotateview_selector = 2131231436;
    /**
     * The nine ml_iv_singlepage_ fields are not grouped by suffix. The five _pad fields
     * (2131231438 to 2131231442) sit between _normal (2131231437) and _pressed (2131231443),
     * because "pad" sorts before "pressed".
     */
    public static final int ml_iv_singlepage_normal = 2131231437;
    public static final int ml_iv_singlepage_pad = 2131231438;
    public static final int ml_iv_singlepage_pad_checked = 2131231439;
    public static final int ml_iv_singlepage_pad_checked_selector = 2131231440;
    public static final int ml_iv_singlepage_pad_pressed = 2131231441;
    public static final int ml_iv_singlepage_pad_selector = 2131231442;
    public static final int ml_iv_singlepage_pressed = 2131231443;
    public static final int ml_iv_singlepage_selected = 2131231444;
    public static final int ml_iv_singlepage_selector = 2131231445;
    /**
     * ml_iv_thumbnail follows the same layout as singlepage: the plain field at 2131231446, the
     * three _pad fields on 2131231447 to 2131231449, then _pressed, _selected and _selector up to
     * 2131231452.
     */
    public static final int ml_iv_thumbnail = 2131231446;
    public static final int ml_iv_thumbnail_pad = 2131231447;
    public static final int ml_iv_thumbnail_pad_pressed = 2131231448;
    public static final int ml_iv_thumbnail_pad_selector = 2131231449;
    public static final int ml_iv_thumbnail_pressed = 2131231450;
    public static final int ml_iv_thumbnail_selected = 2131231451;
    public static final int ml_iv_thumbnail_selector = 2131231452;
    public static final int ml_iv_width_pressed = 2131231453;
    public static final int ml_light_big = 2131231454;
    public static final int ml_light_big_pressed = 2131231455;
    public static final int ml_light_small = 2131231456;
    public static final int ml_light_small_pressed = 2131231457;
    public static final int ml_seekbar_bg = 2131231458;
    public static final int ml_seekbar_bt = 2131231459;
    public static final int ml_seekbar_bt_pressed = 2131231460;
    public static final int ml_seekbar_thumb_bt_selector = 2131231461;
    public static final int ml_seekbar_unenable_bg = 2131231462;
    /**
     * The last ml_ fields run _switch_, _top_tv_bg, _top_tv_bg_checked, then
     * ml_tv_top_bg_selector. That puts the top_tv and tv_top names on 2131231464 to 2131231466,
     * with the checked field between the two.
     */
    public static final int ml_switch_continuous_selector = 2131231463;
    public static final int ml_top_tv_bg = 2131231464;
    public static final int ml_top_tv_bg_checked = 2131231465;
    public static final int ml_tv_top_bg_selector = 2131231466;
    public static final int more = 2131231467;
    /**
     * mt_eraser has _normal, _pressed and _white on 2131231468 to 2131231470, with no _selector
     * field. The mt_iv_ stems that follow vary between three and four suffixes, so offsets between
     * suffixes differ from stem to stem.
     */
    public static final int mt_eraser_normal = 2131231468;
    public static final int mt_eraser_pressed = 2131231469;
    public static final int mt_eraser_white = 2131231470;
    public static final int mt_iv_arrow = 2131231471;
    public static final int mt_iv_arrow_pressed = 2131231472;
    public static final int mt_iv_arrow_selector = 2131231473;
    public static final int mt_iv_arrow_white = 2131231474;
    /**
     * The mt_iv_form_ fields take seven adjacent values, 2131231475 to 2131231481. Each name has
     * its own distinct value, whatever its spelling.
     */
    public static final int mt_iv_form_checkbox = 2131231475;
    public static final int mt_iv_form_checkbox_pressed = 2131231476;
    public static final int mt_iv_form_chekbox = 2131231477;
    public static final int mt_iv_form_signature = 2131231478;
    public static final int mt_iv_form_signature_pressed = 2131231479;
    public static final int mt_iv_form_textfield = 2131231480;
    public static final int mt_iv_form_textfield_pressed = 2131231481;
    public static final int mt_iv_insert = 2131231482;
    public static final int mt_iv_insert_pressed = 2131231483;
    public static final int mt_iv_insert_white = 2131231484;
    public static final int mt_iv_line = 2131231485;
    public static final int mt_iv_line_pressed = 2131231486;
    public static final int mt_iv_line_selector = 2131231487;
    public static final int mt_iv_line_white = 2131231488;
    public static final int mt_iv_mulitannots_selector = 2131231489;
    public static final int mt_iv_multi_select = 2131231490;
    public static final int mt_iv_multi_select_pressed = 2131231491;
    public static final int mt_iv_note = 2131231492;
    public static final int mt_iv_note_pressed = 2131231493;
    public static final int mt_iv_note_selector = 2131231494;
    public static final int mt_iv_note_white = 2131231495;
    public static final int mt_iv_pencil = 2131231496;
    public static final int mt_iv_pencil_pressed = 2131231497;
    public static final int mt_iv_pencil_selector = 2131231498;
    public static final int mt_iv_pencil_white = 2131231499;
    public static final int mt_iv_replace = 2131231500;
    public static final int mt_iv_replace_pressed = 2131231501;
    public static final int mt_iv_replace_white = 2131231502;
    public static final int mt_more = 2131231503;
    public static final int mt_more_pressed = 2131231504;
    public static final int mt_more_selector = 2131231505;
    /**
     * navigation_empty_icon resumes at 2131231514 after eight unused values, 2131231506 to
     * 2131231513. new_pause_video, new_play_video and next follow on the next three values.
     */
    public static final int navigation_empty_icon = 2131231514;
    public static final int new_pause_video = 2131231515;
    public static final int new_play_video = 2131231516;
    public static final int next = 2131231517;
    /**
     * notification_action_background is 2131231527, after nine unused values. notification_bg is
     * 2131231529, after 2131231528 is skipped. From there the notification_ and notify_ fields and
     * now run unbroken to 2131231540.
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
    public static final int now = 2131231540;
    /**
     * pan_zoom_border at 2131232274 opens the upper block of this list. No field holds any value
     * from 2131231541 to 2131232273: 733 values in all, the widest hole here. A check such as
     * value >= first && value <= last accepts those unused numbers as well.
     */
    public static final int pan_zoom_border = 2131232274;
    public static final int panel_annot_reply_normal = 2131232275;
    public static final int panel_annot_reply_pressed = 2131232276;
    public static final int panel_bkot_item_bg = 2131232277;
    public static final int panel_outline_back = 2131232278;
    public static final int panel_outline_back_pressed = 2131232279;
    public static final int panel_outline_back_selector = 2131232280;
    public static final int panel_outline_item_bg = 2131232281;
    public static final int panel_outline_next = 2131232282;
    public static final int panel_outline_next_pressed = 2131232283;
    /**
     * The panel_readingmark_topbar_add_ stem sorts plain, _checked, _pressed on 2131232284 to
     * 2131232286. Here _checked is the middle value, not the last as in bookmark_topbar_blue_add_.
     */
    public static final int panel_readingmark_topbar_add = 2131232284;
    public static final int panel_readingmark_topbar_add_checked = 2131232285;
    public static final int panel_readingmark_topbar_add_pressed = 2131232286;
    public static final int panel_tab_signature = 2131232287;
    public static final int panel_tab_signature_pressed = 2131232288;
    /**
     * panel_tabimg_ fields sort before panel_tabing_ ones because 'm' precedes 'n'. So all tabimg
     * plain/_checked fields take 2131232289 to 2131232298 before the three tabing selectors at
     * 2131232299 to 2131232301.
     */
    public static final int panel_tabimg_annotation = 2131232289;
    public static final int panel_tabimg_annotation_checked = 2131232290;
    public static final int panel_tabimg_attachment = 2131232291;
    public static final int panel_tabimg_attachment_checked = 2131232292;
    public static final int panel_tabimg_attachment_seletor = 2131232293;
    public static final int panel_tabimg_outline = 2131232294;
    public static final int panel_tabimg_outline_checked = 2131232295;
    public static final int panel_tabimg_outline_selector = 2131232296;
    public static final int panel_tabimg_readingmark = 2131232297;
    public static final int panel_tabimg_readingmark_checked = 2131232298;
    public static final int panel_tabing_annotation_selector = 2131232299;
    public static final int panel_tabing_readingmark_selector = 2131232300;
    public static final int panel_tabing_signature_selector = 2131232301;
    public static final int panel_topbar_close = 2131232302;
    public static final int panel_topbar_close_pressed = 2131232303;
    public static final int panel_topbar_close_selector = 2131232304;
    public static final int panel_topbar_more = 2131232305;
    public static final int panel_topbar_more_pressed = 2131232306;
    public static final int panel_topbar_more_selector = 2131232307;
    /**
     * pathctl_back and pathctl_dest each have a plain field then _normal and _pressed. That gives
     * six adjacent values, 2131232308 to 2131232313, before one unused value, 2131232314.
     */
    public static final int pathctl_back = 2131232308;
    public static final int pathctl_back_normal = 2131232309;
    public static final int pathctl_back_pressed = 2131232310;
    public static final int pathctl_dest = 2131232311;
    public static final int pathctl_dest_normal = 2131232312;
    public static final int pathctl_dest_pressed = 2131232313;
    /**
     * The pb_ fields fill 45 consecutive values, 2131232315 to 2131232359, with no hole.
     */
    public static final int pb_arrow_bottom = 2131232315;
    public static final int pb_arrow_left = 2131232316;
    public static final int pb_arrow_right = 2131232317;
    public static final int pb_arrow_top = 2131232318;
    /**
     * The border styles numbered 1 to 5 take 2131232319 to 2131232323. pb_border_style_checked
     * comes after them at 2131232324 because the digits precede '_'.
     */
    public static final int pb_border_style1 = 2131232319;
    public static final int pb_border_style2 = 2131232320;
    public static final int pb_border_style3 = 2131232321;
    public static final int pb_border_style4 = 2131232322;
    public static final int pb_border_style5 = 2131232323;
    public static final int pb_border_style_checked = 2131232324;
    public static final int pb_color_bg = 2131232325;
    public static final int pb_color_bg_border = 2131232326;
    public static final int pb_colorpicker_point_selected = 2131232327;
    public static final int pb_fat_type_graph = 2131232328;
    public static final int pb_fat_type_paperclip = 2131232329;
    public static final int pb_fat_type_pushpin = 2131232330;
    public static final int pb_fat_type_tag = 2131232331;
    public static final int pb_fontstyle_back = 2131232332;
    public static final int pb_fontstyle_back_pressed = 2131232333;
    public static final int pb_fontstyle_back_selector = 2131232334;
    public static final int pb_fontstyle_tv_border = 2131232335;
    public static final int pb_ll_colors_dot = 2131232336;
    public static final int pb_ll_colors_dot_selected = 2131232337;
    public static final int pb_note_type_comment = 2131232338;
    public static final int pb_note_type_help = 2131232339;
    public static final int pb_note_type_insert = 2131232340;
    public static final int pb_note_type_key = 2131232341;
    public static final int pb_note_type_new_paragraph = 2131232342;
    public static final int pb_note_type_note = 2131232343;
    public static final int pb_note_type_paragraph = 2131232344;
    /**
     * pb_opacity100 sorts before pb_opacity25 because '1' precedes '2'. So the four opacity pairs
     * go 100, 25, 50, 75 in value order, on 2131232345 to 2131232352. Each _pressed field is its
     * plain field plus one.
     */
    public static final int pb_opacity100 = 2131232345;
    public static final int pb_opacity100_pressed = 2131232346;
    public static final int pb_opacity25 = 2131232347;
    public static final int pb_opacity25_pressed = 2131232348;
    public static final int pb_opacity50 = 2131232349;
    public static final int pb_opacity50_pressed = 2131232350;
    public static final int pb_opacity75 = 2131232351;
    public static final int pb_opacity75_pressed = 2131232352;
    public static final int pb_popup_bg = 2131232353;
    public static final int pb_popup_bg_shadow = 2131232354;
    public static final int pb_rotation_normal = 2131232355;
    public static final int pb_rotation_pressed = 2131232356;
    public static final int pb_rotation_selector = 2131232357;
    public static final int pb_selected = 2131232358;
    public static final int pb_tabs_bg = 2131232359;
    /**
     * Before rd_ the values skip three times: 2131232360, 2131232364 and 2131232366 have no field.
     * player_seekbar_ therefore starts at 2131232361 and progress_dialog_bg_circle_corner_white
     * sits alone at 2131232365.
     */
    public static final int player_seekbar_bg = 2131232361;
    public static final int player_seekbar_thumb = 2131232362;
    public static final int popup_dialog_shadow = 2131232363;
    public static final int progress_dialog_bg_circle_corner_white = 2131232365;
    /**
     * From here the rd_ and read_ fields and record_shape form one unbroken run of 144 fields,
     * 2131232367 to 2131232510. The false selector holds 2131232367, one below the true selector.
     */
    public static final int rd_annot_create_continuously_false_selector = 2131232367;
    public static final int rd_annot_create_continuously_true_selector = 2131232368;
    public static final int rd_annot_create_ok_normal = 2131232369;
    public static final int rd_annot_create_ok_pressed = 2131232370;
    public static final int rd_annot_create_ok_selector = 2131232371;
    /**
     * The rd_annot_item_ stems comment, delete, flatten, redaction and reply each take a plain,
     * _pressed and _selector triple. That makes 15 fields on 2131232372 to 2131232386, so a stem's
     * _selector is always its plain field plus two.
     */
    public static final int rd_annot_item_comment = 2131232372;
    public static final int rd_annot_item_comment_pressed = 2131232373;
    public static final int rd_annot_item_comment_selector = 2131232374;
    public static final int rd_annot_item_delete = 2131232375;
    public static final int rd_annot_item_delete_pressed = 2131232376;
    public static final int rd_annot_item_delete_selector = 2131232377;
    public static final int rd_annot_item_flatten = 2131232378;
    public static final int rd_annot_item_flatten_pressed = 2131232379;
    public static final int rd_annot_item_flatten_selector = 2131232380;
    public static final int rd_annot_item_redaction = 2131232381;
    public static final int rd_annot_item_redaction_pressed = 2131232382;
    public static final int rd_annot_item_redaction_selector = 2131232383;
    public static final int rd_annot_item_reply = 2131232384;
    public static final int rd_annot_item_reply_pressed = 2131232385;
    public static final int rd_annot_item_reply_selector = 2131232386;
    public static final int rd_back_background = 2131232387;
    public static final int rd_bar_edit_normal = 2131232388;
    public static final int rd_bar_edit_pressed = 2131232389;
    public static final int rd_bar_edit_selector = 2131232390;
    public static final int rd_bar_more_selector = 2131232391;
    public static final int rd_bar_panel_normal = 2131232392;
    public static final int rd_bar_panel_pressed = 2131232393;
    public static final int rd_bar_panel_selector = 2131232394;
    public static final int rd_bar_setting_normal = 2131232395;
    public static final int rd_bar_setting_pressed = 2131232396;
    public static final int rd_bar_setting_selector = 2131232397;
    public static final int rd_circle_checked = 2131232398;
    public static final int rd_circle_normal = 2131232399;
    public static final int rd_create_annot_continuous_false_normal = 2131232400;
    public static final int rd_create_annot_continuous_false_pressed = 2131232401;
    public static final int rd_create_annot_continuous_true_normal = 2131232402;
    public static final int rd_create_annot_continuous_true_pressed = 2131232403;
    /**
     * The five rd_createpdf_bk_ fields take 2131232404 to 2131232408. The remaining rd_createpdf_
     * fields follow on 2131232409 to 2131232417.
     */
    public static final int rd_createpdf_bk_blank = 2131232404;
    public static final int rd_createpdf_bk_graph = 2131232405;
    public static final int rd_createpdf_bk_grid = 2131232406;
    public static final int rd_createpdf_bk_lined = 2131232407;
    public static final int rd_createpdf_bk_music = 2131232408;
    public static final int rd_createpdf_blue_border = 2131232409;
    public static final int rd_createpdf_current_color = 2131232410;
    public static final int rd_createpdf_current_color_bg = 2131232411;
    public static final int rd_createpdf_dark_grey_color_selector = 2131232412;
    public static final int rd_createpdf_original_color = 2131232413;
    public static final int rd_createpdf_original_color_bg = 2131232414;
    public static final int rd_createpdf_page_color_bg = 2131232415;
    public static final int rd_createpdf_pager_color_selector = 2131232416;
    public static final int rd_createpdf_while_color_selector = 2131232417;
    public static final int rd_currentpage_background = 2131232418;
    public static final int rd_goto_page_open_edit_bg_blue = 2131232419;
    public static final int rd_gotopage_background = 2131232420;
    /**
     * The rd_jumppage_next_ and _previous_ stems use the suffixes _normal, _press and _selecter,
     * named exactly as written. They take 2131232421 to 2131232426 in that order.
     */
    public static final int rd_jumppage_next_normal = 2131232421;
    public static final int rd_jumppage_next_press = 2131232422;
    public static final int rd_jumppage_next_selecter = 2131232423;
    public static final int rd_jumppage_previous_normal = 2131232424;
    public static final int rd_jumppage_previous_press = 2131232425;
    public static final int rd_jumppage_previous_selecter = 2131232426;
    public static final int rd_menu_item_selector = 2131232427;
    public static final int rd_panzoom_zoomin = 2131232428;
    public static final int rd_panzoom_zoomin_pressed = 2131232429;
    public static final int rd_panzoom_zoomout = 2131232430;
    public static final int rd_panzoom_zoomout_pressed = 2131232431;
    public static final int rd_phone_reflow_picture_normal = 2131232432;
    public static final int rd_phone_reflow_picture_pressed = 2131232433;
    public static final int rd_readingmark_add_selector = 2131232434;
    public static final int rd_readingmark_item_et_border = 2131232435;
    public static final int rd_reflow_back = 2131232436;
    public static final int rd_reflow_back_pressed = 2131232437;
    public static final int rd_reflow_back_selector = 2131232438;
    public static final int rd_reflow_left = 2131232439;
    public static final int rd_reflow_left_pressed = 2131232440;
    /**
     * rd_reflow_list, _pressed and _selecter take 2131232441 to 2131232443. The next and previous
     * selecters are split apart: next sits at 2131232444 and previous at 2131232449, with the
     * picture fields sorting between them.
     */
    public static final int rd_reflow_list = 2131232441;
    public static final int rd_reflow_list_pressed = 2131232442;
    public static final int rd_reflow_list_selecter = 2131232443;
    public static final int rd_reflow_next_selecter = 2131232444;
    public static final int rd_reflow_no_picture_selector = 2131232445;
    public static final int rd_reflow_notpicture_pressed = 2131232446;
    public static final int rd_reflow_notpicturn = 2131232447;
    public static final int rd_reflow_picture_selector = 2131232448;
    public static final int rd_reflow_previous_selecter = 2131232449;
    public static final int rd_reflow_right = 2131232450;
    public static final int rd_reflow_right_pressed = 2131232451;
    public static final int rd_reflow_zoomin = 2131232452;
    public static final int rd_reflow_zoomin_pressed = 2131232453;
    public static final int rd_reflow_zoomin_selecter = 2131232454;
    public static final int rd_reflow_zoomout = 2131232455;
    public static final int rd_reflow_zoomout_pressed = 2131232456;
    public static final int rd_reflow_zoomout_selecter = 2131232457;
    public static final int rd_save_item_selector = 2131232458;
    public static final int rd_search = 2131232459;
    public static final int rd_search_clear_small = 2131232460;
    public static final int rd_search_clear_small_pressed = 2131232461;
    public static final int rd_search_clear_small_selector = 2131232462;
    public static final int rd_search_pressed = 2131232463;
    public static final int rd_search_selector = 2131232464;
    public static final int rd_search_shadow_bg90 = 2131232465;
    public static final int rd_sg_back_normal = 2131232466;
    public static final int rd_sg_back_pressed = 2131232467;
    public static final int rd_sg_back_selector = 2131232468;
    public static final int rd_sg_clear_selector = 2131232469;
    public static final int rd_sg_eraser_normal = 2131232470;
    public static final int rd_sg_eraser_pressed = 2131232471;
    public static final int rd_sg_save_selector = 2131232472;
    public static final int rd_sign_circle_normal = 2131232473;
    public static final int rd_sign_circle_pressed = 2131232474;
    public static final int rd_sign_circle_selector = 2131232475;
    public static final int rd_signature_item_sign_selector = 2131232476;
    public static final int rd_signature_item_verify_selector = 2131232477;
    public static final int rd_signature_item_view_selector = 2131232478;
    public static final int read_go_on = 2131232479;
    public static final int read_menu_back = 2131232480;
    public static final int read_menu_knowledge = 2131232481;
    public static final int read_menu_play = 2131232482;
    public static final int read_menu_repeat = 2131232483;
    /**
     * The read_meun_catalog_ fields sort n, n1, p, p1, because a name sorts before any longer name
     * that starts with it. This puts them on 2131232484 to 2131232487.
     */
    public static final int read_meun_catalog_n = 2131232484;
    public static final int read_meun_catalog_n1 = 2131232485;
    public static final int read_meun_catalog_p = 2131232486;
    public static final int read_meun_catalog_p1 = 2131232487;
    public static final int read_meun_play_n = 2131232488;
    public static final int read_meun_play_p = 2131232489;
    public static final int read_meun_repeat_n = 2131232490;
    public static final int read_meun_repeat_p = 2131232491;
    /**
     * read_meun_setting1 and setting2 come before setting_n and setting_p, because digits precede
     * '_'. The four take 2131232492 to 2131232495.
     */
    public static final int read_meun_setting1 = 2131232492;
    public static final int read_meun_setting2 = 2131232493;
    public static final int read_meun_setting_n = 2131232494;
    public static final int read_meun_setting_p = 2131232495;
    public static final int read_meun_test = 2131232496;
    public static final int read_meun_test_n = 2131232497;
    public static final int read_meun_test_p = 2131232498;
    public static final int read_play_out = 2131232499;
    public static final int read_play_pause = 2131232500;
    public static final int read_play_start = 2131232501;
    public static final int read_play_stop = 2131232502;
    /**
     * read_practice, _dc and _sz precede read_practiced_c because '_' precedes 'd'. The four hold
     * 2131232503 to 2131232506.
     */
    public static final int read_practice = 2131232503;
    public static final int read_practice_dc = 2131232504;
    public static final int read_practice_sz = 2131232505;
    public static final int read_practiced_c = 2131232506;
    public static final int read_repeat_start = 2131232507;
    public static final int record = 2131232508;
    public static final int record_clip = 2131232509;
    public static final int record_shape = 2131232510;
    /**
     * renjiao_progress is 2131232512 and right is 2131232514, with 2131232511 and 2131232513
     * unused. From rjclickread_menu_back at 2131232515 the values run unbroken through
     * seekbar_thumb_pressed at 2131232586.
     */
    public static final int renjiao_progress = 2131232512;
    public static final int right = 2131232514;
    public static final int rjclickread_menu_back = 2131232515;
    public static final int rjclickread_menu_catalog = 2131232516;
    public static final int rjclickread_menu_no_show_read_area = 2131232517;
    public static final int rjclickread_menu_single_repeat_off = 2131232518;
    public static final int rv_annot_item_save_normal = 2131232519;
    public static final int rv_annot_item_save_pressed = 2131232520;
    public static final int rv_certlist_checkbox_normal = 2131232521;
    public static final int rv_certlist_checkbox_pressed = 2131232522;
    public static final int rv_certlist_checkbox_selector = 2131232523;
    public static final int rv_certlist_info_normal = 2131232524;
    public static final int rv_certlist_info_pressed = 2131232525;
    public static final int rv_certlist_info_selector = 2131232526;
    public static final int rv_list_adapter_item_bg = 2131232527;
    /**
     * The rv_panel_annot_ run has 25 fields on 2131232528 to 2131232552, and 24 of them end in
     * _type. rv_panel_annot_redpoint (2131232542) sorts between redact_type and replace_type. Code
     * that treats every value in this range as a _type field includes that one too.
     */
    public static final int rv_panel_annot_accthment_type = 2131232528;
    public static final int rv_panel_annot_arrow_type = 2131232529;
    public static final int rv_panel_annot_audio_type = 2131232530;
    public static final int rv_panel_annot_callout_type = 2131232531;
    public static final int rv_panel_annot_caret_type = 2131232532;
    public static final int rv_panel_annot_circle_type = 2131232533;
    public static final int rv_panel_annot_highlight_type = 2131232534;
    public static final int rv_panel_annot_ink_type = 2131232535;
    public static final int rv_panel_annot_line_type = 2131232536;
    public static final int rv_panel_annot_not_edit_type = 2131232537;
    public static final int rv_panel_annot_polygon_type = 2131232538;
    public static final int rv_panel_annot_polygoncloud_type = 2131232539;
    public static final int rv_panel_annot_polyline_type = 2131232540;
    public static final int rv_panel_annot_redact_type = 2131232541;
    public static final int rv_panel_annot_redpoint = 2131232542;
    public static final int rv_panel_annot_replace_type = 2131232543;
    public static final int rv_panel_annot_screen_type = 2131232544;
    public static final int rv_panel_annot_square_type = 2131232545;
    public static final int rv_panel_annot_squiggly_type = 2131232546;
    public static final int rv_panel_annot_stamp_type = 2131232547;
    public static final int rv_panel_annot_strikeout_type = 2131232548;
    public static final int rv_panel_annot_text_type = 2131232549;
    public static final int rv_panel_annot_typewriter_type = 2131232550;
    public static final int rv_panel_annot_underline_type = 2131232551;
    public static final int rv_panel_annot_video_type = 2131232552;
    public static final int rv_panel_bkot_item_bg = 2131232553;
    public static final int rv_panel_signature_type = 2131232554;
    public static final int rv_panel_signature_unsigned_type = 2131232555;
    public static final int rv_password_check_eye_normal = 2131232556;
    public static final int rv_password_check_eye_pressed = 2131232557;
    public static final int rv_sg_save_normal = 2131232558;
    public static final int rv_sg_save_pressed = 2131232559;
    public static final int rv_textselect_handler = 2131232560;
    /**
     * The search_ fields run from 2131232561 to 2131232582. search_shadow_bg270 precedes
     * search_shadow_bg90 because '2' precedes '9', so the 270 field has the lower value.
     */
    public static final int search_bottom_bg = 2131232561;
    public static final int search_clear_small = 2131232562;
    public static final int search_clear_small_pressed = 2131232563;
    public static final int search_clear_small_selector = 2131232564;
    public static final int search_edit_bg_white = 2131232565;
    public static final int search_next = 2131232566;
    public static final int search_next_pressed = 2131232567;
    public static final int search_next_selector = 2131232568;
    public static final int search_previous = 2131232569;
    public static final int search_previous_pressed = 2131232570;
    public static final int search_previous_selector = 2131232571;
    public static final int search_result = 2131232572;
    public static final int search_result_pressed = 2131232573;
    public static final int search_result_selector = 2131232574;
    public static final int search_setting_normal = 2131232575;
    public static final int search_setting_pressed = 2131232576;
    public static final int search_settings_selector = 2131232577;
    public static final int search_shadow_bg270 = 2131232578;
    public static final int search_shadow_bg90 = 2131232579;
    public static final int search_small = 2131232580;
    public static final int search_small_pressed = 2131232581;
    public static final int search_small_selector = 2131232582;
    public static final int seekbar_bg = 2131232583;
    public static final int seekbar_point = 2131232584;
    public static final int seekbar_thumb_normal = 2131232585;
    public static final int seekbar_thumb_pressed = 2131232586;
    /**
     * selector_evaluate_result resumes at 2131232592, after five unused values, 2131232587 to
     * 2131232591. A single unused value, 2131232595, separates the two selector_land_ fields from
     * the five selector_menu_ fields.
     */
    public static final int selector_evaluate_result = 2131232592;
    public static final int selector_land_menu_catalog = 2131232593;
    public static final int selector_land_menu_setting = 2131232594;
    public static final int selector_menu_catalog = 2131232596;
    public static final int selector_menu_play = 2131232597;
    public static final int selector_menu_repeat = 2131232598;
    public static final int selector_menu_setting = 2131232599;
    public static final int selector_menu_test = 2131232600;
    /**
     * setting_off and setting_on hold 2131232602 and 2131232603, after 2131232601 is skipped.
     * settings_popup_bg follows them because '_' precedes 's'.
     */
    public static final int setting_off = 2131232602;
    public static final int setting_on = 2131232603;
    public static final int settings_popup_bg = 2131232604;
    public static final int sg_cert_add_normal = 2131232605;
    public static final int sg_cert_add_pressed = 2131232606;
    public static final int sg_cert_add_selector = 2131232607;
    public static final int sg_list_create_selector = 2131232608;
    public static final int sg_list_normal = 2131232609;
    public static final int sg_list_pressed = 2131232610;
    public static final int sg_list_selector = 2131232611;
    public static final int sg_selector = 2131232612;
    /**
     * shape_corners_rectangle and shape_evaluate_card take 2131232613 and 2131232614. Then
     * 2131232615 and 2131232616 have no field before shape_isb_mark at 2131232617.
     */
    public static final int shape_corners_rectangle = 2131232613;
    public static final int shape_evaluate_card = 2131232614;
    public static final int shape_isb_mark = 2131232617;
    public static final int shape_math_video_title = 2131232618;
    public static final int shape_rectangle = 2131232619;
    public static final int shape_setting_window = 2131232620;
    public static final int shape_toast = 2131232621;
    public static final int share = 2131232622;
    public static final int share_back = 2131232623;
    public static final int share_black = 2131232624;
    /**
     * The fields from sign_list_create_normal through snapshot_save_pressed run unbroken,
     * 2131232625 to 2131232644. sign_ names precede signature_ ones because '_' precedes 'a'.
     */
    public static final int sign_list_create_normal = 2131232625;
    public static final int sign_list_create_pressed = 2131232626;
    public static final int sign_normal = 2131232627;
    public static final int sign_pressed = 2131232628;
    public static final int sign_template_edit_normal = 2131232629;
    public static final int sign_template_edit_pressed = 2131232630;
    public static final int sign_template_edit_selector = 2131232631;
    public static final int signature_check = 2131232632;
    public static final int signature_check_pressed = 2131232633;
    public static final int signature_panel_sign = 2131232634;
    public static final int signature_panel_sign_pressed = 2131232635;
    public static final int signature_verify = 2131232636;
    public static final int signature_verify_pressed = 2131232637;
    public static final int snapshot_close_normal = 2131232638;
    public static final int snapshot_close_pressed = 2131232639;
    public static final int snapshot_icon_background = 2131232640;
    public static final int snapshot_icon_close_selector = 2131232641;
    public static final int snapshot_icon_save_selector = 2131232642;
    public static final int snapshot_save_normal = 2131232643;
    public static final int snapshot_save_pressed = 2131232644;
    /**
     * The sound_ fields hold 2131232645 to 2131232647. Then 2131232648 and 2131232649 are skipped
     * before the switch_camera triple at 2131232650 to 2131232652.
     */
    public static final int sound_1 = 2131232645;
    public static final int sound_2 = 2131232646;
    public static final int sound_black = 2131232647;
    public static final int switch_camera = 2131232650;
    public static final int switch_camera_pressed = 2131232651;
    public static final int switch_camera_selector = 2131232652;
    /**
     * tape_1 and tape_3 hold adjacent values, 2131232653 and 2131232654. No field named tape_2
     * exists here and no value lies between them, so a name's number suffix gives no offset to
     * add.
     */
    public static final int tape_1 = 2131232653;
    public static final int tape_3 = 2131232654;
    public static final int tb_circle_background = 2131232655;
    public static final int tb_circle_background_normal = 2131232656;
    public static final int tb_circle_background_pressed = 2131232657;
    public static final int tb_circle_background_push = 2131232658;
    /**
     * The thumbnail_ fields take 15 adjacent values, 2131232660 to 2131232674, after 2131232659 is
     * skipped.
     */
    public static final int thumbnail_add_page = 2131232660;
    public static final int thumbnail_add_page_pressed = 2131232661;
    public static final int thumbnail_add_page_selector = 2131232662;
    public static final int thumbnail_delete_self = 2131232663;
    public static final int thumbnail_editlayout_bg = 2131232664;
    public static final int thumbnail_insert_left = 2131232665;
    public static final int thumbnail_insert_right = 2131232666;
    public static final int thumbnail_rotate_anticlockwise = 2131232667;
    public static final int thumbnail_rotate_clockwise = 2131232668;
    /**
     * Within thumbnail_select_ the order is _all, _normal, _true, then thumbnail_selected_all. The
     * last sorts after because '_' precedes 'e', so the two "all" fields are three values apart,
     * 2131232669 and 2131232672.
     */
    public static final int thumbnail_select_all = 2131232669;
    public static final int thumbnail_select_normal = 2131232670;
    public static final int thumbnail_select_true = 2131232671;
    public static final int thumbnail_selected_all = 2131232672;
    public static final int thumbnail_textview_background_current = 2131232673;
    public static final int thumbnail_textview_background_normal = 2131232674;
    /**
     * From time at 2131232675 the values run unbroken through video_play_pressed at 2131232711: 37
     * fields.
     */
    public static final int time = 2131232675;
    public static final int toast_frame = 2131232676;
    public static final int tool_prompt_bk = 2131232677;
    public static final int toolbar_menu_item_bg = 2131232678;
    public static final int toolbar_menu_item_bg2 = 2131232679;
    public static final int toolbar_shadow_bottom = 2131232680;
    public static final int toolbar_shadow_top = 2131232681;
    public static final int tooltip_frame_dark = 2131232682;
    public static final int tooltip_frame_light = 2131232683;
    /**
     * top_shadow_bg sorts after every tool- and tooltip_ name because 'p' follows 'o'.
     * topbar_more_ follows it because '_' precedes 'b'. These three take 2131232684 to 2131232686.
     */
    public static final int top_shadow_bg = 2131232684;
    public static final int topbar_more_normal = 2131232685;
    public static final int topbar_more_pressed = 2131232686;
    public static final int tourguide_drop_shadow = 2131232687;
    public static final int triangle = 2131232688;
    public static final int unlock = 2131232689;
    /**
     * The video_ fields span 2131232690 to 2131232725: 35 fields on 36 values, with 2131232712 the
     * only value in that span without a field.
     */
    public static final int video_back = 2131232690;
    public static final int video_backward_icon = 2131232691;
    public static final int video_brightness_6_white_36dp = 2131232692;
    public static final int video_click_error_selector = 2131232693;
    public static final int video_click_pause_selector = 2131232694;
    public static final int video_click_play_selector = 2131232695;
    public static final int video_close = 2131232696;
    public static final int video_default_icon = 2131232697;
    public static final int video_dialog_progress = 2131232698;
    public static final int video_dialog_progress_bg = 2131232699;
    public static final int video_enlarge = 2131232700;
    public static final int video_error_normal = 2131232701;
    public static final int video_error_pressed = 2131232702;
    public static final int video_forward_icon = 2131232703;
    public static final int video_jump_btn_bg = 2131232704;
    public static final int video_loading = 2131232705;
    public static final int video_loading_bg = 2131232706;
    public static final int video_pause_normal = 2131232707;
    public static final int video_pause_pressed = 2131232708;
    public static final int video_play = 2131232709;
    public static final int video_play_normal = 2131232710;
    public static final int video_play_pressed = 2131232711;
    /**
     * video_progress is 2131232713, two above video_play_pressed at 2131232711. The skipped
     * 2131232712 is the only hole inside the video_ run.
     */
    public static final int video_progress = 2131232713;
    public static final int video_resume_selector = 2131232714;
    public static final int video_seek_progress = 2131232715;
    public static final int video_seek_thumb = 2131232716;
    public static final int video_seek_thumb_normal = 2131232717;
    public static final int video_seek_thumb_pressed = 2131232718;
    public static final int video_shrink = 2131232719;
    public static final int video_small_close = 2131232720;
    public static final int video_start_selector = 2131232721;
    public static final int video_stop_seletror = 2131232722;
    public static final int video_title_bg = 2131232723;
    public static final int video_volume_icon = 2131232724;
    public static final int video_volume_progress_bg = 2131232725;
    /**
     * videoplay sorts after every video_ name because '_' precedes 'p', so it follows the video_
     * run at 2131232726. voice takes 2131232727, and 2131232728 is skipped before
     * white_shape_background.
     */
    public static final int videoplay = 2131232726;
    public static final int voice = 2131232727;
    public static final int white_shape_background = 2131232729;
    public static final int word_collect = 2131232730;
    public static final int word_uncollect = 2131232731;
    public static final int wrong = 2131232732;
    /**
     * wv_control_bar_bg holds the highest value, 2131232733. Between 2131230726 and this value lie
     * 2008 numbers, of which 1016 have a field here. The other 992 values in that range match no
     * name in this class.
     */
    public static final int wv_control_bar_bg = 2131232733;
}
