/*
 * Assigns each view name a fixed int identifier, the numbers rising by one per declaration from
 * 2131361792 at ALT to 2131364898 at zero_corner_chip, so other code can name a view instead of
 * spelling out its number. Most fields take their number from a decimal or hexadecimal literal and
 * are compile-time constants, copied into each class that reads them. The 56 fields declared
 * without an initializer get their numbers in the closing static block, which fills the gaps those
 * declarations leave. The first read of one of those 56 from another class initializes this class
 * and runs that block; reading a literal field does not.
 */
package app.ui.ids;

/**
 * View identifier constants.
 */
public final class ViewIds {
  /**
   * Each value is 2131361792 plus the entry's position in this list, counting from zero. So ALT is
   * 2131361792, BOTTOM_END is 2131361793, and the last entry, zero_corner_chip, is 2131361792 +
   * 3106 = 2131364898. No two names share a value, which lets them serve together as case labels in
   * one switch; Java rejects a switch with two equal case constants. These are static final ints
   * set from literals, so they are compile-time constants and Java copies the number into every
   * class that uses them. If a value changes, every user must be recompiled, or it keeps the old
   * number. Names are ordered by character code, not alphabetically by word, so all names starting
   * with an uppercase letter come before any lowercase one.
   */
  public static final int ALT = 2131361792;
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  /**
   * CTRL sits at offset 3, the fourth value in the sequence. Among the all-capital names, the
   * numbers climb in the order the names compare character by character: ALT, BOTTOM_END and CTRL
   * begin with 'A' (65), 'B' (66) and 'C' (67). BOTTOM_END and BOTTOM_START share the prefix
   * BOTTOM_, so the first character that differs decides, 'E' (69) before 'S' (83). That is why
   * they hold 2131361793 and 2131361794 in that order.
   */
  public static final int CTRL = 2131361795;
  public static final int FUNCTION = 2131361796;
  /**
   * GradeSpinner (2131361797) follows FUNCTION (2131361796) on the first character alone, 'F' (70)
   * against 'G' (71). The lowercase letters later in GradeSpinner never enter the comparison, so a
   * mixed-case name lands among the all-capital ones by its leading capital.
   */
  public static final int GradeSpinner = 2131361797;
  public static final int HelpCenter = 2131361798;
  public static final int LocationWrapper = 2131361799;
  public static final int META = 2131361800;
  public static final int NO_DEBUG = 2131361801;
  /**
   * NO_DEBUG and NewAdvice share the leading 'N', so the second character decides: 'O' (79) is
   * below 'e' (101), which gives NO_DEBUG 2131361801 and NewAdvice 2131361802. In code-point order
   * every capital letter ranks below every lowercase one, so an all-capital name comes ahead of a
   * mixed-case name that shares its first letter.
   */
  public static final int NewAdvice = 2131361802;
  public static final int PlotHeader = 2131361803;
  public static final int SHIFT = 2131361804;
  /**
   * SHIFT, SHOW_ALL, SHOW_PATH, SHOW_PROGRESS and SYM hold 2131361804 through 2131361808. SHIFT
   * comes first because its third character 'I' (73) is below 'O' (79). Within the SHOW_ names the
   * sixth character puts ALL ahead of the two P names. SHOW_PATH then beats SHOW_PROGRESS at the
   * seventh character, 'A' (65) against 'R' (82).
   */
  public static final int SHOW_ALL = 2131361805;
  public static final int SHOW_PATH = 2131361806;
  public static final int SHOW_PROGRESS = 2131361807;
  public static final int SYM = 2131361808;
  /**
   * SYM (2131361808) precedes Std_deduction_layout (2131361809) because the second characters
   * compare 'Y' (89) against 't' (116). The underscores inside the name play no part in its
   * number, which is simply the next value after SYM.
   */
  public static final int Std_deduction_layout = 2131361809;
  public static final int Survey_formImage = 2131361810;
  public static final int TOP_END = 2131361811;
  public static final int TOP_START = 2131361812;
  /**
   * UserSurvey_formImage ends the capital-initial names at offset 21 (2131361813). 'U' (85) is the
   * highest leading capital used, and any lowercase letter is 97 or more. So the capital-initial
   * group fills offsets 0 to 21, 22 values in all, and accelerate opens the lowercase names at the
   * next number.
   */
  public static final int UserSurvey_formImage = 2131361813;
  /**
   * A field's position can be read from its value by subtracting 2131361792; for accelerate,
   * 2131361814 - 2131361792 = 22. Because 2131361792 equals 0x7f0a0000, the same offset in the
   * hexadecimal run below is just the last four hexadecimal digits, for example 0x01b2 = 434. This
   * works because no offset in the class reaches 0x10000.
   */
  public static final int accelerate = 2131361814;
  /**
   * accessibility_action_clickable_span (2131361815) precedes accessibility_custom_action_0
   * (2131361816) because at the first character after accessibility_ they compare 'a' (97) against
   * 'c' (99). It is the only accessibility_ name outside the custom_action series.
   */
  public static final int accessibility_action_clickable_span = 2131361815;
  public static final int accessibility_custom_action_0 = 2131361816;
  public static final int accessibility_custom_action_1 = 2131361817;
  /**
   * accessibility_custom_action_10 comes straight after _1 and ahead of _2 because names compare
   * character by character, not by numeric value. "_1" is a prefix of "_10", so _1 sorts first,
   * and the '1' (49) in _10 is below '2' (50). The ten names _10 to _19 take 2131361818 through
   * 2131361827.
   */
  public static final int accessibility_custom_action_10 = 2131361818;
  public static final int accessibility_custom_action_11 = 2131361819;
  public static final int accessibility_custom_action_12 = 2131361820;
  public static final int accessibility_custom_action_13 = 2131361821;
  public static final int accessibility_custom_action_14 = 2131361822;
  public static final int accessibility_custom_action_15 = 2131361823;
  public static final int accessibility_custom_action_16 = 2131361824;
  public static final int accessibility_custom_action_17 = 2131361825;
  public static final int accessibility_custom_action_18 = 2131361826;
  public static final int accessibility_custom_action_19 = 2131361827;
  /**
   * accessibility_custom_action_2 is 2131361828, eleven above _1 at 2131361817, because the ten
   * names _10 through _19 take the values in between. Computing an action's identifier as _0 plus
   * its number would give 2131361818 for 2, which is _10's value. The named field has to be used
   * for each action.
   */
  public static final int accessibility_custom_action_2 = 2131361828;
  public static final int accessibility_custom_action_20 = 2131361829;
  public static final int accessibility_custom_action_21 = 2131361830;
  public static final int accessibility_custom_action_22 = 2131361831;
  public static final int accessibility_custom_action_23 = 2131361832;
  public static final int accessibility_custom_action_24 = 2131361833;
  public static final int accessibility_custom_action_25 = 2131361834;
  public static final int accessibility_custom_action_26 = 2131361835;
  public static final int accessibility_custom_action_27 = 2131361836;
  public static final int accessibility_custom_action_28 = 2131361837;
  public static final int accessibility_custom_action_29 = 2131361838;
  /**
   * _29 (2131361838) is followed directly by _3 (2131361839): the first digits compare '2' (50)
   * against '3' (51), so every suffix starting with 2 comes before _3. The same happens for _30
   * and _31 at 2131361840 and 2131361841, after which _4 takes 2131361842.
   */
  public static final int accessibility_custom_action_3 = 2131361839;
  public static final int accessibility_custom_action_30 = 2131361840;
  public static final int accessibility_custom_action_31 = 2131361841;
  public static final int accessibility_custom_action_4 = 2131361842;
  public static final int accessibility_custom_action_5 = 2131361843;
  public static final int accessibility_custom_action_6 = 2131361844;
  public static final int accessibility_custom_action_7 = 2131361845;
  public static final int accessibility_custom_action_8 = 2131361846;
  /**
   * The custom_action suffixes run 0 to 31, 32 names in all, from 2131361816 for _0 to 2131361847
   * for this _9; 2131361847 - 2131361816 + 1 = 32. _9 is last because '9' (57) is the highest
   * leading digit among them.
   */
  public static final int accessibility_custom_action_9 = 2131361847;
  /**
   * The account_ names follow the whole accessibility_ block because after the shared "acc" the
   * fourth characters compare 'e' (101) against 'o' (111). That places all 33 accessibility_
   * names, from 2131361815 to 2131361847, below this 2131361848.
   */
  public static final int account_blocked_header = 2131361848;
  public static final int account_blocked_text = 2131361849;
  /**
   * actSearchFarmer is declared without an initializer, so it is not a compile-time constant even
   * though it is static final. Its number, 2131361850, is written in the static block at the end
   * of the class. Other classes read it from this class at run time instead of holding a copy. It
   * cannot serve as a case label in a switch, which needs a constant expression. Any read of it
   * from another class first initializes this class.
   */
  public static final int actSearchFarmer;
  /**
   * actSelectAll is 2131361851, two above account_blocked_text at 2131361849. The skipped
   * 2131361850 is the value the static block gives actSearchFarmer, so the sequence has no hole
   * once class initialization has run. actSearchFarmer sorts first because after "actSe" the
   * letters 'a' (97) and 'l' (108) decide.
   */
  public static final int actSelectAll = 2131361851;
  public static final int actSelectedForms = 2131361852;
  /**
   * act_inputFilterSearch (2131361853) and the other act_ names come after actSearchFarmer,
   * actSelectAll and actSelectedForms because '_' (95) is above 'S' (83). They come before action
   * (2131361857) because '_' is below 'i' (105). The four act_ names fill 2131361853 through
   * 2131361856.
   */
  public static final int act_inputFilterSearch = 2131361853;
  public static final int act_location = 2131361854;
  public static final int act_tag_type = 2131361855;
  public static final int act_variety = 2131361856;
  public static final int action = 2131361857;
  /**
   * action0 (2131361858) directly follows action (2131361857): when one name is a prefix of
   * another, the shorter sorts first. action_bar at 2131361859 comes next because '0' (48) is
   * below '_' (95).
   */
  public static final int action0 = 2131361858;
  public static final int action_bar = 2131361859;
  /**
   * action_bar (2131361859) is a prefix of action_bar_activity_content and the five other
   * action_bar_ names, so it precedes all six. The six then follow the letter after action_bar_:
   * a, c, r, s, s, t. action_bar_spinner precedes action_bar_subtitle because 'p' (112) is below
   * 'u' (117).
   */
  public static final int action_bar_activity_content = 2131361860;
  public static final int action_bar_container = 2131361861;
  public static final int action_bar_root = 2131361862;
  public static final int action_bar_spinner = 2131361863;
  public static final int action_bar_subtitle = 2131361864;
  public static final int action_bar_title = 2131361865;
  public static final int action_colon = 2131361866;
  public static final int action_container = 2131361867;
  public static final int action_context_bar = 2131361868;
  public static final int action_divider = 2131361869;
  public static final int action_edit = 2131361870;
  public static final int action_image = 2131361871;
  public static final int action_layers = 2131361872;
  public static final int action_menu_divider = 2131361873;
  public static final int action_menu_presenter = 2131361874;
  public static final int action_mode_bar = 2131361875;
  public static final int action_mode_bar_stub = 2131361876;
  public static final int action_mode_close_button = 2131361877;
  public static final int action_new_request = 2131361878;
  public static final int action_normal = 2131361879;
  public static final int action_satellite = 2131361880;
  public static final int action_save = 2131361881;
  public static final int action_scan = 2131361882;
  public static final int action_settings = 2131361883;
  public static final int action_terrain = 2131361884;
  public static final int action_text = 2131361885;
  /**
   * actions (2131361886) follows every action_ name, the last being action_text at 2131361885,
   * since '_' (95) sorts below 's' (115). The action_ names therefore form one unbroken block from
   * action_bar (2131361859) to action_text.
   */
  public static final int actions = 2131361886;
  public static final int activeStatus = 2131361887;
  public static final int activityView = 2131361888;
  public static final int activity_chooser_view_content = 2131361889;
  /**
   * The all-lowercase activity names follow activity_chooser_view_content (2131361889) because '_'
   * (95) is below 'e' (101). activityenddate, activityname, activitystartdate and activitystatus
   * then take 2131361890 to 2131361893 in letter order, with "starts" before "statu" because 'r'
   * (114) is below 'u' (117).
   */
  public static final int activityenddate = 2131361890;
  public static final int activityname = 2131361891;
  public static final int activitystartdate = 2131361892;
  public static final int activitystatus = 2131361893;
  public static final int actvFilterOnLocation = 2131361894;
  public static final int actvVehicleChooser = 2131361895;
  /**
   * add (2131361896) is the shortest name beginning with those letters, so it precedes addEvent
   * (2131361897) and every longer add name. actvVehicleChooser sits one below at 2131361895
   * because the second characters compare 'c' (99) against 'd' (100).
   */
  public static final int add = 2131361896;
  public static final int addEvent = 2131361897;
  public static final int addEvent_cancel = 2131361898;
  public static final int addFarmer_cancel = 2131361899;
  public static final int addFarmer_save = 2131361900;
  public static final int addHarvestBatchDetailsValueTextView = 2131361901;
  /**
   * addHarvestBathDetailsGroup (2131361902) comes right after addHarvestBatchDetailsValueTextView
   * (2131361901): the names agree through addHarvestBat and then compare 'c' (99) against 'h'
   * (104). The number comes from the literal, not from the spelling, so renaming a field leaves
   * its value unchanged even if the new name would sort elsewhere.
   */
  public static final int addHarvestBathDetailsGroup = 2131361902;
  public static final int addHarvestDateEditText = 2131361903;
  public static final int addHarvestDateTextInputLayout = 2131361904;
  public static final int addHarvestFarmerLedgerTV = 2131361905;
  public static final int addHarvestFarmerSettlementGroup = 2131361906;
  public static final int addHarvestInterchangeIV = 2131361907;
  /**
   * Elsewhere in this group, each EditText name precedes its TextInputLayout partner because 'E'
   * (69) is below 'T' (84). Here the names already differ earlier, at 'o' (111) against 'r' (114)
   * after addHarvestLabou. That earlier difference gives addHarvestLabouorersEditText 2131361908
   * and addHarvestLabourersTextInputLayout 2131361909.
   */
  public static final int addHarvestLabouorersEditText = 2131361908;
  public static final int addHarvestLabourersTextInputLayout = 2131361909;
  public static final int addHarvestNumberOfSKUEditText = 2131361910;
  public static final int addHarvestNumberOfSKUTextInputLayout = 2131361911;
  public static final int addHarvestPayAmountNowCB = 2131361912;
  public static final int addHarvestPayableAmountLabelTV = 2131361913;
  public static final int addHarvestPayableAmountValueTV = 2131361914;
  public static final int addHarvestPickupDateEditText = 2131361915;
  public static final int addHarvestPickupDateTextInputLayout = 2131361916;
  public static final int addHarvestPickupTimeEditText = 2131361917;
  public static final int addHarvestPickupTimeTextInputLayout = 2131361918;
  public static final int addHarvestPricePerUnitEditText = 2131361919;
  public static final int addHarvestPricePerUnitTextInputLayout = 2131361920;
  public static final int addHarvestQuantityEditText = 2131361921;
  public static final int addHarvestQuantityTextInputLayout = 2131361922;
  public static final int addHarvestRecoveryAmountEditText = 2131361923;
  public static final int addHarvestRecoveryAmountTextInputLayout = 2131361924;
  public static final int addHarvestRecoveryPercentageEditText = 2131361925;
  public static final int addHarvestRecoveryPercentageTextInputLayout = 2131361926;
  public static final int addHarvestSettlementBalanceLabelTV = 2131361927;
  public static final int addHarvestSettlementBalanceValueTV = 2131361928;
  public static final int addHarvestSettlementHarvestLabelTV = 2131361929;
  public static final int addHarvestSettlementHarvestValueTV = 2131361930;
  public static final int addHarvestSkuTypeEditText = 2131361931;
  public static final int addHarvestSkuTypeTextInputLayout = 2131361932;
  public static final int addHarvestSurveyFormGroup = 2131361933;
  public static final int addHarvestSyncTV = 2131361934;
  /**
   * addHarvestVehichleNumberTextInputLayout (2131361935) precedes addHarvestVehicleNumberEditText
   * (2131361936) because after addHarvestVehic the names compare 'h' (104) against 'l' (108). This
   * reverses the EditText-before-TextInputLayout order of the other addHarvest pairs. That rule
   * decides only when two names agree all the way up to EditText or TextInputLayout.
   */
  public static final int addHarvestVehichleNumberTextInputLayout = 2131361935;
  public static final int addHarvestVehicleNumberEditText = 2131361936;
  /**
   * addInvitee_cancel (2131361937) precedes addInvitees_cancel (2131361940) because after
   * addInvitee the characters '_' (95) and 's' (115) decide. All three addInvitee_ names therefore
   * come before both addInvitees_ names, which take 2131361940 and 2131361941.
   */
  public static final int addInvitee_cancel = 2131361937;
  public static final int addInvitee_save = 2131361938;
  public static final int addInvitee_selectParticipant = 2131361939;
  public static final int addInvitees_cancel = 2131361940;
  public static final int addInvitees_save = 2131361941;
  public static final int addNewTrip = 2131361942;
  public static final int addProduct = 2131361943;
  public static final int addProductsTV = 2131361944;
  /**
   * The addTag_ names follow addProductsTV (2131361944) since 'T' (84) is above 'P' (80) at the
   * fourth character. The twenty addTag_ entries run from 2131361945 to 2131361964, and 2131361964
   * - 2131361945 + 1 = 20.
   */
  public static final int addTag_act_parentTag = 2131361945;
  public static final int addTag_et_tagDescription = 2131361946;
  public static final int addTag_et_tagName = 2131361947;
  public static final int addTag_fragment = 2131361948;
  public static final int addTag_ll_locationLayout = 2131361949;
  public static final int addTag_ll_tagTypelayout = 2131361950;
  public static final int addTag_ll_validFromLayout = 2131361951;
  public static final int addTag_ll_validToLayout = 2131361952;
  public static final int addTag_ll_varietyLayout = 2131361953;
  public static final int addTag_sp_tagType = 2131361954;
  public static final int addTag_tet_location = 2131361955;
  public static final int addTag_tet_variety = 2131361956;
  public static final int addTag_til_location = 2131361957;
  public static final int addTag_til_parentTag = 2131361958;
  public static final int addTag_til_tagDescription = 2131361959;
  public static final int addTag_til_tagName = 2131361960;
  public static final int addTag_til_variety = 2131361961;
  public static final int addTag_tv_save = 2131361962;
  public static final int addTag_tv_validFrom = 2131361963;
  public static final int addTag_tv_validTo = 2131361964;
  /**
   * addUnscheduledHarvest (2131361965), add_more_info (2131361966), add_new_crop (2131361967) and
   * addharvest (2131361968) show a three-way ordering at the fourth character: 'U' (85), then '_'
   * (95), then 'h' (104).
   */
  public static final int addUnscheduledHarvest = 2131361965;
  public static final int add_more_info = 2131361966;
  public static final int add_new_crop = 2131361967;
  public static final int addharvest = 2131361968;
  public static final int addharvestdate = 2131361969;
  public static final int additional = 2131361970;
  public static final int additionalFilterLayout = 2131361971;
  public static final int additional_attribute_filter_fragment = 2131361972;
  public static final int additional_info_history_wv = 2131361973;
  public static final int addressNameReceiveHarvestTV = 2131361974;
  public static final int addressReceiveHarvestTV = 2131361975;
  public static final int adhaarLabelTV = 2131361976;
  public static final int adjust_height = 2131361977;
  public static final int adjust_width = 2131361978;
  public static final int advNoHarvestAvailable = 2131361979;
  public static final int advancedTextView = 2131361980;
  public static final int advancedTextView2 = 2131361981;
  public static final int advancedTextView3 = 2131361982;
  public static final int advice = 2131361983;
  public static final int advice_area_colon = 2131361984;
  public static final int advice_area_el = 2131361985;
  public static final int advice_colone = 2131361986;
  public static final int advicername = 2131361987;
  public static final int advicernametv = 2131361988;
  public static final int advicetv = 2131361989;
  public static final int advicetw = 2131361990;
  /**
   * The aet names run from aetActualParticipants at 2131361991 to aetvComment at 2131362013, 23
   * values. Near the end, aetStartDate, aet_editEvent_eventName, aetenterPassword and aetvComment
   * fall in the order of their fourth characters 'S', '_', 'e' and 'v', which are 83, 95, 101 and
   * 118.
   */
  public static final int aetActualParticipants = 2131361991;
  public static final int aetComment = 2131361992;
  public static final int aetCompletionDate = 2131361993;
  public static final int aetCompletionTime = 2131361994;
  public static final int aetEndDate = 2131361995;
  public static final int aetEventCompletionFeedback = 2131361996;
  public static final int aetEventSubtype = 2131361997;
  public static final int aetFailureReason = 2131361998;
  public static final int aetFailureReasonWrapper = 2131361999;
  /**
   * aetFeStartingInDays lands on the round number 2131362000, offset 208. That number comes from
   * its position alone; nothing in this class treats the value specially.
   */
  public static final int aetFeStartingInDays = 2131362000;
  public static final int aetFilterEventEndDate = 2131362001;
  public static final int aetFilterEventName = 2131362002;
  public static final int aetFilterEventStartDate = 2131362003;
  public static final int aetGrade = 2131362004;
  public static final int aetInput = 2131362005;
  public static final int aetName = 2131362006;
  public static final int aetReturnComments = 2131362007;
  public static final int aetSearch = 2131362008;
  public static final int aetSearchView = 2131362009;
  public static final int aetStartDate = 2131362010;
  public static final int aet_editEvent_eventName = 2131362011;
  public static final int aetenterPassword = 2131362012;
  public static final int aetvComment = 2131362013;
  public static final int affected_area_colon = 2131362014;
  public static final int affected_area_l = 2131362015;
  public static final int affectedarea = 2131362016;
  public static final int affectedarea_rl = 2131362017;
  public static final int affectedareatv = 2131362018;
  public static final int affectedtv = 2131362019;
  public static final int agri_concentration_ll = 2131362020;
  public static final int agri_concentration_value = 2131362021;
  public static final int agri_input_date = 2131362022;
  public static final int agri_input_l = 2131362023;
  public static final int agri_input_name = 2131362024;
  public static final int agri_quantity = 2131362025;
  public static final int agri_recommendation = 2131362026;
  public static final int agri_recommendation_ll = 2131362027;
  public static final int agri_recommended_value = 2131362028;
  /**
   * aivCall precedes aivCallFarmer as its prefix. The four aiv names take 2131362029 to 2131362032
   * and sit after the agri_ names because the second characters compare 'g' (103) against 'i'
   * (105).
   */
  public static final int aivCall = 2131362029;
  public static final int aivCallFarmer = 2131362030;
  public static final int aivDelete = 2131362031;
  public static final int aivStatus = 2131362032;
  public static final int al_title = 2131362033;
  public static final int alertCheckbox = 2131362034;
  public static final int alertSearchEditText = 2131362035;
  public static final int alertSearchListView = 2131362036;
  public static final int alertSearchNotFound = 2131362037;
  public static final int alertSurveyFormName = 2131362038;
  public static final int alertTextView = 2131362039;
  public static final int alertTitle = 2131362040;
  public static final int alertType = 2131362041;
  public static final int alertView = 2131362042;
  public static final int alert_closedate = 2131362043;
  public static final int alert_closedatetv = 2131362044;
  public static final int alert_image = 2131362045;
  public static final int alertdate = 2131362046;
  public static final int alertedit = 2131362047;
  /**
   * alerthistorylist is 2131362048, offset 256, which is 0x7f0a0100 in hexadecimal. Decimal and
   * hexadecimal literals denote the same int, so a value here can be compared directly with one
   * from the hexadecimal run below, with no conversion.
   */
  public static final int alerthistorylist = 2131362048;
  public static final int alertstatus = 2131362049;
  public static final int alerttype = 2131362050;
  public static final int alerttypelistview = 2131362051;
  public static final int aligned = 2131362052;
  public static final int all = 2131362053;
  public static final int allocatedqty = 2131362054;
  public static final int allocatedqtytv = 2131362055;
  public static final int alocqtygroup = 2131362056;
  public static final int alternate_agriinput_sp = 2131362057;
  public static final int always = 2131362058;
  public static final int amount = 2131362059;
  public static final int amountPaidEditText = 2131362060;
  public static final int amountPaidTextInputLayout = 2131362061;
  public static final int amountPaybleRL = 2131362062;
  public static final int amountWrapper = 2131362063;
  public static final int animateToEnd = 2131362064;
  public static final int animateToStart = 2131362065;
  public static final int appBar = 2131362066;
  public static final int appBarEventTabWrapper = 2131362067;
  public static final int appBarWrapper = 2131362068;
  public static final int app_alternative_addButton = 2131362069;
  public static final int app_alternative_cancelButton = 2131362070;
  public static final int app_tv_noDataFound = 2131362071;
  /**
   * appbar (2131362072) and appBar (2131362066) differ only in case. Java identifiers are
   * case-sensitive, so these are two fields with two numbers. Code that uses the wrong spelling
   * still compiles and gets the other number. The five values between them go to
   * appBarEventTabWrapper, appBarWrapper and the three app_ names, since 'B' (66) < '_' (95) < 'b'
   * (98).
   */
  public static final int appbar = 2131362072;
  public static final int applicationDateTV = 2131362073;
  public static final int applicationNameTV = 2131362074;
  public static final int applicationNameWrapper = 2131362075;
  public static final int applicationSurveyCV = 2131362076;
  public static final int applicationSurveyFormLabelTV = 2131362077;
  public static final int applicationSurveyFormShowMoreTV = 2131362078;
  public static final int applicationSurveyFormValueTV = 2131362079;
  public static final int applicationSurveyLabelTV = 2131362080;
  public static final int applicationSurveyTV = 2131362081;
  public static final int applicationTypeTV = 2131362082;
  public static final int application_history_wv = 2131362083;
  public static final int application_plan_list = 2131362084;
  public static final int appliedOnET = 2131362085;
  public static final int appliedOn_colon = 2131362086;
  public static final int applied_quantity = 2131362087;
  public static final int applyButton = 2131362088;
  public static final int approvalRequiredHeader = 2131362089;
  public static final int area = 2131362090;
  public static final int areaTv = 2131362091;
  public static final int areaTxt = 2131362092;
  public static final int areaView = 2131362093;
  public static final int area_distance = 2131362094;
  public static final int areaaffected = 2131362095;
  public static final int areacropped = 2131362096;
  public static final int areacroppedtv = 2131362097;
  public static final int areatvRecieveHarvest = 2131362098;
  public static final int asConfigured = 2131362099;
  public static final int async = 2131362100;
  public static final int attribute = 2131362101;
  public static final int attributeDataRV = 2131362102;
  public static final int attributeNameTV = 2131362103;
  public static final int attributeValue1 = 2131362104;
  /**
   * attributeValue1, attributeValue2 and attributeValue3 take 2131362104 to 2131362106.
   * attributeValueTV follows at 2131362107 because digits (48 to 57) sort below capital letters.
   */
  public static final int attributeValue2 = 2131362105;
  public static final int attributeValue3 = 2131362106;
  public static final int attributeValueTV = 2131362107;
  public static final int attribute_label = 2131362108;
  public static final int attributes = 2131362109;
  public static final int attributes_list = 2131362110;
  public static final int atvActivityType = 2131362111;
  public static final int atvActualParticipants = 2131362112;
  public static final int atvAddAdditionalChargesBtn = 2131362113;
  public static final int atvAddGrade = 2131362114;
  public static final int atvAddTag = 2131362115;
  public static final int atvAdditionalChargesItemName = 2131362116;
  public static final int atvAdditionalChargesValue = 2131362117;
  public static final int atvAffedAreaInPercentage = 2131362118;
  public static final int atvAgentName = 2131362119;
  public static final int atvAlert = 2131362120;
  public static final int atvAlertMessage = 2131362121;
  public static final int atvAllForms = 2131362122;
  public static final int atvAllTask = 2131362123;
  public static final int atvApplyFilter = 2131362124;
  public static final int atvApplySort = 2131362125;
  public static final int atvApproveForms = 2131362126;
  public static final int atvApprovedCount = 2131362127;
  public static final int atvApprovedStatus = 2131362128;
  public static final int atvArea = 2131362129;
  public static final int atvAreaAndDistance = 2131362130;
  public static final int atvAreaAudit = 2131362131;
  public static final int atvAreaGeoInfo = 2131362132;
  public static final int atvAssignmentDate = 2131362133;
  public static final int atvAssignmentDateLabel = 2131362134;
  public static final int atvAttendanceEmptyView = 2131362135;
  public static final int atvAttendanceMarked = 2131362136;
  public static final int atvAttributeNameLbl = 2131362137;
  public static final int atvAverageAge = 2131362138;
  public static final int atvBalance = 2131362139;
  public static final int atvBatchNumber = 2131362140;
  /**
   * atvButtonNegative (2131362141) and atvButtonPositive (2131362142) differ first at 'N' (78)
   * against 'P' (80). Each is a separate constant, and a switch may list both as cases because
   * their values differ.
   */
  public static final int atvButtonNegative = 2131362141;
  public static final int atvButtonPositive = 2131362142;
  public static final int atvCancel = 2131362143;
  public static final int atvCancelBtn = 2131362144;
  public static final int atvCancelEventCompletion = 2131362145;
  public static final int atvCancelEventFeedback = 2131362146;
  public static final int atvCannotReturnReasonForCash = 2131362147;
  public static final int atvCfApproveForms = 2131362148;
  public static final int atvCfNumberOfImage = 2131362149;
  public static final int atvCfRejectForms = 2131362150;
  public static final int atvChargesType = 2131362151;
  public static final int atvCiEmptyView = 2131362152;
  public static final int atvClearFilter = 2131362153;
  public static final int atvClearSort = 2131362154;
  public static final int atvCloseAlert = 2131362155;
  public static final int atvCloseBtn = 2131362156;
  public static final int atvCollectedQuantity = 2131362157;
  public static final int atvComment = 2131362158;
  public static final int atvComments = 2131362159;
  public static final int atvCommentsLabel = 2131362160;
  public static final int atvCompletionDate = 2131362161;
  public static final int atvCompletionTime = 2131362162;
  public static final int atvContent = 2131362163;
  public static final int atvCost = 2131362164;
  public static final int atvCostUnit = 2131362165;
  public static final int atvCropDescription = 2131362166;
  public static final int atvCropName = 2131362167;
  public static final int atvCropNameVariety = 2131362168;
  public static final int atvCropVariety = 2131362169;
  public static final int atvCropVarietyLabel = 2131362170;
  public static final int atvCurrentDeliveryDate = 2131362171;
  public static final int atvCustomFormDescription = 2131362172;
  public static final int atvDisburseStatus = 2131362173;
  /**
   * atvDisburseStatus (2131362173) precedes atvDisbursedCount (2131362174) because after
   * atvDisburse the characters 'S' (83) and 'd' (100) decide. A capital at the point of difference
   * always wins over a lowercase letter.
   */
  public static final int atvDisbursedCount = 2131362174;
  public static final int atvDownloadingText = 2131362175;
  public static final int atvDownloadingUpdatesText = 2131362176;
  public static final int atvDraft = 2131362177;
  public static final int atvEmail = 2131362178;
  public static final int atvEmptyView = 2131362179;
  public static final int atvEmptyViewList = 2131362180;
  public static final int atvEnterUssdPw = 2131362181;
  public static final int atvEstimatedQuantity = 2131362182;
  public static final int atvEventDas = 2131362183;
  public static final int atvEventDemoPlot = 2131362184;
  public static final int atvEventDescription = 2131362185;
  public static final int atvEventDescriptionPopup = 2131362186;
  public static final int atvEventDescriptionShowMore = 2131362187;
  public static final int atvEventInviteesName = 2131362188;
  public static final int atvEventName = 2131362189;
  public static final int atvEventParticipantSurvey = 2131362190;
  public static final int atvEventProducts = 2131362191;
  public static final int atvEventSubType = 2131362192;
  public static final int atvEventSurvey = 2131362193;
  public static final int atvEventType = 2131362194;
  public static final int atvEventVariety = 2131362195;
  public static final int atvExpectedHarvest = 2131362196;
  public static final int atvExpectedQuantity = 2131362197;
  public static final int atvFailureReasonLabel = 2131362198;
  public static final int atvFarmer = 2131362199;
  public static final int atvFarmerAddress = 2131362200;
  public static final int atvFarmerBalance = 2131362201;
  public static final int atvFarmerCode = 2131362202;
  public static final int atvFarmerCodeLbl = 2131362203;
  public static final int atvFarmerCount = 2131362204;
  /**
   * atvFarmerLedger (2131362205) has a lowercase-f twin, atvfarmerLedger, far below at 0x7f0a0264
   * (2131362404). The two are separate fields. The gap of 199 values arises because every name
   * with a capital right after atv sorts ahead of any atv name that continues in lowercase.
   */
  public static final int atvFarmerLedger = 2131362205;
  public static final int atvFarmerName = 2131362206;
  public static final int atvFarmerNameAndCode = 2131362207;
  public static final int atvFarmerNameLbl = 2131362208;
  public static final int atvFarmerNameWithCode = 2131362209;
  public static final int atvFarmerOrUser = 2131362210;
  public static final int atvFarmerSurveyDescription = 2131362211;
  public static final int atvFilledBy = 2131362212;
  public static final int atvFilledDate = 2131362213;
  public static final int atvFormDisplayName = 2131362214;
  public static final int atvFormName = 2131362215;
  public static final int atvFormsCount = 2131362216;
  public static final int atvFormsDay = 2131362217;
  public static final int atvFormsStatus = 2131362218;
  public static final int atvFormsType = 2131362219;
  public static final int atvFromDate = 2131362220;
  public static final int atvFsApproveForms = 2131362221;
  public static final int atvFsFarmer = 2131362222;
  public static final int atvFsFilledBy = 2131362223;
  /**
   * atvFsFilledDate (2131362224) is the last numbered declaration before atvFsNumberOfImage, which
   * closes the decimal run at 2131362225 = 0x7f0a01b1. The next run switches to hexadecimal
   * literals but continues the count at 0x7f0a01b2, which is 2131362226.
   */
  public static final int atvFsFilledDate = 2131362224;
  /**
   * This is the highest value in this run, 2131362225. A name inserted anywhere above it in the
   * same ordering would move every later name up by one. Each class using one of the moved
   * constants would then need recompiling to see its new number.
   */
  public static final int atvFsNumberOfImage = 2131362225;

  /*
   * Resource ID constants for views.
   */
  public static final int atvFsRejectForms = 0x7f0a01b2;
  /**
   * From here the literals are written in hexadecimal, yet the count carries on. 0x7f0a01b3 is
   * 0x7f0a0000 + 0x1b3, that is 2131361792 + 435 = 2131362227, one above atvFsRejectForms. The
   * radix of a literal makes no difference to the int it yields or to its use as a constant.
   */
  public static final int atvGdprValue = 0x7f0a01b3;
  /**
   * atvGdprValue (0x7f0a01b3) precedes atvGdprheader (0x7f0a01b4) because 'V' (86) is below 'h'
   * (104). Hexadecimal int literals follow a different rule from decimal ones: values above
   * 0x7fffffff still compile and come out negative, whereas a decimal literal above 2147483647 is
   * rejected. A mistyped leading hex digit here would therefore give a negative identifier rather
   * than a compile error.
   */
  public static final int atvGdprheader = 0x7f0a01b4;
  public static final int atvGoods = 0x7f0a01b5;
  public static final int atvGrade = 0x7f0a01b6;
  public static final int atvGradeInfo = 0x7f0a01b7;
  public static final int atvGradeLbl = 0x7f0a01b8;
  public static final int atvGradeName = 0x7f0a01b9;
  public static final int atvHarvestDate = 0x7f0a01ba;
  public static final int atvHarvestDateInfo = 0x7f0a01bb;
  public static final int atvHarvestDateLbl = 0x7f0a01bc;
  public static final int atvHarvestDetailsFormDesc = 0x7f0a01bd;
  public static final int atvHarvestDetalsFormName = 0x7f0a01be;
  public static final int atvHarvestFormAttName = 0x7f0a01bf;
  public static final int atvHarvestFormAttValue = 0x7f0a01c0;
  public static final int atvHarvestFormName = 0x7f0a01c1;
  public static final int atvHarvestNameAndDate = 0x7f0a01c2;
  public static final int atvHarvestQuantity = 0x7f0a01c3;
  public static final int atvHarvestQuantityInfo = 0x7f0a01c4;
  public static final int atvHarvestQuantityLabel = 0x7f0a01c5;
  public static final int atvHarvestQuantityLbl = 0x7f0a01c6;
  public static final int atvHarvestSurveyFormName = 0x7f0a01c7;
  public static final int atvHarvestedCropCropName = 0x7f0a01c8;
  /**
   * atvHeader (0x7f0a01c9) follows atvHarvestedCropCropName (0x7f0a01c8) because after atvH the
   * letters 'a' (97) and 'e' (101) decide. Every atvHarvest name therefore sits between 0x1ba and
   * 0x1c8.
   */
  public static final int atvHeader = 0x7f0a01c9;
  public static final int atvHintAddFarmer = 0x7f0a01ca;
  public static final int atvInviteeLocation = 0x7f0a01cb;
  public static final int atvItem = 0x7f0a01cc;
  public static final int atvItemName = 0x7f0a01cd;
  public static final int atvItemType = 0x7f0a01ce;
  public static final int atvItemTypeHint = 0x7f0a01cf;
  public static final int atvLabelGrade = 0x7f0a01d0;
  public static final int atvLabelHarvestDetails = 0x7f0a01d1;
  public static final int atvLabelHarvestSurveyForm = 0x7f0a01d2;
  public static final int atvLabelSkuType = 0x7f0a01d3;
  public static final int atvLabelTotalBalance = 0x7f0a01d4;
  public static final int atvLabelTotalPrice = 0x7f0a01d5;
  public static final int atvLabelTotalPriceValue = 0x7f0a01d6;
  public static final int atvLandName = 0x7f0a01d7;
  public static final int atvLastUpdate = 0x7f0a01d8;
  public static final int atvLedgerValue = 0x7f0a01d9;
  public static final int atvLinkTags = 0x7f0a01da;
  public static final int atvLiveTaskCount = 0x7f0a01db;
  public static final int atvMessage = 0x7f0a01dc;
  public static final int atvMobileNumber = 0x7f0a01dd;
  public static final int atvMoney = 0x7f0a01de;
  public static final int atvNoOfSku = 0x7f0a01df;
  public static final int atvNoOfSkuInfo = 0x7f0a01e0;
  public static final int atvNoOfSkuLbl = 0x7f0a01e1;
  public static final int atvNoResult = 0x7f0a01e2;
  public static final int atvNoteApproveReject = 0x7f0a01e3;
  public static final int atvNumberOfImage = 0x7f0a01e4;
  public static final int atvNumberOfPlants = 0x7f0a01e5;
  public static final int atvPasswordRules = 0x7f0a01e6;
  public static final int atvPlantationAge = 0x7f0a01e7;
  public static final int atvPlantsCount = 0x7f0a01e8;
  public static final int atvPlot = 0x7f0a01e9;
  public static final int atvPlotArea = 0x7f0a01ea;
  public static final int atvPlotDistance = 0x7f0a01eb;
  public static final int atvPlotInfo = 0x7f0a01ec;
  public static final int atvPlotName = 0x7f0a01ed;
  public static final int atvPlotOrFarmerCode = 0x7f0a01ee;
  public static final int atvProgressFilterDate = 0x7f0a01ef;
  public static final int atvPruningDate = 0x7f0a01f0;
  public static final int atvPurposeLabel = 0x7f0a01f1;
  public static final int atvQuantity = 0x7f0a01f2;
  public static final int atvQuantityLbl = 0x7f0a01f3;
  public static final int atvReaturnHeader = 0x7f0a01f4;
  public static final int atvReceivedBy = 0x7f0a01f5;
  public static final int atvReceivedFrom = 0x7f0a01f6;
  public static final int atvRegisteredParticipant = 0x7f0a01f7;
  public static final int atvRegistrationDate = 0x7f0a01f8;
  public static final int atvRejectForms = 0x7f0a01f9;
  public static final int atvRejectedBy = 0x7f0a01fa;
  public static final int atvRejectedCount = 0x7f0a01fb;
  public static final int atvRejectedReason = 0x7f0a01fc;
  public static final int atvRejectedStatus = 0x7f0a01fd;
  public static final int atvRequestCount = 0x7f0a01fe;
  public static final int atvRequestFor = 0x7f0a01ff;
  /**
   * atvSave is 0x7f0a0200, offset 0x200 = 512, decimal 2131362304. atvRequestFor just above holds
   * 0x7f0a01ff, offset 511. The carry from 0x1ff to 0x200 is ordinary hexadecimal counting, not a
   * break in the sequence.
   */
  public static final int atvSave = 0x7f0a0200;
  public static final int atvSaveBtn = 0x7f0a0201;
  public static final int atvSaveEventFeedback = 0x7f0a0202;
  public static final int atvSchedule = 0x7f0a0203;
  public static final int atvSelectAll = 0x7f0a0204;
  public static final int atvSelectedForms = 0x7f0a0205;
  public static final int atvSelectionStatement = 0x7f0a0206;
  public static final int atvShowMore = 0x7f0a0207;
  public static final int atvShowMorePlot = 0x7f0a0208;
  public static final int atvSignature = 0x7f0a0209;
  public static final int atvSignatureStatement = 0x7f0a020a;
  public static final int atvSignatureStatementLink = 0x7f0a020b;
  public static final int atvSimCardLabel = 0x7f0a020c;
  public static final int atvSkuType = 0x7f0a020d;
  public static final int atvSkuTypeInfo = 0x7f0a020e;
  public static final int atvSkuTypeLbl = 0x7f0a020f;
  /**
   * atvSkutype (0x7f0a0210) and atvSkuType (0x7f0a020d) differ in the case of one letter and are
   * separate fields. The two values between them belong to atvSkuTypeInfo and atvSkuTypeLbl, which
   * extend the capital-T spelling and so sort before any name with 't' (116) there.
   */
  public static final int atvSkutype = 0x7f0a0210;
  public static final int atvSowingDate = 0x7f0a0211;
  public static final int atvSowingDateManditory = 0x7f0a0212;
  public static final int atvSpeakerName = 0x7f0a0213;
  public static final int atvSpinnerLabel = 0x7f0a0214;
  public static final int atvStartDateEndDate = 0x7f0a0215;
  public static final int atvSubVariety = 0x7f0a0216;
  public static final int atvSubVarietyLabel = 0x7f0a0217;
  public static final int atvSubmit = 0x7f0a0218;
  public static final int atvSubmitBtn = 0x7f0a0219;
  public static final int atvSubmitEventCompletion = 0x7f0a021a;
  public static final int atvSummary = 0x7f0a021b;
  public static final int atvSurveyFormLbl = 0x7f0a021c;
  public static final int atvSurveyFormName = 0x7f0a021d;
  public static final int atvSync = 0x7f0a021e;
  public static final int atvTabTitle = 0x7f0a021f;
  public static final int atvTaskName = 0x7f0a0220;
  public static final int atvTaskState = 0x7f0a0221;
  /**
   * atvText1 through atvText4 hold 0x7f0a0222 to 0x7f0a0225, that is 2131362338 to 2131362341. One
   * more than 0x7f0a0225 is 0x7f0a0226, which is atvTitle; 'e' (101) in Text sorts below 'i' (105)
   * in Title.
   */
  public static final int atvText1 = 0x7f0a0222;
  public static final int atvText2 = 0x7f0a0223;
  public static final int atvText3 = 0x7f0a0224;
  public static final int atvText4 = 0x7f0a0225;
  public static final int atvTitle = 0x7f0a0226;
  public static final int atvToDate = 0x7f0a0227;
  public static final int atvTotalCash = 0x7f0a0228;
  public static final int atvTotalCustomForm = 0x7f0a0229;
  public static final int atvTotalCustomOpen = 0x7f0a022a;
  public static final int atvTotalEventCount = 0x7f0a022b;
  public static final int atvTotalFarmers = 0x7f0a022c;
  public static final int atvTotalGoods = 0x7f0a022d;
  public static final int atvTotalHvPrice = 0x7f0a022e;
  public static final int atvTotalParticipantsCount = 0x7f0a022f;
  public static final int atvTrainingType = 0x7f0a0230;
  public static final int atvUnit = 0x7f0a0231;
  public static final int atvUnitPriceInfo = 0x7f0a0232;
  public static final int atvUnitPriceLbl = 0x7f0a0233;
  public static final int atvUsApproveForms = 0x7f0a0234;
  public static final int atvUsFilledBy = 0x7f0a0235;
  public static final int atvUsFilledDate = 0x7f0a0236;
  public static final int atvUsNumberOfImage = 0x7f0a0237;
  public static final int atvUsRejectForms = 0x7f0a0238;
  public static final int atvUserName = 0x7f0a0239;
  public static final int atvUserPreferredLanguage = 0x7f0a023a;
  public static final int atvUserSurveyDescription = 0x7f0a023b;
  public static final int atvUssdResponseHeader = 0x7f0a023c;
  public static final int atvUssdResponseMessage = 0x7f0a023d;
  public static final int atvUssdSms = 0x7f0a023e;
  public static final int atvValidPassword = 0x7f0a023f;
  public static final int atvValue = 0x7f0a0240;
  public static final int atvVariety = 0x7f0a0241;
  public static final int atvVendorLabel = 0x7f0a0242;
  public static final int atvWarningMessage = 0x7f0a0243;
  /**
   * atv_addInvitees_location (0x7f0a0244, 2131362372) starts the atv_ names, after every atv name
   * whose fourth character is a capital, because '_' (95) is above 'Z' (90). The atv_ names end
   * before atvciChildAttributeName at 0x7f0a0261 because '_' is below 'c' (99). That leaves room
   * for 0x261 - 0x244 = 29 atv_ names.
   */
  public static final int atv_addInvitees_location = 0x7f0a0244;
  public static final int atv_counter = 0x7f0a0245;
  public static final int atv_cropVarietyLabel = 0x7f0a0246;
  public static final int atv_demoPlotLabel = 0x7f0a0247;
  public static final int atv_display_msg = 0x7f0a0248;
  public static final int atv_editEvent_participantSurveyLabel = 0x7f0a0249;
  public static final int atv_eventEndDate = 0x7f0a024a;
  public static final int atv_eventEndDateLabel = 0x7f0a024b;
  public static final int atv_eventEndTime = 0x7f0a024c;
  public static final int atv_eventEndTimeLabel = 0x7f0a024d;
  public static final int atv_eventParticipantLabel = 0x7f0a024e;
  public static final int atv_eventStartDate = 0x7f0a024f;
  public static final int atv_eventStartDateLabel = 0x7f0a0250;
  public static final int atv_eventStartTime = 0x7f0a0251;
  public static final int atv_eventStartTimeLabel = 0x7f0a0252;
  public static final int atv_eventSurveyLabel = 0x7f0a0253;
  public static final int atv_eventTypeLabel = 0x7f0a0254;
  public static final int atv_itemCategory = 0x7f0a0255;
  public static final int atv_itemName = 0x7f0a0256;
  public static final int atv_note = 0x7f0a0257;
  public static final int atv_otp_attempt_remaining = 0x7f0a0258;
  public static final int atv_otp_sent_to = 0x7f0a0259;
  public static final int atv_productsLabel = 0x7f0a025a;
  public static final int atv_resend_otp = 0x7f0a025b;
  public static final int atv_sowingDateRange = 0x7f0a025c;
  public static final int atv_spTrainingTypeHint = 0x7f0a025d;
  public static final int atv_speakerName = 0x7f0a025e;
  public static final int atv_subTypeName = 0x7f0a025f;
  public static final int atv_total_plant = 0x7f0a0260;
  /**
   * atvciChildAttributeName, atvciChildAttributeValue and atvciParentName take 0x7f0a0261 to
   * 0x7f0a0263. 'C' (67) in Child sorts before 'P' (80) in Parent, and both follow every atv_
   * name.
   */
  public static final int atvciChildAttributeName = 0x7f0a0261;
  public static final int atvciChildAttributeValue = 0x7f0a0262;
  public static final int atvciParentName = 0x7f0a0263;
  public static final int atvfarmerLedger = 0x7f0a0264;
  public static final int atvgdprCloseBtn = 0x7f0a0265;
  /**
   * authenticationType (0x7f0a0266) opens the au names right after atvgdprCloseBtn (0x7f0a0265);
   * the second characters compare 't' (116) against 'u' (117). atvfarmerLedger and atvgdprCloseBtn
   * close the atv names in the order 'f' (102), 'g' (103).
   */
  public static final int authenticationType = 0x7f0a0266;
  public static final int authenticationTypeWrapper = 0x7f0a0267;
  public static final int auto = 0x7f0a0268;
  public static final int autoComplete = 0x7f0a0269;
  public static final int autoCompleteToEnd = 0x7f0a026a;
  public static final int autoCompleteToStart = 0x7f0a026b;
  public static final int auto_name = 0x7f0a026c;
  public static final int automaticRadioButton = 0x7f0a026d;
  public static final int automaticRadioButtonGrade = 0x7f0a026e;
  public static final int availableqty = 0x7f0a026f;
  public static final int availableqtytv = 0x7f0a0270;
  public static final int availqtygroup = 0x7f0a0271;
  public static final int avtAddress = 0x7f0a0272;
  public static final int avtQuantityLabel = 0x7f0a0273;
  /**
   * back is 0x7f0a0274 = 2131362420, offset 628. It follows avtQuantityLabel because the first
   * characters compare 'a' (97) against 'b' (98), the only comparison needed between the two.
   */
  public static final int back = 0x7f0a0274;
  public static final int backButton = 0x7f0a0275;
  public static final int bags_et = 0x7f0a0276;
  public static final int barrier = 0x7f0a0277;
  public static final int barrier4 = 0x7f0a0278;
  public static final int baseline = 0x7f0a0279;
  public static final int batchExistingBatchNumberEditText = 0x7f0a027a;
  public static final int batchGroup = 0x7f0a027b;
  public static final int batchLayout = 0x7f0a027c;
  public static final int batchLayoutGrade = 0x7f0a027d;
  public static final int batchNumber = 0x7f0a027e;
  public static final int batchNumberET = 0x7f0a027f;
  public static final int batchNumberIV = 0x7f0a0280;
  public static final int batchNumberLabel = 0x7f0a0281;
  public static final int batchNumberWrapper = 0x7f0a0282;
  public static final int batch_number = 0x7f0a0283;
  /**
   * batch_number (0x7f0a0283) precedes bathNumberEditText (0x7f0a0284) because after "bat" the
   * characters 'c' (99) and 'h' (104) decide. bathNumberEditText and bathNumberEditTextGrade
   * (0x285) are distinct fields despite the shared prefix; the shorter one sorts first.
   */
  public static final int bathNumberEditText = 0x7f0a0284;
  public static final int bathNumberEditTextGrade = 0x7f0a0285;
  public static final int beginOnFirstDraw = 0x7f0a0286;
  public static final int beginning = 0x7f0a0287;
  public static final int blanksowingdate = 0x7f0a0288;
  public static final int blocking = 0x7f0a0289;
  public static final int both = 0x7f0a028a;
  public static final int bottom = 0x7f0a028b;
  public static final int bottomToTop = 0x7f0a028c;
  public static final int bottom_order_status = 0x7f0a028d;
  public static final int bounce = 0x7f0a028e;
  /**
   * btnCall through btnSubmit run from 0x7f0a028f to 0x7f0a029c, 0x29c - 0x28f + 1 = 14 values.
   * They come before the btn_ names at 0x29d because every capital letter sorts below '_' (95).
   */
  public static final int btnCall = 0x7f0a028f;
  public static final int btnCancel = 0x7f0a0290;
  public static final int btnClose = 0x7f0a0291;
  public static final int btnConform = 0x7f0a0292;
  public static final int btnDelete = 0x7f0a0293;
  public static final int btnDone = 0x7f0a0294;
  public static final int btnNewDeliveryDate = 0x7f0a0295;
  public static final int btnNext = 0x7f0a0296;
  public static final int btnOk = 0x7f0a0297;
  public static final int btnPruningDate = 0x7f0a0298;
  public static final int btnRefresh = 0x7f0a0299;
  public static final int btnShow = 0x7f0a029a;
  public static final int btnSignin = 0x7f0a029b;
  public static final int btnSubmit = 0x7f0a029c;
  public static final int btn_editAlert = 0x7f0a029d;
  public static final int btn_restart = 0x7f0a029e;
  public static final int btn_save = 0x7f0a029f;
  public static final int buttonPanel = 0x7f0a02a0;
  public static final int buttonWrapper = 0x7f0a02a1;
  public static final int button_maximize = 0x7f0a02a2;
  public static final int button_minimize = 0x7f0a02a3;
  public static final int buttons = 0x7f0a02a4;
  /**
   * cLViewHarvestReceipt (0x7f0a02a5) precedes cLWrapper (0x2a6) and then cache_measures
   * (0x7f0a02a7) because its second character 'L' (76) is below 'a' (97). buttons, at 0x7f0a02a4,
   * ends the b names just before it.
   */
  public static final int cLViewHarvestReceipt = 0x7f0a02a5;
  public static final int cLWrapper = 0x7f0a02a6;
  public static final int cache_measures = 0x7f0a02a7;
  public static final int call_iv = 0x7f0a02a8;
  public static final int camera_preview = 0x7f0a02a9;
  public static final int canMixChemicalsLayout = 0x7f0a02aa;
  public static final int cancel = 0x7f0a02ab;
  public static final int cancelBtn = 0x7f0a02ac;
  public static final int cancelButton = 0x7f0a02ad;
  public static final int cancelHarvest = 0x7f0a02ae;
  public static final int cancel_action = 0x7f0a02af;
  public static final int cancel_button = 0x7f0a02b0;
  public static final int canmixchemicals = 0x7f0a02b1;
  public static final int canmixchemicals_colon = 0x7f0a02b2;
  public static final int canmixchemicals_tv = 0x7f0a02b3;
  public static final int capture_image = 0x7f0a02b4;
  public static final int cardNoTaskLog = 0x7f0a02b5;
  public static final int cardView = 0x7f0a02b6;
  public static final int cardView2 = 0x7f0a02b7;
  public static final int cardView3 = 0x7f0a02b8;
  public static final int cardView4 = 0x7f0a02b9;
  public static final int cardView5 = 0x7f0a02ba;
  public static final int cardView6 = 0x7f0a02bb;
  public static final int cbCloneGeoTag = 0x7f0a02bc;
  public static final int cbConfirmation = 0x7f0a02bd;
  public static final int cbFarmerBoxChecked = 0x7f0a02be;
  public static final int cbFilter = 0x7f0a02bf;
  public static final int cbFollowUpEvent = 0x7f0a02c0;
  public static final int cbGdpr = 0x7f0a02c1;
  public static final int cbIsAreaAffected = 0x7f0a02c2;
  public static final int cbRequestFor = 0x7f0a02c3;
  public static final int cbRetainForms = 0x7f0a02c4;
  public static final int cbUserConsent = 0x7f0a02c5;
  public static final int cb_addInvitee = 0x7f0a02c6;
  public static final int cb_allFarmers = 0x7f0a02c7;
  /**
   * center (0x7f0a02c8) precedes centerImage (0x2c9) as its prefix. centerImage precedes
   * center_horizontal (0x2ca) and center_vertical (0x2cb) because 'I' (73) is below '_' (95).
   */
  public static final int center = 0x7f0a02c8;
  public static final int centerImage = 0x7f0a02c9;
  public static final int center_horizontal = 0x7f0a02ca;
  public static final int center_vertical = 0x7f0a02cb;
  public static final int cfDownloadAlertImage = 0x7f0a02cc;
  public static final int chain = 0x7f0a02cd;
  public static final int chains = 0x7f0a02ce;
  public static final int change_password_card = 0x7f0a02cf;
  public static final int checkBox = 0x7f0a02d0;
  public static final int checkBoxlayout = 0x7f0a02d1;
  /**
   * checkBox (0x7f0a02d0), checkBoxlayout (0x2d1) and checkbox (0x2d2) are three separate fields.
   * checkBoxlayout lands between the two spellings: checkBox is its prefix, and its 'B' (66) sorts
   * below the 'b' (98) of checkbox before the trailing "layout" is compared.
   */
  public static final int checkbox = 0x7f0a02d2;
  public static final int checked = 0x7f0a02d3;
  public static final int chemicalView = 0x7f0a02d4;
  public static final int chemical_list = 0x7f0a02d5;
  public static final int chemicalmixedlayout = 0x7f0a02d6;
  public static final int chemicals_mixed_option = 0x7f0a02d7;
  public static final int chemicals_mixed_option_text = 0x7f0a02d8;
  /**
   * chip (0x7f0a02d9) comes first as a prefix. chip1, chip2 and chip3 (0x2da to 0x2dc) follow
   * because digits 49 to 51 sort below '_' (95), which puts chip_group last at 0x2dd.
   */
  public static final int chip = 0x7f0a02d9;
  public static final int chip1 = 0x7f0a02da;
  public static final int chip2 = 0x7f0a02db;
  public static final int chip3 = 0x7f0a02dc;
  public static final int chip_group = 0x7f0a02dd;
  public static final int chkApplied = 0x7f0a02de;
  public static final int choice = 0x7f0a02df;
  public static final int chooseDate = 0x7f0a02e0;
  public static final int chronometer = 0x7f0a02e1;
  public static final int cityName = 0x7f0a02e2;
  public static final int civ_farmerPhoto = 0x7f0a02e3;
  public static final int civ_farmerPhotoElnoTor = 0x7f0a02e4;
  public static final int civ_farmerPhotoRecieveHarvest = 0x7f0a02e5;
  public static final int clBatchDetails = 0x7f0a02e6;
  public static final int clBatchLabel = 0x7f0a02e7;
  public static final int clButtonWrapper = 0x7f0a02e8;
  public static final int clCashWrapper = 0x7f0a02e9;
  public static final int clComment = 0x7f0a02ea;
  public static final int clComments = 0x7f0a02eb;
  public static final int clDivider = 0x7f0a02ec;
  public static final int clDynamicLayout = 0x7f0a02ed;
  public static final int clFarmerDetailWrapper = 0x7f0a02ee;
  public static final int clFarmerInfo = 0x7f0a02ef;
  /**
   * clFarmerInfo (0x7f0a02ef) and clFarmerinfo (0x7f0a02f0) differ only in the case of the I. 'I'
   * (73) sorts below 'i' (105), so the capital spelling takes the lower number. Each is its own
   * field, and code that picks the wrong spelling compiles and reads the other value.
   */
  public static final int clFarmerinfo = 0x7f0a02f0;
  public static final int clFormName = 0x7f0a02f1;
  public static final int clHarvestTabLayout = 0x7f0a02f2;
  public static final int clItemType = 0x7f0a02f3;
  public static final int clItemTypeAndPurpose = 0x7f0a02f4;
  public static final int clItemsWrapper = 0x7f0a02f5;
  public static final int clPlotLayout = 0x7f0a02f6;
  public static final int clPlotList = 0x7f0a02f7;
  public static final int clPmSpinnerWrapper = 0x7f0a02f8;
  public static final int clPurpose = 0x7f0a02f9;
  public static final int clQuantitySelector = 0x7f0a02fa;
  public static final int clScheduledListWrapper = 0x7f0a02fb;
  public static final int clTopBar = 0x7f0a02fc;
  public static final int clVariety = 0x7f0a02fd;
  public static final int clVarietyLabel = 0x7f0a02fe;
  public static final int clWrapper = 0x7f0a02ff;
  /**
   * cl_farmerList is 0x7f0a0300, decimal 2131362560, offset 768. The cl_ names follow every cl
   * name with a capital third letter, such as clWrapper (0x2ff), because '_' (95) is above 'W'
   * (87). They precede clear (0x302) because '_' is below 'e' (101).
   */
  public static final int cl_farmerList = 0x7f0a0300;
  public static final int cl_goodsAndMoneyOptions = 0x7f0a0301;
  public static final int clear = 0x7f0a0302;
  public static final int clearTags = 0x7f0a0303;
  public static final int clear_farmerlist_filter = 0x7f0a0304;
  public static final int clear_text = 0x7f0a0305;
  public static final int clip_horizontal = 0x7f0a0306;
  public static final int clip_vertical = 0x7f0a0307;
  public static final int cloneReplace = 0x7f0a0308;
  public static final int close = 0x7f0a0309;
  public static final int closeButton = 0x7f0a030a;
  public static final int close_camera = 0x7f0a030b;
  public static final int close_dialog = 0x7f0a030c;
  public static final int closed_date_colon = 0x7f0a030d;
  public static final int closedatetr = 0x7f0a030e;
  public static final int codetv = 0x7f0a030f;
  public static final int collapseActionView = 0x7f0a0310;
  public static final int colon = 0x7f0a0311;
  /**
   * colon (0x7f0a0311), colon1 (0x312) and colone (0x313) follow prefix first, then '1' (49)
   * before 'e' (101). Each is a separate constant, so all three may appear as cases in one switch.
   */
  public static final int colon1 = 0x7f0a0312;
  public static final int colone = 0x7f0a0313;
  public static final int complainceBtnAgree = 0x7f0a0314;
  public static final int complainceBtnCancel = 0x7f0a0315;
  public static final int concEditText = 0x7f0a0316;
  public static final int concTextInputLayout = 0x7f0a0317;
  public static final int concentration = 0x7f0a0318;
  public static final int concentration_ll = 0x7f0a0319;
  public static final int concentration_value = 0x7f0a031a;
  public static final int confirmButton = 0x7f0a031b;
  public static final int confirmDialogDividerLineView = 0x7f0a031c;
  public static final int confirmDialogGradeTV = 0x7f0a031d;
  public static final int confirmDialogNumberOfSKUTV = 0x7f0a031e;
  public static final int confirmDialogNumberOfSKUValueTV = 0x7f0a031f;
  public static final int confirmDialogSKUTypeTV = 0x7f0a0320;
  public static final int confirmDialogSKUTypeValueTV = 0x7f0a0321;
  public static final int confirmHarvest = 0x7f0a0322;
  public static final int confirm_button = 0x7f0a0323;
  public static final int confirm_new_password_et = 0x7f0a0324;
  public static final int confirm_new_password_et_wrapper = 0x7f0a0325;
  public static final int confirmationDialogCancelTV = 0x7f0a0326;
  public static final int confirmationDialogConfirmButton = 0x7f0a0327;
  public static final int confirmationDialogCropDesc = 0x7f0a0328;
  public static final int confirmationDialogDetailsRV = 0x7f0a0329;
  public static final int confirmationDialogTitle = 0x7f0a032a;
  public static final int constraintLayout = 0x7f0a032b;
  /**
   * container (0x7f0a032c) precedes content (0x32d) because after "cont" the letters 'a' (97) and
   * 'e' (101) decide. contentPanel (0x32e) then follows content as its extension.
   */
  public static final int container = 0x7f0a032c;
  public static final int content = 0x7f0a032d;
  public static final int contentPanel = 0x7f0a032e;
  public static final int coordinator = 0x7f0a032f;
  public static final int coordinatorLayout = 0x7f0a0330;
  public static final int copView = 0x7f0a0331;
  public static final int copyIcon = 0x7f0a0332;
  public static final int copyTitle = 0x7f0a0333;
  public static final int copy_plots_ll = 0x7f0a0334;
  public static final int cos = 0x7f0a0335;
  public static final int cost_group_colon = 0x7f0a0336;
  public static final int costgroupTV = 0x7f0a0337;
  public static final int costperhour = 0x7f0a0338;
  public static final int costperhourTV = 0x7f0a0339;
  public static final int country = 0x7f0a033a;
  public static final int credetialsWrapper = 0x7f0a033b;
  public static final int crop = 0x7f0a033c;
  public static final int cropET = 0x7f0a033d;
  public static final int cropName = 0x7f0a033e;
  public static final int cropStage = 0x7f0a033f;
  public static final int cropStageName = 0x7f0a0340;
  public static final int cropVarietyNumberET = 0x7f0a0341;
  public static final int cropWrapper = 0x7f0a0342;
  public static final int crop_name_variety = 0x7f0a0343;
  public static final int crop_quality_attribute_ll = 0x7f0a0344;
  public static final int crop_quality_quantity = 0x7f0a0345;
  public static final int crop_quality_sample_wv = 0x7f0a0346;
  public static final int crop_quality_web_view = 0x7f0a0347;
  public static final int cropactivitieslist = 0x7f0a0348;
  public static final int cropautocomple1 = 0x7f0a0349;
  public static final int cropid = 0x7f0a034a;
  public static final int cropnamelv = 0x7f0a034b;
  public static final int cropnametv = 0x7f0a034c;
  public static final int cropnametvRecieveHarvest = 0x7f0a034d;
  public static final int croppedarea = 0x7f0a034e;
  public static final int cropsummaryelv = 0x7f0a034f;
  public static final int croptv = 0x7f0a0350;
  public static final int currentWeatherLayout = 0x7f0a0351;
  public static final int current_harvest_date_tv = 0x7f0a0352;
  public static final int current_harvest_quantity_tv = 0x7f0a0353;
  public static final int current_plot_no = 0x7f0a0354;
  public static final int custom = 0x7f0a0355;
  public static final int customActivityView = 0x7f0a0356;
  public static final int customDialogCancel = 0x7f0a0357;
  public static final int customDialogOk = 0x7f0a0358;
  public static final int customPanel = 0x7f0a0359;
  public static final int custom_formImage = 0x7f0a035a;
  public static final int customerCareListView = 0x7f0a035b;
  public static final int customerName = 0x7f0a035c;
  public static final int customerNumber = 0x7f0a035d;
  public static final int cut = 0x7f0a035e;
  /**
   * cvAction is 0x7f0a035f = 2131362655, offset 863. The cv names with a capital third letter
   * continue past the end of this hexadecimal run into the decimal run that follows.
   */
  public static final int cvAction = 0x7f0a035f;
  public static final int cvActivitywebcard = 0x7f0a0360;
  public static final int cvAlertwebcard = 0x7f0a0361;
  public static final int cvAssigned = 0x7f0a0362;
  public static final int cvBottomBar = 0x7f0a0363;
  public static final int cvCardView = 0x7f0a0364;
  public static final int cvCfImageGallery = 0x7f0a0365;
  public static final int cvClosedAlert = 0x7f0a0366;
  public static final int cvCopwebcard = 0x7f0a0367;
  public static final int cvCustomformActivitywebcard = 0x7f0a0368;
  public static final int cvFarmerInfo = 0x7f0a0369;
  public static final int cvFarmercropapplicationwebcard = 0x7f0a036a;
  public static final int cvForms = 0x7f0a036b;
  public static final int cvFragmentDetails = 0x7f0a036c;
  public static final int cvFragmentHeader = 0x7f0a036d;
  public static final int cvFsImageGallery = 0x7f0a036e;
  public static final int cvHarvest = 0x7f0a036f;
  public static final int cvHarvestGradeHistory = 0x7f0a0370;
  public static final int cvHarvestHistory = 0x7f0a0371;
  public static final int cvHarvestReestimatewebcard = 0x7f0a0372;
  public static final int cvHarvestSchedulewebcard = 0x7f0a0373;
  /**
   * This is the last entry of this run. It spans 0x7f0a01b2 to 0x7f0a0374, which is 0x374 - 0x1b2 +
   * 1 = 451 values, one per constant. The next new name in sort order would take the following
   * value only if the whole sequence is renumbered to stay consecutive.
   */
  public static final int cvHarvestwebcard = 0x7f0a0374;

  /* View id constants. */
  public static final int cvHeaderMenuAndSearch                         = 2131362677;
  /**
   * cvHeaderMenuAndSearch opened this run at 2131362677, which equals 0x7f0a0375, one past
   * cvHarvestwebcard at 0x7f0a0374 = 2131362676. cvLabAnalysiswebcard's 2131362678 (offset 886)
   * therefore continues the count unbroken, even though the literals switch back to decimal. The
   * padding spaces before each = are ignored by the compiler.
   */
  public static final int cvLabAnalysiswebcard                          = 2131362678;
  public static final int cvLedgerDetailsHeader                         = 2131362679;
  public static final int cvOpenAlert                                   = 2131362680;
  public static final int cvOverViewLiveTask                            = 2131362681;
  public static final int cvPendingTask                                 = 2131362682;
  public static final int cvPlotAdditionalAttributeWebcard              = 2131362683;
  public static final int cvQualitywebcard                              = 2131362684;
  public static final int cvRewards                                     = 2131362685;
  public static final int cvSearchPlot                                  = 2131362686;
  public static final int cvSeedwebcard                                 = 2131362687;
  public static final int cvStagewebcard                                = 2131362688;
  public static final int cvStriptestwebcard                            = 2131362689;
  public static final int cvSummariesRow                                = 2131362690;
  public static final int cvUsImageGallery                              = 2131362691;
  public static final int cv_additional_attributes                      = 2131362692;
  public static final int cv_harvest_item                               = 2131362693;
  public static final int cv_receiveharvest                             = 2131362694;
  /**
   * dark (2131362695) opens the d names directly after cv_receiveharvest (2131362694). The first
   * characters, 'c' (99) and 'd' (100), are all that separate the two groups.
   */
  public static final int dark                                          = 2131362695;
  public static final int das                                           = 2131362696;
  public static final int dasWrapper                                    = 2131362697;
  public static final int dataBinding                                   = 2131362698;
  public static final int dataNotFoundMessage                           = 2131362699;
  public static final int date                                          = 2131362700;
  public static final int date_colone                                   = 2131362701;
  public static final int date_filter_ll                                = 2131362702;
  public static final int date_picker_actions                           = 2131362703;
  public static final int datetv                                        = 2131362704;
  /**
   * dayImage1 to dayImage4 take 2131362705 to 2131362708. A new dayImage5 placed after them would
   * need 2131362709, which dayTxt1 already holds, so every later value would have to rise by one
   * to keep the values consecutive.
   */
  public static final int dayImage1                                     = 2131362705;
  public static final int dayImage2                                     = 2131362706;
  public static final int dayImage3                                     = 2131362707;
  public static final int dayImage4                                     = 2131362708;
  /**
   * Each dayTxtN is followed by dayTxtNMaxTemp and then dayTxtNweatherCondition: the shorter name
   * sorts first, and 'M' (77) is below 'w' (119). The twelve names take 2131362709 through
   * 2131362720.
   */
  public static final int dayTxt1                                       = 2131362709;
  public static final int dayTxt1MaxTemp                                = 2131362710;
  public static final int dayTxt1weatherCondition                       = 2131362711;
  public static final int dayTxt2                                       = 2131362712;
  public static final int dayTxt2MaxTemp                                = 2131362713;
  public static final int dayTxt2weatherCondition                       = 2131362714;
  public static final int dayTxt3                                       = 2131362715;
  public static final int dayTxt3MaxTemp                                = 2131362716;
  public static final int dayTxt3weatherCondition                       = 2131362717;
  public static final int dayTxt4                                       = 2131362718;
  public static final int dayTxt4MaxTemp                                = 2131362719;
  public static final int dayTxt4weatherCondition                       = 2131362720;
  public static final int decelerate                                    = 2131362721;
  public static final int decelerateAndComplete                         = 2131362722;
  public static final int decor_content_parent                          = 2131362723;
  public static final int deduction_text                                = 2131362724;
  public static final int deduction_value                               = 2131362725;
  public static final int default_activity_button                       = 2131362726;
  public static final int deleteApplicationIV                           = 2131362727;
  public static final int deleteBatchIV                                 = 2131362728;
  public static final int delete_image                                  = 2131362729;
  public static final int deltaRelative                                 = 2131362730;
  public static final int demoPlot_filter_plotName                      = 2131362731;
  public static final int demoplot                                      = 2131362732;
  public static final int dependency_ordering                           = 2131362733;
  public static final int design_bottom_sheet                           = 2131362734;
  public static final int design_menu_item_action_area                  = 2131362735;
  public static final int design_menu_item_action_area_stub             = 2131362736;
  public static final int design_menu_item_text                         = 2131362737;
  public static final int design_navigation_view                        = 2131362738;
  public static final int dialogTitle                                   = 2131362739;
  public static final int dialog_button                                 = 2131362740;
  public static final int dimension_colon                               = 2131362741;
  public static final int dimension_text                                = 2131362742;
  public static final int dimensions                                    = 2131362743;
  /**
   * dimesion (2131362744) sorts after dimensions (2131362743) since, after "dime", 'n' (110) comes
   * before 's' (115). The two remain separate fields with separate numbers.
   */
  public static final int dimesion                                      = 2131362744;
  public static final int direct                                        = 2131362745;
  public static final int disableHome                                   = 2131362746;
  public static final int disablePostScroll                             = 2131362747;
  public static final int disableScroll                                 = 2131362748;
  public static final int dismiss                                       = 2131362749;
  public static final int district                                      = 2131362750;
  public static final int districttv                                    = 2131362751;
  public static final int divider                                       = 2131362752;
  public static final int dividerTV                                     = 2131362753;
  public static final int dividerTV1                                    = 2131362754;
  public static final int dividerTV2                                    = 2131362755;
  public static final int dividerView                                   = 2131362756;
  public static final int dlMenus                                       = 2131362757;
  /**
   * down (2131362758) follows dlMenus (2131362757) because the second characters compare 'l' (108)
   * against 'o' (111). It precedes downloadAlertImage (2131362759) as that name's prefix.
   */
  public static final int down                                          = 2131362758;
  public static final int downloadAlertImage                            = 2131362759;
  public static final int downloadImages                                = 2131362760;
  public static final int download_progressbar                          = 2131362761;
  /**
   * dragDown through dragUp take 2131362762 to 2131362767, following the letter after drag: 'D',
   * 'E', 'L', 'R', 'S', 'U' (68, 69, 76, 82, 83, 85).
   */
  public static final int dragDown                                      = 2131362762;
  public static final int dragEnd                                       = 2131362763;
  public static final int dragLeft                                      = 2131362764;
  public static final int dragRight                                     = 2131362765;
  public static final int dragStart                                     = 2131362766;
  public static final int dragUp                                        = 2131362767;
  public static final int drawerList                                    = 2131362768;
  public static final int dropdown_menu                                 = 2131362769;
  /**
   * easeIn (2131362770) is the prefix of easeInOut (2131362771), so it comes first. easeOut
   * (2131362772) follows because after "ease" the letters 'I' (73) and 'O' (79) decide.
   */
  public static final int easeIn                                        = 2131362770;
  public static final int easeInOut                                     = 2131362771;
  public static final int easeOut                                       = 2131362772;
  public static final int edSearch                                      = 2131362773;
  public static final int ed_expected_harvest_qty                       = 2131362774;
  public static final int editCaptureSignatureIV                        = 2131362775;
  public static final int editEvent                                     = 2131362776;
  public static final int editEvent_cancel                              = 2131362777;
  /**
   * The editFarmer names run from editFarmerAadhaarET at 2131362778 to
   * editFarmerVillageTextInputLayout at 2131362805, 28 values. Each ET name precedes its
   * TextInputLayout partner because 'E' (69) is below 'T' (84).
   */
  public static final int editFarmerAadhaarET                           = 2131362778;
  public static final int editFarmerAadhaarTextInputLayout              = 2131362779;
  public static final int editFarmerAddress2ET                          = 2131362780;
  public static final int editFarmerAddress2TextInputLayout             = 2131362781;
  public static final int editFarmerAddressET                           = 2131362782;
  public static final int editFarmerAddressTextInputLayout              = 2131362783;
  public static final int editFarmerAgeET                               = 2131362784;
  public static final int editFarmerAgeLabelTV                          = 2131362785;
  public static final int editFarmerAgeTextInputLayout                  = 2131362786;
  public static final int editFarmerCircularImageView                   = 2131362787;
  public static final int editFarmerDOBET                               = 2131362788;
  public static final int editFarmerDOBTextInputLayout                  = 2131362789;
  public static final int editFarmerGenderSpinner                       = 2131362790;
  public static final int editFarmerGuardianET                          = 2131362791;
  public static final int editFarmerGuardianTextInputLayout             = 2131362792;
  public static final int editFarmerImageTV                             = 2131362793;
  public static final int editFarmerLandHoldingAreaTextInputLayout      = 2131362794;
  public static final int editFarmerLandHoldingET                       = 2131362795;
  public static final int editFarmerNameET                              = 2131362796;
  public static final int editFarmerNameTextInputLayout                 = 2131362797;
  public static final int editFarmerRemoveIV                            = 2131362798;
  public static final int editFarmerSV                                  = 2131362799;
  public static final int editFarmerSubmitButton                        = 2131362800;
  public static final int editFarmerTalukaET                            = 2131362801;
  public static final int editFarmerTalukaTextInputLayout               = 2131362802;
  public static final int editFarmerTapPictureLabelTV                   = 2131362803;
  public static final int editFarmerVillageET                           = 2131362804;
  public static final int editFarmerVillageTextInputLayout              = 2131362805;
  public static final int editHarvestCropGradeLabelTV                   = 2131362806;
  public static final int editHarvestCropQuantityLabelTV                = 2131362807;
  public static final int editHarvestCropSKULabelTV                     = 2131362808;
  public static final int editHarvestCropVarietyLabelTV                 = 2131362809;
  public static final int editHarvestCropVarietyValueTV                 = 2131362810;
  public static final int editHarvestDateLabelTV                        = 2131362811;
  public static final int editHarvestDateValueTV                        = 2131362812;
  public static final int editHarvestGradeValueTV                       = 2131362813;
  public static final int editHarvestInfoLabelTV                        = 2131362814;
  public static final int editHarvestLinkedInfoForBatchTV               = 2131362815;
  public static final int editHarvestQuantityValueTV                    = 2131362816;
  public static final int editHarvestSKUValueTV                         = 2131362817;
  public static final int editHarvestStandardDeductionLabelTV           = 2131362818;
  public static final int editHarvestStandardDeductionValueNET          = 2131362819;
  public static final int editHarvestSubmitButton                       = 2131362820;
  public static final int editReceiveHarvestLocationValueTV             = 2131362821;
  public static final int editTag_fragment                              = 2131362822;
  public static final int edit_harvest_save_ok                          = 2131362823;
  public static final int edit_harvest_wrapper                          = 2131362824;
  public static final int edit_query                                    = 2131362825;
  public static final int effect                                        = 2131362826;
  public static final int effective_area_colone                          = 2131362827;
  public static final int effecttv                                      = 2131362828;
  public static final int elvCropInstructionCategory                    = 2131362829;
  public static final int emailIdHint                                   = 2131362830;
  /**
   * empty (2131362831) precedes emptyHeader (2131362832) as its prefix. Both follow emailIdHint
   * (2131362830) because 'a' (97) is below 'p' (112) after "em".
   */
  public static final int empty                                         = 2131362831;
  public static final int emptyHeader                                   = 2131362832;
  public static final int end                                           = 2131362833;
  public static final int endGuideline                                  = 2131362834;
  public static final int end_date                                      = 2131362835;
  public static final int end_padder                                    = 2131362836;
  public static final int endtDate                                      = 2131362837;
  public static final int enterAlways                                   = 2131362838;
  public static final int enterAlwaysCollapsed                          = 2131362839;
  public static final int enterbatch                                    = 2131362840;
  public static final int enterbatch_colon                              = 2131362841;
  public static final int enterquantity                                 = 2131362842;
  public static final int enterquantity_colon                           = 2131362843;
  public static final int errorMessage                                  = 2131362844;
  /**
   * etAadharNo (2131362845) begins the et names that have a capital third letter. They run to
   * etVisitdate at 2131362900, with et_otp following because '_' (95) is above every capital.
   */
  public static final int etAadharNo                                    = 2131362845;
  public static final int etAddress                                     = 2131362846;
  public static final int etAddress2                                    = 2131362847;
  public static final int etAdvice                                      = 2131362848;
  public static final int etAffectedDate                                = 2131362849;
  public static final int etAge                                         = 2131362850;
  public static final int etBatchNumber                                 = 2131362851;
  public static final int etCloseDate                                   = 2131362852;
  public static final int etComments                                    = 2131362853;
  public static final int etCropType                                    = 2131362854;
  public static final int etCroppedArea                                 = 2131362855;
  public static final int etDob                                         = 2131362856;
  public static final int etExpectedDeliveryDate                        = 2131362857;
  public static final int etExpectedDeliveryDateWrapper                 = 2131362858;
  public static final int etExpectedHarvestQty                          = 2131362859;
  public static final int etExpectedHarvestQuantity                     = 2131362860;
  public static final int etExpectedHarvestQuantityWrapper              = 2131362861;
  public static final int etFarmername                                  = 2131362862;
  public static final int etFatherName                                  = 2131362863;
  public static final int etHarvestDate                                 = 2131362864;
  public static final int etHarvestDateWrapper                          = 2131362865;
  /**
   * etISDcode (2131362866) and etIsdCode (2131362867) are separate fields. After etI the
   * characters 'S' (83) and 's' (115) decide, so the all-capital spelling takes the lower number.
   */
  public static final int etISDcode                                     = 2131362866;
  public static final int etIsdCode                                     = 2131362867;
  public static final int etMobilenumber                                = 2131362868;
  public static final int etNewAdvice                                   = 2131362869;
  public static final int etNoOfLabourers                               = 2131362870;
  public static final int etNoOfLabourersWrapper                        = 2131362871;
  public static final int etNoOfSku                                     = 2131362872;
  public static final int etNoOfSkuWrapper                              = 2131362873;
  public static final int etPhoneNumber                                 = 2131362874;
  public static final int etPickupDate                                  = 2131362875;
  public static final int etPickupDateWrapper                           = 2131362876;
  public static final int etPickupTime                                  = 2131362877;
  public static final int etPickupTimeWrapper                           = 2131362878;
  public static final int etPlantationAge                               = 2131362879;
  public static final int etPlotName                                    = 2131362880;
  public static final int etPriceValue                                  = 2131362881;
  public static final int etPruningDate                                 = 2131362882;
  public static final int etScheduleName                                = 2131362883;
  public static final int etScheduleNameWrapper                         = 2131362884;
  public static final int etSearch                                      = 2131362885;
  public static final int etSearchForms                                 = 2131362886;
  public static final int etSearchItem                                  = 2131362887;
  public static final int etSearchLocation                              = 2131362888;
  public static final int etSkuType                                     = 2131362889;
  public static final int etSkuTypeWrapper                              = 2131362890;
  public static final int etSowingDate                                  = 2131362891;
  public static final int etStage                                       = 2131362892;
  public static final int etStageNameWrapper                            = 2131362893;
  public static final int etSubVariety                                  = 2131362894;
  public static final int etTagSet                                      = 2131362895;
  public static final int etTaluka                                      = 2131362896;
  public static final int etVehicleNumber                               = 2131362897;
  public static final int etVehicleNumberWrapper                        = 2131362898;
  public static final int etVillage                                     = 2131362899;
  public static final int etVisitdate                                   = 2131362900;
  /**
   * et_otp (2131362901) starts the et_ names right after etVisitdate (2131362900), since '_' (95)
   * sorts above 'V' (86). The five et_ names run to et_username at 2131362905.
   */
  public static final int et_otp                                        = 2131362901;
  public static final int et_parent_tag                                 = 2131362902;
  public static final int et_password                                   = 2131362903;
  public static final int et_tag_name                                   = 2131362904;
  public static final int et_username                                   = 2131362905;
  /**
   * eventAddress (2131362906) follows et_username (2131362905) because the third characters
   * compare '_' (95) against 'e' (101). The event names with a capital after "event" then run in
   * letter order before event_addInvitee_card at 2131362914.
   */
  public static final int eventAddress                                  = 2131362906;
  public static final int eventDemoPlot                                 = 2131362907;
  public static final int eventDescription                              = 2131362908;
  public static final int eventList_filter                              = 2131362909;
  public static final int eventLocation                                 = 2131362910;
  public static final int eventNameWrapper                              = 2131362911;
  public static final int eventType                                     = 2131362912;
  public static final int eventTypeLayout                               = 2131362913;
  public static final int event_addInvitee_card                         = 2131362914;
  public static final int event_date                                    = 2131362915;
  public static final int event_delete                                  = 2131362916;
  public static final int event_demo_plot_cropname                      = 2131362917;
  public static final int event_demo_plot_farmer_address                = 2131362918;
  public static final int event_demo_plot_farmer_name                   = 2131362919;
  public static final int event_demo_plot_landname                      = 2131362920;
  public static final int event_demo_plot_sowingdate                    = 2131362921;
  public static final int event_demofarmerlist                          = 2131362922;
  public static final int event_edit                                    = 2131362923;
  public static final int event_editEvent_subTypelabel                  = 2131362924;
  public static final int event_feedback_farmer_survey_attribute        = 2131362925;
  public static final int event_filter_text                             = 2131362926;
  public static final int event_list                                    = 2131362927;
  public static final int event_mark_participant                        = 2131362928;
  public static final int event_name                                    = 2131362929;
  public static final int event_noFarmersFound                          = 2131362930;
  public static final int event_participant_address                     = 2131362931;
  public static final int event_participant_crops                       = 2131362932;
  public static final int event_participant_farmer_name                 = 2131362933;
  public static final int event_participant_list                        = 2131362934;
  public static final int event_sms                                     = 2131362935;
  public static final int event_total_count                             = 2131362936;
  /**
   * exListPendingFormsFilter (2131362937) precedes existingBatchNumberEditText (2131362938)
   * because the third characters compare 'L' (76) against 'i' (105).
   */
  public static final int exListPendingFormsFilter                      = 2131362937;
  public static final int existingBatchNumberEditText                   = 2131362938;
  public static final int existingBatchNumberRadioButton                = 2131362939;
  public static final int existingBatchNumberRadioButtonGrade           = 2131362940;
  public static final int existingBatchSelectionTV                      = 2131362941;
  public static final int existingBatchSelectionTVGrade                 = 2131362942;
  public static final int exitUntilCollapsed                            = 2131362943;
  public static final int expand_activities_button                      = 2131362944;
  public static final int expanded_menu                                 = 2131362945;
  public static final int expectedHarvestQty                            = 2131362946;
  public static final int expence_date_ll                               = 2131362947;
  public static final int expensedate                                   = 2131362948;
  public static final int fabAddEvent                                   = 2131362949;
  public static final int fabFarmerCardScanner                          = 2131362950;
  public static final int fabOpenBulkScanner                            = 2131362951;
  public static final int fabPlotCardScanner                            = 2131362952;
  /**
   * fab_add_event (2131362953) and fabAddEvent (2131362949) are distinct fields four values apart.
   * fabFarmerCardScanner, fabOpenBulkScanner and fabPlotCardScanner fall between them because
   * every capital letter sorts below '_' (95).
   */
  public static final int fab_add_event                                 = 2131362953;
  public static final int fab_expand_menu_button                        = 2131362954;
  public static final int fab_label                                     = 2131362955;
  public static final int fab_menu                                      = 2131362956;
  public static final int fab_reveal_layout                             = 2131362957;
  /**
   * fade (2131362958) follows fab_reveal_layout (2131362957) because after "fa" the letters 'b'
   * (98) and 'd' (100) decide.
   */
  public static final int fade                                          = 2131362958;
  public static final int failureResponseText                           = 2131362959;
  public static final int fargmentNearbyPlots                           = 2131362960;
  public static final int farmDataTab                                   = 2131362961;
  public static final int farmerCode                                    = 2131362962;
  public static final int farmerListCardView                            = 2131362963;
  public static final int farmerMobileNo                                = 2131362964;
  /**
   * farmerName (2131362965) and farmer_name (2131363025) are distinct fields sixty values apart.
   * The 59 values between hold farmerNotFoundTV, farmerPhoto, the 54 melveLix names, and farmer_cb
   * through farmer_id_text.
   */
  public static final int farmerName                                    = 2131362965;
  public static final int farmerNotFoundTV                              = 2131362966;
  public static final int farmerPhoto                                   = 2131362967;
  /**
   * The melveLix names continue the count from farmerPhoto (2131362967) without a gap: this first
   * one is 2131362968, and the last, melveLixViewPlotsTV, is 2131363021, so 3021 - 2968 + 1 = 54
   * values. Their numbers follow their position in the declarations, between farmerPhoto and
   * farmer_cb.
   */
  public static final int melveLixAadhaarTV                        = 2131362968;
  public static final int melveLixAcresLL                          = 2131362969;
  public static final int melveLixAcresTV                          = 2131362970;
  public static final int melveLixAddPlotTV                        = 2131362971;
  public static final int melveLixAddTagTV                         = 2131362972;
  public static final int melveLixAddress2LabelTV                  = 2131362973;
  public static final int melveLixAddress2ValueTV                  = 2131362974;
  public static final int melveLixAddressValueTV                   = 2131362975;
  public static final int melveLixAgeLabelTV                       = 2131362976;
  public static final int melveLixAgeValueTV                       = 2131362977;
  public static final int melveLixAppBarLayout                     = 2131362978;
  public static final int melveLixAreaUnitTV                       = 2131362979;
  public static final int melveLixCollapsingToolbarLayout          = 2131362980;
  public static final int melveLixDOBLabelTV                       = 2131362981;
  public static final int melveLixDOBValueTV                       = 2131362982;
  public static final int melveLixEditRV                           = 2131362983;
  public static final int melveLixEditTV                           = 2131362984;
  public static final int melveLixFilledFormsLL                    = 2131362985;
  public static final int melveLixFilledFormsTV                    = 2131362986;
  public static final int melveLixGenderLabelTV                    = 2131362987;
  public static final int melveLixGenderValueTV                    = 2131362988;
  public static final int melveLixGuardianNameLabelTV              = 2131362989;
  public static final int melveLixGuardianNameTV                   = 2131362990;
  /**
   * melveLixIDTV sorts before melveLixIV because 'D' comes before 'V'. The ID in the
   * name is part of the identifier, not a separate field.
   */
  public static final int melveLixIDTV                             = 2131362991;
  public static final int melveLixIV                               = 2131362992;
  public static final int melveLixLandHoldingAreaLabelTV           = 2131362993;
  public static final int melveLixLandHoldingAreaValueTV           = 2131362994;
  public static final int melveLixMobileLabelTV                    = 2131362995;
  public static final int melveLixMobileRL                         = 2131362996;
  public static final int melveLixMobileValueTV                    = 2131362997;
  public static final int melveLixMoreLL                           = 2131362998;
  public static final int melveLixNameTV                           = 2131362999;
  public static final int melveLixPhoneIV                          = 2131363000;
  public static final int melveLixPlantsLL                         = 2131363001;
  public static final int melveLixPlantsTV                         = 2131363002;
  public static final int melveLixPlantsUnitTV                     = 2131363003;
  public static final int melveLixPlotItemLabelTV                  = 2131363004;
  public static final int melveLixPlotItemValueTV                  = 2131363005;
  public static final int melveLixPlotsLL                          = 2131363006;
  public static final int melveLixPlotsRV                          = 2131363007;
  public static final int melveLixPlotsTV                          = 2131363008;
  public static final int melveLixSignatureCapturedTV              = 2131363009;
  public static final int melveLixTagNameTV                        = 2131363010;
  public static final int melveLixTagsRV                           = 2131363011;
  public static final int melveLixToolbar                          = 2131363012;
  public static final int melveLixUnFilledFormsLL                  = 2131363013;
  public static final int melveLixUnFilledFormsTV                  = 2131363014;
  public static final int melveLixVerticalLinePlantsView           = 2131363015;
  public static final int melveLixViewFormsTV                      = 2131363016;
  public static final int melveLixViewLessLabelTV                  = 2131363017;
  public static final int melveLixViewLessRL                       = 2131363018;
  public static final int melveLixViewMoreLabelTV                  = 2131363019;
  public static final int melveLixViewMoreRL                       = 2131363020;
  public static final int melveLixViewPlotsTV                      = 2131363021;
  /**
   * The underscored farmer_ names start right after the last melveLix name. They begin at
   * 2131363022, one above melveLixViewPlotsTV at 2131363021.
   */
  public static final int farmer_cb                                     = 2131363022;
  public static final int farmer_header                                 = 2131363023;
  public static final int farmer_id_text                                = 2131363024;
  public static final int farmer_name                                   = 2131363025;
  public static final int farmer_name_text                              = 2131363026;
  public static final int farmer_recycler_list                          = 2131363027;
  public static final int farmer_survey_form_gdpr_checkbox              = 2131363028;
  public static final int farmer_survey_item                            = 2131363029;
  public static final int farmer_survey_list                            = 2131363030;
  /**
   * farmercode (2131363031) follows every farmer_ name because 'c' (99) is above '_' (95). The
   * all-lowercase farmer names then run to farmerwithplot at 2131363046, with farmerwithoutplot
   * first because 'o' (111) is below 'p' (112).
   */
  public static final int farmercode                                    = 2131363031;
  public static final int farmercodesearch                              = 2131363032;
  public static final int farmercropactivity_gdpr_checkbox              = 2131363033;
  public static final int farmercropapplicationview                     = 2131363034;
  public static final int farmercroplv                                  = 2131363035;
  public static final int farmerdistrict                                = 2131363036;
  public static final int farmergeo                                     = 2131363037;
  public static final int farmerinfo                                    = 2131363038;
  public static final int farmerlist                                    = 2131363039;
  public static final int farmerlist_filter                             = 2131363040;
  public static final int farmernametv                                  = 2131363041;
  public static final int farmerphoto                                   = 2131363042;
  public static final int farmerplotinfo                                = 2131363043;
  public static final int farmersearch                                  = 2131363044;
  public static final int farmerwithoutplot                             = 2131363045;
  public static final int farmerwithplot                                = 2131363046;
  /**
   * fathername (2131363047), fathernameTitle (2131363048) and fathernametv (2131363049) follow
   * prefix first, then 'T' (84) before 't' (116).
   */
  public static final int fathername                                    = 2131363047;
  public static final int fathernameTitle                               = 2131363048;
  public static final int fathernametv                                  = 2131363049;
  public static final int feedback                                      = 2131363050;
  public static final int feedbackEditText                              = 2131363051;
  public static final int fertilizerView                                = 2131363052;
  public static final int fill                                          = 2131363053;
  public static final int fillRipple                                    = 2131363054;
  public static final int fill_horizontal                               = 2131363055;
  public static final int fill_vertical                                 = 2131363056;
  public static final int filled                                        = 2131363057;
  public static final int filterButton                                  = 2131363058;
  public static final int filterExistingBatchNumbers                    = 2131363059;
  public static final int filterHeader                                  = 2131363060;
  public static final int filterHeaderWrapper                           = 2131363061;
  public static final int filterName                                    = 2131363062;
  public static final int filterNotFoundTV                              = 2131363063;
  /**
   * filter_1km (2131363064) precedes filter_500mtr (2131363065) because '1' (49) is below '5'
   * (53). The comparison is by character, not by the distance the names spell out.
   */
  public static final int filter_1km                                    = 2131363064;
  public static final int filter_500mtr                                 = 2131363065;
  public static final int filter_button                                 = 2131363066;
  public static final int finalQty_grade_txt                            = 2131363067;
  public static final int finalQty_layout                               = 2131363068;
  public static final int finalQty_layout_grade                         = 2131363069;
  public static final int finalQtyreceived                              = 2131363070;
  public static final int firstlayout                                   = 2131363071;
  /**
   * fitToContents (2131363072) follows firstlayout (2131363071) because after "fi" the letters 'r'
   * (114) and 't' (116) decide. fixed (2131363073) follows because 't' is below 'x' (120).
   */
  public static final int fitToContents                                 = 2131363072;
  public static final int fixed                                         = 2131363073;
  public static final int flFooter                                      = 2131363074;
  public static final int flash_off                                     = 2131363075;
  public static final int flash_on                                      = 2131363076;
  public static final int flip                                          = 2131363077;
  public static final int floating                                      = 2131363078;
  public static final int forever                                       = 2131363079;
  public static final int forgotPwd                                     = 2131363080;
  public static final int formCardView                                  = 2131363081;
  public static final int formDataRV                                    = 2131363082;
  public static final int fragmentDetails                               = 2131363083;
  public static final int fragmentFarmerDetailsContainer                = 2131363084;
  public static final int fragmentFarmerSummary                         = 2131363085;
  public static final int fragmentHarvest                               = 2131363086;
  public static final int fragmentHeader                                = 2131363087;
  public static final int fragmentPendingTask                           = 2131363088;
  /**
   * fragment_Tag_filter (2131363089) precedes fragment_container (2131363090) because 'T' (84) is
   * below 'c' (99). fragmentPendingTask (2131363088) precedes both since 'P' (80) is below '_'
   * (95).
   */
  public static final int fragment_Tag_filter                           = 2131363089;
  public static final int fragment_container                            = 2131363090;
  public static final int fragment_event_header                         = 2131363091;
  public static final int fragment_input_header                         = 2131363092;
  public static final int fragment_surveyForm_container                 = 2131363093;
  public static final int fragment_survey_form                          = 2131363094;
  public static final int fragment_userSurveyForm_container             = 2131363095;
  public static final int fragment_user_survey_form                     = 2131363096;
  public static final int frameLayout                                   = 2131363097;
  public static final int front                                         = 2131363098;
  public static final int fsDownloadAlertImage                          = 2131363099;
  public static final int gallery_view                                  = 2131363100;
  /**
   * gdprComplianceTxt (2131363101) and gdprViewpager (2131363102) precede the gdpr_ names because
   * 'C' (67) and 'V' (86) are below '_' (95). The gdpr_ names then run to gdpr_tab_layout at
   * 2131363106.
   */
  public static final int gdprComplianceTxt                             = 2131363101;
  public static final int gdprViewpager                                 = 2131363102;
  public static final int gdpr_info_farmer_survey_form                  = 2131363103;
  public static final int gdpr_info_farmercropactivity                  = 2131363104;
  public static final int gdpr_info_user_survey_form                    = 2131363105;
  public static final int gdpr_tab_layout                               = 2131363106;
  /**
   * gender holds the highest value of this run, 2131363107, which leaves 16120540 below Integer.MAX_VALUE
   * (2147483647). A new name that sorts after gender can take 2131363108 with nothing else
   * changing. A name that sorts earlier needs every later value raised by one to keep names and
   * values in the same order.
   */
  public static final int gender                                        = 2131363107;

  /**
   * This is the lowest value in this run; each following declaration adds one. Every value stays
   * far below Integer.MAX_VALUE (2147483647). The highest shown value is 2131363561, which
   * leaves 16120086 of headroom before an int would overflow.
   */
  public static final int genderll = 2131363108;
  /**
   * geoautocomplete (2131363109) follows genderll (2131363108) because after "ge" the letters 'n'
   * (110) and 'o' (111) decide. geoautocompletesearch (2131363110) follows as its extension.
   */
  public static final int geoautocomplete = 2131363109;
  public static final int geoautocompletesearch = 2131363110;
  public static final int geoname = 2131363111;
  public static final int ghost_view = 2131363112;
  public static final int ghost_view_holder = 2131363113;
  public static final int gone = 2131363114;
  /**
   * gpBatchNumber has no initializer; the static block sets it to 2131363115, the value after gone
   * (2131363114). Because it is not a constant variable, a switch in other code cannot list it as
   * a case, and the compiler rejects the attempt. Comparing it with == in an if statement works as
   * usual.
   */
  public static final int gpBatchNumber;
  /**
   * gpGrade is likewise set in the static block, to 2131363116. Together with gpBatchNumber it
   * fills the gap between gone (2131363114) and grade (2131363117). gpBatchNumber sorts first
   * because 'B' (66) is below 'G' (71).
   */
  public static final int gpGrade;
  /**
   * grade is 2131363117, three above gone. The two values in between belong to gpBatchNumber and
   * gpGrade once the static block has run, so reading the literal fields alone shows a gap here.
   */
  public static final int grade = 2131363117;
  public static final int gradeWiseRV = 2131363118;
  public static final int grade_layout = 2131363119;
  public static final int grade_tv = 2131363120;
  public static final int gradename = 2131363121;
  public static final int gradequantity = 2131363122;
  public static final int gradequantitytv = 2131363123;
  public static final int graph = 2131363124;
  public static final int graph_wrap = 2131363125;
  public static final int graphicOverlay = 2131363126;
  public static final int greyLineView = 2131363127;
  public static final int group1 = 2131363128;
  public static final int group_divider = 2131363129;
  public static final int grouping = 2131363130;
  public static final int groups = 2131363131;
  public static final int guideline = 2131363132;
  public static final int guideline2 = 2131363133;
  public static final int guideline3 = 2131363134;
  public static final int guideline4 = 2131363135;
  public static final int guidelineEnd = 2131363136;
  public static final int guidelineForEnd = 2131363137;
  public static final int guidelineStart = 2131363138;
  public static final int guidelineVertical = 2131363139;
  public static final int guidelineVerticalCenter = 2131363140;
  public static final int gv_application_survey_list = 2131363141;
  public static final int gv_fill_customForm_fragments = 2131363142;
  /**
   * harvestCompletedCB (2131363143) opens the harvest names with a capital after "harvest". They
   * run to harvestView at 2131363167, then harvest_agrigate_ll follows because '_' (95) is above
   * 'V' (86).
   */
  public static final int harvestCompletedCB = 2131363143;
  public static final int harvestDateHeader = 2131363144;
  public static final int harvestDetailsWrapper = 2131363145;
  public static final int harvestEndtDate = 2131363146;
  public static final int harvestItemCardView = 2131363147;
  public static final int harvestItemFarmerAddress = 2131363148;
  public static final int harvestItemFarmerCode = 2131363149;
  /**
   * harvestItemElnoTorLabel (2131363150) and harvestItemElnoTorValue (2131363151) sit between
   * harvestItemFarmerCode (2131363149) and harvestItemFarmerImage (2131363152). Each value is
   * fixed by its literal, so moving these declarations elsewhere in the list would not change
   * their numbers.
   */
  public static final int harvestItemElnoTorLabel = 2131363150;
  public static final int harvestItemElnoTorValue = 2131363151;
  public static final int harvestItemFarmerImage = 2131363152;
  public static final int harvestItemFarmerName = 2131363153;
  public static final int harvestItemFarmerPlotLabel = 2131363154;
  public static final int harvestItemFarmerPlotValue = 2131363155;
  public static final int harvestItemHarvestDate = 2131363156;
  public static final int harvestItemHarvestQty = 2131363157;
  public static final int harvestItemHarvestSKU = 2131363158;
  public static final int harvestListRecyclerView = 2131363159;
  public static final int harvestList_filter_plotName = 2131363160;
  public static final int harvestQuantityHeader = 2131363161;
  public static final int harvestSowingdateTR = 2131363162;
  public static final int harvestStartDate = 2131363163;
  public static final int harvestSurveyFormCardView = 2131363164;
  public static final int harvestSurveyFormLabelTV = 2131363165;
  public static final int harvestSurveyFormValueTV = 2131363166;
  public static final int harvestView = 2131363167;
  public static final int harvest_agrigate_ll = 2131363168;
  public static final int harvest_date_tv = 2131363169;
  public static final int harvest_footer = 2131363170;
  public static final int harvest_header = 2131363171;
  public static final int harvest_quantity_tv = 2131363172;
  public static final int harvest_reestimate_list_wv = 2131363173;
  public static final int harvest_reestimate_web_view = 2131363174;
  public static final int harvest_schedule_web_view = 2131363175;
  /**
   * harvestdateText (2131363176) follows harvest_schedule_web_view (2131363175) because 'd' (100)
   * is above '_' (95). The all-lowercase harvest names then run to harvestpricecontrl at
   * 2131363179.
   */
  public static final int harvestdateText = 2131363176;
  public static final int harvestlevel = 2131363177;
  public static final int harvestprice = 2131363178;
  public static final int harvestpricecontrl = 2131363179;
  public static final int headerBelowAppbar = 2131363180;
  public static final int headerfarmernametv = 2131363181;
  public static final int hideable = 2131363182;
  public static final int historyListRV = 2131363183;
  public static final int home = 2131363184;
  public static final int homeAsUp = 2131363185;
  public static final int homeMenuRView = 2131363186;
  public static final int honorRequest = 2131363187;
  public static final int hoursperday = 2131363188;
  public static final int hoursperdayTV = 2131363189;
  public static final int hsvAlertImages = 2131363190;
  public static final int humidity = 2131363191;
  public static final int hvprice = 2131363192;
  public static final int hybrid = 2131363193;
  /**
   * iCiSearch (2131363194) follows hybrid (2131363193) on the first character, 'h' (104) against
   * 'i' (105). It precedes iInviteesSearch (2131363195) because 'C' (67) is below 'I' (73).
   */
  public static final int iCiSearch = 2131363194;
  public static final int iInviteesSearch = 2131363195;
  public static final int ibAddFarmer = 2131363196;
  public static final int ibAddPlot = 2131363197;
  public static final int ibAreaAudit = 2131363198;
  public static final int ibCallCustomer = 2131363199;
  public static final int ibCallManager = 2131363200;
  public static final int ibCancelSignature = 2131363201;
  public static final int ibQrCodeScanner = 2131363202;
  public static final int ibSendOtp = 2131363203;
  public static final int ibVerifiedAuth = 2131363204;
  /**
   * ic_badge (2131363205) follows ibVerifiedAuth (2131363204) because the second characters
   * compare 'b' (98) against 'c' (99). It precedes icon (2131363206) because '_' (95) is below 'o'
   * (111).
   */
  public static final int ic_badge = 2131363205;
  public static final int icon = 2131363206;
  public static final int icon_group = 2131363207;
  public static final int icon_only = 2131363208;
  public static final int ifRoom = 2131363209;
  public static final int ignore = 2131363210;
  public static final int ignoreRequest = 2131363211;
  public static final int image = 2131363212;
  public static final int imageLayout = 2131363213;
  public static final int imageName = 2131363214;
  public static final int imageView = 2131363215;
  public static final int imageView1 = 2131363216;
  /**
   * imageView11 (2131363217) sits between imageView1 (2131363216) and imageView2 (2131363218).
   * imageView1 is its prefix, and the second digit '1' (49) is below the '2' (50) of imageView2.
   * Numeric suffixes therefore do not sort by value here.
   */
  public static final int imageView11 = 2131363217;
  public static final int imageView2 = 2131363218;
  public static final int imageView3 = 2131363219;
  public static final int imageView4 = 2131363220;
  public static final int imageView5 = 2131363221;
  public static final int imageView6 = 2131363222;
  public static final int imageView7 = 2131363223;
  public static final int imageView8 = 2131363224;
  public static final int imageView9 = 2131363225;
  public static final int imageViewFarmer = 2131363226;
  public static final int image_gallery_wrapper = 2131363227;
  public static final int imageingrid = 2131363228;
  public static final int imagelayout = 2131363229;
  public static final int imgFeature = 2131363230;
  public static final int imgLocation = 2131363231;
  public static final int img_sowingDate = 2131363232;
  public static final int include3 = 2131363233;
  public static final int include_bar = 2131363234;
  public static final int indeterminate = 2131363235;
  public static final int indexRecyclerView = 2131363236;
  public static final int info = 2131363237;
  public static final int infoicon = 2131363238;
  public static final int infotext = 2131363239;
  public static final int inputMethodWrapper = 2131363240;
  public static final int invavilable = 2131363241;
  public static final int invisible = 2131363242;
  public static final int invtranpageheader = 2131363243;
  public static final int isclose = 2131363244;
  public static final int issue = 2131363245;
  public static final int issueInvImg = 2131363246;
  public static final int issueInvTxt = 2131363247;
  public static final int issue_colon = 2131363248;
  public static final int issue_return_inv = 2131363249;
  public static final int issuedQty = 2131363250;
  public static final int issuedatetv = 2131363251;
  public static final int issuename = 2131363252;
  public static final int issuenametv = 2131363253;
  public static final int italic = 2131363254;
  public static final int item_touch_helper_previous_elevation = 2131363255;
  public static final int itemlisttv = 2131363256;
  public static final int itemquantity = 2131363257;
  public static final int itemtype = 2131363258;
  /**
   * ivActivityInfoHeader (2131363259) opens the iv names with a capital third letter. They run to
   * ivViewReceipt at 2131363339, a span of 81 values that includes the three set in the static
   * block.
   */
  public static final int ivActivityInfoHeader = 2131363259;
  public static final int ivAddFarmerPhoto = 2131363260;
  public static final int ivAdditionalFilterHeader = 2131363261;
  public static final int ivAlert = 2131363262;
  public static final int ivAlertFormShowHide = 2131363263;
  public static final int ivAlertInfoHeader = 2131363264;
  public static final int ivAreaAudited = 2131363265;
  public static final int ivBackground = 2131363266;
  public static final int ivCancelSearch = 2131363267;
  public static final int ivCaptureAudio = 2131363268;
  public static final int ivCaptureImage = 2131363269;
  /**
   * ivClose is assigned 2131363270 in the static block, between ivCaptureImage (2131363269) and
   * ivCloseAlert (2131363271). A static final with no initializer must be assigned exactly once in
   * a static initializer of this class. Dropping that assignment, or adding a second one, is a
   * compile error, and no method or constructor may assign it.
   */
  public static final int ivClose;
  public static final int ivCloseAlert = 2131363271;
  public static final int ivCloseFilter = 2131363272;
  public static final int ivCloseSearchView = 2131363273;
  public static final int ivCloseSelectedForms = 2131363274;
  /**
   * ivCompanyLogo receives 2131363275 in the static block, filling the slot between
   * ivCloseSelectedForms (2131363274) and ivContentImage (2131363276). A class that reads
   * ivCompanyLogo holds a field reference rather than the number. If the block's value changed,
   * callers would see the new number without being recompiled, unlike the literal fields around
   * it.
   */
  public static final int ivCompanyLogo;
  public static final int ivContentImage = 2131363276;
  public static final int ivCopInfoHeader = 2131363277;
  public static final int ivCross = 2131363278;
  public static final int ivCustomFormInfoHeader = 2131363279;
  public static final int ivDeleteAdditionalCharges = 2131363280;
  public static final int ivDone = 2131363281;
  public static final int ivEditAlert = 2131363282;
  public static final int ivEditIcon = 2131363283;
  public static final int ivEventDescriptionPopupCloseBtn = 2131363284;
  public static final int ivFarmerCount = 2131363285;
  public static final int ivFarmerIcon = 2131363286;
  public static final int ivFarmerImage = 2131363287;
  public static final int ivFarmerRequest = 2131363288;
  public static final int ivFarmercropapplicationlInfoHeader = 2131363289;
  public static final int ivFarmerphoto = 2131363290;
  public static final int ivFarmerplotphoto = 2131363291;
  public static final int ivFilledForms = 2131363292;
  public static final int ivFilter = 2131363293;
  public static final int ivFilterEventList = 2131363294;
  public static final int ivFilterForms = 2131363295;
  public static final int ivFilterHeader1 = 2131363296;
  public static final int ivFilterHeader2 = 2131363297;
  public static final int ivFilterItem = 2131363298;
  public static final int ivFilterTask = 2131363299;
  public static final int ivFormImage = 2131363300;
  public static final int ivFormsInfoHeader = 2131363301;
  public static final int ivGoods = 2131363302;
  public static final int ivHarvestIcon = 2131363303;
  public static final int ivHarvestInfoHeader = 2131363304;
  public static final int ivHarvestReestimateInfoHeader = 2131363305;
  public static final int ivHarvestScheduleInfoHeader = 2131363306;
  public static final int ivIndicator = 2131363307;
  public static final int ivInventory = 2131363308;
  public static final int ivIssueImage = 2131363309;
  public static final int ivLabAnalysisInfoHeader = 2131363310;
  /**
   * ivLiveSearchFilter gets 2131363311 in the static block, between ivLabAnalysisInfoHeader
   * (2131363310) and ivLogo (2131363312). Because it is not a constant, it cannot be given as an
   * annotation element value, which Java accepts only as a constant expression.
   */
  public static final int ivLiveSearchFilter;
  public static final int ivLogo = 2131363312;
  public static final int ivMobileNumber = 2131363313;
  public static final int ivMoney = 2131363314;
  public static final int ivNavigateLeft = 2131363315;
  public static final int ivNavigateRight = 2131363316;
  public static final int ivOnrequestDivider = 2131363317;
  public static final int ivPhoto = 2131363318;
  public static final int ivPlotAdditionalAttributeHeader = 2131363319;
  public static final int ivPlotDirection = 2131363320;
  public static final int ivPlotImage = 2131363321;
  public static final int ivPlotImageReplaceTick = 2131363322;
  public static final int ivPlotPhoto = 2131363323;
  public static final int ivQualityInfoHeader = 2131363324;
  public static final int ivReceipt = 2131363325;
  public static final int ivSatelliteImage = 2131363326;
  public static final int ivSearchFarmer = 2131363327;
  public static final int ivSearchForms = 2131363328;
  public static final int ivSearchItem = 2131363329;
  public static final int ivSeedInfoHeader = 2131363330;
  public static final int ivShowDetails = 2131363331;
  public static final int ivStageInfoHeader = 2131363332;
  public static final int ivStop = 2131363333;
  /**
   * ivTorrivoInfoHeader is 2131363334, between ivStop (2131363333) and ivSummary (2131363335). Its
   * number is one above the field declared before it, like every literal field in this run.
   */
  public static final int ivTorrivoInfoHeader = 2131363334;
  public static final int ivSummary = 2131363335;
  public static final int ivTaskImage = 2131363336;
  public static final int ivUnSyncedData = 2131363337;
  public static final int ivUnfilledForms = 2131363338;
  public static final int ivViewReceipt = 2131363339;
  /**
   * iv_Info (2131363340) follows ivViewReceipt (2131363339) because '_' (95) is above 'V' (86).
   * The iv_ names then run to iv_tapToRefreshSku at 2131363351.
   */
  public static final int iv_Info = 2131363340;
  public static final int iv_applicationList_alternative = 2131363341;
  public static final int iv_applicationList_cancelSearch = 2131363342;
  public static final int iv_applicationList_search = 2131363343;
  public static final int iv_application_survey = 2131363344;
  public static final int iv_application_survey_form_image = 2131363345;
  public static final int iv_chat = 2131363346;
  public static final int iv_delete = 2131363347;
  public static final int iv_image = 2131363348;
  public static final int iv_reloadMap = 2131363349;
  public static final int iv_removeSubType = 2131363350;
  public static final int iv_tapToRefreshSku = 2131363351;
  /**
   * ivciImagePreview (2131363352) closes the iv names after the iv_ block because 'c' (99) is
   * above '_' (95). jumpToEnd follows at 2131363353.
   */
  public static final int ivciImagePreview = 2131363352;
  public static final int jumpToEnd = 2131363353;
  public static final int jumpToStart = 2131363354;
  /**
   * lLQuantity (2131363355) and lLSeedInput (2131363356) come before lText (2131363357) because
   * the second characters compare 'L' (76) against 'T' (84). lab_analysis_web_view follows because
   * 'T' is below 'a' (97).
   */
  public static final int lLQuantity = 2131363355;
  public static final int lLSeedInput = 2131363356;
  public static final int lText = 2131363357;
  public static final int lab_analysis_web_view = 2131363358;
  public static final int lab_sample_result_wv = 2131363359;
  public static final int lab_send_date = 2131363360;
  public static final int label1 = 2131363361;
  public static final int label2 = 2131363362;
  public static final int labelComment = 2131363363;
  public static final int labeled = 2131363364;
  public static final int lable = 2131363365;
  public static final int labourbutton = 2131363366;
  public static final int labourspinner = 2131363367;
  public static final int labourspinnerTV = 2131363368;
  public static final int landcroppedarea = 2131363369;
  public static final int landcropsowingdate = 2131363370;
  public static final int largeLabel = 2131363371;
  public static final int last_advice_colon = 2131363372;
  public static final int lastadvice = 2131363373;
  public static final int lastadvicetv = 2131363374;
  public static final int layout = 2131363375;
  public static final int layout1 = 2131363376;
  public static final int layout2 = 2131363377;
  public static final int layoutComment = 2131363378;
  public static final int layoutList = 2131363379;
  public static final int layout_app = 2131363380;
  public static final int layout_attributes = 2131363381;
  public static final int layout_napp = 2131363382;
  public static final int layout_plot = 2131363383;
  public static final int layout_root = 2131363384;
  public static final int layout_scroll = 2131363385;
  public static final int layoutsave = 2131363386;
  /**
   * lblListHeader (2131363387) begins the lbl names with a capital fourth letter. lblStatus
   * (2131363390) ends them, and lbl_sowingDate (2131363391) follows because '_' (95) is above 'S'
   * (83).
   */
  public static final int lblListHeader = 2131363387;
  public static final int lblListItem = 2131363388;
  public static final int lblListItemType = 2131363389;
  public static final int lblStatus = 2131363390;
  public static final int lbl_sowingDate = 2131363391;
  public static final int lbl_sowingDateRangeAdv = 2131363392;
  public static final int lbl_total_farmer = 2131363393;
  public static final int lbl_total_plant = 2131363394;
  public static final int lbl_total_plot = 2131363395;
  public static final int lbl_tvAge = 2131363396;
  public static final int lbl_tvCropNameVariety = 2131363397;
  public static final int lbl_tvFarmerCode = 2131363398;
  public static final int lbl_tvHarvestDate = 2131363399;
  public static final int lbl_tvNumberOfPlants = 2131363400;
  public static final int lbl_tvPruningDate = 2131363401;
  public static final int lbl_tvexpectedlossqty = 2131363402;
  public static final int lbl_tvexpectedqty = 2131363403;
  public static final int left = 2131363404;
  public static final int leftToRight = 2131363405;
  public static final int light = 2131363406;
  public static final int line1 = 2131363407;
  public static final int line3 = 2131363408;
  public static final int lineView1 = 2131363409;
  public static final int lineView2 = 2131363410;
  public static final int lineView3 = 2131363411;
  /**
   * linear (2131363412) is a prefix of linearLayout, so it comes first. linearLayout,
   * linearLayout2 and linearLayout3 follow, then linear_layout (2131363416) because 'L' (76) < '_'
   * (95), then linearlayout1 (2131363417) because '_' < 'l' (108).
   */
  public static final int linear = 2131363412;
  public static final int linearLayout = 2131363413;
  public static final int linearLayout2 = 2131363414;
  public static final int linearLayout3 = 2131363415;
  public static final int linear_layout = 2131363416;
  public static final int linearlayout1 = 2131363417;
  public static final int linearlayout2 = 2131363418;
  public static final int linearlayout5 = 2131363419;
  public static final int linkTags = 2131363420;
  public static final int list = 2131363421;
  public static final int listLocation = 2131363422;
  public static final int listMode = 2131363423;
  public static final int listTextViewSpinner = 2131363424;
  public static final int list_item = 2131363425;
  public static final int listview_background_shape = 2131363426;
  public static final int listview_layout = 2131363427;
  public static final int ll = 2131363428;
  /**
   * llALabAnalysisInfoBody (2131363429) precedes llActivity (2131363430) because the fourth
   * characters compare 'L' (76) against 'c' (99).
   */
  public static final int llALabAnalysisInfoBody = 2131363429;
  public static final int llActivity = 2131363430;
  public static final int llActivityInfoBody = 2131363431;
  public static final int llActivityViewInfo = 2131363432;
  public static final int llActualParticipants = 2131363433;
  public static final int llAddGrade = 2131363434;
  public static final int llAddGradeContainer = 2131363435;
  public static final int llAddfarmer = 2131363436;
  public static final int llAdditionalCharges = 2131363437;
  public static final int llAdditionalFilter = 2131363438;
  public static final int llAdditionalFilterBody = 2131363439;
  public static final int llAdditionalFilterHeader = 2131363440;
  public static final int llAgentCallLayout = 2131363441;
  public static final int llAlertDetails = 2131363442;
  public static final int llAlertForm = 2131363443;
  public static final int llAlertFormDetails = 2131363444;
  public static final int llAlertImages = 2131363445;
  public static final int llAlertInfoBody = 2131363446;
  public static final int llAlertViewInfo = 2131363447;
  public static final int llAlerts = 2131363448;
  /**
   * llAllReport has no initializer and gets 2131363449 in the static block. llAlerts (2131363448)
   * precedes it because after "llAl" the letters 'e' (101) and 'l' (108) decide, and llApplication
   * (2131363450) follows because 'l' is below 'p' (112).
   */
  public static final int llAllReport;
  public static final int llApplication = 2131363450;
  public static final int llApprovalHeader = 2131363451;
  public static final int llApprovalStatus = 2131363452;
  public static final int llApproveReject = 2131363453;
  public static final int llAreaAudit = 2131363454;
  public static final int llAttendanceMarked = 2131363455;
  public static final int llAttended = 2131363456;
  public static final int llAttributeLabel = 2131363457;
  public static final int llAuditedArea = 2131363458;
  public static final int llBatchNumber = 2131363459;
  public static final int llBottomBar = 2131363460;
  public static final int llBottomSheet = 2131363461;
  public static final int llBottomView = 2131363462;
  public static final int llButtons = 2131363463;
  public static final int llCallCustomer = 2131363464;
  public static final int llCardViewContainer = 2131363465;
  public static final int llCfImageGallery = 2131363466;
  public static final int llCheckBox = 2131363467;
  public static final int llCloseDone = 2131363468;
  public static final int llCommentSections = 2131363469;
  public static final int llCompletionDate = 2131363470;
  public static final int llCompletionTime = 2131363471;
  public static final int llContainer = 2131363472;
  public static final int llContainerAffectedArea = 2131363473;
  public static final int llCopInfo = 2131363474;
  public static final int llCopInfoBody = 2131363475;
  public static final int llCropDescription = 2131363476;
  public static final int llCustomForm = 2131363477;
  public static final int llCustomFormAttributes = 2131363478;
  public static final int llCustomSearchView = 2131363479;
  public static final int llCustomformActivityViewInfo = 2131363480;
  public static final int llCustomformInfoBody = 2131363481;
  public static final int llDas = 2131363482;
  public static final int llDeleteAndSubmit = 2131363483;
  public static final int llDeleteImage = 2131363484;
  public static final int llDeleteRecords = 2131363485;
  public static final int llDescription = 2131363486;
  public static final int llDialog = 2131363487;
  public static final int llDownloadEventImage = 2131363488;
  public static final int llDraftedFormsWarnings = 2131363489;
  public static final int llDynamicLayout = 2131363490;
  public static final int llEmptyCard = 2131363491;
  public static final int llEvenVarietyLayout = 2131363492;
  public static final int llEventCost = 2131363493;
  public static final int llEventDemoPlotLayout = 2131363494;
  public static final int llEventDescription = 2131363495;
  public static final int llEventFeedbackFarmerSurveyAttribute = 2131363496;
  public static final int llEventInfo = 2131363497;
  public static final int llEventProductLayout = 2131363498;
  public static final int llEventSubType = 2131363499;
  public static final int llEventSubTypeWrapper = 2131363500;
  public static final int llEventSurvey = 2131363501;
  public static final int llFarmerDetails = 2131363502;
  public static final int llFarmerFilter = 2131363503;
  public static final int llFarmerFilterBody = 2131363504;
  public static final int llFarmerLedger = 2131363505;
  public static final int llFarmerLedgerAttributes = 2131363506;
  public static final int llFarmerListPlantationCount = 2131363507;
  public static final int llFarmerOrNotFarmerSelection = 2131363508;
  public static final int llFarmerSurveyFormAttributes = 2131363509;
  public static final int llFarmercropapplicationInfo = 2131363510;
  public static final int llFarmercropapplicationInfoBody = 2131363511;
  public static final int llFilledSurveyFormBtn = 2131363512;
  public static final int llFilterByTag = 2131363513;
  public static final int llFilterHeader1 = 2131363514;
  public static final int llFilterHeader2 = 2131363515;
  public static final int llFilterMenu = 2131363516;
  public static final int llFooter = 2131363517;
  public static final int llFormFilterMenu = 2131363518;
  public static final int llFormNameWrapper = 2131363519;
  public static final int llFormSelection = 2131363520;
  public static final int llFormSubmissionStatus = 2131363521;
  public static final int llFormsInfo = 2131363522;
  public static final int llFormsInfoBody = 2131363523;
  public static final int llFsImageGallery = 2131363524;
  public static final int llGdpr = 2131363525;
  public static final int llGeoInfoWithImage = 2131363526;
  public static final int llGeoTag = 2131363527;
  public static final int llGeoTagged = 2131363528;
  public static final int llGrade = 2131363529;
  public static final int llGradeSpinner = 2131363530;
  public static final int llHarvest = 2131363531;
  public static final int llHarvestDetails = 2131363532;
  public static final int llHarvestGradeContainer = 2131363533;
  public static final int llHarvestInfoBody = 2131363534;
  public static final int llHarvestLabel = 2131363535;
  public static final int llHarvestReestimateInfoBody = 2131363536;
  public static final int llHarvestReestimateViewInfo = 2131363537;
  public static final int llHarvestScheduleInfoBody = 2131363538;
  public static final int llHarvestScheduleViewInfo = 2131363539;
  public static final int llHarvestSurveyForm = 2131363540;
  public static final int llHarvestSurveyFormName = 2131363541;
  public static final int llHarvestViewInfo = 2131363542;
  public static final int llHeader = 2131363543;
  public static final int llHeaderColor = 2131363544;
  public static final int llHeaderMenuAndSearch = 2131363545;
  public static final int llImageButtons = 2131363546;
  public static final int llImageGallery = 2131363547;
  public static final int llIssue = 2131363548;
  /**
   * llItemContainer is set to 2131363549 in the static block, between llIssue (2131363548) and
   * llLabAnalysisViewInfo (2131363550). "llIs" sorts before "llIt" because 's' (115) is below 't'
   * (116).
   */
  public static final int llItemContainer;
  public static final int llLabAnalysisViewInfo = 2131363550;
  public static final int llLegend = 2131363551;
  public static final int llLogin = 2131363552;
  public static final int llLoginFragmentHolder = 2131363553;
  public static final int llLogo = 2131363554;
  public static final int llMakePaymentButtonWrapper = 2131363555;
  public static final int llMarkComplete = 2131363556;
  public static final int llMyInventory = 2131363557;
  public static final int llMyRequest = 2131363558;
  public static final int llOpenAlerts = 2131363559;
  public static final int llOpenCustomForms = 2131363560;
  /**
   * This is the highest value in this run. As a worked check of the one-step rule: 2131363561 -
   * 2131363108 = 453, which is one step for each declaration after genderll through this one.
   */
  public static final int llParentLayout = 2131363561;

  /*
   * View identifier constants.
   */
  public static final int llPickupLayout = 2131363562;
  /**
   * This run starts with llPickupLayout at 2131363562, one above llParentLayout (2131363561), so
   * llPinPointer is 2131363563. The comment block between runs has no effect on numbering; only
   * the literals set the values.
   */
  public static final int llPinPointer = 2131363563;
  public static final int llPlantationAgeLayout = 2131363564;
  public static final int llPlantationLayout = 2131363565;
  public static final int llPlotAdditionalAttributeBody = 2131363566;
  public static final int llPlotAdditionalAttributeInfo = 2131363567;
  public static final int llPlotDescription = 2131363568;
  public static final int llPlotDetails = 2131363569;
  /**
   * llGalnoRel, llGalnoRelBody and llGalnoRelCheckBox take 2131363570 to 2131363572, directly
   * after llPlotDetails (2131363569) and before llPreviousAdvice (2131363573). As everywhere in
   * the class, the value is whatever the literal says at this position.
   */
  public static final int llGalnoRel = 2131363570;
  public static final int llGalnoRelBody = 2131363571;
  public static final int llGalnoRelCheckBox = 2131363572;
  public static final int llPreviousAdvice = 2131363573;
  public static final int llPruningDateLayout = 2131363574;
  public static final int llQtyBagPrice = 2131363575;
  public static final int llQtyBagPriceAndTotalPrice = 2131363576;
  public static final int llQtyBagPriceContainer = 2131363577;
  public static final int llQualityInfoBody = 2131363578;
  public static final int llQualityViewInfo = 2131363579;
  /**
   * llReceiveItemContainer receives 2131363580 in the static block, between llQualityViewInfo
   * (2131363579) and llRecovery (2131363581). After "llRec", 'e' (101) sorts below 'o' (111).
   */
  public static final int llReceiveItemContainer;
  public static final int llRecovery = 2131363581;
  public static final int llRegisteredParticipants = 2131363582;
  public static final int llRejectAndApprove = 2131363583;
  public static final int llRejectOrApprove = 2131363584;
  public static final int llRejected = 2131363585;
  public static final int llRejectedFormHeader = 2131363586;
  public static final int llRejectionReason = 2131363587;
  public static final int llReportItem = 2131363588;
  public static final int llRewards = 2131363589;
  public static final int llRoot = 2131363590;
  public static final int llSaveAndCancel = 2131363591;
  /**
   * llSearchView is set to 2131363592 in the static block, between llSaveAndCancel (2131363591)
   * and llSeedInfo (2131363593). After "llSe", 'a' (97) sorts below 'e' (101).
   */
  public static final int llSearchView;
  public static final int llSeedInfo = 2131363593;
  public static final int llSeedInfoBody = 2131363594;
  public static final int llSelectionAndDraftMessage = 2131363595;
  public static final int llSelectorView = 2131363596;
  public static final int llSignatureContainer = 2131363597;
  public static final int llSkuDetails = 2131363598;
  public static final int llSkuLabel = 2131363599;
  public static final int llSortDate = 2131363600;
  public static final int llSpeakerName = 2131363601;
  public static final int llStageInfo = 2131363602;
  public static final int llStageInfoBody = 2131363603;
  public static final int llStageNameWrapper = 2131363604;
  public static final int llStatus = 2131363605;
  public static final int llTorrivoInfoBody = 2131363606;
  public static final int llTorrivoViewInfo = 2131363607;
  public static final int llSubmitRecords = 2131363608;
  public static final int llSurveyAttributesListWrapper = 2131363609;
  public static final int llSyncFailed = 2131363610;
  public static final int llSyncInProgress = 2131363611;
  public static final int llTabs_container = 2131363612;
  public static final int llTag = 2131363613;
  public static final int llTaskImageBackground = 2131363614;
  public static final int llTrainingType = 2131363615;
  public static final int llTransparentBackground = 2131363616;
  public static final int llUnitMaster = 2131363617;
  public static final int llUsImageGallery = 2131363618;
  public static final int llUserSurveyFormAttributes = 2131363619;
  /**
   * ll_CostGroup (2131363620) follows llUserSurveyFormAttributes (2131363619) because '_' (95) is
   * above 'U' (85). Within the ll_ names, capital 'C' (67) then puts it ahead of
   * ll_alertSearchListView.
   */
  public static final int ll_CostGroup = 2131363620;
  public static final int ll_alertSearchListView = 2131363621;
  public static final int ll_applicationList = 2131363622;
  public static final int ll_application_survey_attribute_layout = 2131363623;
  public static final int ll_bottomSheet = 2131363624;
  public static final int ll_bottom_view = 2131363625;
  public static final int ll_captureQrCode = 2131363626;
  public static final int ll_chemicalLayout = 2131363627;
  public static final int ll_circles = 2131363628;
  public static final int ll_cropVarietyLayout = 2131363629;
  public static final int ll_demoPlotLayout = 2131363630;
  public static final int ll_editEvent_demoPlotLayout = 2131363631;
  public static final int ll_editEvent_productsLayout = 2131363632;
  public static final int ll_editEvent_recommendedStartDate_wrapper = 2131363633;
  public static final int ll_editEvent_varietyLayout = 2131363634;
  public static final int ll_event_recommendedStartDate_wrapper = 2131363635;
  public static final int ll_expectedCropStageLayout = 2131363636;
  public static final int ll_expected_qty = 2131363637;
  public static final int ll_farmerPlotDetails = 2131363638;
  public static final int ll_goods = 2131363639;
  public static final int ll_harvest_date = 2131363640;
  public static final int ll_map_unavailable = 2131363641;
  public static final int ll_max_min = 2131363642;
  public static final int ll_money = 2131363643;
  public static final int ll_otpVerificationWrapper = 2131363644;
  public static final int ll_productsLayout = 2131363645;
  public static final int ll_saveLayout = 2131363646;
  public static final int ll_selectVillageLayout = 2131363647;
  public static final int ll_sendOtp = 2131363648;
  public static final int ll_showItemsDialogs = 2131363649;
  public static final int ll_survey_attribute = 2131363650;
  public static final int ll_verifiedAuthWrapper = 2131363651;
  public static final int ll_wrapper = 2131363652;
  /**
   * llciDownloadImageContainer (2131363653) follows ll_wrapper (2131363652) because 'c' (99) is
   * above '_' (95). lltvButtons (2131363654) follows because 'c' is below 't' (116).
   */
  public static final int llciDownloadImageContainer = 2131363653;
  public static final int lltvButtons = 2131363654;
  public static final int loadingPB = 2131363655;
  public static final int locationET = 2131363656;
  public static final int locationTV = 2131363657;
  public static final int locationTrackingBtnAgree = 2131363658;
  public static final int locationTrackingBtnCancel = 2131363659;
  public static final int locationWrapper = 2131363660;
  public static final int location_address = 2131363661;
  public static final int location_bt = 2131363662;
  public static final int location_geo = 2131363663;
  public static final int location_name = 2131363664;
  public static final int locationsearchbox = 2131363665;
  public static final int lockableViewPager = 2131363666;
  public static final int logout = 2131363667;
  public static final int lvLocation = 2131363668;
  public static final int machinebutton = 2131363669;
  public static final int machinespinner = 2131363670;
  public static final int machinespinnerTV = 2131363671;
  public static final int mainConstraintLayout = 2131363672;
  public static final int main_content = 2131363673;
  public static final int manualRadioButton = 2131363674;
  public static final int manualRadioButtonGrade = 2131363675;
  public static final int manual_marker = 2131363676;
  /**
   * map (2131363677) follows manual_marker (2131363676) because after "ma" the letters 'n' (110)
   * and 'p' (112) decide. masked (2131363678) follows because 'p' is below 's' (115).
   */
  public static final int map = 2131363677;
  public static final int masked = 2131363678;
  public static final int masked_number = 2131363679;
  public static final int masterrw = 2131363680;
  public static final int materialbutton = 2131363681;
  public static final int materialspinner = 2131363682;
  public static final int media_actions = 2131363683;
  public static final int mennulay = 2131363684;
  public static final int menu = 2131363685;
  public static final int menuCallFarmer = 2131363686;
  public static final int menuChat = 2131363687;
  public static final int menuFlash = 2131363688;
  public static final int message = 2131363689;
  public static final int message_takePicture = 2131363690;
  public static final int messagetext = 2131363691;
  public static final int methodOfApplicationET = 2131363692;
  public static final int methodOfApplicationSpinner = 2131363693;
  public static final int methodOfInputLabel = 2131363694;
  public static final int methodOfInputTV = 2131363695;
  public static final int methodofapplication = 2131363696;
  public static final int methodofapplication_colon = 2131363697;
  public static final int methodofapplication_spin = 2131363698;
  public static final int methodofapplicationlayout = 2131363699;
  public static final int middle = 2131363700;
  public static final int mini = 2131363701;
  public static final int mobileNumberHint = 2131363702;
  public static final int mobile_number_card = 2131363703;
  public static final int mobile_number_et = 2131363704;
  public static final int mobile_number_et_wrapper = 2131363705;
  public static final int mode_auto = 2131363706;
  public static final int mode_dom = 2131363707;
  public static final int mode_manual = 2131363708;
  public static final int modifiedDate = 2131363709;
  public static final int month_grid = 2131363710;
  public static final int month_navigation_bar = 2131363711;
  public static final int month_navigation_fragment_toggle = 2131363712;
  public static final int month_navigation_next = 2131363713;
  public static final int month_navigation_previous = 2131363714;
  public static final int month_title = 2131363715;
  public static final int motion_base = 2131363716;
  public static final int msg = 2131363717;
  public static final int mss_eventSubType = 2131363718;
  /**
   * The mtrl_ names run from mtrl_calendar_day_selector_frame at 2131363719 to
   * mtrl_picker_title_text at 2131363739, 21 values. The calendar names come before card, child,
   * internal, motion and picker names in the order of their first differing letters.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131363719;
  public static final int mtrl_calendar_days_of_week = 2131363720;
  public static final int mtrl_calendar_frame = 2131363721;
  public static final int mtrl_calendar_main_pane = 2131363722;
  public static final int mtrl_calendar_months = 2131363723;
  public static final int mtrl_calendar_selection_frame = 2131363724;
  public static final int mtrl_calendar_text_input_frame = 2131363725;
  public static final int mtrl_calendar_year_selector_frame = 2131363726;
  public static final int mtrl_card_checked_layer_id = 2131363727;
  public static final int mtrl_child_content_container = 2131363728;
  public static final int mtrl_internal_children_alpha_tag = 2131363729;
  public static final int mtrl_motion_snapshot_view = 2131363730;
  public static final int mtrl_picker_fullscreen = 2131363731;
  public static final int mtrl_picker_header = 2131363732;
  public static final int mtrl_picker_header_selection_text = 2131363733;
  public static final int mtrl_picker_header_title_and_selection = 2131363734;
  public static final int mtrl_picker_header_toggle = 2131363735;
  public static final int mtrl_picker_text_input_date = 2131363736;
  public static final int mtrl_picker_text_input_range_end = 2131363737;
  public static final int mtrl_picker_text_input_range_start = 2131363738;
  public static final int mtrl_picker_title_text = 2131363739;
  public static final int multiply = 2131363740;
  public static final int nav_view = 2131363741;
  public static final int navigation_header_container = 2131363742;
  /**
   * nePlantationAge (2131363743) precedes near_by_plots (2131363744) because the third characters
   * compare 'P' (80) against 'a' (97). It follows navigation_header_container because 'a' is below
   * 'e' at the second character.
   */
  public static final int nePlantationAge = 2131363743;
  public static final int near_by_plots = 2131363744;
  public static final int nearestFarmer = 2131363745;
  public static final int netAffectedArea = 2131363746;
  public static final int netBags = 2131363747;
  public static final int netEventCost = 2131363748;
  public static final int netPrice = 2131363749;
  public static final int netQty = 2131363750;
  public static final int netQuantity = 2131363751;
  public static final int netRecoveryAmount = 2131363752;
  public static final int netRecoveryPercentage = 2131363753;
  public static final int netTotalQty = 2131363754;
  public static final int netTotalTV = 2131363755;
  public static final int never = 2131363756;
  public static final int new_harvest_date_bt = 2131363757;
  public static final int new_harvest_quantity_et = 2131363758;
  public static final int new_password_et = 2131363759;
  public static final int new_password_et_wrapper = 2131363760;
  public static final int newfarmerlayout = 2131363761;
  public static final int no = 2131363762;
  public static final int noButton = 2131363763;
  public static final int noOfSku = 2131363764;
  public static final int noOfSkuHeader = 2131363765;
  public static final int noScroll = 2131363766;
  public static final int none = 2131363767;
  public static final int noofMach = 2131363768;
  public static final int noofbags = 2131363769;
  public static final int noofbagstv = 2131363770;
  public static final int nooflabr = 2131363771;
  public static final int nooflabrTV = 2131363772;
  public static final int noofmachrTV = 2131363773;
  public static final int noofplants = 2131363774;
  public static final int noofstems = 2131363775;
  public static final int nooftubers = 2131363776;
  public static final int nooftuberstv = 2131363777;
  public static final int normal = 2131363778;
  public static final int notAppliedReason = 2131363779;
  public static final int note = 2131363780;
  public static final int noteTV = 2131363781;
  public static final int noteTitle = 2131363782;
  public static final int notification_background = 2131363783;
  public static final int notification_main_column = 2131363784;
  public static final int notification_main_column_container = 2131363785;
  /**
   * nsvAddHarvest has no initializer and gets 2131363786 in the static block. It falls between
   * notification_main_column_container and numberOfSKUsLabel because its second character 's'
   * (115) lies between 'o' (111) and 'u' (117).
   */
  public static final int nsvAddHarvest;
  public static final int numberOfSKUsLabel = 2131363787;
  public static final int off = 2131363788;
  public static final int ok_btn = 2131363789;
  public static final int on = 2131363790;
  public static final int onAttachStateChangeListener = 2131363791;
  public static final int onDateChanged = 2131363792;
  public static final int otpTimer = 2131363793;
  public static final int otpWrapper = 2131363794;
  public static final int otp_attempt_count = 2131363795;
  public static final int otp_card = 2131363796;
  public static final int otp_et = 2131363797;
  public static final int otp_et_wrapper = 2131363798;
  public static final int otp_ll_wrapper = 2131363799;
  public static final int otp_sender_container = 2131363800;
  public static final int otp_verfied_tv = 2131363801;
  public static final int outline = 2131363802;
  public static final int packed = 2131363803;
  public static final int pageHeader = 2131363804;
  public static final int pageheader = 2131363805;
  public static final int pager = 2131363806;
  public static final int parallax = 2131363807;
  public static final int parent = 2131363808;
  public static final int parentPanel = 2131363809;
  public static final int parentRelative = 2131363810;
  public static final int parent_matrix = 2131363811;
  public static final int parentlayout = 2131363812;
  public static final int particiantSurveyWrapper = 2131363813;
  public static final int participantSurvey = 2131363814;
  public static final int passwordWrapper = 2131363815;
  public static final int password_toggle = 2131363816;
  public static final int path = 2131363817;
  public static final int pathRelative = 2131363818;
  public static final int pause = 2131363819;
  public static final int payAmountNowCardView = 2131363820;
  public static final int paymentAmount = 2131363821;
  public static final int paymentAmountHeader = 2131363822;
  public static final int paymentHeader = 2131363823;
  public static final int paymentModeSpinner = 2131363824;
  public static final int pb = 2131363825;
  public static final int pbAffectedArea = 2131363826;
  public static final int pbAlerts = 2131363827;
  public static final int pbAreaAudited = 2131363828;
  public static final int pbCustomForms = 2131363829;
  public static final int pbEvents = 2131363830;
  public static final int pbLiveTask = 2131363831;
  /**
   * pbLoading is assigned 2131363832 in the static block, between pbLiveTask (2131363831) and
   * pbLoadingData (2131363833), of which it is the prefix. "pbLi" sorts before "pbLo" because 'i'
   * (105) is below 'o' (111).
   */
  public static final int pbLoading;
  public static final int pbLoadingData = 2131363833;
  public static final int pbPlots = 2131363834;
  public static final int pbPlotsAudited = 2131363835;
  public static final int pbReceiveHarvest = 2131363836;
  public static final int pbSatellite = 2131363837;
  public static final int pb_Qr_loading = 2131363838;
  public static final int pb_loader = 2131363839;
  /**
   * pb_loading (2131363840) is a different field from pbLoading (2131363832) and from
   * pbLoadingData (2131363833). pb_Qr_loading and pb_loader come just before it: 'Q' (81) is below
   * 'l' (108), and after "pb_loa" the letters 'd' then 'e' (101) against 'i' (105) decide.
   */
  public static final int pb_loading = 2131363840;
  public static final int peekHeight = 2131363841;
  public static final int percent = 2131363842;
  public static final int phonenumber = 2131363843;
  public static final int photobtn = 2131363844;
  public static final int photos = 2131363845;
  public static final int pickupLL = 2131363846;
  public static final int pin = 2131363847;
  public static final int play = 2131363848;
  public static final int playLayout = 2131363849;
  /**
   * plot (2131363850) precedes the plotConfirm names as their prefix. plot_name (2131363858) comes
   * after all plotX names because '_' (95) is above every capital.
   */
  public static final int plot = 2131363850;
  public static final int plotConfirmFarmerNameTextView = 2131363851;
  public static final int plotConfirmPlotNameTextView = 2131363852;
  public static final int plotConfirmPlotRemove = 2131363853;
  public static final int plotConfirmRecyclerView = 2131363854;
  public static final int plotNameTV = 2131363855;
  public static final int plotNo = 2131363856;
  public static final int plotQrScan = 2131363857;
  public static final int plot_name = 2131363858;
  public static final int plot_name_cb = 2131363859;
  public static final int plot_name_text = 2131363860;
  public static final int plot_submitted_text = 2131363861;
  public static final int ploteDistance = 2131363862;
  public static final int plotno = 2131363863;
  public static final int plotnotv = 2131363864;
  public static final int plotnotvRecieveHarvest = 2131363865;
  public static final int plotsWithHarvestDue = 2131363866;
  public static final int plotswithalerts = 2131363867;
  public static final int plotswithoutareaaudit = 2131363868;
  public static final int plotswithoutgeotag = 2131363869;
  public static final int pop_date = 2131363870;
  public static final int pop_desc = 2131363871;
  public static final int pop_nou = 2131363872;
  public static final int pop_source = 2131363873;
  public static final int position = 2131363874;
  public static final int postLayout = 2131363875;
  public static final int preview = 2131363876;
  public static final int productDataRV = 2131363877;
  public static final int productLabelWrapper = 2131363878;
  public static final int productMixedLabel = 2131363879;
  public static final int productMixedSpinner = 2131363880;
  public static final int productMixedTV = 2131363881;
  public static final int productNameCheckBox = 2131363882;
  public static final int productNameTV = 2131363883;
  public static final int productQuantityTV = 2131363884;
  public static final int productTypeTV = 2131363885;
  public static final int products = 2131363886;
  public static final int productsMixedET = 2131363887;
  /**
   * progressBar (2131363888) precedes progress_circular (2131363889) and progress_horizontal
   * (2131363890) because 'B' (66) is below '_' (95).
   */
  public static final int progressBar = 2131363888;
  public static final int progress_circular = 2131363889;
  public static final int progress_horizontal = 2131363890;
  public static final int qrCodeWrapper = 2131363891;
  public static final int qtyEditText = 2131363892;
  public static final int qtyLayout = 2131363893;
  public static final int qtyTextInputLayout = 2131363894;
  public static final int qualityname = 2131363895;
  public static final int quanity = 2131363896;
  public static final int quanityHeader = 2131363897;
  public static final int quanityTV = 2131363898;
  public static final int quantity = 2131363899;
  public static final int quantityLabel = 2131363900;
  public static final int quantityReceived = 2131363901;
  public static final int quantity_et = 2131363902;
  public static final int radio = 2131363903;
  public static final int radioGroup = 2131363904;
  public static final int radioGroup1 = 2131363905;
  public static final int radioGroupShow = 2131363906;
  public static final int radioGroupSortBy = 2131363907;
  public static final int radioissue = 2131363908;
  public static final int radioreturn = 2131363909;
  public static final int randomView2 = 2131363910;
  public static final int ratio = 2131363911;
  /**
   * The rb names with a capital third letter run from rbAll at 2131363912 to rbYes at 2131363936.
   * rb_Choice follows at 2131363937 because '_' (95) is above 'Y' (89).
   */
  public static final int rbAll = 2131363912;
  public static final int rbApproval = 2131363913;
  public static final int rbBulk = 2131363914;
  public static final int rbCash = 2131363915;
  public static final int rbDate = 2131363916;
  public static final int rbDeliver = 2131363917;
  public static final int rbDialogItemSelected = 2131363918;
  public static final int rbDisbursed = 2131363919;
  public static final int rbDistance = 2131363920;
  public static final int rbFarmer = 2131363921;
  public static final int rbFarmerBalance = 2131363922;
  public static final int rbFarmerName = 2131363923;
  public static final int rbFilterByAll = 2131363924;
  public static final int rbGoods = 2131363925;
  public static final int rbGradeWise = 2131363926;
  public static final int rbIndividual = 2131363927;
  public static final int rbLocation = 2131363928;
  public static final int rbNegative = 2131363929;
  public static final int rbNo = 2131363930;
  public static final int rbPending = 2131363931;
  public static final int rbPositive = 2131363932;
  public static final int rbRejected = 2131363933;
  public static final int rbReturn = 2131363934;
  public static final int rbTotal = 2131363935;
  public static final int rbYes = 2131363936;
  public static final int rb_Choice = 2131363937;
  public static final int rb_itemName = 2131363938;
  public static final int rc_subTypeItems = 2131363939;
  public static final int reason_colon = 2131363940;
  public static final int reason_l = 2131363941;
  public static final int reason_to_change_sp = 2131363942;
  /**
   * The receiveHarvestDetails names take 2131363943 to 2131363947, each item name before
   * receiveHarvestDetailsRV because 'I' (73) is below 'R' (82).
   */
  public static final int receiveHarvestDetailsItemNetQtyTV = 2131363943;
  public static final int receiveHarvestDetailsItemReceivedQtyET = 2131363944;
  public static final int receiveHarvestDetailsItemSKUsET = 2131363945;
  public static final int receiveHarvestDetailsItemSkyTypeTV = 2131363946;
  public static final int receiveHarvestDetailsRV = 2131363947;
  public static final int receiveHarvestGradewiseSKUTypeGroup = 2131363948;
  public static final int receiveHarvestQty_total = 2131363949;
  public static final int receiveOtpHeader = 2131363950;
  public static final int receiveOtpSubHeader = 2131363951;
  public static final int receivedHarvestCB = 2131363952;
  public static final int receivedHarvestLL = 2131363953;
  public static final int receivedQtyUnitTV = 2131363954;
  public static final int receivedQtytext = 2131363955;
  public static final int receivedTotal = 2131363956;
  public static final int received_harvest_location = 2131363957;
  public static final int received_qty_grd_txt = 2131363958;
  public static final int receiveharvest = 2131363959;
  public static final int recipientNumber = 2131363960;
  public static final int recipientNumberHeader = 2131363961;
  public static final int recived_haravest_farmer_list = 2131363962;
  public static final int recommendedStartDate = 2131363963;
  public static final int recommended_value = 2131363964;
  public static final int record_progress_bar = 2131363965;
  public static final int recordingLayout = 2131363966;
  public static final int recordtv = 2131363967;
  public static final int recoveryLL = 2131363968;
  public static final int rectangles = 2131363969;
  public static final int recyclerView = 2131363970;
  public static final int recylerView_showItemDetails = 2131363971;
  public static final int reestimate_comment_et = 2131363972;
  public static final int reestimate_reason_sp = 2131363973;
  public static final int referenceNumber = 2131363974;
  public static final int referenceNumberHeader = 2131363975;
  public static final int refresh_sync = 2131363976;
  public static final int rejectedFormHeader = 2131363977;
  public static final int relative = 2131363978;
  public static final int replaceBtn = 2131363979;
  public static final int reported_on_colon = 2131363980;
  public static final int reporteddate = 2131363981;
  public static final int resend_container = 2131363982;
  public static final int resetBtn = 2131363983;
  public static final int reveal = 2131363984;
  public static final int reverseSawtooth = 2131363985;
  public static final int rgAdvice = 2131363986;
  public static final int rgAdviceFollowed = 2131363987;
  public static final int rgFilter = 2131363988;
  public static final int rgRadio = 2131363989;
  public static final int rgWeightSelector = 2131363990;
  public static final int right = 2131363991;
  public static final int rightSwipeback = 2131363992;
  public static final int rightToLeft = 2131363993;
  public static final int right_icon = 2131363994;
  public static final int right_side = 2131363995;
  /**
   * The rl names with a capital third letter run from rlActivity at 2131363996 to rlUnit at
   * 2131364028, across the run boundary after rlSignature.
   */
  public static final int rlActivity = 2131363996;
  public static final int rlAlertAdvice = 2131363997;
  public static final int rlAlertAudio = 2131363998;
  public static final int rlAlertImage = 2131363999;
  public static final int rlAllTask = 2131364000;
  public static final int rlApplication = 2131364001;
  public static final int rlAreaAudit = 2131364002;
  public static final int rlClose = 2131364003;
  public static final int rlContainer = 2131364004;
  public static final int rlCustomForm = 2131364005;
  public static final int rlDateWiseFilter = 2131364006;
  public static final int rlDialogItemViewLayout = 2131364007;
  public static final int rlFarmer = 2131364008;
  public static final int rlFarmerLedger = 2131364009;
  public static final int rlGeoTag = 2131364010;
  public static final int rlHarvest = 2131364011;
  public static final int rlHeader = 2131364012;
  public static final int rlItemLayout = 2131364013;
  public static final int rlLedger = 2131364014;
  public static final int rlLiveTask = 2131364015;
  public static final int rlMain = 2131364016;
  public static final int rlMainLogo = 2131364017;
  public static final int rlMobileNumber = 2131364018;
  public static final int rlOTP = 2131364019;
  public static final int rlOTPLayout = 2131364020;
  public static final int rlOutOfMemory = 2131364021;
  /**
   * This is the largest value in this run, 2131364022. It stays below Integer.MAX_VALUE
   * (2147483647), so every constant fits in an int without overflow.
   */
  public static final int rlSignature = 2131364022;

  /**
   * Numbering resumes at 2131364023, one above rlSignature. The blank line before this declaration
   * has no effect on any value.
   */
  public static final int rlSubHeading = 2131364023;
  public static final int rlSyncStatus = 2131364024;
  public static final int rlTag = 2131364025;
  public static final int rlTextViewWithSpinner = 2131364026;
  public static final int rlTitle = 2131364027;
  public static final int rlUnit = 2131364028;
  public static final int rl_car = 2131364029;
  public static final int rl_farmerRow = 2131364030;
  public static final int rl_mainContent = 2131364031;
  public static final int rl_voiceRecorder = 2131364032;
  public static final int rlcomplete = 2131364033;
  public static final int root = 2131364034;
  public static final int rounded = 2131364035;
  public static final int row_index_key = 2131364036;
  public static final int rvAddTag = 2131364037;
  public static final int rvAdditionalCharges = 2131364038;
  public static final int rvAdditionalChargesCal = 2131364039;
  public static final int rvAdvice = 2131364040;
  public static final int rvAlertAudio = 2131364041;
  public static final int rvAlertType = 2131364042;
  public static final int rvAttributelist = 2131364043;
  public static final int rvCfImageGallery = 2131364044;
  public static final int rvChemicalList = 2131364045;
  public static final int rvChemicalListDialog = 2131364046;
  public static final int rvClosedActivities = 2131364047;
  public static final int rvClosedAlert = 2131364048;
  public static final int rvClosedCustomForm = 2131364049;
  public static final int rvClosedHarvestReEstimate = 2131364050;
  /**
   * rvCustomReportList is given 2131364051 in the static block, between rvClosedHarvestReEstimate
   * (2131364050) and rvDateWiseFilter (2131364052). "rvCl" sorts before "rvCu" because 'l' (108)
   * is below 'u' (117).
   */
  public static final int rvCustomReportList;
  public static final int rvDateWiseFilter = 2131364052;
  public static final int rvEventInviteesList = 2131364053;
  public static final int rvEventSubType = 2131364054;
  public static final int rvEventsList = 2131364055;
  public static final int rvExistingBatchNumberList = 2131364056;
  public static final int rvFarmerHarvest = 2131364057;
  public static final int rvFarmerList = 2131364058;
  public static final int rvFarmerSurveyRecord = 2131364059;
  public static final int rvFilterName = 2131364060;
  public static final int rvFormList = 2131364061;
  public static final int rvFormsList = 2131364062;
  public static final int rvFsImageGallery = 2131364063;
  public static final int rvHarvest = 2131364064;
  public static final int rvHarvestDetails = 2131364065;
  public static final int rvHarvestDetailsWrapper = 2131364066;
  public static final int rvHarvestFormDetailList = 2131364067;
  public static final int rvHarvestItem = 2131364068;
  public static final int rvHarvestScheduledList = 2131364069;
  public static final int rvHarvestSurveyHistory = 2131364070;
  public static final int rvImageGallery = 2131364071;
  public static final int rvInventoryItems = 2131364072;
  public static final int rvIsdCode = 2131364073;
  public static final int rvItemTypeList = 2131364074;
  public static final int rvItems = 2131364075;
  public static final int rvMain = 2131364076;
  public static final int rvMenuAllTask = 2131364077;
  public static final int rvOpenAlert = 2131364078;
  public static final int rvPendingList = 2131364079;
  public static final int rvPlotList = 2131364080;
  public static final int rvPlotListView = 2131364081;
  public static final int rvProcessedList = 2131364082;
  public static final int rvScheduleList = 2131364083;
  public static final int rvSkuType = 2131364084;
  public static final int rvSurveyFormDetailsContainer = 2131364085;
  public static final int rvUsImageGallery = 2131364086;
  public static final int rvUserSurveyRecord = 2131364087;
  /**
   * rv_farmersList (2131364088) follows rvUserSurveyRecord (2131364087) because '_' (95) is above
   * 'U' (85). The rv_ names run to rv_surveyAttributesWrapper at 2131364094.
   */
  public static final int rv_farmersList = 2131364088;
  public static final int rv_gradeType = 2131364089;
  public static final int rv_gradeTypeWrapper = 2131364090;
  public static final int rv_scheduledHarvestList = 2131364091;
  public static final int rv_selectedVillage = 2131364092;
  public static final int rv_surveyAttributes = 2131364093;
  public static final int rv_surveyAttributesWrapper = 2131364094;
  /**
   * sAddFarmer (2131364095) follows rv_surveyAttributesWrapper because 'r' (114) is below 's'
   * (115). It precedes sample_date_bt (2131364098) because the second characters compare 'A' (65)
   * against 'a' (97).
   */
  public static final int sAddFarmer = 2131364095;
  public static final int sEventType = 2131364096;
  public static final int sUnit = 2131364097;
  public static final int sample_date_bt = 2131364098;
  public static final int sample_quantity_et = 2131364099;
  public static final int satadateText = 2131364100;
  public static final int satellite = 2131364101;
  public static final int satelliteMapFragment = 2131364102;
  public static final int save = 2131364103;
  public static final int save_harvest_reestimation = 2131364104;
  public static final int save_image = 2131364105;
  public static final int save_lab_sample = 2131364106;
  public static final int save_non_transition_alpha = 2131364107;
  public static final int save_overlay_view = 2131364108;
  public static final int save_quality = 2131364109;
  public static final int save_receive_harvest = 2131364110;
  public static final int save_tag = 2131364111;
  public static final int saveseed = 2131364112;
  public static final int savestage = 2131364113;
  public static final int savetest = 2131364114;
  public static final int sawtooth = 2131364115;
  public static final int scale = 2131364116;
  public static final int schedule_date_ll = 2131364117;
  public static final int scheduledBatchLayout = 2131364118;
  public static final int scheduledEndDate = 2131364119;
  public static final int scheduledLayout = 2131364120;
  public static final int scheduledStartDate = 2131364121;
  public static final int scheduled_tv = 2131364122;
  public static final int screen = 2131364123;
  public static final int screenhead = 2131364124;
  public static final int scroll = 2131364125;
  public static final int scrollIndicatorDown = 2131364126;
  public static final int scrollIndicatorUp = 2131364127;
  public static final int scrollView = 2131364128;
  public static final int scrollable = 2131364129;
  /**
   * scrollView (2131364128), scrollable (2131364129) and scrollview (2131364130) follow 'V' (86) <
   * 'a' (97) < 'v' (118) after "scroll". scrollView and scrollview are separate fields two values
   * apart.
   */
  public static final int scrollview = 2131364130;
  public static final int seal_number_et = 2131364131;
  public static final int searchByCropVariety = 2131364132;
  public static final int searchByElnoTorTag = 2131364133;
  public static final int searchByFarmerTag = 2131364134;
  public static final int searchByFatherName = 2131364135;
  public static final int searchByLocation = 2131364136;
  public static final int searchByParentTag = 2131364137;
  public static final int searchByStartDate = 2131364138;
  public static final int searchByTagName = 2131364139;
  public static final int searchByTagType = 2131364140;
  public static final int searchChemical = 2131364141;
  public static final int searchType = 2131364142;
  public static final int searchView = 2131364143;
  public static final int searchViewDialog = 2131364144;
  public static final int searchViewPlot = 2131364145;
  public static final int searchViewWrapper = 2131364146;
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
  public static final int searchbycrop = 2131364157;
  public static final int searchbycroptype = 2131364158;
  public static final int searchbyvillage = 2131364159;
  public static final int seedView = 2131364160;
  public static final int seedgrade = 2131364161;
  public static final int seedquantity = 2131364162;
  public static final int seedtypetext = 2131364163;
  public static final int seedtypetext_colon = 2131364164;
  public static final int selectAllFarmers = 2131364165;
  public static final int selectEmailIdWrapper = 2131364166;
  public static final int selectMobNumWrapper = 2131364167;
  public static final int selectOtpModeWrapper = 2131364168;
  public static final int select_dialog_listview = 2131364169;
  public static final int selected = 2131364170;
  public static final int selectedApplicationRV = 2131364171;
  public static final int selectedLinearLayout = 2131364172;
  public static final int selected_label = 2131364173;
  public static final int selected_value = 2131364174;
  public static final int selectplotstext = 2131364175;
  public static final int send_otp_bt = 2131364176;
  public static final int send_to_email = 2131364177;
  public static final int send_to_mob_num = 2131364178;
  /**
   * separator1 to separator5 take 2131364179 to 2131364183. A separator10 would sort between
   * separator1 and separator2, so its number could not simply be the next value after separator5
   * without renumbering.
   */
  public static final int separator1 = 2131364179;
  public static final int separator2 = 2131364180;
  public static final int separator3 = 2131364181;
  public static final int separator4 = 2131364182;
  public static final int separator5 = 2131364183;
  public static final int share = 2131364184;
  public static final int shareLocationInfoText = 2131364185;
  public static final int shortcut = 2131364186;
  public static final int showCustom = 2131364187;
  public static final int showHome = 2131364188;
  public static final int showTitle = 2131364189;
  public static final int signatureCardView = 2131364190;
  public static final int signatureWrapper = 2131364191;
  public static final int signature_done = 2131364192;
  public static final int signature_et = 2131364193;
  public static final int signature_gallery = 2131364194;
  public static final int signature_gallery_edit = 2131364195;
  public static final int signature_text = 2131364196;
  public static final int simCardSpinner = 2131364197;
  public static final int simCardSpinnerWrapper = 2131364198;
  public static final int sin = 2131364199;
  public static final int skipCollapsed = 2131364200;
  public static final int sku = 2131364201;
  public static final int skuCount_display = 2131364202;
  public static final int skuTotalTV = 2131364203;
  public static final int skuTypeHeader = 2131364204;
  public static final int skuTypeLabel = 2131364205;
  public static final int skuTypeName = 2131364206;
  public static final int skuType_and_Capacity = 2131364207;
  public static final int sku_colon = 2131364208;
  public static final int sku_quantity_grd_txt = 2131364209;
  public static final int skucount_layout = 2131364210;
  public static final int skutype = 2131364211;
  public static final int slide = 2131364212;
  public static final int smallLabel = 2131364213;
  public static final int snackbar_action = 2131364214;
  public static final int snackbar_text = 2131364215;
  public static final int snap = 2131364216;
  public static final int snapMargins = 2131364217;
  public static final int sno = 2131364218;
  public static final int sowedtv = 2131364219;
  public static final int sowingdate = 2131364220;
  public static final int sowingdateTR = 2131364221;
  public static final int sowingdate_colon = 2131364222;
  /**
   * spEvenTypeHint (2131364223) opens the sp names with a capital third letter. sp_trainingType
   * (2131364229) comes after them because '_' (95) is above every capital letter.
   */
  public static final int spEvenTypeHint = 2131364223;
  public static final int spGender = 2131364224;
  public static final int spMarkComplete = 2131364225;
  public static final int spPurpose = 2131364226;
  public static final int spSpinner = 2131364227;
  public static final int spTrainingTypeHint = 2131364228;
  public static final int sp_trainingType = 2131364229;
  public static final int space = 2131364230;
  public static final int spacer = 2131364231;
  public static final int spinnerChargesTypes = 2131364232;
  public static final int spinnerCurrency = 2131364233;
  public static final int spinnerEventSurvey = 2131364234;
  public static final int spinnerEventType = 2131364235;
  public static final int spinner_advicefollowed = 2131364236;
  public static final int spinner_crop = 2131364237;
  public static final int spinner_dehaulming_option = 2131364238;
  public static final int spinner_issueExists = 2131364239;
  public static final int spinner_seedType = 2131364240;
  public static final int spinner_variety = 2131364241;
  public static final int spinnerslayout = 2131364242;
  public static final int spline = 2131364243;
  public static final int split_action_bar = 2131364244;
  public static final int spread = 2131364245;
  public static final int spread_inside = 2131364246;
  public static final int square = 2131364247;
  public static final int src_atop = 2131364248;
  public static final int src_in = 2131364249;
  public static final int src_over = 2131364250;
  public static final int stadate = 2131364251;
  public static final int stadatelayout = 2131364252;
  public static final int stageView = 2131364253;
  public static final int stagebtn = 2131364254;
  public static final int standard = 2131364255;
  public static final int standardDeductionET = 2131364256;
  public static final int start = 2131364257;
  public static final int startDate = 2131364258;
  public static final int startGuideline = 2131364259;
  public static final int startHorizontal = 2131364260;
  public static final int startVertical = 2131364261;
  public static final int start_date = 2131364262;
  public static final int starttv = 2131364263;
  public static final int state = 2131364264;
  public static final int staticLayout = 2131364265;
  public static final int staticPostLayout = 2131364266;
  public static final int status = 2131364267;
  public static final int status_bar_latest_event_content = 2131364268;
  public static final int statustext = 2131364269;
  public static final int stavalue = 2131364270;
  public static final int stop = 2131364271;
  public static final int stopRecording = 2131364272;
  public static final int stoptv = 2131364273;
  public static final int stretch = 2131364274;
  /**
   * torrivoView is 2131364275, between stretch (2131364274) and striptestdate (2131364276). Like
   * every literal field, its number is the one written here, one above the declaration before it.
   */
  public static final int torrivoView = 2131364275;
  public static final int striptestdate = 2131364276;
  public static final int strokeRipple = 2131364277;
  public static final int subTypeName = 2131364278;
  public static final int submenuarrow = 2131364279;
  public static final int submit = 2131364280;
  public static final int submitButton = 2131364281;
  public static final int submit_area = 2131364282;
  public static final int successImage = 2131364283;
  public static final int successMessage = 2131364284;
  public static final int successMessageWrapper = 2131364285;
  public static final int success_loading_view = 2131364286;
  public static final int surveyFormStatusIV = 2131364287;
  public static final int svBody = 2131364288;
  public static final int svClearSignature = 2131364289;
  public static final int svHarvestDetails = 2131364290;
  public static final int svScrollView = 2131364291;
  public static final int svSignaturePad = 2131364292;
  public static final int sv_addEvent = 2131364293;
  public static final int sv_scrollviewLayout = 2131364294;
  public static final int svdetails = 2131364295;
  public static final int switch_camera = 2131364296;
  public static final int symptoms = 2131364297;
  /**
   * syncstatusDrawer (2131364298) follows symptoms (2131364297) because after "sy" the letters 'm'
   * (109) and 'n' (110) decide.
   */
  public static final int syncstatusDrawer = 2131364298;
  public static final int tabMode = 2131364299;
  public static final int tabWrapper = 2131364300;
  public static final int tabs = 2131364301;
  public static final int tagCheckBox = 2131364302;
  public static final int tagDetailsLayout = 2131364303;
  public static final int tagFilter_tagStatus = 2131364304;
  public static final int tagFilter_tv_Date = 2131364305;
  public static final int tagFilter_tv_parentTag = 2131364306;
  public static final int tagFilter_tv_tagName = 2131364307;
  public static final int tagFilter_tv_tagType = 2131364308;
  public static final int tagItem_layout = 2131364309;
  public static final int tagLayout = 2131364310;
  public static final int tagList = 2131364311;
  public static final int tagList_fab_addTag = 2131364312;
  public static final int tagList_ll_labelLayout = 2131364313;
  public static final int tagList_lv_tagList = 2131364314;
  public static final int tagList_tv_emptyScreen = 2131364315;
  public static final int tagName = 2131364316;
  public static final int tagSearchEditText = 2131364317;
  public static final int tagSearchNotFound = 2131364318;
  public static final int tagSet = 2131364319;
  public static final int tagType = 2131364320;
  /**
   * tag_accessibility_actions (2131364321) begins the tag_ names after tagType (2131364320), since
   * '_' (95) is above 'T' (84). They run to tag_unhandled_key_listeners at 2131364329, and
   * tagsfunneliv follows because 's' (115) is above '_'.
   */
  public static final int tag_accessibility_actions = 2131364321;
  public static final int tag_accessibility_clickable_spans = 2131364322;
  public static final int tag_accessibility_heading = 2131364323;
  public static final int tag_accessibility_pane_title = 2131364324;
  public static final int tag_list = 2131364325;
  public static final int tag_screen_reader_focusable = 2131364326;
  public static final int tag_transition_group = 2131364327;
  public static final int tag_unhandled_key_event_manager = 2131364328;
  public static final int tag_unhandled_key_listeners = 2131364329;
  public static final int tagsfunneliv = 2131364330;
  public static final int tagstext = 2131364331;
  public static final int taskDateRange = 2131364332;
  public static final int taskEndDate = 2131364333;
  public static final int taskStartDate = 2131364334;
  public static final int task_list_items = 2131364335;
  public static final int tempMax = 2131364336;
  public static final int tempMin = 2131364337;
  public static final int terrain = 2131364338;
  /**
   * The four test_ names take 2131364339 to 2131364342. test_checkbox_android precedes
   * test_checkbox_app because after "test_checkbox_a" the letters 'n' (110) and 'p' (112) decide.
   */
  public static final int test_checkbox_android_button_tint = 2131364339;
  public static final int test_checkbox_app_button_tint = 2131364340;
  public static final int test_radiobutton_android_button_tint = 2131364341;
  public static final int test_radiobutton_app_button_tint = 2131364342;
  public static final int text = 2131364343;
  public static final int text2 = 2131364344;
  public static final int textEnd = 2131364345;
  public static final int textSpacerNoButtons = 2131364346;
  public static final int textSpacerNoTitle = 2131364347;
  public static final int textStart = 2131364348;
  public static final int textView = 2131364349;
  /**
   * textView14 (2131364350) comes right after textView (2131364349). textView15 to textView17
   * follow, and textView2 only then at 2131364354, because '1' (49) is below '2' (50). A
   * textView10 would have sorted before textView14.
   */
  public static final int textView14 = 2131364350;
  public static final int textView15 = 2131364351;
  public static final int textView16 = 2131364352;
  public static final int textView17 = 2131364353;
  public static final int textView2 = 2131364354;
  public static final int textView3 = 2131364355;
  public static final int textView4 = 2131364356;
  public static final int textView5 = 2131364357;
  public static final int textView7 = 2131364358;
  public static final int textView9 = 2131364359;
  public static final int textWatcher = 2131364360;
  public static final int text_input_end_icon = 2131364361;
  public static final int text_input_start_icon = 2131364362;
  public static final int textinput_counter = 2131364363;
  public static final int textinput_error = 2131364364;
  public static final int textinput_helper_text = 2131364365;
  public static final int textinput_placeholder = 2131364366;
  public static final int textinput_prefix_text = 2131364367;
  public static final int textinput_suffix_text = 2131364368;
  public static final int texttv = 2131364369;
  public static final int tietCharges = 2131364370;
  public static final int tietTotalCharges = 2131364371;
  /**
   * The til names with a capital fourth letter run from tilAadharNumber at 2131364372 to
   * tilVistDate at 2131364421. tillAffectedDate follows because 'V' (86) is below 'l' (108).
   */
  public static final int tilAadharNumber = 2131364372;
  public static final int tilActvVehicleChooser = 2131364373;
  public static final int tilAddress = 2131364374;
  public static final int tilAddress2 = 2131364375;
  public static final int tilAdvice = 2131364376;
  public static final int tilAffectedArea = 2131364377;
  public static final int tilAge = 2131364378;
  public static final int tilAttributeValue1 = 2131364379;
  public static final int tilAttributeValue2 = 2131364380;
  public static final int tilAttributeValue3 = 2131364381;
  public static final int tilBag = 2131364382;
  public static final int tilBatchNumber = 2131364383;
  public static final int tilCharges = 2131364384;
  public static final int tilComments = 2131364385;
  public static final int tilCountry = 2131364386;
  public static final int tilCroppedArea = 2131364387;
  public static final int tilDistrict = 2131364388;
  public static final int tilDob = 2131364389;
  public static final int tilEnterPassword = 2131364390;
  public static final int tilEventAddress = 2131364391;
  public static final int tilEventDescription = 2131364392;
  public static final int tilEventName = 2131364393;
  public static final int tilEventSpeakerName = 2131364394;
  public static final int tilFarmerName = 2131364395;
  public static final int tilHarvestDate = 2131364396;
  public static final int tilHvprice = 2131364397;
  public static final int tilIsdCode = 2131364398;
  public static final int tilMobileNumber = 2131364399;
  public static final int tilName = 2131364400;
  public static final int tilOTP = 2131364401;
  public static final int tilOTPValue = 2131364402;
  public static final int tilPhone = 2131364403;
  public static final int tilPlantationAge = 2131364404;
  public static final int tilPlotName = 2131364405;
  public static final int tilPrice = 2131364406;
  public static final int tilPruningDate = 2131364407;
  public static final int tilQty = 2131364408;
  public static final int tilQuantity = 2131364409;
  public static final int tilQuantityv = 2131364410;
  public static final int tilRecoverAmount = 2131364411;
  public static final int tilReturnComments = 2131364412;
  public static final int tilSku = 2131364413;
  public static final int tilSkuCount = 2131364414;
  public static final int tilSowingDate = 2131364415;
  public static final int tilState = 2131364416;
  public static final int tilTaluka = 2131364417;
  public static final int tilTotalCharges = 2131364418;
  public static final int tilTotalQty = 2131364419;
  public static final int tilVillage = 2131364420;
  public static final int tilVistDate = 2131364421;
  public static final int tillAffectedDate = 2131364422;
  public static final int tillCloseDate = 2131364423;
  public static final int tillFatherName = 2131364424;
  public static final int tilsta = 2131364425;
  public static final int time = 2131364426;
  public static final int timer = 2131364427;
  public static final int title = 2131364428;
  public static final int titleDividerNoCustom = 2131364429;
  public static final int titleTrip = 2131364430;
  public static final int title_template = 2131364431;
  public static final int tlEventTab = 2131364432;
  public static final int tlMyRequestTab = 2131364433;
  public static final int toast_layout_root = 2131364434;
  public static final int todayDate = 2131364435;
  public static final int todayLayout = 2131364436;
  public static final int todayMaxTemp = 2131364437;
  public static final int toggle = 2131364438;
  public static final int toolBarBigSubtitle = 2131364439;
  public static final int toolBarProgressBar = 2131364440;
  public static final int tool_bar = 2131364441;
  /**
   * tool_bar (2131364441) and toolbar (2131364442) are separate fields. '_' (95) sorts below 'b'
   * (98), so the underscored spelling takes the lower number.
   */
  public static final int toolbar = 2131364442;
  public static final int top = 2131364443;
  public static final int topLayout = 2131364444;
  public static final int topPanel = 2131364445;
  public static final int topToBottom = 2131364446;
  public static final int totalQuantityWrapper = 2131364447;
  public static final int totalTextView = 2131364448;
  public static final int totalUnitTV = 2131364449;
  public static final int totalWiseLL = 2131364450;
  public static final int total_count = 2131364451;
  public static final int total_countDetails = 2131364452;
  public static final int total_event = 2131364453;
  public static final int total_farmer = 2131364454;
  public static final int total_finalQty_grade_txt = 2131364455;
  public static final int total_harvest = 2131364456;
  public static final int total_harvest_bags = 2131364457;
  public static final int total_harvest_iv = 2131364458;
  public static final int total_harvest_linear = 2131364459;
  public static final int total_harvest_quantity = 2131364460;
  public static final int total_harvest_quantity_iv = 2131364461;
  public static final int total_participants = 2131364462;
  public static final int total_plot = 2131364463;
  public static final int total_received_qty_grd_txt = 2131364464;
  public static final int total_sku_quantity_grd_txt = 2131364465;
  public static final int totalcost = 2131364466;
  public static final int totalcostTV = 2131364467;
  public static final int totalcosttr = 2131364468;
  public static final int totalhvprice = 2131364469;
  public static final int totalhvpricelayout = 2131364470;
  public static final int totalhvpricevalue = 2131364471;
  public static final int touch_outside = 2131364472;
  public static final int trainingType1 = 2131364473;
  public static final int trainingType2 = 2131364474;
  public static final int trainingTypeGroup = 2131364475;
  public static final int transcreen = 2131364476;
  public static final int transitionToEnd = 2131364477;
  public static final int transitionToStart = 2131364478;
  public static final int transition_current_scene = 2131364479;
  public static final int transition_layout_save = 2131364480;
  public static final int transition_position = 2131364481;
  public static final int transition_scene_layoutid_cache = 2131364482;
  public static final int transition_transform = 2131364483;
  public static final int trantype = 2131364484;
  public static final int triangle = 2131364485;
  public static final int tripNameLabel = 2131364486;
  public static final int tsItemScannedCount = 2131364487;
  /**
   * tvActivityDateRange (2131364488) follows tsItemScannedCount (2131364487) because 's' (115) is
   * below 'v' (118). It opens the tv names, which extend to tvciImagePreview-style lowercase names
   * near the end.
   */
  public static final int tvActivityDateRange = 2131364488;
  public static final int tvActivityDescription = 2131364489;
  public static final int tvActivityName = 2131364490;
  public static final int tvActivityTitle = 2131364491;
  public static final int tvAddOneMore = 2131364492;
  public static final int tvAddPlot = 2131364493;
  public static final int tvAdditionalChargesTitle = 2131364494;
  public static final int tvAdditionalFilterTitle = 2131364495;
  /**
   * The last value of this run, 2131364496, is 16119151 below Integer.MAX_VALUE (2147483647). An int literal
   * above that limit would not compile, so the range has that much room left.
   */
  public static final int tvAdditionalFrom = 2131364496;


  /*
   * View ID constants. Some of the values are assigned in the static block below.
   */
  public static final int tvAddress = 2131364497;
  /**
   * tvAddress opened this run at 2131364497, and tvAddressLabel follows at 2131364498.
   * tvAddressLine1, set in the static block, holds 2131364499 between this and tvAdvice
   * (2131364500). Label precedes Line1 because 'a' (97) is below 'i' (105).
   */
  public static final int tvAddressLabel = 2131364498;
  /**
   * tvAddressLine1 is declared without a value, so the compiler treats it as an ordinary static
   * field that other classes load from this class at run time. Its number, 2131364499, comes from
   * the static block. Its position among these declarations has no effect on that number.
   */
  public static final int tvAddressLine1;
  public static final int tvAdvice = 2131364500;
  public static final int tvAdviceLbl = 2131364501;
  public static final int tvAdviceOn = 2131364502;
  public static final int tvAffectedArea = 2131364503;
  public static final int tvAlertDate = 2131364504;
  public static final int tvAlertDescription = 2131364505;
  public static final int tvAlertName = 2131364506;
  public static final int tvAlertTitle = 2131364507;
  /**
   * tvAmount gets 2131364508 in the static block, one above tvAlertTitle and one below
   * tvAmountPaid. Case labels must be constant expressions, so code that branches on tvAmount has
   * to compare it in if statements rather than list it in a switch.
   */
  public static final int tvAmount;
  public static final int tvAmountPaid = 2131364509;
  public static final int tvAmountPaidTitle = 2131364510;
  public static final int tvApplicationDateRange = 2131364511;
  public static final int tvApplicationDescription = 2131364512;
  public static final int tvApplicationName = 2131364513;
  public static final int tvApprovalStatus = 2131364514;
  public static final int tvArea = 2131364515;
  public static final int tvAreaLabel = 2131364516;
  public static final int tvAttribute = 2131364517;
  public static final int tvAttributeLabel = 2131364518;
  public static final int tvAttributeValue = 2131364519;
  public static final int tvAvailableSku = 2131364520;
  /**
   * tvBatchNumber is set to 2131364521 in the static block, between tvAvailableSku (2131364520)
   * and tvBatchNumberLabel (2131364522). A field declared elsewhere as static final int x =
   * ViewIds.tvBatchNumber is not a constant either, because its initializer reads a non-constant
   * field.
   */
  public static final int tvBatchNumber;
  public static final int tvBatchNumberLabel = 2131364522;
  public static final int tvCancel = 2131364523;
  public static final int tvCancelButton = 2131364524;
  /**
   * tvChargesType is 2131364525, assigned in the static block between tvCancelButton (2131364524)
   * and tvClearFilter (2131364526). 'a' (97) in Cancel sorts below 'h' (104) in Charges, which
   * sorts below 'l' (108) in Clear.
   */
  public static final int tvChargesType;
  public static final int tvClearFilter = 2131364526;
  public static final int tvClose = 2131364527;
  public static final int tvComment = 2131364528;
  public static final int tvCommentsValue = 2131364529;
  /**
   * tvCompanyName receives 2131364530 in the static block. The first read of it from another class
   * triggers initialization of this class, which runs every assignment in that block. Reading a
   * literal field such as tvCommentsValue (2131364529) does not, because the compiler has already
   * copied that number into the reader.
   */
  public static final int tvCompanyName;
  public static final int tvCopTitle = 2131364531;
  public static final int tvCountryName = 2131364532;
  public static final int tvCreatedDateLabel = 2131364533;
  public static final int tvCreationDate = 2131364534;
  public static final int tvCrop = 2131364535;
  public static final int tvCropLabel = 2131364536;
  public static final int tvCropName = 2131364537;
  public static final int tvCropTypeLabel = 2131364538;
  /**
   * tvCropVariety is set to 2131364539 in the static block, between tvCropTypeLabel (2131364538)
   * and tvCropVarietyLabel (2131364540); the shorter name precedes its Label form. An expression
   * such as tvCropVariety + 1 is evaluated at run time rather than folded by the compiler.
   */
  public static final int tvCropVariety;
  public static final int tvCropVarietyLabel = 2131364540;
  public static final int tvCustomFormName = 2131364541;
  public static final int tvCustomformActivityViewTitle = 2131364542;
  /**
   * tvDateTime holds 2131364543 once the static block has run, between
   * tvCustomformActivityViewTitle (2131364542) and tvDesc (2131364544). 'a' (97) in Date sorts
   * before 'e' (101) in Desc.
   */
  public static final int tvDateTime;
  public static final int tvDesc = 2131364544;
  public static final int tvDialogHeader = 2131364545;
  public static final int tvDialogItem = 2131364546;
  public static final int tvDialogMessage = 2131364547;
  public static final int tvDialogSubItem = 2131364548;
  public static final int tvDivider = 2131364549;
  public static final int tvDownload = 2131364550;
  public static final int tvDownloadReceipt = 2131364551;
  public static final int tvDuration = 2131364552;
  /**
   * tvEmail is 2131364553, between tvDuration (2131364552) and tvEmpty (2131364554); after "tvEm"
   * the letters 'a' (97) and 'p' (112) decide. Readers fetch its value from this class at run
   * time, so they always see the number the static block wrote.
   */
  public static final int tvEmail;
  public static final int tvEmpty = 2131364554;
  public static final int tvEmptyScreen = 2131364555;
  public static final int tvEmptyViewFarmerList = 2131364556;
  public static final int tvEmptyViewHarvest = 2131364557;
  public static final int tvEmptyViewTaskList = 2131364558;
  public static final int tvEventSubType = 2131364559;
  public static final int tvExpectedQuantity = 2131364560;
  /**
   * tvFarmer gets 2131364561 in the static block. It sits just below tvFarmerAddress (2131364562),
   * because the shorter name sorts first, and just above tvExpectedQuantity (2131364560).
   */
  public static final int tvFarmer;
  public static final int tvFarmerAddress = 2131364562;
  public static final int tvFarmerBalance = 2131364563;
  public static final int tvFarmerBalance0 = 2131364564;
  public static final int tvFarmerCrops = 2131364565;
  public static final int tvFarmerFilterTitle = 2131364566;
  public static final int tvFarmerId = 2131364567;
  public static final int tvFarmerInfo = 2131364568;
  public static final int tvFarmerLabel = 2131364569;
  public static final int tvFarmerLedgerDesc = 2131364570;
  public static final int tvFarmerLedgerTitle = 2131364571;
  public static final int tvFarmerName = 2131364572;
  public static final int tvFarmerPhone = 2131364573;
  public static final int tvFarmerRequestDesc = 2131364574;
  public static final int tvFarmerRequestTitle = 2131364575;
  public static final int tvFarmercropapplicationTitle = 2131364576;
  public static final int tvFarmergeo = 2131364577;
  public static final int tvFarmerplotCropName = 2131364578;
  public static final int tvFarmerplotCroppedArea = 2131364579;
  public static final int tvFarmerplotName = 2131364580;
  public static final int tvFarmerplotSowingDate = 2131364581;
  public static final int tvFilterButton = 2131364582;
  public static final int tvFormDisplayName = 2131364583;
  public static final int tvFormName = 2131364584;
  public static final int tvFormsTitle = 2131364585;
  public static final int tvGender = 2131364586;
  public static final int tvGeoTag = 2131364587;
  /**
   * tvGrade and tvGradeLabel are both set in the static block, to 2131364588 and 2131364589,
   * filling the two values between tvGeoTag (2131364587) and tvGradeName (2131364590). 'L' (76) in
   * Label precedes 'N' (78) in Name.
   */
  public static final int tvGrade;
  public static final int tvGradeLabel;
  public static final int tvGradeName = 2131364590;
  public static final int tvHarvestDate = 2131364591;
  public static final int tvHarvestDateValue = 2131364592;
  /**
   * tvHarvestQuantity is given 2131364593 in the static block. Its neighbors
   * tvHarvestQuantityLabel (2131364594) and tvHarvestQuantitylabel (2131364595) differ only in the
   * case of L and are two separate literal fields; 'L' (76) sorts below 'l' (108).
   */
  public static final int tvHarvestQuantity;
  public static final int tvHarvestQuantityLabel = 2131364594;
  public static final int tvHarvestQuantitylabel = 2131364595;
  public static final int tvHarvestReestimateTitle = 2131364596;
  public static final int tvHarvestScheduleTitle = 2131364597;
  public static final int tvHarvestSurveyFormLabel = 2131364598;
  public static final int tvHarvestSurveyFormName = 2131364599;
  public static final int tvHarvestViewTitle = 2131364600;
  public static final int tvHeader = 2131364601;
  /**
   * tvHide takes 2131364602 in the static block, between tvHeader (2131364601) and tvInformation
   * (2131364603). 'e' (101) in Header sorts below 'i' (105) in Hide.
   */
  public static final int tvHide;
  public static final int tvInformation = 2131364603;
  public static final int tvInventoryDesc = 2131364604;
  public static final int tvInventoryTitle = 2131364605;
  public static final int tvIsdCode = 2131364606;
  public static final int tvIssue = 2131364607;
  public static final int tvIssueDescription = 2131364608;
  public static final int tvIssueName = 2131364609;
  public static final int tvItem = 2131364610;
  public static final int tvItemInfo = 2131364611;
  public static final int tvItemScannedLabel = 2131364612;
  public static final int tvItemType = 2131364613;
  public static final int tvLabAnalysisViewTitle = 2131364614;
  public static final int tvLabel = 2131364615;
  public static final int tvLandName = 2131364616;
  public static final int tvLandNameLabel = 2131364617;
  public static final int tvLastModifiedDateAndTime = 2131364618;
  public static final int tvLastUpdatedDate = 2131364619;
  public static final int tvLastUpdatedLabel = 2131364620;
  public static final int tvLblComments = 2131364621;
  public static final int tvLblDeliverDate = 2131364622;
  public static final int tvLblDeliverDateValue = 2131364623;
  public static final int tvLblHarvestDate = 2131364624;
  public static final int tvLblQty = 2131364625;
  public static final int tvLblReason = 2131364626;
  public static final int tvLblStage = 2131364627;
  /**
   * tvLblSurveyForm (2131364628) and tvLocation (2131364629) are both assigned in the static
   * block, filling the two values after tvLblStage (2131364627) and before tvLocationLabel
   * (2131364630). tvLbl names come before tvLo names because 'b' (98) is below 'o' (111).
   */
  public static final int tvLblSurveyForm;
  public static final int tvLocation;
  public static final int tvLocationLabel = 2131364630;
  public static final int tvMakePaymentButton = 2131364631;
  public static final int tvMemberSince = 2131364632;
  public static final int tvMobileNo = 2131364633;
  public static final int tvName = 2131364634;
  public static final int tvNextButton = 2131364635;
  public static final int tvNextLevel = 2131364636;
  public static final int tvNoBatchNumberInfo = 2131364637;
  /**
   * tvNoDataFound receives 2131364638 in the static block, between tvNoBatchNumberInfo
   * (2131364637) and tvNoEventInviteesFound (2131364639), following the letters 'B', 'D', 'E'
   * after tvNo.
   */
  public static final int tvNoDataFound;
  public static final int tvNoEventInviteesFound = 2131364639;
  public static final int tvNoEventsFound = 2131364640;
  public static final int tvNoOfClosedAlert = 2131364641;
  public static final int tvNoOfOpenAlert = 2131364642;
  public static final int tvNoOfSku = 2131364643;
  public static final int tvNoResult = 2131364644;
  public static final int tvNoSearchResult = 2131364645;
  public static final int tvOkay = 2131364646;
  public static final int tvOpenAlertPlot = 2131364647;
  public static final int tvPassedDays = 2131364648;
  public static final int tvPayNowButton = 2131364649;
  public static final int tvPaymentDetails = 2131364650;
  public static final int tvPaymentMode = 2131364651;
  public static final int tvPendingTask = 2131364652;
  /**
   * tvPhone is 2131364653 from the static block, between tvPendingTask (2131364652) and tvPhotoLbl
   * (2131364654). After "tvPho" the letters 'n' (110) and 't' (116) decide.
   */
  public static final int tvPhone;
  public static final int tvPhotoLbl = 2131364654;
  public static final int tvPlants = 2131364655;
  public static final int tvPlot = 2131364656;
  public static final int tvPlotAdditionalAttributeTitle = 2131364657;
  public static final int tvPlotDistance = 2131364658;
  public static final int tvGalnoRelTitle = 2131364659;
  public static final int tvPlotLabel = 2131364660;
  public static final int tvPlots = 2131364661;
  public static final int tvPoints = 2131364662;
  public static final int tvPreviousAdvice = 2131364663;
  public static final int tvPreviousAdviceLabel = 2131364664;
  public static final int tvPreviousButton = 2131364665;
  /**
   * tvPrice gets 2131364666 in the static block, just below tvPriceLabel (2131364667); the shorter
   * name sorts first. The three names after tvPriceLabel are also assigned in that block.
   */
  public static final int tvPrice;
  public static final int tvPriceLabel = 2131364667;
  /**
   * tvPricePerUnit, tvPricePerUnitLabel and tvPriceUnit are the only three consecutive
   * declarations without initializers in this stretch. 'P' (80) in PerUnit sorts below 'U' (85) in
   * Unit, and tvPriceUnit precedes tvProfileName because after "tvPr" the letters 'i' (105) and
   * 'o' (111) decide.
   */
  public static final int tvPricePerUnit;
  public static final int tvPricePerUnitLabel;
  public static final int tvPriceUnit;
  public static final int tvProfileName = 2131364671;
  public static final int tvPurposeHint = 2131364672;
  /**
   * tvQty is 2131364673 per the static block, between tvPurposeHint (2131364672) and tvQtyLabel
   * (2131364674), of which it is the prefix.
   */
  public static final int tvQty;
  public static final int tvQtyLabel = 2131364674;
  public static final int tvQtyValue = 2131364675;
  public static final int tvQualityViewTitle = 2131364676;
  public static final int tvQuanity = 2131364677;
  public static final int tvRaiseAlert = 2131364678;
  public static final int tvReEstimateDate = 2131364679;
  public static final int tvReasonValue = 2131364680;
  public static final int tvReceipt = 2131364681;
  /**
   * tvReceiptNumber, tvReceiveQty, tvReceiveQtyLabel and tvReceiveQtyTotal form a run of four
   * fields without initializers, given 2131364682 through 2131364685 in the static block. 'p'
   * (112) in Receipt sorts below 'v' (118) in Receive, and Label precedes Total because 'L' (76)
   * is below 'T' (84).
   */
  public static final int tvReceiptNumber;
  public static final int tvReceiveQty;
  public static final int tvReceiveQtyLabel;
  public static final int tvReceiveQtyTotal;
  public static final int tvRecommendedAdvice = 2131364686;
  public static final int tvRecommendedAdviceLbl = 2131364687;
  public static final int tvRecordingTime = 2131364688;
  public static final int tvRegplot = 2131364689;
  public static final int tvRejectionReasonDetails = 2131364690;
  public static final int tvReportDescription = 2131364691;
  public static final int tvReportName = 2131364692;
  public static final int tvRetry = 2131364693;
  public static final int tvRole = 2131364694;
  /**
   * tvSKU (2131364695) and tvSKUTotal (2131364697) come from the static block, with the literal
   * tvSKULabel (2131364696) between them; 'L' (76) sorts below 'T' (84). The capital K puts all
   * three before tvScanQrCode (2131364698), since 'K' (75) is below 'c' (99).
   */
  public static final int tvSKU;
  public static final int tvSKULabel = 2131364696;
  public static final int tvSKUTotal;
  public static final int tvScanQrCode = 2131364698;
  public static final int tvScheduleName = 2131364699;
  public static final int tvSeedTitle = 2131364700;
  /**
   * tvShow gets 2131364701 in the static block, ahead of tvShowHide (2131364702) because the
   * shorter name sorts first.
   */
  public static final int tvShow;
  public static final int tvShowHide = 2131364702;
  /**
   * tvSkuType and tvSkuTypeLabel take 2131364703 and 2131364704 from the static block, ahead of
   * tvSkuTypeTotalLabel (2131364705). After tvSkuType, the end of the name sorts first, then 'L'
   * (76), then 'T' (84).
   */
  public static final int tvSkuType;
  public static final int tvSkuTypeLabel;
  public static final int tvSkuTypeTotalLabel = 2131364705;
  public static final int tvSpace = 2131364706;
  public static final int tvStageTitle = 2131364707;
  public static final int tvStageValue = 2131364708;
  /**
   * tvStandardDeduction is assigned 2131364709, between tvStageValue (2131364708) and
   * tvStandardDeductionLabel (2131364710). After "tvSta" the letters 'g' (103) and 'n' (110)
   * decide.
   */
  public static final int tvStandardDeduction;
  public static final int tvStandardDeductionLabel = 2131364710;
  public static final int tvStatus = 2131364711;
  public static final int tvTorrivoViewTitle = 2131364712;
  public static final int tvSubTitle = 2131364713;
  public static final int tvSubVariety = 2131364714;
  public static final int tvSubVarietyLabel = 2131364715;
  public static final int tvSubmissionStatus = 2131364716;
  public static final int tvSubmitButton = 2131364717;
  public static final int tvSuccessMessage0 = 2131364718;
  public static final int tvSurveyForm = 2131364719;
  /**
   * tvSurveyFormName gets 2131364720 in the static block, one above its prefix tvSurveyForm
   * (2131364719) and one below tvSymptoms (2131364721), since 'u' (117) is below 'y' (121).
   */
  public static final int tvSurveyFormName;
  public static final int tvSymptoms = 2131364721;
  public static final int tvSyncFailedStatus = 2131364722;
  public static final int tvSyncStatus = 2131364723;
  public static final int tvTagName = 2131364724;
  public static final int tvTaskLog = 2131364725;
  public static final int tvTaskLogEmpty = 2131364726;
  public static final int tvTermsConditions = 2131364727;
  public static final int tvTermsConditionsLink = 2131364728;
  public static final int tvTimer = 2131364729;
  public static final int tvTitle = 2131364730;
  public static final int tvTitleWithStatus = 2131364731;
  public static final int tvTotalAreaAudited = 2131364732;
  public static final int tvTotalCroppedArea = 2131364733;
  public static final int tvTotalExpected = 2131364734;
  public static final int tvTotalExpectedLabel = 2131364735;
  public static final int tvTotalFarmer = 2131364736;
  public static final int tvTotalItemsScanned = 2131364737;
  public static final int tvTotalOpenAlert = 2131364738;
  public static final int tvTotalPlotAudited = 2131364739;
  public static final int tvTotalPlotGeoTagged = 2131364740;
  public static final int tvTotalPlots = 2131364741;
  /**
   * tvTotalPrice is set to 2131364742, between tvTotalPlots (2131364741) and tvTotalPriceLabel
   * (2131364743). After "tvTotalP" the letters 'l' (108) and 'r' (114) decide.
   */
  public static final int tvTotalPrice;
  public static final int tvTotalPriceLabel = 2131364743;
  /**
   * tvTotalPriceUnit, tvTotalQty, tvTotalQtyLabel and tvTotalQtyTotal are four consecutive
   * declarations without initializers, taking 2131364744 to 2131364747 in the static block. Price
   * names precede Qty names because 'P' (80) is below 'Q' (81).
   */
  public static final int tvTotalPriceUnit;
  public static final int tvTotalQty;
  public static final int tvTotalQtyLabel;
  public static final int tvTotalQtyTotal;
  public static final int tvTotalReceived = 2131364748;
  public static final int tvTotalReceivedLabel = 2131364749;
  /**
   * tvTotalUnit (2131364750) and tvTransactionType (2131364751) are both set in the static block.
   * After tvTotalReceivedLabel, 'U' (85) follows 'R' (82), and "tvTo" sorts before "tvTr" because
   * 'o' (111) is below 'r' (114).
   */
  public static final int tvTotalUnit;
  public static final int tvTransactionType;
  public static final int tvTrip = 2131364752;
  public static final int tvTripDetails = 2131364753;
  /**
   * tvUnit gets 2131364754 in the static block, after tvTripDetails (2131364753) and before its
   * extension tvUnitPrice (2131364755).
   */
  public static final int tvUnit;
  public static final int tvUnitPrice = 2131364755;
  /**
   * tvUser is assigned 2131364756, between tvUnitPrice (2131364755) and tvUserLabel (2131364757).
   * After "tvU" the letters 'n' (110) and 's' (115) decide.
   */
  public static final int tvUser;
  public static final int tvUserLabel = 2131364757;
  public static final int tvUssdCancelButton = 2131364758;
  public static final int tvUssdPayNowButton = 2131364759;
  public static final int tvValue = 2131364760;
  public static final int tvVerifyOtp = 2131364761;
  public static final int tvVisitDate = 2131364762;
  public static final int tvWelcome = 2131364763;
  /**
   * tv_ClearButton (2131364764) follows tvWelcome (2131364763) because '_' (95) is above 'W' (87).
   * Within the tv_ names, the capitals of tv_ClearButton and tv_FilterButton put them ahead of
   * every lowercase tv_ name.
   */
  public static final int tv_ClearButton = 2131364764;
  public static final int tv_FilterButton = 2131364765;
  public static final int tv_add_schedule = 2131364766;
  public static final int tv_add_scheduled_date = 2131364767;
  public static final int tv_application_survey_form_text = 2131364768;
  public static final int tv_auditFormName = 2131364769;
  public static final int tv_canceInput = 2131364770;
  public static final int tv_chemicalsMixed = 2131364771;
  public static final int tv_district = 2131364772;
  public static final int tv_endDate = 2131364773;
  public static final int tv_event_type = 2131364774;
  public static final int tv_expectedCropStage = 2131364775;
  public static final int tv_expected_qty_label = 2131364776;
  public static final int tv_farmerGeo = 2131364777;
  public static final int tv_farmerName = 2131364778;
  public static final int tv_farmerNameRecieveHarvest = 2131364779;
  public static final int tv_fatherName = 2131364780;
  public static final int tv_formName = 2131364781;
  public static final int tv_harvestDate = 2131364782;
  public static final int tv_harvestDateData = 2131364783;
  public static final int tv_harvestQuantity = 2131364784;
  public static final int tv_harvestQuantityData = 2131364785;
  public static final int tv_itemPosition = 2131364786;
  public static final int tv_itemQuantity = 2131364787;
  public static final int tv_lbl_ScheduledHarvest = 2131364788;
  public static final int tv_lowMemory = 2131364789;
  public static final int tv_methodOfApplication = 2131364790;
  public static final int tv_okay = 2131364791;
  public static final int tv_otpTimer = 2131364792;
  public static final int tv_planName = 2131364793;
  public static final int tv_proceed = 2131364794;
  public static final int tv_reload_map = 2131364795;
  public static final int tv_save = 2131364796;
  public static final int tv_saveInput = 2131364797;
  public static final int tv_save_survey_details = 2131364798;
  public static final int tv_startDate = 2131364799;
  public static final int tv_tag_date = 2131364800;
  public static final int tv_totalQuantity = 2131364801;
  public static final int tv_totalScanItemText = 2131364802;
  public static final int tv_unreadCount = 2131364803;
  /**
   * tvfeatureName (2131364804) comes after every tv_ name because 'f' (102) is above '_' (95).
   * tvlossQuantity and tvpurpose follow at 2131364805 and 2131364806.
   */
  public static final int tvfeatureName = 2131364804;
  public static final int tvlossQuantity = 2131364805;
  public static final int tvpurpose = 2131364806;
  public static final int txtfathertitle = 2131364807;
  public static final int typeOfHarvestTV = 2131364808;
  public static final int type_l = 2131364809;
  public static final int type_l_colon = 2131364810;
  public static final int unassignedInventoryHeader = 2131364811;
  public static final int unchecked = 2131364812;
  public static final int uniform = 2131364813;
  public static final int unitIdHeader = 2131364814;
  public static final int unitLabel = 2131364815;
  public static final int unlabeled = 2131364816;
  public static final int unscheduledInputPlanButton = 2131364817;
  public static final int unsyncedelv = 2131364818;
  public static final int up = 2131364819;
  public static final int updateactivity = 2131364820;
  public static final int usDownloadAlertImage = 2131364821;
  public static final int useLogo = 2131364822;
  public static final int user_survey_form_gdpr_checkbox = 2131364823;
  public static final int user_survey_item = 2131364824;
  public static final int user_survey_list = 2131364825;
  public static final int usernameWrapper = 2131364826;
  public static final int ussdResponseWrapper = 2131364827;
  /**
   * vLayout (2131364828), vLine (2131364829) and vPurpose (2131364830) precede valuetv
   * (2131364831) because their capital second letters sort below 'a' (97).
   */
  public static final int vLayout = 2131364828;
  public static final int vLine = 2131364829;
  public static final int vPurpose = 2131364830;
  public static final int valuetv = 2131364831;
  public static final int varieties = 2131364832;
  public static final int varietiesfunneliv = 2131364833;
  public static final int varietiestext = 2131364834;
  public static final int variety = 2131364835;
  public static final int varietyFilterRL = 2131364836;
  public static final int vehicleLL = 2131364837;
  public static final int vendorSpinner = 2131364838;
  public static final int vendorSpinnerWrapper = 2131364839;
  public static final int verifyOtp = 2131364840;
  public static final int verify_otp_bt = 2131364841;
  public static final int view = 2131364842;
  public static final int view1 = 2131364843;
  public static final int view2 = 2131364844;
  public static final int view3 = 2131364845;
  public static final int view8 = 2131364846;
  public static final int viewAddFarmer = 2131364847;
  public static final int viewCameraPreview = 2131364848;
  public static final int viewDivider = 2131364849;
  public static final int viewLine = 2131364850;
  public static final int viewLineLeft = 2131364851;
  public static final int viewLineRight = 2131364852;
  public static final int viewOne = 2131364853;
  public static final int viewPager = 2131364854;
  public static final int viewThree = 2131364855;
  public static final int viewTwo = 2131364856;
  public static final int view_offset_helper = 2131364857;
  /**
   * viewpager (2131364858) and viewPager (2131364854) are distinct fields. The three values
   * between go to viewThree, viewTwo and view_offset_helper, because 'P' (80) and 'T' (84) sort
   * below '_' (95), which sorts below 'p' (112).
   */
  public static final int viewpager = 2131364858;
  public static final int villages = 2131364859;
  public static final int visible = 2131364860;
  public static final int visitdate = 2131364861;
  public static final int voicebtn = 2131364862;
  public static final int vpEventsViewpager = 2131364863;
  public static final int vp_swipeIntro = 2131364864;
  public static final int vwBorder = 2131364865;
  /**
   * wave (2131364866) opens the w names after vwBorder (2131364865) on the first character, 'v'
   * (118) against 'w' (119).
   */
  public static final int wave = 2131364866;
  public static final int wbActivityView = 2131364867;
  public static final int wbAlertView = 2131364868;
  public static final int wbCustomformView = 2131364869;
  public static final int wbFarmercropapplicationView = 2131364870;
  public static final int wbHarvestReestimateView = 2131364871;
  public static final int wbHarvestScheduleView = 2131364872;
  public static final int wbLabAnalysisView = 2131364873;
  public static final int wbQualityView = 2131364874;
  public static final int wbTorrivoView = 2131364875;
  public static final int wbharvestView = 2131364876;
  public static final int weatherCondition = 2131364877;
  public static final int weatherConditionImage = 2131364878;
  public static final int webView = 2131364879;
  public static final int wide = 2131364880;
  public static final int windSpeed = 2131364881;
  public static final int withText = 2131364882;
  public static final int withinBounds = 2131364883;
  public static final int wrap = 2131364884;
  public static final int wrap_content = 2131364885;
  public static final int wrongIcon = 2131364886;
  public static final int wvCustomFormAttributes = 2131364887;
  public static final int wvFarmerLedgerAttributes = 2131364888;
  public static final int wvFarmerSurveyFormAttributes = 2131364889;
  /**
   * wvHistoryInfo is the last field without an initializer, assigned 2131364890 at the end of the
   * static block. It sits between wvFarmerSurveyFormAttributes (2131364889) and
   * wvPlotAdditionalAttributeView (2131364891).
   */
  public static final int wvHistoryInfo;
  public static final int wvPlotAdditionalAttributeView = 2131364891;
  public static final int wvUserSurveyFormAttributes = 2131364892;
  public static final int wv_harvest_schedule_history = 2131364893;
  public static final int wv_inputDetails = 2131364894;
  public static final int wv_inputSurveyDetails = 2131364895;
  public static final int yes = 2131364896;
  public static final int yesButton = 2131364897;
  /**
   * zero_corner_chip closes the sequence at 2131364898. Every value the static block writes is
   * lower, the highest being wvHistoryInfo's 2131364890, so this literal is the largest number in
   * the class.
   */
  public static final int zero_corner_chip = 2131364898;

  static {
    // The static block runs once, when the class is first initialized, and other threads that need
    // the class wait until it completes. Fields initialized from literals already hold their
    // numbers before it starts, so only the 56 fields declared without a value change here, from 0
    // to the numbers below. Each assignment stores a literal and cannot throw, so this block
    // cannot make class initialization fail.
    actSearchFarmer = 2131361850;
    // gpBatchNumber and gpGrade take the two values just below grade (2131363117). Java accepts
    // these assignments in any order; each field only has to be assigned exactly once in this
    // block.
    gpBatchNumber = 2131363115;
    gpGrade = 2131363116;
    // ivClose, ivCompanyLogo and ivLiveSearchFilter receive 2131363270, 2131363275 and 2131363311.
    // Each is the literal field declared just above it plus one, for example ivCaptureImage
    // 2131363269 + 1 = 2131363270.
    ivClose = 2131363270;
    ivCompanyLogo = 2131363275;
    ivLiveSearchFilter = 2131363311;
    // llAllReport gets 2131363449, which is llAlerts (2131363448) + 1. llItemContainer,
    // llReceiveItemContainer and llSearchView likewise sit one above llIssue (2131363548),
    // llQualityViewInfo (2131363579) and llSaveAndCancel (2131363591).
    llAllReport = 2131363449;
    llItemContainer = 2131363549;
    llReceiveItemContainer = 2131363580;
    llSearchView = 2131363592;
    nsvAddHarvest = 2131363786;
    pbLoading = 2131363832;
    // rvCustomReportList is the last assignment outside the tv and wv names, and 2131364052 -
    // 2131364050 - 1 = 1 confirms a one-value gap for it between rvClosedHarvestReEstimate and
    // rvDateWiseFilter.
    rvCustomReportList = 2131364051;
    // From tvAddressLine1 on, the remaining 43 assignments cover 42 tv names plus wvHistoryInfo.
    // Each value lies between 2131364499 and 2131364890 and matches a gap among the literal tv and
    // wv fields.
    tvAddressLine1 = 2131364499;
    tvAmount = 2131364508;
    tvBatchNumber = 2131364521;
    tvChargesType = 2131364525;
    tvCompanyName = 2131364530;
    tvCropVariety = 2131364539;
    tvDateTime = 2131364543;
    tvEmail = 2131364553;
    tvFarmer = 2131364561;
    tvGrade = 2131364588;
    tvGradeLabel = 2131364589;
    tvHarvestQuantity = 2131364593;
    tvHide = 2131364602;
    tvLblSurveyForm = 2131364628;
    tvLocation = 2131364629;
    tvNoDataFound = 2131364638;
    tvPhone = 2131364653;
    tvPrice = 2131364666;
    // These three consecutive values fill the one three-value gap in the tv run: 2131364671 -
    // 2131364667 - 1 = 3 values lie between tvPriceLabel and tvProfileName.
    tvPricePerUnit = 2131364668;
    tvPricePerUnitLabel = 2131364669;
    tvPriceUnit = 2131364670;
    tvQty = 2131364673;
    // These four assignments fill the gap between tvReceipt (2131364681) and tvRecommendedAdvice
    // (2131364686); 2131364686 - 2131364681 - 1 = 4, one value per field.
    tvReceiptNumber = 2131364682;
    tvReceiveQty = 2131364683;
    tvReceiveQtyLabel = 2131364684;
    tvReceiveQtyTotal = 2131364685;
    tvSKU = 2131364695;
    tvSKUTotal = 2131364697;
    tvShow = 2131364701;
    tvSkuType = 2131364703;
    tvSkuTypeLabel = 2131364704;
    tvStandardDeduction = 2131364709;
    tvSurveyFormName = 2131364720;
    tvTotalPrice = 2131364742;
    // tvTotalPriceUnit through tvTotalQtyTotal fill the four values from 2131364744 to 2131364747;
    // 2131364748 - 2131364743 - 1 = 4 lie between tvTotalPriceLabel and tvTotalReceived.
    tvTotalPriceUnit = 2131364744;
    tvTotalQty = 2131364745;
    tvTotalQtyLabel = 2131364746;
    tvTotalQtyTotal = 2131364747;
    tvTotalUnit = 2131364750;
    tvTransactionType = 2131364751;
    tvUnit = 2131364754;
    tvUser = 2131364756;
    // wvHistoryInfo is the last assignment. Once it runs, every declared field holds its number,
    // and no statement anywhere can assign any of them again.
    wvHistoryInfo = 2131364890;
  }
}
