package app.ui.ids;

/**
 * Resource ID constants for views.
 */
public final class ViewIds {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it when
     * that class is compiled. Changing a value here has no effect on already compiled callers
     * until they are rebuilt. It also lets these names serve as switch case labels. Across this
     * listing the values rise by exactly one per line, and no two names share a value. The names
     * appear in ascending character order, with uppercase before underscore and underscore before
     * lowercase. For example, atvWarningMessage comes before atv_addInvitees_location, which comes
     * before atvciChildAttributeName. Inserting a name out of that order, or reusing a value,
     * breaks both patterns.
     */
    public static final int atvFsRejectForms = 0x7f0a01b2;
    public static final int atvGdprValue = 0x7f0a01b3;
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
     * Consecutive numbering carries straight across the low-byte boundary: atvRequestFor is
     * 0x7f0a01ff, and 0x7f0a01ff + 1 gives 0x7f0a0200 here.
     */
    public static final int atvSave = 0x7f0a0200;
    /**
     * atvSave and atvSaveBtn are separate IDs one apart. Looking up a view by the wrong one finds
     * a different view or none.
     */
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
     * atvSkutype differs from atvSkuType only in the case of one letter. Java names are
     * case-sensitive, so these are two constants with different values (0x7f0a0210 and
     * 0x7f0a020d).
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
    /**
     * atvSubmit and atvSubmitBtn are distinct IDs, like atvSave and atvSaveBtn.
     */
    public static final int atvSubmitBtn = 0x7f0a0219;
    public static final int atvSubmitEventCompletion = 0x7f0a021a;
    public static final int atvSummary = 0x7f0a021b;
    public static final int atvSurveyFormLbl = 0x7f0a021c;
    public static final int atvSurveyFormName = 0x7f0a021d;
    public static final int atvSync = 0x7f0a021e;
    public static final int atvTabTitle = 0x7f0a021f;
    public static final int atvTaskName = 0x7f0a0220;
    public static final int atvTaskState = 0x7f0a0221;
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
     * From here the atv_ names with an underscore follow all the camel-case atv names, because '_'
     * sorts after every uppercase letter.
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
    /**
     * atv_itemName is a separate constant from atvItemName (0x7f0a01cd). The two are not
     * interchangeable.
     */
    public static final int atv_itemName = 0x7f0a0256;
    public static final int atv_note = 0x7f0a0257;
    public static final int atv_otp_attempt_remaining = 0x7f0a0258;
    public static final int atv_otp_sent_to = 0x7f0a0259;
    public static final int atv_productsLabel = 0x7f0a025a;
    public static final int atv_resend_otp = 0x7f0a025b;
    public static final int atv_sowingDateRange = 0x7f0a025c;
    public static final int atv_spTrainingTypeHint = 0x7f0a025d;
    /**
     * atv_speakerName is a separate constant from atvSpeakerName (0x7f0a0213), despite the
     * near-identical name.
     */
    public static final int atv_speakerName = 0x7f0a025e;
    public static final int atv_subTypeName = 0x7f0a025f;
    public static final int atv_total_plant = 0x7f0a0260;
    /**
     * The lowercase-led atvci and atvf names sort after the underscore names, since lowercase
     * letters follow '_'.
     */
    public static final int atvciChildAttributeName = 0x7f0a0261;
    public static final int atvciChildAttributeValue = 0x7f0a0262;
    public static final int atvciParentName = 0x7f0a0263;
    public static final int atvfarmerLedger = 0x7f0a0264;
    public static final int atvgdprCloseBtn = 0x7f0a0265;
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
    /**
     * batch_number and batchNumber (0x7f0a027e) are different IDs. Code using one will not match a
     * view tagged with the other.
     */
    public static final int batch_number = 0x7f0a0283;
    /**
     * bathNumberEditText is its own name, distinct from the batch names above. It must be
     * referenced with exactly this spelling.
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
    public static final int cLViewHarvestReceipt = 0x7f0a02a5;
    public static final int cLWrapper = 0x7f0a02a6;
    public static final int cache_measures = 0x7f0a02a7;
    public static final int call_iv = 0x7f0a02a8;
    public static final int camera_preview = 0x7f0a02a9;
    public static final int canMixChemicalsLayout = 0x7f0a02aa;
    /**
     * cancel, cancelBtn, cancelButton, cancel_action and cancel_button are five distinct IDs with
     * five different values. Each one matches only the view that uses that exact name.
     */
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
     * center, center_horizontal and center_vertical are separate IDs, each a different value.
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
     * checkbox differs from checkBox (0x7f0a02d0) only by letter case. The two hold different
     * values.
     */
    public static final int checkbox = 0x7f0a02d2;
    public static final int checked = 0x7f0a02d3;
    public static final int chemicalView = 0x7f0a02d4;
    public static final int chemical_list = 0x7f0a02d5;
    public static final int chemicalmixedlayout = 0x7f0a02d6;
    public static final int chemicals_mixed_option = 0x7f0a02d7;
    public static final int chemicals_mixed_option_text = 0x7f0a02d8;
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
     * clFarmerinfo differs from clFarmerInfo (0x7f0a02ef) only by the case of one letter, and the
     * value is one higher.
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
     * cl_farmerList follows clWrapper because '_' sorts after 'W'.
     */
    public static final int cl_farmerList = 0x7f0a0300;
    public static final int cl_goodsAndMoneyOptions = 0x7f0a0301;
    /**
     * clear follows the cl_ names because lowercase 'e' sorts after '_'.
     */
    public static final int clear = 0x7f0a0302;
    public static final int clearTags = 0x7f0a0303;
    public static final int clear_farmerlist_filter = 0x7f0a0304;
    public static final int clear_text = 0x7f0a0305;
    public static final int clip_horizontal = 0x7f0a0306;
    public static final int clip_vertical = 0x7f0a0307;
    public static final int cloneReplace = 0x7f0a0308;
    public static final int close = 0x7f0a0309;
    /**
     * close, closeButton, close_camera and close_dialog are four different IDs.
     */
    public static final int closeButton = 0x7f0a030a;
    public static final int close_camera = 0x7f0a030b;
    public static final int close_dialog = 0x7f0a030c;
    public static final int closed_date_colon = 0x7f0a030d;
    public static final int closedatetr = 0x7f0a030e;
    public static final int codetv = 0x7f0a030f;
    public static final int collapseActionView = 0x7f0a0310;
    public static final int colon = 0x7f0a0311;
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
    /**
     * confirm_button is a different ID from confirmButton (0x7f0a031b), four values earlier.
     */
    public static final int confirm_button = 0x7f0a0323;
    public static final int confirm_new_password_et = 0x7f0a0324;
    public static final int confirm_new_password_et_wrapper = 0x7f0a0325;
    public static final int confirmationDialogCancelTV = 0x7f0a0326;
    public static final int confirmationDialogConfirmButton = 0x7f0a0327;
    public static final int confirmationDialogCropDesc = 0x7f0a0328;
    public static final int confirmationDialogDetailsRV = 0x7f0a0329;
    public static final int confirmationDialogTitle = 0x7f0a032a;
    public static final int constraintLayout = 0x7f0a032b;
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
    public static final int cvAction = 0x7f0a035f;
    public static final int cvActivitywebcard = 0x7f0a0360;
    public static final int cvAlertwebcard = 0x7f0a0361;
    public static final int cvAssigned = 0x7f0a0362;
    /**
     * cvBottomBar keeps the same consecutive numbering as the rest. The cv names continue the
     * sequence without a gap.
     */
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
     * This is the last entry. The listing spans 0x7f0a01b2 to 0x7f0a0374, which is 0x374 - 0x1b2 +
     * 1 = 451 values, one per constant. The next new name in sort order would take the following
     * value only if the whole sequence is renumbered to stay consecutive.
     */
    public static final int cvHarvestwebcard = 0x7f0a0374;
}
