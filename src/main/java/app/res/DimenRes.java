/*
 * Holds named int constants for dimension values, grouped by prefix (compat button, fast scroll,
 * item touch helper, notification); the class has only static fields, so callers read them
 * directly.
 */
package app.res;

 public final class DimenRes {

    /**
     * Fields given a literal are compile-time constants, so the compiler copies their values into
     * each class that reads them; changing one here means recompiling those callers too.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07005d;
    public static final int compat_button_inset_vertical_material = 0x7f07005e;
    public static final int compat_button_padding_horizontal_material = 0x7f07005f;
    public static final int compat_button_padding_vertical_material = 0x7f070060;
    public static final int compat_control_corner_material = 0x7f070061;
    public static final int compat_notification_large_icon_max_height = 0x7f070062;
    public static final int compat_notification_large_icon_max_width = 0x7f070063;
    /**
     * These three are blank finals, so they are not constant expressions: callers read them at run
     * time, the first read runs this class's static initializer, and they cannot be used as switch
     * case labels.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700a2;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700a3;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700a4;
    public static final int notification_action_icon_size = 0x7f0700da;
    public static final int notification_action_text_size = 0x7f0700db;
    public static final int notification_big_circle_margin = 0x7f0700dc;
    public static final int notification_content_margin_start = 0x7f0700dd;
    public static final int notification_large_icon_height = 0x7f0700de;
    public static final int notification_large_icon_width = 0x7f0700df;
    public static final int notification_main_column_padding_top = 0x7f0700e0;
    public static final int notification_media_narrow_margin = 0x7f0700e1;
    public static final int notification_right_icon_size = 0x7f0700e2;
    public static final int notification_right_side_padding_top = 0x7f0700e3;
    public static final int notification_small_icon_background_padding = 0x7f0700e4;
    public static final int notification_small_icon_size_as_large = 0x7f0700e5;
    public static final int notification_subtext_size = 0x7f0700e6;
    public static final int notification_top_pad = 0x7f0700e7;
    public static final int notification_top_pad_large_text = 0x7f0700e8;

    static {
        // Each blank final must be assigned exactly once in this block, or compilation fails.
        fastscroll_default_thickness = 0x7f070098;
        fastscroll_margin = 0x7f070099;
        fastscroll_minimum_range = 0x7f07009a;
    }
}
