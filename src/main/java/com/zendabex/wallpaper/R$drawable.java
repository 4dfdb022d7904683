/*
 * Holds named int values in the drawable group, which callers read as static fields instead of
 * writing the raw numbers themselves. Every value except one is a constant variable: its
 * initializer is a literal, so the Java compiler copies the number straight into each class that
 * reads it. bg_wall_preview alone is declared without an initializer and gets its number in the
 * static block at the end, so reads of it go through a real field access at run time. The class
 * holds no mutable state and no methods beyond the implicit constructor.
 */
package com.zendabex.wallpaper;

/**
 * Being final, the class cannot be subclassed. Since every field is static, nothing needs an
 * instance. Values here are listed in ascending numeric order that matches the alphabetical order
 * of the names, so each number is unique within the class.
 */
public final class R$drawable {
    /**
     * From this field through abc_vector_test the 79 values run with no gaps: 0x7f080051 up to
     * 0x7f08009f is a span of 0x4e, or 78, plus one for the start. Because these are inlined
     * constants, changing a number here leaves stale copies in any class compiled against the old
     * one until that class is rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080051;
    public static final int abc_action_bar_item_background_material = 0x7f080052;
    public static final int abc_btn_borderless_material = 0x7f080053;
    public static final int abc_btn_check_material = 0x7f080054;
    public static final int abc_btn_check_material_anim = 0x7f080055;
    /**
     * The _000 and _015 suffixes are part of the names as given. The two values are adjacent,
     * 0x7f080056 and 0x7f080057, and nothing in this class links them beyond that.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080056;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080057;
    public static final int abc_btn_colored_material = 0x7f080058;
    public static final int abc_btn_default_mtrl_shape = 0x7f080059;
    public static final int abc_btn_radio_material = 0x7f08005a;
    public static final int abc_btn_radio_material_anim = 0x7f08005b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005f;
    public static final int abc_cab_background_internal_bg = 0x7f080060;
    public static final int abc_cab_background_top_material = 0x7f080061;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080062;
    public static final int abc_control_background_material = 0x7f080063;
    public static final int abc_dialog_material_background = 0x7f080064;
    public static final int abc_edit_text_material = 0x7f080065;
    public static final int abc_ic_ab_back_material = 0x7f080066;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080067;
    public static final int abc_ic_clear_material = 0x7f080068;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080069;
    public static final int abc_ic_go_search_api_material = 0x7f08006a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006c;
    public static final int abc_ic_menu_overflow_material = 0x7f08006d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080070;
    public static final int abc_ic_search_api_material = 0x7f080071;
    public static final int abc_ic_voice_search_api_material = 0x7f080072;
    public static final int abc_item_background_holo_dark = 0x7f080073;
    public static final int abc_item_background_holo_light = 0x7f080074;
    public static final int abc_list_divider_material = 0x7f080075;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080076;
    public static final int abc_list_focused_holo = 0x7f080077;
    public static final int abc_list_longpressed_holo = 0x7f080078;
    public static final int abc_list_pressed_holo_dark = 0x7f080079;
    public static final int abc_list_pressed_holo_light = 0x7f08007a;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007b;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08007c;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08007d;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08007e;
    public static final int abc_list_selector_holo_dark = 0x7f08007f;
    public static final int abc_list_selector_holo_light = 0x7f080080;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080081;
    public static final int abc_popup_background_mtrl_mult = 0x7f080082;
    public static final int abc_ratingbar_indicator_material = 0x7f080083;
    public static final int abc_ratingbar_material = 0x7f080084;
    public static final int abc_ratingbar_small_material = 0x7f080085;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080086;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080087;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080088;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080089;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08008a;
    public static final int abc_seekbar_thumb_material = 0x7f08008b;
    public static final int abc_seekbar_tick_mark_material = 0x7f08008c;
    public static final int abc_seekbar_track_material = 0x7f08008d;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08008e;
    public static final int abc_spinner_textfield_background_material = 0x7f08008f;
    public static final int abc_star_black_48dp = 0x7f080090;
    public static final int abc_star_half_black_48dp = 0x7f080091;
    public static final int abc_switch_thumb_material = 0x7f080092;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080093;
    public static final int abc_tab_indicator_material = 0x7f080094;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080095;
    public static final int abc_text_cursor_material = 0x7f080096;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080097;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080098;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080099;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009a;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08009b;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009c;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009d;
    public static final int abc_textfield_search_material = 0x7f08009e;
    public static final int abc_vector_test = 0x7f08009f;
    /**
     * The numbering skips from 0x7f08009f to 0x7f0800a3, so 0x7f0800a0 through 0x7f0800a2 belong
     * to no field here. A lookup that expects every number in the range to have a name here would
     * find none for those three.
     */
    public static final int avd_hide_password = 0x7f0800a3;
    public static final int avd_show_password = 0x7f0800a4;
    /**
     * Another gap follows, from 0x7f0800a4 to 0x7f0800b5. All values keep the top byte 0x7f, so
     * every one is a positive int.
     */
    public static final int bg_guide_accessbility = 0x7f0800b5;
    /**
     * A blank static final with no initializer, so it is not a constant variable. It cannot serve
     * as a switch case label or an annotation element value, while the other fields here can.
     * Reading it from another class forces this class to initialize first, and after the static
     * block runs, that read returns 0x7f0800c0.
     */
    public static final int bg_wall_preview;
    /**
     * Its value 0x7f0800c1 follows right after the 0x7f0800c0 that the static block assigns to
     * bg_wall_preview, which keeps the numeric order unbroken across the two differently
     * initialized fields.
     */
    public static final int bg_wallpaper_set = 0x7f0800c1;
    /**
     * Four consecutive values, 0x7f0800d8 to 0x7f0800db. The radio group below starts at
     * 0x7f0800de, which leaves 0x7f0800dc and 0x7f0800dd unnamed.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800d8;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d9;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800da;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800db;
    public static final int btn_radio_off_mtrl = 0x7f0800de;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800df;
    public static final int btn_radio_on_mtrl = 0x7f0800e0;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e1;
    /**
     * The numbering jumps here from 0x7f0800e1 to 0x7f08011c. The five design_ fields then run
     * consecutively up to 0x7f080120.
     */
    public static final int design_fab_background = 0x7f08011c;
    public static final int design_ic_visibility = 0x7f08011d;
    public static final int design_ic_visibility_off = 0x7f08011e;
    public static final int design_password_eye = 0x7f08011f;
    public static final int design_snackbar_background = 0x7f080120;
    /**
     * Values jump from 0x7f08015c straight to 0x7f080179 on the next line. Neighboring names do
     * not imply neighboring numbers.
     */
    public static final int ic_clock_black_24dp = 0x7f08015c;
    public static final int ic_keyboard_black_24dp = 0x7f080179;
    public static final int ic_mtrl_checked_circle = 0x7f080188;
    public static final int ic_mtrl_chip_checked_black = 0x7f080189;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08018a;
    public static final int ic_mtrl_chip_close_circle = 0x7f08018b;
    public static final int ic_wall_back = 0x7f0801b8;
    public static final int ic_wallpaper = 0x7f0801b9;
    /**
     * The ten material_ fields run consecutively from 0x7f08021e to 0x7f080227.
     */
    public static final int material_cursor_drawable = 0x7f08021e;
    public static final int material_ic_calendar_black_24dp = 0x7f08021f;
    public static final int material_ic_clear_black_24dp = 0x7f080220;
    public static final int material_ic_edit_black_24dp = 0x7f080221;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080222;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080223;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080224;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080225;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080226;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080227;
    /**
     * From here through media_session_service_notification_ic_skip_to_previous, the 27 values are
     * consecutive, from 0x7f080229 to 0x7f080243. The two name prefixes share one unbroken run of
     * numbers.
     */
    public static final int media2_widget_custom_progress = 0x7f080229;
    public static final int media2_widget_custom_progress_thumb = 0x7f08022a;
    public static final int media2_widget_ic_audiotrack = 0x7f08022b;
    public static final int media2_widget_ic_check = 0x7f08022c;
    public static final int media2_widget_ic_chevron_left = 0x7f08022d;
    public static final int media2_widget_ic_chevron_right = 0x7f08022e;
    public static final int media2_widget_ic_default_album_image = 0x7f08022f;
    public static final int media2_widget_ic_forward_30 = 0x7f080230;
    public static final int media2_widget_ic_fullscreen = 0x7f080231;
    public static final int media2_widget_ic_fullscreen_exit = 0x7f080232;
    public static final int media2_widget_ic_launch = 0x7f080233;
    public static final int media2_widget_ic_pause_circle_filled = 0x7f080234;
    public static final int media2_widget_ic_play_circle_filled = 0x7f080235;
    public static final int media2_widget_ic_replay_circle_filled = 0x7f080236;
    public static final int media2_widget_ic_rewind_10 = 0x7f080237;
    public static final int media2_widget_ic_settings = 0x7f080238;
    public static final int media2_widget_ic_skip_next = 0x7f080239;
    public static final int media2_widget_ic_skip_previous = 0x7f08023a;
    public static final int media2_widget_ic_speed = 0x7f08023b;
    public static final int media2_widget_ic_subtitle_off = 0x7f08023c;
    public static final int media2_widget_ic_subtitle_on = 0x7f08023d;
    public static final int media2_widget_title_bar_gradient = 0x7f08023e;
    public static final int media_session_service_notification_ic_music_note = 0x7f08023f;
    public static final int media_session_service_notification_ic_pause = 0x7f080240;
    public static final int media_session_service_notification_ic_play = 0x7f080241;
    public static final int media_session_service_notification_ic_skip_to_next = 0x7f080242;
    public static final int media_session_service_notification_ic_skip_to_previous = 0x7f080243;
    /**
     * Ten consecutive values, 0x7f08024e through 0x7f080257: the span is 9, plus one.
     */
    public static final int mtrl_dialog_background = 0x7f08024e;
    public static final int mtrl_dropdown_arrow = 0x7f08024f;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080250;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080251;
    public static final int mtrl_ic_cancel = 0x7f080252;
    public static final int mtrl_ic_error = 0x7f080253;
    public static final int mtrl_navigation_bar_item_background = 0x7f080254;
    public static final int mtrl_popupmenu_background = 0x7f080255;
    public static final int mtrl_popupmenu_background_dark = 0x7f080256;
    public static final int mtrl_tabs_default_indicator = 0x7f080257;
    public static final int navigation_empty_icon = 0x7f080263;
    /**
     * This group has holes: 0x7f080268 and 0x7f080269 come before notification_bg, and 0x7f080270
     * comes before notification_icon_background. Code that steps through the group by adding one
     * to a value would land on numbers with no name in this class.
     */
    public static final int notification_action_background = 0x7f080267;
    public static final int notification_bg = 0x7f08026a;
    public static final int notification_bg_low = 0x7f08026b;
    public static final int notification_bg_low_normal = 0x7f08026c;
    public static final int notification_bg_low_pressed = 0x7f08026d;
    public static final int notification_bg_normal = 0x7f08026e;
    public static final int notification_bg_normal_pressed = 0x7f08026f;
    public static final int notification_icon_background = 0x7f080271;
    public static final int notification_template_icon_bg = 0x7f080272;
    public static final int notification_template_icon_low_bg = 0x7f080273;
    public static final int notification_tile_bg = 0x7f080274;
    public static final int notify_panel_notification_icon_bg = 0x7f080277;
    /**
     * The last few values are widely spaced, 0x7f0802ba, 0x7f0802c1, 0x7f0802c8 and 0x7f0802c9,
     * yet they stay ascending, so 0x7f0802c9 is the largest value in the class.
     */
    public static final int tab_icon_close = 0x7f0802ba;
    public static final int test_custom_background = 0x7f0802c1;
    public static final int tooltip_frame_dark = 0x7f0802c8;
    public static final int tooltip_frame_light = 0x7f0802c9;

    static {
        // Runs once, when the class initializes. It must assign bg_wall_preview exactly once, or
        // the blank final would fail to compile. The number fits between bg_guide_accessbility at
        // 0x7f0800b5 and bg_wallpaper_set at 0x7f0800c1, so the overall ascending order still
        // holds.
        bg_wall_preview = 0x7f0800c0;
    }
}
