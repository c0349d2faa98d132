package app.ui.ids;

// View id constants.
public final class ViewIds {
	/**
	 * Each name gets its own int, starting at 2131362677 here and going up by exactly one per line
	 * to 2131363107 on gender. That makes 431 constants (2131363107 − 2131362677 + 1), and no two
	 * share a value.
	 */
	public static final int cvHeaderMenuAndSearch                         = 2131362677;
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
	/**
	 * cv_additional_attributes comes after cvUsImageGallery because the underscore sorts after
	 * uppercase letters. Placing it by case-insensitive order would break the name-to-value
	 * alignment.
	 */
	public static final int cv_additional_attributes                      = 2131362692;
	public static final int cv_harvest_item                               = 2131362693;
	public static final int cv_receiveharvest                             = 2131362694;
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
	 * The four dayImage ids are consecutive. dayImageN equals 2131362704 + N, so dayImage3 is
	 * 2131362707. Refer to them by name, because the step holds only while nothing is inserted
	 * between them.
	 */
	public static final int dayImage1                                     = 2131362705;
	public static final int dayImage2                                     = 2131362706;
	public static final int dayImage3                                     = 2131362707;
	public static final int dayImage4                                     = 2131362708;
	/**
	 * Each day takes three consecutive ids: dayTxtN, then its MaxTemp, then its weatherCondition.
	 * Day N starts at 2131362709 + 3 × (N − 1). For day 3 that gives 2131362715, with MaxTemp at
	 * 2131362716 and weatherCondition at 2131362717.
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
	/**
	 * dimension_text, dimensions and dimesion are three separate ids (2131362742, 2131362743,
	 * 2131362744). Using one name in place of another addresses a different view.
	 */
	public static final int dimensions                                    = 2131362743;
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
	public static final int down                                          = 2131362758;
	public static final int downloadAlertImage                            = 2131362759;
	public static final int downloadImages                                = 2131362760;
	public static final int download_progressbar                          = 2131362761;
	public static final int dragDown                                      = 2131362762;
	public static final int dragEnd                                       = 2131362763;
	public static final int dragLeft                                      = 2131362764;
	public static final int dragRight                                     = 2131362765;
	public static final int dragStart                                     = 2131362766;
	public static final int dragUp                                        = 2131362767;
	public static final int drawerList                                    = 2131362768;
	public static final int dropdown_menu                                 = 2131362769;
	public static final int easeIn                                        = 2131362770;
	public static final int easeInOut                                     = 2131362771;
	public static final int easeOut                                       = 2131362772;
	/**
	 * edSearch sorts before ed_expected_harvest_qty because 'S' comes before the underscore.
	 * ed_expected_harvest_qty (2131362774) is not the same id as etExpectedHarvestQty,
	 * etExpectedHarvestQuantity or expectedHarvestQty.
	 */
	public static final int edSearch                                      = 2131362773;
	public static final int ed_expected_harvest_qty                       = 2131362774;
	public static final int editCaptureSignatureIV                        = 2131362775;
	public static final int editEvent                                     = 2131362776;
	public static final int editEvent_cancel                              = 2131362777;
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
	public static final int empty                                         = 2131362831;
	public static final int emptyHeader                                   = 2131362832;
	/**
	 * end, end_date and endtDate are three distinct ids (2131362833, 2131362835, 2131362837). A
	 * lookup by one will not find a view tagged with another.
	 */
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
	 * etAadharNo is separate from editFarmerAadhaarET (2131362778) further up. The two names
	 * differ in spelling as well as prefix, and each refers only to its own view.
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
	/**
	 * etExpectedHarvestQty (2131362859) and etExpectedHarvestQuantity (2131362860) are adjacent
	 * but distinct. Only the second has a matching Wrapper id, at 2131362861.
	 */
	public static final int etExpectedHarvestQty                          = 2131362859;
	public static final int etExpectedHarvestQuantity                     = 2131362860;
	public static final int etExpectedHarvestQuantityWrapper              = 2131362861;
	public static final int etFarmername                                  = 2131362862;
	public static final int etFatherName                                  = 2131362863;
	public static final int etHarvestDate                                 = 2131362864;
	public static final int etHarvestDateWrapper                          = 2131362865;
	/**
	 * etISDcode and etIsdCode differ only in letter case. Java names are case-sensitive, so these
	 * are two constants, 2131362866 and 2131362867. Picking the wrong one targets a different view
	 * rather than failing to compile.
	 */
	public static final int etISDcode                                     = 2131362866;
	public static final int etIsdCode                                     = 2131362867;
	/**
	 * etMobilenumber (2131362868) and etPhoneNumber (2131362874) are independent ids. Code reading
	 * one field gets nothing from a view tagged with the other.
	 */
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
	public static final int et_otp                                        = 2131362901;
	public static final int et_parent_tag                                 = 2131362902;
	public static final int et_password                                   = 2131362903;
	public static final int et_tag_name                                   = 2131362904;
	public static final int et_username                                   = 2131362905;
	public static final int eventAddress                                  = 2131362906;
	public static final int eventDemoPlot                                 = 2131362907;
	public static final int eventDescription                              = 2131362908;
	public static final int eventList_filter                              = 2131362909;
	public static final int eventLocation                                 = 2131362910;
	/**
	 * eventNameWrapper has no bare eventName id here. event_name (2131362929) is a separate
	 * constant with an underscore and does not pair with it.
	 */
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
	/**
	 * fabAddEvent (2131362949) and fab_add_event (2131362953) are different values. The
	 * underscored name sorts after every fabX name because the underscore comes after uppercase
	 * letters.
	 */
	public static final int fabAddEvent                                   = 2131362949;
	public static final int fabFarmerCardScanner                          = 2131362950;
	public static final int fabOpenBulkScanner                            = 2131362951;
	public static final int fabPlotCardScanner                            = 2131362952;
	public static final int fab_add_event                                 = 2131362953;
	public static final int fab_expand_menu_button                        = 2131362954;
	public static final int fab_label                                     = 2131362955;
	public static final int fab_menu                                      = 2131362956;
	public static final int fab_reveal_layout                             = 2131362957;
	public static final int fade                                          = 2131362958;
	public static final int failureResponseText                           = 2131362959;
	public static final int fargmentNearbyPlots                           = 2131362960;
	public static final int farmDataTab                                   = 2131362961;
	/**
	 * farmerCode (2131362962), farmercode (2131363031) and farmercodesearch (2131363032) are all
	 * distinct. The lowercase spelling lands about seventy places later because lowercase sorts
	 * after the underscore.
	 */
	public static final int farmerCode                                    = 2131362962;
	public static final int farmerListCardView                            = 2131362963;
	public static final int farmerMobileNo                                = 2131362964;
	/**
	 * farmerName (2131362965), farmer_name (2131363025), farmer_name_text (2131363026) and
	 * farmernametv (2131363041) are four separate ids. Matching views by a name that looks close
	 * will not find the intended one.
	 */
	public static final int farmerName                                    = 2131362965;
	public static final int farmerNotFoundTV                              = 2131362966;
	/**
	 * farmerPhoto (2131362967) and farmerphoto (2131363042) differ only in case and are distinct
	 * constants.
	 */
	public static final int farmerPhoto                                   = 2131362967;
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
	public static final int farmercode                                    = 2131363031;
	public static final int farmercodesearch                              = 2131363032;
	public static final int farmercropactivity_gdpr_checkbox              = 2131363033;
	public static final int farmercropapplicationview                     = 2131363034;
	public static final int farmercroplv                                  = 2131363035;
	public static final int farmerdistrict                                = 2131363036;
	/**
	 * farmergeo, farmerinfo and farmerlist are lowercase joined names. They follow every farmer_
	 * name because lowercase letters sort after the underscore.
	 */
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
	 * fathername, fathernameTitle and fathernametv are three ids, and etFatherName (2131362863) is
	 * a fourth. Each addresses only its own view.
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
	 * filter_1km sorts before filter_500mtr by its first digit, '1' before '5', not by the
	 * distance in the name. A new filter_ name has to follow the same character order to keep
	 * values aligned.
	 */
	public static final int filter_1km                                    = 2131363064;
	public static final int filter_500mtr                                 = 2131363065;
	public static final int filter_button                                 = 2131363066;
	/**
	 * finalQty_grade_txt, finalQty_layout and finalQty_layout_grade are followed by
	 * finalQtyreceived. The lowercase 'r' sorts after the underscore.
	 */
	public static final int finalQty_grade_txt                            = 2131363067;
	public static final int finalQty_layout                               = 2131363068;
	public static final int finalQty_layout_grade                         = 2131363069;
	public static final int finalQtyreceived                              = 2131363070;
	public static final int firstlayout                                   = 2131363071;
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
	 * fragment_Tag_filter sorts before fragment_container because the uppercase 'T' comes before
	 * every lowercase letter.
	 */
	public static final int fragment_Tag_filter                           = 2131363089;
	public static final int fragment_container                            = 2131363090;
	public static final int fragment_event_header                         = 2131363091;
	public static final int fragment_input_header                         = 2131363092;
	/**
	 * fragment_surveyForm_container and fragment_survey_form are distinct ids, as are their
	 * userSurveyForm counterparts. A container id and a form id are never the same value.
	 */
	public static final int fragment_surveyForm_container                 = 2131363093;
	public static final int fragment_survey_form                          = 2131363094;
	public static final int fragment_userSurveyForm_container             = 2131363095;
	public static final int fragment_user_survey_form                     = 2131363096;
	public static final int frameLayout                                   = 2131363097;
	public static final int front                                         = 2131363098;
	public static final int fsDownloadAlertImage                          = 2131363099;
	public static final int gallery_view                                  = 2131363100;
	public static final int gdprComplianceTxt                             = 2131363101;
	public static final int gdprViewpager                                 = 2131363102;
	/**
	 * The three gdpr_info ids run 2131363103 to 2131363105. gdpr_tab_layout follows them at
	 * 2131363106, one below gender.
	 */
	public static final int gdpr_info_farmer_survey_form                  = 2131363103;
	public static final int gdpr_info_farmercropactivity                  = 2131363104;
	public static final int gdpr_info_user_survey_form                    = 2131363105;
	public static final int gdpr_tab_layout                               = 2131363106;
	/**
	 * gender holds the highest value, 2131363107, which leaves 16120540 below Integer.MAX_VALUE
	 * (2147483647). A new name that sorts after gender can take 2131363108 with nothing else
	 * changing. A name that sorts earlier needs every later value raised by one to keep names and
	 * values in the same order.
	 */
	public static final int gender                                        = 2131363107;
}
