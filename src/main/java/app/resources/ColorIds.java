/*
 * Holds integer resource ids for color resources as public static final int constants, each marked
 * @ColorRes so Android Lint can flag an id used where a different resource type or a literal ARGB
 * color is expected. Callers pass these ids to resource lookups, which return the actual color or
 * color state list for the current configuration. Three fields are blank finals set by the static
 * initializer at the end, and the rest are set inline. Every value starts with 0x7f06, and the
 * values rise strictly in declaration order, so no two fields share an id.
 */
package app.resources;

import androidx.annotation.ColorRes;

/**
 * Resource ids of the colors.
 */
public final class ColorIds {


		/**
		 * The field holds an id, not a color. Passing it straight to a method that takes an ARGB
		 * int, such as TextView.setTextColor(int), would treat the id number itself as a color, so
		 * resolve it first, for example with ContextCompat.getColor(context, id).
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;


		/**
		 * The _dark and _light entries are separate ids with adjacent values, 0x7f060001 and
		 * 0x7f060002. Nothing in this class picks one of them by theme, so the code that uses them
		 * must make that choice.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light=0x7f060002;


		/**
		 * An entry backed by a color state list rather than a single color is read with
		 * ContextCompat.getColorStateList. The id alone does not tell which kind of resource it
		 * is, since both kinds share the 0x7f06 prefix, so check the resource before choosing the
		 * lookup.
		 */
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material=0x7f060003;


		@ColorRes
		public static final int abc_btn_colored_text_material=0x7f060004;


		@ColorRes
		public static final int abc_color_highlight_material=0x7f060005;


		@ColorRes
		public static final int abc_decor_view_status_guard=0x7f060006;


		@ColorRes
		public static final int abc_decor_view_status_guard_light=0x7f060007;


		@ColorRes
		public static final int abc_hint_foreground_material_dark=0x7f060008;


		@ColorRes
		public static final int abc_hint_foreground_material_light=0x7f060009;


		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;


		@ColorRes
		public static final int abc_primary_text_disable_only_material_light=0x7f06000b;


		@ColorRes
		public static final int abc_primary_text_material_dark=0x7f06000c;


		@ColorRes
		public static final int abc_primary_text_material_light=0x7f06000d;


		@ColorRes
		public static final int abc_search_url_text=0x7f06000e;


		@ColorRes
		public static final int abc_search_url_text_normal=0x7f06000f;


		@ColorRes
		public static final int abc_search_url_text_pressed=0x7f060010;


		@ColorRes
		public static final int abc_search_url_text_selected=0x7f060011;


		@ColorRes
		public static final int abc_secondary_text_material_dark=0x7f060012;


		@ColorRes
		public static final int abc_secondary_text_material_light=0x7f060013;


		@ColorRes
		public static final int abc_tint_btn_checkable=0x7f060014;


		@ColorRes
		public static final int abc_tint_default=0x7f060015;


		@ColorRes
		public static final int abc_tint_edittext=0x7f060016;


		@ColorRes
		public static final int abc_tint_seek_thumb=0x7f060017;


		@ColorRes
		public static final int abc_tint_spinner=0x7f060018;


		@ColorRes
		public static final int abc_tint_switch_track=0x7f060019;


		@ColorRes
		public static final int accent_material_dark=0x7f06001a;


		@ColorRes
		public static final int accent_material_light=0x7f06001b;


		@ColorRes
		public static final int androidx_core_ripple_material_light=0x7f06001c;


		@ColorRes
		public static final int androidx_core_secondary_text_default_material_light=0x7f06001d;


		@ColorRes
		public static final int appbase_selector_txt_press_716d80_ff005e=0x7f06001e;


		/**
		 * Values skip 0x7f06001f between the previous field and this one. Ids here cannot be
		 * walked by incrementing, so refer to each field by name.
		 */
		@ColorRes
		public static final int background_floating_material_dark=0x7f060020;


		@ColorRes
		public static final int background_floating_material_light=0x7f060021;


		@ColorRes
		public static final int background_material_dark=0x7f060022;


		@ColorRes
		public static final int background_material_light=0x7f060023;


		@ColorRes
		public static final int bg_fef6e4=0x7f060024;


		@ColorRes
		public static final int black=0x7f060025;


		@ColorRes
		public static final int bright_foreground_disabled_material_dark=0x7f060026;


		@ColorRes
		public static final int bright_foreground_disabled_material_light=0x7f060027;


		@ColorRes
		public static final int bright_foreground_inverse_material_dark=0x7f060028;


		@ColorRes
		public static final int bright_foreground_inverse_material_light=0x7f060029;


		@ColorRes
		public static final int bright_foreground_material_dark=0x7f06002a;


		@ColorRes
		public static final int bright_foreground_material_light=0x7f06002b;


		@ColorRes
		public static final int button_material_dark=0x7f06002c;


		@ColorRes
		public static final int button_material_light=0x7f06002d;


		@ColorRes
		public static final int cardview_dark_background=0x7f06002e;


		@ColorRes
		public static final int cardview_light_background=0x7f06002f;


		@ColorRes
		public static final int cardview_shadow_end_color=0x7f060030;


		@ColorRes
		public static final int cardview_shadow_start_color=0x7f060031;


		/**
		 * Blank final assigned 0x7f060032 in the static block, which places it between
		 * cardview_shadow_start_color at 0x7f060031 and colorAccentDarkTheme at 0x7f060033. It is
		 * not a constant expression, so it cannot be used as a switch case label or as an
		 * annotation argument.
		 */
		@ColorRes
		public static final int colorAccent;


		/**
		 * This is a separate id from colorAccent, and the class holds no mapping between the two.
		 * Code that wants this variant must name this field directly.
		 */
		@ColorRes
		public static final int colorAccentDarkTheme=0x7f060033;


		@ColorRes
		public static final int colorPrimary=0x7f060038;


		@ColorRes
		public static final int colorPrimaryDark=0x7f060039;


		@ColorRes
		public static final int colorPrimaryDarkDarkTheme=0x7f06003a;


		@ColorRes
		public static final int colorPrimaryDarkTheme=0x7f06003b;


		@ColorRes
		public static final int colorPrimaryLight=0x7f06003c;


		/**
		 * The name is used as it stands. The id it holds, 0x7f06003e, tells nothing about the
		 * color the resource resolves to; that color is read only through a resource lookup.
		 */
		@ColorRes
		public static final int color_001858=0x7f06003e;


		@ColorRes
		public static final int color_4f4c5e=0x7f060044;


		@ColorRes
		public static final int color_50edbca2=0x7f060045;


		@ColorRes
		public static final int color_8bd3dd=0x7f06004c;


		@ColorRes
		public static final int color_8cebf0=0x7f06004d;


		/**
		 * Java field names are case-sensitive, so this mixed-case name is a different identifier
		 * from any other spelling of it, and every reference must match it exactly.
		 */
		@ColorRes
		public static final int color_FF005E=0x7f060050;


		@ColorRes
		public static final int color_ada9d0=0x7f060051;


		@ColorRes
		public static final int color_cdeef6=0x7f060053;


		@ColorRes
		public static final int color_common=0x7f060054;


		@ColorRes
		public static final int color_common_half=0x7f060055;


		@ColorRes
		public static final int color_d1f5c9=0x7f060056;


		@ColorRes
		public static final int color_eb748b=0x7f060057;


		@ColorRes
		public static final int color_edbca2=0x7f060058;


		@ColorRes
		public static final int color_f2a2c5=0x7f06005a;


		@ColorRes
		public static final int color_f3d2c1=0x7f06005b;


		@ColorRes
		public static final int color_f582ae=0x7f06005d;


		@ColorRes
		public static final int color_f9d886=0x7f06005f;


		@ColorRes
		public static final int color_ff67bf74=0x7f060066;


		@ColorRes
		public static final int common_background=0x7f06007c;


		@ColorRes
		public static final int common_background2=0x7f06007d;


		/**
		 * Blank final set to 0x7f06007e in the static block, between common_background2 at
		 * 0x7f06007d and common_colorAccentLight at 0x7f06007f. Reading it from another class
		 * first triggers initialization of ColorIds, which runs the static block, so callers
		 * outside the class see the assigned value.
		 */
		@ColorRes
		public static final int common_colorAccent;


		@ColorRes
		public static final int common_colorAccentLight=0x7f06007f;


		@ColorRes
		public static final int default_background_color=0x7f060082;


		@ColorRes
		public static final int default_text_color=0x7f060083;


		@ColorRes
		public static final int design_bottom_navigation_shadow_color=0x7f060084;


		@ColorRes
		public static final int design_default_color_primary=0x7f060085;


		@ColorRes
		public static final int design_default_color_primary_dark=0x7f060086;


		@ColorRes
		public static final int design_error=0x7f060087;


		@ColorRes
		public static final int design_fab_shadow_end_color=0x7f060088;


		@ColorRes
		public static final int design_fab_shadow_mid_color=0x7f060089;


		@ColorRes
		public static final int design_fab_shadow_start_color=0x7f06008a;


		@ColorRes
		public static final int design_fab_stroke_end_inner_color=0x7f06008b;


		@ColorRes
		public static final int design_fab_stroke_end_outer_color=0x7f06008c;


		@ColorRes
		public static final int design_fab_stroke_top_inner_color=0x7f06008d;


		@ColorRes
		public static final int design_fab_stroke_top_outer_color=0x7f06008e;


		@ColorRes
		public static final int design_snackbar_background_color=0x7f06008f;


		@ColorRes
		public static final int design_tint_password_toggle=0x7f060090;


		@ColorRes
		public static final int dim_foreground_disabled_material_dark=0x7f060091;


		@ColorRes
		public static final int dim_foreground_disabled_material_light=0x7f060092;


		@ColorRes
		public static final int dim_foreground_material_dark=0x7f060093;


		@ColorRes
		public static final int dim_foreground_material_light=0x7f060094;


		@ColorRes
		public static final int error_color_material_dark=0x7f060095;


		@ColorRes
		public static final int error_color_material_light=0x7f060096;


		@ColorRes
		public static final int font_color_secondary1=0x7f060097;


		@ColorRes
		public static final int foreground_material_dark=0x7f060098;


		@ColorRes
		public static final int foreground_material_light=0x7f060099;


		@ColorRes
		public static final int frame_color_333333=0x7f06009a;


		@ColorRes
		public static final int frame_color_666666=0x7f06009b;


		@ColorRes
		public static final int frame_color_999999=0x7f06009c;


		@ColorRes
		public static final int frame_color_9a9a9a=0x7f06009d;


		@ColorRes
		public static final int gray_100=0x7f06009f;


		@ColorRes
		public static final int half_light_grey=0x7f0600a1;


		@ColorRes
		public static final int highlighted_text_material_dark=0x7f0600a3;


		@ColorRes
		public static final int highlighted_text_material_light=0x7f0600a4;


		@ColorRes
		public static final int ksw_md_back_color=0x7f0600a7;


		@ColorRes
		public static final int ksw_md_ripple_checked=0x7f0600a8;


		@ColorRes
		public static final int ksw_md_ripple_normal=0x7f0600a9;


		@ColorRes
		public static final int ksw_md_solid_checked=0x7f0600aa;


		@ColorRes
		public static final int ksw_md_solid_checked_disable=0x7f0600ab;


		@ColorRes
		public static final int ksw_md_solid_disable=0x7f0600ac;


		@ColorRes
		public static final int ksw_md_solid_normal=0x7f0600ad;


		@ColorRes
		public static final int ksw_md_solid_shadow=0x7f0600ae;


		@ColorRes
		public static final int light_grey=0x7f0600b0;


		@ColorRes
		public static final int lt_orange=0x7f0600b1;


		@ColorRes
		public static final int lt_purple=0x7f0600b3;


		@ColorRes
		public static final int material_blue_grey_800=0x7f0600b5;


		@ColorRes
		public static final int material_blue_grey_900=0x7f0600b6;


		@ColorRes
		public static final int material_blue_grey_950=0x7f0600b7;


		@ColorRes
		public static final int material_deep_teal_200=0x7f0600b8;


		@ColorRes
		public static final int material_deep_teal_500=0x7f0600b9;


		@ColorRes
		public static final int material_grey_100=0x7f0600ba;


		@ColorRes
		public static final int material_grey_300=0x7f0600bb;


		@ColorRes
		public static final int material_grey_50=0x7f0600bc;


		@ColorRes
		public static final int material_grey_600=0x7f0600bd;


		@ColorRes
		public static final int material_grey_800=0x7f0600be;


		@ColorRes
		public static final int material_grey_850=0x7f0600bf;


		@ColorRes
		public static final int material_grey_900=0x7f0600c0;


		/**
		 * Values jump here from 0x7f0600c0 to 0x7f0600f1, yet the ascending order still holds. A
		 * reader can therefore check where a new entry belongs by comparing its value with its
		 * neighbours.
		 */
		@ColorRes
		public static final int mtrl_bottom_nav_colored_item_tint=0x7f0600f1;


		@ColorRes
		public static final int mtrl_bottom_nav_item_tint=0x7f0600f2;


		@ColorRes
		public static final int mtrl_btn_bg_color_disabled=0x7f0600f3;


		@ColorRes
		public static final int mtrl_btn_bg_color_selector=0x7f0600f4;


		@ColorRes
		public static final int mtrl_btn_ripple_color=0x7f0600f5;


		@ColorRes
		public static final int mtrl_btn_stroke_color_selector=0x7f0600f6;


		@ColorRes
		public static final int mtrl_btn_text_btn_ripple_color=0x7f0600f7;


		@ColorRes
		public static final int mtrl_btn_text_color_disabled=0x7f0600f8;


		@ColorRes
		public static final int mtrl_btn_text_color_selector=0x7f0600f9;


		@ColorRes
		public static final int mtrl_btn_transparent_bg_color=0x7f0600fa;


		@ColorRes
		public static final int mtrl_chip_background_color=0x7f0600fb;


		@ColorRes
		public static final int mtrl_chip_close_icon_tint=0x7f0600fc;


		@ColorRes
		public static final int mtrl_chip_ripple_color=0x7f0600fd;


		@ColorRes
		public static final int mtrl_chip_text_color=0x7f0600fe;


		@ColorRes
		public static final int mtrl_fab_ripple_color=0x7f0600ff;


		@ColorRes
		public static final int mtrl_scrim_color=0x7f060100;


		@ColorRes
		public static final int mtrl_tabs_colored_ripple_color=0x7f060101;


		@ColorRes
		public static final int mtrl_tabs_icon_color_selector=0x7f060102;


		@ColorRes
		public static final int mtrl_tabs_icon_color_selector_colored=0x7f060103;


		@ColorRes
		public static final int mtrl_tabs_legacy_text_color_selector=0x7f060104;


		@ColorRes
		public static final int mtrl_tabs_ripple_color=0x7f060105;


		@ColorRes
		public static final int mtrl_text_btn_text_color_selector=0x7f060106;


		@ColorRes
		public static final int mtrl_textinput_default_box_stroke_color=0x7f060107;


		@ColorRes
		public static final int mtrl_textinput_disabled_color=0x7f060108;


		@ColorRes
		public static final int mtrl_textinput_filled_box_default_background_color=0x7f060109;


		@ColorRes
		public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06010a;


		@ColorRes
		public static final int night=0x7f06010b;


		@ColorRes
		public static final int notification_action_color_filter=0x7f06010c;


		@ColorRes
		public static final int notification_icon_bg_color=0x7f06010d;


		@ColorRes
		public static final int notification_material_background_media_default_color=0x7f06010e;


		@ColorRes
		public static final int pomegranate=0x7f060118;


		@ColorRes
		public static final int primary_dark_material_dark=0x7f060119;


		@ColorRes
		public static final int primary_dark_material_light=0x7f06011a;


		@ColorRes
		public static final int primary_material_dark=0x7f06011b;


		@ColorRes
		public static final int primary_material_light=0x7f06011c;


		@ColorRes
		public static final int primary_text_default_material_dark=0x7f06011d;


		@ColorRes
		public static final int primary_text_default_material_light=0x7f06011e;


		@ColorRes
		public static final int primary_text_disabled_material_dark=0x7f06011f;


		@ColorRes
		public static final int primary_text_disabled_material_light=0x7f060120;


		/**
		 * The ps_color_ fields form a run with no gaps, from 0x7f060121 to 0x7f06014b: 0x14b -
		 * 0x121 + 1 = 43 ids for 43 fields, unlike the stretches with gaps elsewhere in the class.
		 */
		@ColorRes
		public static final int ps_color_0077F6=0x7f060121;


		@ColorRes
		public static final int ps_color_20=0x7f060122;


		@ColorRes
		public static final int ps_color_20c064=0x7f060123;


		@ColorRes
		public static final int ps_color_33=0x7f060124;


		@ColorRes
		public static final int ps_color_394a3e=0x7f060125;


		@ColorRes
		public static final int ps_color_4d=0x7f060126;


		@ColorRes
		public static final int ps_color_4e4d4e=0x7f060127;


		@ColorRes
		public static final int ps_color_529BeA=0x7f060128;


		@ColorRes
		public static final int ps_color_53575e=0x7f060129;


		@ColorRes
		public static final int ps_color_66=0x7f06012a;


		@ColorRes
		public static final int ps_color_70=0x7f06012b;


		@ColorRes
		public static final int ps_color_80=0x7f06012c;


		@ColorRes
		public static final int ps_color_8D57FC=0x7f06012d;


		@ColorRes
		public static final int ps_color_99_black=0x7f06012e;


		@ColorRes
		public static final int ps_color_9b=0x7f06012f;


		@ColorRes
		public static final int ps_color_E4E4E4=0x7f060130;


		@ColorRes
		public static final int ps_color_a83=0x7f060131;


		@ColorRes
		public static final int ps_color_aab2bd=0x7f060132;


		@ColorRes
		public static final int ps_color_ba3=0x7f060133;


		@ColorRes
		public static final int ps_color_bd=0x7f060134;


		@ColorRes
		public static final int ps_color_bfe85d=0x7f060135;


		@ColorRes
		public static final int ps_color_black=0x7f060136;


		@ColorRes
		public static final int ps_color_blue=0x7f060137;


		@ColorRes
		public static final int ps_color_e=0x7f060138;


		@ColorRes
		public static final int ps_color_e0ff6100=0x7f060139;


		@ColorRes
		public static final int ps_color_eb=0x7f06013a;


		@ColorRes
		public static final int ps_color_ec=0x7f06013b;


		@ColorRes
		public static final int ps_color_f0=0x7f06013c;


		@ColorRes
		public static final int ps_color_f2=0x7f06013d;


		@ColorRes
		public static final int ps_color_fa=0x7f06013e;


		@ColorRes
		public static final int ps_color_fa632d=0x7f06013f;


		@ColorRes
		public static final int ps_color_ff572e=0x7f060140;


		@ColorRes
		public static final int ps_color_ffd042=0x7f060141;


		@ColorRes
		public static final int ps_color_ffe85d=0x7f060142;


		@ColorRes
		public static final int ps_color_grey=0x7f060143;


		@ColorRes
		public static final int ps_color_grey_3e=0x7f060144;


		@ColorRes
		public static final int ps_color_half_grey=0x7f060145;


		@ColorRes
		public static final int ps_color_half_white=0x7f060146;


		@ColorRes
		public static final int ps_color_light_grey=0x7f060147;


		/**
		 * ps_color_transparent, ps_color_transparent_e0db and ps_color_transparent_white hold the
		 * distinct ids 0x7f060148 to 0x7f06014a. None is an alias of another, so swapping one for
		 * another changes which resource is loaded.
		 */
		@ColorRes
		public static final int ps_color_transparent=0x7f060148;


		@ColorRes
		public static final int ps_color_transparent_e0db=0x7f060149;


		@ColorRes
		public static final int ps_color_transparent_white=0x7f06014a;


		@ColorRes
		public static final int ps_color_white=0x7f06014b;


		@ColorRes
		public static final int ripple_material_dark=0x7f06014c;


		@ColorRes
		public static final int ripple_material_light=0x7f06014d;


		@ColorRes
		public static final int secondary_text_default_material_dark=0x7f060152;


		@ColorRes
		public static final int secondary_text_default_material_light=0x7f060153;


		@ColorRes
		public static final int secondary_text_disabled_material_dark=0x7f060154;


		@ColorRes
		public static final int secondary_text_disabled_material_light=0x7f060155;


		@ColorRes
		public static final int switch_thumb_disabled_material_dark=0x7f06015c;


		@ColorRes
		public static final int switch_thumb_disabled_material_light=0x7f06015d;


		@ColorRes
		public static final int switch_thumb_material_dark=0x7f06015e;


		@ColorRes
		public static final int switch_thumb_material_light=0x7f06015f;


		@ColorRes
		public static final int switch_thumb_normal_material_dark=0x7f060160;


		@ColorRes
		public static final int switch_thumb_normal_material_light=0x7f060161;


		@ColorRes
		public static final int textPrimary=0x7f060162;


		@ColorRes
		public static final int tooltip_background_dark=0x7f060167;


		@ColorRes
		public static final int tooltip_background_light=0x7f060168;


		/**
		 * transparent and ps_color_transparent are separate ids, 0x7f06016b and 0x7f060148, and
		 * may resolve to different values. This class does not tie them together.
		 */
		@ColorRes
		public static final int transparent=0x7f06016b;


		@ColorRes
		public static final int vip_bottom_bg_color=0x7f06017c;


		@ColorRes
		public static final int vip_top_bg_color=0x7f06017e;


		/**
		 * Blank final, assigned 0x7f060180 in the static block, which places it between
		 * vip_top_bg_color at 0x7f06017e and window_background at 0x7f060181. It is a different id
		 * from ps_color_white, which holds 0x7f06014b.
		 */
		@ColorRes
		public static final int white;


		/**
		 * window_background and window_background_dark are adjacent ids, 0x7f060181 and
		 * 0x7f060182, and the last entries of the class. A field appended after them keeps the
		 * ascending order only with a value above 0x7f060182.
		 */
		@ColorRes
		public static final int window_background=0x7f060181;


		@ColorRes
		public static final int window_background_dark=0x7f060182;


		// Assigned here rather than inline, so these are not compile-time constants.
		static {
			// Each of the three blank finals above must be assigned exactly once here, or
			// compilation fails. Each value here also fits the ascending order of the inline
			// values around it.
			colorAccent=0x7f060032;
			common_colorAccent=0x7f06007e;
			white=0x7f060180;
		}

}
