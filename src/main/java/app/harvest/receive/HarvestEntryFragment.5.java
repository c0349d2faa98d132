package app.harvest.receive;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.BatchPool;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.ui.ActivityCallback;
import app.dao.RecordDao;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import app.elnotor.adapters.AdditionalChargesAdapter;
import app.elnotor.adapters.AdditionalChargesAdapter2;
import app.elnotor.adapters.VehicleLoadTask;
import app.elnotor.harvest.Marker;
import app.harvest.schedule.HarvestScheduleRepository;
import app.ledger.report.LedgerQueries;
import app.ledger.report.OtpCallback;
import app.ledger.report.handler.ReportHandler;
import app.network.ApiClient;
import app.payment.ui.PaymentLedgerActivity;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.ActionCodes;
import app.util.CommonSpinnerAdapter;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen for adding a harvest: quantity, bags and price, grade-wise entries, batch numbers,
 * STA details, additional charges and farmer authentication.
 */
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback,
        SelectionDialog.DialogListener, ChargeAdapter.ChargeListener,
        IListener, PriceCalculator, OtpCallback, Marker {
    /**
     * These are static, so the location list and the chosen location are shared by every instance
     * of this screen. Receive validation reads selectedLocation.
     */
    public static List<LocationMaster> activeLocations;
    public static LocationMaster selectedLocation;
    public static final Double ZERO = 0.0;
    public AdvancedEditText attributeValue1;
    public CompanyLookupValues primaryLookup;
    public int scheduleId;
    public AdvancedEditText attributeValue2;
    public Farmers farmer;
    public AdvancedEditText attributeValue3;
    public AutoCompleteTextView actvVehicleChooser;
    public NumericEditText bagsEditText;
    public AdvancedEditText skuTypeEditText;
    public CompanyLookupValues ussdLookupValue;
    public NumericEditText etOTPAmount;
    public VehicleMaster vehicle;
    public FarmerCrops elnoTor;
    public AdvancedTextView noHarvestAvailableView;
    public Crops crop;
    public AdvancedTextView harvestValueLabel;
    public AdvancedTextView farmerBalanceLabel;
    public AdvancedTextView netLabel;
    public boolean harvestSettled;
    public AdvancedTextView payableLabel;
    public String currencyName;
    public LinearLayout harvestLayout;
    public EditText existingBatchNumberEditText;
    public LinearLayout llRecovery;
    public LinearLayout otpVerificationRootLayout;
    public HarvestScheduleRepository dbProvider;
    public LinearLayout sendOtpLayout;
    public ApiClient harvestService;
    public ElnoTorHarvestSchedule harvestSchedule;
    public LinearLayout addGradeLayout;
    public TextInputEditText pickupDateEditText;
    public TextInputEditText pickupTimeEditText;
    public AdvancedEditText gradeEditText;
    public TextInputEditText labourerEditText;
    public LinearLayout gradeContainerLayout;
    public String cropDisplayName;
    public boolean allowAfterHarvestCompleted;
    public boolean isBatchConfigExist;
    public ImageButton signatureButton;
    public RecyclerView rvGradeWiseBatchDetails;
    public ImageButton cancelCapturedImageButton;
    public boolean skuApplicable;
    public LinearLayout galleryLayout;
    public String extraInfo;
    public boolean attachFile;
    public BatchPool batchPool;
    public ReportHandler reportHandler;
    public boolean gradeWiseMode;
    public boolean isAutomaticAuthCodeFailedAttempt;
    public boolean dataLoaded;
    public TextView batchDetailsNonEditableTV;
    public boolean isSignatureEnabled;
    public boolean viewCreated;
    public TextView existingBatchSelectionTV;
    public LinearLayout llSignatureContainer;
    public boolean autoReceive;
    public boolean saveInProgress;
    public TextView signatureText;
    public LinearLayout captureQrLayout;
    public CheckBox receivedHarvestCB;
    public ImageButton verifiedAuthButton;
    public Suppliers supplier;
    public LinearLayout ll_receivedHarvest;
    public boolean isAutomaticBatch;
    public LinearLayout qtyBagPriceContainer;
    public LinearLayout layoutAdditionalCharges;
    public PaymentLedgerActivity activity;
    public ActivityMaster activityMaster;
    public LinearLayout scheduledBatchLayout;
    public RecyclerView rvAdditionalCharges;
    public View rootView;
    public LinearLayout ll_harvestSurveyForm;
    public boolean addFirstGradeRow;
    public NumericEditText standardDeductionEditText;
    public int farmerId;
    public LinearLayout ll_surveyForm;
    public EditText locationEditText;
    public LinearLayout llHarvestDetails;
    public Bundle bundle;
    public LinearLayout authTypeWrapper;
    public int selectedIndex;
    public AdditionalChargesAdapter2 adapterAdditionalCharges;
    public CardView cardViewPayAmountNow;
    public AdvancedTextView surveyFormNameText;
    public TextInputLayout tilQty;
    public CardView otpCardView;
    public LedgerQueries ledgerQueries;
    public TextInputLayout tilBag;
    public CardView signatureCardView;
    public AdvancedTextView btnAddharvest;
    public TextInputLayout tilRecovery;
    public boolean hasAdditionalCharges;
    public CardView qrCodeCardView;
    public AdvancedTextView addChargesBtn;
    public double defaultPrice;
    public RecyclerView rvAdditionalChargesForCalc;
    public CardView verifiedAuthCardView;
    public AdvancedEditText staDate;
    public Spinner spMarkComplete;
    public AdditionalChargesAdapter chargeCalAdapter;
    public FarmDataStore fragmentStoreProvider;
    public AdvancedEditText staValue;
    public Spinner authenticationSpinner;
    public LookupValues creditLookupValue;
    public ElnoTorHarvests harvest;
    public AdvancedEditText editTextHarvestDate;
    public DecimalFormat decimalFormat;
    public LookupValues debitLookupValue;
    public NumericEditText quantityEditText;
    public SKUTypeMaster skuType;
    public LinearLayout batchLayout;
    public NumericEditText priceEditText;
    public LinearLayout llFarmerLedger;
    public RadioButton manualRadioButton;
    public AdvancedTextView totalPriceTextView;
    public NumericEditText etRecoveryAmount;
    public RadioButton existingBatchNumberRadioButton;
    public AdvancedTextView showLedger;
    public NumericEditText etRecoveryPercentage;
    public RadioButton automaticRadioButton;
    public AdvancedTextView ledgerText;
    public EditText newBatchNumberEditText;
    public AdvancedTextView otpTimer;
    public RadioGroup radioGroup;
    public CheckBox chkPayNow;
    public CompanyLookupValues staDisplayFlag;
    public CheckBox checkBoxHarvestCompleted;
    public boolean harvestMode = false;
    public List<String> gradeLabels = new ArrayList<>();
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public List<AdditionalChargeConfiguration> additionalChargesConfiguration = new ArrayList<AdditionalChargeConfiguration>();
    public List<AdditionalCharges> additionalCharges = new ArrayList<AdditionalCharges>();
    public String query = null;
    public Double standardDeduction = 0.0;
    public List<GradewiseBatchItem> gradewiseBatchItems = new ArrayList<>();
    public UnitMaster harvestUnit = new UnitMaster();
    public UnitMaster bagUnit = new UnitMaster();

    // Checks a stored record in the background and refreshes the totals when it exists.
    public class RecordCheckTask extends AsyncTask<Void, Void, Boolean> {
        public int recordId;
        public RecordDao recordDao;

        public RecordCheckTask(int recordId, Context context) {
            this.recordId = recordId;
            recordDao = new RecordDao(context);
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            return recordDao.exists(recordId);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                HarvestEntryFragment.this.updateTotalText();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a PaymentLedgerActivity. Any other host fails this cast.
        activity = (PaymentLedgerActivity) getActivity();
        ledgerQueries = new LedgerQueries(activity.getHelper(), activity);
        dbProvider = new HarvestScheduleRepository(getActivity());

        harvestService = new ApiClient(activity);

        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_addHarvest), getBaseActivity());

        //Get the selected Farmer data
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            String farmerName = bundle.getString("farmerName");
            String plotName = bundle.getString("plot");
            query = bundle.getString("query");
            farmerId = bundle.getInt("farmer_Id");
            harvestMode = bundle.getBoolean("harvestMode");

            int elnoTorId = bundle.getInt("elnoTor_id");
            // Any exception while loading the farmer, crop or schedule is ignored. The header is
            // then set only if both names were resolved.
            try {
                FragmentActivity fragmentActivity = getActivity();
                fragmentStoreProvider = new FarmerRepositoryImpl(fragmentActivity);
                this.harvest = new ElnoTorHarvests();
                currencyName = activity.getHelper().getCurrencyName();
                farmer = activity.getHelper().getFarmerByRowId(farmerId);

                // The supplier is looked up by the farmer's FarmerId column. It stays null when
                // the farmer or that id is missing.
                if (farmer != null && farmer.getFarmerId() != null) {
                    DatabaseHelper helper = activity.getHelper();
                    int supplierFarmerId = farmer.getFarmerId();
                    supplier = (Suppliers) new ContentTransactionStore<>(helper.appController).findByColumn(
                            Suppliers.class, "FarmerId", Integer.valueOf(supplierFarmerId));
                }
                elnoTor = fragmentStoreProvider.getElnoTorById(elnoTorId);
                onElnoTorLoaded();

                crop = activity.getHelper().getCropForElnoTor(elnoTor);

                scheduleId = bundle.getInt("elnoTorHarvestScheduleId");

                // A missing farmer name from the extras falls back to the stored first name.
                if ((farmerName == null || farmerName.isEmpty()) && farmer != null) {
                    farmerName = farmer.getFirstName();
                }

                if ((cropDisplayName == null || cropDisplayName.isEmpty()) && elnoTor != null) {
                    // The display name joins crop name and type with " - ", for example "Tomato -
                    // Hybrid".
                    cropDisplayName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
                }

            } catch (Exception ex) {
            }
            if (farmerName != null && cropDisplayName != null) {
                activity.setHeaderWithFarmerDetails(farmerName, cropDisplayName, plotName, "", false);
            }

        }

        // The trailing " *" marks the SKU type as required. Validation enforces this whenever SKU
        // applies.
        TextView atvLableSku = (AdvancedTextView) rootView.findViewById(R.id.atvLabelSkuType);
        atvLableSku.setText(getString(R.string.sku_type) + " *");

        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        noHarvestAvailableView = (AdvancedTextView) rootView.findViewById(R.id.advNoHarvestAvailable);
        harvestLayout = (LinearLayout) rootView.findViewById(R.id.llHarvest);

        // The scroll is posted so that it runs after the first layout pass. A direct call would
        // act on an unmeasured view.
        scrollView.post(new ScrollToTopRunnable(this, scrollView));

        authenticationSpinner = (Spinner) rootView.findViewById(R.id.authenticationType);

        galleryLayout = (LinearLayout) rootView.findViewById(R.id.gallery_view);
        ImageButton imgSignatureGallery = (ImageButton) rootView.findViewById(R.id.signature_gallery);
        cancelCapturedImageButton = (ImageButton) rootView.findViewById(R.id.ibCancelSignature);

        ImageButton sigEditImageButton = (ImageButton) rootView.findViewById(R.id.signature_gallery_edit);
        signatureButton = (ImageButton) rootView.findViewById(R.id.signature_et);

        tilQty = (TextInputLayout) rootView.findViewById(R.id.tilQty);
        tilBag = (TextInputLayout) rootView.findViewById(R.id.tilBag);
        tilRecovery = (TextInputLayout) rootView.findViewById(R.id.tilRecoverAmount);
        sigEditImageButton.setOnClickListener(this);
        cancelCapturedImageButton.setOnClickListener(this);

        signatureButton.setOnClickListener(this);

        imgSignatureGallery.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        skuTypeEditText = (AdvancedEditText) rootView.findViewById(R.id.atvSkutype);
        skuTypeEditText.setOnClickListener(this);

        quantityEditText = (NumericEditText) rootView.findViewById(R.id.netQuantity);

        bagsEditText = (NumericEditText) rootView.findViewById(R.id.netBags);

        priceEditText = (NumericEditText) rootView.findViewById(R.id.netPrice);

        totalPriceTextView = (AdvancedTextView) rootView.findViewById(R.id.atvTotalHvPrice);

        attributeValue1 = (AdvancedEditText) rootView.findViewById(R.id.attributeValue1);

        attributeValue2 = (AdvancedEditText) rootView.findViewById(R.id.attributeValue2);

        attributeValue3 = (AdvancedEditText) rootView.findViewById(R.id.attributeValue3);
        galleryLayout = (LinearLayout) rootView.findViewById(R.id.gallery_view);

        harvestValueLabel = (AdvancedTextView) rootView.findViewById(R.id.atvLabelTotalBalance);
        farmerBalanceLabel = (AdvancedTextView) rootView.findViewById(R.id.atvFarmerBalance);
        netLabel = (AdvancedTextView) rootView.findViewById(R.id.atvLabelTotalPrice);
        payableLabel = (AdvancedTextView) rootView.findViewById(R.id.atvLabelTotalPriceValue);

        // One filter array is shared by all three attribute fields, so changing it changes the
        // limit for all of them.
        InputFilter[] filterArray = new InputFilter[1];
        // Defines a new filter that caps string length to 100 characters.
        filterArray[0] = new InputFilter.LengthFilter(100);
        attributeValue1.setFilters(filterArray);
        attributeValue2.setFilters(filterArray);
        attributeValue3.setFilters(filterArray);

        TextInputLayout tilPrice = (TextInputLayout) rootView.findViewById(R.id.tilPrice);
        staValue = (AdvancedEditText) rootView.findViewById(R.id.stavalue);
        staDate = (AdvancedEditText) rootView.findViewById(R.id.stadate);

        btnAddharvest = (AdvancedTextView) rootView.findViewById(R.id.addharvest);
        actvVehicleChooser = (AutoCompleteTextView) rootView.findViewById(R.id.actvVehicleChooser);
        spMarkComplete = (Spinner) rootView.findViewById(R.id.spMarkComplete);

        qtyBagPriceContainer = (LinearLayout) rootView.findViewById(R.id.llQtyBagPriceContainer);

        gradeContainerLayout = (LinearLayout) rootView.findViewById(R.id.llAddGradeContainer);
        etRecoveryAmount = (NumericEditText) rootView.findViewById(R.id.netRecoveryAmount);

        etRecoveryPercentage = (NumericEditText) rootView.findViewById(R.id.netRecoveryPercentage);

        etRecoveryPercentage.addTextChangedListener(recoveryPercentWatcher);
        etRecoveryAmount.addTextChangedListener(recoveryAmountWatcher);

        llFarmerLedger = (LinearLayout) rootView.findViewById(R.id.llFarmerLedger);
        llRecovery = (LinearLayout) rootView.findViewById(R.id.llRecovery);
        surveyFormNameText = (AdvancedTextView) rootView.findViewById(R.id.atvHarvestSurveyFormName);
        gradeEditText = (AdvancedEditText) rootView.findViewById(R.id.aetGrade);

        cardViewPayAmountNow = (CardView) rootView.findViewById(R.id.payAmountNowCardView);
        otpCardView = (CardView) rootView.findViewById(R.id.otpWrapper);
        otpCardView.setOnClickListener(this);
        signatureCardView = (CardView) rootView.findViewById(R.id.signatureWrapper);
        qrCodeCardView = (CardView) rootView.findViewById(R.id.qrCodeWrapper);
        qrCodeCardView.setOnClickListener(this);
        otpTimer = (AdvancedTextView) rootView.findViewById(R.id.otpTimer);
        otpTimer.setOnClickListener(this);
        AdvancedTextView tvVerifyOTP = (AdvancedTextView) rootView.findViewById(R.id.verifyOtp);
        tvVerifyOTP.setOnClickListener(this);
        etOTPAmount = (NumericEditText) rootView.findViewById(R.id.tilOTPValue);
        otpVerificationRootLayout = (LinearLayout) rootView.findViewById(R.id.ll_otpVerificationWrapper);
        // OTP verification starts hidden and is not shown anywhere in this setup.
        otpVerificationRootLayout.setVisibility(View.GONE);
        sendOtpLayout = (LinearLayout) rootView.findViewById(R.id.ll_sendOtp);
        captureQrLayout = (LinearLayout) rootView.findViewById(R.id.ll_captureQrCode);

        verifiedAuthCardView = (CardView) rootView.findViewById(R.id.ll_verifiedAuthWrapper);
        verifiedAuthButton = (ImageButton) rootView.findViewById(R.id.ibVerifiedAuth);
        sendOtpLayout.setOnClickListener(this);
        ImageButton sendOTP = (ImageButton) rootView.findViewById(R.id.ibSendOtp);
        sendOTP.setOnClickListener(this);

        ImageButton ivQrCodeScanner = (ImageButton) rootView.findViewById(R.id.ibQrCodeScanner);
        ivQrCodeScanner.setOnClickListener(this);
        addGradeLayout = (LinearLayout) rootView.findViewById(R.id.llAddGrade);
        addGradeLayout.setOnClickListener(v -> addGradeRow());
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        llSignatureContainer = (LinearLayout) rootView.findViewById(R.id.llSignatureContainer);

        showLedger = (AdvancedTextView) rootView.findViewById(R.id.atvFarmerLedger);
        showLedger.setOnClickListener(this);

        ledgerText = (AdvancedTextView) rootView.findViewById(R.id.atvLedgerValue);

        // The land suffix is appended to the recovery hint and to the net amount label, so all of
        // them carry the same unit text.
        tilRecovery.setHint(getString(R.string.harvest_recovery_amount) + buildLandSuffix());

        AdvancedTextView syncAdvanceTextview = (AdvancedTextView) rootView.findViewById(R.id.atvSync);
        syncAdvanceTextview.setOnClickListener(this);

        ll_harvestSurveyForm = (LinearLayout) rootView.findViewById(R.id.llHarvestSurveyFormName);
        authTypeWrapper = (LinearLayout) rootView.findViewById(R.id.authenticationTypeWrapper);
        ll_harvestSurveyForm.setOnClickListener(this);
        llHarvestDetails = (LinearLayout) rootView.findViewById(R.id.llHarvestDetails);
        ll_surveyForm = (LinearLayout) rootView.findViewById(R.id.llHarvestSurveyForm);

        batchLayout = (LinearLayout) rootView.findViewById(R.id.batchLayout);

        manualRadioButton = (RadioButton) rootView.findViewById(R.id.manualRadioButton);
        automaticRadioButton = (RadioButton) rootView.findViewById(R.id.automaticRadioButton);
        newBatchNumberEditText = (EditText) rootView.findViewById(R.id.bathNumberEditText);

        existingBatchNumberRadioButton = (RadioButton) rootView.findViewById(R.id.existingBatchNumberRadioButton);
        chkPayNow = (CheckBox) rootView.findViewById(R.id.addHarvestPayAmountNowCB);
        NumericEditText amountPaidEditText = (NumericEditText) rootView.findViewById(R.id.amountPaidEditText);
        TextInputLayout amountLayout = (TextInputLayout) rootView.findViewById(R.id.amountPaidTextInputLayout);
        scheduledBatchLayout = (LinearLayout) rootView.findViewById(R.id.scheduledBatchLayout);
        rvGradeWiseBatchDetails = (RecyclerView) rootView.findViewById(R.id.gradeWiseRV);

        editTextHarvestDate = (AdvancedEditText) rootView.findViewById(R.id.addharvestdate);
        pickupDateEditText = (TextInputEditText) rootView.findViewById(R.id.addHarvestPickupDateEditText);
        pickupTimeEditText = (TextInputEditText) rootView.findViewById(R.id.addHarvestPickupTimeEditText);
        labourerEditText = (TextInputEditText) rootView.findViewById(R.id.addHarvestLabouorersEditText);
        checkBoxHarvestCompleted = (CheckBox) rootView.findViewById(R.id.harvestCompletedCB);

        existingBatchSelectionTV = (TextView) rootView.findViewById(R.id.existingBatchSelectionTV);
        existingBatchNumberEditText = (EditText) rootView.findViewById(R.id.existingBatchNumberEditText);
        batchDetailsNonEditableTV = (TextView) rootView.findViewById(R.id.addHarvestBatchDetailsValueTextView);
        signatureText = (TextView) rootView.findViewById(R.id.signature_text);
        receivedHarvestCB = (CheckBox) rootView.findViewById(R.id.receivedHarvestCB);
        ll_receivedHarvest = (LinearLayout) rootView.findViewById(R.id.receivedHarvestLL);
        standardDeductionEditText = (NumericEditText) rootView.findViewById(R.id.standardDeductionET);
        locationEditText = (EditText) rootView.findViewById(R.id.locationET);

        layoutAdditionalCharges = (LinearLayout) rootView.findViewById(R.id.llAdditionalCharges);
        rvAdditionalCharges = (RecyclerView) rootView.findViewById(R.id.rvAdditionalCharges);
        addChargesBtn = (AdvancedTextView) rootView.findViewById(R.id.atvAddAdditionalChargesBtn);
        rvAdditionalChargesForCalc = (RecyclerView) rootView.findViewById(R.id.rvAdditionalChargesCal);
        addChargesBtn.setOnClickListener(this);

        // The deduction starts at "0.0", so the receive check sees a parsable number even if the
        // user never edits it.
        standardDeductionEditText.setText(ZERO.toString());

        ArrayList<String> spinnerList = new ArrayList<>();
        spinnerList.add(getString(R.string.select));
        spinnerList.add(getString(R.string.yes));
        spinnerList.add(getString(R.string.no));

        spMarkComplete.setAdapter(new CommonSpinnerAdapter(getBaseActivity(), spinnerList));
        spMarkComplete.setOnItemSelectedListener(new MarkCompleteSelectedListener(this));

        updateHarvestPriceHint(tilPrice);

        locationEditText.setOnClickListener(new LocationClickListener(this));

        receivedHarvestCB.setOnCheckedChangeListener(new ReceivedHarvestCheckedListener(this));

        // SKU applicability decides whether the SKU and bag fields show, and it starts the SKU
        // type load. skuApplicable then drives the bag rules in validation.
        if (crop.isSkuApplicable()) {
            skuTypeEditText.setVisibility(View.VISIBLE);
            atvLableSku.setVisibility(View.VISIBLE);
            tilBag.setVisibility(View.VISIBLE);
            bagsEditText.setVisibility(View.VISIBLE);
            skuApplicable = true;
            new loadSkuTypes(null).execute(new Void[0]);
        } else {
            skuTypeEditText.setVisibility(View.GONE);
            atvLableSku.setVisibility(View.GONE);
            tilBag.setVisibility(View.GONE);
            bagsEditText.setVisibility(View.GONE);
            skuApplicable = false;
        }

        chkPayNow.setOnClickListener(new PayNowClickListener(this));

        manualRadioButton.setOnClickListener(new ManualBatchClickListener(this));

        automaticRadioButton.setOnClickListener(new AutomaticBatchClickListener(this));

        existingBatchNumberRadioButton.setOnClickListener(new ExistingBatchClickListener(this));

        existingBatchSelectionTV.setOnClickListener(new ExistingBatchSelectionClickListener(this));

        // This runs before the completed-checkbox listener is attached at the next step, so any
        // change it makes to that checkbox does not reach the listener.
        resetForm(false);

        checkBoxHarvestCompleted.setOnCheckedChangeListener(new HarvestCompletedCheckedListener(this));

        // Switching modes resets the form. Grade-wise mode also turns off autoReceive and unchecks
        // and hides the receive option, so a graded harvest is never received in the same save.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbTotal) {
                gradeWiseMode = false;
                addGradeLayout.setVisibility(View.GONE);
                qtyBagPriceContainer.setVisibility(View.VISIBLE);
                gradeContainerLayout.setVisibility(View.GONE);
                resetForm(false);
                // The default price is refilled only when it is positive. Otherwise the price
                // field is left empty.
                priceEditText.setText(defaultPrice > 0.0 ? "" + defaultPrice : "");
                if (isBatchConfigExist) {
                    batchLayout.setVisibility(View.VISIBLE);
                } else {
                    batchLayout.setVisibility(View.GONE);
                }
                if (skuApplicable) {
                    receivedHarvestCB.setVisibility(View.VISIBLE);
                }

            } else if (checkedId == R.id.rbGradeWise) {

                gradeWiseMode = true;
                autoReceive = false;
                addGradeLayout.setVisibility(View.VISIBLE);
                // With a schedule, the grade rows come from the schedule, so the manual grade
                // container stays hidden.
                if (scheduleId > 0) {
                    gradeContainerLayout.setVisibility(View.GONE);
                } else {
                    gradeContainerLayout.setVisibility(View.VISIBLE);
                }

                qtyBagPriceContainer.setVisibility(View.GONE);
                batchLayout.setVisibility(View.GONE);
                // The first switch to grade-wise adds one empty grade row. Later switches keep the
                // existing rows.
                if (addFirstGradeRow) {
                    addGradeRow();
                    addFirstGradeRow = false;
                }
                resetForm(true);
                receivedHarvestCB.setChecked(false);
                receivedHarvestCB.setVisibility(View.GONE);
                ll_receivedHarvest.setVisibility(View.GONE);
                // Grade-wise entry without quality items only warns. The mode stays selected.
                if (qualityItems == null || qualityItems.isEmpty()) {
                    activity.showToast(R.string.noqualityharvest);
                }
            }
        });

        // A scheduled harvest hides the total/grade toggle, the batch block and the quantity row,
        // and shows the scheduled batch details instead.
        if (scheduleId > 0) {
            radioGroup.setVisibility(View.GONE);
            batchLayout.setVisibility(View.GONE);
            qtyBagPriceContainer.setVisibility(View.GONE);
            scheduledBatchLayout.setVisibility(View.VISIBLE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
            batchLayout.setVisibility(View.VISIBLE);
            qtyBagPriceContainer.setVisibility(View.VISIBLE);
            scheduledBatchLayout.setVisibility(View.GONE);
        }
        pickupDateEditText.setOnClickListener(new PickupDateClickListener(this));

        pickupTimeEditText.setOnClickListener(new PickupTimeClickListener(this));
        editTextHarvestDate.addTextChangedListener(new HarvestDateWatcher(this));

        // With settlement on, the net label reads as the payable amount and the ledger, recovery
        // and pay-now sections show. Without it, the label reads as the total price.
        if (isSettlementEnabled()) {
            llFarmerLedger.setVisibility(View.VISIBLE);
            llRecovery.setVisibility(View.VISIBLE);
            cardViewPayAmountNow.setVisibility(View.VISIBLE);
            netLabel.setText(getString(R.string.harvest_payable_amount) + buildLandSuffix());

            updateTotalText();

        } else {
            netLabel.setText(getString(R.string.harvest_total_price) + buildLandSuffix());
            llFarmerLedger.setVisibility(View.GONE);
            llRecovery.setVisibility(View.GONE);
            cardViewPayAmountNow.setVisibility(View.GONE);
        }

        if (isSignatureRequired()) {
            llSignatureContainer.setVisibility(View.VISIBLE);
        } else {
            llSignatureContainer.setVisibility(View.GONE);
        }
        // The auth spinner always starts with the "select" entry. After it come QR, OTP and
        // signature, each only when required, so an option's position shifts with the
        // configuration.
        ArrayList<String> sendModeCatList = new ArrayList<String>();
        sendModeCatList.add(getString(R.string.select));

        // 1 when at least one authentication option is offered
        int viewCount = 0;
        if (isQrCodeRequired()) {
            sendModeCatList.add(getString(R.string.qrCodeScanner));
            viewCount = 1;
        }

        if (isOtpRequired()) {
            sendModeCatList.add(getString(R.string.send_otp));
            viewCount = 1;
        }

        if (isSignatureRequired()) {
            sendModeCatList.add(getString(R.string.capture_farmer_signature));
            viewCount = 1;
        }

        if (viewCount == 1) {
            authTypeWrapper.setVisibility(View.VISIBLE);
        } else if (viewCount == 0) {
            authTypeWrapper.setVisibility(View.GONE);
        }
        ArrayAdapter<String> serviceProviderRegistrationSpinnerAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, sendModeCatList);
        serviceProviderRegistrationSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        authenticationSpinner.setAdapter(serviceProviderRegistrationSpinnerAdapter);

        authenticationSpinner.setOnItemSelectedListener(new AuthenticationTypeSelectedListener(this));
        pickupDateEditText.addTextChangedListener(new PickupDateWatcher(this));
        // The signature button is capped at 30 px high with 20 px of top padding.
        signatureButton.setMaxHeight(30);
        signatureButton.setPadding(0, 20, 0, 0);

        // Load the active additional charge configurations
        LocalDataRepository<AdditionalChargeConfiguration> chargeRepository = new LocalDataRepository<>(activity);
        // Only configurations stored with Active = "1" are loaded. An empty result hides both
        // charge lists and leaves hasAdditionalCharges false.
        Uri chargeUri = chargeRepository.getContentUri(AdditionalChargeConfiguration.class);
        String[] selectionArgs = {"1"};
        additionalChargesConfiguration = chargeRepository.fromCursor(AdditionalChargeConfiguration.class,
                chargeRepository.context.getContentResolver().query(chargeUri, null, "Active = ?", selectionArgs, null), false);
        if (!additionalChargesConfiguration.isEmpty()) {
            layoutAdditionalCharges.setVisibility(View.VISIBLE);
            rvAdditionalChargesForCalc.setVisibility(View.VISIBLE);

            // The credit and debit transaction-type lookups are fetched only when charges exist,
            // so they stay null otherwise.
            creditLookupValue = activity.getHelper().getLookupValue(activity.getString(R.string.lookUpValues_longCode_credit),
                    activity.getString(R.string.lookUpValues_tableName_transactionType));

            debitLookupValue = activity.getHelper().getLookupValue(activity.getString(R.string.lookUpValues_longCode_debit),
                    activity.getString(R.string.lookUpValues_tableName_transactionType));

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvAdditionalCharges.setLayoutManager(layoutManager);
            // Both adapters receive the same additionalCharges list instance. Rows added through
            // the entry list are the ones the calculation list shows.
            adapterAdditionalCharges = new AdditionalChargesAdapter2(activity, additionalChargesConfiguration, additionalCharges, this, harvestUnit.getUnitNameTrn(), bagUnit.getUnitNameTrn());
            rvAdditionalCharges.setAdapter(adapterAdditionalCharges);

            LinearLayoutManager layoutManagerCpy = new LinearLayoutManager(activity);
            layoutManagerCpy.setOrientation(LinearLayoutManager.VERTICAL);
            rvAdditionalChargesForCalc.setLayoutManager(layoutManagerCpy);
            chargeCalAdapter = new AdditionalChargesAdapter(activity, additionalCharges, bagUnit.getUnitNameTrn());
            rvAdditionalChargesForCalc.setAdapter(chargeCalAdapter);
            hasAdditionalCharges = true;
        } else {
            layoutAdditionalCharges.setVisibility(View.GONE);
            rvAdditionalChargesForCalc.setVisibility(View.GONE);
            hasAdditionalCharges = false;
        }

        ussdLookupValue = activity.getHelper().findCompanyLookupValue(getString(R.string.lookUpValues_longCode_Ussd),
                getString(R.string.mobile_config));
        // The USSD wording is used only when the configured value parses to 1. Any other number
        // keeps the default pay-now text.
        if (ussdLookupValue != null && Integer.valueOf(ussdLookupValue.getValues()) == 1) {
            chkPayNow.setText(R.string.payThroughUssd);
        } else {
            chkPayNow.setText(R.string.pay_amount_now);
        }
        UserOperation userOperation = activity.getHelper().getUserOperation("menu_farmerLedger");
        // The ledger link works only when the menu operation exists, has a positive functionality
        // id, and is both visible and active. In every other case it is dimmed to 0.2 alpha and
        // disabled.
        boolean isFarmerLedgerEnabled = userOperation == null || userOperation.getFunctionalityId() <= 0 || !userOperation.isVisible() || !userOperation.isActive() ? false : true;
        if (!isFarmerLedgerEnabled) {
            showLedger.setAlpha(0.2f);
            showLedger.setEnabled(false);
        }
        activeLocations = getBaseActivity().getHelper().getActiveLocations();
        // A farmer crop with harvest status id 4 gets no entry form unless
        // allowAfterHarvestCompleted is set. In that case only the "no harvest available" text
        // shows.
        if (elnoTor.getHarvestStatusId() == 4 && !allowAfterHarvestCompleted) {
            harvestLayout.setVisibility(View.GONE);
            noHarvestAvailableView.setVisibility(View.VISIBLE);
        } else {
            harvestLayout.setVisibility(View.VISIBLE);
            noHarvestAvailableView.setVisibility(View.GONE);
            editTextHarvestDate.setText(DateUtils.formatDisplayDate(getActivity(), Calendar.getInstance().getTime()));
            editTextHarvestDate.setOnClickListener(new HarvestDateClickListener(this));

            staDate.setOnClickListener(v -> DatePickers.bindDatePickerToView((BaseActivity) activity, (View) staDate, (Date) null));

            final TextInputLayout staDisplayLayout = (TextInputLayout) rootView.findViewById(R.id.tilsta);
            final LinearLayout staDateLayout = (LinearLayout) rootView.findViewById(R.id.stadatelayout);
            staDisplayFlag = activity.getHelper().findHarvestPreference(getString(R.string.companyLookUpValues_shortCode_sta_display_flag));
            // The STA label is applied only when it is non-empty. Both date views then read
            // "<label> date", and the STA date is then set to today.
            if (staDisplayFlag != null && staDisplayFlag.getValues() != null && (staDisplayFlag.getValues().equals("1") || staDisplayFlag.getValues().equalsIgnoreCase("true"))) {
                staDisplayLayout.setVisibility(View.VISIBLE);
                staDateLayout.setVisibility(View.VISIBLE);
                primaryLookup = activity.getHelper().findHarvestPreference(getString(R.string.companyLookUpValues_shortCode_sta_display_label));
                if (primaryLookup != null && primaryLookup.getValues() != null && !primaryLookup.getValues().equals("")) {
                    TextView atvStaD = (AdvancedTextView) rootView.findViewById(R.id.satadateText);
                    EditText aetStaD = (AdvancedEditText) rootView.findViewById(R.id.stadate);
                    staDisplayLayout.setHint(primaryLookup.getValues());
                    aetStaD.setText(primaryLookup.getValues() + " " + getString(R.string.date));
                    atvStaD.setText(primaryLookup.getValues() + " " + getString(R.string.date));
                    staDate.setText(DateUtils.formatDisplayDate(activity, Calendar.getInstance().getTime()));
                }
            } else {
                staDisplayLayout.setVisibility(View.GONE);
                staDateLayout.setVisibility(View.GONE);
            }

            setLookupHint(R.id.tilAttributeValue1, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute1);
            setLookupHint(R.id.tilAttributeValue2, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute2);
            setLookupHint(R.id.tilAttributeValue3, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute3);
            setLookupHint(R.id.tilActvVehicleChooser, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_Vehicle);

            new VehicleLoadTask(activity, actvVehicleChooser).execute(new Void[0]);
            actvVehicleChooser.setOnItemClickListener(new VehicleItemClickListener(this));

            btnAddharvest.setOnClickListener(view -> {
                // The button is disabled first so that a second tap cannot start a second save
                // while validation runs. Every failed path re-enables it at the end through
                // enableOptionButton.
                btnAddharvest.setClickable(false);
                btnAddharvest.setEnabled(false);
                Boolean keepTime = false;
                boolean isValidated = false;
                validation:
                {
                    if (skuApplicable) {
                        if (skuType == null || FormTextUtils.isAdvancedInputEmpty(skuTypeEditText)) {
                            activity.showToast(R.string.harvest_toast_skuType);
                            break validation;
                        }
                        // Bags are demanded here only when no grade list exists at all. Otherwise
                        // the bag rules are applied per grade or in the total-mode branch.
                        if (FormTextUtils.isInputEmpty(bagsEditText) && qualityItems == null) {
                            activity.showToast(R.string.enterboth);
                            break validation;
                        }
                    }
                    // Without a schedule, a total-mode harvest needs a batch code when batches are
                    // configured. With a schedule, the scheduled batch number is required instead.
                    if (isBatchConfigExist && scheduleId == 0 && !gradeWiseMode && StringUtils.isEmpty(buildHarvestCode())) {
                        activity.showToast(R.string.mandatory_batch_number);
                        break validation;
                    }
                    if (isBatchConfigExist && scheduleId > 0 && !gradeWiseMode && StringUtils.isEmpty(harvestSchedule.getBatchNumber())) {
                        activity.showToast(R.string.scheduled_harvest_batch_mandatory);
                        break validation;
                    }

                    boolean priceValid = true;
                    boolean batchNumberValid = true;
                    boolean bagsEntered = false;
                    // 0: nothing checked yet, 1: bags missing for a grade, 2: grade quantities entered
                    int quantityState = 0;

                    // Only grade-wise mode touches priceValid and batchNumberValid. In total mode
                    // both stay true, so the checks after the loop that depend on them never fire.
                    if (gradeWiseMode) {
                        // A null grade list counts as "quantities entered" and skips every
                        // per-grade check.
                        if (qualityItems == null) {
                            quantityState = 2;
                        } else {
                            int itemCount = qualityItems.size();
                            for (int itemPosition = 0; itemPosition < itemCount; itemPosition++) {
                                QualityMasterObj obj = qualityItems.get(itemPosition);
                                // With no grades picked and no schedule, the first item examined
                                // rejects the save. An empty qualityItems list never reaches this
                                // check.
                                if (gradeLabels.size() <= 0 && scheduleId <= 0) {
                                    activity.showToast(R.string.quantityvalidation);
                                    break validation;
                                }
                                // Without a schedule, only grades listed in gradeLabels are
                                // validated and the rest are skipped. With a schedule, every
                                // quality item is validated.
                                if (!gradeLabels.contains(obj.getQualityMaster().getQualityDesc()) && scheduleId <= 0) {
                                    continue;
                                }
                                if (!(obj.getQuantity() > 0.0)) {
                                    activity.showToast(R.string.quantityvalidation);
                                    break validation;
                                }
                                // When SKU applies, a grade with no bags breaks out with
                                // quantityState 1. The save is then rejected after the loop by the
                                // "enter both" check.
                                if (skuApplicable) {
                                    if (!(obj.getNoofbags() > 0.0)) {
                                        bagsEntered = false;
                                        quantityState = 1;
                                        break;
                                    }
                                    bagsEntered = true;
                                }
                                // A zero or negative grade price is rejected only when settlement
                                // is on. Without settlement, a grade may be saved without a price.
                                if (obj.getPrice() <= 0.0 && isSettlementEnabled()) {
                                    priceValid = false;
                                    break;
                                }
                                if (skuApplicable && obj.getNoofbags() > 0.0) {
                                    if (!(obj.getQuantity() > 0.0)) {
                                        bagsEntered = false;
                                        quantityState = 1;
                                        break;
                                    }
                                    if (obj.getPrice() <= 0.0 && isSettlementEnabled()) {
                                        priceValid = false;
                                        bagsEntered = true;
                                        break;
                                    }
                                    bagsEntered = true;
                                }
                                // Each graded item that has a quantity needs its own batch number.
                                // This applies only when batches are configured and harvestMode is
                                // off.
                                if (!harvestMode && isBatchConfigExist && obj.getQuantity() > 0.0
                                        && (obj.getBatchNumber() == null || obj.getBatchNumber().isEmpty())) {
                                    batchNumberValid = false;
                                    break;
                                }
                                quantityState = 2;
                            }
                        }
                    } else {
                        if (quantityEditText != null && (quantityEditText.getDouble() == null || quantityEditText.getDouble() == 0)) {
                            activity.showToast(R.string.quantityvalidation);
                            break validation;
                        }
                        if (skuApplicable) {
                            if (bagsEditText != null && (bagsEditText.getDouble() == null || bagsEditText.getDouble() == 0)) {
                                activity.showToast(R.string.enterboth);
                                break validation;
                            }
                        }
                        if (priceEditText != null && (priceEditText.getDouble() == null || priceEditText.getDouble() == 0) && isSettlementEnabled()) {
                            showToast(R.string.harvest_price_error);
                            break validation;
                        }
                    }

                    if (!priceValid) {
                        activity.showToast(R.string.harvest_price_error);
                        break validation;
                    }
                    if (!harvestMode && !batchNumberValid && gradeWiseMode) {
                        if (scheduleId == 0) {
                            activity.showToast(R.string.harvest_toast_batchMandatory);
                        } else {
                            activity.showToast(R.string.scheduled_harvest_batch_mandatory);
                        }
                        break validation;
                    }
                    if (!bagsEntered && quantityState == 1 && skuApplicable) {
                        activity.showToast(R.string.enterboth);
                        break validation;
                    }
                    // This is reached when the grades passed but no bag count was recorded. The
                    // total-quantity field is then also checked, and the message names the SKU
                    // type label. That label requires skuType to be set, which the SKU check at
                    // the top ensures.
                    if (!bagsEntered && quantityState == 2
                            && (quantityEditText.getDouble() == null || quantityEditText.getDouble() == 0) && skuApplicable) {
                        activity.showToast(getString(R.string.quantitylabel) +
                                " " + getString(R.string.st_and) + " " + skuType.getSkuTypeName() + " " + getString(R.string.is_mandatory));
                        break validation;
                    }
                    // The field still holding its "harvest date" label text means no date was
                    // picked.
                    if (editTextHarvestDate.getText().toString().equalsIgnoreCase(getString(R.string.harvest_date))) {
                        activity.showToast(R.string.selectharvestdate);
                        break validation;
                    }

                    // A typed vehicle must equal the selected VehicleMaster's toString, ignoring
                    // case. Free text that does not match is cleared together with the selection.
                    // An empty field saves no vehicle.
                    String vehicleNumber = actvVehicleChooser.getText().toString().trim();
                    if (!vehicleNumber.isEmpty()) {
                        if (vehicle == null || !vehicle.toString().equalsIgnoreCase(vehicleNumber)) {
                            activity.showToast(R.string.vehiclelistvalue);
                            actvVehicleChooser.setText("");
                            vehicle = null;
                            break validation;
                        }
                    } else {
                        vehicle = null;
                    }

                    long harvestDateTime = DateUtils.startOfDayAppZoneMillis(activity, editTextHarvestDate.getText().toString());
                    int compareDateResult = DateUtils.compareWithServerNow(activity.getApp(), harvestDateTime);
                    // Only results 0 and 1 from the server-time comparison are accepted. Any other
                    // value is reported as a future harvest date, and the message ends with the
                    // current date and time.
                    if (compareDateResult != 0 && compareDateResult != 1) {
                        String formattedCurrentDateStr = DateUtils.currentDateTime(activity.getApp());
                        activity.showToast(getString(R.string.harvestdatecannotbefuturedate) + " " + formattedCurrentDateStr);
                        break validation;
                    }

                    // Exceptions in this block are swallowed. An unparsable harvest date or a
                    // missing sowing date therefore skips the sowing-date check and lets
                    // validation continue.
                    try {
                        if (editTextHarvestDate.getText().toString().isEmpty()) {
                            activity.showToast(R.string.enter_harvest_date);
                            break validation;
                        }
                        long selectedHarvestDateMillis = DateUtils.startOfDayAppZoneMillis(activity, editTextHarvestDate.getText().toString());
                        // keepTime is false, so the sowing date is cut to the start of its day. A
                        // harvest on the sowing day itself passes.
                        if (DateUtils.startOfDay(activity, elnoTor.getSowingDate(), keepTime).compareTo(DateUtils.toDate(selectedHarvestDateMillis)) > 0) {
                            activity.showToast(R.string.harvestdatenotbeforesowingdate);
                            break validation;
                        }
                    } catch (Exception ex) {
                    }

                    // The STA rules apply only when the display flag is "1" or "true" in any case.
                    // This is the same test used to show the STA fields.
                    if (staDisplayFlag != null && staDisplayFlag.getValues() != null && (staDisplayFlag.getValues().equals("1") || staDisplayFlag.getValues().toLowerCase().equals("true"))) {
                        boolean showLabel = primaryLookup != null && primaryLookup.getValues() != null;
                        if (FormTextUtils.isAdvancedInputEmpty(staValue)) {
                            if (showLabel) {
                                activity.showToast(getString(R.string.pleaseenter) + " " + primaryLookup.getValues());
                            } else {
                                activity.showToast(getString(R.string.pleaseentersta));
                            }
                            break validation;
                        }
                        if (FormTextUtils.isAdvancedInputEmpty(staDate)) {
                            activity.showToast(getString(R.string.enter_stock_date));
                            break validation;
                        }
                        // This view shares its id with aetStaD, which was given the "<label> date"
                        // text as a placeholder. Matching that text means no real date was
                        // entered.
                        if (primaryLookup != null && staDate.getText().toString().equals(primaryLookup.getValues() + " " + getString(R.string.date))) {
                            if (showLabel) {
                                activity.showToast(getString(R.string.pleaseenter) + " " + primaryLookup.getValues() + " " + getString(R.string.date));
                            } else {
                                activity.showToast(getString(R.string.pleaseentersta) + " " + getString(R.string.date));
                            }
                            break validation;
                        }
                        // As with the harvest date, a parse failure here is swallowed and skips
                        // the future-date check.
                        try {
                            long staDateMillis = DateUtils.startOfDayAppZoneMillis(getActivity(), staDate.getText().toString());
                            int compareStaDateResult = DateUtils.compareWithServerNow(activity.getApp(), staDateMillis);
                            if (compareStaDateResult != 0 && compareStaDateResult != 1) {
                                String formattedCurrentDateStr = DateUtils.currentDateTime(activity.getApp());
                                if (showLabel) {
                                    activity.showToast(primaryLookup.getValues() + getString(R.string.stadate) + " " + formattedCurrentDateStr);
                                } else {
                                    activity.showFutureDateEntryNotification();
                                }
                                break validation;
                            }
                        } catch (Exception ex) {
                        }
                        try {
                            long selectedstaDateMillis = DateUtils.startOfDayAppZoneMillis(getActivity(), staDate.getText().toString());
                            if (DateUtils.startOfDay(activity, elnoTor.getSowingDate(), keepTime).compareTo(DateUtils.toDate(selectedstaDateMillis)) > 0) {
                                if (showLabel) {
                                    activity.showToast(primaryLookup.getValues() + getString(R.string.stadatevalid));
                                } else {
                                    activity.showToast(R.string.stadatevalidation);
                                }
                                break validation;
                            }
                        } catch (Exception ex) {
                        }
                    }

                    // Balance is the total price plus charges minus the recovery amount. For
                    // example, 1000 + 50 - 200 = 850. amountForRecovery is the same sum without
                    // the recovery: 1050 must not fall below the 200.
                    double additionalChargesTotal = getAdditionalChargesTotal();
                    double balanceAmount = getTotalPrice() + additionalChargesTotal - getRecoveryAmount();
                    double additionalChargesForRecovery = getAdditionalChargesTotal();
                    double amountForRecovery = getTotalPrice() + additionalChargesForRecovery;
                    double recoveryAmount = getRecoveryAmount();

                    // Both amount rules apply only to settled harvests with settlement enabled. A
                    // zero or negative balance, or a recovery larger than price plus charges,
                    // blocks the save.
                    if (isSettlementEnabled() && harvestSettled && balanceAmount <= 0) {
                        activity.showToast(R.string.harvest_total_price_error);
                        break validation;
                    }
                    if (isSettlementEnabled() && harvestSettled && amountForRecovery < recoveryAmount) {
                        // The wording depends on whether additional charges are configured,
                        // because only then are charges part of the recoverable amount.
                        if (additionalChargesConfiguration != null && !additionalChargesConfiguration.isEmpty()) {
                            activity.showToast(R.string.harvest_recovery_amount_error_ad);
                        } else {
                            activity.showToast(R.string.harvest_recovery_amount_error);
                        }
                        break validation;
                    }
                    // check the signature, otp and qrcode authentication
                    if (!(!isSignatureRequired() && !isQrCodeRequired() && !isOtpRequired() || attachFile || isAutomaticAuthCodeFailedAttempt || isSignatureEnabled)) {
                        activity.showToast(R.string.authentication_mandatory);
                        break validation;
                    }

                    // Every added charge row needs a configuration, a non-zero per-unit charge and
                    // a non-zero total. The first incomplete row stops the save.
                    if (additionalCharges != null && !additionalCharges.isEmpty()) {
                        for (AdditionalCharges chargecalculation : additionalCharges) {
                            if (chargecalculation.getAdditionalChargeConfigurationId() == null) {
                                activity.showToast(R.string.harvest_additional_charges_validation_error_message);
                                break validation;
                            } else if (chargecalculation.getChargesPerUnit() == null || chargecalculation.getChargesPerUnit() == 0) {
                                activity.showToast(R.string.harvest_additional_charges_validation_error_message);
                                break validation;
                            } else if (chargecalculation.getTotalCharges() == null || chargecalculation.getTotalCharges() == 0) {
                                activity.showToast(R.string.harvest_additional_charges_validation_error_message);
                                break validation;
                            }
                        }
                    }

                    // For a plain harvest, validation ends here. The location and
                    // standard-deduction checks below run only when the harvest is also being
                    // received.
                    if (!autoReceive) {
                        isValidated = true;
                        break validation;
                    }
                    // The deduction is parsed with the activity's locale, so a comma decimal
                    // separator is read correctly where that locale uses one.
                    double percentage = NumberFormatUtils.parseNumber(standardDeductionEditText.getText().toString(), getBaseActivity().getLocale()).doubleValue();
                    standardDeduction = percentage;
                    // The location counts as chosen only when the field no longer shows its
                    // placeholder and the shared static selectedLocation is set.
                    if (!locationEditText.getText().toString().equals(getString(R.string.select_location)) && selectedLocation != null) {
                        // Percentages from 0 to 100 inclusive are accepted. Anything outside that
                        // range falls through to the deduction toast and leaves isValidated false.
                        if (!(percentage > 100.0) && !(percentage < 0.0)) {
                            Double deduction = standardDeduction;
                            if (percentage < deduction) {
                                getBaseActivity().showDialog(getString(R.string.dialog_title_addReceiveHarvest_less, deduction), getString(R.string.ok), getString(R.string.cancel));
                            } else if (percentage > deduction) {
                                getBaseActivity().showDialog(getString(R.string.dialog_title_addReceiveHarvest_more, deduction), getString(R.string.ok), getString(R.string.cancel));
                            }
                            isValidated = true;
                            break validation;
                        }
                        showToast(getString(R.string.msg_StandardDeductionValidation));
                    } else {
                        showToast(R.string.enter_location);
                    }
                }

                // On success the button stays disabled and is dimmed to 0.1 alpha. Only the
                // failure branch restores it.
                if (isValidated) {
                    btnAddharvest.setAlpha(0.1F);
                    btnAddharvest.setClickable(false);
                    btnAddharvest.setEnabled(false);
                    validateAndConfirm();
                    // A pooled batch number is marked as used only for automatic batches on
                    // unscheduled harvests, and only after validateAndConfirm has been called.
                    if (isAutomaticBatch && scheduleId == 0) {
                        markBatchUsed(batchPool);
                    }

                } else {
                    enableOptionButton();
                }
            });
        }

        activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_harvest);

        CompanyLookupValues companyLookUpValueValue = getBaseActivity().getHelper().findCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_receive_harvest_combined),
                getString(R.string.companyLookUpValues_tableName_harvest_settings));

        // When the combined receive setting is missing or has no value, the receive checkbox keeps
        // whatever visibility it already had.
        if (companyLookUpValueValue != null && companyLookUpValueValue.getValues() != null) {
            if (companyLookUpValueValue.getValues().equalsIgnoreCase("1") && skuApplicable) {
                receivedHarvestCB.setVisibility(View.VISIBLE);
            } else {
                receivedHarvestCB.setVisibility(View.GONE);
            }
        }

        // Batch configuration and batch numbers load asynchronously after the views are set up.
        new BatchConfigLoadTask().execute(new Void[0]);
        new BatchNumberLoadTask().execute(new Void[0]);

        // The pattern "#.##" keeps at most two decimals and turns off grouping. For example,
        // 1234.567 becomes "1234.57" and 5.0 becomes "5".
        decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "IN"));
        decimalFormat.applyPattern("#.##");

        // Only the first form mapping for the crop type is used to find the survey activity.
        List<CustomFormMapping> customeFormMappingObject = activity.getHelper().getCustomFormMappingsForCropAndForm(crop.getCropTypeId(), ActionCodes.HARVEST_FORM_TYPE.intValue());
        if (customeFormMappingObject != null && !customeFormMappingObject.isEmpty()) {
            activityMaster = activity.getHelper().getActivityMaster(customeFormMappingObject.get(0).getActivityId(), ActionCodes.HARVEST_FORM_TYPE.intValue());
        }
        if (activityMaster != null) {
            ll_harvestSurveyForm.setVisibility(View.VISIBLE);
            ll_surveyForm.setVisibility(View.VISIBLE);
            llHarvestDetails.setVisibility(View.VISIBLE);
            surveyFormNameText.setText(activityMaster.getActivityNameTrn());
        } else {
            ll_harvestSurveyForm.setVisibility(View.GONE);
            ll_surveyForm.setVisibility(View.GONE);
            llHarvestDetails.setVisibility(View.GONE);
        }
    }
}
