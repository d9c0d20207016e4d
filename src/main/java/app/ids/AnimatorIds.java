/*
 * Declares fixed int constants under animator-style names so other code can refer to them by name.
 * The class has no behaviour, and the values have a gap between 2130837506 and 2130837513, so one
 * value cannot be derived from another.
 */
package app.ids;

public final class AnimatorIds {

    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int mtrl_btn_state_list_anim = 2130837513;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837514;
    public static final int mtrl_chip_state_list_anim = 2130837515;
    public static final int mtrl_fab_hide_motion_spec = 2130837516;
    public static final int mtrl_fab_show_motion_spec = 2130837517;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837518;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837519;
}
