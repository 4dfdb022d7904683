/*
 * Holds integer identifiers for drawable resources as public static final int fields, so other
 * code can pass a name such as R$drawable.ic_back wherever a drawable id is expected instead of
 * writing a raw number. Most fields get their value in their own declaration. Seven ic_lack_*
 * fields are blank finals filled in by the static initializer at the end of the class. There are
 * no methods and no mutable state. The only ordering that matters is Java class initialization,
 * which runs that static block before any of those seven fields can be read.
 */
package com.custom.permission;

/**
 * Being final, the class cannot be subclassed; it has only static constants, so callers never need
 * an instance to read an id.
 */
public final class R$drawable {
	/**
	 * Every field initialized in its declaration, like this one, is a compile-time constant, so
	 * javac copies its value straight into each class that reads it. If one of these numbers
	 * changes, already compiled callers keep the old value until they are recompiled.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;
	/**
	 * Values in this block rise by one from field to field in declaration order, for example
	 * 2131230801, 2131230802, 2131230803. Each name therefore maps to its own distinct number, and
	 * two drawables never share an id.
	 */
	public static final int abc_action_bar_item_background_material = 2131230802;
	public static final int abc_btn_borderless_material = 2131230803;
	public static final int abc_btn_check_material = 2131230804;
	public static final int abc_btn_check_material_anim = 2131230805;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;
	public static final int abc_btn_colored_material = 2131230808;
	public static final int abc_btn_default_mtrl_shape = 2131230809;
	public static final int abc_btn_radio_material = 2131230810;
	public static final int abc_btn_radio_material_anim = 2131230811;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;
	public static final int abc_cab_background_internal_bg = 2131230816;
	public static final int abc_cab_background_top_material = 2131230817;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230818;
	public static final int abc_control_background_material = 2131230819;
	public static final int abc_dialog_material_background = 2131230820;
	public static final int abc_edit_text_material = 2131230821;
	public static final int abc_ic_ab_back_material = 2131230822;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230823;
	public static final int abc_ic_clear_material = 2131230824;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230825;
	public static final int abc_ic_go_search_api_material = 2131230826;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230827;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230828;
	public static final int abc_ic_menu_overflow_material = 2131230829;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230830;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230831;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230832;
	public static final int abc_ic_search_api_material = 2131230833;
	public static final int abc_ic_voice_search_api_material = 2131230834;
	public static final int abc_item_background_holo_dark = 2131230835;
	public static final int abc_item_background_holo_light = 2131230836;
	public static final int abc_list_divider_material = 2131230837;
	public static final int abc_list_divider_mtrl_alpha = 2131230838;
	public static final int abc_list_focused_holo = 2131230839;
	public static final int abc_list_longpressed_holo = 2131230840;
	public static final int abc_list_pressed_holo_dark = 2131230841;
	public static final int abc_list_pressed_holo_light = 2131230842;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230843;
	public static final int abc_list_selector_background_transition_holo_light = 2131230844;
	public static final int abc_list_selector_disabled_holo_dark = 2131230845;
	public static final int abc_list_selector_disabled_holo_light = 2131230846;
	public static final int abc_list_selector_holo_dark = 2131230847;
	public static final int abc_list_selector_holo_light = 2131230848;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;
	public static final int abc_popup_background_mtrl_mult = 2131230850;
	public static final int abc_ratingbar_indicator_material = 2131230851;
	public static final int abc_ratingbar_material = 2131230852;
	public static final int abc_ratingbar_small_material = 2131230853;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230854;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230855;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230856;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230857;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230858;
	public static final int abc_seekbar_thumb_material = 2131230859;
	public static final int abc_seekbar_tick_mark_material = 2131230860;
	public static final int abc_seekbar_track_material = 2131230861;
	public static final int abc_spinner_mtrl_am_alpha = 2131230862;
	public static final int abc_spinner_textfield_background_material = 2131230863;
	public static final int abc_star_black_48dp = 2131230864;
	public static final int abc_star_half_black_48dp = 2131230865;
	public static final int abc_switch_thumb_material = 2131230866;
	public static final int abc_switch_track_mtrl_alpha = 2131230867;
	public static final int abc_tab_indicator_material = 2131230868;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230869;
	public static final int abc_text_cursor_material = 2131230870;
	public static final int abc_text_select_handle_left_mtrl = 2131230871;
	public static final int abc_text_select_handle_middle_mtrl = 2131230872;
	public static final int abc_text_select_handle_right_mtrl = 2131230873;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230874;
	public static final int abc_textfield_default_mtrl_alpha = 2131230875;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;
	public static final int abc_textfield_search_material = 2131230878;
	/**
	 * The sequence jumps after this field, from 2131230879 to 2131230883 on the next line. Gaps
	 * like this recur further down the list.
	 */
	public static final int abc_vector_test = 2131230879;
	public static final int avd_hide_password = 2131230883;
	public static final int avd_show_password = 2131230884;
	/**
	 * The pressed and unpressed variants of each button colour sit on consecutive ids, so
	 * 2131230907 and 2131230908 belong to the green pair.
	 */
	public static final int bg_standard_button_green_pressed = 2131230907;
	public static final int bg_standard_button_green_unpressed = 2131230908;
	public static final int bg_standard_button_orange_pressed = 2131230909;
	public static final int bg_standard_button_orange_unpressed = 2131230910;
	public static final int btn_background = 2131230933;
	public static final int btn_checkbox_checked_mtrl = 2131230936;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230937;
	public static final int btn_checkbox_unchecked_mtrl = 2131230938;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230939;
	public static final int btn_radio_off_mtrl = 2131230942;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230943;
	public static final int btn_radio_on_mtrl = 2131230944;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230945;
	public static final int design_fab_background = 2131231004;
	public static final int design_ic_visibility = 2131231005;
	public static final int design_ic_visibility_off = 2131231006;
	public static final int design_password_eye = 2131231007;
	public static final int design_snackbar_background = 2131231008;
	/**
	 * The framework_ui_dialog_* entries run from 2131231027 to 2131231034 without a break. The two
	 * framework_ui_square_* check box selectors resume at 2131231036 and skip 2131231035.
	 */
	public static final int framework_ui_dialog_bottom_bg = 2131231027;
	public static final int framework_ui_dialog_negative_button_bg = 2131231028;
	public static final int framework_ui_dialog_positive_blue_button_bg = 2131231029;
	public static final int framework_ui_dialog_positive_green_button_bg = 2131231030;
	public static final int framework_ui_dialog_positive_orange_button_bg = 2131231031;
	public static final int framework_ui_dialog_positive_red_button_bg = 2131231032;
	public static final int framework_ui_dialog_positive_yellow_button_bg = 2131231033;
	public static final int framework_ui_dialog_regular_bg = 2131231034;
	public static final int framework_ui_square_blue_check_box_selector = 2131231036;
	public static final int framework_ui_square_green_check_box_selector = 2131231037;
	/**
	 * Readers of these constant fields pass the stored number as it is; nothing in this class
	 * checks at run time that an id refers to an existing drawable.
	 */
	public static final int ic_app_no_permission = 2131231057;
	public static final int ic_back = 2131231059;
	public static final int ic_clock_black_24dp = 2131231068;
	public static final int ic_framework_ui_dialog_close = 2131231092;
	public static final int ic_keyboard_black_24dp = 2131231097;
	/**
	 * This field and the six after it are blank finals with no initializer, so they are not
	 * constant expressions. Reading one goes through the field, which triggers initialization of
	 * this class on first use. They also cannot serve as case labels in a switch statement, unlike
	 * the neighbouring constants. Their values are set only in the static block below.
	 */
	public static final int ic_lack_accessibility_setting_permission;
	public static final int ic_lack_lock_screen_permission;
	public static final int ic_lack_notification_permission;
	public static final int ic_lack_overlay_permission;
	public static final int ic_lack_phone_permission;
	public static final int ic_lack_storage_permission;
	/**
	 * Java requires each of these seven blank finals to be assigned exactly once in the static
	 * initializer. Declaring an eighth one without adding an assignment there, or assigning one
	 * twice, fails to compile.
	 */
	public static final int ic_lack_usage_access_permission;
	/**
	 * Declaration initializers resume here. This value, 2131231112, follows the seven static-block
	 * values, which run from 2131231098 to 2131231104.
	 */
	public static final int ic_mtrl_checked_circle = 2131231112;
	public static final int ic_mtrl_chip_checked_black = 2131231113;
	public static final int ic_mtrl_chip_checked_circle = 2131231114;
	public static final int ic_mtrl_chip_close_circle = 2131231115;
	public static final int ic_square_blue_check_box_checked = 2131231135;
	public static final int ic_square_check_box_unchecked = 2131231136;
	public static final int ic_square_green_check_box_checked = 2131231137;
	/**
	 * The material_ic_* icons occupy the consecutive range 2131231263 to 2131231271, right after
	 * the cursor drawable at 2131231262.
	 */
	public static final int material_cursor_drawable = 2131231262;
	public static final int material_ic_calendar_black_24dp = 2131231263;
	public static final int material_ic_clear_black_24dp = 2131231264;
	public static final int material_ic_edit_black_24dp = 2131231265;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231266;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231267;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231268;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231269;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231270;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231271;
	public static final int mtrl_dialog_background = 2131231310;
	public static final int mtrl_dropdown_arrow = 2131231311;
	public static final int mtrl_ic_arrow_drop_down = 2131231312;
	public static final int mtrl_ic_arrow_drop_up = 2131231313;
	public static final int mtrl_ic_cancel = 2131231314;
	public static final int mtrl_ic_error = 2131231315;
	public static final int mtrl_navigation_bar_item_background = 2131231316;
	public static final int mtrl_popupmenu_background = 2131231317;
	public static final int mtrl_popupmenu_background_dark = 2131231318;
	public static final int mtrl_tabs_default_indicator = 2131231319;
	public static final int navigation_empty_icon = 2131231331;
	/**
	 * The notification entries skip several numbers inside their own group, for example from
	 * 2131231335 to 2131231338 and from 2131231343 to 2131231345. Neighbouring names do not always
	 * have adjacent ids.
	 */
	public static final int notification_action_background = 2131231335;
	public static final int notification_bg = 2131231338;
	public static final int notification_bg_low = 2131231339;
	public static final int notification_bg_low_normal = 2131231340;
	public static final int notification_bg_low_pressed = 2131231341;
	public static final int notification_bg_normal = 2131231342;
	public static final int notification_bg_normal_pressed = 2131231343;
	public static final int notification_icon_background = 2131231345;
	public static final int notification_template_icon_bg = 2131231346;
	public static final int notification_template_icon_low_bg = 2131231347;
	public static final int notification_tile_bg = 2131231348;
	public static final int notify_panel_notification_icon_bg = 2131231351;
	public static final int permission_shape_wait_background = 2131231354;
	public static final int test_custom_background = 2131231425;
	public static final int tooltip_frame_dark = 2131231432;
	/**
	 * This is the last declared field and holds the largest value in the class, 2131231433.
	 */
	public static final int tooltip_frame_light = 2131231433;
	
	static {
		// The assignments do not follow the declaration order above. Order does not matter here,
		// because each statement stores a fixed literal and none reads another field.
		ic_lack_overlay_permission = 2131231101;
		ic_lack_storage_permission = 2131231103;
		// Taken together, the seven values fill every number from 2131231098 to 2131231104 exactly
		// once. Accessibility settings takes 2131231098 and usage access takes 2131231104, the
		// same ascending order the field names have alphabetically.
		ic_lack_accessibility_setting_permission = 2131231098;
		ic_lack_lock_screen_permission = 2131231099;
		ic_lack_phone_permission = 2131231102;
		ic_lack_notification_permission = 2131231100;
		// After this line the static initializer ends. All seven blank finals are then definitely
		// assigned, and from that point they read like the compile-time constants declared above
		// them.
		ic_lack_usage_access_permission = 2131231104;
	}
}
