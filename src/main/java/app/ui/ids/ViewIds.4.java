package app.ui.ids;

/**
 * Holds int ids, one per field, all public static final. A field initialised with a literal is a
 * compile-time constant, so Java copies its value into every class that reads it. Changing a
 * number here therefore reaches other classes only when they are recompiled; a stale build keeps
 * the old value. The shown values are all distinct, so any of them can sit side by side as case
 * labels in one switch without a duplicate-label error.
 */
public final class ViewIds {
    /**
     * This is the lowest value in the list; each following declaration adds one. Every value stays
     * far below Integer.MAX_VALUE (2147483647). The highest shown value is 2131363561, which
     * leaves 16120086 of headroom before an int would overflow.
     */
    public static final int genderll = 2131363108;
    public static final int geoautocomplete = 2131363109;
    public static final int geoautocompletesearch = 2131363110;
    public static final int geoname = 2131363111;
    public static final int ghost_view = 2131363112;
    public static final int ghost_view_holder = 2131363113;
    /**
     * Like every other entry, this is a plain int in the same sequence, here 2131363114. Nothing
     * in the type separates it from any other int, so the compiler accepts it wherever an int is
     * expected, whatever the name suggests.
     */
    public static final int gone = 2131363114;
    public static final int gpBatchNumber;
    public static final int gpGrade;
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
    public static final int harvestCompletedCB = 2131363143;
    public static final int harvestDateHeader = 2131363144;
    public static final int harvestDetailsWrapper = 2131363145;
    public static final int harvestEndtDate = 2131363146;
    public static final int harvestItemCardView = 2131363147;
    public static final int harvestItemFarmerAddress = 2131363148;
    public static final int harvestItemFarmerCode = 2131363149;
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
     * Character-code order explains this run. 'C' (67) and 'I' (73) sort before 'b' (98), so
     * iCiSearch and iInviteesSearch come before ibAddFarmer. Their values follow that order:
     * 2131363194, 2131363195 and then 2131363196.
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
    public static final int ic_badge = 2131363205;
    public static final int icon = 2131363206;
    public static final int icon_group = 2131363207;
    public static final int icon_only = 2131363208;
    public static final int ifRoom = 2131363209;
    public static final int ignore = 2131363210;
    public static final int ignoreRequest = 2131363211;
    public static final int image = 2131363212;
    /**
     * This field and imagelayout further down differ only in the case of one letter. Java names
     * are case-sensitive, so both exist with separate values: 2131363213 here and 2131363229
     * there. Using one in place of the other compiles without any warning.
     */
    public static final int imageLayout = 2131363213;
    public static final int imageName = 2131363214;
    public static final int imageView = 2131363215;
    public static final int imageView1 = 2131363216;
    /**
     * The suffix is sorted as text, not as a number, so "11" falls between "1" and "2". This gives
     * imageView1 = 2131363216, imageView11 = 2131363217 and imageView2 = 2131363218. Code that
     * steps through these by value visits imageView11 second.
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
    /**
     * This is the lowercase twin of imageLayout. The one-letter case difference is the only thing
     * that tells the two ids apart in source.
     */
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
    public static final int ivClose;
    public static final int ivCloseAlert = 2131363271;
    public static final int ivCloseFilter = 2131363272;
    public static final int ivCloseSearchView = 2131363273;
    public static final int ivCloseSelectedForms = 2131363274;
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
    public static final int ivTorrivoInfoHeader = 2131363334;
    public static final int ivSummary = 2131363335;
    public static final int ivTaskImage = 2131363336;
    public static final int ivUnSyncedData = 2131363337;
    public static final int ivUnfilledForms = 2131363338;
    public static final int ivViewReceipt = 2131363339;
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
    public static final int ivciImagePreview = 2131363352;
    /**
     * Case-sensitive ordering puts the 'j' names here. They come after every 'iv' name and before
     * the 'lL' and 'la' names below.
     */
    public static final int jumpToEnd = 2131363353;
    public static final int jumpToStart = 2131363354;
    /**
     * Uppercase 'L' (76) sorts before lowercase 'a' (97), so lLQuantity and lLSeedInput come ahead
     * of lText and lab_analysis_web_view. Their values keep rising by one through the change of
     * case, from 2131363355 to 2131363358.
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
    public static final int linear = 2131363412;
    public static final int linearLayout = 2131363413;
    /**
     * This field and linearlayout2 below differ only by the case of one 'l'. They hold different
     * values, 2131363414 and 2131363418, so swapping them compiles but refers to a different id.
     */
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
    /**
     * The single name ll sorts before every longer 'll' name, because a shorter prefix comes first
     * in character-code order. That is why it opens the long ll block at 2131363428.
     */
    public static final int ll = 2131363428;
    /**
     * Names in this block are used exactly as they stand, including the capitalisation inside
     * llALabAnalysisInfoBody. Any change to a name here breaks every reference to it in other
     * source files. A change to a value breaks only classes built against the old number that are
     * not rebuilt.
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
    /**
     * The llGrade and llGradeSpinner entries use the same sort rule as elsewhere: a name that is a
     * prefix of another comes first. llGrade (2131363529) therefore precedes llGradeSpinner
     * (2131363530).
     */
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
     * This is the highest value in the list. As a worked check of the one-step rule: 2131363561 -
     * 2131363108 = 453, which is one step for each declaration after genderll through this one.
     */
    public static final int llParentLayout = 2131363561;
}
