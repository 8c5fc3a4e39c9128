/*
 * Declares 1046 named int constants that serve as identifiers. Each value is the fixed prefix
 * 0x7f09 in the upper sixteen bits plus the name's zero-based position in the list. Positions run
 * from 0x0000 to 0x0415 with no gaps or repeats. The names are in plain character-code order:
 * digits come before uppercase, uppercase before '_', and '_' before lowercase. So a name's place
 * in that order alone fixes its value. Nothing here holds state or runs code, and each constant is
 * a compile-time constant that Java copies into every class that refers to it.
 */
package com.calvafen.atlas.tv;

/**
 * final blocks subclassing, but no constructor is declared, so Java adds a public no-argument one.
 * An instance would carry no fields, so callers read the constants through the class name. Because
 * every field is static final and set from a literal, each one can be used as a case label in a
 * switch. Changing a value here does not reach classes already compiled against the old one until
 * they are rebuilt too.
 */
public final class R$id {
    /**
     * Every name that starts with an uppercase letter comes before every lowercase name, because
     * 'A' to 'Z' (0x41 to 0x5a) have lower codes than 'a' to 'z' (0x61 to 0x7a). So these fifteen
     * names take offsets 0 through 14, and about_title is the first lowercase name, at offset 15
     * (0x7f09000f). Every value stays below 0x80000000, so the sign bit is clear and each constant
     * is a positive int.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    public static final int CTRL = 0x7f090003;
    public static final int FUNCTION = 0x7f090004;
    /**
     * FUNCTION comes before FixedBehind even though 'i' follows 'U' in the alphabet only when case
     * is ignored. By code, 'U' (0x55) is less than 'i' (0x69), so the all-caps name wins at offset
     * 4 and FixedBehind takes offset 5.
     */
    public static final int FixedBehind = 0x7f090005;
    public static final int FixedFront = 0x7f090006;
    public static final int META = 0x7f090007;
    /**
     * META sits before MatchLayout for the same reason: at the second character, 'E' (0x45) beats
     * 'a' (0x61). That gives META offset 7 and MatchLayout offset 8. The order is case-sensitive,
     * not dictionary order.
     */
    public static final int MatchLayout = 0x7f090008;
    public static final int SHIFT = 0x7f090009;
    public static final int SYM = 0x7f09000a;
    /**
     * SYM (offset 10) precedes Scale (offset 11) because the second characters compare 'Y' (0x59)
     * against 'c' (0x63), and uppercase codes are all lower than lowercase ones.
     */
    public static final int Scale = 0x7f09000b;
    public static final int TOP_END = 0x7f09000c;
    public static final int TOP_START = 0x7f09000d;
    /**
     * Translate is the last uppercase-initial name, at offset 14 (0x0e). Its successor is
     * lowercase, so the uppercase block ends exactly at fifteen entries.
     */
    public static final int Translate = 0x7f09000e;
    public static final int about_title = 0x7f09000f;
    /**
     * accessibility_action_clickable_span precedes all thirty-two custom-action names because,
     * after the shared "accessibility_", 'a' is compared with 'c' and 'a' is lower.
     */
    public static final int accessibility_action_clickable_span = 0x7f090010;
    /**
     * The thirty-two custom-action names, suffixes 0 to 31, take offsets 0x11 through 0x30. They
     * are ordered as strings, not numbers, so the suffix cannot be added to the value of _0 to
     * reach a given action. For example, 0x7f090011 plus 5 gives 0x7f090016, which is _13, not _5.
     */
    public static final int accessibility_custom_action_0 = 0x7f090011;
    public static final int accessibility_custom_action_1 = 0x7f090012;
    public static final int accessibility_custom_action_10 = 0x7f090013;
    public static final int accessibility_custom_action_11 = 0x7f090014;
    public static final int accessibility_custom_action_12 = 0x7f090015;
    public static final int accessibility_custom_action_13 = 0x7f090016;
    public static final int accessibility_custom_action_14 = 0x7f090017;
    public static final int accessibility_custom_action_15 = 0x7f090018;
    public static final int accessibility_custom_action_16 = 0x7f090019;
    public static final int accessibility_custom_action_17 = 0x7f09001a;
    public static final int accessibility_custom_action_18 = 0x7f09001b;
    public static final int accessibility_custom_action_19 = 0x7f09001c;
    /**
     * _2 comes only after _10 through _19 because the suffixes compare character by character:
     * "19" against "2" is decided by '1' (0x31) being less than '2' (0x32). So _2 lands at 0x1d
     * while _10 is at 0x13.
     */
    public static final int accessibility_custom_action_2 = 0x7f09001d;
    public static final int accessibility_custom_action_20 = 0x7f09001e;
    public static final int accessibility_custom_action_21 = 0x7f09001f;
    public static final int accessibility_custom_action_22 = 0x7f090020;
    public static final int accessibility_custom_action_23 = 0x7f090021;
    public static final int accessibility_custom_action_24 = 0x7f090022;
    public static final int accessibility_custom_action_25 = 0x7f090023;
    public static final int accessibility_custom_action_26 = 0x7f090024;
    public static final int accessibility_custom_action_27 = 0x7f090025;
    public static final int accessibility_custom_action_28 = 0x7f090026;
    public static final int accessibility_custom_action_29 = 0x7f090027;
    /**
     * _3 lands at offset 0x28, after _29 and before _30. "3" is a prefix of "30" and "31", and a
     * shorter prefix sorts first.
     */
    public static final int accessibility_custom_action_3 = 0x7f090028;
    public static final int accessibility_custom_action_30 = 0x7f090029;
    public static final int accessibility_custom_action_31 = 0x7f09002a;
    public static final int accessibility_custom_action_4 = 0x7f09002b;
    public static final int accessibility_custom_action_5 = 0x7f09002c;
    public static final int accessibility_custom_action_6 = 0x7f09002d;
    public static final int accessibility_custom_action_7 = 0x7f09002e;
    public static final int accessibility_custom_action_8 = 0x7f09002f;
    /**
     * _9 ends the custom-action run at 0x30. The span 0x11 to 0x30 holds 0x20, that is 32, values,
     * one for each suffix 0 through 31, with none skipped.
     */
    public static final int accessibility_custom_action_9 = 0x7f090030;
    /**
     * action is a prefix of every name that follows it here, and a prefix always sorts before
     * longer names that extend it. So action takes 0x31 and action0 takes 0x32.
     */
    public static final int action = 0x7f090031;
    public static final int action0 = 0x7f090032;
    /**
     * action_bar follows action0 because, after the shared "action", '0' (0x30) is lower than '_'
     * (0x5f). Every digit-suffixed form of a stem therefore comes before the underscore forms of
     * the same stem.
     */
    public static final int action_bar = 0x7f090033;
    public static final int action_bar_activity_content = 0x7f090034;
    public static final int action_bar_container = 0x7f090035;
    public static final int action_bar_root = 0x7f090036;
    public static final int action_bar_spinner = 0x7f090037;
    public static final int action_bar_subtitle = 0x7f090038;
    public static final int action_bar_title = 0x7f090039;
    public static final int action_container = 0x7f09003a;
    public static final int action_context_bar = 0x7f09003b;
    public static final int action_divider = 0x7f09003c;
    public static final int action_image = 0x7f09003d;
    public static final int action_menu_divider = 0x7f09003e;
    public static final int action_menu_presenter = 0x7f09003f;
    public static final int action_mode_bar = 0x7f090040;
    public static final int action_mode_bar_stub = 0x7f090041;
    public static final int action_mode_close_button = 0x7f090042;
    public static final int action_text = 0x7f090043;
    /**
     * actionbarLayoutId comes after every "action_" name, ending with action_text at 0x43. Here
     * '_' (0x5f) is compared with 'b' (0x62), and '_' is lower, so the underscore family finishes
     * first.
     */
    public static final int actionbarLayoutId = 0x7f090044;
    public static final int actions = 0x7f090045;
    public static final int activity_chooser_view_content = 0x7f090046;
    public static final int add = 0x7f090047;
    public static final int add_topic = 0x7f090048;
    public static final int adjust_height = 0x7f090049;
    public static final int adjust_width = 0x7f09004a;
    /**
     * albums_and_camera1 and albums_and_camera2 come before albums_and_camera_cancel because,
     * after "albums_and_camera", the digits '1' and '2' sort below '_'. That gives 0x4b, 0x4c,
     * then 0x4d.
     */
    public static final int albums_and_camera1 = 0x7f09004b;
    public static final int albums_and_camera2 = 0x7f09004c;
    public static final int albums_and_camera_cancel = 0x7f09004d;
    public static final int alertTitle = 0x7f09004e;
    public static final int all = 0x7f09004f;
    public static final int allsize_textview = 0x7f090050;
    public static final int always = 0x7f090051;
    public static final int appbar = 0x7f090052;
    public static final int apply_item = 0x7f090053;
    public static final int appsize_textview = 0x7f090054;
    public static final int async = 0x7f090055;
    public static final int audio_message = 0x7f090056;
    /**
     * The ten names sharing the authentication_ stem are contiguous from 0x57 through 0x60, since
     * no other name falls between them in character order. A new name with this stem would shift
     * every later value by one if the consecutive, sorted numbering is kept.
     */
    public static final int authentication_code = 0x7f090057;
    /**
     * img1, img2 and img3 sit on consecutive values 0x58, 0x59 and 0x5a. Their single-digit
     * suffixes order the same way as numbers, unlike the two-digit runs elsewhere in the table.
     */
    public static final int authentication_img1 = 0x7f090058;
    public static final int authentication_img2 = 0x7f090059;
    public static final int authentication_img3 = 0x7f09005a;
    public static final int authentication_name = 0x7f09005b;
    public static final int authentication_num = 0x7f09005c;
    public static final int authentication_phone = 0x7f09005d;
    public static final int authentication_send = 0x7f09005e;
    public static final int authentication_title = 0x7f09005f;
    public static final int authentication_up = 0x7f090060;
    public static final int auto = 0x7f090061;
    public static final int auto_center = 0x7f090062;
    public static final int automatic = 0x7f090063;
    public static final int avatar = 0x7f090064;
    public static final int back_list_recycle = 0x7f090065;
    public static final int back_list_title = 0x7f090066;
    public static final int barrier = 0x7f090067;
    public static final int beginning = 0x7f090068;
    public static final int blocking = 0x7f090069;
    public static final int bottom = 0x7f09006a;
    public static final int bottom_bar_layout = 0x7f09006b;
    public static final int bottom_separator = 0x7f09006c;
    public static final int box_count = 0x7f09006d;
    /**
     * The five browser_actions_ names fill 0x6e through 0x72. header_text comes before
     * menu_item_icon because 'h' is lower than 'm'.
     */
    public static final int browser_actions_header_text = 0x7f09006e;
    public static final int browser_actions_menu_item_icon = 0x7f09006f;
    public static final int browser_actions_menu_item_text = 0x7f090070;
    public static final int browser_actions_menu_items = 0x7f090071;
    public static final int browser_actions_menu_view = 0x7f090072;
    /**
     * The three bt_ names come before btn_done because '_' (0x5f) is lower than 'n' (0x6e).
     * bt_convert_profit, bt_recharge_capital and bt_recharge_xingzuan take 0x73 to 0x75, and
     * btn_done starts at 0x76.
     */
    public static final int bt_convert_profit = 0x7f090073;
    public static final int bt_recharge_capital = 0x7f090074;
    public static final int bt_recharge_xingzuan = 0x7f090075;
    /**
     * The btn_ names, 0x76 through 0x7d, come before button at 0x7e. At the third character 't'
     * (0x74) is lower than 'u' (0x75), regardless of what follows.
     */
    public static final int btn_done = 0x7f090076;
    public static final int btn_local = 0x7f090077;
    public static final int btn_login = 0x7f090078;
    public static final int btn_more = 0x7f090079;
    public static final int btn_next = 0x7f09007a;
    public static final int btn_play = 0x7f09007b;
    public static final int btn_register = 0x7f09007c;
    public static final int btn_send = 0x7f09007d;
    /**
     * button and buttonPanel are adjacent at 0x7e and 0x7f, because the shorter name is a prefix
     * of the longer one.
     */
    public static final int button = 0x7f09007e;
    public static final int buttonPanel = 0x7f09007f;
    public static final int call_to_action_view = 0x7f090080;
    public static final int camera_tv = 0x7f090081;
    public static final int cancel_action = 0x7f090082;
    public static final int cancel_bg = 0x7f090083;
    public static final int cancel_button = 0x7f090084;
    public static final int cancel_imageview = 0x7f090085;
    public static final int category_tablayout = 0x7f090086;
    public static final int category_videopager = 0x7f090087;
    public static final int center = 0x7f090088;
    public static final int center_horizontal = 0x7f090089;
    public static final int center_vertical = 0x7f09008a;
    public static final int chains = 0x7f09008b;
    /**
     * chat_friend_ names (0x8c to 0x8e) come before chat_me_ names (0x8f to 0x91) because 'f' is
     * lower than 'm'. Within each triple, head, img and text follow in letter order.
     */
    public static final int chat_friend_head = 0x7f09008c;
    public static final int chat_friend_img = 0x7f09008d;
    public static final int chat_friend_text = 0x7f09008e;
    public static final int chat_me_head = 0x7f09008f;
    public static final int chat_me_img = 0x7f090090;
    public static final int chat_me_text = 0x7f090091;
    public static final int chat_rl = 0x7f090092;
    public static final int chat_top_cancel_black = 0x7f090093;
    public static final int chat_view_layout = 0x7f090094;
    public static final int checkbox = 0x7f090095;
    public static final int checked = 0x7f090096;
    public static final int chip = 0x7f090097;
    public static final int chip_group = 0x7f090098;
    public static final int chronometer = 0x7f090099;
    public static final int circle = 0x7f09009a;
    public static final int circle_view_room_msg = 0x7f09009b;
    public static final int circular = 0x7f09009c;
    public static final int clear_text = 0x7f09009d;
    /**
     * clipViewLayout1 and clipViewLayout2 come first, then clipView_title at 0xa0. After
     * "clipView", 'L' (0x4c) is lower than '_' (0x5f).
     */
    public static final int clipViewLayout1 = 0x7f09009e;
    public static final int clipViewLayout2 = 0x7f09009f;
    /**
     * clip_horizontal follows every "clipView" name because 'V' (0x56) sorts below '_' (0x5f) at
     * the fifth character. That places it at 0xa1, right after clipView_title at 0xa0.
     */
    public static final int clipView_title = 0x7f0900a0;
    public static final int clip_horizontal = 0x7f0900a1;
    public static final int clip_vertical = 0x7f0900a2;
    public static final int close_comment = 0x7f0900a3;
    public static final int collapseActionView = 0x7f0900a4;
    /**
     * The ten names sharing this prefix fill 0xa5 through 0xae without a break. No other name
     * starts with the same characters up to the point where they differ.
     */
    public static final int com_facebook_body_frame = 0x7f0900a5;
    public static final int com_facebook_button_xout = 0x7f0900a6;
    public static final int com_facebook_device_auth_instructions = 0x7f0900a7;
    public static final int com_facebook_fragment_container = 0x7f0900a8;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0900a9;
    public static final int com_facebook_smart_instructions_0 = 0x7f0900aa;
    public static final int com_facebook_smart_instructions_or = 0x7f0900ab;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900ac;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0900ad;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900ae;
    /**
     * combo_txt follows the preceding "com_" block because '_' (0x5f) is lower than 'b' (0x62) at
     * the fourth character. So the whole underscore group is numbered first.
     */
    public static final int combo_txt = 0x7f0900af;
    public static final int comment_recyclerview = 0x7f0900b0;
    public static final int comment_refresh = 0x7f0900b1;
    public static final int comment_total = 0x7f0900b2;
    public static final int confirm_button = 0x7f0900b3;
    public static final int confirmation_code = 0x7f0900b4;
    /**
     * The six connection_ names take 0xb5 to 0xba. The numbered center_img1 to center_img3 are
     * consecutive at 0xb7 to 0xb9.
     */
    public static final int connection_back = 0x7f0900b5;
    public static final int connection_bottom_grid = 0x7f0900b6;
    public static final int connection_center_img1 = 0x7f0900b7;
    public static final int connection_center_img2 = 0x7f0900b8;
    public static final int connection_center_img3 = 0x7f0900b9;
    public static final int connection_diamond = 0x7f0900ba;
    /**
     * cons_news at 0xbb comes before the eleven const_ names from 0xbc to 0xc6. At the fifth
     * character '_' (0x5f) is compared with 't' (0x74).
     */
    public static final int cons_news = 0x7f0900bb;
    public static final int const_agree = 0x7f0900bc;
    public static final int const_bottom = 0x7f0900bd;
    public static final int const_content = 0x7f0900be;
    public static final int const_count = 0x7f0900bf;
    public static final int const_header = 0x7f0900c0;
    public static final int const_list = 0x7f0900c1;
    public static final int const_login = 0x7f0900c2;
    public static final int const_no_data = 0x7f0900c3;
    public static final int const_search = 0x7f0900c4;
    public static final int const_tab = 0x7f0900c5;
    public static final int contact_list_view = 0x7f0900c6;
    /**
     * container, content and then the content variants follow one another. "conta" sorts before
     * "conte" because 'a' is lower than 'e'.
     */
    public static final int container = 0x7f0900c7;
    public static final int content = 0x7f0900c8;
    /**
     * contentPanel at 0xc9 precedes content_divider at 0xca because 'P' (0x50) sorts below '_'
     * (0x5f) after the shared "content".
     */
    public static final int contentPanel = 0x7f0900c9;
    public static final int content_divider = 0x7f0900ca;
    public static final int content_layout = 0x7f0900cb;
    public static final int content_textview = 0x7f0900cc;
    public static final int coordinator = 0x7f0900cd;
    public static final int cover = 0x7f0900ce;
    public static final int cover_item_root = 0x7f0900cf;
    public static final int cover_iv = 0x7f0900d0;
    public static final int cover_recyclerview = 0x7f0900d1;
    public static final int current_back = 0x7f0900d2;
    public static final int current_player = 0x7f0900d3;
    public static final int custom = 0x7f0900d4;
    public static final int customPanel = 0x7f0900d5;
    public static final int cut = 0x7f0900d6;
    public static final int cutting_line = 0x7f0900d7;
    public static final int cv_view = 0x7f0900d8;
    public static final int dark = 0x7f0900d9;
    public static final int dataBinding = 0x7f0900da;
    public static final int data_header = 0x7f0900db;
    public static final int data_header_lay = 0x7f0900dc;
    public static final int data_header_title = 0x7f0900dd;
    public static final int date_dialog_cancle = 0x7f0900de;
    public static final int date_dialog_done = 0x7f0900df;
    public static final int date_picker_actions = 0x7f0900e0;
    public static final int day = 0x7f0900e1;
    public static final int decor_content_parent = 0x7f0900e2;
    public static final int default_activity_button = 0x7f0900e3;
    public static final int design_bottom_sheet = 0x7f0900e4;
    public static final int design_menu_item_action_area = 0x7f0900e5;
    public static final int design_menu_item_action_area_stub = 0x7f0900e6;
    public static final int design_menu_item_text = 0x7f0900e7;
    public static final int design_navigation_view = 0x7f0900e8;
    public static final int dialog_button = 0x7f0900e9;
    public static final int dialog_cancel = 0x7f0900ea;
    public static final int dialog_dont_show = 0x7f0900eb;
    public static final int dialog_female = 0x7f0900ec;
    /**
     * The nine dialog_gift_ names run from 0xed to 0xf5. They come after dialog_female because 'f'
     * is lower than 'g', and before dialog_male.
     */
    public static final int dialog_gift_bottom_lay = 0x7f0900ed;
    public static final int dialog_gift_diamond = 0x7f0900ee;
    public static final int dialog_gift_diamond_lay = 0x7f0900ef;
    public static final int dialog_gift_page = 0x7f0900f0;
    public static final int dialog_gift_star = 0x7f0900f1;
    public static final int dialog_gift_star_lay = 0x7f0900f2;
    public static final int dialog_gift_top_lay = 0x7f0900f3;
    public static final int dialog_gift_top_num = 0x7f0900f4;
    public static final int dialog_gift_top_up = 0x7f0900f5;
    public static final int dialog_male = 0x7f0900f6;
    /**
     * The four diamond_ex_ names take 0xf7 to 0xfa, between dialog_male and dimensions. "dia"
     * sorts before "dim" because 'a' is lower than 'm'.
     */
    public static final int diamond_ex_diamond = 0x7f0900f7;
    public static final int diamond_ex_recycle = 0x7f0900f8;
    public static final int diamond_ex_ticket = 0x7f0900f9;
    public static final int diamond_ex_title = 0x7f0900fa;
    public static final int dimensions = 0x7f0900fb;
    public static final int direct = 0x7f0900fc;
    public static final int disableHome = 0x7f0900fd;
    public static final int display_always = 0x7f0900fe;
    public static final int divider = 0x7f0900ff;
    public static final int divider_call = 0x7f090100;
    public static final int divider_friend = 0x7f090101;
    public static final int domm_text = 0x7f090102;
    public static final int dots = 0x7f090103;
    public static final int download_info_progress = 0x7f090104;
    public static final int dropdown_menu = 0x7f090105;
    public static final int duration_time = 0x7f090106;
    public static final int dynamic = 0x7f090107;
    public static final int edit = 0x7f090108;
    /**
     * editText at 0x109 falls between edit (0x108) and edit_account (0x10a). After the shared
     * "edit", 'T' (0x54) sorts below '_' (0x5f), and edit, being a prefix, comes first.
     */
    public static final int editText = 0x7f090109;
    public static final int edit_account = 0x7f09010a;
    public static final int edit_code = 0x7f09010b;
    public static final int edit_email = 0x7f09010c;
    public static final int edit_password = 0x7f09010d;
    public static final int edit_phone_num = 0x7f09010e;
    public static final int edit_query = 0x7f09010f;
    public static final int enable_service_text = 0x7f090110;
    public static final int end = 0x7f090111;
    public static final int end_padder = 0x7f090112;
    /**
     * enterAlways at 0x113 and enterAlwaysCollapsed at 0x114 are adjacent because the first is a
     * prefix of the second.
     */
    public static final int enterAlways = 0x7f090113;
    public static final int enterAlwaysCollapsed = 0x7f090114;
    public static final int et_content = 0x7f090115;
    public static final int exitUntilCollapsed = 0x7f090116;
    public static final int expand_activities_button = 0x7f090117;
    public static final int expanded_menu = 0x7f090118;
    public static final int face_image = 0x7f090119;
    public static final int face_text = 0x7f09011a;
    public static final int fade = 0x7f09011b;
    /**
     * The four feedback_ names take 0x11c to 0x11f. feedback_edit and feedback_edit_num are
     * adjacent because the shorter is a prefix.
     */
    public static final int feedback_edit = 0x7f09011c;
    public static final int feedback_edit_num = 0x7f09011d;
    public static final int feedback_title = 0x7f09011e;
    public static final int feedback_up = 0x7f09011f;
    public static final int fill = 0x7f090120;
    public static final int fill_horizontal = 0x7f090121;
    public static final int fill_vertical = 0x7f090122;
    public static final int filled = 0x7f090123;
    public static final int filter_chip = 0x7f090124;
    public static final int fitToContents = 0x7f090125;
    /**
     * The seven fixdata_ names take 0x126 to 0x12c. Then fixed follows at 0x12d, because "fixd"
     * against "fixe" is decided by 'd' being lower than 'e'.
     */
    public static final int fixdata_id = 0x7f090126;
    public static final int fixdata_id_lay = 0x7f090127;
    public static final int fixdata_name_lay = 0x7f090128;
    public static final int fixdata_nickname = 0x7f090129;
    public static final int fixdata_signature = 0x7f09012a;
    public static final int fixdata_signature_lay = 0x7f09012b;
    public static final int fixdata_title = 0x7f09012c;
    public static final int fixed = 0x7f09012d;
    /**
     * flContent at 0x12e precedes all fl_ names because 'C' (0x43) is lower than '_' (0x5f) at the
     * third character.
     */
    public static final int flContent = 0x7f09012e;
    public static final int fl_answer = 0x7f09012f;
    public static final int fl_bg = 0x7f090130;
    public static final int fl_hang_up = 0x7f090131;
    public static final int fl_small_window = 0x7f090132;
    public static final int fl_title = 0x7f090133;
    /**
     * flash_status follows fl_title because '_' (0x5f) sorts below 'a' (0x61) at the third
     * character. So every "fl_" name is numbered before any "fla" name.
     */
    public static final int flash_status = 0x7f090134;
    public static final int flash_tv = 0x7f090135;
    public static final int follow_user_avator = 0x7f090136;
    public static final int follow_user_name = 0x7f090137;
    public static final int followed_list = 0x7f090138;
    public static final int forever = 0x7f090139;
    public static final int fragment_container_view_tag = 0x7f09013a;
    public static final int friend_time_chat = 0x7f09013b;
    public static final int friends_focus_page = 0x7f09013c;
    /**
     * The lin1 and lin2 entries come before text1 and text2 because 'l' is lower than 't'. The
     * four take 0x13d through 0x140 in that order.
     */
    public static final int friends_focus_tab_lin1 = 0x7f09013d;
    public static final int friends_focus_tab_lin2 = 0x7f09013e;
    public static final int friends_focus_tab_text1 = 0x7f09013f;
    public static final int friends_focus_tab_text2 = 0x7f090140;
    public static final int friends_focus_title = 0x7f090141;
    public static final int friends_recycle = 0x7f090142;
    public static final int fullWebView = 0x7f090143;
    public static final int ghost_view = 0x7f090144;
    public static final int ghost_view_holder = 0x7f090145;
    /**
     * The eight gift_ names run from 0x146 to 0x14d. gift_send, gift_send_ll and gift_send_num_ll
     * are adjacent because each name is a prefix of, or shares a longer stem with, the next.
     */
    public static final int gift_arrow = 0x7f090146;
    public static final int gift_image = 0x7f090147;
    public static final int gift_img = 0x7f090148;
    public static final int gift_item = 0x7f090149;
    public static final int gift_num = 0x7f09014a;
    public static final int gift_send = 0x7f09014b;
    public static final int gift_send_ll = 0x7f09014c;
    public static final int gift_send_num_ll = 0x7f09014d;
    public static final int gl_view = 0x7f09014e;
    public static final int glide_custom_view_target_tag = 0x7f09014f;
    public static final int gone = 0x7f090150;
    public static final int group_divider = 0x7f090151;
    public static final int groups = 0x7f090152;
    public static final int head_container = 0x7f090153;
    public static final int header_iv = 0x7f090154;
    public static final int heart_off = 0x7f090155;
    public static final int heart_on = 0x7f090156;
    public static final int height = 0x7f090157;
    public static final int hideable = 0x7f090158;
    public static final int hms_message_text = 0x7f090159;
    public static final int hms_progress_bar = 0x7f09015a;
    public static final int hms_progress_text = 0x7f09015b;
    public static final int home = 0x7f09015c;
    public static final int homeAsUp = 0x7f09015d;
    public static final int horizontal = 0x7f09015e;
    public static final int icon = 0x7f09015f;
    public static final int icon_group = 0x7f090160;
    public static final int icon_only = 0x7f090161;
    public static final int ifRoom = 0x7f090162;
    public static final int image = 0x7f090163;
    public static final int image_layout = 0x7f090164;
    public static final int image_view = 0x7f090165;
    /**
     * imgRichpushBtnBack (0x166), imgView (0x167) and img_pause_big (0x168) follow the order 'R'
     * (0x52) < 'V' (0x56) < '_' (0x5f) at the fourth character.
     */
    public static final int imgRichpushBtnBack = 0x7f090166;
    public static final int imgView = 0x7f090167;
    public static final int img_pause_big = 0x7f090168;
    public static final int income_records = 0x7f090169;
    public static final int indicator = 0x7f09016a;
    public static final int info = 0x7f09016b;
    public static final int info_lay = 0x7f09016c;
    public static final int info_ll = 0x7f09016d;
    public static final int inline = 0x7f09016e;
    public static final int input_comment = 0x7f09016f;
    public static final int input_comment_layout = 0x7f090170;
    public static final int input_content = 0x7f090171;
    public static final int input_emoji = 0x7f090172;
    public static final int invisible = 0x7f090173;
    public static final int italic = 0x7f090174;
    /**
     * The item_ names run from 0x175 to 0x18d. Inside the run, sub-stems such as item_gift_ and
     * item_tempinfo_ stay together because they share longer common prefixes.
     */
    public static final int item_black_list_fans = 0x7f090175;
    public static final int item_black_list_img = 0x7f090176;
    public static final int item_dan_mu = 0x7f090177;
    public static final int item_fans_mid = 0x7f090178;
    public static final int item_friend_focus = 0x7f090179;
    public static final int item_friend_img = 0x7f09017a;
    public static final int item_gift_grid = 0x7f09017b;
    public static final int item_gift_page_img = 0x7f09017c;
    public static final int item_gift_page_lay = 0x7f09017d;
    public static final int item_gift_page_name = 0x7f09017e;
    public static final int item_gift_page_pa_lay = 0x7f09017f;
    public static final int item_gift_text = 0x7f090180;
    public static final int item_gift_view = 0x7f090181;
    public static final int item_left = 0x7f090182;
    public static final int item_right = 0x7f090183;
    public static final int item_right_txt = 0x7f090184;
    public static final int item_started_remind_id = 0x7f090185;
    public static final int item_started_remind_img = 0x7f090186;
    public static final int item_started_remind_switch = 0x7f090187;
    public static final int item_tempinfo_img = 0x7f090188;
    public static final int item_tempinfo_lay = 0x7f090189;
    public static final int item_tempinfo_like = 0x7f09018a;
    public static final int item_tempinfo_like_num = 0x7f09018b;
    public static final int item_tempinfo_top = 0x7f09018c;
    /**
     * item_touch_helper_previous_elevation ends the item_ run at 0x18d, after item_tempinfo_top.
     * "item_te" sorts before "item_to" because 'e' is lower than 'o'.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f09018d;
    /**
     * The iv_ names are the largest run with one stem so far: 51 names from 0x18e to 0x1c0. 0x1c0
     * minus 0x18e is 0x32, that is 50, plus one for the first entry.
     */
    public static final int iv_apply_friend = 0x7f09018e;
    public static final int iv_avatar = 0x7f09018f;
    public static final int iv_back = 0x7f090190;
    public static final int iv_beauty = 0x7f090191;
    public static final int iv_beauty_layout = 0x7f090192;
    public static final int iv_change_camera = 0x7f090193;
    public static final int iv_clear_edit = 0x7f090194;
    public static final int iv_close = 0x7f090195;
    public static final int iv_connect_center = 0x7f090196;
    public static final int iv_convert = 0x7f090197;
    public static final int iv_cover = 0x7f090198;
    public static final int iv_diamond = 0x7f090199;
    public static final int iv_easier_board = 0x7f09019a;
    public static final int iv_edit = 0x7f09019b;
    public static final int iv_emoji = 0x7f09019c;
    public static final int iv_eyes = 0x7f09019d;
    public static final int iv_failed = 0x7f09019e;
    public static final int iv_flash = 0x7f09019f;
    public static final int iv_flash_layout = 0x7f0901a0;
    public static final int iv_follow = 0x7f0901a1;
    public static final int iv_gender = 0x7f0901a2;
    public static final int iv_gift = 0x7f0901a3;
    public static final int iv_hang_up = 0x7f0901a4;
    public static final int iv_header = 0x7f0901a5;
    public static final int iv_home_map = 0x7f0901a6;
    public static final int iv_icon = 0x7f0901a7;
    public static final int iv_image = 0x7f0901a8;
    public static final int iv_img = 0x7f0901a9;
    public static final int iv_input_emoji = 0x7f0901aa;
    public static final int iv_kefu = 0x7f0901ab;
    public static final int iv_keyboard = 0x7f0901ac;
    public static final int iv_location = 0x7f0901ad;
    public static final int iv_mir = 0x7f0901ae;
    public static final int iv_mirror_layout = 0x7f0901af;
    public static final int iv_more = 0x7f0901b0;
    public static final int iv_navigation_camera = 0x7f0901b1;
    public static final int iv_network_error = 0x7f0901b2;
    public static final int iv_no_video = 0x7f0901b3;
    public static final int iv_null = 0x7f0901b4;
    public static final int iv_official_v = 0x7f0901b5;
    public static final int iv_platform = 0x7f0901b6;
    public static final int iv_qq = 0x7f0901b7;
    public static final int iv_recent_head = 0x7f0901b8;
    public static final int iv_red_point = 0x7f0901b9;
    public static final int iv_report = 0x7f0901ba;
    public static final int iv_search = 0x7f0901bb;
    public static final int iv_tag_icon = 0x7f0901bc;
    public static final int iv_tag_sel = 0x7f0901bd;
    public static final int iv_user_avatar = 0x7f0901be;
    public static final int iv_we_chat = 0x7f0901bf;
    public static final int iv_wei_bo = 0x7f0901c0;
    /**
     * lLayout_content at 0x1c1 comes before labeled because 'L' (0x4c) sorts below 'a' (0x61) at
     * the second character. So a capital second letter pulls a name ahead of all-lowercase
     * neighbours.
     */
    public static final int lLayout_content = 0x7f0901c1;
    public static final int labeled = 0x7f0901c2;
    public static final int large = 0x7f0901c3;
    public static final int largeLabel = 0x7f0901c4;
    public static final int large_emoji = 0x7f0901c5;
    public static final int latest_pic = 0x7f0901c6;
    public static final int left = 0x7f0901c7;
    public static final int level_gender = 0x7f0901c8;
    public static final int light = 0x7f0901c9;
    public static final int like_layout = 0x7f0901ca;
    /**
     * line1 and line3 get consecutive values 0x1cb and 0x1cc. A missing suffix in the names never
     * leaves a gap in the numbers, because values follow position, not the digits in a name.
     */
    public static final int line1 = 0x7f0901cb;
    public static final int line3 = 0x7f0901cc;
    public static final int linear = 0x7f0901cd;
    public static final int listMode = 0x7f0901ce;
    public static final int list_item = 0x7f0901cf;
    public static final int little_gift_bg = 0x7f0901d0;
    public static final int little_gift_rl = 0x7f0901d1;
    public static final int live_chat_view = 0x7f0901d2;
    public static final int live_management_recycle = 0x7f0901d3;
    public static final int live_management_title = 0x7f0901d4;
    public static final int live_record_query = 0x7f0901d5;
    public static final int ll_comment = 0x7f0901d6;
    public static final int ll_content = 0x7f0901d7;
    public static final int ll_edit = 0x7f0901d8;
    public static final int ll_endtime = 0x7f0901d9;
    public static final int ll_home_item = 0x7f0901da;
    public static final int ll_search = 0x7f0901db;
    public static final int ll_share = 0x7f0901dc;
    public static final int ll_startime = 0x7f0901dd;
    public static final int ll_tip = 0x7f0901de;
    /**
     * loopView at 0x1df comes before loopView_day, loopView_month and loopView_year (0x1e0 to
     * 0x1e2). It is their prefix, and the three suffixes sort d < m < y.
     */
    public static final int loopView = 0x7f0901df;
    public static final int loopView_day = 0x7f0901e0;
    public static final int loopView_month = 0x7f0901e1;
    public static final int loopView_year = 0x7f0901e2;
    public static final int lv_goods = 0x7f0901e3;
    public static final int lv_message = 0x7f0901e4;
    /**
     * The seven names starting with 'm' and a capital letter, 0x1e5 through 0x1eb, all come before
     * masked. The capitals D, R, S and T sort below 'a'. Among them, mTitleRoot precedes
     * mTvDuration because 'i' is lower than 'v'.
     */
    public static final int mDivider = 0x7f0901e5;
    public static final int mRectView = 0x7f0901e6;
    public static final int mSetArrowImg = 0x7f0901e7;
    public static final int mSetRecyclerView = 0x7f0901e8;
    public static final int mTitleRoot = 0x7f0901e9;
    public static final int mTvDuration = 0x7f0901ea;
    public static final int mTvIndex = 0x7f0901eb;
    /**
     * masked at 0x1ec comes right after mTvIndex at 0x1eb. It is the first name whose second
     * character is lowercase.
     */
    public static final int masked = 0x7f0901ec;
    /**
     * The sixteen md_ names take 0x1ed to 0x1fc. The three button names lead because 'b' is lower
     * than every other second-part initial used here.
     */
    public static final int md_buttonDefaultNegative = 0x7f0901ed;
    public static final int md_buttonDefaultNeutral = 0x7f0901ee;
    public static final int md_buttonDefaultPositive = 0x7f0901ef;
    public static final int md_content = 0x7f0901f0;
    public static final int md_contentListViewFrame = 0x7f0901f1;
    public static final int md_contentRecyclerView = 0x7f0901f2;
    public static final int md_contentScrollView = 0x7f0901f3;
    public static final int md_control = 0x7f0901f4;
    public static final int md_customViewFrame = 0x7f0901f5;
    public static final int md_icon = 0x7f0901f6;
    public static final int md_label = 0x7f0901f7;
    public static final int md_minMax = 0x7f0901f8;
    public static final int md_promptCheckbox = 0x7f0901f9;
    public static final int md_root = 0x7f0901fa;
    public static final int md_title = 0x7f0901fb;
    public static final int md_titleFrame = 0x7f0901fc;
    public static final int me_time_chat = 0x7f0901fd;
    public static final int medal = 0x7f0901fe;
    public static final int media_actions = 0x7f0901ff;
    public static final int media_category_tab = 0x7f090200;
    public static final int media_content = 0x7f090201;
    public static final int media_recyclerView = 0x7f090202;
    public static final int media_viewpager = 0x7f090203;
    public static final int message = 0x7f090204;
    public static final int message_list_layout = 0x7f090205;
    public static final int message_list_view = 0x7f090206;
    public static final int message_set_live_lay = 0x7f090207;
    public static final int message_set_switch = 0x7f090208;
    public static final int message_set_title = 0x7f090209;
    public static final int messenger_send_button = 0x7f09020a;
    public static final int middle = 0x7f09020b;
    public static final int mini = 0x7f09020c;
    public static final int mirror_tv = 0x7f09020d;
    public static final int money_deposit = 0x7f09020e;
    public static final int monry_time = 0x7f09020f;
    public static final int month = 0x7f090210;
    public static final int month_grid = 0x7f090211;
    public static final int month_navigation_bar = 0x7f090212;
    public static final int month_navigation_fragment_toggle = 0x7f090213;
    public static final int month_navigation_next = 0x7f090214;
    public static final int month_navigation_previous = 0x7f090215;
    public static final int month_title = 0x7f090216;
    public static final int monty_state = 0x7f090217;
    public static final int msg_tv = 0x7f090218;
    /**
     * The twenty mtrl_ names run from 0x219 to 0x22c, which is 0x13, that is 19, steps plus one.
     * calendar_ names come before picker_ names because 'c' is lower than 'p'.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090219;
    public static final int mtrl_calendar_days_of_week = 0x7f09021a;
    public static final int mtrl_calendar_frame = 0x7f09021b;
    public static final int mtrl_calendar_main_pane = 0x7f09021c;
    public static final int mtrl_calendar_months = 0x7f09021d;
    public static final int mtrl_calendar_selection_frame = 0x7f09021e;
    public static final int mtrl_calendar_text_input_frame = 0x7f09021f;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090220;
    public static final int mtrl_card_checked_layer_id = 0x7f090221;
    public static final int mtrl_child_content_container = 0x7f090222;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090223;
    public static final int mtrl_picker_fullscreen = 0x7f090224;
    public static final int mtrl_picker_header = 0x7f090225;
    public static final int mtrl_picker_header_selection_text = 0x7f090226;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090227;
    public static final int mtrl_picker_header_toggle = 0x7f090228;
    public static final int mtrl_picker_text_input_date = 0x7f090229;
    public static final int mtrl_picker_text_input_range_end = 0x7f09022a;
    public static final int mtrl_picker_text_input_range_start = 0x7f09022b;
    public static final int mtrl_picker_title_text = 0x7f09022c;
    public static final int multiply = 0x7f09022d;
    public static final int my_class = 0x7f09022e;
    public static final int my_family = 0x7f09022f;
    public static final int mybill_title = 0x7f090230;
    public static final int name = 0x7f090231;
    public static final int name_layout = 0x7f090232;
    public static final int name_textview = 0x7f090233;
    public static final int name_tv = 0x7f090234;
    public static final int navigate_bottom_view = 0x7f090235;
    public static final int navigation_header_container = 0x7f090236;
    public static final int network_error_layout = 0x7f090237;
    public static final int never = 0x7f090238;
    public static final int never_display = 0x7f090239;
    public static final int next_player = 0x7f09023a;
    public static final int next_step = 0x7f09023b;
    public static final int noScroll = 0x7f09023c;
    public static final int no_data_layout = 0x7f09023d;
    public static final int none = 0x7f09023e;
    public static final int normal = 0x7f09023f;
    public static final int notification_background = 0x7f090240;
    public static final int notification_main_column = 0x7f090241;
    public static final int notification_main_column_container = 0x7f090242;
    public static final int num_combo_bg = 0x7f090243;
    public static final int num_combo_ll = 0x7f090244;
    public static final int num_iv = 0x7f090245;
    public static final int num_ll = 0x7f090246;
    public static final int number_tv = 0x7f090247;
    public static final int off = 0x7f090248;
    public static final int official_item = 0x7f090249;
    public static final int on = 0x7f09024a;
    public static final int onAttachStateChangeListener = 0x7f09024b;
    public static final int onDateChanged = 0x7f09024c;
    public static final int onewheel_title = 0x7f09024d;
    public static final int onewheel_web = 0x7f09024e;
    public static final int open_graph = 0x7f09024f;
    public static final int other_frame = 0x7f090250;
    public static final int outline = 0x7f090251;
    public static final int over_att = 0x7f090252;
    public static final int over_bg = 0x7f090253;
    public static final int over_grid = 0x7f090254;
    public static final int over_head_img = 0x7f090255;
    public static final int over_nickname = 0x7f090256;
    public static final int over_ok = 0x7f090257;
    public static final int over_sel_num = 0x7f090258;
    public static final int over_time = 0x7f090259;
    public static final int packed = 0x7f09025a;
    public static final int page = 0x7f09025b;
    public static final int parallax = 0x7f09025c;
    public static final int parent = 0x7f09025d;
    public static final int parentPanel = 0x7f09025e;
    public static final int parent_matrix = 0x7f09025f;
    public static final int password_toggle = 0x7f090260;
    public static final int pb_view = 0x7f090261;
    public static final int peekHeight = 0x7f090262;
    public static final int percent = 0x7f090263;
    /**
     * The personal_ names run from 0x264 to 0x27c. personal_bag_user leads because 'a' is lower
     * than 'o' at the second letter after the stem.
     */
    public static final int personal_bag_user = 0x7f090264;
    public static final int personal_bottom_backpack_img = 0x7f090265;
    public static final int personal_bottom_contact_img = 0x7f090266;
    public static final int personal_bottom_income = 0x7f090267;
    public static final int personal_bottom_integral_img = 0x7f090268;
    public static final int personal_bottom_level_img = 0x7f090269;
    public static final int personal_bottom_level_lay = 0x7f09026a;
    public static final int personal_bottom_reward = 0x7f09026b;
    public static final int personal_bottom_up = 0x7f09026c;
    public static final int personal_bottom_vip = 0x7f09026d;
    public static final int personal_diamod_num = 0x7f09026e;
    public static final int personal_editor = 0x7f09026f;
    public static final int personal_editor_r = 0x7f090270;
    public static final int personal_focus = 0x7f090271;
    public static final int personal_focus_lay = 0x7f090272;
    public static final int personal_friend = 0x7f090273;
    public static final int personal_friend_lay = 0x7f090274;
    public static final int personal_id = 0x7f090275;
    public static final int personal_name = 0x7f090276;
    public static final int personal_recycle = 0x7f090277;
    public static final int personal_scroll = 0x7f090278;
    public static final int personal_tab_lin1 = 0x7f090279;
    public static final int personal_tab_lin2 = 0x7f09027a;
    public static final int personal_tab_text1 = 0x7f09027b;
    public static final int personal_tab_text2 = 0x7f09027c;
    public static final int pieProgressBar = 0x7f09027d;
    public static final int pin = 0x7f09027e;
    public static final int player_layout = 0x7f09027f;
    public static final int popLayoutId = 0x7f090280;
    public static final int progress = 0x7f090281;
    public static final int progress_bar = 0x7f090282;
    public static final int progress_circular = 0x7f090283;
    public static final int progress_horizontal = 0x7f090284;
    public static final int progress_view = 0x7f090285;
    public static final int publish_video_btn = 0x7f090286;
    public static final int publisher_preview = 0x7f090287;
    /**
     * pushPrograssBar at 0x288 precedes the underscore names that follow. 'P' (0x50) is lower than
     * '_' (0x5f) after the shared "push".
     */
    public static final int pushPrograssBar = 0x7f090288;
    /**
     * The 29 push_ names take 0x289 to 0x2a5. push_big_ names come before push_notification_
     * names, and those before push_pure_, because 'b' < 'n' < 'p'.
     */
    public static final int push_big_bigtext_defaultView = 0x7f090289;
    public static final int push_big_bigview_defaultView = 0x7f09028a;
    public static final int push_big_defaultView = 0x7f09028b;
    public static final int push_big_notification = 0x7f09028c;
    public static final int push_big_notification_content = 0x7f09028d;
    public static final int push_big_notification_date = 0x7f09028e;
    public static final int push_big_notification_icon = 0x7f09028f;
    public static final int push_big_notification_icon2 = 0x7f090290;
    public static final int push_big_notification_title = 0x7f090291;
    public static final int push_big_pic_default_Content = 0x7f090292;
    public static final int push_big_text_notification_area = 0x7f090293;
    public static final int push_notification_big_icon = 0x7f090294;
    public static final int push_notification_content = 0x7f090295;
    public static final int push_notification_content_one_line = 0x7f090296;
    public static final int push_notification_date = 0x7f090297;
    public static final int push_notification_dot = 0x7f090298;
    public static final int push_notification_layout_lefttop = 0x7f090299;
    public static final int push_notification_small_icon = 0x7f09029a;
    public static final int push_notification_style_1 = 0x7f09029b;
    public static final int push_notification_style_1_big_icon = 0x7f09029c;
    public static final int push_notification_style_1_content = 0x7f09029d;
    public static final int push_notification_style_1_date = 0x7f09029e;
    public static final int push_notification_style_1_title = 0x7f09029f;
    public static final int push_notification_style_default = 0x7f0902a0;
    public static final int push_notification_sub_title = 0x7f0902a1;
    public static final int push_notification_title = 0x7f0902a2;
    public static final int push_pure_bigview_banner = 0x7f0902a3;
    public static final int push_pure_bigview_expanded = 0x7f0902a4;
    public static final int push_root_view = 0x7f0902a5;
    public static final int quote_tweet_holder = 0x7f0902a6;
    public static final int radio = 0x7f0902a7;
    /**
     * These five names are in string order, not numeric order. "11" < "1314" because '1' < '3' at
     * the second digit, "1314" < "188" because '3' < '8', and then "520" and "66". So rb1314 takes
     * 0x2a9, while rb66, the second-smallest number, takes the last slot, 0x2ac.
     */
    public static final int rb11 = 0x7f0902a8;
    public static final int rb1314 = 0x7f0902a9;
    public static final int rb188 = 0x7f0902aa;
    public static final int rb520 = 0x7f0902ab;
    public static final int rb66 = 0x7f0902ac;
    public static final int rectangle = 0x7f0902ad;
    /**
     * recyclerView at 0x2ae comes before its three underscore variants (0x2af to 0x2b1). Being
     * their prefix makes it sort first.
     */
    public static final int recyclerView = 0x7f0902ae;
    public static final int recyclerView_bottom = 0x7f0902af;
    public static final int recyclerView_header = 0x7f0902b0;
    public static final int recyclerView_provinces = 0x7f0902b1;
    public static final int refresh_call = 0x7f0902b2;
    public static final int refresh_friend = 0x7f0902b3;
    public static final int refresh_layout = 0x7f0902b4;
    public static final int relativeLay_topviews = 0x7f0902b5;
    public static final int remote_view = 0x7f0902b6;
    public static final int retry_play = 0x7f0902b7;
    public static final int rg_gift_num = 0x7f0902b8;
    public static final int right = 0x7f0902b9;
    public static final int right_icon = 0x7f0902ba;
    public static final int right_side = 0x7f0902bb;
    /**
     * rlRichpushTitleBar at 0x2bc comes before rl_mine_head_photo because 'R' (0x52) is lower than
     * '_' (0x5f) at the third character.
     */
    public static final int rlRichpushTitleBar = 0x7f0902bc;
    public static final int rl_mine_head_photo = 0x7f0902bd;
    public static final int rl_root = 0x7f0902be;
    public static final int rl_titles = 0x7f0902bf;
    public static final int root = 0x7f0902c0;
    public static final int root_view = 0x7f0902c1;
    public static final int rounded = 0x7f0902c2;
    public static final int rv_call = 0x7f0902c3;
    public static final int rv_friend = 0x7f0902c4;
    /**
     * sLayout_content at 0x2c5 precedes save_local because 'L' (0x4c) sorts below 'a' (0x61) at
     * the second character. This is the same pattern as the l and m cases earlier.
     */
    public static final int sLayout_content = 0x7f0902c5;
    public static final int save_local = 0x7f0902c6;
    public static final int save_non_transition_alpha = 0x7f0902c7;
    public static final int save_overlay_view = 0x7f0902c8;
    public static final int scale = 0x7f0902c9;
    public static final int screen = 0x7f0902ca;
    public static final int scroll = 0x7f0902cb;
    public static final int scrollIndicatorDown = 0x7f0902cc;
    public static final int scrollIndicatorUp = 0x7f0902cd;
    public static final int scrollView = 0x7f0902ce;
    public static final int scroll_layout = 0x7f0902cf;
    public static final int scrollable = 0x7f0902d0;
    public static final int search_badge = 0x7f0902d1;
    public static final int search_bar = 0x7f0902d2;
    public static final int search_button = 0x7f0902d3;
    public static final int search_close_btn = 0x7f0902d4;
    public static final int search_edit_frame = 0x7f0902d5;
    public static final int search_go_btn = 0x7f0902d6;
    public static final int search_mag_icon = 0x7f0902d7;
    public static final int search_plate = 0x7f0902d8;
    public static final int search_src_text = 0x7f0902d9;
    public static final int search_voice_btn = 0x7f0902da;
    /**
     * The four security_ names take 0x2db to 0x2de. id, pasword, phone and title sort i < pa < ph
     * < t.
     */
    public static final int security_id = 0x7f0902db;
    public static final int security_pasword = 0x7f0902dc;
    public static final int security_phone = 0x7f0902dd;
    public static final int security_title = 0x7f0902de;
    public static final int seek_bar = 0x7f0902df;
    public static final int select_cover = 0x7f0902e0;
    public static final int select_dialog_listview = 0x7f0902e1;
    public static final int select_media_layout = 0x7f0902e2;
    public static final int selected = 0x7f0902e3;
    public static final int set_video_info_layout = 0x7f0902e4;
    /**
     * The nine setting_ names take 0x2e5 to 0x2ed. setting_clear and setting_clear_text are
     * adjacent because one is a prefix of the other.
     */
    public static final int setting_about = 0x7f0902e5;
    public static final int setting_clear = 0x7f0902e6;
    public static final int setting_clear_text = 0x7f0902e7;
    public static final int setting_exit = 0x7f0902e8;
    public static final int setting_help = 0x7f0902e9;
    public static final int setting_new_message = 0x7f0902ea;
    public static final int setting_security = 0x7f0902eb;
    public static final int setting_title = 0x7f0902ec;
    public static final int setting_updata = 0x7f0902ed;
    public static final int shortcut = 0x7f0902ee;
    public static final int showCustom = 0x7f0902ef;
    public static final int showHome = 0x7f0902f0;
    public static final int showTitle = 0x7f0902f1;
    public static final int size = 0x7f0902f2;
    public static final int size_layout = 0x7f0902f3;
    public static final int skipCollapsed = 0x7f0902f4;
    public static final int slide = 0x7f0902f5;
    public static final int small = 0x7f0902f6;
    public static final int smallLabel = 0x7f0902f7;
    public static final int smart = 0x7f0902f8;
    /**
     * smart_refresh, smart_refreshlayout and smartlayout_textview follow one another. After
     * "smart", '_' (0x5f) sorts below 'l' (0x6c), and smart_refresh is a prefix of
     * smart_refreshlayout.
     */
    public static final int smart_refresh = 0x7f0902f9;
    public static final int smart_refreshlayout = 0x7f0902fa;
    public static final int smartlayout_textview = 0x7f0902fb;
    public static final int snackbar_action = 0x7f0902fc;
    public static final int snackbar_text = 0x7f0902fd;
    public static final int snap = 0x7f0902fe;
    public static final int snapMargins = 0x7f0902ff;
    public static final int spacer = 0x7f090300;
    public static final int split_action_bar = 0x7f090301;
    public static final int spread = 0x7f090302;
    public static final int spread_inside = 0x7f090303;
    public static final int src_atop = 0x7f090304;
    public static final int src_in = 0x7f090305;
    public static final int src_over = 0x7f090306;
    /**
     * The five srl_classics_ names take 0x307 to 0x30b. The suffixes arrow, center, progress,
     * title and update sort a < c < p < t < u.
     */
    public static final int srl_classics_arrow = 0x7f090307;
    public static final int srl_classics_center = 0x7f090308;
    public static final int srl_classics_progress = 0x7f090309;
    public static final int srl_classics_title = 0x7f09030a;
    public static final int srl_classics_update = 0x7f09030b;
    public static final int standard = 0x7f09030c;
    public static final int start = 0x7f09030d;
    public static final int start_tv = 0x7f09030e;
    public static final int started_remind_recycle = 0x7f09030f;
    public static final int started_remind_refresh = 0x7f090310;
    public static final int started_remind_title = 0x7f090311;
    public static final int status_bar_latest_event_content = 0x7f090312;
    public static final int sticker_tv = 0x7f090313;
    public static final int stop_tv = 0x7f090314;
    public static final int store_tab = 0x7f090315;
    public static final int store_title = 0x7f090316;
    public static final int store_view_pager = 0x7f090317;
    public static final int stretch = 0x7f090318;
    public static final int submenuarrow = 0x7f090319;
    public static final int submit_area = 0x7f09031a;
    public static final int system_item = 0x7f09031b;
    public static final int tabMode = 0x7f09031c;
    public static final int tablayout = 0x7f09031d;
    /**
     * The eight tag_ names take 0x31e to 0x325. The four accessibility-related ones come first
     * because 'a' is lower than 's', 't' and 'u'.
     */
    public static final int tag_accessibility_actions = 0x7f09031e;
    public static final int tag_accessibility_clickable_spans = 0x7f09031f;
    public static final int tag_accessibility_heading = 0x7f090320;
    public static final int tag_accessibility_pane_title = 0x7f090321;
    public static final int tag_screen_reader_focusable = 0x7f090322;
    public static final int tag_transition_group = 0x7f090323;
    public static final int tag_unhandled_key_event_manager = 0x7f090324;
    public static final int tag_unhandled_key_listeners = 0x7f090325;
    public static final int target_view = 0x7f090326;
    public static final int tempinfo_back = 0x7f090327;
    public static final int tempinfo_recycle = 0x7f090328;
    public static final int tempinfo_report = 0x7f090329;
    public static final int test_checkbox_android_button_tint = 0x7f09032a;
    public static final int test_checkbox_app_button_tint = 0x7f09032b;
    public static final int test_local = 0x7f09032c;
    /**
     * text, text2, textEnd, the two textSpacer names, textStart, textWatcher and then
     * text_input_end_icon show the three classes in order. After "text", nothing comes first, then
     * '2' (0x32), then uppercase ('E', 'S', 'W'), then '_' (0x5f).
     */
    public static final int text = 0x7f09032d;
    public static final int text2 = 0x7f09032e;
    /**
     * textEnd at 0x32f comes before textSpacerNoButtons because 'E' is lower than 'S'. The two
     * textSpacer names come before textStart because 'p' (0x70) is lower than 't' (0x74) at the
     * sixth character.
     */
    public static final int textEnd = 0x7f09032f;
    public static final int textSpacerNoButtons = 0x7f090330;
    public static final int textSpacerNoTitle = 0x7f090331;
    public static final int textStart = 0x7f090332;
    public static final int textWatcher = 0x7f090333;
    public static final int text_input_end_icon = 0x7f090334;
    public static final int text_input_start_icon = 0x7f090335;
    public static final int text_layout = 0x7f090336;
    public static final int text_view = 0x7f090337;
    public static final int textinput_counter = 0x7f090338;
    public static final int textinput_error = 0x7f090339;
    public static final int textinput_helper_text = 0x7f09033a;
    public static final int third_app_dl_progress_text = 0x7f09033b;
    public static final int third_app_dl_progressbar = 0x7f09033c;
    public static final int third_app_warn_text = 0x7f09033d;
    public static final int time = 0x7f09033e;
    /**
     * The title_ names from 0x342 to 0x34a follow title (0x33f), titleDividerNoCustom and
     * titleView. Both uppercase-continued names sort below '_'.
     */
    public static final int title = 0x7f09033f;
    public static final int titleDividerNoCustom = 0x7f090340;
    public static final int titleView = 0x7f090341;
    public static final int title_back = 0x7f090342;
    public static final int title_bar = 0x7f090343;
    public static final int title_lay = 0x7f090344;
    public static final int title_left_img = 0x7f090345;
    public static final int title_right_img = 0x7f090346;
    public static final int title_right_txte = 0x7f090347;
    public static final int title_template = 0x7f090348;
    public static final int title_tltle = 0x7f090349;
    public static final int title_view = 0x7f09034a;
    public static final int top = 0x7f09034b;
    public static final int topPanel = 0x7f09034c;
    public static final int top_up_agreement = 0x7f09034d;
    public static final int top_up_grid = 0x7f09034e;
    public static final int top_up_title = 0x7f09034f;
    public static final int topic_content = 0x7f090350;
    public static final int topup_records_recycle = 0x7f090351;
    public static final int topup_records_refresh = 0x7f090352;
    public static final int topup_records_title = 0x7f090353;
    public static final int total_time = 0x7f090354;
    public static final int touch = 0x7f090355;
    public static final int touch_outside = 0x7f090356;
    public static final int transition_current_scene = 0x7f090357;
    public static final int transition_layout_save = 0x7f090358;
    public static final int transition_position = 0x7f090359;
    public static final int transition_scene_layoutid_cache = 0x7f09035a;
    public static final int transition_transform = 0x7f09035b;
    /**
     * tvRichpushTitle at 0x35c comes before every tv_ name because 'R' (0x52) is lower than '_'
     * (0x5f). It also follows transition_transform because "tr" sorts before "tv".
     */
    public static final int tvRichpushTitle = 0x7f09035c;
    /**
     * The 71 tv_ names take 0x35d through 0x3a3, which is 0x46, that is 70, steps plus one. This
     * is the largest run sharing one stem, and inserting a name inside it would move every later
     * value up by one.
     */
    public static final int tv_accept = 0x7f09035d;
    public static final int tv_add_quick_word = 0x7f09035e;
    public static final int tv_agreement = 0x7f09035f;
    public static final int tv_call = 0x7f090360;
    public static final int tv_cancel = 0x7f090361;
    public static final int tv_cancel_black = 0x7f090362;
    public static final int tv_confirm = 0x7f090363;
    public static final int tv_contact_service = 0x7f090364;
    public static final int tv_content = 0x7f090365;
    public static final int tv_customer_service = 0x7f090366;
    public static final int tv_datepicker_cancle = 0x7f090367;
    public static final int tv_datepicker_done = 0x7f090368;
    public static final int tv_describe = 0x7f090369;
    public static final int tv_diamond = 0x7f09036a;
    public static final int tv_email_register = 0x7f09036b;
    public static final int tv_expire = 0x7f09036c;
    public static final int tv_forget_password = 0x7f09036d;
    public static final int tv_friend = 0x7f09036e;
    public static final int tv_get_code = 0x7f09036f;
    public static final int tv_gift = 0x7f090370;
    public static final int tv_hang_up = 0x7f090371;
    public static final int tv_hello = 0x7f090372;
    public static final int tv_hint = 0x7f090373;
    public static final int tv_item = 0x7f090374;
    public static final int tv_level = 0x7f090375;
    public static final int tv_login = 0x7f090376;
    public static final int tv_member_message = 0x7f090377;
    public static final int tv_message_tips = 0x7f090378;
    public static final int tv_mine_profit_money = 0x7f090379;
    public static final int tv_msg_count = 0x7f09037a;
    public static final int tv_name = 0x7f09037b;
    public static final int tv_navigation_home = 0x7f09037c;
    public static final int tv_navigation_local = 0x7f09037d;
    public static final int tv_navigation_news = 0x7f09037e;
    public static final int tv_navigation_personal = 0x7f09037f;
    public static final int tv_network_error = 0x7f090380;
    public static final int tv_news_count = 0x7f090381;
    public static final int tv_no_video = 0x7f090382;
    public static final int tv_normal = 0x7f090383;
    public static final int tv_null = 0x7f090384;
    public static final int tv_online_service = 0x7f090385;
    public static final int tv_operate = 0x7f090386;
    public static final int tv_phone_register = 0x7f090387;
    public static final int tv_platform = 0x7f090388;
    public static final int tv_prelude = 0x7f090389;
    public static final int tv_price = 0x7f09038a;
    public static final int tv_recent_content = 0x7f09038b;
    public static final int tv_recent_level = 0x7f09038c;
    public static final int tv_recent_nickname = 0x7f09038d;
    public static final int tv_recent_time = 0x7f09038e;
    public static final int tv_registered = 0x7f09038f;
    public static final int tv_save = 0x7f090390;
    public static final int tv_send_code = 0x7f090391;
    public static final int tv_send_gift_cancle = 0x7f090392;
    public static final int tv_send_gift_done = 0x7f090393;
    public static final int tv_send_gift_name = 0x7f090394;
    public static final int tv_send_gift_nickname = 0x7f090395;
    public static final int tv_show_input = 0x7f090396;
    public static final int tv_skip = 0x7f090397;
    public static final int tv_star_diamond = 0x7f090398;
    public static final int tv_star_ticket = 0x7f090399;
    public static final int tv_tag_info = 0x7f09039a;
    public static final int tv_time = 0x7f09039b;
    public static final int tv_tips = 0x7f09039c;
    public static final int tv_title = 0x7f09039d;
    public static final int tv_top_up = 0x7f09039e;
    public static final int tv_un_read_count = 0x7f09039f;
    public static final int tv_use = 0x7f0903a0;
    public static final int tv_user_name = 0x7f0903a1;
    public static final int tv_user_page = 0x7f0903a2;
    public static final int tv_world = 0x7f0903a3;
    /**
     * The 35 names sharing this double-underscore stem take 0x3a4 through 0x3c6. The second
     * underscore (0x5f) sorts below 'e' (0x65), so all of them come before tweet_media_view.
     */
    public static final int tw__aspect_ratio_media_container = 0x7f0903a4;
    public static final int tw__author_attribution = 0x7f0903a5;
    public static final int tw__author_avatar = 0x7f0903a6;
    public static final int tw__char_count = 0x7f0903a7;
    public static final int tw__composer_close = 0x7f0903a8;
    public static final int tw__composer_header = 0x7f0903a9;
    public static final int tw__composer_profile_divider = 0x7f0903aa;
    public static final int tw__composer_scroll_view = 0x7f0903ab;
    public static final int tw__composer_toolbar = 0x7f0903ac;
    public static final int tw__composer_toolbar_divider = 0x7f0903ad;
    public static final int tw__composer_view = 0x7f0903ae;
    public static final int tw__current_time = 0x7f0903af;
    public static final int tw__duration = 0x7f0903b0;
    public static final int tw__edit_tweet = 0x7f0903b1;
    public static final int tw__entity_index = 0x7f0903b2;
    public static final int tw__gif_badge = 0x7f0903b3;
    public static final int tw__image_view = 0x7f0903b4;
    public static final int tw__post_tweet = 0x7f0903b5;
    public static final int tw__progress = 0x7f0903b6;
    public static final int tw__spinner = 0x7f0903b7;
    public static final int tw__state_control = 0x7f0903b8;
    public static final int tw__tweet_action_bar = 0x7f0903b9;
    public static final int tw__tweet_author_avatar = 0x7f0903ba;
    public static final int tw__tweet_author_full_name = 0x7f0903bb;
    public static final int tw__tweet_author_screen_name = 0x7f0903bc;
    public static final int tw__tweet_like_button = 0x7f0903bd;
    public static final int tw__tweet_media_badge = 0x7f0903be;
    public static final int tw__tweet_retweeted_by = 0x7f0903bf;
    public static final int tw__tweet_share_button = 0x7f0903c0;
    public static final int tw__tweet_text = 0x7f0903c1;
    public static final int tw__tweet_timestamp = 0x7f0903c2;
    public static final int tw__twitter_logo = 0x7f0903c3;
    public static final int tw__video_duration = 0x7f0903c4;
    public static final int tw__view_pager = 0x7f0903c5;
    public static final int tw__web_view = 0x7f0903c6;
    /**
     * tweet_media_view at 0x3c7 sits between the double-underscore block and txt_cancel. 'e' is
     * lower than 'w' at the third character against "tw__", and 'w' is lower than 'x' against
     * "txt".
     */
    public static final int tweet_media_view = 0x7f0903c7;
    /**
     * The eight txt_ names take 0x3c8 to 0x3cf. txt_comment_count comes before txt_input_comment
     * because 'c' is lower than 'i'.
     */
    public static final int txt_cancel = 0x7f0903c8;
    public static final int txt_comment_count = 0x7f0903c9;
    public static final int txt_input_comment = 0x7f0903ca;
    public static final int txt_like_count = 0x7f0903cb;
    public static final int txt_share_count = 0x7f0903cc;
    public static final int txt_title = 0x7f0903cd;
    public static final int txt_video_anchor_name = 0x7f0903ce;
    public static final int txt_video_desc = 0x7f0903cf;
    public static final int unchecked = 0x7f0903d0;
    public static final int uniform = 0x7f0903d1;
    public static final int unknown = 0x7f0903d2;
    public static final int unlabeled = 0x7f0903d3;
    public static final int unread = 0x7f0903d4;
    public static final int up = 0x7f0903d5;
    public static final int upload_video = 0x7f0903d6;
    public static final int uplod_progress = 0x7f0903d7;
    public static final int useLogo = 0x7f0903d8;
    /**
     * The eight user_ names take 0x3d9 to 0x3e0. user_signature_left follows user_signature
     * directly because the shorter name is its prefix.
     */
    public static final int user_brithday = 0x7f0903d9;
    public static final int user_certification = 0x7f0903da;
    public static final int user_gender = 0x7f0903db;
    public static final int user_hometown = 0x7f0903dc;
    public static final int user_id = 0x7f0903dd;
    public static final int user_name = 0x7f0903de;
    public static final int user_signature = 0x7f0903df;
    public static final int user_signature_left = 0x7f0903e0;
    /**
     * v21 at 0x3e1 precedes v_mask because '2' (0x32) sorts below '_' (0x5f) at the second
     * character.
     */
    public static final int v21 = 0x7f0903e1;
    public static final int v_mask = 0x7f0903e2;
    public static final int v_masker = 0x7f0903e3;
    public static final int v_select = 0x7f0903e4;
    public static final int version_layout = 0x7f0903e5;
    public static final int version_textview = 0x7f0903e6;
    /**
     * The fifteen video_ names take 0x3e7 to 0x3f5. video_info_comment_btn, video_info_layout and
     * the two button names after it stay together because they share "video_info_".
     */
    public static final int video_anchor_avater = 0x7f0903e7;
    public static final int video_call_layout = 0x7f0903e8;
    public static final int video_content = 0x7f0903e9;
    public static final int video_control_view = 0x7f0903ea;
    public static final int video_cover = 0x7f0903eb;
    public static final int video_cover_layout = 0x7f0903ec;
    public static final int video_desc = 0x7f0903ed;
    public static final int video_info_comment_btn = 0x7f0903ee;
    public static final int video_info_layout = 0x7f0903ef;
    public static final int video_info_like_btn = 0x7f0903f0;
    public static final int video_info_share_btn = 0x7f0903f1;
    public static final int video_list = 0x7f0903f2;
    public static final int video_play_btn = 0x7f0903f3;
    public static final int video_progress_view = 0x7f0903f4;
    public static final int video_view = 0x7f0903f5;
    /**
     * videolist_pager at 0x3f6 comes after every video_ name because '_' (0x5f) is lower than 'l'
     * (0x6c). It comes before view_danmu_checkbox because "vid" sorts before "vie".
     */
    public static final int videolist_pager = 0x7f0903f6;
    public static final int view_danmu_checkbox = 0x7f0903f7;
    public static final int view_offset_helper = 0x7f0903f8;
    /**
     * The sixteen view_other_personal_ names run from 0x3f9 to 0x408, which is 0x0f, that is 15,
     * steps plus one. certification and certification_lay are adjacent because one is a prefix of
     * the other.
     */
    public static final int view_other_personal_add_focus = 0x7f0903f9;
    public static final int view_other_personal_address = 0x7f0903fa;
    public static final int view_other_personal_certification = 0x7f0903fb;
    public static final int view_other_personal_certification_lay = 0x7f0903fc;
    public static final int view_other_personal_fans = 0x7f0903fd;
    public static final int view_other_personal_focus = 0x7f0903fe;
    public static final int view_other_personal_friends = 0x7f0903ff;
    public static final int view_other_personal_gender = 0x7f090400;
    public static final int view_other_personal_gender_image = 0x7f090401;
    public static final int view_other_personal_header = 0x7f090402;
    public static final int view_other_personal_id = 0x7f090403;
    public static final int view_other_personal_name = 0x7f090404;
    public static final int view_other_personal_signature = 0x7f090405;
    public static final int view_other_personal_top_img = 0x7f090406;
    public static final int view_other_personal_video_call = 0x7f090407;
    public static final int view_other_personal_works = 0x7f090408;
    /**
     * view_recycle at 0x409 and view_recycle_empty at 0x40a are adjacent. They come after the
     * view_other_personal_ block because 'o' is lower than 'r'.
     */
    public static final int view_recycle = 0x7f090409;
    public static final int view_recycle_empty = 0x7f09040a;
    public static final int viewpager = 0x7f09040b;
    public static final int visible = 0x7f09040c;
    public static final int visible_removing_fragment_view_tag = 0x7f09040d;
    public static final int webView = 0x7f09040e;
    public static final int wide = 0x7f09040f;
    public static final int width = 0x7f090410;
    public static final int withText = 0x7f090411;
    public static final int wrap = 0x7f090412;
    public static final int wrap_content = 0x7f090413;
    public static final int wvPopwin = 0x7f090414;
    /**
     * year is the last name in character order and holds 0x7f090415. Offset 0x415 is 1045, so
     * offsets 0 through 1045 give exactly 1046 constants. A name sorting after year would take
     * 0x7f090416 if the consecutive numbering is kept.
     */
    public static final int year = 0x7f090415;
}
