/*
 * Holds one public static final int per view-id name, with no methods or other state. Each is a
 * compile-time constant, so Java copies its value into every class that uses it, and a change here
 * only reaches classes that are recompiled. Because they are constants, they can also serve as
 * switch case labels. The values rise strictly in declaration order and are all distinct.
 */
package camera;

public final class IdResources {

    /**
     * action0 holds the smallest value here, 2131361858, and wrap_content holds the largest,
     * 2131364885; every other constant lies between them.
     */
    public static final int action0 = 2131361858;
    public static final int action_bar = 2131361859;
    public static final int action_bar_activity_content = 2131361860;
    public static final int action_bar_container = 2131361861;
    public static final int action_bar_root = 2131361862;
    public static final int action_bar_spinner = 2131361863;
    public static final int action_bar_subtitle = 2131361864;
    public static final int action_bar_title = 2131361865;

    /**
     * 2131361867 is two above action_bar_title's 2131361865, so the values are not contiguous.
     * Gaps like this recur throughout, so no constant can be reached by adding an offset to
     * another.
     */
    public static final int action_container = 2131361867;
    public static final int action_context_bar = 2131361868;
    public static final int action_divider = 2131361869;

    public static final int action_image = 2131361871;

    public static final int action_menu_divider = 2131361873;
    public static final int action_menu_presenter = 2131361874;
    public static final int action_mode_bar = 2131361875;
    public static final int action_mode_bar_stub = 2131361876;
    public static final int action_mode_close_button = 2131361877;

    public static final int action_text = 2131361885;
    public static final int actions = 2131361886;

    public static final int activity_chooser_view_content = 2131361889;
    public static final int add = 2131361896;

    public static final int adjust_height = 2131361977;
    public static final int adjust_width = 2131361978;

    public static final int alertTitle = 2131362040;

    public static final int async = 2131362100;

    public static final int auto = 2131362408;

    public static final int blocking = 2131362441;


    public static final int bottom = 2131362443;
    public static final int buttonPanel = 2131362464;

    public static final int camera_preview = 2131362473;
    public static final int cancel_action = 2131362479;
    public static final int capture_image = 2131362484;

    public static final int checkbox = 2131362514;
    public static final int chronometer = 2131362529;

    public static final int close_camera = 2131362571;

    public static final int container = 2131362604;

    public static final int content = 2131362605;
    public static final int contentPanel = 2131362606;
    public static final int custom = 2131362645;
    public static final int customPanel = 2131362649;

    public static final int dark = 2131362695;

    public static final int decor_content_parent = 2131362723;

    public static final int default_activity_button = 2131362726;

    public static final int delete_image = 2131362729;

    public static final int edit_query = 2131362825;

    public static final int end = 2131362833;

    public static final int end_padder = 2131362836;
    public static final int expand_activities_button = 2131362944;
    public static final int expanded_menu = 2131362945;

    /**
     * flash_off and flash_on are adjacent, 2131363075 and 2131363076.
     */
    public static final int flash_off = 2131363075;
    public static final int flash_on = 2131363076;

    public static final int forever = 2131363079;

    public static final int gone = 2131363114;


    public static final int group_divider = 2131363129;


    public static final int home = 2131363184;

    public static final int icon = 2131363206;

    public static final int icon_group = 2131363207;

    public static final int icon_only = 2131363208;

    public static final int image = 2131363212;

    public static final int info = 2131363237;

    public static final int invisible = 2131363242;
    public static final int italic = 2131363254;

    public static final int item_touch_helper_previous_elevation = 2131363255;

    public static final int iv_image = 2131363348;
    public static final int left = 2131363404;

    public static final int light = 2131363406;

    public static final int line1 = 2131363407;

    public static final int line3 = 2131363408;
    public static final int linearLayout = 2131363413;

    public static final int listMode = 2131363423;

    public static final int list_item = 2131363425;
    public static final int media_actions = 2131363683;

    public static final int message = 2131363689;

    public static final int message_takePicture = 2131363690;

    public static final int multiply = 2131363740;
    public static final int none = 2131363767;
    public static final int normal = 2131363778;
    public static final int notification_background = 2131363783;
    public static final int notification_main_column = 2131363784;
    public static final int notification_main_column_container = 2131363785;
    public static final int packed = 2131363803;
    public static final int parent = 2131363808;
    public static final int parentPanel = 2131363809;
    public static final int pb_loader = 2131363839;

    public static final int percent = 2131363842;


    public static final int progress_circular = 2131363889;


    public static final int progress_horizontal = 2131363890;
    public static final int radio = 2131363903;

    public static final int right = 2131363991;

    public static final int right_icon = 2131363994;

    public static final int right_side = 2131363995;

    public static final int rvImageGallery = 2131364071;
    public static final int save_image = 2131364105;

    public static final int screen = 2131364123;


    public static final int scrollIndicatorDown = 2131364126;


    public static final int scrollIndicatorUp = 2131364127;

    public static final int scrollView = 2131364128;


    /**
     * The ten search_ constants from search_badge to search_voice_btn run without a gap,
     * 2131364147 to 2131364156.
     */
    public static final int search_badge = 2131364147;

    public static final int search_bar = 2131364148;

    public static final int search_button = 2131364149;

    public static final int search_close_btn = 2131364150;

    public static final int search_edit_frame = 2131364151;

    public static final int search_go_btn = 2131364152;

    public static final int search_mag_icon = 2131364153;

    public static final int search_plate = 2131364154;

    public static final int search_src_text = 2131364155;

    public static final int search_voice_btn = 2131364156;

    public static final int select_dialog_listview = 2131364169;

    public static final int shortcut = 2131364186;


    public static final int spacer = 2131364231;
    public static final int split_action_bar = 2131364244;
    public static final int spread = 2131364245;
    public static final int spread_inside = 2131364246;
    public static final int src_atop = 2131364248;
    public static final int src_in = 2131364249;
    public static final int src_over = 2131364250;

    public static final int standard = 2131364255;

    public static final int start = 2131364257;

    public static final int status_bar_latest_event_content = 2131364268;

    public static final int submenuarrow = 2131364279;
    public static final int submit_area = 2131364282;

    public static final int switch_camera = 2131364296;

    public static final int tabMode = 2131364299;

    public static final int tag_transition_group = 2131364327;
    public static final int tag_unhandled_key_event_manager = 2131364328;
    public static final int tag_unhandled_key_listeners = 2131364329;
    public static final int text = 2131364343;


    public static final int text2 = 2131364344;

    public static final int textSpacerNoButtons = 2131364346;

    public static final int textSpacerNoTitle = 2131364347;

    public static final int time = 2131364426;


    public static final int title = 2131364428;


    public static final int titleDividerNoCustom = 2131364429;


    public static final int title_template = 2131364431;

    public static final int top = 2131364443;

    public static final int topPanel = 2131364445;
    /**
     * Jumps 368 above topPanel's 2131364445, the widest step between neighbours near the end of
     * the list.
     */
    public static final int uniform = 2131364813;
    public static final int up = 2131364819;


    /**
     * Distinct from camera_preview (2131362473), so code holding one of these values does not
     * match the other.
     */
    public static final int viewCameraPreview = 2131364848;
    public static final int wide = 2131364880;

    public static final int wrap = 2131364884;

    public static final int wrap_content = 2131364885;
}
