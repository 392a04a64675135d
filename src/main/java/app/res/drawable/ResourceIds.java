/*
 * Holds int constants looked up by name, in two kinds: most are initialized where declared and so
 * are compile-time constants, while the rest are blank finals filled in by the static initializer.
 * Callers read both kinds the same way, but the Java compiler copies the first kind's values into
 * each calling class, whereas the second kind is read from this class at run time, and the first
 * such read initializes the class.
 */
package app.res.drawable;

/**
 * Dimension resource ids.
 */
public final class ResourceIds {

	/**
	 * As a constant variable, 2131165544 is written into any class that names this field, so a
	 * change here reaches a caller only once that caller is recompiled. It is the lowest value in
	 * the class; the highest is 2131166022 on ux_topbar_height.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165544;
	/**
	 * From here through abc_control_padding_material each value is one more than the one before,
	 * 2131165545 up to 2131165570, so declaration order and value order agree in this run.
	 */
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
	public static final int abc_config_prefDialogWidth = 2131165567;
	public static final int abc_control_corner_material = 2131165568;
	public static final int abc_control_inset_material = 2131165569;
	public static final int abc_control_padding_material = 2131165570;
	/**
	 * The value 2131165571 is skipped: the previous field holds 2131165570 and this one
	 * 2131165572, so no field in this class holds the value between them.
	 */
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
	public static final int abc_disabled_alpha_material_dark = 2131165583;
	public static final int abc_disabled_alpha_material_light = 2131165584;
	public static final int abc_dropdownitem_icon_width = 2131165585;
	public static final int abc_dropdownitem_text_padding_left = 2131165586;
	public static final int abc_dropdownitem_text_padding_right = 2131165587;
	public static final int abc_edit_text_inset_bottom_material = 2131165588;
	public static final int abc_edit_text_inset_horizontal_material = 2131165589;
	public static final int abc_edit_text_inset_top_material = 2131165590;
	public static final int abc_floating_window_z = 2131165591;
	/**
	 * Three values, 2131165592 to 2131165594, are skipped after abc_floating_window_z at
	 * 2131165591; from here the run is unbroken again up to 2131165621 on
	 * abc_text_size_title_material_toolbar.
	 */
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
	public static final int abc_text_size_subtitle_material_toolbar = 2131165619;
	public static final int abc_text_size_title_material = 2131165620;
	public static final int abc_text_size_title_material_toolbar = 2131165621;
	/**
	 * Declared with no initializer, so Java demands exactly one assignment in the static block;
	 * leaving it out or repeating it is a compile error. Being a blank final it is not a constant
	 * variable: it cannot serve as a case label, and readers fetch 2131165623 from this class at
	 * run time.
	 */
	public final static int annot_highlight_paintbox_outset;
	/**
	 * Assigned 2131165624 in the static block, one above annot_highlight_paintbox_outset; the
	 * annot fields resume after 2131165621 with 2131165622 skipped.
	 */
	public final static int annot_textbox_width_pad;
	public final static int annot_textbox_width_phone;
	/**
	 * The values resume at 2131165672 after annot_textbox_width_phone at 2131165625, so the 46
	 * values 2131165626 to 2131165671 are held by no field here; the compare and compat fields
	 * then run unbroken to 2131165680.
	 */
	public static final int compare_horizontal_margin = 2131165672;
	public static final int compare_legend_interval = 2131165673;
	public static final int compare_result_title = 2131165674;
	public static final int compare_vertical_margin = 2131165675;
	public static final int compat_button_inset_horizontal_material = 2131165676;
	public static final int compat_button_inset_vertical_material = 2131165677;
	public static final int compat_button_padding_horizontal_material = 2131165678;
	public static final int compat_button_padding_vertical_material = 2131165679;
	public static final int compat_control_corner_material = 2131165680;
	/**
	 * Five values, 2131165681 to 2131165685, are skipped before this field. Inside the design
	 * fields single values are also skipped: 2131165688, 2131165692, 2131165698, 2131165706,
	 * 2131165711 and 2131165712, and 2131165717.
	 */
	public static final int design_appbar_elevation = 2131165686;
	public static final int design_bottom_navigation_active_item_max_width = 2131165687;
	public static final int design_bottom_navigation_active_text_size = 2131165689;
	public static final int design_bottom_navigation_elevation = 2131165690;
	public static final int design_bottom_navigation_height = 2131165691;
	public static final int design_bottom_navigation_item_max_width = 2131165693;
	public static final int design_bottom_navigation_item_min_width = 2131165694;
	public static final int design_bottom_navigation_margin = 2131165695;
	public static final int design_bottom_navigation_shadow_height = 2131165696;
	public static final int design_bottom_navigation_text_size = 2131165697;
	public static final int design_bottom_sheet_modal_elevation = 2131165699;
	public static final int design_bottom_sheet_peek_height_min = 2131165700;
	public static final int design_fab_border_width = 2131165701;
	public static final int design_fab_elevation = 2131165702;
	public static final int design_fab_image_size = 2131165703;
	public static final int design_fab_size_mini = 2131165704;
	public static final int design_fab_size_normal = 2131165705;
	public static final int design_fab_translation_z_pressed = 2131165707;
	public static final int design_navigation_elevation = 2131165708;
	public static final int design_navigation_icon_padding = 2131165709;
	public static final int design_navigation_icon_size = 2131165710;
	public static final int design_navigation_max_width = 2131165713;
	public static final int design_navigation_padding_bottom = 2131165714;
	public static final int design_navigation_separator_vertical_padding = 2131165715;
	public static final int design_snackbar_action_inline_max_width = 2131165716;
	public static final int design_snackbar_background_corner_radius = 2131165718;
	public static final int design_snackbar_elevation = 2131165719;
	public static final int design_snackbar_extra_spacing_horizontal = 2131165720;
	public static final int design_snackbar_max_width = 2131165721;
	public static final int design_snackbar_min_width = 2131165722;
	public static final int design_snackbar_padding_horizontal = 2131165723;
	public static final int design_snackbar_padding_vertical = 2131165724;
	public static final int design_snackbar_padding_vertical_2lines = 2131165725;
	public static final int design_snackbar_text_size = 2131165726;
	public static final int design_tab_max_width = 2131165727;
	public static final int design_tab_scrollable_min_width = 2131165728;
	public static final int design_tab_text_size = 2131165729;
	public static final int design_tab_text_size_2line = 2131165730;
	/**
	 * 2131165731 is skipped between design_tab_text_size_2line and this field, which holds
	 * 2131165732.
	 */
	public static final int disabled_alpha_material_dark = 2131165732;
	public static final int disabled_alpha_material_light = 2131165733;
	/**
	 * Five values, 2131165734 to 2131165738, are skipped before this field; from 2131165739 the
	 * run is unbroken through item_touch_helper_swipe_escape_velocity at 2131165751.
	 */
	public static final int fastscroll_default_thickness = 2131165739;
	public static final int fastscroll_margin = 2131165740;
	public static final int fastscroll_minimum_range = 2131165741;
	public static final int highlight_alpha_material_colored = 2131165742;
	public static final int highlight_alpha_material_dark = 2131165743;
	public static final int highlight_alpha_material_light = 2131165744;
	public static final int hint_alpha_material_dark = 2131165745;
	public static final int hint_alpha_material_light = 2131165746;
	public static final int hint_pressed_alpha_material_dark = 2131165747;
	public static final int hint_pressed_alpha_material_light = 2131165748;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165749;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165750;
	public static final int item_touch_helper_swipe_escape_velocity = 2131165751;
	/**
	 * The largest gap in the class lies before this field: the 187 values 2131165752 to 2131165938
	 * are held by no field here. The notification fields that follow are consecutive, 2131165939
	 * to 2131165953.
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
	 * A blank final like the annot fields, set to 2131165955 in the static block, with 2131165954
	 * skipped after notification_top_pad_large_text. The modifier order final static means the
	 * same as static final.
	 */
	public final static int rd_bottombar_button_space;
	/**
	 * After 23 skipped values, 2131165956 to 2131165978, the tooltip fields hold eight consecutive
	 * values, 2131165979 to 2131165986.
	 */
	public static final int tooltip_corner_radius = 2131165979;
	public static final int tooltip_horizontal_padding = 2131165980;
	public static final int tooltip_margin = 2131165981;
	public static final int tooltip_precise_anchor_extra_offset = 2131165982;
	public static final int tooltip_precise_anchor_threshold = 2131165983;
	public static final int tooltip_vertical_padding = 2131165984;
	public static final int tooltip_y_offset_non_touch = 2131165985;
	public static final int tooltip_y_offset_touch = 2131165986;
	/**
	 * From here to ux_topbar_height the 36 fields hold every value from 2131165987 to 2131166022
	 * with no gap, yet they mix both kinds: ux_screen_margin_icon, ux_tab_height and a few others
	 * are inline constants while their neighbours are blank finals. Whether a caller gets the
	 * value copied in therefore depends on the single field, not on its group.
	 */
	public final static int ux_bottombar_height;
	public static final int ux_horz_left_margin_pad;
	public static final int ux_horz_left_margin_phone;
	public static final int ux_horz_right_margin_pad;
	public static final int ux_horz_right_margin_phone;
	/**
	 * Declared after the four margin fields but valued 2131165988, between ux_bottombar_height at
	 * 2131165987 and ux_horz_left_margin_pad at 2131165989; no field reads another, so declaration
	 * order has no effect on any value.
	 */
	public static final int ux_dialog_button_height;
	public static final int ux_list_item_height_1l_pad;
	public static final int ux_list_item_height_1l_phone;
	public static final int ux_list_item_height_2l_pad;
	public static final int ux_list_item_height_2l_phone;
	public static final int ux_popup_window_shadow_length;
	/**
	 * An inline constant between two blank finals: ux_popup_window_shadow_length is 2131165997,
	 * this is 2131165998 and ux_screen_margin_text is 2131165999.
	 */
	public static final int ux_screen_margin_icon = 2131165998;
	public static final int ux_screen_margin_text;
	public static final int ux_shadow_height;
	public static final int ux_tab_height = 2131166001;
	public static final int ux_tab_selection_height;
	public static final int ux_text_height_annotation_content = 2131166003;
	public static final int ux_text_height_annotation_item_page = 2131166004;
	public static final int ux_text_height_body1 = 2131166005;
	public static final int ux_text_height_body2;
	public static final int ux_text_height_button;
	public static final int ux_text_height_menu = 2131166008;
	public static final int ux_text_height_subhead;
	public static final int ux_text_height_title;
	public static final int ux_text_height_toolbar;
	public static final int ux_text_icon_distance_pad = 2131166012;
	public static final int ux_text_icon_distance_phone;
	public static final int ux_toolbar_button_icon_text_vert_interval;
	public static final int ux_toolbar_button_interval;
	public static final int ux_toolbar_button_interval_small_pad = 2131166016;
	public static final int ux_toolbar_button_interval_small_phone = 2131166017;
	public static final int ux_toolbar_height_pad;
	public static final int ux_toolbar_height_phone;
	public static final int ux_toolbar_shadowLine_height;
	public static final int ux_toolbar_solidLine_height;
	/**
	 * Inline constant and the highest value in the class, one above ux_toolbar_solidLine_height at
	 * 2131166021.
	 */
	public static final int ux_topbar_height = 2131166022;

	static {
		// Runs once, when the class is initialized; reading an inline constant does not trigger
		// that, since its value is already copied into the reader, but the first read of any blank
		// final here does. No assignment reads another field, so the lines could be reordered
		// freely.
		annot_highlight_paintbox_outset = 2131165623;
		annot_textbox_width_pad = 2131165624;
		annot_textbox_width_phone = 2131165625;
		rd_bottombar_button_space = 2131165955;
		ux_bottombar_height = 2131165987;
		ux_horz_left_margin_pad = 2131165989;
		ux_horz_left_margin_phone = 2131165990;
		ux_horz_right_margin_pad = 2131165991;
		ux_horz_right_margin_phone = 2131165992;
		// Assigned out of declaration order, after the margin fields; a blank final may be set
		// anywhere in the block as long as it is set exactly once.
		ux_dialog_button_height = 2131165988;
		ux_list_item_height_1l_pad = 2131165993;
		ux_list_item_height_1l_phone = 2131165994;
		ux_list_item_height_2l_pad = 2131165995;
		ux_list_item_height_2l_phone = 2131165996;
		ux_popup_window_shadow_length = 2131165997;
		ux_screen_margin_text = 2131165999;
		ux_shadow_height = 2131166000;
		ux_tab_selection_height = 2131166002;
		ux_text_height_body2 = 2131166006;
		ux_text_height_button = 2131166007;
		ux_text_height_subhead = 2131166009;
		ux_text_height_title = 2131166010;
		ux_text_height_toolbar = 2131166011;
		ux_text_icon_distance_phone = 2131166013;
		ux_toolbar_button_icon_text_vert_interval = 2131166014;
		ux_toolbar_button_interval = 2131166015;
		ux_toolbar_height_pad = 2131166018;
		ux_toolbar_height_phone = 2131166019;
		ux_toolbar_shadowLine_height = 2131166020;
		// Last assignment; dropping any line in this block would leave its field unassigned and
		// fail compilation rather than yield 0 at run time.
		ux_toolbar_solidLine_height = 2131166021;
	}
}
