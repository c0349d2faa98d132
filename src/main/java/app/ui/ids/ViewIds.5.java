package app.ui.ids;

/**
 * View identifier constants.
 */
public final class ViewIds {
    /**
     * Each value is one more than the one before, and constants are listed in ASCII order of their
     * names. For example, llPickupLayout is 2131363562 and llPinPointer is 2131363563. Inserting a
     * name in the middle therefore shifts every later value if the sequence is kept.
     */
    public static final int llPickupLayout = 2131363562;
    public static final int llPinPointer = 2131363563;
    public static final int llPlantationAgeLayout = 2131363564;
    public static final int llPlantationLayout = 2131363565;
    public static final int llPlotAdditionalAttributeBody = 2131363566;
    public static final int llPlotAdditionalAttributeInfo = 2131363567;
    public static final int llPlotDescription = 2131363568;
    public static final int llPlotDetails = 2131363569;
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
    public static final int llReceiveItemContainer;
    public static final int llRecovery = 2131363581;
    public static final int llRegisteredParticipants = 2131363582;
    /**
     * llRejectAndApprove (2131363583) and llRejectOrApprove (2131363584) are separate constants.
     * Passing one where the other is meant targets a different view.
     */
    public static final int llRejectAndApprove = 2131363583;
    public static final int llRejectOrApprove = 2131363584;
    public static final int llRejected = 2131363585;
    public static final int llRejectedFormHeader = 2131363586;
    public static final int llRejectionReason = 2131363587;
    public static final int llReportItem = 2131363588;
    public static final int llRewards = 2131363589;
    public static final int llRoot = 2131363590;
    public static final int llSaveAndCancel = 2131363591;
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
     * '_' sorts after every uppercase letter in ASCII, so the ll_ names come after
     * llUserSurveyFormAttributes.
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
     * 'c' sorts after '_', so this name follows ll_wrapper and takes the next value, 2131363653.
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
    public static final int nePlantationAge = 2131363743;
    public static final int near_by_plots = 2131363744;
    public static final int nearestFarmer = 2131363745;
    public static final int netAffectedArea = 2131363746;
    public static final int netBags = 2131363747;
    public static final int netEventCost = 2131363748;
    public static final int netPrice = 2131363749;
    /**
     * netQty and netQuantity hold different values, 2131363750 and 2131363751. Similarly,
     * netTotalQty and netTotalTV are not interchangeable.
     */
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
    /**
     * pageHeader and pageheader differ only in letter case. Java treats them as separate fields,
     * with values 2131363804 and 2131363805, so the case of each reference decides which view is
     * meant.
     */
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
    public static final int pbLoading;
    public static final int pbLoadingData = 2131363833;
    public static final int pbPlots = 2131363834;
    public static final int pbPlotsAudited = 2131363835;
    public static final int pbReceiveHarvest = 2131363836;
    public static final int pbSatellite = 2131363837;
    /**
     * pb_Qr_loading sorts before pb_loader because 'Q' comes before 'l' in ASCII.
     */
    public static final int pb_Qr_loading = 2131363838;
    public static final int pb_loader = 2131363839;
    /**
     * pb_loading and pbLoadingData are different constants with different values. The underscore
     * alone separates pb_loading from the camel-case pb names.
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
    public static final int plot = 2131363850;
    public static final int plotConfirmFarmerNameTextView = 2131363851;
    public static final int plotConfirmPlotNameTextView = 2131363852;
    public static final int plotConfirmPlotRemove = 2131363853;
    public static final int plotConfirmRecyclerView = 2131363854;
    public static final int plotNameTV = 2131363855;
    /**
     * plotNo (2131363856) and plotno (2131363863) are distinct fields, seven values apart.
     * plotnotv is a third, separate constant.
     */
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
    public static final int progressBar = 2131363888;
    public static final int progress_circular = 2131363889;
    public static final int progress_horizontal = 2131363890;
    public static final int qrCodeWrapper = 2131363891;
    public static final int qtyEditText = 2131363892;
    public static final int qtyLayout = 2131363893;
    public static final int qtyTextInputLayout = 2131363894;
    public static final int qualityname = 2131363895;
    /**
     * quanity and quantity are separate constants with separate values, 2131363896 and 2131363899.
     * Each name must be used exactly as spelled to reach its own view.
     */
    public static final int quanity = 2131363896;
    public static final int quanityHeader = 2131363897;
    public static final int quanityTV = 2131363898;
    /**
     * quantity, quantityLabel, quantityReceived and quantity_et each have their own value.
     * quantity_et sorts last because '_' comes after the uppercase letters used in the other
     * names.
     */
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
    /**
     * rejectedFormHeader (2131363977) is a different constant from llRejectedFormHeader
     * (2131363586).
     */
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
    public static final int rlActivity = 2131363996;
    public static final int rlAlertAdvice = 2131363997;
    public static final int rlAlertAudio = 2131363998;
    public static final int rlAlertImage = 2131363999;
    /**
     * The sequence simply continues across the digit change from 2131363999 to 2131364000. Nothing
     * here depends on the digit count.
     */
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
     * This is the largest value in the list, 2131364022. It stays below Integer.MAX_VALUE
     * (2147483647), so every constant fits in an int without overflow.
     */
    public static final int rlSignature = 2131364022;
}
