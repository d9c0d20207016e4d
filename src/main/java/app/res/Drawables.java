/*
 * Gives fixed int values to named drawable entries, laid out as static final int fields. Some are
 * constants set inline, and the rest are blank finals set by the static block at the end. Code
 * that reads an inline field gets its number compiled in, while a static-block field is fetched at
 * run time once this class is initialized. Taken together, the abc_ fields cover every number from
 * 2131230727 to 2131230805 exactly once, split between the two kinds of field.
 */
package app.res;

/**
 * Holds only static fields; apart from the one-time static initialization, nothing creates or
 * changes state here at run time.
 */
public final class Drawables {

  /**
   * The first abc_ field is a blank final that the static block sets to 2131230727. The first
   * inline value, 2131230728 on the next field, is one higher.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material;

  public static final int abc_btn_check_material;

  public static final int abc_btn_check_material_anim;

  /**
   * These two inline values, 2131230732 and 2131230733, follow the static-block values 2131230729
   * to 2131230731 of the three fields above.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material;

  public static final int abc_btn_default_mtrl_shape;

  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_material_anim;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The radio pair at 2131230738 and 2131230739 and this switch pair at 2131230740 and 2131230741
   * form four consecutive inline constants.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg;

  public static final int abc_cab_background_top_material;

  public static final int abc_cab_background_top_mtrl_alpha;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background;

  public static final int abc_edit_text_material;

  public static final int abc_ic_ab_back_material;

  /**
   * 2131230749 follows the static-block value 2131230748 of the field above. Inline and
   * blank-final fields alternate through this stretch, so the highest number in use cannot be read
   * off the inline fields alone.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha;

  public static final int abc_ic_menu_cut_mtrl_alpha;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha;

  public static final int abc_ic_menu_selectall_mtrl_alpha;

  public static final int abc_ic_menu_share_mtrl_alpha;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  /**
   * Inline values run from 2131230761 to 2131230763. The static block fills 2131230764, and the
   * inline run then resumes at 2131230765 and continues to 2131230774.
   */
  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha;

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

  /**
   * Five blank finals in a row take 2131230775 to 2131230779 from the static block. They sit
   * between the inline 2131230774 above and 2131230780 below.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult;

  public static final int abc_popup_background_mtrl_mult;

  public static final int abc_ratingbar_indicator_material;

  public static final int abc_ratingbar_material;

  public static final int abc_ratingbar_small_material;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material;

  public static final int abc_seekbar_tick_mark_material;

  public static final int abc_seekbar_track_material;

  public static final int abc_spinner_mtrl_am_alpha;

  public static final int abc_spinner_textfield_background_material;

  public static final int abc_star_black_48dp;

  public static final int abc_star_half_black_48dp;

  public static final int abc_switch_thumb_material;

  public static final int abc_switch_track_mtrl_alpha;

  public static final int abc_tab_indicator_material;

  /**
   * The only inline value, 2131230795, sits inside the static-block run from 2131230785 to
   * 2131230804.
   */
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material;

  public static final int abc_text_select_handle_left_mtrl;

  public static final int abc_text_select_handle_middle_mtrl;

  public static final int abc_text_select_handle_right_mtrl;

  public static final int abc_textfield_activated_mtrl_alpha;

  public static final int abc_textfield_default_mtrl_alpha;

  public static final int abc_textfield_search_activated_mtrl_alpha;

  public static final int abc_textfield_search_default_mtrl_alpha;

  public static final int abc_textfield_search_material;

  /**
   * Inline value 2131230805 is the highest abc_ number and closes the run.
   */
  public static final int abc_vector_test = 2131230805;

  // button checks

  public static final int btn_checkbox_checked_mtrl = 2131231069;

  /**
   * The checkbox fields run consecutively from 2131231069 to 2131231072 in declaration order, all
   * set inline.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231070;

  public static final int btn_checkbox_unchecked_mtrl = 2131231071;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231072;

  // button radios
  public static final int btn_radio_off_mtrl = 2131231077;

  /**
   * The radio values 2131231077 to 2131231080 follow the same one-step, declaration-order pattern
   * as the checkbox group above.
   */
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231078;

  public static final int btn_radio_on_mtrl = 2131231079;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231080;

  /**
   * Twelve notification entries take 2131231912 to 2131231923 in declaration order, each one more
   * than the field above.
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
   * The two tooltip values, 2131232073 and 2131232074, are consecutive and the highest in this
   * class.
   */
  public static final int tooltip_frame_dark = 2131232073;

  public static final int tooltip_frame_light = 2131232074;

  // Assigned here rather than inline, so these are not compile-time constants.
  static {
    // Forty-five blank finals are assigned here, each exactly once; leaving one out or assigning
    // it twice is a compile error. Because they are not constant variables, callers pick up a
    // changed number here without being recompiled, unlike with the inline fields.
    abc_ab_share_pack_mtrl_alpha = 2131230727;
    abc_btn_borderless_material = 2131230729;
    abc_btn_check_material = 2131230730;
    abc_btn_check_material_anim = 2131230731;
    abc_btn_colored_material = 2131230734;
    abc_btn_default_mtrl_shape = 2131230735;
    abc_btn_radio_material = 2131230736;
    abc_btn_radio_material_anim = 2131230737;
    abc_cab_background_internal_bg = 2131230742;
    abc_cab_background_top_material = 2131230743;
    abc_cab_background_top_mtrl_alpha = 2131230744;
    abc_dialog_material_background = 2131230746;
    abc_edit_text_material = 2131230747;
    abc_ic_ab_back_material = 2131230748;
    abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    abc_ic_menu_cut_mtrl_alpha = 2131230754;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    abc_ic_menu_share_mtrl_alpha = 2131230758;
    abc_list_divider_mtrl_alpha = 2131230764;
    abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    abc_popup_background_mtrl_mult = 2131230776;
    abc_ratingbar_indicator_material = 2131230777;
    abc_ratingbar_material = 2131230778;
    abc_ratingbar_small_material = 2131230779;
    abc_seekbar_thumb_material = 2131230785;
    abc_seekbar_tick_mark_material = 2131230786;
    abc_seekbar_track_material = 2131230787;
    abc_spinner_mtrl_am_alpha = 2131230788;
    abc_spinner_textfield_background_material = 2131230789;
    abc_star_black_48dp = 2131230790;
    abc_star_half_black_48dp = 2131230791;
    abc_switch_thumb_material = 2131230792;
    abc_switch_track_mtrl_alpha = 2131230793;
    abc_tab_indicator_material = 2131230794;
    abc_text_cursor_material = 2131230796;
    abc_text_select_handle_left_mtrl = 2131230797;
    abc_text_select_handle_middle_mtrl = 2131230798;
    abc_text_select_handle_right_mtrl = 2131230799;
    abc_textfield_activated_mtrl_alpha = 2131230800;
    abc_textfield_default_mtrl_alpha = 2131230801;
    abc_textfield_search_activated_mtrl_alpha = 2131230802;
    abc_textfield_search_default_mtrl_alpha = 2131230803;
    abc_textfield_search_material = 2131230804;
  }
}
