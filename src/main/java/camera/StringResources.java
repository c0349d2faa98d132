/*
 * Holds one public static final int per string-resource name. ToastHandler passes
 * supportcamera_msg_unable_to_open_image to Toast.makeText's int overload, which looks the value
 * up as a string resource id through the context's resources and throws
 * Resources.NotFoundException if no resource matches. As compile-time constants, the values are
 * copied into the classes that use them, so a change here needs those classes recompiled.
 */
package camera;

public final class StringResources {

    /**
     * The abc_ constants run without a gap from 2131886090 to 2131886116, 27 values in all.
     */
    public static final int abc_action_bar_home_description = 2131886090;

    public static final int abc_action_bar_up_description = 2131886091;

    public static final int abc_action_menu_overflow_description = 2131886092;

    public static final int abc_action_mode_done = 2131886093;

    public static final int abc_activity_chooser_view_see_all = 2131886094;

    public static final int abc_activitychooserview_choose_application = 2131886095;

    public static final int abc_capital_off = 2131886096;

    public static final int abc_capital_on = 2131886097;

    public static final int abc_menu_alt_shortcut_label = 2131886098;

    public static final int abc_menu_ctrl_shortcut_label = 2131886099;

    public static final int abc_menu_delete_shortcut_label = 2131886100;

    public static final int abc_menu_enter_shortcut_label = 2131886101;

    public static final int abc_menu_function_shortcut_label = 2131886102;

    public static final int abc_menu_meta_shortcut_label = 2131886103;

    public static final int abc_menu_shift_shortcut_label = 2131886104;

    public static final int abc_menu_space_shortcut_label = 2131886105;

    public static final int abc_menu_sym_shortcut_label = 2131886106;

    public static final int abc_prepend_shortcut_label = 2131886107;
    public static final int abc_search_hint = 2131886108;

    public static final int abc_searchview_description_clear = 2131886109;

    public static final int abc_searchview_description_query = 2131886110;

    public static final int abc_searchview_description_search = 2131886111;

    public static final int abc_searchview_description_submit = 2131886112;

    public static final int abc_searchview_description_voice = 2131886113;

    public static final int abc_shareactionprovider_share_with = 2131886114;

    public static final int abc_shareactionprovider_share_with_application = 2131886115;


    public static final int abc_toolbar_collapse_description = 2131886116;
    /**
     * camera_reopen is declared after this one but its value, 2131886498, is one lower, so
     * declaration order does not follow value order in this class.
     */
    public static final int camera_error = 2131886499;
    public static final int camera_reopen = 2131886498;
    /**
     * The common_ constants run without a gap from 2131886565 to 2131886582.
     */
    public static final int common_google_play_services_enable_button = 2131886565;

    public static final int common_google_play_services_enable_text = 2131886566;
    public static final int common_google_play_services_enable_title = 2131886567;

    public static final int common_google_play_services_install_button = 2131886568;

    public static final int common_google_play_services_install_text = 2131886569;

    public static final int common_google_play_services_install_title = 2131886570;

    public static final int common_google_play_services_notification_channel_name = 2131886571;
    public static final int common_google_play_services_notification_ticker = 2131886572;
    public static final int common_google_play_services_unknown_issue = 2131886573;
    public static final int common_google_play_services_unsupported_text = 2131886574;

    public static final int common_google_play_services_update_button = 2131886575;


    public static final int common_google_play_services_update_text = 2131886576;

    public static final int common_google_play_services_update_title = 2131886577;
    public static final int common_google_play_services_updating_text = 2131886578;
    public static final int common_google_play_services_wear_update_text = 2131886579;

    public static final int common_open_on_phone = 2131886580;
    public static final int common_signin_button_text = 2131886581;

    public static final int common_signin_button_text_long = 2131886582;

    public static final int msg_NoSpaceLeft = 2131888016;

    public static final int msg_getExtraValidation1 = 2131888053;

    public static final int msg_getExtraValidation2 = 2131888054;

    public static final int msg_getExtraValidation3 = 2131888055;
    public static final int msg_invalidFarmerPhoto = 2131888059;

    public static final int msg_onBackPress = 2131888066;


    public static final int no = 2131888147;

    public static final int request_permission = 2131888416;

    public static final int search_menu_title = 2131888468;
    public static final int status_bar_notification_info_overflow = 2131888588;

    /**
     * The supportcamera_ values skip 2131888623 and 2131888629.
     */
    public static final int supportcamera_button_Save = 2131888621;

    public static final int supportcamera_button_close = 2131888622;


    public static final int supportcamera_msg_camera_is_in_use = 2131888624;


    public static final int supportcamera_msg_camera_not_ready = 2131888625;

    public static final int supportcamera_msg_image_captured = 2131888626;

    public static final int supportcamera_msg_one_camera = 2131888627;


    public static final int supportcamera_msg_tap_screen_photo = 2131888628;


    public static final int supportcamera_msg_unable_to_open_camera = 2131888630;


    /**
     * This is the value ToastHandler shows, 2131888631.
     */
    public static final int supportcamera_msg_unable_to_open_image = 2131888631;


    public static final int supportcamera_toast_maximagelimit = 2131888632;

    public static final int yes = 2131888898;
}
