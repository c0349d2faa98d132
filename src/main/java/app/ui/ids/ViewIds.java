package app.ui.ids;

/**
 * View identifier constants.
 */
public final class ViewIds {
  /**
   * Each value is 2131361792 plus the entry's position in this list, counting from zero. So ALT is
   * 2131361792, BOTTOM_END is 2131361793, and the last entry, atvFsNumberOfImage, is 2131361792 +
   * 433 = 2131362225. No two names share a value, which lets them serve together as case labels in
   * one switch; Java rejects a switch with two equal case constants. These are static final ints
   * set from literals, so they are compile-time constants and Java copies the number into every
   * class that uses them. If a value changes, every user must be recompiled, or it keeps the old
   * number. Names are ordered by character code, not alphabetically by word, so all names starting
   * with an uppercase letter come before any lowercase one.
   */
  public static final int ALT = 2131361792;
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  public static final int CTRL = 2131361795;
  public static final int FUNCTION = 2131361796;
  /**
   * GradeSpinner sits between FUNCTION and HelpCenter because only character codes decide the
   * order. Mixed-case names that start with a capital stay in the uppercase block.
   */
  public static final int GradeSpinner = 2131361797;
  public static final int HelpCenter = 2131361798;
  public static final int LocationWrapper = 2131361799;
  public static final int META = 2131361800;
  public static final int NO_DEBUG = 2131361801;
  public static final int NewAdvice = 2131361802;
  public static final int PlotHeader = 2131361803;
  public static final int SHIFT = 2131361804;
  public static final int SHOW_ALL = 2131361805;
  public static final int SHOW_PATH = 2131361806;
  public static final int SHOW_PROGRESS = 2131361807;
  public static final int SYM = 2131361808;
  /**
   * Std_deduction_layout and Survey_formImage follow SYM because 'Y' has a lower code than 't' or
   * 'u'. TOP_END then follows Survey_formImage because 'T' is above 'S'.
   */
  public static final int Std_deduction_layout = 2131361809;
  public static final int Survey_formImage = 2131361810;
  public static final int TOP_END = 2131361811;
  public static final int TOP_START = 2131361812;
  /**
   * UserSurvey_formImage is the last name starting with a capital. Anything starting with a
   * lowercase letter sorts after it.
   */
  public static final int UserSurvey_formImage = 2131361813;
  /**
   * This is the first lowercase name. Its value, 2131361814, is position 22 in the list.
   */
  public static final int accelerate = 2131361814;
  public static final int accessibility_action_clickable_span = 2131361815;
  /**
   * The 32 accessibility_custom_action entries, 0 through 31, are ordered as text, not as numbers.
   * So _10 through _19 (2131361818 to 2131361827) come before _2 (2131361828). The number at the
   * end of a name can't be added to the _0 value to get that entry's value: _2 is 2131361816 + 12,
   * not + 2, and _9 is 2131361816 + 31.
   */
  public static final int accessibility_custom_action_0 = 2131361816;
  public static final int accessibility_custom_action_1 = 2131361817;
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
   * _2 follows _19 and comes before _20 because its next character is compared as text.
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
   * _3 follows _29 for the same text ordering, and _30 and _31 come right after it.
   */
  public static final int accessibility_custom_action_3 = 2131361839;
  public static final int accessibility_custom_action_30 = 2131361840;
  public static final int accessibility_custom_action_31 = 2131361841;
  public static final int accessibility_custom_action_4 = 2131361842;
  public static final int accessibility_custom_action_5 = 2131361843;
  public static final int accessibility_custom_action_6 = 2131361844;
  public static final int accessibility_custom_action_7 = 2131361845;
  public static final int accessibility_custom_action_8 = 2131361846;
  public static final int accessibility_custom_action_9 = 2131361847;
  public static final int account_blocked_header = 2131361848;
  public static final int account_blocked_text = 2131361849;
  public static final int actSearchFarmer;
  public static final int actSelectAll = 2131361851;
  public static final int actSelectedForms = 2131361852;
  public static final int act_inputFilterSearch = 2131361853;
  public static final int act_location = 2131361854;
  public static final int act_tag_type = 2131361855;
  public static final int act_variety = 2131361856;
  public static final int action = 2131361857;
  public static final int action0 = 2131361858;
  public static final int action_bar = 2131361859;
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
  public static final int actions = 2131361886;
  public static final int activeStatus = 2131361887;
  public static final int activityView = 2131361888;
  public static final int activity_chooser_view_content = 2131361889;
  public static final int activityenddate = 2131361890;
  public static final int activityname = 2131361891;
  public static final int activitystartdate = 2131361892;
  public static final int activitystatus = 2131361893;
  public static final int actvFilterOnLocation = 2131361894;
  public static final int actvVehicleChooser = 2131361895;
  /**
   * add is a prefix of the names after it, and a shorter prefix always sorts first. So add
   * (2131361896) comes before addEvent (2131361897).
   */
  public static final int add = 2131361896;
  public static final int addEvent = 2131361897;
  public static final int addEvent_cancel = 2131361898;
  public static final int addFarmer_cancel = 2131361899;
  public static final int addFarmer_save = 2131361900;
  public static final int addHarvestBatchDetailsValueTextView = 2131361901;
  public static final int addHarvestBathDetailsGroup = 2131361902;
  public static final int addHarvestDateEditText = 2131361903;
  public static final int addHarvestDateTextInputLayout = 2131361904;
  public static final int addHarvestFarmerLedgerTV = 2131361905;
  public static final int addHarvestFarmerSettlementGroup = 2131361906;
  public static final int addHarvestInterchangeIV = 2131361907;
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
  public static final int addHarvestVehichleNumberTextInputLayout = 2131361935;
  public static final int addHarvestVehicleNumberEditText = 2131361936;
  /**
   * addInvitee_cancel and addInvitees_cancel are two separate constants, 2131361937 and
   * 2131361940. Underscore (95) sorts before 's' (115), so all three addInvitee_ names come before
   * the addInvitees_ ones.
   */
  public static final int addInvitee_cancel = 2131361937;
  public static final int addInvitee_save = 2131361938;
  public static final int addInvitee_selectParticipant = 2131361939;
  public static final int addInvitees_cancel = 2131361940;
  public static final int addInvitees_save = 2131361941;
  public static final int addNewTrip = 2131361942;
  public static final int addProduct = 2131361943;
  public static final int addProductsTV = 2131361944;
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
  public static final int addUnscheduledHarvest = 2131361965;
  public static final int add_more_info = 2131361966;
  public static final int add_new_crop = 2131361967;
  /**
   * addharvest is a different identifier from the addHarvest names above it. Lowercase 'h' sorts
   * after every uppercase letter, so addharvest (2131361968) lands after addUnscheduledHarvest,
   * not next to the addHarvest group.
   */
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
   * aetComment (2131361992), aetvComment (2131362013), atvComment (2131362158) and atvComments
   * (2131362159) are four distinct ids with near-identical spelling. Referencing the wrong one
   * still compiles and gives a different view.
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
  /**
   * alertType (2131362041) and alerttype (2131362050) differ only in letter case. Java treats them
   * as two constants with two values, so a reference written with the wrong case compiles silently
   * and resolves to the other id.
   */
  public static final int alertType = 2131362041;
  public static final int alertView = 2131362042;
  public static final int alert_closedate = 2131362043;
  public static final int alert_closedatetv = 2131362044;
  public static final int alert_image = 2131362045;
  public static final int alertdate = 2131362046;
  public static final int alertedit = 2131362047;
  /**
   * alerthistorylist sorts after alertedit and alertdate because all three continue in lowercase
   * after "alert". The camel-case alert names above sort first, since their sixth character is
   * uppercase.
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
  /**
   * always (2131362058) and all (2131362053) are plain words used as identifiers. Nothing in the
   * value ties them to a meaning beyond their position in this list.
   */
  public static final int always = 2131362058;
  public static final int amount = 2131362059;
  public static final int amountPaidEditText = 2131362060;
  public static final int amountPaidTextInputLayout = 2131362061;
  public static final int amountPaybleRL = 2131362062;
  public static final int amountWrapper = 2131362063;
  public static final int animateToEnd = 2131362064;
  public static final int animateToStart = 2131362065;
  /**
   * appBar (2131362066) and appbar (2131362072) are another pair that differ only in case. Each
   * has its own value, and the entries between them sort there because 'B' has a lower code than
   * 'b'.
   */
  public static final int appBar = 2131362066;
  public static final int appBarEventTabWrapper = 2131362067;
  public static final int appBarWrapper = 2131362068;
  /**
   * The app_ names come after appBarWrapper because '_' (95) sorts after 'B' (66). They come
   * before appbar because '_' sorts before 'b' (98).
   */
  public static final int app_alternative_addButton = 2131362069;
  public static final int app_alternative_cancelButton = 2131362070;
  public static final int app_tv_noDataFound = 2131362071;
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
  /**
   * attributeValue1, 2 and 3 are consecutive (2131362104 to 2131362106). Here the digit order
   * matches the value order only because each suffix is a single digit.
   */
  public static final int attributeValue1 = 2131362104;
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
   * atvButtonNegative (2131362141) and atvButtonPositive (2131362142) are adjacent only because
   * 'N' sorts before 'P'. Their order carries no other meaning.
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
  /**
   * atvComment and atvComments are separate entries one apart. The shorter name always sorts, and
   * so numbers, first.
   */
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
  public static final int atvFsFilledDate = 2131362224;
  /**
   * This is the highest value in the list, 2131362225. A name inserted anywhere above it in the
   * same ordering would move every later name up by one. Each class using one of the moved
   * constants would then need recompiling to see its new number.
   */
  public static final int atvFsNumberOfImage = 2131362225;
}
