/*
 * Maps drawable names to int resource identifiers held as public static final constants. The class
 * has no behaviour, and every member is an int. All but two members are compile-time constants
 * fixed where they are declared; login_ic_signin_eyeclose and login_ic_signin_eyeopen are blank
 * finals filled by the static initializer at the end when the class is first initialized. Across
 * the file the numbers rise in the ASCII order of the constant names rather than in declaration
 * order, so no two constants share a value.
 */
package app.ui.resources;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {
    /**
     * The first group has no gaps: each constant is one higher than the one above, from 2131230727
     * here to 2131230805 at abc_vector_test, giving 79 values for 79 names.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    /**
     * A name that extends another sorts right after it, so this is 2131230731, one above
     * abc_btn_check_material, and abc_btn_check_to_on_mtrl_000 follows at 2131230732.
     */
    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    /**
     * text_cursor sorts before textfield_ because the underscore comes before the letter f in
     * ASCII, so this constant and the three handle constants hold 2131230796 to 2131230799 and the
     * textfield constants follow.
     */
    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    /**
     * The gapless run ends here; bg_blue jumps to 2131231015, so the file's values cannot be
     * treated as one contiguous range.
     */
    public static final int abc_vector_test = 2131230805;



    /**
     * From here on, declarations follow no value order: drop_down_shadow below is 2131231123,
     * while icon_back_arrow at 2131231854 is lower than progressbar_style2 declared above it at
     * 2131231929.
     */
    public static final int bg_blue = 2131231015;

    public static final int drop_down_shadow = 2131231123;

    public static final int loading_bg = 2131231872;

    public static final int progressbar_style = 2131231928;

    public static final int progressbar_style2 = 2131231929;

    /**
     * Sorts after every ic_ name because the underscore in ic_ precedes the letter o, so it is
     * above ic_permission_storage further down at 2131231664.
     */
    public static final int icon_back_arrow = 2131231854;

    public static final int circle_50dp = 2131231084;

    public static final int spinner_drawable = 2131232066;

    /**
     * The notification constants are gapless in declaration order: twelve values from 2131231912
     * to notify_panel_notification_icon_bg at 2131231923.
     */
    public static final int notification_action_background = 2131231912;

    public static final int notification_bg = 2131231913;

    public static final int notification_bg_low = 2131231914;

    public static final int notification_bg_low_normal = 2131231915;

    public static final int notification_bg_low_pressed = 2131231916;

    public static final int notification_bg_normal = 2131231917;

    public static final int notification_bg_normal_pressed = 2131231918;

    public static final int notification_icon_background = 2131231919;

    public static final int notification_template_icon_bg = 2131231920;

    public static final int notification_template_icon_low_bg = 2131231921;

    public static final int notification_tile_bg = 2131231922;

    public static final int notify_panel_notification_icon_bg = 2131231923;

    /**
     * The round colour constants run from 2131231086 to 2131231095 and then skip to 2131231097 for
     * color_primary_round; no constant holds 2131231096, so the group cannot be walked as a
     * contiguous range.
     */
    public static final int color_8cebf0_round = 2131231086;

    public static final int color_ada9d0_round = 2131231087;

    public static final int color_cdeef6_round = 2131231088;

    public static final int color_d1f5c9_round = 2131231089;

    public static final int color_eb748b_round = 2131231090;

    public static final int color_f2a2c5_round = 2131231091;

    public static final int color_f9d886_round = 2131231092;

    public static final int color_ff67bf74_round = 2131231093;

    public static final int color_night_round = 2131231094;

    public static final int color_orange_round = 2131231095;

    public static final int color_primary_round = 2131231097;

    public static final int color_purple_round = 2131231098;

    public static final int common_shape_btn_circle = 2131231105;

    public static final int design_bottom_navigation_item_background = 2131231114;

    public static final int design_fab_background = 2131231115;

    public static final int design_snackbar_background = 2131231119;

    /**
     * This pair holds 2131230879 and 2131230880, directly above arrow at 2131230878 and far below
     * the design_ constants around it.
     */
    public static final int avd_hide_password = 2131230879;

    public static final int avd_show_password = 2131230880;

    public static final int design_ic_visibility = 2131231116;

    public static final int design_ic_visibility_off = 2131231117;

    public static final int design_password_eye = 2131231118;

    public static final int navigation_empty_icon = 2131231910;

    /**
     * Checkbox constants take 2131231069 to 2131231072 and radio constants 2131231077 to
     * 2131231080; each static state sorts before its transition, as with 2131231069 here and
     * 2131231070 for the checked-to-unchecked animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231069;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231070;

    public static final int btn_checkbox_unchecked_mtrl = 2131231071;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231072;

    public static final int btn_radio_off_mtrl = 2131231077;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231078;

    public static final int btn_radio_on_mtrl = 2131231079;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231080;

    /**
     * This is 2131231122, one above dialog_loading, which is declared much further down at
     * 2131231121.
     */
    public static final int dialog_loading_img = 2131231122;

    public static final int finger_green = 2131231125;

    public static final int finger_grey = 2131231126;

    public static final int finger_red = 2131231127;

    public static final int ksw_md_thumb = 2131231868;

    public static final int login_ic_signin_del = 2131231878;

    /**
     * Declared without a value, so it is a blank final that the static initializer must assign
     * exactly once; because its value is not a constant expression it is not a compile-time
     * constant, cannot be a switch case label or annotation value, and is read from this class at
     * run time rather than copied into the code that uses it.
     */
    public static final int login_ic_signin_eyeclose;

    /**
     * Like the field above, it is set only in the static initializer; dropping that assignment or
     * also adding an initializer here fails to compile, since a static final must be definitely
     * assigned exactly once.
     */
    public static final int login_ic_signin_eyeopen;

    /**
     * With the two values from the static initializer, the login_ic_ constants fill 2131231873 to
     * 2131231881 without a gap, though they are scattered; login_ic_login_close further down holds
     * 2131231873 and login_ic_question holds 2131231876.
     */
    public static final int login_ic_signin_nor = 2131231881;

    public static final int mtrl_snackbar_background = 2131231908;

    public static final int mtrl_tabs_default_indicator = 2131231909;

    public static final int arrow = 2131230878;

    public static final int login_ic_login_qq = 2131231874;

    public static final int login_ic_login_wechat = 2131231875;

    public static final int login_ic_signin_agree = 2131231877;

    public static final int ic_permission_storage = 2131231664;

    public static final int appbase_bg_common_dialog = 2131230877;

    public static final int common_ic_common_dialog_close = 2131231099;

    public static final int login_ic_login_close = 2131231873;

    /**
     * Up is one above down, 2131232059 against 2131232058, because down sorts first; the two are
     * declared in the reverse order.
     */
    public static final int shape_shadow_up = 2131232059;

    public static final int shape_shadow_down = 2131232058;

    public static final int dialog_loading = 2131231121;

    public static final int ic_common_no_data = 2131231310;

    public static final int ic_common_no_network = 2131231311;

    public static final int login_shape_login_btn_bg = 2131231884;

    /**
     * The common_ constants from common_ic_common_dialog_close at 2131231099 to
     * common_selector_btn_corner_unselect at 2131231103 have no gap but are declared in five
     * separate places.
     */
    public static final int common_selector_btn_corner_3 = 2131231102;

    public static final int ic_arrow_drop_down_black_24dp = 2131231215;

    public static final int ic_black_return = 2131231267;

    public static final int tooltip_frame_dark = 2131232073;

    public static final int tooltip_frame_light = 2131232074;

    public static final int ic_mtrl_chip_checked_black = 2131231655;

    public static final int ic_mtrl_chip_checked_circle = 2131231656;

    public static final int ic_mtrl_chip_close_circle = 2131231657;

    public static final int common_title_bg = 2131231112;

    public static final int wait_progress_animation_new = 2131232132;

    /**
     * This is 2131231308, below ic_common_no_data at 2131231310 declared earlier; no constant
     * holds 2131231309.
     */
    public static final int ic_common_bad_network = 2131231308;

    public static final int common_ic_global_back_white = 2131231100;

    public static final int shape_toast = 2131232063;

    public static final int common_ic_global_close = 2131231101;

    public static final int common_selector_btn_corner_unselect = 2131231103;

    public static final int login_selector_login_btn = 2131231882;

    public static final int login_selector_login_check = 2131231883;

    public static final int login_ic_question = 2131231876;

    public static final int shape_item_all_habit = 2131232042;

    /**
     * Of the three h72 backgrounds, deep red has the lowest value, 2131231064, then gray at
     * 2131231065 and red at 2131231068, following name order rather than the order written here.
     */
    public static final int btn_bg_gray_h72_dis = 2131231065;

    public static final int btn_bg_red_h72_nor = 2131231068;

    public static final int btn_bg_deep_red_h72_sel = 2131231064;

    public static final int selector_common_btn_bg_h72 = 2131232003;

    public static final int met_ic_clear = 2131231907;

    // ps开始
    public static final int ps_ic_placeholder = 2131231964;

    /**
     * The constants between the two markers, together with ps_ic_fast_play after the closing one,
     * fill 2131231930 to 2131231991 with no gap, one value per ps_ name.
     */
    public static final int ps_ic_no_data = 2131231961;

    public static final int ps_ic_back = 2131231953;

    public static final int ps_ic_grey_arrow = 2131231960;

    public static final int ps_ic_progress = 2131231966;

    public static final int ps_ic_video_play = 2131231973;

    public static final int ps_ic_audio = 2131231948;

    public static final int ps_ic_editor = 2131231958;

    public static final int ps_ic_slow_audio = 2131231970;

    public static final int ps_ic_audio_placeholder = 2131231949;

    public static final int ps_ic_audio_play_cover = 2131231951;

    public static final int ps_ic_black_back = 2131231954;

    public static final int ps_ic_normal_back = 2131231963;

    public static final int ps_ic_selected = 2131231968;

    public static final int ps_ic_default_arrow = 2131231956;

    public static final int ps_ic_trans_1px = 2131231971;

    public static final int ps_ic_camera = 2131231955;

    public static final int ps_ic_video = 2131231972;

    /**
     * At 2131231941 this sits between ps_cancel_default_bg at 2131231940 and
     * ps_default_num_oval_normal at 2131231942, and all three are declared in different places.
     */
    public static final int ps_checkbox_selector = 2131231941;

    public static final int ps_default_num_selector = 2131231944;

    public static final int ps_default_num_oval_normal = 2131231942;

    public static final int ps_default_num_oval_selected = 2131231943;

    public static final int ps_item_select_bg = 2131231975;

    public static final int ps_num_oval = 2131231977;

    public static final int ps_orange_oval = 2131231978;

    public static final int ps_original_checkbox = 2131231979;

    public static final int ps_anim_progress = 2131231931;

    public static final int ps_view_normal = 2131231990;

    public static final int ps_view_press = 2131231991;

    public static final int ps_preview_checkbox_selector = 2131231982;

    public static final int ps_select_complete_bg = 2131231987;

    public static final int ps_select_complete_normal_bg = 2131231988;

    public static final int ps_btn_selector = 2131231939;

    public static final int ps_btn_right_normal = 2131231937;

    public static final int ps_btn_right_select = 2131231938;

    public static final int ps_btn_right_bottom_selector = 2131231936;

    public static final int ps_btn_left_bottom_selector = 2131231933;

    public static final int ps_btn_left_select = 2131231935;

    public static final int ps_layer_progress = 2131231976;

    public static final int ps_seek_bar_thumb_normal = 2131231985;

    public static final int ps_seek_bar_thumb_pressed = 2131231986;

    public static final int ps_ic_seek_bar_thumb = 2131231967;

    public static final int ps_ic_shadow_bg = 2131231969;

    public static final int ps_btn_left_normal = 2131231934;

    public static final int ps_original_wechat_normal = 2131231980;

    public static final int ps_original_wechat_selected = 2131231981;

    public static final int ps_preview_gallery_bg = 2131231983;

    public static final int ps_preview_gallery_frame = 2131231984;

    public static final int ps_gif_tag = 2131231947;

    public static final int ps_album_bg = 2131231930;

    public static final int ps_audio_placeholder = 2131231932;

    public static final int ps_dialog_shadow = 2131231946;

    public static final int ps_cancel_default_bg = 2131231940;

    public static final int ps_dialog_loading_bg = 2131231945;

    public static final int ps_ic_audio_play = 2131231950;

    public static final int ps_ic_audio_stop = 2131231952;

    public static final int ps_ic_delete = 2131231957;

    public static final int ps_ic_normal = 2131231962;

    public static final int ps_ic_preview_selected = 2131231965;

    public static final int ps_image_placeholder = 2131231974;

    /**
     * This is 2131231989, two below ps_view_press at 2131231991, so the last declaration before
     * the closing marker is not the group's highest value.
     */
    public static final int ps_transparent_space = 2131231989;
    // ps结束

    public static final int ps_ic_fast_play = 2131231959;

    static {
        // Runs once when the class is initialized and gives the two blank finals 2131231879 and
        // 2131231880, the values between login_ic_signin_del and login_ic_signin_nor.
        login_ic_signin_eyeclose = 2131231879;
        login_ic_signin_eyeopen = 2131231880;
    }
}
