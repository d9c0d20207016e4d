/*
 * Maps each drawable name of package com.android.yzd.habit to an int identifier, so code can pass
 * a drawable to a lookup such as Resources#getDrawable by number rather than by string. Every
 * member is a public static final int except one private constructor, so the type carries no state
 * and is never instantiated. Values climb by one per field in the order listed, from 0x7f080007 on
 * the first field to 0x7f080584 on the last, while the names themselves run in character-code
 * order. Because of that ordering, numeric suffixes sort as text, and adding an offset to one
 * constant rarely lands on the name with the next number.
 */
package com.android.yzd.habit;

/**
 * Declared final and given only a private constructor, so the type acts purely as a namespace:
 * callers read fields such as R$drawable.bell and never hold an instance. Each field is a
 * compile-time constant, so Java copies its literal into every class that reads it; a caller built
 * against one copy of this table and run against a different resource table keeps the old number
 * and may load the wrong drawable or hit Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * Holds the lowest value in the class, 0x7f080007. The top two bytes, 0x7f08, are identical on
   * every field here, so only the low sixteen bits separate one drawable from another. The abc_
   * run beginning here has 79 fields, ending at abc_vector_test with 0x7f080055, since 0x55 - 0x07
   * + 1 = 79, with one value per listed line.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  /**
   * abc_btn_check_material (0x7f08000a) sits right before abc_btn_check_material_anim (0x7f08000b)
   * because a name that is a prefix of another sorts first. The same rule puts
   * abc_btn_radio_material at 0x7f080010 directly ahead of its _anim partner at 0x7f080011. Those
   * pairs differ by one only because no other name sorts between them, so code should name both
   * constants rather than derive one from the other.
   */
  public static final int abc_btn_check_material=0x7f08000a;

  public static final int abc_btn_check_material_anim=0x7f08000b;

  /**
   * The suffixes 000 and 015 share one width, so text order and numeric order agree here and the
   * values step 0x7f08000c, 0x7f08000d. The switch pair below, 00001 and 00012, also share a width
   * and follow the same pattern at 0x7f080014 and 0x7f080015.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  /**
   * abc_ic_ab_back_material takes 0x7f08001c, ahead of abc_ic_arrow_drop_right_black_24dp at
   * 0x7f08001d, because after the shared "abc_ic_a" the next characters compare as 'b' before 'r'.
   * Whole-name comparison character by character, not word by word, decides every position in this
   * list.
   */
  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_voice_search_api_material=0x7f080028;

  public static final int abc_item_background_holo_dark=0x7f080029;

  public static final int abc_item_background_holo_light=0x7f08002a;

  public static final int abc_list_divider_material=0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha=0x7f08002c;

  public static final int abc_list_focused_holo=0x7f08002d;

  public static final int abc_list_longpressed_holo=0x7f08002e;

  public static final int abc_list_pressed_holo_dark=0x7f08002f;

  public static final int abc_list_pressed_holo_light=0x7f080030;

  /**
   * The two list-selector transition names differ only in their final dark and light endings, so
   * they land on adjacent values 0x7f080031 and 0x7f080032, dark first because 'd' sorts before
   * 'l'. The same ending rule orders the disabled and plain selector pairs that follow.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080033;

  public static final int abc_list_selector_disabled_holo_light=0x7f080034;

  public static final int abc_list_selector_holo_dark=0x7f080035;

  public static final int abc_list_selector_holo_light=0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;

  public static final int abc_popup_background_mtrl_mult=0x7f080038;

  public static final int abc_ratingbar_indicator_material=0x7f080039;

  public static final int abc_ratingbar_material=0x7f08003a;

  public static final int abc_ratingbar_small_material=0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;

  public static final int abc_seekbar_thumb_material=0x7f080041;

  public static final int abc_seekbar_tick_mark_material=0x7f080042;

  public static final int abc_seekbar_track_material=0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080044;

  public static final int abc_spinner_textfield_background_material=0x7f080045;

  public static final int abc_star_black_48dp=0x7f080046;

  public static final int abc_star_half_black_48dp=0x7f080047;

  public static final int abc_switch_thumb_material=0x7f080048;

  public static final int abc_switch_track_mtrl_alpha=0x7f080049;

  public static final int abc_tab_indicator_material=0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;

  public static final int abc_text_cursor_material=0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl=0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl=0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;

  public static final int abc_textfield_search_material=0x7f080054;

  /**
   * Last of the abc_ run at 0x7f080055. The next field, account_ali_pay at 0x7f080056, follows
   * because "abc" and "acc" split on their second letter, 'b' before 'c'.
   */
  public static final int abc_vector_test=0x7f080055;

  /**
   * Starts a run of 63 account_ fields ending at 0x7f080094, since 0x94 - 0x56 + 1 = 63. Sixty-one
   * of them share the account_sub_ prefix, from 0x7f080057 to 0x7f080093, and they sit between the
   * two fields that do not.
   */
  public static final int account_ali_pay=0x7f080056;

  /**
   * The seven account_sub_ names with digit suffixes, 20032 through 50002, take 0x7f080057 to
   * 0x7f08005d and come before account_sub_apple at 0x7f08005e, because digits have lower
   * character codes than lowercase letters. Within the seven, equal-width suffixes keep numeric
   * and text order the same.
   */
  public static final int account_sub_20032=0x7f080057;

  public static final int account_sub_20033=0x7f080058;

  public static final int account_sub_40001=0x7f080059;

  public static final int account_sub_40002=0x7f08005a;

  public static final int account_sub_40003=0x7f08005b;

  public static final int account_sub_50001=0x7f08005c;

  public static final int account_sub_50002=0x7f08005d;

  public static final int account_sub_apple=0x7f08005e;

  public static final int account_sub_borrow=0x7f08005f;

  public static final int account_sub_bus=0x7f080060;

  public static final int account_sub_car=0x7f080061;

  public static final int account_sub_cash=0x7f080062;

  public static final int account_sub_credit_card=0x7f080063;

  public static final int account_sub_credit_other=0x7f080064;

  public static final int account_sub_currency=0x7f080065;

  public static final int account_sub_deposit=0x7f080066;

  public static final int account_sub_deposit_card=0x7f080067;

  public static final int account_sub_dy=0x7f080068;

  public static final int account_sub_ecny=0x7f080069;

  public static final int account_sub_foreign=0x7f08006a;

  public static final int account_sub_fund=0x7f08006b;

  public static final int account_sub_funds_other=0x7f08006c;

  public static final int account_sub_futures=0x7f08006d;

  public static final int account_sub_gold=0x7f08006e;

  public static final int account_sub_house=0x7f08006f;

  public static final int account_sub_housefund=0x7f080070;

  public static final int account_sub_invest_other=0x7f080071;

  public static final int account_sub_investment=0x7f080072;

  public static final int account_sub_jd=0x7f080073;

  public static final int account_sub_jiebei=0x7f080074;

  public static final int account_sub_lend=0x7f080075;

  public static final int account_sub_lingqiantong=0x7f080076;

  public static final int account_sub_little_purse=0x7f080077;

  public static final int account_sub_meal=0x7f080078;

  public static final int account_sub_medical=0x7f080079;

  public static final int account_sub_meituan=0x7f08007a;

  public static final int account_sub_miaomiao=0x7f08007b;

  public static final int account_sub_moneycats=0x7f08007c;

  public static final int account_sub_oil=0x7f08007d;

  public static final int account_sub_online=0x7f08007e;

  /**
   * account_sub_other at 0x7f08007f precedes account_sub_phone at 0x7f080080; the step crosses
   * from a low byte of 0x7f to 0x80 with a plain integer increment, and the value stays positive
   * because the top byte 0x7f leaves the sign bit clear.
   */
  public static final int account_sub_other=0x7f08007f;

  public static final int account_sub_phone=0x7f080080;

  public static final int account_sub_provident=0x7f080081;

  public static final int account_sub_qianji=0x7f080082;

  public static final int account_sub_qq=0x7f080083;

  public static final int account_sub_quanzi=0x7f080084;

  public static final int account_sub_recharge_other=0x7f080085;

  public static final int account_sub_rechargeable=0x7f080086;

  public static final int account_sub_reimburse=0x7f080087;

  public static final int account_sub_second_other=0x7f080088;

  public static final int account_sub_shj=0x7f080089;

  public static final int account_sub_stock=0x7f08008a;

  public static final int account_sub_store=0x7f08008b;

  public static final int account_sub_timi=0x7f08008c;

  public static final int account_sub_toto=0x7f08008d;

  public static final int account_sub_touzi=0x7f08008e;

  public static final int account_sub_unionpay=0x7f08008f;

  public static final int account_sub_vip=0x7f080090;

  public static final int account_sub_wacai=0x7f080091;

  public static final int account_sub_web=0x7f080092;

  public static final int account_sub_yuebao=0x7f080093;

  public static final int account_wechat_pay=0x7f080094;

  /**
   * add (0x7f080095), add_3 (0x7f080096) and add_icon (0x7f080097) show the prefix rule and the
   * digit-before-letter rule together: the bare name first, then the suffix starting with '3',
   * then the one starting with 'i'.
   */
  public static final int add=0x7f080095;

  public static final int add_3=0x7f080096;

  public static final int add_icon=0x7f080097;

  public static final int alipay=0x7f080098;

  public static final int analysis=0x7f080099;

  public static final int analysis_default=0x7f08009a;

  public static final int app_icon=0x7f08009b;

  public static final int app_icon_xiaorichang=0x7f08009c;

  public static final int appbase_bg_common_dialog=0x7f08009d;

  /**
   * arrow at 0x7f08009e precedes avd_hide_password at 0x7f08009f because 'r' sorts before 'v'. The
   * two avd_ names then split on 'h' before 's', giving hide 0x7f08009f and show 0x7f0800a0.
   */
  public static final int arrow=0x7f08009e;

  public static final int avd_hide_password=0x7f08009f;

  public static final int avd_show_password=0x7f0800a0;

  /**
   * background_circle at 0x7f0800a1 is a prefix of background_circle_white, so it comes first and
   * the longer name takes 0x7f0800a2.
   */
  public static final int background_circle=0x7f0800a1;

  public static final int background_circle_white=0x7f0800a2;

  /**
   * Opens a run of 131 bank fields, 0x7f0800a3 to 0x7f080125. The suffixes sort as text, so bank1
   * + 1 gives bank10 at 0x7f0800a4, not bank2. bank2 sits at 0x7f0800ce, 43 entries later: bank10,
   * bank100 to bank109, bank11, bank110 to bank119, bank12, bank120 to bank129, bank13, bank130,
   * bank131 and bank14 to bank19 come first.
   */
  public static final int bank1=0x7f0800a3;

  public static final int bank10=0x7f0800a4;

  /**
   * bank100 through bank109 fill 0x7f0800a5 to 0x7f0800ae, so between bank10 and bank11 there are
   * ten values. Any code mapping a bank number n to bank1 plus n - 1 would reach bank107 for n =
   * 10, since 0xa3 + 9 = 0xac.
   */
  public static final int bank100=0x7f0800a5;

  public static final int bank101=0x7f0800a6;

  public static final int bank102=0x7f0800a7;

  public static final int bank103=0x7f0800a8;

  public static final int bank104=0x7f0800a9;

  public static final int bank105=0x7f0800aa;

  public static final int bank106=0x7f0800ab;

  public static final int bank107=0x7f0800ac;

  public static final int bank108=0x7f0800ad;

  public static final int bank109=0x7f0800ae;

  public static final int bank11=0x7f0800af;

  public static final int bank110=0x7f0800b0;

  public static final int bank111=0x7f0800b1;

  public static final int bank112=0x7f0800b2;

  public static final int bank113=0x7f0800b3;

  public static final int bank114=0x7f0800b4;

  public static final int bank115=0x7f0800b5;

  public static final int bank116=0x7f0800b6;

  public static final int bank117=0x7f0800b7;

  public static final int bank118=0x7f0800b8;

  public static final int bank119=0x7f0800b9;

  public static final int bank12=0x7f0800ba;

  public static final int bank120=0x7f0800bb;

  public static final int bank121=0x7f0800bc;

  public static final int bank122=0x7f0800bd;

  public static final int bank123=0x7f0800be;

  public static final int bank124=0x7f0800bf;

  public static final int bank125=0x7f0800c0;

  public static final int bank126=0x7f0800c1;

  public static final int bank127=0x7f0800c2;

  public static final int bank128=0x7f0800c3;

  public static final int bank129=0x7f0800c4;

  public static final int bank13=0x7f0800c5;

  public static final int bank130=0x7f0800c6;

  /**
   * bank131 at 0x7f0800c7 is the last name beginning with bank13, so bank14 follows directly at
   * 0x7f0800c8. Suffixes with more digits are interleaved only where they share leading characters
   * with a shorter one.
   */
  public static final int bank131=0x7f0800c7;

  public static final int bank14=0x7f0800c8;

  public static final int bank15=0x7f0800c9;

  public static final int bank16=0x7f0800ca;

  public static final int bank17=0x7f0800cb;

  public static final int bank18=0x7f0800cc;

  public static final int bank19=0x7f0800cd;

  public static final int bank2=0x7f0800ce;

  public static final int bank20=0x7f0800cf;

  public static final int bank21=0x7f0800d0;

  public static final int bank22=0x7f0800d1;

  public static final int bank23=0x7f0800d2;

  public static final int bank24=0x7f0800d3;

  public static final int bank25=0x7f0800d4;

  public static final int bank26=0x7f0800d5;

  public static final int bank27=0x7f0800d6;

  public static final int bank28=0x7f0800d7;

  public static final int bank29=0x7f0800d8;

  /**
   * bank3 at 0x7f0800d9 follows bank29 at 0x7f0800d8. From bank3 onward no three-digit suffix
   * intervenes, so bank3, bank30 through bank39, then bank4, follow the two-character pattern of
   * one single-digit name and ten two-digit names.
   */
  public static final int bank3=0x7f0800d9;

  public static final int bank30=0x7f0800da;

  public static final int bank31=0x7f0800db;

  public static final int bank32=0x7f0800dc;

  public static final int bank33=0x7f0800dd;

  public static final int bank34=0x7f0800de;

  public static final int bank35=0x7f0800df;

  public static final int bank36=0x7f0800e0;

  public static final int bank37=0x7f0800e1;

  public static final int bank38=0x7f0800e2;

  public static final int bank39=0x7f0800e3;

  public static final int bank4=0x7f0800e4;

  public static final int bank40=0x7f0800e5;

  public static final int bank41=0x7f0800e6;

  public static final int bank42=0x7f0800e7;

  public static final int bank43=0x7f0800e8;

  public static final int bank44=0x7f0800e9;

  public static final int bank45=0x7f0800ea;

  public static final int bank46=0x7f0800eb;

  public static final int bank47=0x7f0800ec;

  public static final int bank48=0x7f0800ed;

  public static final int bank49=0x7f0800ee;

  public static final int bank5=0x7f0800ef;

  public static final int bank50=0x7f0800f0;

  public static final int bank51=0x7f0800f1;

  public static final int bank52=0x7f0800f2;

  public static final int bank53=0x7f0800f3;

  public static final int bank54=0x7f0800f4;

  public static final int bank55=0x7f0800f5;

  public static final int bank56=0x7f0800f6;

  public static final int bank57=0x7f0800f7;

  public static final int bank58=0x7f0800f8;

  public static final int bank59=0x7f0800f9;

  public static final int bank6=0x7f0800fa;

  public static final int bank60=0x7f0800fb;

  public static final int bank61=0x7f0800fc;

  public static final int bank62=0x7f0800fd;

  public static final int bank63=0x7f0800fe;

  /**
   * bank64 holds 0x7f0800ff and bank65 holds 0x7f080100; the carry into the next byte is ordinary
   * addition, so consecutive fields still differ by exactly one.
   */
  public static final int bank64=0x7f0800ff;

  public static final int bank65=0x7f080100;

  public static final int bank66=0x7f080101;

  public static final int bank67=0x7f080102;

  public static final int bank68=0x7f080103;

  public static final int bank69=0x7f080104;

  public static final int bank7=0x7f080105;

  public static final int bank70=0x7f080106;

  public static final int bank71=0x7f080107;

  public static final int bank72=0x7f080108;

  public static final int bank73=0x7f080109;

  public static final int bank74=0x7f08010a;

  public static final int bank75=0x7f08010b;

  public static final int bank76=0x7f08010c;

  public static final int bank77=0x7f08010d;

  public static final int bank78=0x7f08010e;

  public static final int bank79=0x7f08010f;

  public static final int bank8=0x7f080110;

  public static final int bank80=0x7f080111;

  public static final int bank81=0x7f080112;

  public static final int bank82=0x7f080113;

  public static final int bank83=0x7f080114;

  public static final int bank84=0x7f080115;

  public static final int bank85=0x7f080116;

  public static final int bank86=0x7f080117;

  public static final int bank87=0x7f080118;

  public static final int bank88=0x7f080119;

  public static final int bank89=0x7f08011a;

  public static final int bank9=0x7f08011b;

  public static final int bank90=0x7f08011c;

  public static final int bank91=0x7f08011d;

  public static final int bank92=0x7f08011e;

  public static final int bank93=0x7f08011f;

  public static final int bank94=0x7f080120;

  public static final int bank95=0x7f080121;

  public static final int bank96=0x7f080122;

  public static final int bank97=0x7f080123;

  public static final int bank98=0x7f080124;

  /**
   * bank99 ends the bank run at 0x7f080125 because '9' has the highest code among the suffix
   * digits. bell follows at 0x7f080126 since "ban" sorts before "bel".
   */
  public static final int bank99=0x7f080125;

  public static final int bell=0x7f080126;

  /**
   * Starts 16 bg_ fields from 0x7f080127 to 0x7f080136. bg_grey_round, bg_grey_round_rectangle and
   * bg_grey_round_rectangle_25 take 0x7f080128, 0x7f080129 and 0x7f08012a, each name a prefix of
   * the next.
   */
  public static final int bg_blue=0x7f080127;

  public static final int bg_grey_round=0x7f080128;

  public static final int bg_grey_round_rectangle=0x7f080129;

  public static final int bg_grey_round_rectangle_25=0x7f08012a;

  public static final int bg_launcher=0x7f08012b;

  /**
   * The suffixes 10, 15 and 30 are all two digits, so text order matches numeric order and the
   * three values run 0x7f08012c, 0x7f08012d, 0x7f08012e.
   */
  public static final int bg_light_grey_round_rectangle_10=0x7f08012c;

  public static final int bg_light_grey_round_rectangle_15=0x7f08012d;

  public static final int bg_light_grey_round_rectangle_30=0x7f08012e;

  public static final int bg_ripple=0x7f08012f;

  public static final int bg_saving_type_tag=0x7f080130;

  public static final int bg_vip_corner=0x7f080131;

  public static final int bg_vip_gradient=0x7f080132;

  public static final int bg_we_chat_prise=0x7f080133;

  public static final int bg_white_round_rectangle=0x7f080134;

  public static final int bg_white_round_rectangle_12=0x7f080135;

  public static final int bg_white_round_rectangle_20=0x7f080136;

  /**
   * bkg_press at 0x7f080137 falls between the bg_ names and the next prefix: "bg" sorts before
   * "bk" because 'g' precedes 'k', and "bk" sorts before "bm" because 'k' precedes 'm'.
   */
  public static final int bkg_press=0x7f080137;

  /**
   * Begins 20 fields sharing one prefix, 0x7f080138 to 0x7f08014b. Inside it, btn_check_off_ names
   * come before btn_check_on_ names because 'f' precedes 'n', and all btn_ names precede button_
   * names because 't' precedes 'u'.
   */
  public static final int bmob_update_btn_check_off_focused_holo_light=0x7f080138;

  public static final int bmob_update_btn_check_off_holo_light=0x7f080139;

  public static final int bmob_update_btn_check_off_pressed_holo_light=0x7f08013a;

  public static final int bmob_update_btn_check_on_focused_holo_light=0x7f08013b;

  public static final int bmob_update_btn_check_on_holo_light=0x7f08013c;

  public static final int bmob_update_btn_check_on_pressed_holo_light=0x7f08013d;

  public static final int bmob_update_button_cancel_bg_focused=0x7f08013e;

  public static final int bmob_update_button_cancel_bg_normal=0x7f08013f;

  public static final int bmob_update_button_cancel_bg_selector=0x7f080140;

  public static final int bmob_update_button_cancel_bg_tap=0x7f080141;

  public static final int bmob_update_button_check_selector=0x7f080142;

  public static final int bmob_update_button_close_bg_selector=0x7f080143;

  public static final int bmob_update_button_ok_bg_focused=0x7f080144;

  public static final int bmob_update_button_ok_bg_normal=0x7f080145;

  public static final int bmob_update_button_ok_bg_selector=0x7f080146;

  public static final int bmob_update_button_ok_bg_tap=0x7f080147;

  public static final int bmob_update_close_bg_normal=0x7f080148;

  public static final int bmob_update_close_bg_tap=0x7f080149;

  public static final int bmob_update_dialog_bg=0x7f08014a;

  public static final int bmob_update_wifi_disable=0x7f08014b;

  /**
   * Ten book_bg_ fields from 0x7f08014c to 0x7f080155. book_bg_10 takes 0x7f08014d, between
   * book_bg_1 and book_bg_2, so book_bg_1 + k matches book_bg_(k+1) only for k = 0; book_bg_9
   * closes the run.
   */
  public static final int book_bg_1=0x7f08014c;

  public static final int book_bg_10=0x7f08014d;

  public static final int book_bg_2=0x7f08014e;

  public static final int book_bg_3=0x7f08014f;

  public static final int book_bg_4=0x7f080150;

  public static final int book_bg_5=0x7f080151;

  public static final int book_bg_6=0x7f080152;

  public static final int book_bg_7=0x7f080153;

  public static final int book_bg_8=0x7f080154;

  public static final int book_bg_9=0x7f080155;

  /**
   * book_template_bg at 0x7f080156 follows book_bg_9 because "book_b" sorts before "book_t".
   */
  public static final int book_template_bg=0x7f080156;

  /**
   * Starts 21 btn_ fields, 0x7f080157 to 0x7f08016b. The btn_bg_ names group by colour word and
   * then by height word, and within each pair the one with _long sorts after the shorter name only
   * when the shorter is its prefix.
   */
  public static final int btn_bg_deep_red_h72_long_sel=0x7f080157;

  public static final int btn_bg_deep_red_h72_sel=0x7f080158;

  public static final int btn_bg_gray_h72_dis=0x7f080159;

  public static final int btn_bg_gray_h72_long_dis=0x7f08015a;

  public static final int btn_bg_red_h72_long_nor=0x7f08015b;

  public static final int btn_bg_red_h72_nor=0x7f08015c;

  /**
   * The checkbox drawables take four adjacent values: checked 0x7f08015d, checked_to_unchecked
   * 0x7f08015e, unchecked 0x7f08015f and unchecked_to_checked 0x7f080160, each animation sitting
   * just after the state name it extends.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f08015d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08015e;

  public static final int btn_checkbox_unchecked_mtrl=0x7f08015f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080160;

  public static final int btn_colored_material=0x7f080161;

  public static final int btn_delete=0x7f080162;

  public static final int btn_grey_round_rectangle=0x7f080163;

  public static final int btn_mark=0x7f080164;

  public static final int btn_radio_off_mtrl=0x7f080165;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080166;

  public static final int btn_radio_on_mtrl=0x7f080167;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080168;

  public static final int btn_stick=0x7f080169;

  public static final int btn_white_material=0x7f08016a;

  public static final int btn_white_round_rectangle=0x7f08016b;

  /**
   * circle_50dp at 0x7f08016c precedes close at 0x7f08016d because 'i' comes before 'l'.
   */
  public static final int circle_50dp=0x7f08016c;

  public static final int close=0x7f08016d;

  /**
   * Starts 13 color_ fields, 0x7f08016e to 0x7f08017a. Their middle parts sort as plain text, so
   * color_ff67bf74_round at 0x7f080175 comes before color_night_round at 0x7f080176 and names
   * beginning with a digit lead the run.
   */
  public static final int color_8cebf0_round=0x7f08016e;

  public static final int color_ada9d0_round=0x7f08016f;

  public static final int color_cdeef6_round=0x7f080170;

  public static final int color_d1f5c9_round=0x7f080171;

  public static final int color_eb748b_round=0x7f080172;

  public static final int color_f2a2c5_round=0x7f080173;

  public static final int color_f9d886_round=0x7f080174;

  public static final int color_ff67bf74_round=0x7f080175;

  public static final int color_night_round=0x7f080176;

  public static final int color_orange_round=0x7f080177;

  public static final int color_picker_swatch=0x7f080178;

  public static final int color_primary_round=0x7f080179;

  public static final int color_purple_round=0x7f08017a;

  /**
   * Starts 14 common_ fields, 0x7f08017b to 0x7f080188. The switch thumb trio green, grey and
   * selector take 0x7f080182 to 0x7f080184, and the track trio repeats that order at 0x7f080185 to
   * 0x7f080187, because "thumb" sorts before "track".
   */
  public static final int common_ic_common_dialog_close=0x7f08017b;

  public static final int common_ic_global_back_white=0x7f08017c;

  public static final int common_ic_global_close=0x7f08017d;

  public static final int common_selector_btn_corner_3=0x7f08017e;

  public static final int common_selector_btn_corner_unselect=0x7f08017f;

  public static final int common_shape_bg_white=0x7f080180;

  public static final int common_shape_btn_circle=0x7f080181;

  public static final int common_switch_thumb_green=0x7f080182;

  public static final int common_switch_thumb_grey=0x7f080183;

  public static final int common_switch_thumb_selector=0x7f080184;

  public static final int common_switch_track_green=0x7f080185;

  public static final int common_switch_track_grey=0x7f080186;

  public static final int common_switch_track_selector=0x7f080187;

  public static final int common_title_bg=0x7f080188;

  public static final int cv_bg_material=0x7f080189;

  /**
   * Six design_ fields, 0x7f08018a to 0x7f08018f. design_ic_visibility precedes
   * design_ic_visibility_off by the prefix rule, at 0x7f08018c and 0x7f08018d.
   */
  public static final int design_bottom_navigation_item_background=0x7f08018a;

  public static final int design_fab_background=0x7f08018b;

  public static final int design_ic_visibility=0x7f08018c;

  public static final int design_ic_visibility_off=0x7f08018d;

  public static final int design_password_eye=0x7f08018e;

  public static final int design_snackbar_background=0x7f08018f;

  /**
   * dialog_background, dialog_loading and dialog_loading_img take 0x7f080190, 0x7f080191 and
   * 0x7f080192; the bare dialog_loading name comes before its _img extension.
   */
  public static final int dialog_background=0x7f080190;

  public static final int dialog_loading=0x7f080191;

  public static final int dialog_loading_img=0x7f080192;

  public static final int drop_down_shadow=0x7f080193;

  public static final int email=0x7f080194;

  /**
   * finger_green at 0x7f080195 precedes finger_grey at 0x7f080196 since "gree" and "grey" split on
   * 'e' before 'y'; finger_red follows at 0x7f080197.
   */
  public static final int finger_green=0x7f080195;

  public static final int finger_grey=0x7f080196;

  public static final int finger_red=0x7f080197;

  public static final int ghost=0x7f080198;

  public static final int ghost_default=0x7f080199;

  /**
   * Starts 70 habit_ fields from 0x7f08019a to 0x7f0801df. habit_111 at 0x7f08019d sits between
   * habit_11 and habit_12. As a worked case, habit_1 + 5 gives 0x7f08019f, which is habit_13,
   * while habit_6 lives at 0x7f0801d2, so choosing an icon by offset from habit_1 follows text
   * order, not counting order.
   */
  public static final int habit_1=0x7f08019a;

  public static final int habit_10=0x7f08019b;

  public static final int habit_11=0x7f08019c;

  public static final int habit_111=0x7f08019d;

  public static final int habit_12=0x7f08019e;

  public static final int habit_13=0x7f08019f;

  public static final int habit_14=0x7f0801a0;

  public static final int habit_15=0x7f0801a1;

  public static final int habit_16=0x7f0801a2;

  public static final int habit_17=0x7f0801a3;

  public static final int habit_18=0x7f0801a4;

  public static final int habit_19=0x7f0801a5;

  public static final int habit_2=0x7f0801a6;

  public static final int habit_20=0x7f0801a7;

  public static final int habit_21=0x7f0801a8;

  public static final int habit_22=0x7f0801a9;

  public static final int habit_23=0x7f0801aa;

  public static final int habit_24=0x7f0801ab;

  public static final int habit_25=0x7f0801ac;

  public static final int habit_26=0x7f0801ad;

  public static final int habit_27=0x7f0801ae;

  public static final int habit_28=0x7f0801af;

  public static final int habit_29=0x7f0801b0;

  public static final int habit_3=0x7f0801b1;

  public static final int habit_30=0x7f0801b2;

  public static final int habit_31=0x7f0801b3;

  public static final int habit_32=0x7f0801b4;

  public static final int habit_33=0x7f0801b5;

  public static final int habit_34=0x7f0801b6;

  public static final int habit_35=0x7f0801b7;

  public static final int habit_36=0x7f0801b8;

  public static final int habit_37=0x7f0801b9;

  public static final int habit_38=0x7f0801ba;

  public static final int habit_39=0x7f0801bb;

  public static final int habit_4=0x7f0801bc;

  public static final int habit_40=0x7f0801bd;

  public static final int habit_41=0x7f0801be;

  public static final int habit_42=0x7f0801bf;

  public static final int habit_43=0x7f0801c0;

  public static final int habit_44=0x7f0801c1;

  public static final int habit_45=0x7f0801c2;

  public static final int habit_46=0x7f0801c3;

  public static final int habit_47=0x7f0801c4;

  public static final int habit_48=0x7f0801c5;

  public static final int habit_49=0x7f0801c6;

  public static final int habit_5=0x7f0801c7;

  public static final int habit_50=0x7f0801c8;

  public static final int habit_51=0x7f0801c9;

  public static final int habit_52=0x7f0801ca;

  public static final int habit_53=0x7f0801cb;

  public static final int habit_54=0x7f0801cc;

  public static final int habit_55=0x7f0801cd;

  public static final int habit_56=0x7f0801ce;

  public static final int habit_57=0x7f0801cf;

  public static final int habit_58=0x7f0801d0;

  public static final int habit_59=0x7f0801d1;

  public static final int habit_6=0x7f0801d2;

  public static final int habit_60=0x7f0801d3;

  public static final int habit_61=0x7f0801d4;

  public static final int habit_62=0x7f0801d5;

  public static final int habit_63=0x7f0801d6;

  public static final int habit_64=0x7f0801d7;

  public static final int habit_65=0x7f0801d8;

  public static final int habit_66=0x7f0801d9;

  public static final int habit_67=0x7f0801da;

  public static final int habit_68=0x7f0801db;

  public static final int habit_69=0x7f0801dc;

  public static final int habit_7=0x7f0801dd;

  public static final int habit_8=0x7f0801de;

  public static final int habit_9=0x7f0801df;

  /**
   * habit_ic_complete at 0x7f0801e0 follows habit_9 because the digit '9' sorts before the letter
   * 'i'.
   */
  public static final int habit_ic_complete=0x7f0801e0;

  public static final int hand=0x7f0801e1;

  public static final int hand_default=0x7f0801e2;

  public static final int huawei_shoufa=0x7f0801e3;

  /**
   * Starts the largest prefix run in the class: 647 ic_ fields from 0x7f0801e4 to
   * ic_widget_refresh at 0x7f08046a, since 0x46a - 0x1e4 + 1 = 647. Inside it, every subfamily
   * such as ic_beauty or ic_sport forms its own contiguous block.
   */
  public static final int ic_account_add=0x7f0801e4;

  public static final int ic_account_hide=0x7f0801e5;

  public static final int ic_account_safe_mobile=0x7f0801e6;

  public static final int ic_account_transfer_right_arrow=0x7f0801e7;

  public static final int ic_add=0x7f0801e8;

  public static final int ic_add_black=0x7f0801e9;

  public static final int ic_add_recrod=0x7f0801ea;

  public static final int ic_add_white=0x7f0801eb;

  public static final int ic_all_book=0x7f0801ec;

  public static final int ic_app_launch_logo=0x7f0801ed;

  public static final int ic_archive=0x7f0801ee;

  public static final int ic_arrow_drop_down_black_24dp=0x7f0801ef;

  /**
   * ic_arrow_right and ic_arrow_white take 0x7f0801f0 and 0x7f0801f1, then ic_arrows_right_gray
   * takes 0x7f0801f2, because '_' (0x5F) sorts before 's' (0x73).
   */
  public static final int ic_arrow_right=0x7f0801f0;

  public static final int ic_arrow_white=0x7f0801f1;

  public static final int ic_arrows_right_gray=0x7f0801f2;

  /**
   * Eight ic_baby fields take 0x7f0801f3 to 0x7f0801fa. Their suffixes go 1, then 3 through 9,
   * while the values step by one each, so the suffix of a name cannot be computed from its value
   * or the reverse.
   */
  public static final int ic_baby1=0x7f0801f3;

  public static final int ic_baby3=0x7f0801f4;

  public static final int ic_baby4=0x7f0801f5;

  public static final int ic_baby5=0x7f0801f6;

  public static final int ic_baby6=0x7f0801f7;

  public static final int ic_baby7=0x7f0801f8;

  public static final int ic_baby8=0x7f0801f9;

  public static final int ic_baby9=0x7f0801fa;

  /**
   * Starts 40 ic_beauty fields, 0x7f0801fb to 0x7f080222. ic_beauty1 comes first, ic_beauty10 to
   * ic_beauty19 fill 0x7f0801fc to 0x7f080205, and ic_beauty2 arrives only at 0x7f080206.
   */
  public static final int ic_beauty1=0x7f0801fb;

  public static final int ic_beauty10=0x7f0801fc;

  public static final int ic_beauty11=0x7f0801fd;

  public static final int ic_beauty12=0x7f0801fe;

  public static final int ic_beauty13=0x7f0801ff;

  public static final int ic_beauty14=0x7f080200;

  public static final int ic_beauty15=0x7f080201;

  public static final int ic_beauty16=0x7f080202;

  public static final int ic_beauty17=0x7f080203;

  public static final int ic_beauty18=0x7f080204;

  public static final int ic_beauty19=0x7f080205;

  public static final int ic_beauty2=0x7f080206;

  public static final int ic_beauty20=0x7f080207;

  public static final int ic_beauty21=0x7f080208;

  public static final int ic_beauty22=0x7f080209;

  public static final int ic_beauty23=0x7f08020a;

  public static final int ic_beauty24=0x7f08020b;

  public static final int ic_beauty25=0x7f08020c;

  public static final int ic_beauty26=0x7f08020d;

  public static final int ic_beauty27=0x7f08020e;

  public static final int ic_beauty28=0x7f08020f;

  public static final int ic_beauty29=0x7f080210;

  public static final int ic_beauty3=0x7f080211;

  public static final int ic_beauty30=0x7f080212;

  public static final int ic_beauty31=0x7f080213;

  public static final int ic_beauty32=0x7f080214;

  public static final int ic_beauty33=0x7f080215;

  public static final int ic_beauty34=0x7f080216;

  public static final int ic_beauty35=0x7f080217;

  public static final int ic_beauty36=0x7f080218;

  public static final int ic_beauty37=0x7f080219;

  public static final int ic_beauty38=0x7f08021a;

  public static final int ic_beauty39=0x7f08021b;

  public static final int ic_beauty4=0x7f08021c;

  public static final int ic_beauty40=0x7f08021d;

  public static final int ic_beauty5=0x7f08021e;

  public static final int ic_beauty6=0x7f08021f;

  public static final int ic_beauty7=0x7f080220;

  public static final int ic_beauty8=0x7f080221;

  public static final int ic_beauty9=0x7f080222;

  public static final int ic_black_return=0x7f080223;

  /**
   * ic_book_add (0x7f080224), ic_book_add_1 (0x7f080225) and ic_book_add_black (0x7f080226) show
   * the prefix rule first and then digit-before-letter between the two extensions.
   */
  public static final int ic_book_add=0x7f080224;

  public static final int ic_book_add_1=0x7f080225;

  public static final int ic_book_add_black=0x7f080226;

  public static final int ic_book_copy=0x7f080227;

  public static final int ic_book_set=0x7f080228;

  public static final int ic_bottombar_delete=0x7f080229;

  public static final int ic_bottombar_edit=0x7f08022a;

  public static final int ic_bottombar_export=0x7f08022b;

  public static final int ic_bottombar_statistics=0x7f08022c;

  public static final int ic_bubble4=0x7f08022d;

  public static final int ic_cake1=0x7f08022e;

  public static final int ic_calandar=0x7f08022f;

  /**
   * Twelve ic_car fields from 0x7f080230 to 0x7f08023b, ordered ic_car1, ic_car10, ic_car11,
   * ic_car12, ic_car2 and so on. ic_car_share follows at 0x7f08023c because '_' sorts after every
   * digit.
   */
  public static final int ic_car1=0x7f080230;

  public static final int ic_car10=0x7f080231;

  public static final int ic_car11=0x7f080232;

  public static final int ic_car12=0x7f080233;

  public static final int ic_car2=0x7f080234;

  public static final int ic_car3=0x7f080235;

  public static final int ic_car4=0x7f080236;

  public static final int ic_car5=0x7f080237;

  public static final int ic_car6=0x7f080238;

  public static final int ic_car7=0x7f080239;

  public static final int ic_car8=0x7f08023a;

  public static final int ic_car9=0x7f08023b;

  public static final int ic_car_share=0x7f08023c;

  /**
   * ic_chart at 0x7f08023d precedes ic_check at 0x7f08023e, since "cha" sorts before "che";
   * ic_check_white_24dp then takes 0x7f08023f by the prefix rule.
   */
  public static final int ic_chart=0x7f08023d;

  public static final int ic_check=0x7f08023e;

  public static final int ic_check_white_24dp=0x7f08023f;

  public static final int ic_chevron_left_black_24dp=0x7f080240;

  public static final int ic_chevron_right_black_24dp=0x7f080241;

  /**
   * Ten ic_clothe fields, 0x7f080242 to 0x7f08024b; ic_clothe10 lands second at 0x7f080243,
   * pushing ic_clothe2 to 0x7f080244.
   */
  public static final int ic_clothe1=0x7f080242;

  public static final int ic_clothe10=0x7f080243;

  public static final int ic_clothe2=0x7f080244;

  public static final int ic_clothe3=0x7f080245;

  public static final int ic_clothe4=0x7f080246;

  public static final int ic_clothe5=0x7f080247;

  public static final int ic_clothe6=0x7f080248;

  public static final int ic_clothe7=0x7f080249;

  public static final int ic_clothe8=0x7f08024a;

  public static final int ic_clothe9=0x7f08024b;

  public static final int ic_common_bad_network=0x7f08024c;

  public static final int ic_common_crown=0x7f08024d;

  public static final int ic_common_no_data=0x7f08024e;

  public static final int ic_common_no_network=0x7f08024f;

  public static final int ic_confirm=0x7f080250;

  public static final int ic_daily1=0x7f080251;

  public static final int ic_daily10=0x7f080252;

  public static final int ic_daily2=0x7f080253;

  public static final int ic_daily3=0x7f080254;

  public static final int ic_daily4=0x7f080255;

  public static final int ic_daily5=0x7f080256;

  public static final int ic_daily6=0x7f080257;

  public static final int ic_daily7=0x7f080258;

  public static final int ic_daily8=0x7f080259;

  public static final int ic_daily9=0x7f08025a;

  /**
   * Starts 50 ic_design fields from 0x7f08025b to 0x7f08028c. ic_design5 sits at 0x7f080287,
   * directly after ic_design49 at 0x7f080286, so the run closes with ic_design5, ic_design50, then
   * ic_design6 through ic_design9.
   */
  public static final int ic_design1=0x7f08025b;

  public static final int ic_design10=0x7f08025c;

  public static final int ic_design11=0x7f08025d;

  public static final int ic_design12=0x7f08025e;

  public static final int ic_design13=0x7f08025f;

  public static final int ic_design14=0x7f080260;

  public static final int ic_design15=0x7f080261;

  public static final int ic_design16=0x7f080262;

  public static final int ic_design17=0x7f080263;

  public static final int ic_design18=0x7f080264;

  public static final int ic_design19=0x7f080265;

  public static final int ic_design2=0x7f080266;

  public static final int ic_design20=0x7f080267;

  public static final int ic_design21=0x7f080268;

  public static final int ic_design22=0x7f080269;

  public static final int ic_design23=0x7f08026a;

  public static final int ic_design24=0x7f08026b;

  public static final int ic_design25=0x7f08026c;

  public static final int ic_design26=0x7f08026d;

  public static final int ic_design27=0x7f08026e;

  public static final int ic_design28=0x7f08026f;

  public static final int ic_design29=0x7f080270;

  public static final int ic_design3=0x7f080271;

  public static final int ic_design30=0x7f080272;

  public static final int ic_design31=0x7f080273;

  public static final int ic_design32=0x7f080274;

  public static final int ic_design33=0x7f080275;

  public static final int ic_design34=0x7f080276;

  public static final int ic_design35=0x7f080277;

  public static final int ic_design36=0x7f080278;

  public static final int ic_design37=0x7f080279;

  public static final int ic_design38=0x7f08027a;

  public static final int ic_design39=0x7f08027b;

  public static final int ic_design4=0x7f08027c;

  public static final int ic_design40=0x7f08027d;

  public static final int ic_design41=0x7f08027e;

  public static final int ic_design42=0x7f08027f;

  public static final int ic_design43=0x7f080280;

  public static final int ic_design44=0x7f080281;

  public static final int ic_design45=0x7f080282;

  public static final int ic_design46=0x7f080283;

  public static final int ic_design47=0x7f080284;

  public static final int ic_design48=0x7f080285;

  public static final int ic_design49=0x7f080286;

  public static final int ic_design5=0x7f080287;

  public static final int ic_design50=0x7f080288;

  public static final int ic_design6=0x7f080289;

  public static final int ic_design7=0x7f08028a;

  public static final int ic_design8=0x7f08028b;

  public static final int ic_design9=0x7f08028c;

  /**
   * ic_desk_top_jia at 0x7f08028d follows ic_design9 because "desi" and "desk" split on 'i' before
   * 'k'; ic_desk_top_jia precedes ic_desk_top_jian by the prefix rule.
   */
  public static final int ic_desk_top_jia=0x7f08028d;

  public static final int ic_desk_top_jian=0x7f08028e;

  /**
   * Ten ic_digital fields from 0x7f08028f to 0x7f080298. Their suffixes run 1, 10, 11, 2, then 4
   * through 9, while values stay consecutive, so suffix and value drift apart after ic_digital2.
   */
  public static final int ic_digital1=0x7f08028f;

  public static final int ic_digital10=0x7f080290;

  public static final int ic_digital11=0x7f080291;

  public static final int ic_digital2=0x7f080292;

  public static final int ic_digital4=0x7f080293;

  public static final int ic_digital5=0x7f080294;

  public static final int ic_digital6=0x7f080295;

  public static final int ic_digital7=0x7f080296;

  public static final int ic_digital8=0x7f080297;

  public static final int ic_digital9=0x7f080298;

  public static final int ic_done=0x7f080299;

  public static final int ic_down=0x7f08029a;

  public static final int ic_earn=0x7f08029b;

  /**
   * Seventeen ic_entertainment fields, 0x7f08029c to 0x7f0802ac, in text order of the suffix: 1,
   * then 10 to 17, then 2 to 9.
   */
  public static final int ic_entertainment1=0x7f08029c;

  public static final int ic_entertainment10=0x7f08029d;

  public static final int ic_entertainment11=0x7f08029e;

  public static final int ic_entertainment12=0x7f08029f;

  public static final int ic_entertainment13=0x7f0802a0;

  public static final int ic_entertainment14=0x7f0802a1;

  public static final int ic_entertainment15=0x7f0802a2;

  public static final int ic_entertainment16=0x7f0802a3;

  public static final int ic_entertainment17=0x7f0802a4;

  public static final int ic_entertainment2=0x7f0802a5;

  public static final int ic_entertainment3=0x7f0802a6;

  public static final int ic_entertainment4=0x7f0802a7;

  public static final int ic_entertainment5=0x7f0802a8;

  public static final int ic_entertainment6=0x7f0802a9;

  public static final int ic_entertainment7=0x7f0802aa;

  public static final int ic_entertainment8=0x7f0802ab;

  public static final int ic_entertainment9=0x7f0802ac;

  public static final int ic_eye_hide=0x7f0802ad;

  public static final int ic_eye_show=0x7f0802ae;

  public static final int ic_family1=0x7f0802af;

  public static final int ic_family2=0x7f0802b0;

  public static final int ic_family3=0x7f0802b1;

  public static final int ic_favor1=0x7f0802b2;

  public static final int ic_favor2=0x7f0802b3;

  public static final int ic_favor3=0x7f0802b4;

  public static final int ic_favor4=0x7f0802b5;

  public static final int ic_favor5=0x7f0802b6;

  /**
   * The ic_food run of 21 fields opens with ic_food10 at 0x7f0802b7 and reaches ic_food2 only at
   * 0x7f0802c1, ten entries later, after ic_food10 through ic_food19. It closes with ic_food9 at
   * 0x7f0802cb.
   */
  public static final int ic_food10=0x7f0802b7;

  public static final int ic_food11=0x7f0802b8;

  public static final int ic_food12=0x7f0802b9;

  public static final int ic_food13=0x7f0802ba;

  public static final int ic_food14=0x7f0802bb;

  public static final int ic_food15=0x7f0802bc;

  public static final int ic_food16=0x7f0802bd;

  public static final int ic_food17=0x7f0802be;

  public static final int ic_food18=0x7f0802bf;

  public static final int ic_food19=0x7f0802c0;

  public static final int ic_food2=0x7f0802c1;

  public static final int ic_food20=0x7f0802c2;

  public static final int ic_food21=0x7f0802c3;

  public static final int ic_food22=0x7f0802c4;

  public static final int ic_food23=0x7f0802c5;

  public static final int ic_food3=0x7f0802c6;

  public static final int ic_food4=0x7f0802c7;

  public static final int ic_food5=0x7f0802c8;

  public static final int ic_food6=0x7f0802c9;

  public static final int ic_food7=0x7f0802ca;

  public static final int ic_food9=0x7f0802cb;

  /**
   * Eleven ic_format_ fields from 0x7f0802cc to 0x7f0802d6. The three align_ names come first
   * because "al" sorts before "bo", "in", "it", "st", "te" and "un".
   */
  public static final int ic_format_align_center=0x7f0802cc;

  public static final int ic_format_align_left=0x7f0802cd;

  public static final int ic_format_align_right=0x7f0802ce;

  public static final int ic_format_bold=0x7f0802cf;

  public static final int ic_format_indent_decrease=0x7f0802d0;

  public static final int ic_format_indent_increase=0x7f0802d1;

  public static final int ic_format_italic=0x7f0802d2;

  public static final int ic_format_strikethrough=0x7f0802d3;

  public static final int ic_format_textsize_big=0x7f0802d4;

  public static final int ic_format_textsize_small=0x7f0802d5;

  public static final int ic_format_underlined=0x7f0802d6;

  public static final int ic_furnish1=0x7f0802d7;

  public static final int ic_furnish10=0x7f0802d8;

  public static final int ic_furnish11=0x7f0802d9;

  public static final int ic_furnish12=0x7f0802da;

  public static final int ic_furnish13=0x7f0802db;

  public static final int ic_furnish14=0x7f0802dc;

  public static final int ic_furnish15=0x7f0802dd;

  public static final int ic_furnish2=0x7f0802de;

  public static final int ic_furnish3=0x7f0802df;

  public static final int ic_furnish4=0x7f0802e0;

  public static final int ic_furnish5=0x7f0802e1;

  public static final int ic_furnish6=0x7f0802e2;

  public static final int ic_furnish9=0x7f0802e3;

  /**
   * Starts 20 ic_habit_baby fields, 0x7f0802e4 to 0x7f0802f7. ic_habit_backup follows at
   * 0x7f0802f8 because "baby" and "back" split on 'b' before 'c'.
   */
  public static final int ic_habit_baby1=0x7f0802e4;

  public static final int ic_habit_baby10=0x7f0802e5;

  public static final int ic_habit_baby11=0x7f0802e6;

  public static final int ic_habit_baby12=0x7f0802e7;

  public static final int ic_habit_baby13=0x7f0802e8;

  public static final int ic_habit_baby14=0x7f0802e9;

  public static final int ic_habit_baby15=0x7f0802ea;

  public static final int ic_habit_baby16=0x7f0802eb;

  public static final int ic_habit_baby17=0x7f0802ec;

  public static final int ic_habit_baby18=0x7f0802ed;

  public static final int ic_habit_baby19=0x7f0802ee;

  public static final int ic_habit_baby2=0x7f0802ef;

  public static final int ic_habit_baby20=0x7f0802f0;

  public static final int ic_habit_baby3=0x7f0802f1;

  public static final int ic_habit_baby4=0x7f0802f2;

  public static final int ic_habit_baby5=0x7f0802f3;

  public static final int ic_habit_baby6=0x7f0802f4;

  public static final int ic_habit_baby7=0x7f0802f5;

  public static final int ic_habit_baby8=0x7f0802f6;

  public static final int ic_habit_baby9=0x7f0802f7;

  public static final int ic_habit_backup=0x7f0802f8;

  /**
   * Starts 38 ic_habit_country fields, 0x7f0802f9 to 0x7f08031e, from ic_habit_country1 to
   * ic_habit_country9; ic_habit_country30 to 38 sit between ic_habit_country3 and
   * ic_habit_country4.
   */
  public static final int ic_habit_country1=0x7f0802f9;

  public static final int ic_habit_country10=0x7f0802fa;

  public static final int ic_habit_country11=0x7f0802fb;

  public static final int ic_habit_country12=0x7f0802fc;

  public static final int ic_habit_country13=0x7f0802fd;

  public static final int ic_habit_country14=0x7f0802fe;

  public static final int ic_habit_country15=0x7f0802ff;

  public static final int ic_habit_country16=0x7f080300;

  public static final int ic_habit_country17=0x7f080301;

  public static final int ic_habit_country18=0x7f080302;

  public static final int ic_habit_country19=0x7f080303;

  public static final int ic_habit_country2=0x7f080304;

  public static final int ic_habit_country20=0x7f080305;

  public static final int ic_habit_country21=0x7f080306;

  public static final int ic_habit_country22=0x7f080307;

  public static final int ic_habit_country23=0x7f080308;

  public static final int ic_habit_country24=0x7f080309;

  public static final int ic_habit_country25=0x7f08030a;

  public static final int ic_habit_country26=0x7f08030b;

  public static final int ic_habit_country27=0x7f08030c;

  public static final int ic_habit_country28=0x7f08030d;

  public static final int ic_habit_country29=0x7f08030e;

  public static final int ic_habit_country3=0x7f08030f;

  public static final int ic_habit_country30=0x7f080310;

  public static final int ic_habit_country31=0x7f080311;

  public static final int ic_habit_country32=0x7f080312;

  public static final int ic_habit_country33=0x7f080313;

  public static final int ic_habit_country34=0x7f080314;

  public static final int ic_habit_country35=0x7f080315;

  public static final int ic_habit_country36=0x7f080316;

  public static final int ic_habit_country37=0x7f080317;

  public static final int ic_habit_country38=0x7f080318;

  public static final int ic_habit_country4=0x7f080319;

  public static final int ic_habit_country5=0x7f08031a;

  public static final int ic_habit_country6=0x7f08031b;

  public static final int ic_habit_country7=0x7f08031c;

  public static final int ic_habit_country8=0x7f08031d;

  public static final int ic_habit_country9=0x7f08031e;

  /**
   * Starts 49 ic_habit_music fields, 0x7f08031f to 0x7f08034f. ic_habit_music4 at 0x7f080340 comes
   * right after ic_habit_music39 at 0x7f08033f, and ic_habit_music40 to 49 follow before
   * ic_habit_music5.
   */
  public static final int ic_habit_music1=0x7f08031f;

  public static final int ic_habit_music10=0x7f080320;

  public static final int ic_habit_music11=0x7f080321;

  public static final int ic_habit_music12=0x7f080322;

  public static final int ic_habit_music13=0x7f080323;

  public static final int ic_habit_music14=0x7f080324;

  public static final int ic_habit_music15=0x7f080325;

  public static final int ic_habit_music16=0x7f080326;

  public static final int ic_habit_music17=0x7f080327;

  public static final int ic_habit_music18=0x7f080328;

  public static final int ic_habit_music19=0x7f080329;

  public static final int ic_habit_music2=0x7f08032a;

  public static final int ic_habit_music20=0x7f08032b;

  public static final int ic_habit_music21=0x7f08032c;

  public static final int ic_habit_music22=0x7f08032d;

  public static final int ic_habit_music23=0x7f08032e;

  public static final int ic_habit_music24=0x7f08032f;

  public static final int ic_habit_music25=0x7f080330;

  public static final int ic_habit_music26=0x7f080331;

  public static final int ic_habit_music27=0x7f080332;

  public static final int ic_habit_music28=0x7f080333;

  public static final int ic_habit_music29=0x7f080334;

  public static final int ic_habit_music3=0x7f080335;

  public static final int ic_habit_music30=0x7f080336;

  public static final int ic_habit_music31=0x7f080337;

  public static final int ic_habit_music32=0x7f080338;

  public static final int ic_habit_music33=0x7f080339;

  public static final int ic_habit_music34=0x7f08033a;

  public static final int ic_habit_music35=0x7f08033b;

  public static final int ic_habit_music36=0x7f08033c;

  public static final int ic_habit_music37=0x7f08033d;

  public static final int ic_habit_music38=0x7f08033e;

  public static final int ic_habit_music39=0x7f08033f;

  public static final int ic_habit_music4=0x7f080340;

  public static final int ic_habit_music40=0x7f080341;

  public static final int ic_habit_music41=0x7f080342;

  public static final int ic_habit_music42=0x7f080343;

  public static final int ic_habit_music43=0x7f080344;

  public static final int ic_habit_music44=0x7f080345;

  public static final int ic_habit_music45=0x7f080346;

  public static final int ic_habit_music46=0x7f080347;

  public static final int ic_habit_music47=0x7f080348;

  public static final int ic_habit_music48=0x7f080349;

  public static final int ic_habit_music49=0x7f08034a;

  public static final int ic_habit_music5=0x7f08034b;

  public static final int ic_habit_music6=0x7f08034c;

  public static final int ic_habit_music7=0x7f08034d;

  public static final int ic_habit_music8=0x7f08034e;

  public static final int ic_habit_music9=0x7f08034f;

  /**
   * ic_habit_recover at 0x7f080350 falls between the music and summer runs because 'm' precedes
   * 'r' and 'r' precedes 's'.
   */
  public static final int ic_habit_recover=0x7f080350;

  /**
   * Thirty-three ic_habit_summer fields, 0x7f080351 to 0x7f080371; with only 33 suffixes,
   * ic_habit_summer3 is followed directly by ic_habit_summer30 to 33 and then ic_habit_summer4 at
   * 0x7f08036c.
   */
  public static final int ic_habit_summer1=0x7f080351;

  public static final int ic_habit_summer10=0x7f080352;

  public static final int ic_habit_summer11=0x7f080353;

  public static final int ic_habit_summer12=0x7f080354;

  public static final int ic_habit_summer13=0x7f080355;

  public static final int ic_habit_summer14=0x7f080356;

  public static final int ic_habit_summer15=0x7f080357;

  public static final int ic_habit_summer16=0x7f080358;

  public static final int ic_habit_summer17=0x7f080359;

  public static final int ic_habit_summer18=0x7f08035a;

  public static final int ic_habit_summer19=0x7f08035b;

  public static final int ic_habit_summer2=0x7f08035c;

  public static final int ic_habit_summer20=0x7f08035d;

  public static final int ic_habit_summer21=0x7f08035e;

  public static final int ic_habit_summer22=0x7f08035f;

  public static final int ic_habit_summer23=0x7f080360;

  public static final int ic_habit_summer24=0x7f080361;

  public static final int ic_habit_summer25=0x7f080362;

  public static final int ic_habit_summer26=0x7f080363;

  public static final int ic_habit_summer27=0x7f080364;

  public static final int ic_habit_summer28=0x7f080365;

  public static final int ic_habit_summer29=0x7f080366;

  public static final int ic_habit_summer3=0x7f080367;

  public static final int ic_habit_summer30=0x7f080368;

  public static final int ic_habit_summer31=0x7f080369;

  public static final int ic_habit_summer32=0x7f08036a;

  public static final int ic_habit_summer33=0x7f08036b;

  public static final int ic_habit_summer4=0x7f08036c;

  public static final int ic_habit_summer5=0x7f08036d;

  public static final int ic_habit_summer6=0x7f08036e;

  public static final int ic_habit_summer7=0x7f08036f;

  public static final int ic_habit_summer8=0x7f080370;

  public static final int ic_habit_summer9=0x7f080371;

  public static final int ic_history=0x7f080372;

  public static final int ic_history_record=0x7f080373;

  /**
   * ic_income10 at 0x7f080374 precedes ic_income4 at 0x7f080375: the first characters after
   * "ic_income" are '1' and '4', and text comparison stops there regardless of length.
   */
  public static final int ic_income10=0x7f080374;

  public static final int ic_income4=0x7f080375;

  public static final int ic_income5=0x7f080376;

  public static final int ic_income6=0x7f080377;

  public static final int ic_income7=0x7f080378;

  public static final int ic_income8=0x7f080379;

  public static final int ic_income9=0x7f08037a;

  public static final int ic_insert_photo=0x7f08037b;

  public static final int ic_itime=0x7f08037c;

  public static final int ic_keyboard_arrow_down_black_18dp=0x7f08037d;

  public static final int ic_keyboard_arrow_up_black_18dp=0x7f08037e;

  public static final int ic_keyboard_clear=0x7f08037f;

  public static final int ic_keyboard_date=0x7f080380;

  public static final int ic_keyboard_photo=0x7f080381;

  public static final int ic_launcher_background=0x7f080382;

  public static final int ic_launcher_foreground=0x7f080383;

  public static final int ic_list=0x7f080384;

  public static final int ic_locate_cur_position=0x7f080385;

  public static final int ic_login_close=0x7f080386;

  public static final int ic_login_qq=0x7f080387;

  public static final int ic_login_wechat=0x7f080388;

  /**
   * Sixteen ic_makeups fields from 0x7f080389 to 0x7f080398, opening with ic_makeups10 and
   * reaching ic_makeups2 at 0x7f08038f after the other 1x suffixes.
   */
  public static final int ic_makeups10=0x7f080389;

  public static final int ic_makeups14=0x7f08038a;

  public static final int ic_makeups15=0x7f08038b;

  public static final int ic_makeups16=0x7f08038c;

  public static final int ic_makeups17=0x7f08038d;

  public static final int ic_makeups19=0x7f08038e;

  public static final int ic_makeups2=0x7f08038f;

  public static final int ic_makeups20=0x7f080390;

  public static final int ic_makeups21=0x7f080391;

  public static final int ic_makeups3=0x7f080392;

  public static final int ic_makeups4=0x7f080393;

  public static final int ic_makeups5=0x7f080394;

  public static final int ic_makeups6=0x7f080395;

  public static final int ic_makeups7=0x7f080396;

  public static final int ic_makeups8=0x7f080397;

  public static final int ic_makeups9=0x7f080398;

  public static final int ic_medical1=0x7f080399;

  public static final int ic_medical2=0x7f08039a;

  public static final int ic_medical3=0x7f08039b;

  public static final int ic_medical4=0x7f08039c;

  public static final int ic_medical5=0x7f08039d;

  public static final int ic_medical6=0x7f08039e;

  public static final int ic_medical7=0x7f08039f;

  public static final int ic_miaoji=0x7f0803a0;

  public static final int ic_mine_head_no_entered=0x7f0803a1;

  public static final int ic_money2=0x7f0803a2;

  public static final int ic_money3=0x7f0803a3;

  public static final int ic_money4=0x7f0803a4;

  public static final int ic_money_type_ali=0x7f0803a5;

  public static final int ic_money_type_wechat=0x7f0803a6;

  public static final int ic_mtrl_chip_checked_black=0x7f0803a7;

  public static final int ic_mtrl_chip_checked_circle=0x7f0803a8;

  public static final int ic_mtrl_chip_close_circle=0x7f0803a9;

  public static final int ic_my_card=0x7f0803aa;

  public static final int ic_nav_more=0x7f0803ab;

  public static final int ic_no_account=0x7f0803ac;

  public static final int ic_note_close=0x7f0803ad;

  public static final int ic_note_edit=0x7f0803ae;

  public static final int ic_note_share=0x7f0803af;

  public static final int ic_permission_storage=0x7f0803b0;

  /**
   * Seven ic_pet fields take 0x7f0803b1 to 0x7f0803b7. Here every suffix is a single digit
   * starting at 0 with none skipped, so the value minus 0x7f0803b1 equals the suffix: ic_pet4 is
   * 0x7f0803b1 + 4 = 0x7f0803b5. This holds only while the suffixes stay one digit.
   */
  public static final int ic_pet0=0x7f0803b1;

  public static final int ic_pet1=0x7f0803b2;

  public static final int ic_pet2=0x7f0803b3;

  public static final int ic_pet3=0x7f0803b4;

  public static final int ic_pet4=0x7f0803b5;

  public static final int ic_pet5=0x7f0803b6;

  public static final int ic_pet6=0x7f0803b7;

  public static final int ic_pin=0x7f0803b8;

  public static final int ic_prize=0x7f0803b9;

  public static final int ic_question=0x7f0803ba;

  public static final int ic_question_white=0x7f0803bb;

  /**
   * ic_save_list_select and ic_save_success precede ic_savemoney_tag because '_' sorts before 'm',
   * and ic_savemoney_tag precedes ic_saving_add because "savem" and "savin" split on 'e' before
   * 'i'.
   */
  public static final int ic_save_list_select=0x7f0803bc;

  public static final int ic_save_success=0x7f0803bd;

  public static final int ic_savemoney_tag=0x7f0803be;

  public static final int ic_saving_add=0x7f0803bf;

  public static final int ic_saving_layout_grid=0x7f0803c0;

  public static final int ic_saving_layout_list=0x7f0803c1;

  /**
   * Seven ic_saving_plan_ fields, 0x7f0803c2 to 0x7f0803c8. ic_saving_plan_12m comes before
   * ic_saving_plan_365 on '1' before '3', and ic_saving_plan_365 precedes ic_saving_plan_36m
   * because '5' sorts before 'm'.
   */
  public static final int ic_saving_plan_12m=0x7f0803c2;

  public static final int ic_saving_plan_365=0x7f0803c3;

  public static final int ic_saving_plan_36m=0x7f0803c4;

  public static final int ic_saving_plan_52w=0x7f0803c5;

  public static final int ic_saving_plan_52w_reverse=0x7f0803c6;

  public static final int ic_saving_plan_custom=0x7f0803c7;

  public static final int ic_saving_plan_fixed_amount=0x7f0803c8;

  public static final int ic_search=0x7f0803c9;

  public static final int ic_search_front=0x7f0803ca;

  public static final int ic_select_next_date=0x7f0803cb;

  public static final int ic_setting=0x7f0803cc;

  public static final int ic_share_bg=0x7f0803cd;

  public static final int ic_shopping4=0x7f0803ce;

  public static final int ic_shopping5=0x7f0803cf;

  public static final int ic_shopping7=0x7f0803d0;

  public static final int ic_slider_line=0x7f0803d1;

  /**
   * Starts 50 ic_sport fields, 0x7f0803d2 to 0x7f080403, in the same text order as the 50
   * ic_design fields, ending with ic_sport9.
   */
  public static final int ic_sport1=0x7f0803d2;

  public static final int ic_sport10=0x7f0803d3;

  public static final int ic_sport11=0x7f0803d4;

  public static final int ic_sport12=0x7f0803d5;

  public static final int ic_sport13=0x7f0803d6;

  public static final int ic_sport14=0x7f0803d7;

  public static final int ic_sport15=0x7f0803d8;

  public static final int ic_sport16=0x7f0803d9;

  public static final int ic_sport17=0x7f0803da;

  public static final int ic_sport18=0x7f0803db;

  public static final int ic_sport19=0x7f0803dc;

  public static final int ic_sport2=0x7f0803dd;

  public static final int ic_sport20=0x7f0803de;

  public static final int ic_sport21=0x7f0803df;

  public static final int ic_sport22=0x7f0803e0;

  public static final int ic_sport23=0x7f0803e1;

  public static final int ic_sport24=0x7f0803e2;

  public static final int ic_sport25=0x7f0803e3;

  public static final int ic_sport26=0x7f0803e4;

  public static final int ic_sport27=0x7f0803e5;

  public static final int ic_sport28=0x7f0803e6;

  public static final int ic_sport29=0x7f0803e7;

  public static final int ic_sport3=0x7f0803e8;

  public static final int ic_sport30=0x7f0803e9;

  public static final int ic_sport31=0x7f0803ea;

  public static final int ic_sport32=0x7f0803eb;

  public static final int ic_sport33=0x7f0803ec;

  public static final int ic_sport34=0x7f0803ed;

  public static final int ic_sport35=0x7f0803ee;

  public static final int ic_sport36=0x7f0803ef;

  public static final int ic_sport37=0x7f0803f0;

  public static final int ic_sport38=0x7f0803f1;

  public static final int ic_sport39=0x7f0803f2;

  public static final int ic_sport4=0x7f0803f3;

  public static final int ic_sport40=0x7f0803f4;

  public static final int ic_sport41=0x7f0803f5;

  public static final int ic_sport42=0x7f0803f6;

  public static final int ic_sport43=0x7f0803f7;

  public static final int ic_sport44=0x7f0803f8;

  public static final int ic_sport45=0x7f0803f9;

  public static final int ic_sport46=0x7f0803fa;

  public static final int ic_sport47=0x7f0803fb;

  public static final int ic_sport48=0x7f0803fc;

  public static final int ic_sport49=0x7f0803fd;

  public static final int ic_sport5=0x7f0803fe;

  public static final int ic_sport50=0x7f0803ff;

  public static final int ic_sport6=0x7f080400;

  public static final int ic_sport7=0x7f080401;

  public static final int ic_sport8=0x7f080402;

  public static final int ic_sport9=0x7f080403;

  /**
   * Starts 50 ic_stationary fields, 0x7f080404 to 0x7f080435, directly after ic_sport9 because
   * "sp" sorts before "st".
   */
  public static final int ic_stationary1=0x7f080404;

  public static final int ic_stationary10=0x7f080405;

  public static final int ic_stationary11=0x7f080406;

  public static final int ic_stationary12=0x7f080407;

  public static final int ic_stationary13=0x7f080408;

  public static final int ic_stationary14=0x7f080409;

  public static final int ic_stationary15=0x7f08040a;

  public static final int ic_stationary16=0x7f08040b;

  public static final int ic_stationary17=0x7f08040c;

  public static final int ic_stationary18=0x7f08040d;

  public static final int ic_stationary19=0x7f08040e;

  public static final int ic_stationary2=0x7f08040f;

  public static final int ic_stationary20=0x7f080410;

  public static final int ic_stationary21=0x7f080411;

  public static final int ic_stationary22=0x7f080412;

  public static final int ic_stationary23=0x7f080413;

  public static final int ic_stationary24=0x7f080414;

  public static final int ic_stationary25=0x7f080415;

  public static final int ic_stationary26=0x7f080416;

  public static final int ic_stationary27=0x7f080417;

  public static final int ic_stationary28=0x7f080418;

  public static final int ic_stationary29=0x7f080419;

  public static final int ic_stationary3=0x7f08041a;

  public static final int ic_stationary30=0x7f08041b;

  public static final int ic_stationary31=0x7f08041c;

  public static final int ic_stationary32=0x7f08041d;

  public static final int ic_stationary33=0x7f08041e;

  public static final int ic_stationary34=0x7f08041f;

  public static final int ic_stationary35=0x7f080420;

  public static final int ic_stationary36=0x7f080421;

  public static final int ic_stationary37=0x7f080422;

  public static final int ic_stationary38=0x7f080423;

  public static final int ic_stationary39=0x7f080424;

  public static final int ic_stationary4=0x7f080425;

  public static final int ic_stationary40=0x7f080426;

  public static final int ic_stationary41=0x7f080427;

  public static final int ic_stationary42=0x7f080428;

  public static final int ic_stationary43=0x7f080429;

  public static final int ic_stationary44=0x7f08042a;

  public static final int ic_stationary45=0x7f08042b;

  public static final int ic_stationary46=0x7f08042c;

  public static final int ic_stationary47=0x7f08042d;

  public static final int ic_stationary48=0x7f08042e;

  public static final int ic_stationary49=0x7f08042f;

  public static final int ic_stationary5=0x7f080430;

  public static final int ic_stationary50=0x7f080431;

  public static final int ic_stationary6=0x7f080432;

  public static final int ic_stationary7=0x7f080433;

  public static final int ic_stationary8=0x7f080434;

  public static final int ic_stationary9=0x7f080435;

  /**
   * ic_statistic and ic_statistic_white take 0x7f080436 and 0x7f080437, then ic_stay1 follows at
   * 0x7f080438 because "stati" and "stay" split on 't' before 'y'.
   */
  public static final int ic_statistic=0x7f080436;

  public static final int ic_statistic_white=0x7f080437;

  public static final int ic_stay1=0x7f080438;

  public static final int ic_stay2=0x7f080439;

  public static final int ic_stay3=0x7f08043a;

  public static final int ic_stay4=0x7f08043b;

  public static final int ic_stay5=0x7f08043c;

  public static final int ic_study1=0x7f08043d;

  public static final int ic_study2=0x7f08043e;

  public static final int ic_study3=0x7f08043f;

  public static final int ic_study4=0x7f080440;

  public static final int ic_study5=0x7f080441;

  public static final int ic_study6=0x7f080442;

  public static final int ic_study7=0x7f080443;

  public static final int ic_text_style=0x7f080444;

  public static final int ic_time_account_add=0x7f080445;

  public static final int ic_timeline_default_marker=0x7f080446;

  public static final int ic_tomato_forbidden=0x7f080447;

  /**
   * Eight ic_traffic fields from 0x7f080448 to 0x7f08044f; with single-digit suffixes 2 through 9
   * the value minus 0x7f080446 equals the suffix, so ic_traffic5 is 0x7f08044b.
   */
  public static final int ic_traffic2=0x7f080448;

  public static final int ic_traffic3=0x7f080449;

  public static final int ic_traffic4=0x7f08044a;

  public static final int ic_traffic5=0x7f08044b;

  public static final int ic_traffic6=0x7f08044c;

  public static final int ic_traffic7=0x7f08044d;

  public static final int ic_traffic8=0x7f08044e;

  public static final int ic_traffic9=0x7f08044f;

  public static final int ic_transfer_change=0x7f080450;

  public static final int ic_travel1=0x7f080451;

  public static final int ic_travel3=0x7f080452;

  public static final int ic_travel4=0x7f080453;

  public static final int ic_travel5=0x7f080454;

  public static final int ic_travel6=0x7f080455;

  public static final int ic_travel7=0x7f080456;

  public static final int ic_type_add=0x7f080457;

  public static final int ic_type_drop=0x7f080458;

  public static final int ic_type_more=0x7f080459;

  public static final int ic_type_repayment=0x7f08045a;

  public static final int ic_type_transfer=0x7f08045b;

  public static final int ic_user_cofee=0x7f08045c;

  public static final int ic_user_crown=0x7f08045d;

  public static final int ic_user_history_2=0x7f08045e;

  public static final int ic_user_over=0x7f08045f;

  public static final int ic_user_time_line=0x7f080460;

  public static final int ic_user_weixin=0x7f080461;

  public static final int ic_vip=0x7f080462;

  public static final int ic_wechat_code=0x7f080463;

  /**
   * Six ic_wedding fields, 0x7f080464 to 0x7f080469, starting at suffix 0, so ic_wedding3 equals
   * 0x7f080464 + 3 = 0x7f080467.
   */
  public static final int ic_wedding0=0x7f080464;

  public static final int ic_wedding1=0x7f080465;

  public static final int ic_wedding2=0x7f080466;

  public static final int ic_wedding3=0x7f080467;

  public static final int ic_wedding4=0x7f080468;

  public static final int ic_wedding5=0x7f080469;

  /**
   * Last ic_ field at 0x7f08046a. ico_check_color follows at 0x7f08046b because the underscore in
   * "ic_" (0x5F) sorts before the 'o' in "ico" (0x6F).
   */
  public static final int ic_widget_refresh=0x7f08046a;

  public static final int ico_check_color=0x7f08046b;

  public static final int ico_without=0x7f08046c;

  /**
   * icon_add at 0x7f08046d follows ico_without at 0x7f08046c since "ico_" and "icon" split on '_'
   * before 'n'.
   */
  public static final int icon_add=0x7f08046d;

  public static final int icon_back_arrow=0x7f08046e;

  public static final int icon_duihao=0x7f08046f;

  public static final int icon_edit=0x7f080470;

  public static final int icon_music_off=0x7f080471;

  public static final int icon_music_on=0x7f080472;

  public static final int img_hoder_bg=0x7f080473;

  /**
   * indicator, indicator_normal and indicator_select take 0x7f080474 to 0x7f080476: the bare name
   * first, then its two extensions in 'n' before 's' order.
   */
  public static final int indicator=0x7f080474;

  public static final int indicator_normal=0x7f080475;

  public static final int indicator_select=0x7f080476;

  public static final int invitation=0x7f080477;

  public static final int iv_chart_h=0x7f080478;

  public static final int iv_close=0x7f080479;

  public static final int iv_red_delete=0x7f08047a;

  public static final int keyboard_select=0x7f08047b;

  public static final int ksw_md_thumb=0x7f08047c;

  public static final int line_chart_fade_green=0x7f08047d;

  public static final int line_chart_fade_red=0x7f08047e;

  public static final int list_divider_h=0x7f08047f;

  public static final int loading_bg=0x7f080480;

  /**
   * Twelve login_ fields, 0x7f080481 to 0x7f08048c. The eyeclose and eyeopen drawables sit
   * together at 0x7f080487 and 0x7f080488 because "eyec" sorts before "eyeo".
   */
  public static final int login_ic_login_close=0x7f080481;

  public static final int login_ic_login_qq=0x7f080482;

  public static final int login_ic_login_wechat=0x7f080483;

  public static final int login_ic_question=0x7f080484;

  public static final int login_ic_signin_agree=0x7f080485;

  public static final int login_ic_signin_del=0x7f080486;

  public static final int login_ic_signin_eyeclose=0x7f080487;

  public static final int login_ic_signin_eyeopen=0x7f080488;

  public static final int login_ic_signin_nor=0x7f080489;

  public static final int login_selector_login_btn=0x7f08048a;

  public static final int login_selector_login_check=0x7f08048b;

  public static final int login_shape_login_btn_bg=0x7f08048c;

  public static final int lv_white_to_gray=0x7f08048d;

  /**
   * material_shadow_z1, material_shadow_z1_xxhdpi, material_shadow_z3 and
   * material_shadow_z3_xxhdpi take 0x7f08048e to 0x7f080491, each base name directly ahead of its
   * extended form.
   */
  public static final int material_shadow_z1=0x7f08048e;

  public static final int material_shadow_z1_xxhdpi=0x7f08048f;

  public static final int material_shadow_z3=0x7f080490;

  public static final int material_shadow_z3_xxhdpi=0x7f080491;

  /**
   * Thirteen md_ fields from 0x7f080492 to 0x7f08049e; the mdtp_ fields follow at 0x7f08049f
   * because the '_' after "md" sorts before 't'.
   */
  public static final int md_btn_selected=0x7f080492;

  public static final int md_btn_selected_dark=0x7f080493;

  public static final int md_btn_selector=0x7f080494;

  public static final int md_btn_selector_dark=0x7f080495;

  public static final int md_btn_selector_ripple=0x7f080496;

  public static final int md_btn_selector_ripple_dark=0x7f080497;

  public static final int md_btn_shape=0x7f080498;

  public static final int md_item_selected=0x7f080499;

  public static final int md_item_selected_dark=0x7f08049a;

  public static final int md_nav_back=0x7f08049b;

  public static final int md_selector=0x7f08049c;

  public static final int md_selector_dark=0x7f08049d;

  public static final int md_transparent=0x7f08049e;

  public static final int mdtp_done_background_color=0x7f08049f;

  public static final int mdtp_done_background_color_dark=0x7f0804a0;

  public static final int mdtp_material_button_background=0x7f0804a1;

  public static final int mdtp_material_button_selected=0x7f0804a2;

  public static final int met_ic_clear=0x7f0804a3;

  public static final int mtrl_snackbar_background=0x7f0804a4;

  public static final int mtrl_tabs_default_indicator=0x7f0804a5;

  public static final int navigation_empty_icon=0x7f0804a6;

  public static final int noad=0x7f0804a7;

  /**
   * Eleven notification_ fields, 0x7f0804a8 to 0x7f0804b2. notify_panel_notification_icon_bg comes
   * after them at 0x7f0804b3 since "notifi" and "notify" split on 'i' before 'y'.
   */
  public static final int notification_action_background=0x7f0804a8;

  public static final int notification_bg=0x7f0804a9;

  public static final int notification_bg_low=0x7f0804aa;

  public static final int notification_bg_low_normal=0x7f0804ab;

  public static final int notification_bg_low_pressed=0x7f0804ac;

  public static final int notification_bg_normal=0x7f0804ad;

  public static final int notification_bg_normal_pressed=0x7f0804ae;

  public static final int notification_icon_background=0x7f0804af;

  public static final int notification_template_icon_bg=0x7f0804b0;

  public static final int notification_template_icon_low_bg=0x7f0804b1;

  public static final int notification_tile_bg=0x7f0804b2;

  public static final int notify_panel_notification_icon_bg=0x7f0804b3;

  public static final int pay_discount_limit=0x7f0804b4;

  public static final int pay_shape_pay_bg=0x7f0804b5;

  public static final int pingpp_img_btn_back=0x7f0804b6;

  public static final int pingpp_img_tips_bg=0x7f0804b7;

  /**
   * progressbar_style at 0x7f0804b8 is a prefix of progressbar_style2, which takes 0x7f0804b9.
   */
  public static final int progressbar_style=0x7f0804b8;

  public static final int progressbar_style2=0x7f0804b9;

  /**
   * Starts 62 ps_ fields, 0x7f0804ba to 0x7f0804f7. The 26 ps_ic_ names among them fill 0x7f0804cc
   * to 0x7f0804e5 without interruption.
   */
  public static final int ps_album_bg=0x7f0804ba;

  public static final int ps_anim_progress=0x7f0804bb;

  public static final int ps_audio_placeholder=0x7f0804bc;

  public static final int ps_btn_left_bottom_selector=0x7f0804bd;

  public static final int ps_btn_left_normal=0x7f0804be;

  public static final int ps_btn_left_select=0x7f0804bf;

  public static final int ps_btn_right_bottom_selector=0x7f0804c0;

  public static final int ps_btn_right_normal=0x7f0804c1;

  public static final int ps_btn_right_select=0x7f0804c2;

  public static final int ps_btn_selector=0x7f0804c3;

  public static final int ps_cancel_default_bg=0x7f0804c4;

  public static final int ps_checkbox_selector=0x7f0804c5;

  public static final int ps_default_num_oval_normal=0x7f0804c6;

  public static final int ps_default_num_oval_selected=0x7f0804c7;

  public static final int ps_default_num_selector=0x7f0804c8;

  public static final int ps_dialog_loading_bg=0x7f0804c9;

  public static final int ps_dialog_shadow=0x7f0804ca;

  public static final int ps_gif_tag=0x7f0804cb;

  public static final int ps_ic_audio=0x7f0804cc;

  public static final int ps_ic_audio_placeholder=0x7f0804cd;

  public static final int ps_ic_audio_play=0x7f0804ce;

  public static final int ps_ic_audio_play_cover=0x7f0804cf;

  public static final int ps_ic_audio_stop=0x7f0804d0;

  public static final int ps_ic_back=0x7f0804d1;

  public static final int ps_ic_black_back=0x7f0804d2;

  public static final int ps_ic_camera=0x7f0804d3;

  public static final int ps_ic_default_arrow=0x7f0804d4;

  public static final int ps_ic_delete=0x7f0804d5;

  public static final int ps_ic_editor=0x7f0804d6;

  public static final int ps_ic_fast_play=0x7f0804d7;

  public static final int ps_ic_grey_arrow=0x7f0804d8;

  public static final int ps_ic_no_data=0x7f0804d9;

  public static final int ps_ic_normal=0x7f0804da;

  public static final int ps_ic_normal_back=0x7f0804db;

  public static final int ps_ic_placeholder=0x7f0804dc;

  public static final int ps_ic_preview_selected=0x7f0804dd;

  public static final int ps_ic_progress=0x7f0804de;

  public static final int ps_ic_seek_bar_thumb=0x7f0804df;

  public static final int ps_ic_selected=0x7f0804e0;

  public static final int ps_ic_shadow_bg=0x7f0804e1;

  public static final int ps_ic_slow_audio=0x7f0804e2;

  public static final int ps_ic_trans_1px=0x7f0804e3;

  public static final int ps_ic_video=0x7f0804e4;

  public static final int ps_ic_video_play=0x7f0804e5;

  public static final int ps_image_placeholder=0x7f0804e6;

  public static final int ps_item_select_bg=0x7f0804e7;

  public static final int ps_layer_progress=0x7f0804e8;

  public static final int ps_num_oval=0x7f0804e9;

  public static final int ps_orange_oval=0x7f0804ea;

  public static final int ps_original_checkbox=0x7f0804eb;

  public static final int ps_original_wechat_normal=0x7f0804ec;

  public static final int ps_original_wechat_selected=0x7f0804ed;

  public static final int ps_preview_checkbox_selector=0x7f0804ee;

  public static final int ps_preview_gallery_bg=0x7f0804ef;

  public static final int ps_preview_gallery_frame=0x7f0804f0;

  public static final int ps_seek_bar_thumb_normal=0x7f0804f1;

  public static final int ps_seek_bar_thumb_pressed=0x7f0804f2;

  public static final int ps_select_complete_bg=0x7f0804f3;

  public static final int ps_select_complete_normal_bg=0x7f0804f4;

  public static final int ps_transparent_space=0x7f0804f5;

  public static final int ps_view_normal=0x7f0804f6;

  public static final int ps_view_press=0x7f0804f7;

  public static final int qq=0x7f0804f8;

  public static final int round_rectangle_white=0x7f0804f9;

  public static final int rusi_app_icon=0x7f0804fa;

  /**
   * select_habit_period and the four select_item_ names take 0x7f0804fb to 0x7f0804ff;
   * selector_bg_btn follows at 0x7f080500 because "select_" sorts before "selecto".
   */
  public static final int select_habit_period=0x7f0804fb;

  public static final int select_item_habit=0x7f0804fc;

  public static final int select_item_hand=0x7f0804fd;

  public static final int select_item_home=0x7f0804fe;

  public static final int select_item_user=0x7f0804ff;

  public static final int selector_bg_btn=0x7f080500;

  public static final int selector_check=0x7f080501;

  public static final int selector_check_select=0x7f080502;

  public static final int selector_common_btn_bg_h72=0x7f080503;

  public static final int selector_common_btn_bg_h72_long=0x7f080504;

  public static final int selector_common_btn_bg_h72_long_revert=0x7f080505;

  public static final int selector_multi_bg=0x7f080506;

  public static final int selector_pickerview_btn=0x7f080507;

  public static final int selector_section_toggle=0x7f080508;

  public static final int shadow=0x7f080509;

  /**
   * Starts 54 shape_ fields from 0x7f08050a to 0x7f08053f. shape_bg at 0x7f08050b precedes every
   * shape_bg_ extension, and shadow at 0x7f080509 comes before the run because "shad" sorts before
   * "shap".
   */
  public static final int shape_account_choose_circle_bg=0x7f08050a;

  public static final int shape_bg=0x7f08050b;

  public static final int shape_bg_account=0x7f08050c;

  public static final int shape_bg_archiving_btn=0x7f08050d;

  public static final int shape_bg_button_nor=0x7f08050e;

  public static final int shape_bg_button_press=0x7f08050f;

  public static final int shape_bg_common=0x7f080510;

  public static final int shape_bg_common_color_primary=0x7f080511;

  public static final int shape_bg_common_gray=0x7f080512;

  public static final int shape_bg_common_stroke=0x7f080513;

  public static final int shape_bg_desktop=0x7f080514;

  public static final int shape_bg_edit_text=0x7f080515;

  public static final int shape_bg_edit_text_color=0x7f080516;

  public static final int shape_bg_edit_text_light=0x7f080517;

  public static final int shape_bg_icon=0x7f080518;

  public static final int shape_bg_period_chb=0x7f080519;

  public static final int shape_bg_period_chb_checked=0x7f08051a;

  public static final int shape_bg_rectange=0x7f08051b;

  public static final int shape_bg_rectange_grey=0x7f08051c;

  public static final int shape_bg_stroke_grey=0x7f08051d;

  public static final int shape_bg_theme_icon_selector=0x7f08051e;

  public static final int shape_bg_weekday=0x7f08051f;

  public static final int shape_bill_month_progress=0x7f080520;

  public static final int shape_bill_progressbar_bg=0x7f080521;

  public static final int shape_circle_blue=0x7f080522;

  public static final int shape_circle_time_line=0x7f080523;

  public static final int shape_delete_import_record=0x7f080524;

  public static final int shape_habit_progress_cancel_bg=0x7f080525;

  public static final int shape_habit_progress_custom_bg=0x7f080526;

  public static final int shape_habit_progress_fixed_bg=0x7f080527;

  public static final int shape_import_platform_dialog_bg=0x7f080528;

  public static final int shape_item_add_save_plan_bg=0x7f080529;

  public static final int shape_item_all_habit=0x7f08052a;

  public static final int shape_item_bg_prize=0x7f08052b;

  public static final int shape_key_board_item_bg_normal=0x7f08052c;

  public static final int shape_key_board_item_bg_press=0x7f08052d;

  public static final int shape_key_board_remark_bg=0x7f08052e;

  public static final int shape_list_selected_light=0x7f08052f;

  public static final int shape_little_dot=0x7f080530;

  public static final int shape_little_dot_green=0x7f080531;

  public static final int shape_login_btn_bg=0x7f080532;

  public static final int shape_money_card_bg=0x7f080533;

  /**
   * shape_rank_dot_1 and shape_rank_dot_2 take 0x7f080534 and 0x7f080535, then
   * shape_rank_title_left_drawable follows because "dot" sorts before "tit".
   */
  public static final int shape_rank_dot_1=0x7f080534;

  public static final int shape_rank_dot_2=0x7f080535;

  public static final int shape_rank_title_left_drawable=0x7f080536;

  public static final int shape_red_circle=0x7f080537;

  public static final int shape_remark_bg=0x7f080538;

  public static final int shape_select_multi_bg=0x7f080539;

  public static final int shape_shadow_down=0x7f08053a;

  public static final int shape_shadow_up=0x7f08053b;

  public static final int shape_splash_skip_view_custom_bg=0x7f08053c;

  public static final int shape_stroke_001858=0x7f08053d;

  public static final int shape_tab_indicator=0x7f08053e;

  public static final int shape_toast=0x7f08053f;

  public static final int social_qq=0x7f080540;

  public static final int sort=0x7f080541;

  public static final int spinner_drawable=0x7f080542;

  public static final int success_black_circle=0x7f080543;

  public static final int success_bow=0x7f080544;

  public static final int success_circle=0x7f080545;

  public static final int syringe=0x7f080546;

  public static final int target=0x7f080547;

  public static final int target_default=0x7f080548;

  public static final int tooltip_frame_dark=0x7f080549;

  public static final int tooltip_frame_light=0x7f08054a;

  /**
   * Twenty-one type_ fields, 0x7f08054b to 0x7f08055f, ordered purely by the word after the
   * prefix.
   */
  public static final int type_airplane=0x7f08054b;

  public static final int type_bus=0x7f08054c;

  public static final int type_camera=0x7f08054d;

  public static final int type_curlers=0x7f08054e;

  public static final int type_cutlery=0x7f08054f;

  public static final int type_dumbbell=0x7f080550;

  public static final int type_fashion=0x7f080551;

  public static final int type_gear=0x7f080552;

  public static final int type_gift=0x7f080553;

  public static final int type_harvest=0x7f080554;

  public static final int type_jianzhi_time=0x7f080555;

  public static final int type_ktv=0x7f080556;

  public static final int type_other=0x7f080557;

  public static final int type_popcorn=0x7f080558;

  public static final int type_purse=0x7f080559;

  public static final int type_save=0x7f08055a;

  public static final int type_shopping=0x7f08055b;

  public static final int type_telephone=0x7f08055c;

  public static final int type_tissue=0x7f08055d;

  public static final int type_vegetables=0x7f08055e;

  public static final int type_washing_machine=0x7f08055f;

  /**
   * Starts 19 fields sharing one prefix, 0x7f080560 to 0x7f080572. Each _unselected variant
   * directly follows its base name, as the prefix rule requires.
   */
  public static final int ucrop_crop=0x7f080560;

  public static final int ucrop_ic_angle=0x7f080561;

  public static final int ucrop_ic_crop=0x7f080562;

  public static final int ucrop_ic_crop_unselected=0x7f080563;

  public static final int ucrop_ic_cross=0x7f080564;

  public static final int ucrop_ic_done=0x7f080565;

  public static final int ucrop_ic_next=0x7f080566;

  public static final int ucrop_ic_reset=0x7f080567;

  public static final int ucrop_ic_rotate=0x7f080568;

  public static final int ucrop_ic_rotate_unselected=0x7f080569;

  public static final int ucrop_ic_scale=0x7f08056a;

  public static final int ucrop_ic_scale_unselected=0x7f08056b;

  public static final int ucrop_rotate=0x7f08056c;

  public static final int ucrop_scale=0x7f08056d;

  public static final int ucrop_shadow_upside=0x7f08056e;

  public static final int ucrop_vector_ic_crop=0x7f08056f;

  public static final int ucrop_vector_loader=0x7f080570;

  public static final int ucrop_vector_loader_animated=0x7f080571;

  public static final int ucrop_wrapper_controls_shape=0x7f080572;

  /**
   * Thirteen user_ic_ fields from 0x7f080573 to 0x7f08057f. The usercenter_ names follow at
   * 0x7f080580 because "user_" sorts before "userc".
   */
  public static final int user_ic_backup=0x7f080573;

  public static final int user_ic_bill=0x7f080574;

  public static final int user_ic_budget=0x7f080575;

  public static final int user_ic_card=0x7f080576;

  public static final int user_ic_comment=0x7f080577;

  public static final int user_ic_crown=0x7f080578;

  public static final int user_ic_diary=0x7f080579;

  public static final int user_ic_letter=0x7f08057a;

  public static final int user_ic_pie_chart=0x7f08057b;

  public static final int user_ic_qa=0x7f08057c;

  public static final int user_ic_savings=0x7f08057d;

  public static final int user_ic_share=0x7f08057e;

  public static final int user_ic_themes=0x7f08057f;

  public static final int usercenter_cursor=0x7f080580;

  public static final int usercenter_ic_more_arrow=0x7f080581;

  public static final int usercenter_ic_up_close_s=0x7f080582;

  public static final int usercenter_shape_bg_userinfo_edit=0x7f080583;

  /**
   * Highest value in the class, 0x7f080584. From the first field at 0x7f080007 to this one the
   * class holds 1406 fields, and 0x584 - 0x007 + 1 = 1406, so the listed fields use every value in
   * that span once.
   */
  public static final int wait_progress_animation_new=0x7f080584;

  /**
   * Being the only constructor and private, it blocks new R$drawable() outside this class, and
   * with the class final no subclass can add a public one; it takes no arguments and sets nothing
   * because the class has no instance fields.
   */
  private R$drawable() {}
}
