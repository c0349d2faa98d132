/*
 * Integer view identifiers, one per name, used with findViewById. RecordingDialog resolves
 * thirteen of them after inflating Layouts.sound_dialog and casts each to a specific view type.
 * findViewById returns null when no view in that layout carries the value, so a mismatch shows up
 * later as a NullPointerException, and a view of another type fails the cast. These are static
 * final int constants, so Java copies their values into the classes that use them, and changing
 * one means recompiling those classes.
 */
package app.resources;

public final class ViewIds {
    public static final int action0 = 2131361858;
    public static final int action_bar = 2131361859;
    public static final int action_bar_activity_content = 2131361860;
    public static final int action_bar_container = 2131361861;
    public static final int action_bar_root = 2131361862;
    public static final int action_bar_spinner = 2131361863;
    public static final int action_bar_subtitle = 2131361864;
    public static final int action_bar_title = 2131361865;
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
    public static final int alertTitle = 2131362040;
    public static final int always = 2131362058;
    public static final int async = 2131362100;
    public static final int auto = 2131362408;
    public static final int beginning = 2131362439;
    public static final int blocking = 2131362441;
    public static final int bottom = 2131362443;
    public static final int buttonPanel = 2131362464;
    public static final int cancel_action = 2131362479;
    public static final int center = 2131362504;
    public static final int centerImage = 2131362505;
    public static final int checkbox = 2131362514;
    public static final int chronometer = 2131362529;
    /**
     * Close button. It stops any recording or playback, then dismisses the dialog, which otherwise
     * cannot be cancelled.
     */
    public static final int close = 2131362569;
    public static final int collapseActionView = 2131362576;
    public static final int container = 2131362604;
    /**
     * Found as the RippleBackground whose running animation RecordingDialog takes to mean that
     * recording is still in progress.
     */
    public static final int content = 2131362605;
    public static final int contentPanel = 2131362606;
    public static final int coordinator = 2131362607;
    public static final int custom = 2131362645;
    public static final int customPanel = 2131362649;
    public static final int decor_content_parent = 2131362723;
    public static final int default_activity_button = 2131362726;
    public static final int design_bottom_sheet = 2131362734;
    public static final int design_menu_item_action_area = 2131362735;
    public static final int design_menu_item_action_area_stub = 2131362736;
    public static final int design_menu_item_text = 2131362737;
    public static final int design_navigation_view = 2131362738;
    public static final int disableHome = 2131362746;
    public static final int edit_query = 2131362825;
    public static final int end = 2131362833;
    public static final int end_padder = 2131362836;
    public static final int expand_activities_button = 2131362944;
    public static final int expanded_menu = 2131362945;
    /**
     * The FABRevealLayout whose secondary-view callback starts the MediaRecorder, the ripple and
     * the timer.
     */
    public static final int fab_reveal_layout = 2131362957;
    public static final int fill = 2131363053;
    public static final int fillRipple = 2131363054;
    public static final int filled = 2131363057;
    public static final int fixed = 2131363073;
    public static final int forever = 2131363079;
    public static final int ghost_view = 2131363112;
    public static final int group_divider = 2131363129;
    public static final int home = 2131363184;
    public static final int homeAsUp = 2131363185;
    public static final int icon = 2131363206;
    public static final int icon_group = 2131363207;
    public static final int ifRoom = 2131363209;
    public static final int image = 2131363212;
    public static final int info = 2131363237;
    public static final int italic = 2131363254;
    public static final int item_touch_helper_previous_elevation = 2131363255;
    public static final int labeled = 2131363364;
    public static final int largeLabel = 2131363371;
    public static final int left = 2131363404;
    public static final int line1 = 2131363407;
    public static final int line3 = 2131363408;
    public static final int listMode = 2131363423;
    public static final int list_item = 2131363425;
    public static final int masked = 2131363678;
    public static final int media_actions = 2131363683;
    public static final int message = 2131363689;
    public static final int middle = 2131363700;
    public static final int mini = 2131363701;
    /**
     * TextView filled once in onCreate from RecorderState.message.
     */
    public static final int msg = 2131363717;
    public static final int mtrl_child_content_container = 2131363728;
    public static final int mtrl_internal_children_alpha_tag = 2131363729;
    public static final int multiply = 2131363740;
    public static final int navigation_header_container = 2131363742;
    public static final int never = 2131363756;
    public static final int none = 2131363767;
    public static final int normal = 2131363778;
    public static final int notification_background = 2131363783;
    public static final int notification_main_column = 2131363784;
    public static final int notification_main_column_container = 2131363785;
    public static final int outline = 2131363802;
    public static final int parallax = 2131363807;
    public static final int parentPanel = 2131363809;
    public static final int parent_matrix = 2131363811;
    public static final int pin = 2131363847;
    /**
     * ImageView that toggles play and pause. Its tag stores the drawable id shown, starting as
     * Drawables.ic_play.
     */
    public static final int play = 2131363848;
    /**
     * LinearLayout that showPlayback makes visible and fades in over 700 ms.
     */
    public static final int playLayout = 2131363849;
    public static final int progress_circular = 2131363889;
    public static final int progress_horizontal = 2131363890;
    public static final int radio = 2131363903;
    /**
     * SeekBar bound to the music stream volume. It starts at the current volume, and each change
     * sets the volume to its progress.
     */
    public static final int record_progress_bar = 2131363965;
    /**
     * LinearLayout shown while recording and hidden by showPlayback.
     */
    public static final int recordingLayout = 2131363966;
    public static final int right = 2131363991;
    public static final int right_icon = 2131363994;
    public static final int right_side = 2131363995;
    /**
     * Save button. It hands outputPath to the callback's listener, marks the recording saved and
     * dismisses the dialog.
     */
    public static final int save = 2131364103;
    public static final int save_non_transition_alpha = 2131364107;
    public static final int screen = 2131364123;
    public static final int scrollIndicatorDown = 2131364126;
    public static final int scrollIndicatorUp = 2131364127;
    public static final int scrollView = 2131364128;
    public static final int scrollable = 2131364129;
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
    public static final int selected = 2131364170;
    public static final int shortcut = 2131364186;
    public static final int showCustom = 2131364187;
    public static final int showHome = 2131364188;
    public static final int showTitle = 2131364189;
    public static final int smallLabel = 2131364213;
    public static final int snackbar_action = 2131364214;
    public static final int snackbar_text = 2131364215;
    public static final int spacer = 2131364231;
    public static final int split_action_bar = 2131364244;
    public static final int src_atop = 2131364248;
    public static final int src_in = 2131364249;
    public static final int src_over = 2131364250;
    public static final int start = 2131364257;
    public static final int status_bar_latest_event_content = 2131364268;
    /**
     * ImageView that, once a MediaPlayer exists, stops playback and prepares it again to play from
     * the start.
     */
    public static final int stop = 2131364271;
    /**
     * ImageView that ends recording early by calling showPlayback.
     */
    public static final int stopRecording = 2131364272;
    public static final int stretch = 2131364274;
    public static final int strokeRipple = 2131364277;
    public static final int submenuarrow = 2131364279;
    public static final int submit_area = 2131364282;
    public static final int tabMode = 2131364299;
    public static final int tag_transition_group = 2131364327;
    public static final int tag_unhandled_key_event_manager = 2131364328;
    public static final int tag_unhandled_key_listeners = 2131364329;
    public static final int text = 2131364343;
    public static final int text2 = 2131364344;
    public static final int textSpacerNoButtons = 2131364346;
    public static final int textSpacerNoTitle = 2131364347;
    public static final int textinput_counter = 2131364363;
    public static final int textinput_error = 2131364364;
    public static final int textinput_helper_text = 2131364365;
    public static final int time = 2131364426;
    /**
     * TextView that ElapsedTimer rewrites each second as two-digit minutes and seconds; for
     * example, 75 ticks show 01:15.
     */
    public static final int timer = 2131364427;
    /**
     * TextView set once in onCreate from RecorderState.title.
     */
    public static final int title = 2131364428;
    public static final int titleDividerNoCustom = 2131364429;
    public static final int title_template = 2131364431;
    public static final int top = 2131364443;
    public static final int topPanel = 2131364445;
    public static final int touch_outside = 2131364472;
    public static final int transition_current_scene = 2131364479;
    public static final int transition_layout_save = 2131364480;
    public static final int transition_position = 2131364481;
    public static final int transition_scene_layoutid_cache = 2131364482;
    public static final int transition_transform = 2131364483;
    public static final int uniform = 2131364813;
    public static final int unlabeled = 2131364816;
    public static final int up = 2131364819;
    public static final int useLogo = 2131364822;
    public static final int view_offset_helper = 2131364857;
    public static final int visible = 2131364860;
    public static final int withText = 2131364882;
    public static final int wrap_content = 2131364885;
}
