/*
 * Holds integer resource ids for animation resources as public static final int constants, each
 * tagged @AnimRes so Android Lint can check that only animation ids reach parameters that expect
 * them. Most are set inline, but five blank finals get their values in the static initializer at
 * the end, which runs once when the class is first initialized. Every value starts with 0x7f01,
 * and the values rise strictly in declaration order, so no two fields hold the same id.
 */
package app.resources;

import androidx.annotation.AnimRes;

/**
 * Resource ids of the animations.
 */
public final class AnimationIds {


		/**
		 * The value is an id handed to resource-loading calls such as AnimationUtils.loadAnimation
		 * or overridePendingTransition, not an animation object. The ids are not contiguous
		 * (0x7f01001a is followed by 0x7f01001c), so a neighbouring id must never be derived by
		 * adding one.
		 */
		@AnimRes
		public static final int abc_fade_in=0x7f010000;


		@AnimRes
		public static final int abc_fade_out=0x7f010001;


		@AnimRes
		public static final int abc_grow_fade_in_from_bottom=0x7f010002;


		@AnimRes
		public static final int abc_popup_enter=0x7f010003;


		@AnimRes
		public static final int abc_popup_exit=0x7f010004;


		@AnimRes
		public static final int abc_shrink_fade_out_from_bottom=0x7f010005;


		@AnimRes
		public static final int abc_slide_in_bottom=0x7f010006;


		@AnimRes
		public static final int abc_slide_in_top=0x7f010007;


		@AnimRes
		public static final int abc_slide_out_bottom=0x7f010008;


		@AnimRes
		public static final int abc_slide_out_top=0x7f010009;


		@AnimRes
		public static final int abc_tooltip_enter=0x7f01000a;


		@AnimRes
		public static final int abc_tooltip_exit=0x7f01000b;


		@AnimRes
		public static final int alpha_in=0x7f01000c;


		/**
		 * Blank final with no initializer here, so the static block must assign it exactly once.
		 * It gets 0x7f01000d, which falls between alpha_in at 0x7f01000c and anim_bottom_out at
		 * 0x7f01000e and keeps the ascending order.
		 */
		@AnimRes
		public static final int anim_bottom_in;


		@AnimRes
		public static final int anim_bottom_out;


		@AnimRes
		public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01000f;


		@AnimRes
		public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010010;


		@AnimRes
		public static final int btn_checkbox_to_checked_icon_null_animation=0x7f010011;


		@AnimRes
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010012;


		@AnimRes
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010013;


		@AnimRes
		public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010014;


		@AnimRes
		public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010015;


		@AnimRes
		public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010016;


		@AnimRes
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010017;


		@AnimRes
		public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f010018;


		@AnimRes
		public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010019;


		@AnimRes
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f01001a;


		@AnimRes
		public static final int design_bottom_sheet_slide_in=0x7f01001c;


		@AnimRes
		public static final int design_bottom_sheet_slide_out=0x7f01001d;


		@AnimRes
		public static final int design_snackbar_in=0x7f01001f;


		@AnimRes
		public static final int design_snackbar_out=0x7f010020;


		@AnimRes
		public static final int down_out=0x7f010021;


		@AnimRes
		public static final int fragment_fast_out_extra_slow_in=0x7f010022;


		/**
		 * Another blank final, filled in by the static block with 0x7f01002d. Its value is not a
		 * constant expression, so it cannot serve as a switch case label, and other classes read
		 * the field at run time instead of copying the number into their own code.
		 */
		@AnimRes
		public static final int playerdetail_no_anim;


		@AnimRes
		public static final int playerdetail_push_bottom_in;


		@AnimRes
		public static final int playerdetail_push_bottom_out;


		@AnimRes
		public static final int ps_anim_album_dismiss=0x7f010032;


		@AnimRes
		public static final int ps_anim_album_show=0x7f010033;


		@AnimRes
		public static final int ps_anim_alpha_enter=0x7f010034;


		@AnimRes
		public static final int ps_anim_alpha_exit=0x7f010035;


		@AnimRes
		public static final int ps_anim_anticipate_interpolator=0x7f010036;


		@AnimRes
		public static final int ps_anim_down_out=0x7f010037;


		@AnimRes
		public static final int ps_anim_enter=0x7f010038;


		@AnimRes
		public static final int ps_anim_exit=0x7f010039;


		@AnimRes
		public static final int ps_anim_fade_in=0x7f01003a;


		@AnimRes
		public static final int ps_anim_fade_out=0x7f01003b;


		@AnimRes
		public static final int ps_anim_fall_enter=0x7f01003c;


		@AnimRes
		public static final int ps_anim_layout_fall_enter=0x7f01003d;


		@AnimRes
		public static final int ps_anim_modal_in=0x7f01003e;


		@AnimRes
		public static final int ps_anim_modal_out=0x7f01003f;


		@AnimRes
		public static final int ps_anim_overshoot_interpolator=0x7f010040;


		@AnimRes
		public static final int ps_anim_up_in=0x7f010041;


		@AnimRes
		public static final int up_in=0x7f010047;


		// Assigned here rather than inline, so these are not compile-time constants.
		static {
			// Every line here must stay. A blank static final left unassigned is a compile error,
			// and so is a second assignment to the same field.
			anim_bottom_in=0x7f01000d;
			anim_bottom_out=0x7f01000e;
			playerdetail_no_anim=0x7f01002d;
			playerdetail_push_bottom_in=0x7f01002e;
			playerdetail_push_bottom_out=0x7f01002f;
		}

}
