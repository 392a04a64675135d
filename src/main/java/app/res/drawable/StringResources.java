/*
 * Declares named int constants that callers read straight off the class as identifiers, grouped
 * loosely by name prefix such as search_, pb_, rd_, fx_string_, rv_ and abc_. The class has no
 * methods and no per-instance state. Each field is public static final with a literal initializer,
 * so it is a compile-time constant that javac copies into the bytecode of any class referring to
 * it. A changed value therefore reaches a caller only when that caller is recompiled. The fields
 * can also serve as switch case labels, where two labels with equal values would fail to compile.
 */
package app.res.drawable;

/**
 * Being final, the class cannot be subclassed, and because every field is static, reading one
 * needs no instance. Every value lies between 2131820545 (abc_action_bar_home_description) and
 * 2131821300 (xfa_not_supported_add_image_toast), a span of 755, well below Integer.MAX_VALUE
 * (2147483647), so each fits an int.
 */
public final class StringResources {
    /**
     * Declaration order does not follow numeric order, so no constant may be reached by adding an
     * offset to another. searching_find_number is 2131821231, while search_find_number, declared
     * right after it, is 2131821225; 2131821228 in between belongs to search_menu_title, declared
     * much further down.
     */
    public static final int search_page_number = 2131821229;
    public static final int searching_find_number = 2131821231;
    public static final int search_find_number = 2131821225;
    public static final int search_case_sensitive = 2131821223;
    public static final int search_hint = 2131821226;
    public static final int search_in_internet = 2131821227;
    public static final int search_whole_words = 2131821230;
    /**
     * The pb_ tab values rise from 2131821017 to 2131821021 and then jump to 2131821026 for
     * pb_watermark_tab. The four values between are held by the pb_rotation_ fields declared
     * later, so a new constant given one of those numbers would equal an existing one.
     */
    public static final int pb_border_tab = 2131821017;
    public static final int pb_fill_tab = 2131821018;
    public static final int pb_fontname_tab = 2131821019;
    public static final int pb_icon_tab = 2131821020;
    public static final int pb_overlay_text_tab = 2131821021;
    public static final int pb_watermark_tab = 2131821026;
    /**
     * The rd_ values skip 2131821040, 2131821042, 2131821046, 2131821050, 2131821051 and
     * 2131821053. Each of those belongs to an rd_ field declared later, such as
     * rd_comment_reply_list and rd_crop_topbar_title, so the rd_ family is split across the class
     * and has to be searched as a whole.
     */
    public static final int rd_am_item_copy_text = 2131821035;
    public static final int rd_bar_edit = 2131821036;
    public static final int rd_bar_panel = 2131821037;
    public static final int rd_bar_setting = 2131821038;
    public static final int rd_bar_sign = 2131821039;
    public static final int rd_coverpage_topbar_title = 2131821041;
    public static final int rd_facingmode_topbar_title = 2131821043;
    public static final int rd_fitpage_topbar_title = 2131821044;
    public static final int rd_fitwidth_topbar_title = 2131821045;
    public static final int rd_menu_file = 2131821047;
    public static final int rd_panel_clear_comment = 2131821048;
    public static final int rd_panel_clear_readingbookmarks = 2131821049;
    public static final int rd_reflow_topbar_title = 2131821052;
    public static final int rd_security_dsg_addSig = 2131821054;
    public static final int attachment_page_tab = 2131820603;
    /**
     * createpdf_new_pagecolor follows createpdf_new_ori_partrait with a gap, because 2131820688 to
     * 2131820692 belong to the createpdf_new_page_ fields (blank, graph, grid, lined, music)
     * declared later. The createpdf_new_pagesize_ fields climb by one each, from 2131820696 for
     * the plain pagesize to 2131820701 for letter.
     */
    public static final int createpdf_add_page_title = 2131820685;
    public static final int createpdf_new_ori_landspace = 2131820686;
    public static final int createpdf_new_ori_partrait = 2131820687;
    public static final int createpdf_new_pagecolor = 2131820693;
    public static final int createpdf_new_pagenum = 2131820694;
    public static final int createpdf_new_pageorientation = 2131820695;
    public static final int createpdf_new_pagesize = 2131820696;
    public static final int createpdf_new_pagesize_A3 = 2131820697;
    public static final int createpdf_new_pagesize_A4 = 2131820698;
    public static final int createpdf_new_pagesize_ledger = 2131820699;
    public static final int createpdf_new_pagesize_legal = 2131820700;
    public static final int createpdf_new_pagesize_letter = 2131820701;
    /**
     * rv_emailreview_mergedlg_openbutton sits numerically between rv_document_open_failed
     * (2131821116) and rv_encrypt_dialog_description (2131821118), although it is declared far
     * from both.
     */
    public static final int rv_emailreview_mergedlg_openbutton = 2131821117;
    /**
     * fm_move (2131820793) comes right after fm_file_exist (2131820785) in the source but is eight
     * above it in value; the seven values 2131820786 to 2131820792 are the fm_history_ fields
     * declared later.
     */
    public static final int fm_annot_copy = 2131820784;
    public static final int fm_file_exist = 2131820785;
    public static final int fm_move = 2131820793;
    public static final int fm_paste_replace = 2131820794;
    public static final int fm_paste_skip = 2131820795;
    /**
     * The fx_ values here start at 2131820806 and resume at 2131820810, because 2131820807 to
     * 2131820809 are fx_distance_unit, fx_find_item_error and fx_flatten_toast, declared near the
     * end of the class. Likewise, 2131820816 to 2131820819, between fx_form_reseting and
     * fx_more_menu_title, are the fx_import_ fields.
     */
    public static final int fx_distance = 2131820806;
    public static final int fx_font_courier = 2131820810;
    public static final int fx_font_helvetica = 2131820811;
    public static final int fx_font_times = 2131820812;
    public static final int fx_form_exporting = 2131820813;
    public static final int fx_form_importing = 2131820814;
    public static final int fx_form_reseting = 2131820815;
    public static final int fx_more_menu_title = 2131820820;
    public static final int fx_page_book_mark = 2131820823;
    public static final int fx_permission_denied = 2131820824;
    public static final int fx_save_file_failed = 2131820825;
    public static final int fx_string_allowed = 2131820826;
    public static final int fx_string_apply = 2131820827;
    public static final int fx_string_apply_all = 2131820828;
    public static final int fx_string_arrow = 2131820829;
    /**
     * The fx_string_ fields cover values from 2131820826 to 2131820895, but not in one block:
     * fx_string_cancel is 2131820831 right after fx_string_arrow at 2131820829, and 2131820830
     * between them is fx_string_border_style, declared later with other style fields.
     */
    public static final int fx_string_cancel = 2131820831;
    public static final int fx_string_closing = 2131820832;
    public static final int fx_string_color = 2131820833;
    public static final int fx_string_comment = 2131820834;
    public static final int fx_string_copy = 2131820835;
    public static final int fx_string_copying = 2131820836;
    public static final int fx_string_delete = 2131820839;
    public static final int fx_string_edit = 2131820841;
    public static final int fx_string_eraser = 2131820842;
    public static final int fx_string_fileattachment = 2131820845;
    public static final int fx_string_filereplace_warning = 2131820846;
    public static final int fx_string_flatten = 2131820847;
    public static final int fx_string_font = 2131820848;
    public static final int fx_string_fontsize = 2131820849;
    public static final int fx_string_highlight = 2131820850;
    public static final int fx_string_import = 2131820851;
    /**
     * fx_string_insert_text (2131820852) and fx_string_inserttext (2131820853) are separate
     * constants with different values, as are fx_string_replace_text and fx_string_replacetext.
     * Putting one name in place of the other in a caller changes which item it refers to, and the
     * compiler will not flag it.
     */
    public static final int fx_string_insert_text = 2131820852;
    public static final int fx_string_inserttext = 2131820853;
    public static final int fx_string_line = 2131820854;
    public static final int fx_string_multi_select = 2131820856;
    public static final int fx_string_notallowed = 2131820859;
    public static final int fx_string_note = 2131820860;
    public static final int fx_string_ok = 2131820861;
    public static final int fx_string_open = 2131820863;
    public static final int fx_string_opening = 2131820864;
    public static final int fx_string_oval = 2131820865;
    public static final int fx_string_pan_zoom_title = 2131820868;
    public static final int fx_string_password_dialog_title = 2131820869;
    public static final int fx_string_pencil = 2131820870;
    public static final int fx_string_polyLine = 2131820871;
    public static final int fx_string_polygon = 2131820872;
    public static final int fx_string_polygon_cloud = 2131820873;
    public static final int fx_string_processing = 2131820874;
    public static final int fx_string_recovering = 2131820875;
    public static final int fx_string_rectangle = 2131820876;
    public static final int fx_string_redact_apply_toast = 2131820877;
    public static final int fx_string_redaction = 2131820878;
    public static final int fx_string_rename = 2131820879;
    public static final int fx_string_replace_text = 2131820880;
    public static final int fx_string_replacetext = 2131820881;
    public static final int fx_string_reply = 2131820882;
    public static final int fx_string_saveas = 2131820886;
    public static final int fx_string_saving = 2131820887;
    public static final int fx_string_signature = 2131820888;
    public static final int fx_string_squiggly = 2131820890;
    public static final int fx_string_strikeout = 2131820891;
    public static final int fx_string_underline = 2131820892;
    public static final int fx_string_unit = 2131820893;
    public static final int fx_string_warning = 2131820894;
    /**
     * hide_legend (2131820917), legend (2131820938) and show_legend (2131821238) are three
     * distinct values far apart, so code switching between two of them has to name both fields.
     */
    public static final int hide_legend = 2131820917;
    /**
     * hm_clear (2131820919) and hm_comparison_title (2131820928) are nine apart; the eight values
     * between them are the other hm_comparison_ fields, declared together further down.
     */
    public static final int hm_back = 2131820918;
    public static final int hm_clear = 2131820919;
    public static final int hm_comparison_title = 2131820928;
    public static final int inserted = 2131820936;
    public static final int menu_more_group_form = 2131820956;
    public static final int menu_more_group_protect = 2131820957;
    public static final int menu_more_item_annot_export = 2131820958;
    public static final int menu_more_item_annot_import = 2131820959;
    public static final int menu_more_item_create = 2131820960;
    public static final int menu_more_item_export = 2131820961;
    public static final int menu_more_item_import = 2131820962;
    public static final int menu_more_item_remove_encrytion = 2131820963;
    public static final int menu_more_item_reset = 2131820964;
    public static final int menu_more_print = 2131820965;
    /**
     * menu_more_fail_import_data, at 2131820955, is lower than every other menu_more_ value though
     * it is declared after most of them. The success pair are 2131820967 and 2131820968, with
     * 2131820966 taken by menu_more_print_item.
     */
    public static final int menu_more_fail_import_data = 2131820955;
    public static final int menu_more_success_export_data = 2131820967;
    public static final int menu_more_success_import_data = 2131820968;
    /**
     * ml_day_night (2131820971), declared near the end, comes before these three ml_ values
     * numerically, so the four ml_ fields occupy 2131820971 to 2131820974.
     */
    public static final int ml_page_zoommode = 2131820972;
    public static final int ml_pagemode = 2131820973;
    public static final int ml_system_light = 2131820974;
    public static final int mt_drawing = 2131820976;
    public static final int mt_others = 2131820977;
    public static final int mt_text_markup = 2131820978;
    /**
     * Across the class, the rv_ fields take values from 2131821070 (rv_back_discard_modify) up to
     * 2131821217 (rv_urldialog_title_ko), scattered over many declaration blocks.
     */
    public static final int rv_deivce_limitation = 2131821077;
    public static final int rv_doc_snapshot = 2131821115;
    public static final int rv_document_open_failed = 2131821116;
    public static final int rv_format_error = 2131821120;
    public static final int rv_invalid_license = 2131821122;
    public static final int rv_no_rights = 2131821125;
    public static final int rv_page_extract = 2131821129;
    public static final int rv_page_extract_error = 2131821130;
    public static final int rv_page_import = 2131821131;
    public static final int rv_page_import_error = 2131821132;
    public static final int rv_page_remove_error = 2131821136;
    public static final int rv_password_dialog_title = 2131821164;
    public static final int rv_rights_expired = 2131821168;
    public static final int rv_unknown_error = 2131821214;
    public static final int rv_url_dialog_title = 2131821215;
    public static final int rv_security_failed_to_view = 2131821200;
    public static final int show_legend = 2131821238;
    /**
     * These values are far apart, with audio_start at 2131820604, multimedia_play at 2131820999
     * and remake_video at 2131821067, so no range check can tell this group from others.
     */
    public static final int audio_start = 2131820604;
    public static final int remake_video = 2131821067;
    public static final int multimedia_play = 2131820999;
    public static final int multimedia_type_not_support = 2131821000;
    public static final int not_window_permissions_tips = 2131821009;
    /**
     * Sorted by name as text, fm_annot_copy, fm_file_exist, the seven fm_history_ entries, fm_move
     * and the fm_paste_ pair take 2131820784 through 2131820795 one after another, even though
     * their declarations are split across the class.
     */
    public static final int fm_history_file_create_time = 2131820786;
    public static final int fm_history_file_last_modify_time = 2131820787;
    public static final int fm_history_file_name = 2131820788;
    public static final int fm_history_file_path = 2131820789;
    public static final int fm_history_file_size = 2131820790;
    public static final int fm_history_pdf_author = 2131820791;
    public static final int fm_history_pdf_subject = 2131820792;
    /**
     * formfiller_navigation_clear and formfiller_navigation_finish (2131820800, 2131820801) follow
     * directly after the formfiller_export_ and formfiller_import_ values, 2131820797 to
     * 2131820799, which are declared later.
     */
    public static final int formfiller_navigation_clear = 2131820800;
    public static final int formfiller_navigation_finish = 2131820801;
    public static final int compare_diff_file = 2131820681;
    public static final int compare_progress = 2131820682;
    public static final int character_counter_pattern = 2131820650;
    /**
     * The password_toggle_ and path_password_ fields form one consecutive run, 2131821011 to
     * 2131821015, in declaration order.
     */
    public static final int password_toggle_content_description = 2131821011;
    public static final int path_password_eye = 2131821012;
    public static final int path_password_eye_mask_strike_through = 2131821013;
    public static final int path_password_eye_mask_visible = 2131821014;
    public static final int path_password_strike_through = 2131821015;
    /**
     * search_menu_title takes 2131821228, the one number between search_in_internet (2131821227)
     * and search_page_number (2131821229) in the search_ fields declared at the top.
     */
    public static final int search_menu_title = 2131821228;
    /**
     * The abc_ values run from 2131820545 to 2131820571 but are declared in a different order.
     * Among the five searchview descriptions, clear is the lowest (2131820564) though declared
     * fourth, and voice (2131820568) is declared before it.
     */
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    /**
     * abc_activity_chooser_view_see_all (2131820549) is one below
     * abc_activitychooserview_choose_application (2131820550). Comparing the names character by
     * character, the underscore after activity sorts before the letter c, which matches the order
     * of the two values.
     */
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    /**
     * abc_shareactionprovider_share_with (2131820569) is lower than
     * abc_shareactionprovider_share_with_application (2131820570), so the shorter name comes first
     * even though the longer one is declared above it.
     */
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820571;
    public static final int appbar_scrolling_view_behavior = 2131820602;
    public static final int bottom_sheet_behavior = 2131820606;
    /**
     * From action_alert_msg to app_name the values rise with the declarations, from 2131820572 to
     * 2131820601, and the annot_ fields take every value from 2131820578 to 2131820600 with no
     * gap.
     */
    public static final int action_alert_msg = 2131820572;
    public static final int add_cloud_failed_hints = 2131820573;
    public static final int add_polygon_failed_hints = 2131820574;
    public static final int add_polyline_failed_hints = 2131820575;
    public static final int annot_continue_create = 2131820578;
    public static final int annot_fat_filesizelimit_meg = 2131820579;
    public static final int annot_fat_icontext_graph = 2131820580;
    public static final int annot_fat_icontext_paperclip = 2131820581;
    public static final int annot_fat_icontext_pushpin = 2131820582;
    public static final int annot_fat_icontext_tag = 2131820583;
    public static final int annot_link_alert_prompt = 2131820584;
    public static final int annot_link_alert_title = 2131820585;
    public static final int annot_single_create = 2131820586;
    public static final int annot_stamp_dynamic = 2131820587;
    public static final int annot_stamp_signhere = 2131820588;
    public static final int annot_stamp_standard = 2131820589;
    public static final int annot_text_comment = 2131820590;
    public static final int annot_text_help = 2131820591;
    public static final int annot_text_insert = 2131820592;
    public static final int annot_text_key = 2131820593;
    public static final int annot_text_newparagraph = 2131820594;
    public static final int annot_text_note = 2131820595;
    public static final int annot_text_paragraph = 2131820596;
    public static final int annot_tool_display_name_callout = 2131820597;
    public static final int annot_tool_display_name_stamp = 2131820598;
    public static final int annot_tool_display_name_textbox = 2131820599;
    public static final int annot_tool_display_name_typewrite = 2131820600;
    public static final int app_name = 2131820601;
    /**
     * cancel (2131820609) and fx_string_cancel (2131820831) are two distinct constants; callers
     * choose between them only by name.
     */
    public static final int cancel = 2131820609;
    public static final int cloud_delete_tv = 2131820659;
    public static final int cloud_toolbar_more_upload = 2131820660;
    /**
     * The five sg_ fields hold the consecutive values 2131821232 to 2131821236 but are declared
     * out of order: sg_cert_add_text is lowest and sg_signer_title highest, although
     * sg_signer_title is declared first.
     */
    public static final int sg_signer_title = 2131821236;
    public static final int sg_signer_dsg_group_title = 2131821234;
    public static final int sg_cert_add_text = 2131821232;
    public static final int sg_signer_handwriting_group_title = 2131821235;
    public static final int sg_cert_current_name_title = 2131821233;
    public static final int connected_pdf_login_title_text = 2131820683;
    public static final int sign_out_tips = 2131821239;
    /**
     * Together with hm_comparison_title declared earlier, the hm_comparison_ fields fill
     * 2131820920 to 2131820928. hm_comparison_file_name, declared sixth here, has the lowest of
     * them.
     */
    public static final int hm_comparison_mode = 2131820921;
    public static final int hm_comparison_old_file = 2131820925;
    public static final int hm_comparison_mode_side_by_side = 2131820923;
    public static final int hm_comparison_mode_overlay = 2131820922;
    public static final int hm_comparison_selected_file_title = 2131820927;
    public static final int hm_comparison_file_name = 2131820920;
    public static final int hm_comparison_selected_color = 2131820926;
    public static final int hm_comparison_new_file = 2131820924;
    public static final int fx_current_color = 2131820805;
    public static final int fx_original_color = 2131820821;
    public static final int menu_more_print_item = 2131820966;
    public static final int hm_sign = 2131820930;
    public static final int fx_string_rotation = 2131820884;
    /**
     * The digits in these names are not the values. pb_rotation_0 is 2131821022, pb_rotation_180
     * is 2131821023, pb_rotation_270 is 2131821024 and pb_rotation_90 is 2131821025, following the
     * order of the names as text. Mapping an angle to one of these needs an explicit lookup,
     * because pb_rotation_0 plus angle / 90 gives 2131821023 for 90, which is pb_rotation_180.
     */
    public static final int pb_rotation_0 = 2131821022;
    public static final int pb_rotation_90 = 2131821025;
    public static final int pb_rotation_180 = 2131821023;
    public static final int pb_rotation_270 = 2131821024;
    /**
     * These style fields fall inside the fx_string_ range but apart from each other:
     * fx_string_border_style fills 2131820830, fx_string_linewidth is 2131820855 and
     * fx_string_opacity is 2131820862.
     */
    public static final int fx_string_linewidth = 2131820855;
    public static final int fx_string_border_style = 2131820830;
    public static final int fx_string_opacity = 2131820862;
    public static final int status_bar_notification_info_overflow = 2131821267;
    public static final int hm_document = 2131820929;
    /**
     * fx_string_yes (2131820895) and fx_string_no (2131820857) are 38 apart.
     * fx_string_overlay_hint (2131820866) is one below fx_string_overlay_title (2131820867) though
     * declared after it.
     */
    public static final int fx_string_crop = 2131820837;
    public static final int fx_string_crop_title = 2131820838;
    public static final int fx_string_nocrop = 2131820858;
    public static final int fx_string_detect = 2131820840;
    public static final int fx_string_smartcrop = 2131820889;
    public static final int fx_string_rotate = 2131820883;
    public static final int fx_string_extract = 2131820843;
    public static final int fx_string_extract_to = 2131820844;
    public static final int fx_string_yes = 2131820895;
    public static final int fx_string_no = 2131820857;
    public static final int fx_string_overlay_title = 2131820867;
    public static final int fx_string_overlay_hint = 2131820866;
    public static final int fx_string_save = 2131820885;
    /**
     * file_is_not_pdf (2131820781) is declared before failed_to_save_snapshot (2131820780) but is
     * one above it. file_not_exist, declared a few fields later, completes the run at 2131820782.
     */
    public static final int file_is_not_pdf = 2131820781;
    public static final int failed_to_save_snapshot = 2131820780;
    public static final int the_snapshot_save_path = 2131821278;
    /**
     * The five the_ fields occupy 2131821274 to 2131821278, spread over three places in the
     * source. By value, the order is the_attached_activity_is_not_fragmentActivity,
     * the_file_can_not_replace_toast, the_fileitem_listener_is_null, the_sdcard_not_exist and
     * the_snapshot_save_path.
     */
    public static final int the_fileitem_listener_is_null = 2131821276;
    public static final int unsupported_file_format = 2131821291;
    public static final int deleted = 2131820716;
    public static final int replaced = 2131821068;
    public static final int record_failed = 2131821062;
    public static final int file_not_exist = 2131820782;
    public static final int recording_video = 2131821066;
    public static final int recording_audio = 2131821065;
    public static final int no_permission = 2131821004;
    public static final int save_failed_by_incorrect_file_name = 2131821218;
    public static final int the_attached_activity_is_not_fragmentActivity = 2131821274;
    public static final int the_file_can_not_replace_toast = 2131821275;
    /**
     * The three xfa_ values, 2131821298 to 2131821300, include the highest value in the class.
     * xfa_not_support_to_edit_toast sits in the middle at 2131821299 though declared last.
     */
    public static final int xfa_not_support_move_toast = 2131821298;
    public static final int xfa_not_supported_add_image_toast = 2131821300;
    public static final int xfa_not_support_to_edit_toast = 2131821299;
    public static final int signature_ltv_attribute = 2131821240;
    public static final int docinfo_module_not_regisetered_toast = 2131820725;
    public static final int fx_add_beyond_the_limit_error = 2131820803;
    public static final int fx_find_item_error = 2131820808;
    public static final int cinflicted_with_current_doc_toast = 2131820653;
    public static final int formfiller_import_title = 2131820799;
    public static final int formfiller_export_title = 2131820798;
    public static final int formfiller_export_error = 2131820797;
    public static final int rv_decrypt_dialog_title = 2131821076;
    public static final int rv_encrypt_dialog_title = 2131821119;
    public static final int rv_sign_create = 2131821207;
    public static final int rv_certlist_note = 2131821073;
    public static final int rv_sign_waiting = 2131821211;
    public static final int rv_sign_dialog_title = 2131821209;
    public static final int rv_panel_signature_revocation = 2131821155;
    public static final int rv_tips_password = 2131821212;
    public static final int rv_tips_password_error = 2131821213;
    public static final int rv_panel_title_add = 2131821162;
    public static final int rv_panel_signature_view_current_version = 2131821161;
    public static final int rv_panel_title_attachment = 2131821163;
    public static final int rv_panel_attachment_label = 2131821146;
    public static final int rv_panel_edit_desc = 2131821148;
    public static final int rv_panel_outline_noinfo = 2131821149;
    public static final int rv_panel_readingbookmark_tips_limited = 2131821151;
    public static final int rv_print_setting_title = 2131821167;
    public static final int rv_screen_rotation_pad = 2131821169;
    public static final int rv_panel_signature_signed_by = 2131821156;
    public static final int rv_panel_signature_unsigned = 2131821158;
    /**
     * Each dialog title is one above its description, which is declared later.
     * rv_decrypt_dialog_description is 2131821075 and its title 2131821076.
     * rv_encrypt_dialog_description is 2131821118 and its title 2131821119.
     * rv_sign_dialog_description is 2131821208 and its title 2131821209.
     */
    public static final int rv_decrypt_dialog_description = 2131821075;
    public static final int rv_sign_dialog_description = 2131821208;
    public static final int rv_encrypt_dialog_description = 2131821118;
    /**
     * The rv_doc_info_ fields take every value from 2131821094 to 2131821112. Values rise in the
     * text order of the names, not in declaration order: rv_doc_info_permission_summary is
     * 2131821105, while rv_doc_info_permission_annotform, declared after it, is 2131821097.
     */
    public static final int rv_doc_info = 2131821094;
    public static final int rv_doc_info_fileinfo = 2131821095;
    public static final int rv_doc_info_security = 2131821106;
    public static final int rv_doc_info_security_no = 2131821109;
    public static final int rv_doc_info_security_standard = 2131821112;
    public static final int rv_doc_info_security_rms = 2131821111;
    public static final int rv_doc_info_security_cdrm = 2131821107;
    public static final int rv_doc_info_security_pubkey = 2131821110;
    public static final int rv_doc_info_security_custom = 2131821108;
    public static final int rv_doc_info_permission = 2131821096;
    public static final int rv_doc_info_permission_summary = 2131821105;
    public static final int rv_doc_info_permission_modify = 2131821102;
    public static final int rv_doc_info_permission_assemble = 2131821098;
    public static final int rv_doc_info_permission_print = 2131821103;
    public static final int rv_doc_info_permission_extract = 2131821099;
    public static final int rv_doc_info_permission_signing = 2131821104;
    public static final int rv_doc_info_permission_annotform = 2131821097;
    public static final int rv_doc_info_permission_fillform = 2131821101;
    public static final int rv_doc_info_permission_extractaccess = 2131821100;
    public static final int rv_doc_reduce_file_size = 2131821113;
    public static final int rv_doc_reduce_file_size_toast = 2131821114;
    public static final int rv_back_discard_modify = 2131821070;
    public static final int rv_back_save_to_new_file = 2131821071;
    public static final int rv_back_save_to_original_file = 2131821072;
    /**
     * This block uses two prefixes, rv_doc_encrpty_ and rv_doc_encrypt_, which are different
     * identifiers, so a search on one spelling will not find fields under the other. Together they
     * fill 2131821078 to 2131821093, with the rv_doc_encrypt_ fields holding the top three values.
     */
    public static final int rv_doc_encrpty_standard_password = 2131821086;
    public static final int rv_doc_encrpty_standard_ownerpassword_title = 2131821085;
    public static final int rv_doc_encrpty_standard_same_password = 2131821089;
    public static final int rv_doc_encrpty_standard_owner_permission = 2131821083;
    public static final int rv_doc_encrpty_standard_remove = 2131821087;
    public static final int rv_doc_encrpty_standard_removepassword_confirm = 2131821088;
    public static final int rv_doc_encrpty_standard = 2131821078;
    public static final int rv_doc_encrpty_standard_openfile = 2131821082;
    public static final int rv_doc_encrpty_standard_ownerpassword_failed = 2131821084;
    public static final int rv_doc_encrpty_standard_bottom_tip1 = 2131821079;
    public static final int rv_doc_encrpty_standard_bottom_tip2 = 2131821080;
    public static final int rv_doc_encrypt_standard_switch_title = 2131821093;
    public static final int rv_doc_encrypt_standard_switch_content = 2131821092;
    public static final int rv_doc_encrypt_standard_ownerpassword_content = 2131821091;
    public static final int rv_doc_encrpty_standard_top_title = 2131821090;
    public static final int rv_doc_encrpty_standard_must_input = 2131821081;
    public static final int rv_gotopage_error_toast = 2131821121;
    public static final int rv_sign_model = 2131821210;
    /**
     * The rv_panel_annot_ fields fill 2131821139 to 2131821145 across two declaration blocks;
     * rv_panel_annot_delete_tips is the lowest and rv_panel_annot_title the highest.
     */
    public static final int rv_panel_annot_noinformation = 2131821144;
    public static final int rv_panel_annot_item_pagenum = 2131821142;
    public static final int rv_panel_annot_loading_start = 2131821143;
    public static final int rv_no_panel_top = 2131821124;
    public static final int rv_no_panel_infomation = 2131821123;
    public static final int rv_panel_readingbookmark_title = 2131821153;
    public static final int rv_panel_readingbookmark_tips_noinfo = 2131821152;
    public static final int rv_panel_phone_top_outline = 2131821150;
    public static final int rv_panel_attachment_noinfo = 2131821147;
    public static final int rv_print_annot = 2131821165;
    public static final int rv_print_options = 2131821166;
    /**
     * The rv_page_ values span 2131821126 to 2131821138. The delete, extract, import, present,
     * remove and rotate entries are interleaved by name text, so rv_page_delete_all_thumbnail
     * (2131821127) comes before rv_page_delete_thumbnail (2131821128).
     */
    public static final int rv_page_delete = 2131821126;
    public static final int rv_page_rotate_cw = 2131821137;
    public static final int rv_page_rotate_error = 2131821138;
    public static final int rv_page_delete_thumbnail = 2131821128;
    public static final int rv_page_delete_all_thumbnail = 2131821127;
    public static final int rd_crop_topbar_title = 2131821042;
    public static final int rd_panzoom_topbar_title = 2131821050;
    public static final int rd_rotateview_topbar_title = 2131821053;
    public static final int rd_pb_scale = 2131821051;
    public static final int rd_gotopage_toolbar_go = 2131821046;
    public static final int rd_comment_reply_list = 2131821040;
    /**
     * fx_import_blank_page is the lowest of the four fx_import_ values at 2131820816 though
     * declared last, and fx_import_file is the highest at 2131820819.
     */
    public static final int fx_import_dcim = 2131820818;
    public static final int fx_import_camera = 2131820817;
    public static final int fx_import_file = 2131820819;
    public static final int fx_import_blank_page = 2131820816;
    public static final int createpdf_new_page_blank = 2131820688;
    public static final int createpdf_new_page_graph = 2131820689;
    public static final int createpdf_new_page_grid = 2131820690;
    public static final int createpdf_new_page_lined = 2131820691;
    public static final int createpdf_new_page_music = 2131820692;
    /**
     * rv_page_present_continuous (2131821133) is lower than rv_page_present_single (2131821134)
     * though declared second; rv_page_present_thumbnail follows at 2131821135.
     */
    public static final int rv_page_present_single = 2131821134;
    public static final int rv_page_present_continuous = 2131821133;
    public static final int rv_page_present_thumbnail = 2131821135;
    public static final int screen_annot_audio = 2131821219;
    public static final int screen_annot_image = 2131821220;
    public static final int screen_annot_video = 2131821221;
    /**
     * rv_certlist_note_searching (2131821074) is one above rv_certlist_note (2131821073), which is
     * declared much earlier.
     */
    public static final int rv_certlist_note_searching = 2131821074;
    public static final int rv_panel_signature_title = 2131821157;
    public static final int rv_security_certfrompfx_failed = 2131821173;
    public static final int rv_security_certlist_inputpasswd = 2131821174;
    public static final int rv_security_certlist_invalidpasswd = 2131821175;
    public static final int rv_security_certlist_outdate = 2131821177;
    public static final int rv_security_certlist_nocerificatefile = 2131821176;
    public static final int rv_security_certlist_pubkey_invalidtype = 2131821178;
    public static final int rv_security_information_certlist_title = 2131821206;
    public static final int rv_security_information_certlist_email = 2131821201;
    public static final int rv_security_information_certlist_publisher = 2131821203;
    public static final int rv_security_information_certlist_serialnumber = 2131821204;
    public static final int rv_security_information_certlist_expiringdate = 2131821202;
    public static final int rv_security_information_certlist_startdate = 2131821205;
    public static final int rv_screen_rotation_pad_auto = 2131821170;
    public static final int rv_screen_rotation_pad_landscape = 2131821171;
    public static final int rv_screen_rotation_pad_portrait = 2131821172;
    public static final int rv_security_dsg_trust_cert_title = 2131821187;
    public static final int rv_security_dsg_trust_cert_tip = 2131821186;
    public static final int rv_security_dsg_trust_cert_name = 2131821185;
    public static final int rv_security_dsg_trust_cert_usage = 2131821188;
    public static final int rv_security_dsg_verify_error = 2131821190;
    public static final int rv_security_dsg_verify_invalid = 2131821194;
    public static final int rv_security_dsg_verify_perm = 2131821196;
    public static final int rv_security_dsg_verify_otherState = 2131821195;
    public static final int rv_security_dsg_verify_expired = 2131821193;
    public static final int rv_security_dsg_verify_unknown = 2131821198;
    /**
     * rv_security_dsg_verify_errorByteRange (2131821191) is one below
     * rv_security_dsg_verify_error_data (2131821192). This matches a text comparison in which the
     * uppercase B sorts before the underscore, so the two do not sit in declaration order.
     */
    public static final int rv_security_dsg_verify_error_data = 2131821192;
    public static final int rv_security_dsg_verify_errorByteRange = 2131821191;
    public static final int rv_security_dsg_verify = 2131821189;
    public static final int rv_security_dsg_verify_valid = 2131821199;
    /**
     * The rv_security_dsg_cert_ fields fill 2131821179 to 2131821184.
     * rv_security_dsg_cert_emailAddress is lowest though declared second, and validityEnds
     * (2131821183) comes before validityStarts (2131821184).
     */
    public static final int rv_security_dsg_cert_publisher = 2131821180;
    public static final int rv_security_dsg_cert_emailAddress = 2131821179;
    public static final int rv_security_dsg_cert_serialNumber = 2131821181;
    public static final int rv_security_dsg_cert_validityStarts = 2131821184;
    public static final int rv_security_dsg_cert_validityEnds = 2131821183;
    public static final int rv_security_dsg_cert_signedTime = 2131821182;
    /**
     * rv_urldialog_title (2131821216) is a different field from rv_url_dialog_title (2131821215),
     * declared earlier. The two names differ only by an underscore, so a caller that picks the
     * wrong one still compiles.
     */
    public static final int rv_urldialog_title = 2131821216;
    public static final int rv_urldialog_title_ko = 2131821217;
    public static final int rv_security_dsg_verify_title = 2131821197;
    public static final int rv_panel_annot_title = 2131821145;
    public static final int rv_panel_annot_deleting = 2131821140;
    public static final int rv_panel_annot_failed = 2131821141;
    public static final int rv_panel_annot_delete_tips = 2131821139;
    /**
     * The rv_panel_signature_ values run from 2131821154 to 2131821161, and
     * rv_panel_signature_view_current_version is at the top, just above rv_panel_signature_view at
     * 2131821160.
     */
    public static final int rv_panel_signature_noinformation = 2131821154;
    public static final int rv_panel_signature_view = 2131821160;
    public static final int rv_panel_signature_verify = 2131821159;
    /**
     * The cert_key_usage_ values rise by one with each declaration, from 2131820640 for
     * cert_key_usage to 2131820647 for the non_repudiation entry, so here source order matches
     * numeric order.
     */
    public static final int cert_key_usage = 2131820640;
    public static final int cert_key_usage_crl_sign = 2131820641;
    public static final int cert_key_usage_data_encipherment = 2131820642;
    public static final int cert_key_usage_digital_signature = 2131820643;
    public static final int cert_key_usage_key_agreement = 2131820644;
    public static final int cert_key_usage_key_cert_sign = 2131820645;
    public static final int cert_key_usage_key_encipherment = 2131820646;
    public static final int cert_key_usage_non_repudiation = 2131820647;
    public static final int dsg_sign_failed = 2131820737;
    public static final int dsg_sign_succeed = 2131820738;
    /**
     * These fx_ fields are scattered in value. fx_am_style is 2131820804, just below
     * fx_current_color (2131820805), while fx_system_language_changed_toast through fx_turn_on
     * hold 2131820896 to 2131820899, right after fx_string_yes (2131820895).
     */
    public static final int fx_am_style = 2131820804;
    public static final int fx_distance_unit = 2131820807;
    public static final int fx_flatten_toast = 2131820809;
    public static final int fx_os_version_too_low_toast = 2131820822;
    public static final int fx_system_language_changed_toast = 2131820896;
    public static final int fx_theme_color = 2131820897;
    public static final int fx_turn_later = 2131820898;
    public static final int fx_turn_on = 2131820899;
    /**
     * hm_signout (2131820931) is one above hm_sign, and ml_day_night supplies 2131820971, the
     * lowest ml_ value.
     */
    public static final int hm_signout = 2131820931;
    public static final int legend = 2131820938;
    public static final int ml_day_night = 2131820971;
    public static final int the_sdcard_not_exist = 2131821277;
    /**
     * unsupported_to_launch_url_tip and unsupported_to_submit_form_tip (2131821292, 2131821293)
     * directly follow unsupported_file_format (2131821291), which is declared near the middle of
     * the class.
     */
    public static final int unsupported_to_launch_url_tip = 2131821292;
    public static final int unsupported_to_submit_form_tip = 2131821293;
}
