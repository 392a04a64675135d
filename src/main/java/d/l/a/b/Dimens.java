/*
 * Declares one holder of named integer constants that other code can refer to by name instead of
 * by number. It has no methods, no instance state and no control flow, so nothing here runs beyond
 * class initialisation. Every field is a public static final int set from a literal, which makes
 * it a compile-time constant: javac copies the number into each class that uses it, so a changed
 * value only reaches those classes once they are recompiled. The names are listed in
 * character-code order, and the values rise strictly in that same order, so no two fields share a
 * value.
 */
package d.l.a.b;

/**
 * Asks tools that honour this annotation to silence every category of warning for the class body;
 * an annotation like this changes neither the field values nor how other code sees them.
 */
@SuppressWarnings("all")
public final class Dimens {
    /**
     * The first and lowest value in the class, 2131165544. From here through action_bar_size the
     * values run without a break: 79 names on 79 consecutive numbers (2131165622 minus 2131165544
     * is 78, plus one for the start). Because each value is a constant expression, it can also
     * serve as a case label in a switch over an int.
     */
    public static final int abc_action_bar_content_inset_material = 2131165544;

    public static final int abc_action_bar_content_inset_with_nav = 2131165545;

    public static final int abc_action_bar_default_height_material = 2131165546;

    public static final int abc_action_bar_default_padding_end_material = 2131165547;

    public static final int abc_action_bar_default_padding_start_material = 2131165548;

    public static final int abc_action_bar_elevation_material = 2131165549;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165550;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165551;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165552;

    public static final int abc_action_bar_stacked_max_height = 2131165553;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165554;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165555;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165556;

    public static final int abc_action_button_min_height_material = 2131165557;

    public static final int abc_action_button_min_width_material = 2131165558;

    public static final int abc_action_button_min_width_overflow_material = 2131165559;

    public static final int abc_alert_dialog_button_bar_height = 2131165560;

    public static final int abc_alert_dialog_button_dimen = 2131165561;

    public static final int abc_button_inset_horizontal_material = 2131165562;

    public static final int abc_button_inset_vertical_material = 2131165563;

    public static final int abc_button_padding_horizontal_material = 2131165564;

    public static final int abc_button_padding_vertical_material = 2131165565;

    public static final int abc_cascading_menus_min_smallest_width = 2131165566;

    /**
     * The mixed-case name still sorts by character code: "conf" comes before "cont" because f
     * precedes t, which is why it sits just before abc_control_corner_material.
     */
    public static final int abc_config_prefDialogWidth = 2131165567;

    public static final int abc_control_corner_material = 2131165568;

    public static final int abc_control_inset_material = 2131165569;

    public static final int abc_control_padding_material = 2131165570;

    public static final int abc_dialog_corner_radius_material = 2131165571;

    public static final int abc_dialog_fixed_height_major = 2131165572;

    public static final int abc_dialog_fixed_height_minor = 2131165573;

    public static final int abc_dialog_fixed_width_major = 2131165574;

    public static final int abc_dialog_fixed_width_minor = 2131165575;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165576;

    public static final int abc_dialog_list_padding_top_no_title = 2131165577;

    public static final int abc_dialog_min_width_major = 2131165578;

    public static final int abc_dialog_min_width_minor = 2131165579;

    public static final int abc_dialog_padding_material = 2131165580;

    public static final int abc_dialog_padding_top_material = 2131165581;

    public static final int abc_dialog_title_divider_material = 2131165582;

    /**
     * Declared int like every neighbour. A name that mentions alpha sets no other type or range,
     * and this class converts none of its values.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165583;

    public static final int abc_disabled_alpha_material_light = 2131165584;

    public static final int abc_dropdownitem_icon_width = 2131165585;

    public static final int abc_dropdownitem_text_padding_left = 2131165586;

    public static final int abc_dropdownitem_text_padding_right = 2131165587;

    public static final int abc_edit_text_inset_bottom_material = 2131165588;

    public static final int abc_edit_text_inset_horizontal_material = 2131165589;

    public static final int abc_edit_text_inset_top_material = 2131165590;

    public static final int abc_floating_window_z = 2131165591;

    public static final int abc_list_item_height_large_material = 2131165592;

    public static final int abc_list_item_height_material = 2131165593;

    public static final int abc_list_item_height_small_material = 2131165594;

    public static final int abc_list_item_padding_horizontal_material = 2131165595;

    public static final int abc_panel_menu_list_width = 2131165596;

    public static final int abc_progress_bar_height_material = 2131165597;

    public static final int abc_search_view_preferred_height = 2131165598;

    public static final int abc_search_view_preferred_width = 2131165599;

    public static final int abc_seekbar_track_background_height_material = 2131165600;

    public static final int abc_seekbar_track_progress_height_material = 2131165601;

    public static final int abc_select_dialog_padding_start_material = 2131165602;

    public static final int abc_switch_padding = 2131165603;

    public static final int abc_text_size_body_1_material = 2131165604;

    public static final int abc_text_size_body_2_material = 2131165605;

    public static final int abc_text_size_button_material = 2131165606;

    public static final int abc_text_size_caption_material = 2131165607;

    public static final int abc_text_size_display_1_material = 2131165608;

    public static final int abc_text_size_display_2_material = 2131165609;

    public static final int abc_text_size_display_3_material = 2131165610;

    public static final int abc_text_size_display_4_material = 2131165611;

    public static final int abc_text_size_headline_material = 2131165612;

    public static final int abc_text_size_large_material = 2131165613;

    public static final int abc_text_size_medium_material = 2131165614;

    public static final int abc_text_size_menu_header_material = 2131165615;

    public static final int abc_text_size_menu_material = 2131165616;

    public static final int abc_text_size_small_material = 2131165617;

    public static final int abc_text_size_subhead_material = 2131165618;

    /**
     * The subtitle entry sorts before the two title entries because "s" precedes "t". The bare
     * title name then comes before its _toolbar variant because a name that is a prefix of another
     * sorts first.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165619;

    public static final int abc_text_size_title_material = 2131165620;

    public static final int abc_text_size_title_material_toolbar = 2131165621;

    /**
     * Closes the unbroken opening run at 2131165622. It follows every abc_ name because its second
     * character c comes after b.
     */
    public static final int action_bar_size = 2131165622;

    /**
     * The first gap in the numbering: this value is 2131165626, four above the previous
     * 2131165622, so 2131165623 to 2131165625 belong to no name here. Unused numbers like these
     * let a new name go into its sorted slot without renumbering the fields after it.
     */
    public static final int appcompat_dialog_background_inset = 2131165626;

    /**
     * A wider gap: after 2131165626 the next value is 2131165667, so the 40 numbers from
     * 2131165627 to 2131165666 have no field. The three cardview_ names then take consecutive
     * values up to 2131165669.
     */
    public static final int cardview_compat_inset_shadow = 2131165667;

    public static final int cardview_default_elevation = 2131165668;

    public static final int cardview_default_radius = 2131165669;

    /**
     * After 2131165669 the six numbers 2131165670 to 2131165675 are unused. The compat_ names then
     * run on consecutive values from 2131165676 to 2131165682.
     */
    public static final int compat_button_inset_horizontal_material = 2131165676;

    public static final int compat_button_inset_vertical_material = 2131165677;

    public static final int compat_button_padding_horizontal_material = 2131165678;

    public static final int compat_button_padding_vertical_material = 2131165679;

    public static final int compat_control_corner_material = 2131165680;

    public static final int compat_notification_large_icon_max_height = 2131165681;

    public static final int compat_notification_large_icon_max_width = 2131165682;

    /**
     * Sits alone between two one-number gaps: 2131165683 comes before it and 2131165685 after it,
     * and neither is assigned. Both neighbours still keep the ascending order.
     */
    public static final int default_dimension = 2131165684;

    /**
     * Starts the design_ run. Its 46 names take the consecutive values 2131165686 to 2131165731,
     * since 2131165731 minus 2131165686 is 45, plus one.
     */
    public static final int design_appbar_elevation = 2131165686;

    public static final int design_bottom_navigation_active_item_max_width = 2131165687;

    public static final int design_bottom_navigation_active_item_min_width = 2131165688;

    public static final int design_bottom_navigation_active_text_size = 2131165689;

    public static final int design_bottom_navigation_elevation = 2131165690;

    public static final int design_bottom_navigation_height = 2131165691;

    public static final int design_bottom_navigation_icon_size = 2131165692;

    public static final int design_bottom_navigation_item_max_width = 2131165693;

    public static final int design_bottom_navigation_item_min_width = 2131165694;

    /**
     * design_bottom_navigation_margin falls between item_min_width and shadow_height because "m"
     * sorts after "i" and before "s". Sorting is by the whole name, not by any group the prefix
     * might suggest.
     */
    public static final int design_bottom_navigation_margin = 2131165695;

    public static final int design_bottom_navigation_shadow_height = 2131165696;

    public static final int design_bottom_navigation_text_size = 2131165697;

    public static final int design_bottom_sheet_elevation = 2131165698;

    public static final int design_bottom_sheet_modal_elevation = 2131165699;

    public static final int design_bottom_sheet_peek_height_min = 2131165700;

    public static final int design_fab_border_width = 2131165701;

    public static final int design_fab_elevation = 2131165702;

    public static final int design_fab_image_size = 2131165703;

    public static final int design_fab_size_mini = 2131165704;

    public static final int design_fab_size_normal = 2131165705;

    public static final int design_fab_translation_z_hovered_focused = 2131165706;

    public static final int design_fab_translation_z_pressed = 2131165707;

    public static final int design_navigation_elevation = 2131165708;

    public static final int design_navigation_icon_padding = 2131165709;

    public static final int design_navigation_icon_size = 2131165710;

    public static final int design_navigation_item_horizontal_padding = 2131165711;

    public static final int design_navigation_item_icon_padding = 2131165712;

    public static final int design_navigation_max_width = 2131165713;

    public static final int design_navigation_padding_bottom = 2131165714;

    public static final int design_navigation_separator_vertical_padding = 2131165715;

    public static final int design_snackbar_action_inline_max_width = 2131165716;

    /**
     * Declared int despite the alpha in its name; any scaling of the number belongs to code
     * outside this class.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165717;

    public static final int design_snackbar_background_corner_radius = 2131165718;

    public static final int design_snackbar_elevation = 2131165719;

    public static final int design_snackbar_extra_spacing_horizontal = 2131165720;

    public static final int design_snackbar_max_width = 2131165721;

    public static final int design_snackbar_min_width = 2131165722;

    public static final int design_snackbar_padding_horizontal = 2131165723;

    public static final int design_snackbar_padding_vertical = 2131165724;

    /**
     * The _2lines entry follows its shorter sibling because a prefix sorts before any longer name.
     * The same holds for design_tab_text_size_2line a few lines below.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165725;

    public static final int design_snackbar_text_size = 2131165726;

    public static final int design_tab_max_width = 2131165727;

    public static final int design_tab_scrollable_min_width = 2131165728;

    public static final int design_tab_text_size = 2131165729;

    public static final int design_tab_text_size_2line = 2131165730;

    public static final int design_textinput_caption_translate_y = 2131165731;

    /**
     * Continues directly from the design_ run: 2131165731 is followed by 2131165732 here and
     * 2131165733 on the next field, so the two disabled_ names add no gap.
     */
    public static final int disabled_alpha_material_dark = 2131165732;

    public static final int disabled_alpha_material_light = 2131165733;

    /**
     * After 2131165733 the five numbers 2131165734 to 2131165738 are unused. From here the
     * fastscroll_, highlight_, hint_ and item_touch_helper_ names form one consecutive run of 13
     * values, 2131165739 to 2131165751.
     */
    public static final int fastscroll_default_thickness = 2131165739;

    public static final int fastscroll_margin = 2131165740;

    public static final int fastscroll_minimum_range = 2131165741;

    /**
     * highlight_ sorts before hint_ because "g" precedes "n" at the third character, so the two
     * families stay adjacent and in that order.
     */
    public static final int highlight_alpha_material_colored = 2131165742;

    public static final int highlight_alpha_material_dark = 2131165743;

    public static final int highlight_alpha_material_light = 2131165744;

    public static final int hint_alpha_material_dark = 2131165745;

    public static final int hint_alpha_material_light = 2131165746;

    public static final int hint_pressed_alpha_material_dark = 2131165747;

    public static final int hint_pressed_alpha_material_light = 2131165748;

    /**
     * The three item_touch_helper_ names end the 13-value run at 2131165751.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165749;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165750;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165751;

    /**
     * Two numbers, 2131165752 and 2131165753, are skipped before this value of 2131165754. The
     * _override variant takes 2131165755 on the next field.
     */
    public static final int material_text_view_test_line_height = 2131165754;

    public static final int material_text_view_test_line_height_override = 2131165755;

    /**
     * The largest gap in the class: 39 numbers, 2131165756 to 2131165794, come before this value
     * of 2131165795. From here through notification_top_pad_large_text, 159 names take 159
     * consecutive values ending at 2131165953.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165795;

    public static final int mtrl_alert_dialog_background_inset_end = 2131165796;

    public static final int mtrl_alert_dialog_background_inset_start = 2131165797;

    public static final int mtrl_alert_dialog_background_inset_top = 2131165798;

    public static final int mtrl_alert_dialog_picker_background_inset = 2131165799;

    public static final int mtrl_badge_long_text_horizontal_padding = 2131165800;

    public static final int mtrl_badge_radius = 2131165801;

    public static final int mtrl_badge_text_size = 2131165802;

    public static final int mtrl_badge_vertical_offset = 2131165803;

    public static final int mtrl_badge_with_text_radius = 2131165804;

    /**
     * Sorts ahead of mtrl_bottomappbar_fab_bottom_margin because uppercase O (code 0x4F) is lower
     * than the underscore (0x5F). This shows the order is by raw character code, not
     * case-insensitive.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165805;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165806;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165807;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165808;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165809;

    public static final int mtrl_bottomappbar_height = 2131165810;

    public static final int mtrl_btn_corner_radius = 2131165811;

    public static final int mtrl_btn_dialog_btn_min_width = 2131165812;

    public static final int mtrl_btn_disabled_elevation = 2131165813;

    public static final int mtrl_btn_disabled_z = 2131165814;

    public static final int mtrl_btn_elevation = 2131165815;

    public static final int mtrl_btn_focused_z = 2131165816;

    public static final int mtrl_btn_hovered_z = 2131165817;

    /**
     * The icon_btn_ entry precedes icon_padding because "b" comes before "p" after the shared
     * "icon_" prefix.
     */
    public static final int mtrl_btn_icon_btn_padding_left = 2131165818;

    public static final int mtrl_btn_icon_padding = 2131165819;

    public static final int mtrl_btn_inset = 2131165820;

    public static final int mtrl_btn_letter_spacing = 2131165821;

    public static final int mtrl_btn_padding_bottom = 2131165822;

    public static final int mtrl_btn_padding_left = 2131165823;

    public static final int mtrl_btn_padding_right = 2131165824;

    public static final int mtrl_btn_padding_top = 2131165825;

    public static final int mtrl_btn_pressed_z = 2131165826;

    public static final int mtrl_btn_stroke_size = 2131165827;

    public static final int mtrl_btn_text_btn_icon_padding = 2131165828;

    public static final int mtrl_btn_text_btn_padding_left = 2131165829;

    public static final int mtrl_btn_text_btn_padding_right = 2131165830;

    public static final int mtrl_btn_text_size = 2131165831;

    public static final int mtrl_btn_z = 2131165832;

    public static final int mtrl_calendar_action_padding = 2131165833;

    public static final int mtrl_calendar_bottom_padding = 2131165834;

    public static final int mtrl_calendar_content_padding = 2131165835;

    public static final int mtrl_calendar_day_corner = 2131165836;

    public static final int mtrl_calendar_day_height = 2131165837;

    public static final int mtrl_calendar_day_horizontal_padding = 2131165838;

    public static final int mtrl_calendar_day_today_stroke = 2131165839;

    public static final int mtrl_calendar_day_vertical_padding = 2131165840;

    /**
     * Comes before mtrl_calendar_days_of_week_height because, after "day", the underscore (0x5F)
     * is lower than "s" (0x73).
     */
    public static final int mtrl_calendar_day_width = 2131165841;

    public static final int mtrl_calendar_days_of_week_height = 2131165842;

    public static final int mtrl_calendar_dialog_background_inset = 2131165843;

    public static final int mtrl_calendar_header_content_padding = 2131165844;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165845;

    public static final int mtrl_calendar_header_height = 2131165846;

    public static final int mtrl_calendar_header_height_fullscreen = 2131165847;

    public static final int mtrl_calendar_header_selection_line_height = 2131165848;

    public static final int mtrl_calendar_header_text_padding = 2131165849;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165850;

    public static final int mtrl_calendar_header_toggle_margin_top = 2131165851;

    public static final int mtrl_calendar_maximum_default_fullscreen_width = 2131165852;

    public static final int mtrl_calendar_month_horizontal_padding = 2131165853;

    public static final int mtrl_calendar_month_vertical_padding = 2131165854;

    public static final int mtrl_calendar_navigation_bottom_padding = 2131165855;

    public static final int mtrl_calendar_navigation_height = 2131165856;

    public static final int mtrl_calendar_navigation_top_padding = 2131165857;

    /**
     * The pre_l_ entry sorts before the selection_ entries because "p" precedes "s". The values
     * stay consecutive across the switch, 2131165858 then 2131165859.
     */
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165858;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165859;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165860;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165861;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165862;

    public static final int mtrl_calendar_text_input_padding_top = 2131165863;

    public static final int mtrl_calendar_title_baseline_to_top = 2131165864;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165865;

    public static final int mtrl_calendar_year_corner = 2131165866;

    public static final int mtrl_calendar_year_height = 2131165867;

    public static final int mtrl_calendar_year_horizontal_padding = 2131165868;

    public static final int mtrl_calendar_year_vertical_padding = 2131165869;

    /**
     * Ends the mtrl_calendar_ group at 2131165870; the mtrl_card_ group follows at once with
     * 2131165871, since "cal" sorts before "car".
     */
    public static final int mtrl_calendar_year_width = 2131165870;

    public static final int mtrl_card_checked_icon_margin = 2131165871;

    public static final int mtrl_card_checked_icon_size = 2131165872;

    public static final int mtrl_card_corner_radius = 2131165873;

    public static final int mtrl_card_dragged_z = 2131165874;

    public static final int mtrl_card_elevation = 2131165875;

    public static final int mtrl_card_spacing = 2131165876;

    public static final int mtrl_chip_pressed_translation_z = 2131165877;

    public static final int mtrl_chip_text_size = 2131165878;

    /**
     * The emphasis names hold int values like the rest; nothing in the class treats them as
     * fractions.
     */
    public static final int mtrl_emphasis_disabled = 2131165879;

    public static final int mtrl_emphasis_high_type = 2131165880;

    public static final int mtrl_emphasis_medium = 2131165881;

    /**
     * exposed_ sorts between emphasis_ and extended_ because "m" before "x" places emphasis first,
     * and "p" before "t" places exposed before extended.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165882;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165883;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165884;

    public static final int mtrl_extended_fab_bottom_padding = 2131165885;

    public static final int mtrl_extended_fab_corner_radius = 2131165886;

    public static final int mtrl_extended_fab_disabled_elevation = 2131165887;

    public static final int mtrl_extended_fab_disabled_translation_z = 2131165888;

    public static final int mtrl_extended_fab_elevation = 2131165889;

    public static final int mtrl_extended_fab_end_padding = 2131165890;

    public static final int mtrl_extended_fab_end_padding_icon = 2131165891;

    public static final int mtrl_extended_fab_icon_size = 2131165892;

    public static final int mtrl_extended_fab_icon_text_spacing = 2131165893;

    public static final int mtrl_extended_fab_min_height = 2131165894;

    public static final int mtrl_extended_fab_min_width = 2131165895;

    public static final int mtrl_extended_fab_start_padding = 2131165896;

    public static final int mtrl_extended_fab_start_padding_icon = 2131165897;

    public static final int mtrl_extended_fab_top_padding = 2131165898;

    public static final int mtrl_extended_fab_translation_z_base = 2131165899;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165900;

    public static final int mtrl_extended_fab_translation_z_pressed = 2131165901;

    public static final int mtrl_fab_elevation = 2131165902;

    public static final int mtrl_fab_min_touch_target = 2131165903;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131165904;

    public static final int mtrl_fab_translation_z_pressed = 2131165905;

    /**
     * The high_ ripple names come before large_ and low_ through plain letter order: h, then la,
     * then lo.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165906;

    public static final int mtrl_high_ripple_focused_alpha = 2131165907;

    public static final int mtrl_high_ripple_hovered_alpha = 2131165908;

    public static final int mtrl_high_ripple_pressed_alpha = 2131165909;

    public static final int mtrl_large_touch_target = 2131165910;

    public static final int mtrl_low_ripple_default_alpha = 2131165911;

    public static final int mtrl_low_ripple_focused_alpha = 2131165912;

    public static final int mtrl_low_ripple_hovered_alpha = 2131165913;

    public static final int mtrl_low_ripple_pressed_alpha = 2131165914;

    public static final int mtrl_min_touch_target_size = 2131165915;

    public static final int mtrl_navigation_elevation = 2131165916;

    public static final int mtrl_navigation_item_horizontal_padding = 2131165917;

    public static final int mtrl_navigation_item_icon_padding = 2131165918;

    public static final int mtrl_navigation_item_icon_size = 2131165919;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165920;

    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165921;

    public static final int mtrl_shape_corner_size_large_component = 2131165922;

    public static final int mtrl_shape_corner_size_medium_component = 2131165923;

    public static final int mtrl_shape_corner_size_small_component = 2131165924;

    public static final int mtrl_snackbar_action_text_color_alpha = 2131165925;

    public static final int mtrl_snackbar_background_corner_radius = 2131165926;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165927;

    public static final int mtrl_snackbar_margin = 2131165928;

    public static final int mtrl_switch_thumb_elevation = 2131165929;

    public static final int mtrl_textinput_box_corner_radius_medium = 2131165930;

    public static final int mtrl_textinput_box_corner_radius_small = 2131165931;

    public static final int mtrl_textinput_box_label_cutout_padding = 2131165932;

    public static final int mtrl_textinput_box_stroke_width_default = 2131165933;

    public static final int mtrl_textinput_box_stroke_width_focused = 2131165934;

    public static final int mtrl_textinput_end_icon_margin_start = 2131165935;

    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165936;

    public static final int mtrl_textinput_start_icon_margin_end = 2131165937;

    /**
     * Last of the mtrl_ names at 2131165938. The 144 mtrl_ fields take the consecutive values
     * 2131165795 to 2131165938.
     */
    public static final int mtrl_toolbar_default_height = 2131165938;

    /**
     * Starts the notification_ group at 2131165939, directly after the last mtrl_ value. Its 15
     * names run without gaps to 2131165953.
     */
    public static final int notification_action_icon_size = 2131165939;

    public static final int notification_action_text_size = 2131165940;

    public static final int notification_big_circle_margin = 2131165941;

    public static final int notification_content_margin_start = 2131165942;

    public static final int notification_large_icon_height = 2131165943;

    public static final int notification_large_icon_width = 2131165944;

    public static final int notification_main_column_padding_top = 2131165945;

    public static final int notification_media_narrow_margin = 2131165946;

    public static final int notification_right_icon_size = 2131165947;

    public static final int notification_right_side_padding_top = 2131165948;

    public static final int notification_small_icon_background_padding = 2131165949;

    public static final int notification_small_icon_size_as_large = 2131165950;

    public static final int notification_subtext_size = 2131165951;

    public static final int notification_top_pad = 2131165952;

    public static final int notification_top_pad_large_text = 2131165953;

    /**
     * A name starting with test_ sorts among the t names, far from mtrl_calendar_day_corner above.
     * Its value 2131165976 follows 22 unused numbers, 2131165954 to 2131165975.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131165976;

    /**
     * Two unused numbers, 2131165977 and 2131165978, come before this one. The eight tooltip_
     * names then take the consecutive values 2131165979 to 2131165986.
     */
    public static final int tooltip_corner_radius = 2131165979;

    public static final int tooltip_horizontal_padding = 2131165980;

    public static final int tooltip_margin = 2131165981;

    public static final int tooltip_precise_anchor_extra_offset = 2131165982;

    public static final int tooltip_precise_anchor_threshold = 2131165983;

    public static final int tooltip_vertical_padding = 2131165984;

    /**
     * The y_offset_ entries sort last among the tooltip_ names because "y" follows every other
     * first letter used in the group.
     */
    public static final int tooltip_y_offset_non_touch = 2131165985;

    /**
     * The last and highest value, 2131165986. It is 16317661 below Integer.MAX_VALUE (2147483647),
     * so every field fits as a positive int. The 322 fields span 443 numbers from 2131165544,
     * which leaves the 121 unused ones spread across the gaps noted above
     * (3+40+6+1+1+5+2+39+22+2).
     */
    public static final int tooltip_y_offset_touch = 2131165986;
}
