/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * logic, so every use is a read of a fixed number by name. Each field is a public static final int
 * set from a hexadecimal literal, which makes it a constant variable that referencing code copies
 * in when that code is compiled. Values rise strictly from the first declaration to the last, so
 * no two names share a number, though some numbers between them are skipped. Every value keeps the
 * same upper 16 bits, 0x7f07, and they differ only in the low 16 bits.
 */
package com.calvafen.atlas.common;

/**
 * Declared final so no subclass can add constants under this type or hide them. The dollar sign is
 * a legal identifier character. A member type named dimen inside a class R in this same package
 * would also have the binary name R$dimen, so it would collide with this top-level class. No
 * constructor is written, so the language supplies a public no-argument one. No member depends on
 * an instance, so every constant is read as R$dimen.name.
 */
public final class R$dimen {
    /**
     * Lowest value in the table: 0x7f070102, which is 2131165442 in decimal, the form a plain int
     * print shows. Referencing classes take this number at their own compile time. Changing a
     * literal here therefore reaches other classes only when they are recompiled too, and until
     * then they keep the old number.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070102;
    /**
     * Every field here splits the same way. Shifting right by 16 always gives 0x7f07. Masking with
     * 0xffff gives the low part, which for this entry is 0x0103, or 259. Only that low part tells
     * entries apart, and across the table it runs from 0x0102 to 0x0310.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070103;
    /**
     * Each field is a constant variable, so it can serve as a case label in a switch over an int.
     * The values rise strictly, so no two of these fields can produce duplicate labels in the same
     * switch. A new entry needs a number that no other line already uses, because uniqueness rests
     * only on the literals.
     */
    public static final int abc_action_bar_default_height_material = 0x7f070104;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070105;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070106;
    public static final int abc_action_bar_elevation_material = 0x7f070107;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070108;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070109;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07010a;
    public static final int abc_action_bar_stacked_max_height = 0x7f07010b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07010c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07010d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07010e;
    public static final int abc_action_button_min_height_material = 0x7f07010f;
    public static final int abc_action_button_min_width_material = 0x7f070110;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070111;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070112;
    public static final int abc_alert_dialog_button_dimen = 0x7f070113;
    public static final int abc_button_inset_horizontal_material = 0x7f070114;
    public static final int abc_button_inset_vertical_material = 0x7f070115;
    public static final int abc_button_padding_horizontal_material = 0x7f070116;
    public static final int abc_button_padding_vertical_material = 0x7f070117;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070118;
    public static final int abc_config_prefDialogWidth = 0x7f070119;
    public static final int abc_control_corner_material = 0x7f07011a;
    public static final int abc_control_inset_material = 0x7f07011b;
    public static final int abc_control_padding_material = 0x7f07011c;
    public static final int abc_dialog_corner_radius_material = 0x7f07011d;
    public static final int abc_dialog_fixed_height_major = 0x7f07011e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07011f;
    public static final int abc_dialog_fixed_width_major = 0x7f070120;
    public static final int abc_dialog_fixed_width_minor = 0x7f070121;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070122;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070123;
    public static final int abc_dialog_min_width_major = 0x7f070124;
    public static final int abc_dialog_min_width_minor = 0x7f070125;
    public static final int abc_dialog_padding_material = 0x7f070126;
    public static final int abc_dialog_padding_top_material = 0x7f070127;
    public static final int abc_dialog_title_divider_material = 0x7f070128;
    /**
     * These two names differ only in the _dark and _light suffix, and they carry separate numbers,
     * 0x7f070129 and 0x7f07012a. Nothing links the pair except the names, so code that chooses
     * between them must name the field it wants rather than derive one value from the other.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070129;
    public static final int abc_disabled_alpha_material_light = 0x7f07012a;
    public static final int abc_dropdownitem_icon_width = 0x7f07012b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07012c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07012d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07012e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07012f;
    public static final int abc_edit_text_inset_top_material = 0x7f070130;
    public static final int abc_floating_window_z = 0x7f070131;
    public static final int abc_list_item_height_large_material = 0x7f070132;
    public static final int abc_list_item_height_material = 0x7f070133;
    public static final int abc_list_item_height_small_material = 0x7f070134;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070135;
    public static final int abc_panel_menu_list_width = 0x7f070136;
    public static final int abc_progress_bar_height_material = 0x7f070137;
    public static final int abc_search_view_preferred_height = 0x7f070138;
    public static final int abc_search_view_preferred_width = 0x7f070139;
    public static final int abc_seekbar_track_background_height_material = 0x7f07013a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07013b;
    public static final int abc_select_dialog_padding_start_material = 0x7f07013c;
    public static final int abc_switch_padding = 0x7f07013d;
    /**
     * The abc_text_size entries form a run of eighteen, from 0x7f07013e to 0x7f07014f, stepping by
     * one with no breaks. Contiguity like this is a property of the literals only. Nothing in the
     * type keeps it, so code must not assume that a number inside the range belongs to this group.
     */
    public static final int abc_text_size_body_1_material = 0x7f07013e;
    public static final int abc_text_size_body_2_material = 0x7f07013f;
    public static final int abc_text_size_button_material = 0x7f070140;
    public static final int abc_text_size_caption_material = 0x7f070141;
    public static final int abc_text_size_display_1_material = 0x7f070142;
    public static final int abc_text_size_display_2_material = 0x7f070143;
    public static final int abc_text_size_display_3_material = 0x7f070144;
    public static final int abc_text_size_display_4_material = 0x7f070145;
    public static final int abc_text_size_headline_material = 0x7f070146;
    public static final int abc_text_size_large_material = 0x7f070147;
    public static final int abc_text_size_medium_material = 0x7f070148;
    public static final int abc_text_size_menu_header_material = 0x7f070149;
    public static final int abc_text_size_menu_material = 0x7f07014a;
    public static final int abc_text_size_small_material = 0x7f07014b;
    public static final int abc_text_size_subhead_material = 0x7f07014c;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07014d;
    public static final int abc_text_size_title_material = 0x7f07014e;
    public static final int abc_text_size_title_material_toolbar = 0x7f07014f;
    /**
     * This closes the first unbroken run. Seventy-nine declarations cover 0x7f070102 to
     * 0x7f070150, a span of 0x4e, or 78, so each line adds exactly one to the one before.
     */
    public static final int action_bar_size = 0x7f070150;
    /**
     * This is the first skip. The value is 0x7f070153, three above the previous 0x7f070150, so
     * 0x7f070151 and 0x7f070152 have no name in this class. A lookup that starts from a number and
     * searches these fields finds nothing for either of them.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070153;
    /**
     * The low part jumps from 0x153 to 0x159 here, leaving 0x154 to 0x158, five numbers, without a
     * name. The cardview entries then step by one up to 0x15b.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070159;
    public static final int cardview_default_elevation = 0x7f07015a;
    public static final int cardview_default_radius = 0x7f07015b;
    /**
     * This entry stands alone after ten unnamed numbers, 0x15c through 0x165. Its value,
     * 0x7f070166, has no neighbour one above or one below it in the table.
     */
    public static final int circular_progress_border = 0x7f070166;
    /**
     * The low part jumps sixteen places, from 0x166 to 0x177, and skips 0x167 through 0x176. Seven
     * compat entries then run without a break from 0x177 to 0x17d.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070177;
    public static final int compat_button_inset_vertical_material = 0x7f070178;
    public static final int compat_button_padding_horizontal_material = 0x7f070179;
    public static final int compat_button_padding_vertical_material = 0x7f07017a;
    public static final int compat_control_corner_material = 0x7f07017b;
    public static final int compat_notification_large_icon_max_height = 0x7f07017c;
    public static final int compat_notification_large_icon_max_width = 0x7f07017d;
    /**
     * This entry sits alone between six unnamed numbers below it, 0x17e to 0x183, and the design
     * run that starts directly above it at 0x185.
     */
    public static final int default_dimension = 0x7f070184;
    /**
     * From here to the last disabled_alpha entry, 48 declarations run from 0x7f070185 to
     * 0x7f0701b4 without a break. The difference is 0x2f, or 47, which matches one step per line.
     */
    public static final int design_appbar_elevation = 0x7f070185;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070186;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070187;
    public static final int design_bottom_navigation_active_text_size = 0x7f070188;
    public static final int design_bottom_navigation_elevation = 0x7f070189;
    public static final int design_bottom_navigation_height = 0x7f07018a;
    public static final int design_bottom_navigation_icon_size = 0x7f07018b;
    public static final int design_bottom_navigation_item_max_width = 0x7f07018c;
    public static final int design_bottom_navigation_item_min_width = 0x7f07018d;
    public static final int design_bottom_navigation_margin = 0x7f07018e;
    public static final int design_bottom_navigation_shadow_height = 0x7f07018f;
    public static final int design_bottom_navigation_text_size = 0x7f070190;
    public static final int design_bottom_sheet_elevation = 0x7f070191;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070192;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070193;
    public static final int design_fab_border_width = 0x7f070194;
    public static final int design_fab_elevation = 0x7f070195;
    public static final int design_fab_image_size = 0x7f070196;
    public static final int design_fab_size_mini = 0x7f070197;
    public static final int design_fab_size_normal = 0x7f070198;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070199;
    public static final int design_fab_translation_z_pressed = 0x7f07019a;
    public static final int design_navigation_elevation = 0x7f07019b;
    public static final int design_navigation_icon_padding = 0x7f07019c;
    public static final int design_navigation_icon_size = 0x7f07019d;
    public static final int design_navigation_item_horizontal_padding = 0x7f07019e;
    public static final int design_navigation_item_icon_padding = 0x7f07019f;
    public static final int design_navigation_max_width = 0x7f0701a0;
    public static final int design_navigation_padding_bottom = 0x7f0701a1;
    public static final int design_navigation_separator_vertical_padding = 0x7f0701a2;
    public static final int design_snackbar_action_inline_max_width = 0x7f0701a3;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0701a4;
    public static final int design_snackbar_background_corner_radius = 0x7f0701a5;
    public static final int design_snackbar_elevation = 0x7f0701a6;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0701a7;
    public static final int design_snackbar_max_width = 0x7f0701a8;
    public static final int design_snackbar_min_width = 0x7f0701a9;
    public static final int design_snackbar_padding_horizontal = 0x7f0701aa;
    public static final int design_snackbar_padding_vertical = 0x7f0701ab;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0701ac;
    public static final int design_snackbar_text_size = 0x7f0701ad;
    public static final int design_tab_max_width = 0x7f0701ae;
    public static final int design_tab_scrollable_min_width = 0x7f0701af;
    public static final int design_tab_text_size = 0x7f0701b0;
    public static final int design_tab_text_size_2line = 0x7f0701b1;
    public static final int design_textinput_caption_translate_y = 0x7f0701b2;
    public static final int disabled_alpha_material_dark = 0x7f0701b3;
    public static final int disabled_alpha_material_light = 0x7f0701b4;
    /**
     * This is the widest skip in the table. Nothing is named from 0x1b5 to 0x213 in the low part,
     * which is 0x5f, or 95, numbers. The fastscroll entries then take 0x214, 0x215 and 0x216.
     */
    public static final int fastscroll_default_thickness = 0x7f070214;
    public static final int fastscroll_margin = 0x7f070215;
    public static final int fastscroll_minimum_range = 0x7f070216;
    /**
     * Exactly one number, 0x7f070217, is passed over before this entry. The highlight and hint
     * entries that follow run from 0x218 to 0x21e.
     */
    public static final int highlight_alpha_material_colored = 0x7f070218;
    public static final int highlight_alpha_material_dark = 0x7f070219;
    public static final int highlight_alpha_material_light = 0x7f07021a;
    public static final int hint_alpha_material_dark = 0x7f07021b;
    public static final int hint_alpha_material_light = 0x7f07021c;
    public static final int hint_pressed_alpha_material_dark = 0x7f07021d;
    public static final int hint_pressed_alpha_material_light = 0x7f07021e;
    /**
     * Nine numbers, 0x21f through 0x227, are skipped before the item_touch_helper entries. Those
     * three take 0x228, 0x229 and 0x22a.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070228;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070229;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07022a;
    /**
     * Five numbers, 0x22b to 0x22f, are skipped before this entry. From here through the last
     * notification entry, 201 declarations cover 0x230 to 0x2f8 one step at a time. That span is
     * 0xc8, or 200, which matches.
     */
    public static final int material_emphasis_disabled = 0x7f070230;
    public static final int material_emphasis_high_type = 0x7f070231;
    public static final int material_emphasis_medium = 0x7f070232;
    public static final int material_text_view_test_line_height = 0x7f070233;
    public static final int material_text_view_test_line_height_override = 0x7f070234;
    /**
     * The md_ entries fill 36 consecutive values, 0x7f070235 through 0x7f070258. The difference is
     * 0x23, or 35, plus one for the first entry.
     */
    public static final int md_action_corner_radius = 0x7f070235;
    public static final int md_bg_corner_radius = 0x7f070236;
    public static final int md_button_frame_vertical_padding = 0x7f070237;
    public static final int md_button_height = 0x7f070238;
    public static final int md_button_inset_horizontal = 0x7f070239;
    public static final int md_button_inset_vertical = 0x7f07023a;
    public static final int md_button_min_width = 0x7f07023b;
    public static final int md_button_padding_frame_side = 0x7f07023c;
    public static final int md_button_padding_horizontal = 0x7f07023d;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f07023e;
    public static final int md_button_padding_vertical = 0x7f07023f;
    public static final int md_button_textpadding_horizontal = 0x7f070240;
    public static final int md_button_textsize = 0x7f070241;
    public static final int md_content_padding_bottom = 0x7f070242;
    public static final int md_content_padding_top = 0x7f070243;
    public static final int md_content_textsize = 0x7f070244;
    public static final int md_dialog_frame_margin = 0x7f070245;
    public static final int md_dialog_horizontal_margin = 0x7f070246;
    public static final int md_dialog_max_width = 0x7f070247;
    public static final int md_dialog_vertical_margin = 0x7f070248;
    public static final int md_divider_height = 0x7f070249;
    public static final int md_icon_margin = 0x7f07024a;
    public static final int md_icon_max_size = 0x7f07024b;
    public static final int md_listitem_control_margin = 0x7f07024c;
    public static final int md_listitem_height = 0x7f07024d;
    public static final int md_listitem_margin_left = 0x7f07024e;
    public static final int md_listitem_textsize = 0x7f07024f;
    public static final int md_listitem_vertical_margin = 0x7f070250;
    public static final int md_listitem_vertical_margin_choice = 0x7f070251;
    public static final int md_neutral_button_margin = 0x7f070252;
    public static final int md_notitle_vertical_padding = 0x7f070253;
    public static final int md_notitle_vertical_padding_more = 0x7f070254;
    public static final int md_simplelistitem_padding_top = 0x7f070255;
    public static final int md_title_frame_margin_bottom = 0x7f070256;
    public static final int md_title_frame_margin_bottom_less = 0x7f070257;
    public static final int md_title_textsize = 0x7f070258;
    /**
     * The mtrl_ entries are the largest group. There are 145 declarations from 0x7f070259 to
     * 0x7f0702e9, a difference of 0x90, or 144. They are all in the unbroken stretch that began
     * with the material entries.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070259;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f07025a;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f07025b;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f07025c;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f07025d;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f07025e;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f07025f;
    public static final int mtrl_badge_radius = 0x7f070260;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070261;
    public static final int mtrl_badge_text_size = 0x7f070262;
    public static final int mtrl_badge_with_text_radius = 0x7f070263;
    /**
     * Field names are case-sensitive. fabOffsetEndMode, written in camel case, and the fab_ names
     * below it are separate identifiers with separate values, 0x7f070264 and 0x7f070265 onward.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070264;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070265;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070266;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070267;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070268;
    public static final int mtrl_bottomappbar_height = 0x7f070269;
    public static final int mtrl_btn_corner_radius = 0x7f07026a;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f07026b;
    public static final int mtrl_btn_disabled_elevation = 0x7f07026c;
    public static final int mtrl_btn_disabled_z = 0x7f07026d;
    public static final int mtrl_btn_elevation = 0x7f07026e;
    public static final int mtrl_btn_focused_z = 0x7f07026f;
    public static final int mtrl_btn_hovered_z = 0x7f070270;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070271;
    public static final int mtrl_btn_icon_padding = 0x7f070272;
    public static final int mtrl_btn_inset = 0x7f070273;
    public static final int mtrl_btn_letter_spacing = 0x7f070274;
    public static final int mtrl_btn_padding_bottom = 0x7f070275;
    public static final int mtrl_btn_padding_left = 0x7f070276;
    public static final int mtrl_btn_padding_right = 0x7f070277;
    public static final int mtrl_btn_padding_top = 0x7f070278;
    public static final int mtrl_btn_pressed_z = 0x7f070279;
    public static final int mtrl_btn_stroke_size = 0x7f07027a;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f07027b;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f07027c;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f07027d;
    public static final int mtrl_btn_text_size = 0x7f07027e;
    public static final int mtrl_btn_z = 0x7f07027f;
    /**
     * The mtrl_calendar entries run as 41 consecutive values, 0x7f070280 through 0x7f0702a8. The
     * difference is 0x28, or 40, plus one.
     */
    public static final int mtrl_calendar_action_height = 0x7f070280;
    public static final int mtrl_calendar_action_padding = 0x7f070281;
    public static final int mtrl_calendar_bottom_padding = 0x7f070282;
    public static final int mtrl_calendar_content_padding = 0x7f070283;
    public static final int mtrl_calendar_day_corner = 0x7f070284;
    public static final int mtrl_calendar_day_height = 0x7f070285;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f070286;
    public static final int mtrl_calendar_day_today_stroke = 0x7f070287;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070288;
    public static final int mtrl_calendar_day_width = 0x7f070289;
    public static final int mtrl_calendar_days_of_week_height = 0x7f07028a;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f07028b;
    public static final int mtrl_calendar_header_content_padding = 0x7f07028c;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07028d;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f07028e;
    public static final int mtrl_calendar_header_height = 0x7f07028f;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070290;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070291;
    public static final int mtrl_calendar_header_text_padding = 0x7f070292;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070293;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070294;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070295;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070296;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070297;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070298;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070299;
    public static final int mtrl_calendar_navigation_height = 0x7f07029a;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f07029b;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07029c;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07029d;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07029e;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f07029f;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0702a0;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0702a1;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0702a2;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0702a3;
    public static final int mtrl_calendar_year_corner = 0x7f0702a4;
    public static final int mtrl_calendar_year_height = 0x7f0702a5;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0702a6;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0702a7;
    public static final int mtrl_calendar_year_width = 0x7f0702a8;
    public static final int mtrl_card_checked_icon_margin = 0x7f0702a9;
    public static final int mtrl_card_checked_icon_size = 0x7f0702aa;
    public static final int mtrl_card_corner_radius = 0x7f0702ab;
    public static final int mtrl_card_dragged_z = 0x7f0702ac;
    public static final int mtrl_card_elevation = 0x7f0702ad;
    public static final int mtrl_card_spacing = 0x7f0702ae;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0702af;
    public static final int mtrl_chip_text_size = 0x7f0702b0;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0702b1;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0702b2;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0702b3;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0702b4;
    public static final int mtrl_extended_fab_corner_radius = 0x7f0702b5;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0702b6;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0702b7;
    public static final int mtrl_extended_fab_elevation = 0x7f0702b8;
    public static final int mtrl_extended_fab_end_padding = 0x7f0702b9;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0702ba;
    public static final int mtrl_extended_fab_icon_size = 0x7f0702bb;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0702bc;
    public static final int mtrl_extended_fab_min_height = 0x7f0702bd;
    public static final int mtrl_extended_fab_min_width = 0x7f0702be;
    public static final int mtrl_extended_fab_start_padding = 0x7f0702bf;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0702c0;
    public static final int mtrl_extended_fab_top_padding = 0x7f0702c1;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0702c2;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0702c3;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0702c4;
    public static final int mtrl_fab_elevation = 0x7f0702c5;
    public static final int mtrl_fab_min_touch_target = 0x7f0702c6;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0702c7;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0702c8;
    /**
     * Fields with _alpha in their names are typed int like every other field here. What each holds
     * is only the literal shown, here 0x7f0702c9, and not a fraction. Any scaling or lookup is
     * left to the code that reads it.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0702c9;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0702ca;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0702cb;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0702cc;
    public static final int mtrl_large_touch_target = 0x7f0702cd;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0702ce;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0702cf;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0702d0;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0702d1;
    public static final int mtrl_min_touch_target_size = 0x7f0702d2;
    public static final int mtrl_navigation_elevation = 0x7f0702d3;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0702d4;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0702d5;
    public static final int mtrl_navigation_item_icon_size = 0x7f0702d6;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0702d7;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0702d8;
    public static final int mtrl_shape_corner_size_large_component = 0x7f0702d9;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f0702da;
    public static final int mtrl_shape_corner_size_small_component = 0x7f0702db;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0702dc;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0702dd;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0702de;
    public static final int mtrl_snackbar_margin = 0x7f0702df;
    public static final int mtrl_switch_thumb_elevation = 0x7f0702e0;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0702e1;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0702e2;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0702e3;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0702e4;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0702e5;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0702e6;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0702e7;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0702e8;
    public static final int mtrl_toolbar_default_height = 0x7f0702e9;
    /**
     * The fifteen notification entries, 0x7f0702ea through 0x7f0702f8, end the long unbroken
     * stretch that began with the material entries.
     */
    public static final int notification_action_icon_size = 0x7f0702ea;
    public static final int notification_action_text_size = 0x7f0702eb;
    public static final int notification_big_circle_margin = 0x7f0702ec;
    public static final int notification_content_margin_start = 0x7f0702ed;
    public static final int notification_large_icon_height = 0x7f0702ee;
    public static final int notification_large_icon_width = 0x7f0702ef;
    public static final int notification_main_column_padding_top = 0x7f0702f0;
    public static final int notification_media_narrow_margin = 0x7f0702f1;
    public static final int notification_right_icon_size = 0x7f0702f2;
    public static final int notification_right_side_padding_top = 0x7f0702f3;
    public static final int notification_small_icon_background_padding = 0x7f0702f4;
    public static final int notification_small_icon_size_as_large = 0x7f0702f5;
    public static final int notification_subtext_size = 0x7f0702f6;
    public static final int notification_top_pad = 0x7f0702f7;
    public static final int notification_top_pad_large_text = 0x7f0702f8;
    /**
     * Five numbers, 0x2f9 through 0x2fd, are skipped before this entry. The four subtitle entries
     * then take 0x2fe to 0x301.
     */
    public static final int subtitle_corner_radius = 0x7f0702fe;
    public static final int subtitle_outline_width = 0x7f0702ff;
    public static final int subtitle_shadow_offset = 0x7f070300;
    public static final int subtitle_shadow_radius = 0x7f070301;
    /**
     * A prefix such as test_ changes nothing here. This field is public, static and final like the
     * rest and holds 0x7f070304, after two unnamed numbers, 0x302 and 0x303.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070304;
    /**
     * Four numbers, 0x305 through 0x308, are skipped. The eight tooltip entries then run from
     * 0x7f070309 to 0x7f070310 without a break.
     */
    public static final int tooltip_corner_radius = 0x7f070309;
    public static final int tooltip_horizontal_padding = 0x7f07030a;
    public static final int tooltip_margin = 0x7f07030b;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07030c;
    public static final int tooltip_precise_anchor_threshold = 0x7f07030d;
    public static final int tooltip_vertical_padding = 0x7f07030e;
    public static final int tooltip_y_offset_non_touch = 0x7f07030f;
    /**
     * Highest value in the table: 0x7f070310, which is 2131165968 in decimal. The range from 0x102
     * to 0x310 holds 527 numbers, and 367 fields are declared. The other 160 are the skipped runs:
     * 2, 5, 10, 16, 6, 95, 1, 9, 5, 5, 2 and 4.
     */
    public static final int tooltip_y_offset_touch = 0x7f070310;
}
