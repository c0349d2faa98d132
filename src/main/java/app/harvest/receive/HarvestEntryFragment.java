/*
 * Records one harvest for a farmer crop through an Android form. onActivityCreated binds the
 * layout, points many alias fields at the same views, and starts a chain of AsyncTasks: batch
 * configuration, then its type, then either the crop's grades and prices or the schedule, its
 * joined row, its grades and its grade-wise batches. Those tasks fill shared public fields such as
 * qualityItems, batchCreated and harvestSchedule, so the order in which they finish decides what
 * each sees. Text watchers keep the total, payable and recovery figures in step with typing, and
 * the add button runs a labelled validation block before validateAndConfirm shows
 * ConfirmHarvestDialog. SaveHarvestTask fills the harvest and picks saveHarvest3, saveHarvest2 or
 * saveHarvest, which store the harvest, grade rows and charges, write transaction entries, sync a
 * DTO and, with settlement on, post paired user and supplier ledgers.
 */
package app.harvest.receive;

import app.analytics.AnalyticsLogger;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.BatchPool;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accounts.listeners.ResendOtpTimer;
import app.common.ui.ActivityCallback;
import app.farmer.form.FormTextUtils;
import app.farmer.harvest.schedule.GradewiseBatchAdapter;
import app.elnotor.adapters.AdditionalChargesAdapter;
import app.elnotor.adapters.AdditionalChargesEditAdapter;
import app.elnotor.harvest.Marker;
import app.harvest.schedule.HarvestScheduleRepository;
import app.ledger.report.LedgerQueries;
import app.ledger.report.OtpCallback;
import app.payment.ui.PaymentLedgerActivity;
import app.repository.FarmDataStore;
import app.sync.MasterDataSyncer;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.NumberFormatUtils;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.util.DateUtils;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.Window;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import android.net.Uri;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import app.dao.RecordDao;
import app.elnotor.adapters.VehicleLoadTask;
import app.ledger.report.handler.ReportHandler;
import app.network.ApiClient;
import app.repository.FarmerRepositoryImpl;
import app.util.DropdownAdapter;
import app.util.DatePickers;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;
import com.lanterel.smartfarm.modules.accounts.activities.FarmerLedgerDetailsActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.scanner.BarcodeReaderActivity;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ExistingBatchNumberActivity;
import app.ledger.report.OtpTask;
import org.json.JSONObject;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;
import app.ledger.report.SupplierPaymentSaver;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerCropsDTOToModel;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.ElnoTorHarvestScheduleItem;

// Harvest entry screen: grades, bags, prices, additional charges and advance recovery.
/**
 * This form records one harvest entry for a farmer crop. Saving writes the harvest, its grades and
 * charges, then transaction log entries, then sync, and finally settlement.
 * <p>
 * Harvest entry screen. Its fields hold the form inputs and settings that saveHarvest2 reads when
 * it splits and stores a harvest.
 * <p>
 * Screen for adding a harvest: quantity, bags and price, grade-wise entries, batch numbers,
 * STA details, additional charges and farmer authentication.
 * <p>
 * Harvest entry fragment: handles activity results and clicks, the OTP send and verify flow,
 * and builds the additional charge total, the batch code and the label suffix text.
 * <p>
 * Screen for receiving a harvest. Schedule, SKU types, grades, prices and batch numbers load in
 * separate background tasks that share the public fields below, so the order in which they finish
 * decides what each one sees.
 * <p>
 * Background tasks of the harvest entry screen that load the batch configuration, the harvest
 * schedule, its quality grades and related data, and apply each result to the form.
 */
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback, SkuTypeAdapter.OnSkuSelectedListener, QualityAdapter.SelectionListener, IListener, HarvestActionHandler, OtpCallback, Marker {

    // Fetches the supplier ledger for a harvest and refreshes the balance when it succeeds.
    public class HarvestCheckTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Supplier id handed to pullSupplierLedger. The sync click passes the supplier row's
         * server id, or fallbackSupplierId from the joined schedule row when no supplier row was
         * found.
         */
        public int harvestId;
        /**
         * Built per task from the constructor's context rather than taken from the fragment.
         */
        public MasterDataSyncer repository;

        public HarvestCheckTask(int harvestId, Context context) {
            this.harvestId = harvestId;
            this.repository = new MasterDataSyncer(context);
        }

        @Override
        public Boolean doInBackground(Void[] params) {
            // Runs off the main thread; whatever pullSupplierLedger returns is handed to
            // onPostExecute.
            return this.repository.pullSupplierLedger(harvestId);
        }

        @Override
        public void onPostExecute(Boolean isLedgerFetched) {
            super.onPostExecute(isLedgerFetched);
            // Only a true result refreshes the ledger text. updateTotalText then recomputes the
            // balance from the ledger rows batchHelper returns, so a false result leaves the old
            // figure on screen.
            if (isLedgerFetched) {
                updateTotalText();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Static, so it is shared by every instance of this fragment. onActivityCreated fills it with
     * the active locations in the same statement that fills activeLocations.
     */
    public static List<LocationMaster> locationList;
    /**
     * Static location chosen for auto receive. Validation requires it to be non-null while
     * autoReceive is on, and saveHarvest and saveHarvest2 copy its server and local ids onto the
     * harvest without a null check.
     */
    public static LocationMaster selectedLocation;
    public static final String TAG = HarvestEntryFragment.class.getSimpleName();
    /**
     * Boxed zero whose toString gives "0.0"; it seeds the standard deduction field so
     * applyDeduction reads a number even when the user never edits that field.
     */
    public static final Double ZERO = 0.0d;
    public AdvancedEditText attribute1Field;
    public CompanyLookupValues primaryLookup;
    /**
     * Passed as the PerQuantityUnitId filter in both price queries of LoadQualityTask.
     */
    public int gradeCount;
    public AdvancedEditText attribute2Field;
    public Farmers farmer;
    public AdvancedEditText attribute3Field;
    public AutoCompleteTextView gradeDropdown;
    public NumericEditText bagsField;
    public AdvancedEditText remarksField;
    public CompanyLookupValues companyLookupValues;
    public NumericEditText harvestNoEdit;
    public VehicleMaster vehicle;
    public FarmerCrops elnoTor;
    public AdvancedTextView summaryText;

    // ===== Data =====
    public Crops crop;
    public AdvancedTextView harvestValueLabel;
    public AdvancedTextView farmerBalanceLabel;
    /**
     * Grade-level price rows found by LoadQualityTask; those that pass the ValidTo check have
     * their price copied into bagsByQuality under their quality mapping id.
     */
    public List<PriceMaster> priceMasters;
    public AdvancedTextView grossLabel;
    public boolean isSignatureRequired;
    public AdvancedTextView payableLabel;
    public String harvestNote;
    public LinearLayout qualityDetailsLayout;
    public String currencyCode;
    public EditText locationEdit;
    public Dialog progressDialog;
    /**
     * Percentage from the standard deduction field. applyDeduction overwrites it from bagsInput on
     * each call and validation sets it from the same text, so the value stored on a harvest is
     * whatever was read last.
     */
    public Double standardDeduction = 0.0;
    public LinearLayout bagsLayout;
    public SkuTypeAdapter selectionDialog;
    public String currencyUnit;
    public LinearLayout bagsLayout2;
    /**
     * Set from the batch configuration's crop variety prefix flag; when true buildHarvestCode
     * starts the code with the crop type code.
     */
    public boolean isEditable;
    public FarmDataStore harvestRepository;
    public LinearLayout receivedLayout;
    public HarvestScheduleRepository dbProvider;
    public ElnoTorHarvestSchedule harvestSchedule;
    public LinearLayout detailsLayout;
    public TextInputEditText scheduleDateInput;
    public QualityAdapter chargeAdapter;
    public TextInputEditText pickupTimeEdit;
    public AdvancedEditText advanceInput;
    public TextInputEditText labourersField;
    /**
     * Recovery amount taken off the payable figure. Both recovery watchers write the accepted
     * amount here, resetRecoveryFields and resetForm set it to zero, and updatePayableAmount
     * subtracts it only when settlement is enabled.
     */
    public double balanceAmount;
    /**
     * Read from the bundle key "elnoTorHarvestScheduleId". Zero means an unscheduled harvest with
     * the grade or total radio group; a positive id hides that group, starts the schedule load
     * chain and makes isGradeWise follow batchCreated.
     */
    public int scheduleId;
    public LinearLayout gradeContainer;
    public Integer advancesDeducted;
    public String cropDisplayName;
    /**
     * Set from the batch configuration's harvest grade prefix flag; together with batchCreated it
     * makes buildHarvestCode insert the grade code of the quality item at batchPosition.
     */
    public boolean isReadOnly;
    /**
     * When true, saveHarvest(store, h) also updates the stored harvest and writes a harvest
     * transaction entry, and SaveHarvestTask posts the farmer crop again after the save.
     */
    public boolean isRecoveryEnabled;
    public String cropName;
    public ImageButton addGradeButton;
    /**
     * SKU type name set by onSkuSelected; addGradeRow uses it as the hint of each new row's bag
     * field.
     */
    public String batchHint;
    public RecyclerView batchRecyclerView;
    public ImageButton cancelSignatureButton;
    public boolean bagsEnabled;
    public GradewiseBatchAdapter gradeAdapter;
    public String harvestDate;
    /**
     * True in automatic batch mode and after a grade row's automatic radio is tapped; the
     * existing-batch radio clears it. buildHarvestCode uses the pool number only while it is true.
     */
    public boolean automaticBatch;
    /**
     * Short code of the batch configuration type lookup. "Manual" and "Automatic" are compared
     * without regard to case; any other value leaves the batch radios as the layout set them.
     */
    public String batchMode;
    public LinearLayout noDataLayout;
    /**
     * Once true, addGradeRow and ConfigurationTypeTask stop starting LoadBatchPoolTask, and
     * buildHarvestCode, when automaticBatch is false, returns the text of batchNumberEditText
     * instead.
     */
    public boolean autoBatchLoaded;
    /**
     * Set in SaveHarvestTask from DateUtils.getHarvestPin before any save. It is written on the
     * harvest, on each additional charge and on each ledger, and toHarvestDTO finds the charges
     * again by this number.
     */
    public String transactionNumber;
    public boolean isEditable2;
    /**
     * Pool entry picked by LoadBatchPoolTask; markBatchUsed sets its Used flag so the next pool
     * query skips it.
     */
    public BatchPool batchPool;
    /**
     * Same object as dataHelper; both are replaced by a new 120-second timer on each send or
     * resend click.
     */
    public ResendOtpTimer resendOtpTimer;
    /**
     * When true the harvest is saved as already received, with the standard deduction applied and
     * the selected location stored. Switching to grade-wise mode and loading scheduled grade
     * batches both set it to false.
     */
    public boolean autoReceive;
    /**
     * Set by onOtpVerified. Validation counts it as completed authentication, and updateEditState
     * then locks the authentication spinner.
     */
    public boolean isSignatureEnabled;
    /**
     * Set when a scanned QR code matches the farmer and cleared when the scan returns without
     * success; it counts as completed authentication and locks the spinner.
     */
    public boolean authCheckPending;
    public TextView signatureHintText;
    /**
     * Set in manual batch mode; buildHarvestCode then returns the typed text of batchNumberEdit
     * and ignores the pool number.
     */
    public boolean isUssdEnabled;
    public RadioButton existingBatchRadio;
    public boolean hasRole;
    public TextView batchDetailsText;
    public LinearLayout advanceLayout;
    public boolean isGradeEnabled;
    public boolean fixedRate;
    public TextView existingBatchSelectionText;
    public LinearLayout balanceLayout;
    public CheckBox checkBox;
    public ImageButton messageButton;
    public String gatePassNumber;
    /**
     * Supplier row found by the farmer's server id when the screen opens; the sync click uses its
     * server id.
     */
    public Suppliers supplier;
    public LinearLayout additionalChargesLayout;
    /**
     * Answers of the harvest survey form, taken from the survey screen's result.
     * validateAndConfirm requires them when the form has a mandatory attribute, and copySurveyData
     * copies each entry onto the saved harvest.
     */
    public List<ElnoTorHarvestSurveyData> surveyData;
    public boolean isSkuApplicable;
    public LinearLayout batchLayout;
    public LinearLayout surveyFormLayout;
    /**
     * Host activity cast once in onActivityCreated; mainActivity holds the same object, and
     * database access here goes through its helper.
     */
    public PaymentLedgerActivity activity;
    /**
     * Survey form found for the crop type. When null the survey section stays hidden and
     * validateAndConfirm skips the mandatory attribute check.
     */
    public ActivityMaster activityMaster;
    public LinearLayout batchNumberLayout;
    public RecyclerView additionalChargesList;
    public View rootView;
    public LinearLayout captureSignatureLayout;
    public boolean supplierCreated;
    public NumericEditText otherAmountField;
    /**
     * Local farmer row id from the bundle key "farmer_Id"; saveHarvest2 filters crops on Farmer_id
     * with it.
     */
    public int farmerId;
    public LinearLayout captureQrLayout;
    /**
     * File name returned by the signature pad; getFileMasterDtos stores it as the harvest's
     * signature file.
     */
    public String fileRef;
    public EditText batchNumberEditText;
    public LinearLayout sendOtpLayout;
    public String farmerCode;
    /**
     * Same Bundle object as the activity's intent extras. updatePayableAmount and
     * postHarvestLedgers write payment figures into it, and proceedToPayment and the success
     * dialog pass it on.
     */
    public Bundle arguments;
    public LinearLayout authTypeWrapper;
    /**
     * Crop type id from the joined schedule row; LoadQualityTask loads grades for it instead of
     * the crop's own type when a schedule is open.
     */
    public int harvestCropTypeId;
    /**
     * Editor list of charge rows; the quantity watchers set its quantity field to the current
     * total before clearing the charges.
     */
    public AdditionalChargesEditAdapter additionalChargesAdapter;
    public CardView gradeCard;
    public AdvancedTextView addChargesButton;
    public TextInputLayout qtyInputLayout;
    public CardView priceCard;
    public LedgerQueries batchHelper;
    public TextInputLayout unitLayout;
    public CardView cardSummary;
    public AdvancedTextView receivedLabel;
    public TextInputLayout dateLayout;
    /**
     * True when at least one active charge configuration exists. It decides whether stored totals
     * include charges and whether quantity changes clear the charge rows.
     */
    public boolean hasAdditionalCharges;
    public CardView cardPrice;
    public AdvancedTextView netLabel;
    /**
     * Holds a price, not a quantity: LoadQualityTask stores the first still-valid crop-type price
     * here, and onSkuSelected copies it into the price field for a total sale when it is positive.
     */
    public double totalQuantity;
    public RecyclerView chargeList;
    public CardView advanceCard;
    public AdvancedEditText harvestDateInput;
    public Spinner authSpinner;
    public AdditionalChargesAdapter chargeConfigAdapter;
    public FormTextUtils formTextUtils;
    public AdvancedEditText gradeEdit;
    public Spinner markCompleteSpinner;
    /**
     * Credit transaction-type lookup; charges whose type equals its numeric value are added to
     * totals.
     */
    public LookupValues addChargeType;
    public ElnoTorHarvests harvest;
    public AdvancedEditText pickupTimeField;
    public DecimalFormat decimalFormat;
    /**
     * Debit transaction-type lookup; charges whose type equals its numeric value are subtracted
     * from totals.
     */
    public LookupValues chargeLookupType;
    public NumericEditText amountEditText;
    /**
     * SKU the user picked; its capacity turns quantities into bag counts.
     */
    public SKUTypeMaster skuType;
    public LinearLayout farmerLedgerLayout;
    public NumericEditText priceField;
    public LinearLayout addGradeLayout;
    public RadioButton manualRadio;
    public AdvancedTextView amountView;
    public NumericEditText recoveryAmountField;
    public RadioButton automaticRadio;
    public AdvancedTextView deductionView;
    public NumericEditText recoveryPercentEdit;
    public RadioButton batchRadioButton;
    public AdvancedTextView ledgerValueText;
    public EditText batchNumberEdit;
    public AdvancedTextView balanceView;
    public RadioGroup paymentGroup;
    public CheckBox confirmCheckBox;
    /**
     * Harvest preference; a value of "1" or "true" shows the STA fields and makes them mandatory
     * in validation.
     */
    public CompanyLookupValues staDisplayFlag;


    // ===== Views =====
    public CheckBox confirmCheck;

    // Variables for OTP
    public Map<String, Object> extras = new HashMap<>();
    /**
     * Selects saveHarvest2 in SaveHarvestTask, hides the batch layouts when grades or grade
     * batches load, and silences the creation-failed toast in saveHarvest(store, h).
     */
    public boolean isDirty = false;
    /**
     * Grade descriptions picked in grade rows. For an unscheduled harvest the validation loop
     * checks only quality items whose description is in this list; deleting a row removes its
     * label.
     */
    public List<String> gradeLabels = new ArrayList<>();
    /**
     * Grades shared by the picker dialogs, totals, validation and every save. LoadQualityTask
     * assigns a new list object in doInBackground, while QualityLoadTask refills the existing
     * object, so code that kept an earlier reference can see different contents.
     */
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    /**
     * Maps a crop type quality mapping id to its price, filled by LoadQualityTask from the grade
     * price rows.
     */
    public HashMap<Integer, Double> bagsByQuality = new HashMap<>();
    /**
     * Blocks a second SKU or grade picker while one is open; opening a picker sets it false and
     * onSkuSelected sets it back to true.
     */
    public boolean isCharged = Boolean.TRUE;
    /**
     * Lets the existing-batch screen be launched once; launchExistingBatch clears it and onResume
     * sets it again.
     */
    public boolean canLaunchBatch = Boolean.TRUE;
    public List<AdditionalChargeConfiguration> chargeConfigurations = new ArrayList<>();
    /**
     * Charge rows shared by both charge adapters. The add-charge button appends empty rows, and
     * the adapter callbacks fill them in by position.
     */
    public List<AdditionalCharges> additionalCharges = new ArrayList<>();

    /**
     * Active in grade-wise mode, where resetForm(true) attaches it to the quantity and price
     * fields.
     */
    public TextWatcher totalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The displayed figure is the sum of quantity times price over the grades, so previous
            // quantities are not priced.
            amountView.setText(NumberFormatUtils.formatDouble(getTotalValue(), activity.getLocale()));
            harvestValueLabel.setText(getString(R.string.harvest_lbl_total_harvest_value) + buildLandSuffix());
            farmerBalanceLabel.setText(getString(R.string.accounts_lbl_farmer_balance) + buildLandSuffix());
            // A changed quantity clears every charge's per-unit and total amount, so charges have
            // to be entered again against the new quantity.
            if (hasAdditionalCharges) {
                additionalChargesAdapter.quantity = getTotalQuantity();
                resetCharges(HarvestEntryFragment.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Index into qualityItems of the grade row whose batch control was last used; -1 means none.
     * LoadBatchPoolTask, buildHarvestCode and the existing-batch result read or write the item at
     * this index.
     */
    public int batchPosition = -1;
    /**
     * Grade description to list index, rebuilt by LoadQualityTask; grade rows find their quality
     * item by looking up their grade text here.
     */
    public HashMap<String, Integer> gradeIndexMap = new HashMap<>();

    // Removes a grade row and clears the quantities stored for that grade.
    public View.OnClickListener removeGradeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The delete icon sits in a LinearLayout that also holds the grade field; that
            // layout's parent is the row added to gradeContainer.
            if (view != null && view.getParent() != null) {
                AdvancedEditText gradeText = (AdvancedEditText) ((LinearLayout) view.getParent())
                        .findViewById(R.id.aetGrade);
                String grade = gradeText.getText().toString();
                if (grade != null) {
                    // Dropping the label stops the validation loop from checking this grade.
                    gradeLabels.remove(grade);
                }
                // -1 when the row has no grade or its label is not in gradeIndexMap; then no
                // quality item is cleared.
                int index = getGradeIndexFromText(gradeText);
                if (index > -1) {
                    // Guards against an index from gradeIndexMap that lies past the end of a list
                    // refilled since the map was built.
                    if (index < qualityItems.size()) {
                        qualityItems.get(index).setQuantity(0.0);
                        qualityItems.get(index).setPreviousQuantity(0.0);
                        qualityItems.get(index).setNoofbags(0.0);
                        qualityItems.get(index).setPreviousBags(0.0);
                        qualityItems.get(index).setPrice(0.0);
                    }
                    EditText quantityField = amountEditText;
                    if (quantityField != null) {
                        quantityField.setText("");
                    }
                }
                // Removes the whole row, two parents above the delete icon.
                gradeContainer.removeView((View) view.getParent().getParent());
                // With one row left its delete icon is hidden; 8 is the value of View.GONE.
                if (gradeContainer.getChildCount() == 1) {
                    setDeleteVisibility(8);
                }
            }
        }
    };

    /**
     * Raw number of the picked pool entry; buildHarvestCode puts the configured prefixes in front
     * of it.
     */
    public String batchNumber = null;
    /**
     * Capacity of the chosen SKU, or of the schedule's SKU, used to derive bag counts;
     * ApplyBatchItemsTask gives zero bags when it is zero.
     */
    public Double bagWeight = 0.0;

    /**
     * Active for a total sale; resetForm(false) attaches it to the quantity and price fields.
     */
    public TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows quantity × price, then refreshes the labels and the payable figure.
            amountView.setText(NumberFormatUtils.formatDouble(calculateQuantityAmount(), activity.getLocale()));
            harvestValueLabel.setText(getString(R.string.harvest_lbl_total_harvest_value) + buildLandSuffix());
            farmerBalanceLabel.setText(getString(R.string.accounts_lbl_farmer_balance) + buildLandSuffix());
            updatePayableAmount();
            if (hasAdditionalCharges) {
                additionalChargesAdapter.quantity = getTotalQuantity();
                resetCharges(HarvestEntryFragment.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    // Derives the bag count from the entered quantity and the SKU capacity.
    public TextWatcher bagsWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Without a chosen SKU no bag count is derived, but the charges are still cleared for
            // the new quantity.
            if (skuType != null) {
                Double quantity = amountEditText.getDouble() == null ? 0.0 : amountEditText.getDouble().doubleValue();
                // Rounds up to whole bags: a quantity of 95 with a capacity of 50 gives ceil(1.9)
                // = 2.
                String bagCount = (int) Math.ceil(quantity.doubleValue() / skuType.getCapacity()) + "";
                bagsField.setText(bagCount);
                updatePayableAmount();
                if (hasAdditionalCharges) {
                    additionalChargesAdapter.quantity = getTotalQuantity();
                    resetCharges(HarvestEntryFragment.this);
                }
            } else if (hasAdditionalCharges) {
                additionalChargesAdapter.quantity = getTotalQuantity();
                resetCharges(HarvestEntryFragment.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    // Keeps the recovery percentage in step with the entered recovery amount.
    public TextWatcher recoveryAmountWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // getBagsValue reads the recovery amount field, so this is the amount just typed.
            double recoveryAmount = getBagsValue();
            // The ledger balance is debit minus credit; negating it gives what can be recovered,
            // so a balance of -800 allows up to 800.
            double outstanding = getFarmerBalance() * -1.0;
            // Larger amounts are refused and both recovery fields cleared; with a zero or positive
            // balance any positive amount is refused.
            if (recoveryAmount > outstanding) {
                activity.showToast(R.string.harvest_recovery_amount_error);
                resetRecoveryFields();
                return;
            }
            // Share of the outstanding amount in percent: 200 of 800 gives 25. A zero outstanding
            // amount gives 0 instead of dividing by zero.
            double percent = outstanding != 0.0 ? 100.0 * (recoveryAmount / outstanding) : 0.0;
            // The percent watcher is detached while its field is written; otherwise it would fire
            // and write the amount back, bouncing between the two fields.
            recoveryPercentEdit.removeTextChangedListener(recoveryPercentWatcher);
            recoveryPercentEdit.setText(NumberFormatUtils.formatDouble(percent, getBaseActivity().getLocale()));
            recoveryPercentEdit.addTextChangedListener(recoveryPercentWatcher);
            // The accepted amount becomes the recovery subtracted in updatePayableAmount.
            balanceAmount = recoveryAmount;
            updatePayableAmount();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Keeps the recovery amount in step with the entered recovery percentage.
    public TextWatcher recoveryPercentWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            double percent = NumberFormatUtils.parseDouble(recoveryPercentEdit.getText().toString(), getBaseActivity().getLocale())
                    .doubleValue();
            // Percentages above 100 are refused and both fields cleared.
            if (percent > 100.0) {
                activity.showToast(R.string.harvest_percentage_error);
                resetRecoveryFields();
                return;
            }
            // 25 percent of an outstanding 800 gives 200. A positive ledger balance makes the
            // result negative, which the next check refuses.
            double recoveryAmount = percent / 100.0 * getFarmerBalance() * -1.0;
            if (recoveryAmount < 0.0) {
                activity.showToast(R.string.harvest_recovery_amount_error);
                resetRecoveryFields();
                return;
            }
            // Detached while writing so the amount watcher does not recompute the percentage from
            // this value.
            recoveryAmountField.removeTextChangedListener(recoveryAmountWatcher);
            recoveryAmountField.setText(NumberFormatUtils.formatDouble(recoveryAmount, getBaseActivity().getLocale()));
            recoveryAmountField.addTextChangedListener(recoveryAmountWatcher);
            balanceAmount = recoveryAmount;
            updatePayableAmount();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    /**
     * Schedule grade-wise batches keyed by their schedule grade-wise id; refreshBatchList builds
     * its adapter from these values.
     */
    public Map<Integer, GradewiseBatchItem> batchItemsByMapping = new HashMap<>();
    /**
     * SKU types for the crop's harvest unit; the SKU picker and both schedule tasks search this
     * list.
     */
    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    /**
     * Every schedule batch item loaded, appended by ApplyBatchItemsTask.
     */
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();
    /**
     * Crop harvest unit, replaced by updateHarvestPriceHint; its translated name labels the charge
     * editor rows.
     */
    public UnitMaster harvestUnit = new UnitMaster();
    public UnitMaster unitMaster = new UnitMaster();

    /**
     * Finds the quality item whose description equals the batch item's grade name, ignoring case.
     * When none matches it returns 0, so the callers then edit the first quality item.
     */
    public static int indexOfGrade(HarvestEntryFragment harvestEntryFragment, List list, GradewiseBatchItem gradewiseBatchItem) {
        for (QualityMasterObj qualityMasterObj : (List<QualityMasterObj>) list) {
            if (qualityMasterObj.getQualityMaster().getQualityDesc().equalsIgnoreCase(gradewiseBatchItem.gradeName)) {
                return list.indexOf(qualityMasterObj);
            }
        }
        return 0;
    }

    /**
     * The radio button sits three levels inside its grade row; the row's grade field is returned,
     * or null when that ancestor is missing.
     */
    public static AdvancedEditText findGradeText(HarvestEntryFragment harvestEntryFragment, RadioButton button) {
        LinearLayout row = (LinearLayout) button.getParent().getParent().getParent();
        return row != null ? (AdvancedEditText) row.findViewById(R.id.aetGrade) : null;
    }

    /**
     * OTP verification is on only when the harvest verification lookup exists and its value
     * converts to 1.
     */
    public final boolean isOtpVerificationEnabled() {
        CompanyLookupValues values = activity.getHelper()
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_harvestVerification_OTP),
                        getString(R.string.companyLookUpValues_table_harvestVerification));
        return values != null && NumberFormatUtils.toInt(values.getValues()) == 1;
    }

    /**
     * Same lookup table, QR code entry; on only for a value of 1.
     */
    public final boolean isQrVerificationEnabled() {
        CompanyLookupValues values = activity.getHelper()
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_harvestVerification_QR_Code),
                        getString(R.string.companyLookUpValues_table_harvestVerification));
        return values != null && NumberFormatUtils.toInt(values.getValues()) == 1;
    }

    /**
     * Same lookup table, signature entry; it also decides whether the signature section is shown.
     */
    public final boolean isSignatureVerificationEnabled() {
        CompanyLookupValues values = activity.getHelper()
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_harvestVerification_capture_signature),
                        getString(R.string.companyLookUpValues_table_harvestVerification));
        return values != null && NumberFormatUtils.toInt(values.getValues()) == 1;
    }

    /**
     * Shows the balance's sign symbol followed by its absolute value, so -250 and 250 print the
     * same digits and differ only in the symbol.
     */
    public final void updateTotalText() {
        double farmerBalance = getFarmerBalance();
        ledgerValueText.setText(AppUtils.signSymbol(farmerBalance) + NumberFormatUtils.formatDouble(Math.abs(farmerBalance), activity.getLocale()));
    }

    /**
     * Both watchers are removed first so clearing the fields does not run their checks, and are
     * attached again after the payable figure is recomputed with zero recovery.
     */
    public final void resetRecoveryFields() {
        recoveryAmountField.removeTextChangedListener(recoveryAmountWatcher);
        recoveryPercentEdit.removeTextChangedListener(recoveryPercentWatcher);
        recoveryPercentEdit.setText("");
        recoveryAmountField.setText("");
        balanceAmount = 0.0d;
        updatePayableAmount();
        recoveryPercentEdit.addTextChangedListener(recoveryPercentWatcher);
        recoveryAmountField.addTextChangedListener(recoveryAmountWatcher);
    }

    /**
     * Looks up the activity master again by the same activity id and CODE_ALT_TWO and scans its
     * attribute data types. One mandatory attribute with no survey answers stops here and
     * re-enables the add button.
     */
    public final void validateAndConfirm() {
        if (activityMaster != null) {
            boolean isMandatory = false;

            // Check if there are any mandatory attributes
            for (ActivityAttributeDataType dt : getBaseActivity().getHelper().getActivityAttributeDataTypes(getBaseActivity().getHelper().getActivityMaster(activityMaster.getActivityId(), ActionCodes.CODE_ALT_TWO.intValue()).getActivityId())) {
                if (dt.isMandatory()) {
                    isMandatory = true;
                    break;
                }
            }

            if (isMandatory && (surveyData == null || surveyData.isEmpty()))
            {
                enableOptionButton();
                showToast(getString(R.string.fillMandatoryFieldsInSurveyForm));
                return;
            }

            showConfirmationDialog();
        } else
        {
            showConfirmationDialog();
        }
    }

    /**
     * With settlement, payable is charges plus harvest value minus recovery: 50 + 1000 - 200 gives
     * 850, also stored under "totalPayableAmount" in arguments for the payment screen. Without
     * settlement recovery is left out.
     */
    public final void updatePayableAmount() {
        if (isSettlementEnabled()) {
            double totalAmount = getTotalAmount();
            double payable = computeAdditionalCharges() + totalAmount - balanceAmount;
            arguments.putDouble("totalPayableAmount", payable);
            payableLabel.setText(NumberFormatUtils.formatDouble(payable, getBaseActivity().getLocale()));
        } else {
            double totalAmount = getTotalAmount();
            double payable = computeAdditionalCharges() + totalAmount;
            payableLabel.setText(NumberFormatUtils.formatDouble(payable, getBaseActivity().getLocale()));
        }
    }

    /**
     * Packs the figures ConfirmHarvestDialog shows and makes this fragment its callback, so the
     * answer returns through onPositiveFeedBack or onNegativeFeedBack.
     */
    public final void showConfirmationDialog() {
        CompanyLookupValues companyLookupValues = this.companyLookupValues;
        // Integer.valueOf needs the lookup value to be numeric.
        boolean isUssdPaymentEnabled = companyLookupValues != null && Integer.valueOf(companyLookupValues.getValues()).intValue() == 1;
        ConfirmHarvestDialog confirmationDialog = new ConfirmHarvestDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qualityMasterObj", (Serializable) this.qualityItems);
        Double quantity = this.amountEditText.getDouble();
        double chargesTotal = 0.0d;
        // Net quantity and price come from the total-sale fields, not from the grade totals.
        double netQuantity = quantity == null ? 0.0d : this.amountEditText.getDouble();
        Double bags = 0.0d;
        if (this.bagsEnabled) {
            bags = this.bagsField.getDouble();
        }
        double price = this.priceField.getDouble() == null ? 0.0d : this.priceField.getDouble().doubleValue();
        double recoveryAmount = this.recoveryAmountField != null && this.recoveryAmountField.getDouble() != null ? this.recoveryAmountField.getDouble().doubleValue() : 0.0d;
        bundle.putBoolean("isGrade", isGradeWise());
        bundle.putBoolean("isSKUApplicable", bagsEnabled);
        bundle.putBoolean("isUssdPaymentEnabled", isUssdPaymentEnabled);
        bundle.putDouble("netQuantity", netQuantity);
        if (bags != null) {
            bundle.putDouble("bagstv", bags);
        }
        // Same sign rule as computeAdditionalCharges, without its null checks on charge type or
        // total.
        if (hasAdditionalCharges) {
            for (AdditionalCharges next : additionalCharges) {
                if (Integer.valueOf(addChargeType.getValues()).equals(next.getChargeType())) {
                    chargesTotal += next.getTotalCharges();
                } else if (Integer.valueOf(chargeLookupType.getValues()).equals(next.getChargeType())) {
                    chargesTotal -= next.getTotalCharges();
                }
            }
        }
        // Quantity × price minus recovery plus net charges: 100 × 12 - 200 + 50 gives 1050.
        bundle.putDouble("netHarvestPrice", netQuantity * price - recoveryAmount + chargesTotal);
        bundle.putString("cropName", cropDisplayName);
        if (currencyUnit != null && !currencyUnit.isEmpty()) {
            bundle.putString("currencyUnit", currencyUnit);
        }
        confirmationDialog.setArguments(bundle);
        confirmationDialog.callback = this;
        confirmationDialog.show(getFragmentManager(), "Harvest Conformatip");
    }

    /**
     * Sum of current and previous bags over every grade; a null list gives 0.
     */
    public double getTotalBags() {
        List<QualityMasterObj> list = this.qualityItems;
        if (list == null) {
            return 0.0d;
        }
        double totalBags = 0.0d;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            totalBags = totalBags + qualityItems.get(i).getNoofbags() + qualityItems.get(i).getPreviousBags();
        }
        return totalBags;
    }

    /**
     * Sum of quantity × price over the grades: 10 × 20 and 5 × 30 give 350. Previous quantities
     * are not included.
     */
    public double getTotalValue() {
        List<QualityMasterObj> list = this.qualityItems;
        if (list == null) {
            return 0.0d;
        }
        double totalValue = 0.0d;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            totalValue += qualityItems.get(i).getQuantity() * qualityItems.get(i).getPrice();
        }
        return totalValue;
    }

    public static LocationMaster selectedResource;

    public EditText schedule_date;
    public LinearLayout dataLayout;
    public LinearLayout bottomLayout;

    /**
     * Same object as harvestSchedule; HarvestScheduleLoadTask sets both together.
     */
    public ElnoTorHarvestSchedule elnoTorHarvestSchedule;

    public String selectedValue;
    /**
     * Same store as fragmentStoreProvider; resetHarvestStatus lists harvests through it.
     */
    public FarmDataStore harvestSQLiteOperations;
    /**
     * Harvest record that fillHarvestDetails and saveHarvest build; fillHarvestDetails points it
     * at harvest.
     */
    public ElnoTorHarvests elnoTorHarvests;
    /**
     * Same crop as elnoTor, set in onElnoTorLoaded.
     */
    public FarmerCrops farmerCrops;
    public SKUTypeMaster skuTypeMaster;

    public AdvancedEditText advance_date_et;
    public AdvancedEditText sta_et;
    public AdvancedEditText attribute1_et;
    public AdvancedEditText attribute2_et;
    public AdvancedEditText attribute3_et;
    public AdvancedTextView balance_tv;
    public AdvancedTextView crop_tv;
    public TextInputEditText labourers_et;
    /**
     * Pickup hour and minute as text; fillHarvestDetails parses both with Integer.parseInt and
     * adds them to the pickup date only when both are set.
     */
    public String scheduleHour;
    public String scheduleMinute;
    public boolean isOnline;
    /**
     * Settled flag stored on each harvest. With settlement enabled it adds a paid-to-supplier
     * ledger pair and makes validation require a positive balance.
     */
    public boolean harvestSettled;
    public boolean isNotEditable;
    public boolean attachFile;
    /**
     * Same value as isBatchConfigExist, set by BatchConfigLoadTask; LoadQualityTask and
     * ApplyBatchItemsTask clear it when isDirty is set.
     */
    public boolean batchConfigExists;
    /**
     * True after ApplyBatchItemsTask loads a schedule's grade batches. For a scheduled harvest it
     * makes isGradeWise true, it selects saveHarvest3 in SaveHarvestTask, and it changes where
     * existing-batch and pool results are written.
     */
    public boolean batchCreated;
    public boolean isBagsEnabled;
    public boolean addChargesToPrice;

    /**
     * Same object as activity.
     */
    public PaymentLedgerActivity mainActivity;

    public boolean isForceUpdate;
    public List<QualityMasterObj> qualitiesMasterObjList = new ArrayList<>();
    public HashMap<Integer, Double> bagsMap = new HashMap<>();

    public NumericEditText amount_et;
    public NumericEditText price_et;
    public NumericEditText edittext_qty;

    public NumericEditText harvestbags_et;
    public AdvancedEditText date_et;

    public CardView gradeCheckBox;

    public RadioButton automatic_radio_button_id;
    public RadioButton manual_radio_button_id;

    public CardView inputCheckLayout;
    public CardView batchCard;

    public boolean isLock;

    public boolean isAutoReceive; // auto receive enabled
    public Double standardDeductionPercentage = 0d;

    /**
     * A total sale reads the quantity field, an empty field giving 0. A grade sale adds current
     * and previous quantities of every grade, so 40 plus a previous 10 counts as 50.
     */
    public double getTotalQuantity() {
        double totalQuantity = 0;
        if (!isGradeWise()) {
            if (amount_et.getText().length() != 0) {
                totalQuantity = amount_et.getDouble();
            }
            return totalQuantity;
        }
        if (qualityItems == null) {
            return 0d;
        }
        for (int i = 0, len = qualityItems.size(); i < len; i++) {
            totalQuantity += qualityItems.get(i).getQuantity();
            totalQuantity += qualityItems.get(i).getPreviousQuantity();
        }
        return totalQuantity;
    }

    /**
     * One stored charge row per entry, linked to the harvest only by transactionNumber, so it must
     * run after SaveHarvestTask sets that number.
     */
    public final void saveAdditionalCharges() {
        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            for (AdditionalCharges charges : additionalCharges) {
                ElnoTorHarvestAdditionalCharge charge = new ElnoTorHarvestAdditionalCharge();
                charge.setClientId(AppUtils.getClientId());
                charge.setAdditionalChargeId(charges.getAdditionalChargeConfigurationId());
                charge.setFchTransactionNumber(transactionNumber);
                charge.setTotalPrice(charges.getTotalCharges());
                charge.setUnitPrice(charges.getChargesPerUnit());
                DatabaseHelper helper = mainActivity.getHelper();
                new ContentTransactionStore<>(helper.connectionSource).insert2(charge);
                charge.get_id();
            }
        }
    }

    /**
     * Copies the prices, attributes, batch, schedule and labour details from the form into the harvest.
     */
    public final void fillHarvestDetails() {
        // Points elnoTorHarvests at harvest, so the save methods that follow store the object
        // filled here.
        elnoTorHarvests = harvest;
        double quantity = amount_et.getDouble() == null ? 0.0 : amount_et.getDouble();
        double price = price_et.getDouble() == null ? 0.0 : price_et.getDouble();
        // The harvest price in a grade sale is the sum of the per-grade unit prices, so 20 and 30
        // give 50. The total is taken from getTotalValue instead.
        if (isGradeWise()) {
            double totalPrice = 0.0;
            if (qualityItems != null) {
                for (int i = 0, len = qualityItems.size(); i < len; i++) {
                    totalPrice += qualityItems.get(i).getPrice();
                }
            }
            elnoTorHarvests.setHarvestPrice(totalPrice);
            elnoTorHarvests.setTotalHarvestPrice(getTotalValue());
        } else {
            elnoTorHarvests.setHarvestPrice(price);
            elnoTorHarvests.setTotalHarvestPrice(quantity * price);
        }
        elnoTorHarvests.setAttribute1(attribute1_et.getText().toString());
        elnoTorHarvests.setAttribute2(attribute2_et.getText().toString());
        elnoTorHarvests.setAttribute3(attribute3_et.getText().toString());
        // No picked vehicle stores a null vehicle id.
        elnoTorHarvests.setVehicleId(vehicle == null ? null : Integer.valueOf(vehicle.getVehicleId()));
        Date scheduleDate = null;
        // A scheduled harvest takes its batch number and creation date from the schedule.
        if (scheduleId > 0) {
            elnoTorHarvests.setBatchNumber(elnoTorHarvestSchedule.getBatchNumber());
            elnoTorHarvests.setBatchCreationDate(elnoTorHarvestSchedule.getBatchCreationDate());
        } else if (batchConfigExists && !batchCreated && scheduleId == 0) {
            elnoTorHarvests.setBatchNumber(buildHarvestCode());
            Date now = DateUtils.getCurrentDate(mainActivity);
            String creationDate = DateUtils.formatDateTime(mainActivity, now);
            if (creationDate != null) {
                elnoTorHarvests.setBatchCreationDate(creationDate);
            }
        }
        // The pickup date time is stored only when both hour and minute are known.
        if (scheduleHour != null && scheduleMinute != null) {
            Date parsedDate = DateUtils.parseDate(mainActivity, scheduleDateInput.getText().toString().trim(), Boolean.valueOf(true));
            scheduleDate = DateUtils.addTime(mainActivity, parsedDate, Integer.parseInt(scheduleHour), Integer.parseInt(scheduleMinute), 0);
        }
        if (scheduleDate != null) {
            elnoTorHarvests.setScheduleDateTime(DateUtils.formatDateTime(mainActivity, scheduleDate));
        }
        String labourers = labourers_et.getText().toString();
        if (!StringUtils.isEmpty(labourers)) {
            elnoTorHarvests.setNoOfLabourers(Integer.valueOf(labourers));
        }
        // STA text and date are stored only while their field is on screen, which follows the STA
        // display flag.
        if (sta_et.isShown()) {
            elnoTorHarvests.setSta(sta_et.getText().toString());
            elnoTorHarvests.setStaDate(DateUtils.toDbDate(mainActivity, advance_date_et.getText().toString()));
        }
        SKUTypeMaster skuType = this.skuTypeMaster;
        if (skuType != null) {
            elnoTorHarvests.setSkuTypeId(skuType.getSkuTypeId());
        }
    }

    /**
     * Runs once the farmer crop is loaded: the status reset reads it as farmerCrops, through the
     * store the screen opened.
     */
    public final void onElnoTorLoaded() {
        // Must run after fragmentStoreProvider is assigned, because resetHarvestStatus lists
        // harvests through it.
        farmerCrops = elnoTor;
        harvestSQLiteOperations = fragmentStoreProvider;
        resetHarvestStatus();
    }

    /**
     * The batch path: saves the harvest that fillHarvestDetails filled in, with the form's total
     * quantity, its charges and grade rows, and posts it.
     */
    public final void saveHarvest3() throws IOException, SQLException {
        ElnoTorHarvests h = this.harvest;
        // Quantity is read from the form again; in a grade sale that sums current and previous
        // grade quantities.
        h.setHarvestQuantity(getTotalQuantity());
        h.setTransactionNumber(transactionNumber);
        h.setCreatedDate(DateUtils.formatCurrentDate(activity));
        h.setElnoTor_id(elnoTor.get_id());
        h.setElnoTorId(elnoTor.getElnoTorId());
        h.setSynced(false);
        h.setActive(true);
        h.setHarvestSettled(harvestSettled);
        // Each save gets a fresh UUID as its client id.
        h.setClientId(AppUtils.generateUuid());
        // Charges are saved before the harvest, linked by transactionNumber.
        saveAdditionalCharges();
        // Throws SQLException when the harvest gets no local id, so no grade rows or sync follow.
        saveHarvest(harvestRepository, h);
        List<ElnoTorHarvestsQuality> qualities = new ArrayList<>();
        for (QualityMasterObj item : qualityItems) {
            // Only grades with a positive quantity become rows; 10 at 20 stores a total price of
            // 200.
            if (item.getQuantity() > 0) {
                ElnoTorHarvestsQuality quality = new ElnoTorHarvestsQuality();
                quality.setQualityId(item.getQualityMaster().getQualityId());
                quality.setActualQuantity(item.getQuantity());
                quality.setPricePerUnit(item.getPrice());
                quality.setTotalPrice(item.getPrice() * item.getQuantity());
                qualities.add(quality);
            }
        }
        saveQualities(this.harvest, qualities);
        // toHarvestDTO reads qualities, charges and survey data back from the database, so this
        // runs after they are saved.
        harvestRepository.saveElnoTorHarvest(toHarvestDTO(this.harvest), this.harvest.get_id());
    }

    /**
     * Sets the crop's harvest status back to 1 when it is 4 and no harvest is recorded for it.
     */
    public final void resetHarvestStatus() {
        try {
            if (farmerCrops != null && farmerCrops.getHarvestStatusId() == 4) {
                // Harvests are listed by the crop's local id; any existing harvest keeps status 4
                // unchanged.
                List<ElnoTorHarvests> harvests = harvestSQLiteOperations.getElnoTorHarvestList(farmerCrops.get_id());
                if (harvests == null || harvests.isEmpty()) {
                    isSkuApplicable = true;
                    DatabaseHelper helper = getBaseActivity().getHelper();
                    FarmerCrops crops = farmerCrops;
                    ContentTransactionStore store = new ContentTransactionStore<>(helper.connectionSource);
                    crops.setHarvestStatusId(1);
                    // Stores the crop with status 1 through a store on the helper's connection
                    // source.
                    store.save(crops);
                }
            }
        } catch (Exception exception) {
            // status reset is best effort
        }
    }

    /**
     * Progress dialogs belong to the activity, so open and close both go through it.
     */
    @Override
    public void closeProgress() {
        getBaseActivity().closeProgress();
    }

    /**
     * resendOtpTimer is assigned by the send and resend clicks.
     */
    @Override
    public void onOtpSent() {
        resendOtpTimer.start();
    }

    @Override
    public void onOtpVerifyFailed() {
        // Only a toast; the OTP field keeps its text so the user can correct it.
        getBaseActivity().showToast(getString(R.string.incorrect_otp));
    }
    /**
     * Same timer object as resendOtpTimer.
     */
    public ResendOtpTimer dataHelper;
    /**
     * The STA value field, read as the STA text in saveHarvest2.
     */
    public AdvancedEditText balanceInput;
    /**
     * Set from the batch configuration's date prefix flag; buildHarvestCode then inserts today's
     * display date with slashes removed.
     */
    public boolean datePrefix;

    /**
     * Splits the entered harvest over the farmer's active, sown crops of this crop type,
     * in proportion to each crop's (audited) area, and saves one harvest per crop.
     */
    public final void saveHarvest2() throws SQLException, IOException {
        // A missing price counts as 0.
        double pricePerUnit = priceField.getDouble() != null ? priceField.getDouble() : 0d;
        // Holds the STA text, stored as each harvest's STA.
        String batchNumber = balanceInput.getText().toString();
        String attribute1 = attribute1Field.getText().toString();
        String attribute2 = attribute2Field.getText().toString();
        String attribute3 = attribute3Field.getText().toString();
        LocalDataRepository repository = new ContentTransactionStore<>(activity);
        double totalCropArea = 0;
        int index;
        SelectQuery selectQuery = FormTextUtils.createItem(FarmerCrops.class);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            // Crops of this crop type for this farmer that are active, have a non-empty sowing
            // date and a harvest status other than 4.
            builder.equalTo("CropTypeId", crop.getCropTypeId()).
                    equalTo("Farmer_id", farmerId).
                    and(builder, builder,
                            builder.equalTo("Active", 1),
                            builder.isNotNull("SowingDate"),
                            builder.notEqual("SowingDate", ""),
                            builder.notEqual("HarvestStatusId", 4)
                    );
        } catch (IllegalAccessException ignored) {
        }
        List<FarmerCrops> ElnoTorList = repository.findAll(FarmerCrops.class, builder);
        for (FarmerCrops cropList : ElnoTorList) {
            // Audited crops count their audited area. Areas of 2 and 3 give a total of 5, which
            // divides every share below.
            totalCropArea += cropList.isCropAudited() ? cropList.getAuditedDoubleArea() : cropList.getDoubleArea();
        }
        double totalPrice = 0;
        Double noofSacks = null;
        int totalSacks = 0;

        // Charges are stored once for the whole transaction, not once per crop.
        if (additionalCharges != null && !additionalCharges.isEmpty())
            saveAdditionalCharges();

        // One harvest per matching crop, all sharing transactionNumber.
        for (FarmerCrops crop : ElnoTorList) {
            List<ElnoTorHarvestsQuality> qualityList = new ArrayList<>();
            ElnoTorHarvests harvests = new ElnoTorHarvests();
            harvests.setSta(batchNumber);
            harvests.setTransactionNumber(transactionNumber);
            harvests.setCreatedDate(DateUtils.formatCurrentDate(activity));
            harvests.setStaDate(DateUtils.formatDateString(activity, advanceInput.getText().toString()));
            if (bagsEnabled && skuType != null) {
                harvest.setSkuTypeId(skuType.getSkuTypeId());
            }
            harvests.setElnoTor_id(crop.get_id());
            harvests.setElnoTorId(crop.getElnoTorId());
            harvests.setSynced(false);
            harvests.setClientId(AppUtils.generateUuid());
            harvests.setReceived(false);
            harvests.setHarvestSettled(harvestSettled);
            String noOfLabourers = labourersField.getText().toString();
            if (!StringUtils.isEmpty(noOfLabourers))
                harvests.setNoOfLabourers(Integer.valueOf(noOfLabourers));
            if (bagsEnabled && skuType != null) {
                harvests.setSkuTypeId(skuType.getSkuTypeId());
            }
            harvests.setHarvestDate(DateUtils.formatDateString(activity, harvestDateInput.getText().toString()));
            harvests.setActive(true);
            if (scheduleId > 0) {
                harvests.setElnoTorHarvestScheduleId(scheduleId);
            }
            double totalQuantity = 0;
            if (isGradeWise() && qualityItems != null) {
                int qualityItemSize = qualityItems.size();
                // Price and sack totals start again for each crop.
                totalPrice = 0;
                noofSacks = 0d;
                for (index = 0; index < qualityItemSize; index++) {
                    QualityMasterObj masterObj = qualityItems.get(index);
                    // Grades with zero quantity pass this check, so they get rows with zero
                    // quantity.
                    if (masterObj.getQuantity() >= 0 && masterObj.getNoofbags() >= 0) {
                        ElnoTorHarvestsQuality quality = new ElnoTorHarvestsQuality();
                        quality.setElnoTorHarvest_id(harvests.get_id());
                        if (crop.isCropAudited()) {
                            // The grade's quantity is split by area: 100 with an area of 2 out of
                            // 5 gives 40.
                            quality.setActualQuantity(masterObj.getQuantity() * crop.getAuditedDoubleArea() / totalCropArea);
                            if (skuType != null) {
                                // Bags round up: 40 with a capacity of 50 gives 1.
                                quality.setActualBags((int) Math.ceil(quality.getActualQuantity() / skuType.getCapacity()));
                            }
                        } else {
                            quality.setActualQuantity(masterObj.getQuantity() * crop.getDoubleArea() / totalCropArea);
                            if (bagsEnabled && skuType != null) {
                                quality.setActualBags((int) Math.ceil(quality.getActualQuantity() / skuType.getCapacity()));
                            }

                        }

                        // Auto receive records the share as received and its value after the
                        // standard deduction.
                        if (autoReceive) {
                            quality.setReceivedQuantity(quality.getActualQuantity());
                            quality.setFinalQuantity(applyDeduction(quality.getActualQuantity()));
                            quality.setStandardDeductionPercentage(standardDeduction);
                        }
                        // Default price; a positive grade price below sets the same price plus the
                        // total.
                        quality.setPricePerUnit(qualityItems.get(index).getPrice());
                        quality.setBatchNumber(qualityItems.get(index).getBatchNumber());
                        Date date = DateUtils.getCurrentDate(activity);
                        String formatedDate = DateUtils.formatServerDateTime(activity, date);
                        if (formatedDate != null) {
                            quality.setBatchCreationDate(formatedDate);
                        }
                        totalQuantity += quality.getActualQuantity();
                        if (bagsEnabled) {
                            // Sack counts add up over this crop's grades.
                            double value = noofSacks;
                            value += quality.getActualBags();
                            noofSacks = value;
                        }
                        quality.setQualityId(masterObj.getQualityMaster().getQualityId());
                        quality.setUsedBags(0d);
                        quality.setUsedQuantity(0d);
                        if (masterObj.getPrice() != null && masterObj.getPrice() > 0) {
                            quality.setPricePerUnit(masterObj.getPrice());
                            totalPrice += quality.getActualQuantity() * (masterObj.getPrice());
                            if (hasAdditionalCharges) {
                                double priceAmount = quality.getActualQuantity() * (masterObj.getPrice());
                                double netCharge = getNetChargesPerUnit();
                                // Grade value plus the net per-unit charge for each unit: 40 × 20
                                // + 1.5 × 40 gives 860.
                                double totalPriceAmount = priceAmount + netCharge * quality.getActualQuantity();
                                quality.setTotalPrice(totalPriceAmount);
                            } else {
                                quality.setTotalPrice(masterObj.getPrice() * quality.getActualQuantity());
                            }

                        }
                        qualityList.add(quality);
                    }
                }
            } else {
                // Total sale: a quantity of 500 with an area of 2 out of 5 gives 200.
                Double amountField = amountEditText.getDouble();
                amountField = amountField == null ? 0 : amountEditText.getDouble();
                double baseAmount = crop.isCropAudited() ? crop.getAuditedDoubleArea() : crop.getDoubleArea();
                totalQuantity = (amountField *
                        baseAmount) / totalCropArea;
                if (bagsEnabled && skuType != null)
                    noofSacks = Math.ceil(totalQuantity / skuType.getCapacity());
            }
            harvests.setHarvestQuantity(totalQuantity);
            if (bagsEnabled) {
                harvests.setNoOfSacks(noofSacks);
                // Running total of rounded sacks over all crops, compared below with the bags
                // entered.
                totalSacks += harvests.getNoOfSacks().intValue();
            }
            if (isGradeWise()) {
                if (hasAdditionalCharges) {
                    // The full net charge total is added to this crop's price.
                    double commonCharge = computeAdditionalCharges();
                    harvests.setTotalHarvestPrice(commonCharge + totalPrice);
                    harvests.setTotalPrice(commonCharge + totalPrice);

                } else {
                    harvests.setTotalHarvestPrice(totalPrice);
                    harvests.setTotalPrice(totalPrice);
                }
                // The stored harvest price is the price field in both modes.
                harvests.setHarvestPrice(pricePerUnit);

            } else {
                if (hasAdditionalCharges) {
                    double commonCharge = computeAdditionalCharges();
                    harvests.setTotalHarvestPrice(commonCharge + totalQuantity * (pricePerUnit));
                    harvests.setTotalPrice(commonCharge + totalQuantity * (pricePerUnit));

                } else {
                    harvests.setTotalHarvestPrice(totalQuantity * (pricePerUnit));
                    harvests.setTotalPrice(totalQuantity * (pricePerUnit));
                }
                harvests.setHarvestPrice(pricePerUnit);
            }
            // Auto receive needs selectedLocation; its ids are read here without a null check.
            if (autoReceive) {
                harvests.setReceived(true);
                harvests.setReceivedQuantity(harvests.getHarvestQuantity());
                harvests.setStandardDeductionPercentage(standardDeduction);
                harvests.setFinalQuantity(applyDeduction(harvests.getHarvestQuantity()));
                harvests.setLocationId(selectedLocation.getLocationId());
                harvests.setLocation_id(selectedLocation.get_id());
                harvests.setReceivedHarvestSync(false);
            }
            harvests.setAttribute1(attribute1);
            harvests.setAttribute2(attribute2);
            harvests.setAttribute3(attribute3);
            harvests.setVehicleId(vehicle == null ? null : Integer.valueOf(vehicle.getVehicleId()));
            // Set before saving so later steps and the ledger methods use this crop's harvest;
            // saveHarvest(store, h) then replaces it with the stored result.
            this.harvest = harvests;
            saveHarvest(harvestRepository, harvests);
            // Grade rows are saved only while the grade radio is checked.
            if (paymentGroup.getCheckedRadioButtonId() == R.id.rbGradeWise) {
                if (qualityItems != null) {
                    List<ElnoTorHarvestsQuality> list = qualityList;
                    saveQualities(harvest, list);
                }
            }

            // One farmer-level harvest transaction entry per crop's harvest.
            TransactionBuilder builder1 = new TransactionBuilder(activity);
            builder1.elnoTor = elnoTor;
            builder1.farmer = farmer;
            builder1.transactionName = getString(R.string.farmer_level_harvest_tran);
            builder1.entityType = "ElnoTorHarvests";
            builder1.referenceId = harvest.get_id();
            builder1.location = activity.getCurrentLocation();
            builder1.buildTransaction();
            ElnoTorHarvestDTO harvestDTO = toHarvestDTO(harvest);
            harvestDTO.setReceivedHarvestSync(false);
            // A captured signature is stored and attached to each harvest's DTO.
            if (attachFile)
                harvestDTO.setFileDTO(getFileMasterDtos(harvest.get_id()));
            ElnoTorHarvestDTO harvestDTO1 = harvestRepository.saveElnoTorHarvest(harvestDTO, harvest.get_id());
            // After a sync that returned a DTO, auto receive adds a received-harvest entry and
            // updates the harvest through the repository.
            if (autoReceive && harvestDTO1 != null) {
                TransactionBuilder receivedTxn = new TransactionBuilder(activity);
                receivedTxn.elnoTor = elnoTor;
                receivedTxn.farmer = farmer;
                receivedTxn.transactionName = getString(R.string.received_harvest_tran);
                receivedTxn.entityType = "ElnoTorHarvests";
                receivedTxn.referenceId = harvest.get_id();
                receivedTxn.location = activity.getCurrentLocation();
                receivedTxn.buildTransaction();
                harvestRepository.updateElnoTorHarvest(harvestDTO1, harvest.get_id());
            }
            if (isSettlementEnabled()) {
                // Recovery is split by area: 300 with an area of 2 out of 5 gives 120. The harvest
                // value is this crop's total minus the full charge total, and the received amount
                // is the displayed value plus charges minus this share.
                double cropArea = crop.isCropAudited() ? crop.getAuditedDoubleArea() : crop.getDoubleArea();
                double bagsValue = getBagsValue();
                double bagPerCrop = totalCropArea == 0 ? 0 : (bagsValue * cropArea) / totalCropArea;
                double price = harvests.getTotalHarvestPrice() - computeAdditionalCharges();
                double amountValue = getAmountValue();
                postHarvestLedgers(amountValue + computeAdditionalCharges() - bagPerCrop, bagPerCrop, price);
            }

        }

        // Charge ledgers are posted once for the transaction, after the loop.
        if (isSettlementEnabled() && additionalCharges != null && !additionalCharges.isEmpty())
            postAdditionalChargeLedgers(additionalCharges);

        if (bagsEnabled) {
            // Bags entered in the form, truncated to whole bags.
            int addedBags = (int) getTotalBags();// totalBags

            // Bags left over after the per-crop split are added to the last saved harvest.
            ElnoTorHarvests tempHarvest = null;
            // Bags lost to per-crop rounding go to the last harvest: 10 entered against 9 split
            // gives it 1 more.
            if (addedBags > totalSacks) {
                tempHarvest = harvest;
                tempHarvest.setNoOfSacks(tempHarvest.getNoOfSacks() + (addedBags - totalSacks));
            }
            if (isGradeWise() && qualityItems != null) {
                // In a grade sale the first stored grade row of that harvest also gets the extra
                // bags.
                List<ElnoTorHarvestsQuality> list = tempHarvest != null ? activity.getHelper().getHarvestQualities(tempHarvest.get_id()) : null;
                if (list != null && !list.isEmpty()) {
                    ElnoTorHarvestsQuality[] qualities = list.toArray(new ElnoTorHarvestsQuality[0]);
                    if (bagsEnabled)
                        qualities[0].setActualBags(addedBags - totalSacks + qualities[0].getActualBags());
                    activity.getHelper().saveHarvestQuality(qualities[0]);
                }
            }
            if (bagsEnabled && tempHarvest != null) {
                DatabaseHelper helper = activity.getHelper();
                ContentTransactionStore<ElnoTorHarvests> store = new ContentTransactionStore<>(helper.appController);
                store.save(tempHarvest);
            }
        }
        // Returns the last harvest's local id to the caller under "harvestLocalId".
        Intent intent = new Intent();
        intent.putExtra("harvestLocalId", harvest.get_id());
        activity.setResult(Activity.RESULT_OK, intent);
    }
    public NumericEditText bagsInput;
    public EditText editText;
    public AdvancedTextView addHarvestButton;
    public LinearLayout contentLayout;

    /**
     * Adds one grade row to gradeContainer and wires its controls. Rows share qualityItems,
     * batchPosition and gradeEdit, so each listener works out which quality item it means from the
     * row's grade text.
     */
    public final void addGradeRow() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = inflater
                .inflate(R.layout.field_add_grade, null);
        // The row is attached before its views are looked up and before the delete icons are
        // adjusted at the end.
        gradeContainer.addView(view);

        final AppCompatImageView deleteGrade = view.findViewById(R.id.iv_delete);
        final AdvancedEditText gradeEdt = view.findViewById(R.id.aetGrade);
        final NumericEditText qtyEdit = view.findViewById(R.id.tilQuantity);
        final NumericEditText netPrice = view.findViewById(R.id.netPrice);
        final NumericEditText seedBagsEdit = view.findViewById(R.id.netBags);
        final TextInputLayout seedPrice = view.findViewById(R.id.tilPrice);
        final TextInputLayout seedQtyHint = view.findViewById(R.id.tilQty);
        final TextInputLayout seedBagsHint = view.findViewById(R.id.tilBag);

        // The bag field appears only when bags are enabled.
        if (bagsEnabled) {
            seedBagsHint.setVisibility(View.VISIBLE);
            seedBagsEdit.setVisibility(View.VISIBLE);
        } else {
            seedBagsHint.setVisibility(View.GONE);
            seedBagsEdit.setVisibility(View.GONE);
        }

        final LinearLayout batchLay = view.findViewById(R.id.batchLayoutGrade);
        final RadioButton autoBatchNumberRadioButton = view
                .findViewById(R.id.automaticRadioButtonGrade);
        final RadioButton manualBatchNumberRadioButton = view
                .findViewById(R.id.manualRadioButtonGrade);
        final RadioButton existingBatchNumberRadioButton = view
                .findViewById(R.id.existingBatchNumberRadioButtonGrade);
        final TextView existingBatchTV = view.findViewById(R.id.existingBatchSelectionTVGrade);
        final AdvancedEditText batchNumberEditText = view.findViewById(R.id.bathNumberEditTextGrade);
        final EditText txtExitingBatch = view.findViewById(R.id.batchExistingBatchNumberEditText);

        // Without a batch configuration the row's batch controls are hidden; a scheduled harvest
        // shows the schedule's batch layout instead of the row's controls.
        if (!batchConfigExists) {
            batchLay.setVisibility(View.GONE);
            if (scheduleId == 0) {
                balanceLayout.setVisibility(View.GONE);
            } else {
                balanceLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (scheduleId == 0) {
                balanceLayout.setVisibility(View.GONE);
                batchLay.setVisibility(View.VISIBLE);
            } else {
                batchLay.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.VISIBLE);
            }
        }

        // Batch mode decides which radio the row shows; automatic mode loads a pool number unless
        // one was already loaded.
        if (batchMode != null) {
            if (batchMode.equalsIgnoreCase("Manual")) {
                manualBatchNumberRadioButton.setVisibility(View.VISIBLE);
                autoBatchNumberRadioButton.setVisibility(View.GONE);
                batchNumberEditText.setVisibility(View.VISIBLE);
            } else if (batchMode.equalsIgnoreCase("Automatic")) {
                autoBatchNumberRadioButton.setVisibility(View.VISIBLE);
                manualBatchNumberRadioButton.setVisibility(View.GONE);
                batchNumberEditText.setVisibility(View.GONE);
                if (!autoBatchLoaded) {
                    new LoadBatchPoolTask().execute();
                }
            }
        }
        manualBatchNumberRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Index of this row's grade; -1 when none is picked, and then no item is touched.
                batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, existingBatchNumberRadioButton);
                // -1 means the row has no grade yet, so there is no quality item to clear.
                if (batchPosition > -1) {
                    qualityItems.get(batchPosition).setBatchNumber(null);
                    qualityItems.get(batchPosition).setBatchCreationDate(null);
                }
                existingBatchNumberRadioButton.setChecked(false);
                existingBatchTV.setVisibility(View.GONE);
                batchNumberEditText.setText("");
                batchNumberEditText.setVisibility(View.VISIBLE);
                txtExitingBatch.setVisibility(View.GONE);

            }
        });
        existingBatchNumberRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An existing batch can be chosen only after the row has a grade; otherwise the
                // tapped radio is unchecked again.
                if (!StringUtils
                        .isEmpty(findGradeText(HarvestEntryFragment.this, existingBatchNumberRadioButton).getText()
                                .toString())) {
                    batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, existingBatchNumberRadioButton);
                    qualityItems.get(batchPosition).setBatchNumber(null);
                    qualityItems.get(batchPosition).setBatchCreationDate(null);
                    manualBatchNumberRadioButton.setChecked(false);
                    autoBatchNumberRadioButton.setChecked(false);
                    existingBatchTV.setVisibility(View.VISIBLE);
                    batchNumberEditText.setVisibility(View.GONE);
                    // Existing-batch mode turns automatic codes off and marks a batch as loaded,
                    // so buildHarvestCode takes typed batch text.
                    automaticBatch = false;
                    autoBatchLoaded = true;
                } else {
                    showToast(R.string.selectseedgrade);
                    existingBatchNumberRadioButton.setChecked(false);
                }

            }
        });
        updateQuantityHint(seedQtyHint);
        updateHarvestPriceHint(seedPrice);

        // The bag hint shows the SKU type name once an SKU is chosen.
        if (batchHint != null && batchHint.length() > 0) {
            seedBagsHint.setHint(batchHint);
        }

        qtyEdit.addTextChangedListener(new HarvestQuantityWatcher(this, qtyEdit, seedBagsEdit));
        seedBagsEdit.addTextChangedListener(new BagCountWatcher(this, seedBagsEdit));
        netPrice.addTextChangedListener(new NumericPriceWatcher(this, netPrice));
        batchNumberEditText
                .addTextChangedListener(new BatchNumberWatcher(this, netPrice, batchNumberEditText));

        // Remembers the newest row's grade field; the click below replaces it with the field
        // tapped, so a picked grade goes to that row.
        gradeEdit = gradeEdt;
        // The picker shows the list object held when this row was built.
        final List<QualityMasterObj> qualities = this.qualityItems;
        gradeEdt.setOnClickListener((v) -> {
            gradeEdit = ((AdvancedEditText) v);

            // Opens only when no other picker is open and grades exist.
            if (isCharged && qualities != null) {
                progressDialog = new Dialog(activity);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.dialog_show_skutype);
                TextView dialogHeader = progressDialog.findViewById(R.id.tvSkuType);
                dialogHeader.setText(getResources().getString(R.string.grade));

                final SearchView searchView = progressDialog.findViewById(R.id.searchView);
                searchView.setQueryHint(getString(R.string.harvest_search_grade));
                searchView.setIconifiedByDefault(false);
                searchView.setIconified(true);
                searchView.setOnQueryTextListener(new PlotSearchListener(this));

                TextView closeButton = progressDialog.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new DialogDismissClickListener(this, progressDialog));

                // Translated descriptions, where present, become the text the search filters on.
                if (!qualities.isEmpty()) {
                    for (QualityMasterObj obj : qualities) {
                        QualityMaster qualityMaster = obj.getQualityMaster();
                        if (qualityMaster.getQualityDescTrn() != null && !StringUtils.isEmpty(qualityMaster.getQualityDescTrn())) {
                            obj.setFilterText(qualityMaster.getQualityDescTrn());
                        }
                    }
                }

                chargeAdapter = new QualityAdapter(qualities);

                //Initializing recyclerview
                RecyclerView dialogListRecyclerView = progressDialog.findViewById(R.id.rvSkuType);

                //Setting layout manager
                dialogListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

                //Setting divider decoration
                dialogListRecyclerView.addItemDecoration(
                        new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
                );

                dialogListRecyclerView.setItemAnimator(new DefaultItemAnimator());

                chargeAdapter.setListener(this);
                //Setting the adapter
                dialogListRecyclerView.setAdapter(chargeAdapter);

                // Blocks another picker until isCharged is set true again.
                isCharged = Boolean.FALSE;

                progressDialog.show();
                progressDialog.setOnCancelListener(new ReceiptCancelListener(this));

                activity.hideSoftKeyboard();
            }
        });

        deleteGrade.setOnClickListener(removeGradeClickListener);
        existingBatchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which row asked and its grade index, then opens the existing-batch
                // screen; the answer arrives as request 2001.
                if (!StringUtils
                        .isEmpty(findGradeText(HarvestEntryFragment.this, existingBatchNumberRadioButton).toString())) {
                    batchRadioButton = existingBatchNumberRadioButton;
                    batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, batchRadioButton);
                    launchExistingBatch(HarvestEntryFragment.this);
                } else {
                    showToast(R.string.selectseedgrade);
                }

            }
        });
        // Automatic code for this row: LoadBatchPoolTask picks a pool entry and, with grade
        // batches loaded, writes the built code to the quality item at batchPosition.
        autoBatchNumberRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                existingBatchNumberRadioButton.setChecked(false);
                existingBatchTV.setVisibility(View.GONE);
                txtExitingBatch.setVisibility(View.GONE);
                batchNumberEditText.setVisibility(View.GONE);
                automaticBatch = true;
                batchPosition = getGradeIndexFromButton(HarvestEntryFragment.this, existingBatchNumberRadioButton);
                new LoadBatchPoolTask().execute();
            }
        });

        // A single row hides its delete icon; a second row shows the first row's icon again.
        if (gradeContainer.getChildCount() == 1) {
            deleteGrade.setVisibility(View.GONE);
        } else {
            setDeleteVisibility(View.VISIBLE);
        }
        gradeContainer.invalidate();
    }

    /**
     * Saves the harvest that fillHarvestDetails began as one record: the form's quantity and price,
     * or in a grade sale the grade totals with one quality row per grade. Then its charges, the
     * transaction entry, the sync and the settlement.
     */
    public final void saveHarvest() throws SQLException, IOException {
        ArrayList<ElnoTorHarvestsQuality> qualities = new ArrayList<>();
        // A missing quantity or price counts as 0.
        double quantity = amount_et.getDouble() == null ? 0.0 : amount_et.getDouble();
        // Bags are read only when enabled; otherwise a total sale stores null sacks.
        Double noOfBags = bagsEnabled ? bagsField.getDouble() : null;
        double price = price_et.getDouble() == null ? 0.0 : price_et.getDouble();
        String attribute1 = attribute1_et.getText().toString();
        String attribute2 = attribute2_et.getText().toString();
        String attribute3 = attribute3_et.getText().toString();
        // Set here for a total sale; a grade sale overwrites it with the grade total below.
        elnoTorHarvests.setHarvestQuantity(quantity);
        elnoTorHarvests.setTransactionNumber(transactionNumber);
        elnoTorHarvests.setCreatedDate(DateUtils.formatCurrentDate(mainActivity));
        elnoTorHarvests.setElnoTor_id(farmerCrops.get_id());
        elnoTorHarvests.setElnoTorId(farmerCrops.getElnoTorId());
        elnoTorHarvests.setSynced(false);
        elnoTorHarvests.setActive(true);
        elnoTorHarvests.setHarvestSettled(harvestSettled);
        elnoTorHarvests.setClientId(AppUtils.getClientId());
        String labourers = labourers_et.getText().toString();
        if (!StringUtils.isEmpty(labourers)) {
            elnoTorHarvests.setNoOfLabourers(Integer.valueOf(labourers));
        }
        // Converted from the displayed date to database format.
        elnoTorHarvests.setHarvestDate(DateUtils.toDbDate(mainActivity, harvestDateInput.getText().toString()));
        if (scheduleId > 0) {
            elnoTorHarvests.setElnoTorHarvestScheduleId(scheduleId);
        }
        // In a grade sale the totals come from the grades. With hasAdditionalCharges the sum of the
        // additional charges is added, so a grade total of 1000 plus 50 in charges stores 1050 in
        // both total fields.
        if (isGradeWise()) {
            if (hasAdditionalCharges) {
                double gradeTotal = getTotalValue();
                double total = computeAdditionalCharges() + gradeTotal;
                elnoTorHarvests.setTotalHarvestPrice(total);
                elnoTorHarvests.setTotalPrice(total);
            } else {
                elnoTorHarvests.setTotalHarvestPrice(getTotalValue());
                elnoTorHarvests.setTotalPrice(getTotalValue());
            }
            // Grade sale: quantity and sacks are sums of current and previous grade figures.
            elnoTorHarvests.setHarvestQuantity(getTotalQuantity());
            elnoTorHarvests.setNoOfSacks(getTotalBags());
            elnoTorHarvests.setHarvestPrice(price);
        } else {
            elnoTorHarvests.setHarvestPrice(price);
            if (hasAdditionalCharges) {
                double total = computeAdditionalCharges() + quantity * price;
                elnoTorHarvests.setTotalHarvestPrice(total);
                elnoTorHarvests.setTotalPrice(total);
            } else {
                double total = quantity * price;
                elnoTorHarvests.setTotalHarvestPrice(total);
                elnoTorHarvests.setTotalPrice(total);
            }
            elnoTorHarvests.setNoOfSacks(noOfBags);
        }
        // Auto receive marks the harvest as received at once. The received quantity is the harvest
        // quantity, and the final quantity is what remains after the standard deduction.
        // selectedLocation must be set before this point, because its location ids are read
        // without a null check.
        if (autoReceive) {
            elnoTorHarvests.setReceived(true);
            elnoTorHarvests.setReceivedQuantity(elnoTorHarvests.getHarvestQuantity());
            elnoTorHarvests.setStandardDeductionPercentage(standardDeduction);
            elnoTorHarvests.setFinalQuantity(applyDeduction(elnoTorHarvests.getHarvestQuantity()));
            elnoTorHarvests.setLocationId(selectedLocation.getLocationId());
            elnoTorHarvests.setLocation_id(selectedLocation.get_id());
            elnoTorHarvests.setReceivedHarvestSync(Boolean.FALSE);
        }
        elnoTorHarvests.setAttribute1(attribute1);
        elnoTorHarvests.setAttribute2(attribute2);
        elnoTorHarvests.setAttribute3(attribute3);
        elnoTorHarvests.setVehicleId(vehicle == null ? null : Integer.valueOf(vehicle.getVehicleId()));
        if (isGradeWise()) {
            if (qualityItems != null) {
                for (int i = 0, len = qualityItems.size(); i < len; i++) {
                    QualityMasterObj qualityObj = qualityItems.get(i);
                    // Grades at zero pass and are stored too.
                    if (qualityObj.getQuantity() >= 0.0 && qualityObj.getNoofbags() >= 0.0) {
                        ElnoTorHarvestsQuality quality = new ElnoTorHarvestsQuality();
                        quality.setElnoTorHarvest_id(elnoTorHarvests.get_id());
                        quality.setActualQuantity(qualityObj.getQuantity());
                        // Bag counts are truncated to whole bags: 2.7 stores 2.
                        quality.setActualBags(qualityObj.getNoofbags().intValue());
                        quality.setQualityId(qualityObj.getQualityMaster().getQualityId());
                        quality.setUsedBags(0.0);
                        quality.setUsedQuantity(0.0);
                        quality.setPricePerUnit(qualityObj.getPrice());
                        // Default total is the total-sale quantity × price; a priced grade
                        // replaces it below.
                        quality.setTotalPrice(quantity * price);
                        if (autoReceive) {
                            quality.setReceivedQuantity(qualityObj.getQuantity());
                            quality.setFinalQuantity(applyDeduction(qualityObj.getQuantity()));
                            quality.setStandardDeductionPercentage(standardDeduction);
                        }
                        // Grade batch numbers and a creation date are stored only with a batch
                        // configuration.
                        if (batchConfigExists) {
                            quality.setBatchNumber(qualityObj.getBatchNumber());
                            Date now = DateUtils.getCurrentDate(mainActivity);
                            String creationDate = DateUtils.formatDateTime(mainActivity, now);
                            if (creationDate != null) {
                                quality.setBatchCreationDate(creationDate);
                            }
                        }
                        // A grade with a positive price replaces the default total from above.
                        // With hasAdditionalCharges, the per-unit charge is added for every unit of
                        // that grade. For example, 10 units at 20 with a charge of 1.5 per unit
                        // gives 10 × 1.5 + 200 = 215.
                        if (qualityObj.getPrice() != null && qualityObj.getPrice() > 0.0) {
                            if (hasAdditionalCharges) {
                                double gradePrice = qualityObj.getQuantity() * qualityObj.getPrice();
                                double chargePerUnit = getNetChargesPerUnit();
                                quality.setTotalPrice(qualityObj.getQuantity() * chargePerUnit + gradePrice);
                            } else {
                                quality.setTotalPrice(qualityObj.getPrice() * qualityObj.getQuantity());
                            }
                        }
                        qualities.add(quality);
                    }
                }
            }
        }
        // Throws SQLException when no local id is assigned, which stops everything after it.
        saveHarvest(harvestRepository, elnoTorHarvests);
        if (isGradeWise() && qualityItems != null) {
            saveQualities(elnoTorHarvests, qualities);
        }
        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            saveAdditionalCharges();
        }
        // Crop read again by the harvest's local crop id for the transaction entry.
        FarmerCrops crops = mainActivity.getHelper().getElnoTor(elnoTorHarvests.getElnoTor_id());
        TransactionBuilder transaction = new TransactionBuilder(mainActivity);
        transaction.elnoTor = crops;
        transaction.farmer = farmer;
        transaction.transactionName = getString(R.string.harvest_tran);
        transaction.entityType = "ElnoTorHarvests";
        transaction.referenceId = elnoTorHarvests.get_id();
        transaction.location = mainActivity.getCurrentLocation();
        transaction.buildTransaction();
        ElnoTorHarvestDTO dto = toHarvestDTO(elnoTorHarvests);
        dto.setReceivedHarvestSync(Boolean.FALSE);
        if (attachFile) {
            dto.setFileDTO(getFileMasterDtos(elnoTorHarvests.get_id()));
        }
        // The returned DTO carries the server id when the sync went through.
        ElnoTorHarvestDTO syncedDto = harvestRepository.saveElnoTorHarvest(dto, elnoTorHarvests.get_id());
        if (autoReceive && syncedDto != null) {
            TransactionBuilder receivedTransaction = new TransactionBuilder(mainActivity);
            receivedTransaction.elnoTor = crops;
            receivedTransaction.farmer = farmer;
            receivedTransaction.transactionName = getString(R.string.received_harvest_tran);
            receivedTransaction.entityType = "ElnoTorHarvests";
            receivedTransaction.referenceId = elnoTorHarvests.get_id();
            receivedTransaction.location = mainActivity.getCurrentLocation();
            receivedTransaction.buildTransaction();
            // The update's answer replaces the earlier DTO, so its server id is the one checked
            // next.
            syncedDto = harvestRepository.updateElnoTorHarvest(syncedDto, elnoTorHarvests.get_id());
        }
        // A positive server id marks the harvest as synced and stores that id locally.
        if (syncedDto != null && syncedDto.getElnoTorHarvestId().intValue() > 0) {
            elnoTorHarvests.setSynced(true);
            elnoTorHarvests.setElnoTorHarvestId(syncedDto.getElnoTorHarvestId());
            mainActivity.getHelper().updateHarvest(elnoTorHarvests);
        }
        if (isSettlementEnabled()) {
            double recoveryAmount = getBagsValue();
            // Displayed value plus charges minus recovery is posted as received; the harvest value
            // is the stored total minus charges, so a total of 1050 with charges of 50 posts 1000.
            double settlementAmount = getAmountValue();
            postHarvestLedgers(computeAdditionalCharges() + settlementAmount - recoveryAmount, recoveryAmount,
                    elnoTorHarvests.getTotalHarvestPrice().doubleValue() - computeAdditionalCharges());
            if (additionalCharges != null && !additionalCharges.isEmpty()) {
                postAdditionalChargeLedgers(additionalCharges);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("harvestLocalId", elnoTorHarvests.get_id());
        // The caller receives the local harvest id under
        // "harvestLocalId".
        mainActivity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Zeroes quantity, bags and price of every grade but keeps the items and their batch numbers.
     */
    public void resetGrades() {
        if (this.qualityItems == null) {
            return;
        }
        for (int i = 0, n = this.qualityItems.size(); i < n; i++) {
            this.qualityItems.get(i).setQuantity(0.0);
            this.qualityItems.get(i).setPreviousQuantity(0.0);
            this.qualityItems.get(i).setNoofbags(0.0);
            this.qualityItems.get(i).setPreviousBags(0.0);
            this.qualityItems.get(i).setPrice(0.0);
        }
    }

    /**
     * Once any authentication has succeeded the spinner is disabled and dimmed to half opacity;
     * otherwise it is enabled at full opacity.
     */
    public final void updateEditState() {
        if (authCheckPending || attachFile || isSignatureEnabled) {
            authTypeWrapper.setClickable(false);
            authSpinner.setEnabled(false);
            authSpinner.setClickable(false);
            authTypeWrapper.setAlpha(0.5f);
        } else {
            authTypeWrapper.setClickable(true);
            authSpinner.setEnabled(true);
            authSpinner.setClickable(true);
            authTypeWrapper.setAlpha(1.0f);
        }
    }

    /**
     * Undoes the dimming and disabling done when the add button was pressed.
     */
    public final void enableOptionButton() {
        addHarvestButton.setAlpha(1.0f);
        addHarvestButton.setClickable(true);
        addHarvestButton.setEnabled(true);
    }

    /**
     * Net charge per unit: a credit charge of 2.0 and a debit charge of 0.5 give 1.5. A null
     * per-unit figure counts as 0, and charges with no type are skipped.
     */
    public final double getNetChargesPerUnit() {

        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            double netCharges = 0;

            for (AdditionalCharges charges : additionalCharges) {
                if (charges.getChargeType() != null && charges.getChargeType()
                        .equals(Integer.valueOf(addChargeType.getValues()))) {
                    netCharges += charges.getChargesPerUnit() == null ? 0.0 : charges.getChargesPerUnit();
                } else if (charges.getChargeType() != null && charges.getChargeType()
                        .equals(Integer.valueOf(chargeLookupType.getValues()))) {
                    netCharges -= charges.getChargesPerUnit() == null ? 0.0 : charges.getChargesPerUnit();
                }
            }
            return netCharges;
        }
        return 0.0;
    }

    /**
     * Same list as locationList.
     */
    public static List<LocationMaster> activeLocations;
    public AdvancedEditText attributeValue1;
    public AdvancedEditText attributeValue2;
    public AdvancedEditText attributeValue3;
    public AutoCompleteTextView actvVehicleChooser;
    public NumericEditText bagsEditText;
    public AdvancedEditText skuTypeEditText;
    public CompanyLookupValues ussdLookupValue;
    public NumericEditText etOTPAmount;
    public AdvancedTextView noHarvestAvailableView;
    public String currencyName;
    public LinearLayout harvestLayout;
    public EditText existingBatchNumberEditText;
    public LinearLayout llRecovery;
    public LinearLayout otpVerificationRootLayout;
    /**
     * Network client; its isNetworkAvailable gates the sync and OTP send clicks.
     */
    public ApiClient harvestService;
    public TextInputEditText pickupDateEditText;
    public TextInputEditText pickupTimeEditText;
    public AdvancedEditText gradeEditText;
    public TextInputEditText labourerEditText;
    public LinearLayout gradeContainerLayout;
    /**
     * When false and the crop's harvest status is 4, the form is hidden and the add button gets no
     * listener.
     */
    public boolean allowAfterHarvestCompleted;
    /**
     * Mirrors batchConfigExists; the add button's batch checks read this one.
     */
    public boolean isBatchConfigExist;
    public ImageButton signatureButton;
    public RecyclerView rvGradeWiseBatchDetails;
    public ImageButton cancelCapturedImageButton;
    /**
     * Copied from the crop's SKU flag; it makes the SKU and bag checks mandatory.
     */
    public boolean skuApplicable;
    public LinearLayout galleryLayout;
    public String extraInfo;
    public ReportHandler reportHandler;
    /**
     * Follows the grade or total radio; the validation steps branch on it.
     */
    public boolean gradeWiseMode;
    /**
     * Counts as completed authentication in validation.
     */
    public boolean isAutomaticAuthCodeFailedAttempt;
    public boolean dataLoaded;
    public TextView batchDetailsNonEditableTV;
    public boolean viewCreated;
    public TextView existingBatchSelectionTV;
    public LinearLayout llSignatureContainer;
    public boolean saveInProgress;
    public TextView signatureText;
    public CheckBox receivedHarvestCB;
    public ImageButton verifiedAuthButton;
    public LinearLayout ll_receivedHarvest;
    /**
     * Set in automatic batch mode; a validated unscheduled harvest then marks its pool entry used.
     */
    public boolean isAutomaticBatch;
    public LinearLayout qtyBagPriceContainer;
    public LinearLayout layoutAdditionalCharges;
    public LinearLayout scheduledBatchLayout;
    public RecyclerView rvAdditionalCharges;
    public LinearLayout ll_harvestSurveyForm;
    /**
     * When true the first switch to grade mode adds one empty row, then it is cleared.
     */
    public boolean addFirstGradeRow;
    public NumericEditText standardDeductionEditText;
    public LinearLayout ll_surveyForm;
    public EditText locationEditText;
    public LinearLayout llHarvestDetails;
    public Bundle bundle;
    public int selectedIndex;
    public AdditionalChargesEditAdapter adapterAdditionalCharges;
    public CardView cardViewPayAmountNow;
    public AdvancedTextView surveyFormNameText;
    public TextInputLayout tilQty;
    public CardView otpCardView;
    public LedgerQueries ledgerQueries;
    public TextInputLayout tilBag;
    public CardView signatureCardView;
    public AdvancedTextView btnAddharvest;
    public TextInputLayout tilRecovery;
    public CardView qrCodeCardView;
    public AdvancedTextView addChargesBtn;
    /**
     * When positive it refills the price field on a switch to total sale.
     */
    public double defaultPrice;
    public RecyclerView rvAdditionalChargesForCalc;
    public CardView verifiedAuthCardView;
    public AdvancedEditText staDate;
    public Spinner spMarkComplete;
    public AdditionalChargesAdapter chargeCalAdapter;
    /**
     * Store created in onActivityCreated; harvestRepository holds the same object.
     */
    public FarmDataStore fragmentStoreProvider;
    public AdvancedEditText staValue;
    public Spinner authenticationSpinner;
    public LookupValues creditLookupValue;
    public AdvancedEditText editTextHarvestDate;
    public LookupValues debitLookupValue;
    public NumericEditText quantityEditText;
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
    public CheckBox checkBoxHarvestCompleted;
    /**
     * From the bundle; when true grade batch numbers are not required.
     */
    public boolean harvestMode = false;
    public List<AdditionalChargeConfiguration> additionalChargesConfiguration = new ArrayList<AdditionalChargeConfiguration>();
    /**
     * From the bundle, handed on to the success dialog.
     */
    public String query = null;
    public List<GradewiseBatchItem> gradewiseBatchItems = new ArrayList<>();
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
            // The DAO answers whether the record exists, off the main thread.
            return recordDao.exists(recordId);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only an existing record refreshes the ledger text.
            if (result) {
                HarvestEntryFragment.this.updateTotalText();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Builds the whole screen: reads the intent, binds views, attaches watchers, sets up charges,
     * authentication options and the add button, then starts BatchConfigLoadTask and
     * BatchNumberLoadTask. Much of it reads crop and elnoTor, which the try block must load first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both fields hold the same host activity, which must be a PaymentLedgerActivity.
        mainActivity = activity = (PaymentLedgerActivity) getActivity();
        // batchHelper and ledgerQueries are one object used for ledger rows and ledger heads.
        batchHelper = ledgerQueries = new LedgerQueries(activity.getHelper(), activity);
        dbProvider = new HarvestScheduleRepository(getActivity());

        harvestService = new ApiClient(activity);

        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_addHarvest), getBaseActivity());

        //Get the selected Farmer data
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            String farmerName = bundle.getString("farmerName");
            String plotName = bundle.getString("plot");
            query = bundle.getString("query");
            // Local farmer row id; the farmer is read by this id below.
            farmerId = bundle.getInt("farmer_Id");
            harvestMode = bundle.getBoolean("harvestMode");

            // Local id of the farmer crop being harvested.
            int elnoTorId = bundle.getInt("elnoTor_id");
            try {
                FragmentActivity fragmentActivity = getActivity();
                // harvestRepository and fragmentStoreProvider are one store.
                harvestRepository = fragmentStoreProvider = new FarmerRepositoryImpl(fragmentActivity);
                // Empty harvest that fillHarvestDetails later fills.
                this.harvest = new ElnoTorHarvests();
                currencyName = activity.getHelper().getCurrencyName();
                farmer = activity.getHelper().getFarmerByRowId(farmerId);

                // Supplier looked up by the farmer's server id; it stays null when none exists.
                if (farmer != null && farmer.getFarmerId() != null) {
                    DatabaseHelper helper = activity.getHelper();
                    int supplierFarmerId = farmer.getFarmerId();
                    supplier = (Suppliers) new ContentTransactionStore<>(helper.appController).findFirstBy(
                            Suppliers.class, "FarmerId", Integer.valueOf(supplierFarmerId));
                }
                elnoTor = fragmentStoreProvider.getElnoTorById(elnoTorId);
                // Resets the crop's status before the crop type and schedule are read.
                onElnoTorLoaded();

                crop = activity.getHelper().getCropForElnoTor(elnoTor);

                scheduleId = bundle.getInt("elnoTorHarvestScheduleId");

                if ((farmerName == null || farmerName.isEmpty()) && farmer != null) {
                    farmerName = farmer.getFirstName();
                }

                // Header text built from the crop's translated name and type.
                if ((cropDisplayName == null || cropDisplayName.isEmpty()) && elnoTor != null) {
                    cropDisplayName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
                }

            } catch (Exception ex) {
            }
            // The header is set only when both names are known.
            if (farmerName != null && cropDisplayName != null) {
                activity.setHeaderWithFarmerDetails(farmerName, cropDisplayName, plotName, "", false);
            }

        }

        TextView atvLableSku = (AdvancedTextView) rootView.findViewById(R.id.atvLabelSkuType);
        atvLableSku.setText(getString(R.string.sku_type) + " *");

        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        noHarvestAvailableView = (AdvancedTextView) rootView.findViewById(R.id.advNoHarvestAvailable);
        harvestLayout = (LinearLayout) rootView.findViewById(R.id.llHarvest);

        // Posted so the scroll runs after layout.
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

        // Each attribute field is capped at 100 characters.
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

        // The recovery watchers are attached once, here; the reset methods detach and re-attach
        // them.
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
        // Each tap adds a grade row.
        addGradeLayout.setOnClickListener(v -> addGradeRow());
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        llSignatureContainer = (LinearLayout) rootView.findViewById(R.id.llSignatureContainer);

        showLedger = (AdvancedTextView) rootView.findViewById(R.id.atvFarmerLedger);
        showLedger.setOnClickListener(this);

        ledgerText = (AdvancedTextView) rootView.findViewById(R.id.atvLedgerValue);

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
        // The merged pieces read these views under their own names.
        amountEditText = amount_et = quantityEditText;
        bagsField = bagsEditText;
        priceField = price_et = priceEditText;
        recoveryAmountField = etRecoveryAmount;
        recoveryPercentEdit = etRecoveryPercentage;
        attribute1Field = attribute1_et = attributeValue1;
        attribute2Field = attribute2_et = attributeValue2;
        attribute3Field = attribute3_et = attributeValue3;
        harvestDateInput = editTextHarvestDate;
        scheduleDateInput = pickupDateEditText;
        pickupTimeEdit = pickupTimeEditText;
        labourersField = labourers_et = labourerEditText;
        balanceInput = sta_et = staValue;
        advanceInput = advance_date_et = staDate;
        bagsInput = standardDeductionEditText;
        locationEdit = locationEditText;
        // onSkuSelected writes through remarksField and setSkuTypeText through skuTypeField; both
        // are this one view.
        skuTypeField = remarksField = skuTypeEditText;
        addHarvestButton = btnAddharvest;
        paymentGroup = radioGroup;
        manualRadio = manualRadioButton;
        automaticRadio = automaticRadioButton;
        existingBatchRadio = existingBatchNumberRadioButton;
        receivedLayout = ll_receivedHarvest;
        signatureLayout = llSignatureContainer;
        farmerLedgerLayout = llFarmerLedger;
        authSpinner = authenticationSpinner;
        ledgerValueText = ledgerText;
        batchRecyclerView = rvGradeWiseBatchDetails;
        existingBatchSelectionText = existingBatchSelectionTV;
        batchDetailsText = batchDetailsNonEditableTV;
        // Grade rows are added to this layout.
        gradeContainer = gradeContainerLayout;
        amountView = totalPriceTextView;
        // gradeDropdown is the vehicle chooser; the schedule task writes the vehicle number
        // through it.
        gradeDropdown = actvVehicleChooser;
        qtyInputLayout = tilQty;
        // otherAmountField is the OTP entry the verify click reads.
        otherAmountField = etOTPAmount;
        batchNumberEdit = newBatchNumberEditText;
        // balanceLayout is the scheduled batch layout.
        balanceLayout = scheduledBatchLayout;
        noDataLayout = qtyBagPriceContainer;
        confirmCheck = receivedHarvestCB;
        // addGradeButton is the signature button, hidden once a signature is attached.
        addGradeButton = signatureButton;
        signatureHintText = signatureText;
        // advanceCard and messageButton show which authentication succeeded; dataLayout is the OTP
        // entry block and balanceView the resend timer text.
        advanceCard = verifiedAuthCardView;
        messageButton = verifiedAuthButton;
        dataLayout = otpVerificationRootLayout;
        balanceView = otpTimer;
        // arguments is the intent extras Bundle itself, so figures written later travel in that
        // object.
        arguments = bundle;

        // The deduction field starts at zero.
        standardDeductionEditText.setText(ZERO.toString());

        // The first entry is the placeholder choice.
        ArrayList<String> spinnerList = new ArrayList<>();
        spinnerList.add(getString(R.string.select));
        spinnerList.add(getString(R.string.yes));
        spinnerList.add(getString(R.string.no));

        spMarkComplete.setAdapter(new DropdownAdapter(getBaseActivity(), spinnerList));
        spMarkComplete.setOnItemSelectedListener(new YesNoSpinnerListener(this));

        updateHarvestPriceHint(tilPrice);

        locationEditText.setOnClickListener(new LocationPickerClickListener(this));

        receivedHarvestCB.setOnCheckedChangeListener(new CheckedVisibilityListener(this));

        // crop must be loaded by now; SKU types load only for SKU crops.
        if (crop.isSkuApplicable()) {
            skuTypeEditText.setVisibility(View.VISIBLE);
            atvLableSku.setVisibility(View.VISIBLE);
            tilBag.setVisibility(View.VISIBLE);
            bagsEditText.setVisibility(View.VISIBLE);
            skuApplicable = true;
            new LoadSkuTypesTask().execute(new Void[0]);
        } else {
            skuTypeEditText.setVisibility(View.GONE);
            atvLableSku.setVisibility(View.GONE);
            tilBag.setVisibility(View.GONE);
            bagsEditText.setVisibility(View.GONE);
            skuApplicable = false;
        }

        chkPayNow.setOnClickListener(new CheckBoxClickListener(this));

        manualRadioButton.setOnClickListener(new ModeOneClickListener(this));

        automaticRadioButton.setOnClickListener(new ModeTwoClickListener(this));

        existingBatchNumberRadioButton.setOnClickListener(new ModeThreeClickListener(this));

        existingBatchSelectionTV.setOnClickListener(new ActionClickListener(this));

        // Starts in total-sale mode with its watchers attached.
        resetForm(false);

        checkBoxHarvestCompleted.setOnCheckedChangeListener(new CheckedChangeListener(this));

        // Switching modes clears the form and swaps watchers through resetForm.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbTotal) {
                gradeWiseMode = false;
                addGradeLayout.setVisibility(View.GONE);
                qtyBagPriceContainer.setVisibility(View.VISIBLE);
                gradeContainerLayout.setVisibility(View.GONE);
                resetForm(false);
                // The default price is restored when positive, otherwise the field is cleared.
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
                // A grade sale cannot auto receive, so the received box is unchecked and hidden.
                autoReceive = false;
                addGradeLayout.setVisibility(View.VISIBLE);
                if (scheduleId > 0) {
                    gradeContainerLayout.setVisibility(View.GONE);
                } else {
                    gradeContainerLayout.setVisibility(View.VISIBLE);
                }

                qtyBagPriceContainer.setVisibility(View.GONE);
                batchLayout.setVisibility(View.GONE);
                // The first row is added only once.
                if (addFirstGradeRow) {
                    addGradeRow();
                    addFirstGradeRow = false;
                }
                resetForm(true);
                receivedHarvestCB.setChecked(false);
                receivedHarvestCB.setVisibility(View.GONE);
                ll_receivedHarvest.setVisibility(View.GONE);
                // A toast warns when no grades loaded.
                if (qualityItems == null || qualityItems.isEmpty()) {
                    activity.showToast(R.string.noqualityharvest);
                }
            }
        });

        // A scheduled harvest has no mode radios or total fields; the scheduled batch layout shows
        // instead.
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
        pickupDateEditText.setOnClickListener(new DatePickClickListener(this));

        pickupTimeEditText.setOnClickListener(new TimePickClickListener(this));
        editTextHarvestDate.addTextChangedListener(new HarvestDateWatcher(this));

        // Settlement shows the ledger, recovery and pay-now sections and labels the total as
        // payable.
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

        if (isSignatureVerificationEnabled()) {
            llSignatureContainer.setVisibility(View.VISIBLE);
        } else {
            llSignatureContainer.setVisibility(View.GONE);
        }
        ArrayList<String> sendModeCatList = new ArrayList<String>();
        sendModeCatList.add(getString(R.string.select));

        // 1 when at least one authentication option is offered
        int viewCount = 0;
        // Each enabled method adds a spinner choice after the placeholder.
        if (isQrVerificationEnabled()) {
            sendModeCatList.add(getString(R.string.qrCodeScanner));
            viewCount = 1;
        }

        if (isOtpVerificationEnabled()) {
            sendModeCatList.add(getString(R.string.send_otp));
            viewCount = 1;
        }

        if (isSignatureVerificationEnabled()) {
            sendModeCatList.add(getString(R.string.capture_farmer_signature));
            viewCount = 1;
        }

        // The authentication block shows when at least one method is enabled.
        if (viewCount == 1) {
            authTypeWrapper.setVisibility(View.VISIBLE);
        } else if (viewCount == 0) {
            authTypeWrapper.setVisibility(View.GONE);
        }
        ArrayAdapter<String> serviceProviderRegistrationSpinnerAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, sendModeCatList);
        serviceProviderRegistrationSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        authenticationSpinner.setAdapter(serviceProviderRegistrationSpinnerAdapter);

        authenticationSpinner.setOnItemSelectedListener(new SendModeSelectListener(this));
        pickupDateEditText.addTextChangedListener(new PickUpDateWatcher(this));
        signatureButton.setMaxHeight(30);
        signatureButton.setPadding(0, 20, 0, 0);

        // Load the active additional charge configurations
        LocalDataRepository<AdditionalChargeConfiguration> chargeRepository = new LocalDataRepository<>(activity);
        // Active charge configurations, read through the content resolver with Active = 1.
        Uri chargeUri = chargeRepository.getTableUri(AdditionalChargeConfiguration.class);
        String[] selectionArgs = {"1"};
        additionalChargesConfiguration = chargeRepository.cursorToList(AdditionalChargeConfiguration.class,
                chargeRepository.context.getContentResolver().query(chargeUri, null, "Active = ?", selectionArgs, null), false);
        if (!additionalChargesConfiguration.isEmpty()) {
            layoutAdditionalCharges.setVisibility(View.VISIBLE);
            rvAdditionalChargesForCalc.setVisibility(View.VISIBLE);

            // The credit and debit lookups are loaded only here, so the charge sums rely on at
            // least one configuration existing.
            addChargeType = activity.getHelper().getLookupValue(activity.getString(R.string.lookUpValues_longCode_credit),
                    activity.getString(R.string.lookUpValues_tableName_transactionType));

            chargeLookupType = activity.getHelper().getLookupValue(activity.getString(R.string.lookUpValues_longCode_debit),
                    activity.getString(R.string.lookUpValues_tableName_transactionType));

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvAdditionalCharges.setLayoutManager(layoutManager);
            // Editor adapter, labelled with the harvest unit and bag unit names.
            additionalChargesAdapter = adapterAdditionalCharges = new AdditionalChargesEditAdapter(activity, additionalChargesConfiguration, additionalCharges, this, harvestUnit.getUnitNameTrn(), bagUnit.getUnitNameTrn());
            rvAdditionalCharges.setAdapter(adapterAdditionalCharges);

            LinearLayoutManager layoutManagerCpy = new LinearLayoutManager(activity);
            layoutManagerCpy.setOrientation(LinearLayoutManager.VERTICAL);
            rvAdditionalChargesForCalc.setLayoutManager(layoutManagerCpy);
            // calculator and chargeCalAdapter are one adapter listing the same charge rows.
            calculator = chargeCalAdapter = new AdditionalChargesAdapter(activity, additionalCharges, bagUnit.getUnitNameTrn());
            rvAdditionalChargesForCalc.setAdapter(chargeCalAdapter);
            hasAdditionalCharges = true;
        } else {
            layoutAdditionalCharges.setVisibility(View.GONE);
            rvAdditionalChargesForCalc.setVisibility(View.GONE);
            hasAdditionalCharges = false;
        }

        // When the USSD lookup is 1 the pay-now box offers payment through USSD instead.
        ussdLookupValue = activity.getHelper().findCompanyLookupValue(getString(R.string.lookUpValues_longCode_Ussd),
                getString(R.string.mobile_config));
        if (ussdLookupValue != null && Integer.valueOf(ussdLookupValue.getValues()) == 1) {
            chkPayNow.setText(R.string.payThroughUssd);
        } else {
            chkPayNow.setText(R.string.pay_amount_now);
        }
        UserOperation userOperation = activity.getHelper().getUserOperation("menu_farmerLedger");
        // The ledger button stays enabled only when the operation exists with a positive
        // functionality id and is visible and active.
        boolean isFarmerLedgerEnabled = userOperation == null || userOperation.getFunctionalityId() <= 0 || !userOperation.isVisible() || !userOperation.isActive() ? false : true;
        if (!isFarmerLedgerEnabled) {
            showLedger.setAlpha(0.2f);
            showLedger.setEnabled(false);
        }
        locationList = activeLocations = getBaseActivity().getHelper().getActiveLocations();
        // Status 4 hides the form unless allowAfterHarvestCompleted is set.
        if (elnoTor.getHarvestStatusId() == 4 && !allowAfterHarvestCompleted) {
            harvestLayout.setVisibility(View.GONE);
            noHarvestAvailableView.setVisibility(View.VISIBLE);
        } else {
            harvestLayout.setVisibility(View.VISIBLE);
            noHarvestAvailableView.setVisibility(View.GONE);
            // Harvest date defaults to today.
            editTextHarvestDate.setText(DateUtils.formatDisplayDate(getActivity(), Calendar.getInstance().getTime()));
            editTextHarvestDate.setOnClickListener(new DatePickerClickListener(this));

            staDate.setOnClickListener(v -> DatePickers.bindDatePickerToView(activity, staDate, null));

            final TextInputLayout staDisplayLayout = (TextInputLayout) rootView.findViewById(R.id.tilsta);
            final LinearLayout staDateLayout = (LinearLayout) rootView.findViewById(R.id.stadatelayout);
            staDisplayFlag = activity.getHelper().findHarvestPreference(getString(R.string.companyLookUpValues_shortCode_sta_display_flag));
            // STA fields and their mandatory checks follow this flag.
            if (staDisplayFlag != null && staDisplayFlag.getValues() != null && (staDisplayFlag.getValues().equals("1") || staDisplayFlag.getValues().equalsIgnoreCase("true"))) {
                staDisplayLayout.setVisibility(View.VISIBLE);
                staDateLayout.setVisibility(View.VISIBLE);
                // A label lookup, when present, becomes the STA hint and the text shown in the STA
                // date fields.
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

            // Each attribute and the vehicle field show only when its lookup enables it.
            setLookupHint(R.id.tilAttributeValue1, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute1);
            setLookupHint(R.id.tilAttributeValue2, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute2);
            setLookupHint(R.id.tilAttributeValue3, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute3);
            setLookupHint(R.id.tilActvVehicleChooser, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_Vehicle);

            new VehicleLoadTask(activity, actvVehicleChooser).execute(new Void[0]);
            actvVehicleChooser.setOnItemClickListener(new VehicleItemClickListener(this));

            // The button disables itself at once against a second tap. Each failing check breaks
            // out of the labelled block with isValidated false, which re-enables the button.
            btnAddharvest.setOnClickListener(view -> {
                btnAddharvest.setClickable(false);
                btnAddharvest.setEnabled(false);
                Boolean keepTime = false;
                boolean isValidated = false;
                validation:
                {
                    // SKU crops need a chosen SKU.
                    if (skuApplicable) {
                        if (skuType == null || FormTextUtils.isAdvancedInputEmpty(skuTypeEditText)) {
                            activity.showToast(R.string.harvest_toast_skuType);
                            break validation;
                        }
                        if (FormTextUtils.isInputEmpty(bagsEditText) && qualityItems == null) {
                            activity.showToast(R.string.enterboth);
                            break validation;
                        }
                    }
                    // An unscheduled total sale with a batch configuration needs a batch code.
                    if (isBatchConfigExist && scheduleId == 0 && !gradeWiseMode && StringUtils.isEmpty(buildHarvestCode())) {
                        activity.showToast(R.string.mandatory_batch_number);
                        break validation;
                    }
                    // A scheduled total sale needs the schedule's batch number, so harvestSchedule
                    // must have loaded.
                    if (isBatchConfigExist && scheduleId > 0 && !gradeWiseMode && StringUtils.isEmpty(harvestSchedule.getBatchNumber())) {
                        activity.showToast(R.string.scheduled_harvest_batch_mandatory);
                        break validation;
                    }

                    boolean priceValid = true;
                    boolean batchNumberValid = true;
                    boolean bagsEntered = false;
                    // 0: nothing checked yet, 1: bags missing for a grade, 2: grade quantities entered
                    int quantityState = 0;

                    // A grade sale is scanned until the first grade that fails a check.
                    if (gradeWiseMode) {
                        if (qualityItems == null) {
                            quantityState = 2;
                        } else {
                            int itemCount = qualityItems.size();
                            for (int itemPosition = 0; itemPosition < itemCount; itemPosition++) {
                                QualityMasterObj obj = qualityItems.get(itemPosition);
                                // An unscheduled harvest with no grade picked fails at once.
                                if (gradeLabels.size() <= 0 && scheduleId <= 0) {
                                    activity.showToast(R.string.quantityvalidation);
                                    break validation;
                                }
                                // Unscheduled grades that were not picked are skipped.
                                if (!gradeLabels.contains(obj.getQualityMaster().getQualityDesc()) && scheduleId <= 0) {
                                    continue;
                                }
                                // A picked grade needs a positive quantity.
                                if (!(obj.getQuantity() > 0.0)) {
                                    activity.showToast(R.string.quantityvalidation);
                                    break validation;
                                }
                                // Missing bags stop the loop with state 1.
                                if (skuApplicable) {
                                    if (!(obj.getNoofbags() > 0.0)) {
                                        bagsEntered = false;
                                        quantityState = 1;
                                        break;
                                    }
                                    bagsEntered = true;
                                }
                                // Settlement needs a positive grade price.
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
                                // With a batch configuration, outside harvest mode, each grade
                                // with quantity needs a batch number.
                                if (!harvestMode && isBatchConfigExist && obj.getQuantity() > 0.0
                                        && (obj.getBatchNumber() == null || obj.getBatchNumber().isEmpty())) {
                                    batchNumberValid = false;
                                    break;
                                }
                                // Reached only by a grade that passed every check.
                                quantityState = 2;
                            }
                        }
                    } else {
                        // A total sale needs a non-zero quantity, bags for SKU crops, and a price
                        // under settlement.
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
                    // State 1 means a grade had no bags.
                    if (!bagsEntered && quantityState == 1 && skuApplicable) {
                        activity.showToast(R.string.enterboth);
                        break validation;
                    }
                    if (!bagsEntered && quantityState == 2
                            && (quantityEditText.getDouble() == null || quantityEditText.getDouble() == 0) && skuApplicable) {
                        activity.showToast(getString(R.string.quantitylabel) +
                                " " + getString(R.string.st_and) + " " + skuType.getSkuTypeName() + " " + getString(R.string.is_mandatory));
                        break validation;
                    }
                    // The date field still shows its placeholder.
                    if (editTextHarvestDate.getText().toString().equalsIgnoreCase(getString(R.string.harvest_date))) {
                        activity.showToast(R.string.selectharvestdate);
                        break validation;
                    }

                    // The typed vehicle must match the picked one by toString; a mismatch clears
                    // both.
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

                    // Harvest date compared with server time; results 0 and 1 pass, any other
                    // fails as a future date.
                    long harvestDateTime = DateUtils.startOfDayAppZoneMillis(activity, editTextHarvestDate.getText().toString());
                    int compareDateResult = DateUtils.compareWithServerNow(activity.getApp(), harvestDateTime);
                    if (compareDateResult != 0 && compareDateResult != 1) {
                        String formattedCurrentDateStr = DateUtils.currentDateTime(activity.getApp());
                        activity.showToast(getString(R.string.harvestdatecannotbefuturedate) + " " + formattedCurrentDateStr);
                        break validation;
                    }

                    try {
                        if (editTextHarvestDate.getText().toString().isEmpty()) {
                            activity.showToast(R.string.enter_harvest_date);
                            break validation;
                        }
                        // The harvest date may not fall before the sowing date.
                        long selectedHarvestDateMillis = DateUtils.startOfDayAppZoneMillis(activity, editTextHarvestDate.getText().toString());
                        if (DateUtils.startOfDay(activity, elnoTor.getSowingDate(), keepTime).compareTo(DateUtils.toDate(selectedHarvestDateMillis)) > 0) {
                            activity.showToast(R.string.harvestdatenotbeforesowingdate);
                            break validation;
                        }
                    } catch (Exception ex) {
                    }

                    // STA value and date are mandatory while the flag is on.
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
                        // A date field still holding the label text counts as empty.
                        if (primaryLookup != null && staDate.getText().toString().equals(primaryLookup.getValues() + " " + getString(R.string.date))) {
                            if (showLabel) {
                                activity.showToast(getString(R.string.pleaseenter) + " " + primaryLookup.getValues() + " " + getString(R.string.date));
                            } else {
                                activity.showToast(getString(R.string.pleaseentersta) + " " + getString(R.string.date));
                            }
                            break validation;
                        }
                        // The STA date may not be in the future, nor before sowing.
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

                    double additionalChargesTotal = computeAdditionalCharges();
                    // Balance after recovery: 1000 + 50 - 200 gives 850; with settlement and
                    // settled on, zero or less fails.
                    double balanceAmount = getTotalAmount() + additionalChargesTotal - getBagsValue();
                    double additionalChargesForRecovery = computeAdditionalCharges();
                    double amountForRecovery = getTotalAmount() + additionalChargesForRecovery;
                    double recoveryAmount = getBagsValue();

                    if (isSettlementEnabled() && harvestSettled && balanceAmount <= 0) {
                        activity.showToast(R.string.harvest_total_price_error);
                        break validation;
                    }
                    // Recovery may not exceed harvest value plus charges.
                    if (isSettlementEnabled() && harvestSettled && amountForRecovery < recoveryAmount) {
                        if (additionalChargesConfiguration != null && !additionalChargesConfiguration.isEmpty()) {
                            activity.showToast(R.string.harvest_recovery_amount_error_ad);
                        } else {
                            activity.showToast(R.string.harvest_recovery_amount_error);
                        }
                        break validation;
                    }
                    // check the signature, otp and qrcode authentication
                    if (!(!isSignatureVerificationEnabled() && !isQrVerificationEnabled() && !isOtpVerificationEnabled() || attachFile || isAutomaticAuthCodeFailedAttempt || isSignatureEnabled || authCheckPending)) {
                        activity.showToast(R.string.authentication_mandatory);
                        break validation;
                    }

                    // Each charge needs a configuration and non-zero per-unit and total amounts.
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

                    // Without auto receive the checks end here.
                    if (!autoReceive) {
                        isValidated = true;
                        break validation;
                    }
                    // Deduction text parsed with the user's locale.
                    double percentage = NumberFormatUtils.parseNumber(standardDeductionEditText.getText().toString(), getBaseActivity().getLocale()).doubleValue();
                    standardDeduction = percentage;
                    // A location must be picked and the deduction lie between 0 and 100.
                    if (!locationEditText.getText().toString().equals(getString(R.string.select_location)) && selectedLocation != null) {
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

                // On success the button stays dimmed and disabled, the confirmation flow starts,
                // and an automatic pool entry is marked used.
                if (isValidated) {
                    btnAddharvest.setAlpha(0.1F);
                    btnAddharvest.setClickable(false);
                    btnAddharvest.setEnabled(false);
                    validateAndConfirm();
                    if (isAutomaticBatch && scheduleId == 0) {
                        markBatchUsed(batchPool);
                    }

                } else {
                    enableOptionButton();
                }
            });
        }

        // Asks for GPS when the harvest GPS lookup requires it.
        activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_harvest);

        CompanyLookupValues companyLookUpValueValue = getBaseActivity().getHelper().findCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_receive_harvest_combined),
                getString(R.string.companyLookUpValues_tableName_harvest_settings));

        // The combined receive lookup shows the received box only for SKU crops.
        if (companyLookUpValueValue != null && companyLookUpValueValue.getValues() != null) {
            if (companyLookUpValueValue.getValues().equalsIgnoreCase("1") && skuApplicable) {
                receivedHarvestCB.setVisibility(View.VISIBLE);
            } else {
                receivedHarvestCB.setVisibility(View.GONE);
            }
        }

        // Starts the load chain; BatchNumberLoadTask runs apart from it.
        new BatchConfigLoadTask().execute(new Void[0]);
        new BatchNumberLoadTask().execute(new Void[0]);

        // Formatter fixed to en-IN with at most two decimals, used in calculateQuantityAmount's
        // fallback.
        decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "IN"));
        decimalFormat.applyPattern("#.##");

        // The first custom form mapping decides the survey form.
        List<CustomFormMapping> customeFormMappingObject = activity.getHelper().getCustomFormMappings(crop.getCropTypeId(), ActionCodes.HARVEST_FORM_TYPE.intValue());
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
    public LinearLayout signatureLayout;
    /**
     * When set, appended in parentheses to the quantity in the signature statement.
     */
    public String farmerId2;
    /**
     * Supplier id from the joined schedule row, used for sync when no supplier row was found.
     */
    public Integer fallbackSupplierId;
    public LinearLayout dynamicBatchLayout;

    public double equipmentCharge;

    /**
     * Handles results of the screens this fragment starts, then refreshes the authentication
     * spinner state for any request code.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // GPS prompt result: OK starts tracking; cancel clears the location and refreshes
            // content.
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    activity.startLocationTracking();
                    activity.showGpsDialog(false);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    activity.showToast(R.string.switch_on_gps_alert);
                    activity.showGpsDialog(false);
                    activity.setCurrentLocation(null);
                    activity.onContentUpdate();

                }
                break;
            // QR scan started by the scanner button.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // The scan must match the farmer's server id.
                    if (BarcodeReaderActivity.isScanForCompanyFarm(activity, data, farmer.getFarmerId())) {
                        authCheckPending = true;
                        advanceCard.setVisibility(View.VISIBLE);
                        messageButton.setImageDrawable(getResources().getDrawable(R.drawable.qr_code));
                        captureQrLayout.setVisibility(View.GONE);
                    } else {
                        showToast(R.string.error_unmatched_qrcode);
                    }
                } else {
                    // Any non-OK result clears QR authentication and shows the scan button again.
                    authCheckPending = false;
                    captureQrLayout.setVisibility(View.VISIBLE);
                    advanceCard.setVisibility(View.GONE);

                }


                break;
            // Signature pad; a false signatureTaken keeps the capture button.
            case 1234:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        attachFile = data.getBooleanExtra("signatureTaken", false);
                        fileRef = data.getStringExtra("filename");
                        if (attachFile) {
                            advanceCard.setVisibility(View.VISIBLE);
                            messageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_signature_dark));
                            addGradeButton.setVisibility(View.GONE);
                        }else {
                            addGradeButton.setVisibility(View.VISIBLE);
                            signatureHintText.setVisibility(View.VISIBLE);
                            advanceCard.setVisibility(View.GONE);
                        }

                    }

                }


                break;
            // Existing-batch screen answer.
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    String batchNumber = data.getStringExtra("exiting_batch_number_selected");
                    // Without grade batches the number fills the batch field.
                    if (!batchCreated) {
                        batchNumberEditText.setVisibility(View.VISIBLE);
                        batchNumberEditText.setText(batchNumber);
                    } else if (qualityItems != null && batchPosition != -1 && batchPosition <= qualityItems.size()) {
                        EditText batchExistingBatchNumberEditText = null;
                        qualityItems.get(batchPosition).setBatchNumber(batchNumber);
                        Date currentDate = DateUtils.getCurrentDate(activity);
                        String serverDateTime = DateUtils.formatServerDateTime(activity, currentDate);
                        if (serverDateTime != null) {
                            qualityItems.get(batchPosition).setBatchCreationDate(serverDateTime);
                        }
                        // The row is found three levels above the radio saved in batchRadioButton.
                        LinearLayout parent = (LinearLayout) batchRadioButton.getParent().getParent().getParent();
                        if (parent != null) {
                            batchExistingBatchNumberEditText = (EditText) parent.findViewById(R.id.batchExistingBatchNumberEditText);
                        }
                        batchExistingBatchNumberEditText.setVisibility(View.VISIBLE);
                        batchExistingBatchNumberEditText.setText(batchNumber);
                    }


                }
                break;
            // Payment mode screen finished: the host activity closes.
            case 2929:
                getActivity().finish();
                break;
            // Survey answers are stored and the form row gets a done icon.
            case 10025:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getBundleExtra("extraData");
                    if (extras != null) {
                        surveyData = (List<ElnoTorHarvestSurveyData>) extras.getSerializable("harvestSurveyData");
                        Drawable img = activity.getResources().getDrawable(R.drawable.icons_8_ok_filled_1);
                        Drawable img2 = activity.getResources().getDrawable(R.drawable.harvest_survey_form);
                        deductionView.setCompoundDrawablesWithIntrinsicBounds(img2, null, img, null);

                    }
                }
                break;
        }
        updateEditState();
    }

    /**
     * Dispatches by view id; ids not listed do nothing.
     */
    @Override
    public void onClick(final View view) {
        Intent intent;
        List<FarmerLedgerObj> farmerLedgers;
        switch (view.getId()) {
            // Needs network; uses the supplier's server id, else fallbackSupplierId.
            case R.id.atvSync:
                if (harvestService.isNetworkAvailable()) {
                    if (supplier != null && supplier.getSupplierId() != null) {
                        new HarvestCheckTask(supplier.getSupplierId(), activity).execute();
                    } else if (fallbackSupplierId != null) {
                        new HarvestCheckTask(fallbackSupplierId, activity).execute();
                    }

                } else {
                    showToast(R.string.internetNotWorking);

                    break;
                }
                break;

            // Opens the survey form, in edit mode when answers exist; the answer comes back as
            // request 10025.
            case R.id.llHarvestSurveyFormName:
                Intent intentAddHarvestSurveyData = new Intent(getContext(), AddHarvestSurveyActivity.class);
                Bundle bundle = new Bundle();

                if (surveyData != null && !surveyData.isEmpty()) {
                    bundle.putBoolean("editForm", Boolean.TRUE);
                    bundle.putSerializable("harvestSurveyData", (Serializable) surveyData);
                } else {
                    bundle.putBoolean("editForm", Boolean.FALSE);
                }
                bundle.putInt("activityId", activityMaster.getActivityId());
                bundle.putInt("elnoTorId", elnoTor.get_id());
                bundle.putInt("planId", elnoTor.getHarvestPlanId());
                bundle.putInt("cropTypeId", elnoTor.getCropTypeId());
                intentAddHarvestSurveyData.putExtra("extraData", bundle);
                startActivityForResult(intentAddHarvestSurveyData, 10025);
                break;

            // Appends an empty charge row for the user to fill.
            case R.id.atvAddAdditionalChargesBtn:
                additionalCharges.add(new AdditionalCharges());
                additionalChargesAdapter.notifyDataSetChanged();
                break;



            // Opens the farmer's first ledger row, or shows a toast when none exists.
            case R.id.atvFarmerLedger:
                intent = new Intent(activity, FarmerLedgerDetailsActivity.class);
                List<String> farmerIds = new ArrayList<>();
                farmerIds.add(String.valueOf(farmer.getFarmerId()));
                farmerLedgers = batchHelper.getFarmerLedgers(null, farmerIds, null);
                Bundle bundle1 = new Bundle();
                if (farmerLedgers != null && !farmerLedgers.isEmpty()) {
                    bundle1.putSerializable("farmerLedgerObj", farmerLedgers.get(0));
                    intent.putExtra("isHarvestPayment", true);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    activity.showToast(getString(R.string.accounts_toast_ledgernotavailable));

                }
                break;
            // Builds the SKU picker; each entry's filter text is capacity with unit, or the
            // description when there is no name.
            case R.id.atvSkutype:
                activity.hideSoftKeyboard();
                if (skuTypes != null) {
                    if (isCharged) {
                        progressDialog = new Dialog(activity);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setContentView(R.layout.dialog_show_skutype);
                        RecyclerView searchResult = (RecyclerView) progressDialog.findViewById(R.id.rvSkuType);
                        TextView cancelButton = (TextView) progressDialog.findViewById(R.id.closeButton);
                        SearchView searchView = (SearchView) progressDialog.findViewById(R.id.searchView);
                        searchView.setIconifiedByDefault(false);
                        searchView.setIconified(true);
                        searchView.setQueryHint(getResources().getString(R.string.lbl_SearchSkuType));
                        searchView.setOnQueryTextListener(new SkuSearchListener(this));
                        cancelButton.setOnClickListener(new ConfirmClickListener(this));
                        progressDialog.setOnCancelListener(new HarvestCancelListener(this));
                        ArrayList<SkuTypeMasterObj> skuTypeMasterObj = new ArrayList<>();
                        for (SKUTypeMaster skuTypeMaster : skuTypes) {
                            SkuTypeMasterObj skuTypeMasterObj1 = new SkuTypeMasterObj();
                            skuTypeMasterObj1.setSkuTypeMaster(skuTypeMaster);
                            skuTypeMasterObj.add(skuTypeMasterObj1);
                        }
                        if (!skuTypeMasterObj.isEmpty()){
                            for (SkuTypeMasterObj skuTypeMasterObj12:skuTypeMasterObj) {
                                SKUTypeMaster skuTypeMaster = skuTypeMasterObj12.getSkuTypeMaster();
                                if (skuTypeMaster.getSkuTypeName()!=null && !skuTypeMaster.getSkuTypeName().isEmpty()){
                                    UnitMaster unitMaster= activity.getHelper().getUnitMasterById(skuTypeMaster.getUnitId());
                                    StringBuilder skuTypeCapacity = new StringBuilder();
                                    skuTypeMasterObj12.setFilterText(skuTypeCapacity.append(NumberFormatUtils.formatNumericString(
                                            FormTextUtils.appendSkuCapacity(skuTypeMaster, skuTypeCapacity, "-"), activity.getLocale())).append("(")
                                            .append(unitMaster.getUnitNameTrn()).append(")").toString());
                                }else {
                                    skuTypeMasterObj12.setFilterText(skuTypeMaster.getDescription());
                                }


                            }
                        }
                        selectionDialog = new SkuTypeAdapter(activity, skuTypeMasterObj);
                        searchResult.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        searchResult.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
                        searchResult.setItemAnimator(new DefaultItemAnimator());
                        selectionDialog.listener = this;
                        searchResult.setAdapter(selectionDialog);
                        progressDialog.show();
                        isCharged = false;
                        activity.hideSoftKeyboard();
                    }
                }
                break;
            // Stores the OTP in extras with resendCount 0 and sends it for verification with mode
            // 2.
            case R.id.verifyOtp:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_account_submitOtpDialog));
                if (otherAmountField != null && !FormTextUtils.isInputEmpty(otherAmountField)) {
                    int otp = 0;
                    otp = otherAmountField.getInt() != null ? otherAmountField.getInt() : otp;
                    extras.put("resendCount", 0);
                    extras.put("otp", otp);
                    sendOtp(2);
                } else {
                    activity.showToast(R.string.enter_otp_msg);
                }
                break;
            // Needs a mobile number and network; fills extras, sends with mode 1 and starts a
            // 120-second timer ticking each second.
            case R.id.ibSendOtp:
                if (farmer != null && farmer.getMobileNumber() != null && !farmer.getMobileNumber().isEmpty()) {
                    harvestService = new ApiClient(activity);
                    if (harvestService.isNetworkAvailable()) {
                        putOtpParams(farmer.getMobileNumber());
                        if (extras != null && !extras.isEmpty()) {
                            extras.put("resendCount", 0);
                            sendOtp(1);
                            sendOtpLayout.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.VISIBLE);
                            resendOtpTimer = dataHelper = new ResendOtpTimer(120000L, 1000L);
                            dataHelper.resendTextView = balanceView;
                            dataHelper.activity = activity;
                            dataHelper.start();
                        }

                    } else {
                        activity.showToast(getString(R.string.no_internet));
                        enableOptionButton();
                    }
                } else {
                    activity.showToast(R.string.event_no_active_mobile_error);
                    enableOptionButton();
                }
                break;
            // Resend repeats the send with resendCount 1.
            case R.id.otpTimer:
                putOtpParams(farmer.getMobileNumber());
                resendOtpTimer = dataHelper = new ResendOtpTimer(120000L, 1000L);
                dataHelper.resendTextView = balanceView;
                dataHelper.activity = activity;
                dataHelper.start();
                extras.put("resendCount", 1);
                sendOtp(1);

                break;
            // Statement names the current user and the total quantity; the result returns as
            // request 1234.
            case R.id.signature_et:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_addSignature));
                Intent intent1 = new Intent(activity, SignaturePadActivity.class);
                intent1.putExtra("name", farmer.getFirstName());
                String farmerId = farmerId2 == null ? "" : "(" + farmerId2 + ")";
                String quantity = NumberFormatUtils.formatDouble(getTotalQuantity(), activity.getLocale()) + farmerId;
                intent1.putExtra("signatureStatement", String.format(getString(R.string.harvest_lbl_received_from), getBaseActivity().getCurrentUser().getFirstName(), quantity));
                intent1.putExtra("signature_title", R.string.confirm_harvest_payment);
                startActivityForResult(intent1, 1234);
                break;
            // Same as capturing, with the farmer's name in the statement.
            case R.id.signature_gallery_edit:
                AppUtils.trackEvent(activity, getString(R.string.module_addFarmerSurveyForm), getString(R.string.feature_editSignature));
                intent1 = new Intent(activity, SignaturePadActivity.class);
                intent1.putExtra("name", farmer.getFirstName());
                quantity = NumberFormatUtils.formatDouble(getTotalQuantity(), activity.getLocale())
                        + (farmerId2 == null ? "" : "(" + farmerId2 + ")");
                intent1.putExtra("signatureStatement", String.format(getString(R.string.harvest_lbl_received_from), farmer.getFirstName(), quantity));
                intent1.putExtra("signature_title", getContext().getString(R.string.confirm_harvest_payment));
                startActivityForResult(intent1, 1234);
                break;
            // Removing the signature clears attachFile, so authentication is required again.
            case R.id.ibCancelSignature:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_deleteSignature));
                signatureLayout.setVisibility(View.GONE);
                addGradeButton.setVisibility(View.VISIBLE);
                signatureHintText.setVisibility(View.VISIBLE);
                attachFile = false;
                break;
            // QR scan with the farmer and plot names; the result returns as request 1001.
            case R.id.ibQrCodeScanner:
                Lands landDetails = activity.getHelper().getLandById(elnoTor.getLand_id());
                Intent intent2 = new Intent(getActivity(), BarcodeReaderActivity.class);
                intent2.putExtra("farmer_name", farmer.getFirstName());
                intent2.putExtra("farmer_code", farmer.getFarmerCode());
                intent2.putExtra("plot_name", landDetails.getLandName());
                startActivityForResult(intent2, 1001);
                break;
            default:
                break;
        }
    }

    /**
     * Only inflates; views are bound in onActivityCreated.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_harvest, container, false);
        viewCreated = true;
        return rootView;
    }

    /**
     * Dismisses the dialog passed in, then runs validateAndConfirm again.
     */
    @Override
    public void onPositiveFeedBack(final Object extra) {
        if (extra != null) {
            final Dialog dialog = (Dialog) extra;
            dialog.dismiss();
        }
        validateAndConfirm();
    }

    /**
     * A declined confirmation re-enables the add button.
     */
    @Override
    public void onNegativeFeedBack() {
        if (addHarvestButton != null) {
            enableOptionButton();
        }
    }


    /**
     * Allows the existing-batch screen to be opened again.
     */
    @Override
    public void onResume() {
        super.onResume();
        canLaunchBatch = true;
    }

    // Adds charges of the "add" type and subtracts charges of the deduction type.
    public final double computeAdditionalCharges() {
        // Credit 100 and debit 30 give 70; charges with a null type or matching neither lookup are
        // skipped, and null totals count as 0.
        double totalCharges = 0;

        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            for (AdditionalCharges charges : additionalCharges) {
                if (charges.getChargeType() != null && charges.getChargeType().equals(Integer.valueOf(addChargeType.getValues()))) {
                    totalCharges = totalCharges + (charges.getTotalCharges() == null ? 0.0 : charges.getTotalCharges());
                } else if (charges.getChargeType() != null && charges.getChargeType().equals(Integer.valueOf(chargeLookupType.getValues()))) {
                    totalCharges = totalCharges - (charges.getTotalCharges() == null ? 0.0 : charges.getTotalCharges());
                }
            }
        }
        return totalCharges;
    }

    /**
     * Builds the batch code: crop type code, grade code, date digits, then pool number. Crop code
     * MZ, grade code G1 and pool number 0042 give MZG10042; manual or existing modes return typed
     * text or "".
     */
    public final String buildHarvestCode() {
        StringBuilder batchNumberBuilder;
        String code = "";
        if (isUssdEnabled) {
            if (!StringUtils.isEmpty(batchNumberEdit.getText().toString())) {
                code = batchNumberEdit.getText().toString();
            }
        } else {
            if (automaticBatch) {
                if (!StringUtils.isEmpty(batchNumber)) {
                    String cropCode = "";
                    if (isEditable) {
                        cropCode = crop.getCropTypeCode();
                    }
                    batchNumberBuilder = new StringBuilder().append(cropCode);
                    if (isReadOnly && batchCreated) {
                        // Needs batchPosition to point at a quality item.
                        batchNumberBuilder.append(qualityItems.get(batchPosition).getQualityMaster().getHarvestGradeCode());
                    }

                    if (datePrefix) {
                        Date date = Calendar.getInstance().getTime();
                        String currentDate = DateUtils.formatDisplayDate(activity, date);
                        // Slashes are removed from the display date.
                        batchNumberBuilder.append(currentDate.replaceAll("/", ""));
                    }
                    batchNumberBuilder.append(batchNumber);
                    code = batchNumberBuilder.toString();

                }
            } else if (autoBatchLoaded) {
                if (!StringUtils.isEmpty(batchNumberEditText.getText().toString())) {
                    code = batchNumberEditText.getText().toString();
                }
            }
        }

        return code;
    }

    /**
     * Returns " (name) " around cropName, or "" when it is null.
     */
    public final String buildLandSuffix() {
        return (cropName == null ?
                "" : FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(" ("), cropName, ") "));
    }
    public String unitName;
    public int unitId;
    public UnitMaster currencyUnitMaster = new UnitMaster();

    /**
     * Balance of the first ledger row as debit minus credit: 300 and 800 give -500. No farmer id
     * or no rows give 0.
     */
    public final double getFarmerBalance() {
        if (farmer != null && farmer.getFarmerId() != null) {
            List<String> farmerIds = new ArrayList<>();
            farmerIds.add(String.valueOf(farmer.getFarmerId()));
            List<FarmerLedgerObj> serverFarmerLedgerResponseDTOS = batchHelper.getFarmerLedgers(null, farmerIds, null);
            if (serverFarmerLedgerResponseDTOS != null && !serverFarmerLedgerResponseDTOS.isEmpty()) {
                return (serverFarmerLedgerResponseDTOS.get(0).getDebitAmount() - serverFarmerLedgerResponseDTOS.get(0).getCreditAmount());

            }
        }
        return (0.00);
    }

    @Override
    public void showProgress(String message) {
        getBaseActivity().showProgress(message);
    }

    /**
     * A total sale uses quantity × price unless grade batches are loaded; otherwise the grade
     * value.
     */
    public final double getTotalAmount() {
        if (!isGradeWise() && !batchCreated) {
            return calculateQuantityAmount();

        } else {
            double amount = getTotalValue();
            return amount;
        }
    }

    public final double calculateQuantityAmount() {

        // Price and quantity are parsed from text with the locale; an empty quantity counts as 0.
        Double price = NumberFormatUtils.parseNumber(priceField.getText().toString(), getBaseActivity().getLocale()).doubleValue();
        Double amount = 0.00;
        if (amountEditText.getDouble() != null)
            amount = NumberFormatUtils.parseNumber(amountEditText.getText().toString(), getBaseActivity().getLocale()).doubleValue();
        try {
            return amount * price;
        } catch (Exception e) {
            // The fallback multiplies again and reformats to two decimals.
            return NumberFormatUtils.parseDoubleSafe(this.decimalFormat.format(priceField.getDouble() * amount));
        }

    }

    /**
     * Reads the displayed total text back, so it carries display rounding; empty text gives 0.
     */
    public final double getAmountValue() {
        String amountValue = amountView.getText().toString();
        double bags = 0;
        if (amountValue.length() > 0) {
            bags = NumberFormatUtils.parseNumber(amountValue, getBaseActivity().getLocale()).doubleValue();
        }
        return bags;
    }

    /**
     * Reads the recovery amount field; empty text gives 0.
     */
    public final double getBagsValue() {
        String bagsValue = recoveryAmountField.getText().toString();
        double bags = 0;
        if (bagsValue.length() > 0) {
            bags = NumberFormatUtils.parseNumber(bagsValue, getBaseActivity().getLocale()).doubleValue();
        }
        return bags;
    }

    /**
     * Builds a new adapter from the map's values on each call; callbacks tie a mapping id to its
     * quality item by grade description.
     */
    public final void refreshBatchList() {

        gradeAdapter = new GradewiseBatchAdapter(getBaseActivity(), new ArrayList<>(batchItemsByMapping.values()), this.currencyCode, this.currencyUnit, this.bagWeight, false, new GradewiseBatchAdapter.GradewiseBatchListener() {
            @Override
            public void deleteBatch(int position, Integer mappingId) {
                // Deleting removes the map entry and the matching quality item, then rebuilds the
                // list.
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfGrade(HarvestEntryFragment.this, qualityItems, gradeitem);
                batchItemsByMapping.remove(mappingId);
                qualityItems.remove(index);
                refreshBatchList();

            }

            @Override
            public void updateSkuCount(int position, Integer mappingId, Double skuCount) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfGrade(HarvestEntryFragment.this, qualityItems, gradeitem);
                batchItemsByMapping.remove(mappingId);
                gradeitem.numberOfSKUs = skuCount;
                batchItemsByMapping.put(mappingId, gradeitem);
                qualityItems.get(index).setNoofbags(skuCount);
                if (gradeitem.price == null)
                    qualityItems.get(index).setPrice(0.00);
                else
                    qualityItems.get(index).setPrice(gradeitem.price);

            }

            @Override
            public void updateQuantity(int position, Integer mappingId, Double quantity) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfGrade(HarvestEntryFragment.this, qualityItems, gradeitem);
                qualityItems.get(index).setQuantity(quantity);
                qualityItems.get(index).setNoofbags(gradeitem.numberOfSKUs);
                if (gradeitem.price == null)
                    qualityItems.get(index).setPrice(0.00);
                else
                    qualityItems.get(index).setPrice(gradeitem.price);
                batchItemsByMapping.remove(mappingId);
                gradeitem.expectedQuantity = quantity;
                batchItemsByMapping.put(mappingId, gradeitem);
                amountView.setText(NumberFormatUtils.formatDouble(getTotalAmount(), activity.getLocale()));
                updatePayableAmount();

            }

            @Override
            public void updatePricePerUnit(int position, Integer mappingId, Double price) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfGrade(HarvestEntryFragment.this, qualityItems, gradeitem);
                qualityItems.get(index).setQuantity(gradeitem.expectedQuantity);
                qualityItems.get(index).setPrice(price);
                batchItemsByMapping.remove(mappingId);
                gradeitem.price = price;
                batchItemsByMapping.put(mappingId, gradeitem);
                amountView.setText(NumberFormatUtils.formatDouble(getTotalAmount(), activity.getLocale()));
                updatePayableAmount();
            }

            @Override
            public void updateQuantityAndBags(int position, Double quantity, Double bags) {
                qualityItems.get(position).setQuantity(quantity);
                qualityItems.get(position).setNoofbags(bags);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        batchRecyclerView.setLayoutManager(layoutManager);
        batchRecyclerView.setHasFixedSize(true);
        batchRecyclerView.setAdapter(gradeAdapter);
    }

    /**
     * Unscheduled: follows the grade radio; scheduled: true once grade batches loaded.
     */
    public final boolean isGradeWise() {
        boolean isGradeWise;
        if (this.scheduleId == 0) {
            isGradeWise = this.paymentGroup != null && this.paymentGroup.getCheckedRadioButtonId() == R.id.rbGradeWise;
        } else {
            isGradeWise = this.batchCreated;
        }
        return isGradeWise;
    }

    /**
     * Settlement needs the harvest settlement operation with a positive functionality id, visible
     * and active.
     */
    public final boolean isSettlementEnabled() {
        UserOperation positionMaster = activity.getHelper().getUserOperation("menu_harvestSettlement");
        return positionMaster != null && positionMaster.getFunctionalityId() > 0 && positionMaster.isVisible() && positionMaster.isActive();
    }

    /**
     * Only the first row's delete icon is changed.
     */
    public final void setDeleteVisibility(int visibility) {
        LinearLayout liGrade = (LinearLayout) gradeContainer.getChildAt(0);
        if (liGrade != null) {
            AppCompatImageView iv_delete = liGrade.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(visibility);
        }
    }

    /**
     * A failed send ends the resend timer.
     */
    @Override
    public void onOtpSendFailed() {

        dataHelper.onFinish();
    }

    /**
     * Clears inputs and recovery, swaps watchers by mode, then zeroes grades and clears picked
     * labels.
     */
    public final void resetForm(boolean isGradeWise) {
        amountEditText.setText("");
        bagsField.setText("");
        priceField.setText("");
        amountView.setText("");
        attribute1Field.setText("");
        attribute2Field.setText("");
        attribute3Field.setText("");

        gradeDropdown.setText("");
        balanceInput.setText("");
        payableLabel.setText("");

        balanceAmount = 0.00;
        resetRecoveryFields();
        // Grade mode: bag watcher off, total watcher on quantity and price, quantity watcher off
        // the price field.
        if (isGradeWise) {
            amountEditText.removeTextChangedListener(bagsWatcher);
            amountEditText.addTextChangedListener(totalWatcher);
            priceField.addTextChangedListener(totalWatcher);
            priceField.removeTextChangedListener(quantityWatcher);
        } else {
            amountEditText.removeTextChangedListener(totalWatcher);
            amountEditText.addTextChangedListener(bagsWatcher);
            priceField.addTextChangedListener(quantityWatcher);
            amountEditText.addTextChangedListener(quantityWatcher);
            fixedRate = true;
            gradeContainer.removeAllViews();
        }
        resetGrades();
        gradeLabels.clear();
    }

    /**
     * Hint is "Quantity (unit)" when a unit name is known.
     */
    public final void updateQuantityHint(TextInputLayout quantityLayout) {
        String measurementType = "";
        if (this.unitName != null && this.unitName.length() > 0) {
            measurementType = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(" ("), unitName, ")");
        }
        String quantity = getString(R.string.quantitylabel) + measurementType;
        quantityLayout.setHint(quantity);
    }

    /**
     * Applies a picked SKU: unit, text, bag weight, then resets grades and entries so figures
     * match the new capacity.
     */
    @Override
    public void onSkuSelected(SKUTypeMaster skuType) {

        if (skuType == null)
            return;
        this.skuType = skuType;
        UnitMaster unitMaster = activity.getHelper().getUnitMaster(skuType.getUnitId());
        this.unitName = (unitMaster.getUnitNameTrn());
        this.batchHint = skuType.getSkuTypeName();
        this.unitId = unitMaster.getUnitId();

        StringBuilder builder = new StringBuilder();
        remarksField.setText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(skuType, builder, "-"), activity.getLocale())).append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
        bagWeight = skuType.getCapacity();

        //Quality elements exist
        if (qualityItems != null && !qualityItems.isEmpty()) {
            resetGrades();
            fixedRate = true;
            gradeContainer.removeAllViews();
            if (isGradeWise()) {
                if (scheduleId == 0)
                    addGradeRow();
                fixedRate = false;
            }
        }
        refreshBatchList();


        // no. of bags is auto-calculated based on selected sku type capacity
        if (batchCreated && this.qualityItems != null) {
            for (int i = 0; i < this.qualityItems.size(); i++) {
                if (bagWeight > 0) {
                    Double bags = Math.ceil(qualityItems.get(i).getQuantity() / bagWeight);
                    qualityItems.get(i).setActualBags(bags);
                    qualityItems.get(i).setNoofbags(bags);
                }
            }
        }
        updateQuantityHint(qtyInputLayout);
        isCharged = true;
        // progressDialog must be the open picker.
        progressDialog.dismiss();
        if (skuType.getSkuTypeName() != null) {
            amountEditText.setText("");
            bagsField.setText("");
            priceField.setText("");
            attribute1Field.setText("");
            attribute2Field.setText("");
            attribute3Field.setText("");
            balanceInput.setText("");
            resetRecoveryFields();
            payableLabel.setText("");
            gradeLabels.clear();
        }
        // A total sale prefills the price field.
        if (!isGradeWise()) {
            priceField.setText((totalQuantity > 0) ? totalQuantity + "" : "");
        }
    }

    /**
     * The quantity field sits five levels inside its grade row.
     */
    public static boolean hasGradeSelected(HarvestEntryFragment fragment, NumericEditText editText) {
        LinearLayout itemContainer = (LinearLayout) editText.getParent().getParent().getParent().getParent().getParent();
        boolean hasSelectedGrade = false;
        if (itemContainer != null) {
            AdvancedEditText aetGrade = itemContainer.findViewById(R.id.aetGrade);
            if (aetGrade != null && aetGrade.getText() != null && aetGrade.getText().length() > 0) {
                // User selected the grade
                hasSelectedGrade = true;
            }

        }
        return hasSelectedGrade;
    }

    /**
     * Same path; -1 when the row is missing.
     */
    public final int getGradeIndex(NumericEditText amountEditText) {
        LinearLayout itemContainer = (LinearLayout) amountEditText.getParent().getParent().getParent().getParent().getParent();
        if (itemContainer == null)
            return -1;
        AdvancedEditText aetGrade = itemContainer.findViewById(R.id.aetGrade);
        return getGradeIndexFromText(aetGrade);
    }

    /**
     * The radio sits three levels inside its row.
     */
    public static int getGradeIndexFromButton(HarvestEntryFragment fragment, RadioButton rs) {
        LinearLayout itemContainer = (LinearLayout) rs.getParent().getParent().getParent();
        if (itemContainer == null)
            return -1;
        AdvancedEditText aetGrade = itemContainer.findViewById(R.id.aetGrade);
        return fragment.getGradeIndexFromText(aetGrade);
    }

    public final int getGradeIndexFromText(AdvancedEditText gradeText) {
        // Returns -1 when no grade text is present or the label is not in gradeIndexMap.
        // Otherwise it returns the index stored in gradeIndexMap for that exact label.
        if (gradeText == null || gradeText.getText() == null || gradeText.getText().length() == 0) {
            // User has not selected grade
            return -1;
        }
        String gradeDetails = gradeText.getText().toString();
        if (this.gradeIndexMap != null && this.gradeIndexMap.containsKey(gradeDetails)) {
            return this.gradeIndexMap.get(gradeDetails);
        }
        return -1;
    }

    /**
     * Shows the field only when the short code is exactly "1" or "true"; the lookup value becomes
     * the hint.
     */
    public final void setLookupHint(int field, int refID, int code) {
        TextInputLayout textInputLayout = rootView.findViewById(field);
        CompanyLookupValues companyLookupValue = this.activity.getHelper().getCompanyLookupValue(getString(code), getString(refID));
        if (companyLookupValue == null || companyLookupValue.getShortCode() == null || !(companyLookupValue.getShortCode().equals("1") || companyLookupValue.getShortCode().equals("true"))) {
            textInputLayout.setVisibility(View.GONE);
        } else {
            textInputLayout.setVisibility(View.VISIBLE);
            textInputLayout.setHint(companyLookupValue.getValues());
        }
    }

    /**
     * keyId is the crop type id without grade batches, else the quality id at batchPosition.
     */
    public static void launchExistingBatch(final HarvestEntryFragment fragment) {
        if (fragment.canLaunchBatch) {
            Intent intent = new Intent(fragment.activity, ExistingBatchNumberActivity.class);
            Integer referenceId = (!fragment.batchCreated) ? Integer.valueOf(fragment.elnoTor.getCropTypeId()) : Integer.valueOf(fragment.qualityItems.get(fragment.batchPosition).getQualityMaster().getQualityId());
            intent.putExtra("isGradeWise", fragment.batchCreated);
            intent.putExtra("keyId", referenceId);
            fragment.canLaunchBatch = false;
            fragment.startActivityForResult(intent, 2001);
        }

    }

    /**
     * Table type 0 when no mapping is found.
     */
    public final void putOtpParams(String contact) {
        TableMappingMaster tableMapping = activity.getHelper().getTableMapping(this.getString(R.string.tabletype_farmerMaster));
        int tableType = 0;
        if (tableMapping != null)
            tableType = tableMapping.getTableTypeId();
        this.extras.put("emailOrMobileNumber", contact);
        this.extras.put("referenceId", farmer.getFarmerId());
        this.extras.put("smsType", "HarvestOTP");
        this.extras.put("tableTypeId", tableType);

    }

    /**
     * Send and resend pass 1, verify passes 2.
     */
    public final void sendOtp(int timer) {
        JSONObject json = new JSONObject(this.extras);
        new OtpTask(activity, this, json.toString(), timer).execute();

    }

    /**
     * Hint is "value/unit (currency)" when units are known; the lookup must exist.
     */
    public final void updateHarvestPriceHint(TextInputLayout priceLayout) {

        CompanyLookupValues harvestPriceSetting = activity.getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_harvestPrice),
                getString(R.string.companyLookUpValues_harvest_preference));
        if (harvestPriceSetting.getLongCode().equals(getString(R.string.companyLookUpValues_long_code_harvestPrice))
                && harvestPriceSetting.getTableName().equals(getString(R.string.companyLookUpValues_harvest_preference))) {
            if (crop != null)
                this.harvestUnit = activity.getHelper().getUnitMaster(crop.getHarvestUnitId());
            Integer currencyMasterId = activity.getHelper().getCompany().getCurrencyId();
            this.currencyUnitMaster = activity.getHelper().getUnitMaster(currencyMasterId);
            if (elnoTor != null && crop != null && crop.getHarvestUnitId() > 0
                    && harvestUnit != null && harvestUnit.getUnitNameTrn() != null
                    && currencyUnitMaster != null && currencyUnitMaster.getUnitNameTrn() != null) {
                String priceHint = harvestPriceSetting.getValues() + "/" + harvestUnit.getUnitNameTrn() + " (" + currencyUnitMaster.getUnitNameTrn() + ")";
                priceLayout.setHint(priceHint);
            } else {
                priceLayout.setHint(harvestPriceSetting.getValues());
            }

        }
    }

    /**
     * Each row gets a new UUID and the harvest's local id, so the harvest must be saved first.
     */
    public final void saveQualities(ElnoTorHarvests harvest, List<ElnoTorHarvestsQuality> qualities) throws SQLException, IOException {
        if (qualities != null) {
            if (!qualities.isEmpty()) {
                for (ElnoTorHarvestsQuality quality : qualities) {
                    quality.setClientId(AppUtils.generateUuid());
                    quality.setElnoTorHarvest_id(harvest.get_id());
                    activity.getHelper().saveHarvestQuality(quality);
                }
            }
        }
    }

    /**
     * Exceptions become a toast; a zero id then throws SQLException.
     */
    public final void saveHarvest(FarmDataStore dataStore, ElnoTorHarvests h) throws SQLException {

        try {
            ElnoTorHarvests harvestResult = dataStore.saveElnoTorHarvests(h);
            if (harvestResult.get_id() == 0) {
                if (!isDirty) {
                    activity.showToast(R.string.errorharvestcreating);
                }
            } else {
                List<ElnoTorHarvestSurveyData> surveyDataList = getBaseActivity().getHelper().getHarvestSurveyData(h.get_id());
                if (surveyDataList == null || surveyDataList.isEmpty()) {
                    // Survey answers are copied only when none exist yet.
                    copySurveyData(h);
                }
                if (isRecoveryEnabled) {
                    activity.getHelper().updateHarvest(harvestResult);
                    FarmerCrops elnoTor = activity.getHelper().getElnoTor(harvestResult.getElnoTor_id());
                    TransactionBuilder tranBuilder = new TransactionBuilder(activity);
                    tranBuilder.elnoTor = elnoTor;
                    tranBuilder.farmer = farmer;
                    tranBuilder.transactionName = getString(R.string.harvest_tran);
                    tranBuilder.entityType = "ElnoTorHarvests";
                    tranBuilder.referenceId = elnoTor.get_id();
                    tranBuilder.location = activity.getCurrentLocation();
                    tranBuilder.buildTransaction();
                }
            }
            // harvest now holds the stored object.
            harvest = harvestResult;
        } catch (Exception e) {
            activity.showToast(R.string.errorharvestadd);
        }
        // An unsaved harvest stops the caller before its qualities, transactions and ledgers.
        if (h.get_id() == 0) {
            throw new SQLException(getString(R.string.errorharvestcreating));
        }


    }

    /**
     * Builds the DTO from stored rows; charges are attached only while the first one has no server
     * id.
     */
    public final ElnoTorHarvestDTO toHarvestDTO(ElnoTorHarvests harvest) {
        ElnoTorHarvestDTO harvestDTO = AnalyticsLogger.harvestsMapper(activity.getHelper()).mapToDTO(harvest);
        List<ElnoTorHarvestsQuality> harvestsQualityList = activity.getHelper().getHarvestQualities(harvest.get_id());
        harvestDTO.setElnoTorHarvestQualityList(AnalyticsLogger.harvestsQualityMapper(activity.getHelper()).mapToDTO(harvestsQualityList));
        List<ElnoTorHarvestAdditionalCharge> additionalChargeList = activity.getHelper().getAdditionalCharges(harvest.getTransactionNumber());
        if (additionalChargeList != null && !additionalChargeList.isEmpty()) {
            if (additionalChargeList.get(0).getFchAdditionalChargeId() == null)
                harvestDTO.setElnoTorHarvestAdditionalCharge(AnalyticsLogger.harvestAdditionalChargeMapper(activity.getHelper()).mapToDTO(additionalChargeList));
        }
        List<ElnoTorHarvestSurveyData> harvestSurveyDataList = activity.getHelper().getHarvestSurveyData(harvest.get_id());
        harvestDTO.setElnoTorHarvestSurveyData(AnalyticsLogger.harvestSurveyDataMapper(activity.getHelper()).mapToDTO(harvestSurveyDataList));
        return harvestDTO;
    }

    @Override
    public void onActivity(BaseActivity activity) {
        activity.hideSoftKeyboard();
    }
    public AdditionalChargesAdapter calculator;
    public List<AdditionalChargeConfiguration> additionalChargeConfigurations = new ArrayList<>();


    public AdvancedEditText skuTypeField;

    public boolean mBound;


    /**
     * Receipt puts the amount on debit, otherwise on credit; without a current user nothing is
     * written and null returns.
     */
    public final SupplierLedger createSupplierLedger(int supplierId,
                                                int userLedgerId, double amount, int ledgerHeadId, boolean isReceipt) {


        if (activity != null && activity.getApp() != null &&
                activity.getApp().getCurrentUser() != null) {

            int userId = activity.getApp().getCurrentUser().getUserId();


            SupplierLedger ledger = new SupplierLedger();
            ledger.setQuantity(getTotalQuantity());
            if (isReceipt) {
                ledger.setDebitAmount(amount);
                ledger.setCreditAmount(0.0);
            } else {

                ledger.setDebitAmount(0.0);
                ledger.setCreditAmount(amount);
            }


            ledger.setSupplier_id(supplierId);
            ledger.setLedgerHeadId(ledgerHeadId);
            ledger.setUserLedger_id(userLedgerId);

            ledger.setClientId(AppUtils.generateUuid());
            ledger.setCreatedDate(DateUtils.formatCurrentDate(activity));
            ledger.setLastModifiedDate(DateUtils.formatCurrentDate(activity));
            ledger.setCreatedBy(userId);
            ledger.setMoneyTypeId(5);
            ledger.setLastModifiedBy(userId);
            ledger.setSynced(false);
            ledger.setQuantity(harvest.getHarvestQuantity());
            ledger.setElnoTorHarvest_Id(harvest.get_id());
            ledger.setFchTransactionNumber(transactionNumber);
            DatabaseHelper helper = activity.getHelper();
            new ContentTransactionStore<>(helper.appController).insert2(ledger);

            return ledger;

        } else{
            getString(R.string.harvest_supplier_ledger_error);
        }
        return null;
    }


    /**
     * The parameter receives the harvest's local id.
     */
    public final List<FileMasterDTO> getFileMasterDtos(int locationId) {

        FileMaster fileMaster = activity.getHelper().saveSignatureFile(
                locationId, getString(R.string.tabletype_farmer_crop_harvest), fileRef);

        ArrayList<FileMaster> list = new ArrayList<>();
        list.add(fileMaster);

        return IFileMasterDTOToModel.instance.mapToDTOList(list);
    }

    /**
     * Stores the total, shares the list with both adapters and recomputes payable.
     */
    public void updateChargeTotal(final int position, final Double total) {

        additionalCharges.get(position).setTotalCharges(total);
        additionalChargesAdapter.charges = additionalCharges;
        calculator.charges = additionalCharges;
        calculator.notifyDataSetChanged();
        updatePayableAmount();
    }

    /**
     * Clears per-unit and total amounts on every charge.
     */
    public static void resetCharges(final HarvestEntryFragment fragment) {

        for (AdditionalCharges charges : fragment.additionalCharges) {
            charges.setChargesPerUnit(null);
            charges.setTotalCharges(null);
        }

        fragment.additionalChargesAdapter.notifyDataSetChanged();
    }




    /**
     * Same debit and credit rule, user side.
     */
    public final UserLedger createUserLedger(double amount, int ledgerHeadId, boolean isReceipt) {

        if (activity != null && activity.getApp() != null &&
                activity.getApp().getCurrentUser() != null) {

            int userId = activity.getApp().getCurrentUser().getUserId();
            UserLedger ledger = new UserLedger();
            ledger.setQuantity(harvest.getHarvestQuantity());
            ledger.setUserId(userId);
            ledger.setLedgerHeadId(ledgerHeadId);
            ledger.setClientId(AppUtils.generateUuid());
            ledger.setCreatedDate(DateUtils.formatCurrentDate(activity));
            ledger.setLastModifiedDate(DateUtils.formatCurrentDate(activity));
            ledger.setCreatedBy(userId);
            ledger.setMoneyTypeId(5);
            ledger.setLastModifiedBy(userId);
            ledger.setSynced(false);
            ledger.setFchTransactionNumber(transactionNumber);

            if (isReceipt) {
                ledger.setDebitAmount(amount);
                ledger.setCreditAmount(0.0);
            } else {
                ledger.setCreditAmount(amount);
                ledger.setDebitAmount(0.0);
            }
            DatabaseHelper helper = activity.getHelper();
            new ContentTransactionStore<>(helper.appController).insert2(ledger);

            return ledger;

        }else{
            getString(R.string.harvest_user_ledger_error);
        }

        return null;
    }




    /**
     * Hides OTP entry and shows the verified card with a message icon.
     */
    @Override
    public void onOtpVerified() {

        isSignatureEnabled = true;
        dataLayout.setVisibility(View.GONE);
        advanceCard.setVisibility(View.VISIBLE);
        messageButton.setImageDrawable(getResources().getDrawable(R.drawable.message_24_px));
        updateEditState();
    }

    /**
     * Posts ledger pairs: recovery when positive, harvest value always, and payment when settled.
     */
    public final void postHarvestLedgers(double received, double recovery, double totalValue) {



        if (companyLookupValues != null && Integer.parseInt(companyLookupValues.getValues()) == 1) {

            // Payment figures stored in arguments for the payment screen.
            arguments.putDouble("recoveryAmount", recovery);
            arguments.putDouble("harvestValue", totalValue);
            arguments.putDouble("elnoTorHarvestQuantity", harvest.getHarvestQuantity());
            arguments.putInt("elnoTor_id", harvest.get_id());
            arguments.putDouble("sumQuantity", getTotalQuantity());

            if (farmer != null && farmer.getFarmerId() != null) {

                Suppliers supplier = activity.getHelper().getOrCreateSupplier(farmer);

                if (supplier == null) return;

                int supplierId = supplier.get_id();

                // The ledgers are written by the activity, which also records quantities and the money type.
                double harvestQuantity = harvest.getHarvestQuantity();
                double sumQuantity = getTotalQuantity();
                int harvestId = harvest.get_id();

                // The recovery pair is posted only when positive.
                if (recovery > 0) {
                    UserLedger userLedger = activity.createUserLedger(recovery,
                            activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_amt_recov_agent))
                                    .getLedgerHeadId(), false, harvestQuantity, 5, transactionNumber);
                    createPaymentEntries(supplier,
                            activity.createSupplierLedger(supplierId, userLedger.get_id(), recovery,
                                    activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_amt_recov_agent))
                                            .getLedgerHeadId(), true, sumQuantity, harvestQuantity, harvestId, 5, null,
                                    transactionNumber), userLedger);
                }

                harvestQuantity = harvest.getHarvestQuantity();
                sumQuantity = getTotalQuantity();
                harvestId = harvest.get_id();

                UserLedger userLedger = activity.createUserLedger(totalValue,
                        activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_harvest_rcv_agent))
                                .getLedgerHeadId(), false, harvestQuantity, 5, transactionNumber);
                createPaymentEntries(supplier,
                        activity.createSupplierLedger(supplierId, userLedger.get_id(), totalValue,
                                activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_harvest_rcv_agent))
                                        .getLedgerHeadId(), true, sumQuantity, harvestQuantity, harvestId, 5, null,
                                transactionNumber), userLedger);
            }
        } else {

            if (farmer != null && farmer.getFarmerId() != null) {

                Suppliers supplier = activity.getHelper().getOrCreateSupplier(farmer);

                if (supplier == null) return;

                int supplierId = supplier.get_id();

                if (recovery > 0) {
                    UserLedger userLedger = createUserLedger(recovery,
                            batchHelper.getLedgerHeadId(R.string.ledger_head_amt_recov_agent), false);
                    SupplierLedger supplierLedger = createSupplierLedger(supplierId, userLedger.get_id(), recovery,
                            batchHelper.getLedgerHeadId(R.string.ledger_head_amt_recov_agent), true);


                    createPaymentEntries(supplier, supplierLedger, userLedger);

                }
                UserLedger userLedger = createUserLedger(totalValue,
                        batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent), false);
                SupplierLedger supplierLedger = createSupplierLedger(supplierId, userLedger.get_id(), totalValue,
                        batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent), true);


                createPaymentEntries(supplier, supplierLedger, userLedger);

                // Settled harvests post the received amount as a payment pair with sides reversed.
                if (harvestSettled) {
                    userLedger = createUserLedger(received,
                            batchHelper.getLedgerHeadId(R.string.ledger_head_amt_paid_harvest_supplier), true);
                    supplierLedger = createSupplierLedger(supplierId, userLedger.get_id(), received,
                            batchHelper.getLedgerHeadId(R.string.ledger_head_amt_paid_harvest_supplier), false);


                    createPaymentEntries(supplier, supplierLedger, userLedger);
                }
            }
        }
    }

    /**
     * Net charges: positive gives user credit and supplier debit; negative flips both with the
     * absolute value, so -40 posts 40.
     */
    public final void postAdditionalChargeLedgers(List<AdditionalCharges> additionalCharges) {

        LookupValues creditType = activity.getHelper().getLookupValue(
                getString(R.string.lookUpValues_longCode_credit),
                getString(R.string.lookUpValues_tableName_transactionType));

        LookupValues debitType = activity.getHelper().getLookupValue(
                getString(R.string.lookUpValues_longCode_debit),
                getString(R.string.lookUpValues_tableName_transactionType));

        double charges = 0d;

        for (AdditionalCharges additionalCharge : additionalCharges) {

            if (additionalCharge.getChargeType().equals(Integer.parseInt(creditType.getValues())))
                charges += additionalCharge.getTotalCharges();
            else if (additionalCharge.getChargeType().equals(Integer.parseInt(debitType.getValues())))
                charges -= additionalCharge.getTotalCharges();
        }

        Suppliers supplier = null;
        int supplierId = 0;

        if (farmer != null && farmer.getFarmerId() != null) {

            supplier = activity.getHelper().getOrCreateSupplier(farmer);

            if (supplier == null) return;

            supplierId = supplier.get_id();
        }

        if (charges > 0) {

            UserLedger userLedger = createUserLedger(charges,
                    batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges), false);
            SupplierLedger supplierLedger = createSupplierLedger(supplierId, userLedger.get_id(), charges,
                    batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges), true);


            createPaymentEntries(supplier, supplierLedger, userLedger);

        } else if (charges < 0) {

            charges = -charges;

            UserLedger userLedger = createUserLedger(charges,
                    batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges), true);
            SupplierLedger supplierLedger = createSupplierLedger(supplierId, userLedger.get_id(), charges,
                    batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_additional_charges), false);

            createPaymentEntries(supplier, supplierLedger, userLedger);
        }
    }

    /**
     * Writes a transaction entry for each ledger, pairs their DTOs, then saves.
     */
    public final void createPaymentEntries(Suppliers supplier, SupplierLedger supplierLedger, UserLedger userLedger) {

        int supplierLedgerId = supplierLedger.get_id();
        int userLedgerId = userLedger.get_id();

        TransactionBuilder supplierTransaction = new TransactionBuilder(activity, activity.getApp().getCurrentUser());
        supplierTransaction.location = activity.getCurrentLocation();
        supplierTransaction.transactionName = getString(R.string.userTransaction_label_suppliersLedger);
        supplierTransaction.entityType = "SupplierLedger";
        supplierTransaction.referenceId = supplierLedgerId;
        supplierTransaction.buildTransaction();


        TransactionBuilder userTransaction = new TransactionBuilder(activity, activity.getApp().getCurrentUser());
        userTransaction.location = activity.getCurrentLocation();
        userTransaction.transactionName = getString(R.string.userTransaction_label_userLedger);
        userTransaction.entityType = "UserLedger";
        userTransaction.referenceId = userLedgerId;
        userTransaction.buildTransaction();



        SupplierLedgerDTO supplierDTO = AnalyticsLogger.supplierLedgerMapper(activity.getHelper())
                .mapToDTO(supplierLedger);

        UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(activity.getHelper())
                .mapToDTO(userLedger);

        PaymentLedgerDTO paymentLedgerDTO = new PaymentLedgerDTO();

        paymentLedgerDTO.setSupplierLedgerDTO(supplierDTO);
        paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);

        SupplierPaymentSaver saver = new SupplierPaymentSaver(activity);

        // A supplier without a positive server id is sent with the payment, but only when it has a
        // type.
        if (supplier.getSupplierId() == null || 0 >= supplier.getSupplierId()) {

            if (supplier.getSupplierTypeId() != null) {

                saver.setSupplierPaymentData(AnalyticsLogger.suppliersMapper(activity.getHelper())
                                .modelToDTO(supplier), supplier.get_id(),
                        paymentLedgerDTO, supplierLedgerId, userLedgerId);

                saver.saveSupplier();
            }
        } else {

            saver.setPaymentData(paymentLedgerDTO, supplierLedgerId, userLedgerId);

            saver.savePaymentLedger();
        }
    }

    /**
     * Copies each answer with a new UUID onto the harvest.
     */
    public final void copySurveyData(ElnoTorHarvests harvest) {

        boolean status;

        DatabaseHelper helper = activity.getHelper();
        List<ElnoTorHarvestSurveyData> list = surveyData;
        ContentTransactionStore store = new ContentTransactionStore<>(helper.appController);

        if (list != null && !list.isEmpty()) {

            int insertCount = 0;

            for (ElnoTorHarvestSurveyData survey : list) {

                ElnoTorHarvestSurveyData clone = new ElnoTorHarvestSurveyData();
                clone.setActivityId(survey.getActivityId());
                clone.setElnoTorHarvest_Id(harvest.get_id());
                clone.setElnoTorHarvestId(harvest.getElnoTorHarvestId());
                clone.setAttributeValue(survey.getAttributeValue());
                clone.setAttributeDataTypeId(survey.getAttributeDataTypeId());
                clone.setClientId(AppUtils.generateUuid());

                store.insert2(clone);

                if (clone.get_id() > 0) insertCount++;
            }

            if (list.size() == insertCount)
                status = true;
        }
    }

    /**
     * Writes the SKU capacity and unit text into the SKU field.
     */
    public static void setSkuTypeText(HarvestEntryFragment fragment, SKUTypeMaster master) {

        UnitMaster unitMaster = fragment.getBaseActivity().getHelper().getUnitMaster(master.getUnitId());
        EditText text = fragment.skuTypeField;
        StringBuilder builder = new StringBuilder();
        text.setText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(master, builder, "-"),
                fragment.getBaseActivity().getLocale()))
                .append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
        master.getSkuTypeId();
    }

    /**
     * Spinner position 0 clears the row's configuration and type.
     */
    public void onChargeTypeSelected(int position, int spinnerPosition) {

        if (spinnerPosition > 0) {
            // The spinner's first row is the empty choice.
            AdditionalChargeConfiguration configuration = additionalChargesConfiguration.get(spinnerPosition - 1);
            additionalCharges.get(position).setAdditionalChargeConfigurationId(configuration.getAdditionalChargeId());
            additionalCharges.get(position).setSpinnerPosition(spinnerPosition);
            additionalCharges.get(position).setChargeType(configuration.getTransactionTypeId());
            additionalCharges.get(position).setChargeTypeStr(configuration.getName());
            additionalChargesAdapter.charges = additionalCharges;
        } else {
            additionalCharges.get(position).setAdditionalChargeConfigurationId(null);
            additionalCharges.get(position).setSpinnerPosition(spinnerPosition);
            additionalCharges.get(position).setChargeType(null);
            additionalCharges.get(position).setChargeTypeStr(null);
            additionalChargesAdapter.charges = additionalCharges;
        }

        calculator.charges = additionalCharges;
        calculator.notifyDataSetChanged();
        updatePayableAmount();
    }

    /**
     * Stores per-unit charge without recomputing payable.
     */
    public void updateChargePerUnit(int position, Double chargePerUnit) {

        additionalCharges.get(position).setChargesPerUnit(chargePerUnit);
        additionalChargesAdapter.charges = additionalCharges;
    }


    /**
     * Sets Used to 1, updating by batch number.
     */
    public final void markBatchUsed(BatchPool batch) {

        batch.setUsed(1);

        LocalDataRepository<BatchPool> localDataRepository = new LocalDataRepository<BatchPool>(activity);
        localDataRepository.update2(batch, "BatchNumber", new String[]{batch.getBatchNumber()});
    }

    /**
     * Lookup value 1 opens payment mode as request 2929; otherwise closes.
     */
    public void proceedToPayment(androidx.appcompat.app.AlertDialog dialog, View view) {

        if (companyLookupValues != null && Integer.parseInt(companyLookupValues.getValues()) == 1) {

            Intent mIntent = new Intent(getActivity(), PaymentModeSelectionActivity.class);
            mIntent.putExtra("isHarvestPayment", true);
            mIntent.putExtra("HarvestInfoUssd", arguments);
            startActivityForResult(mIntent, 2929);
        } else {

            dialog.dismiss();
            getBaseActivity().finish();
        }
    }

    /**
     * Deduction as percent: 2 on 500 gives 490, rounded through locale formatting.
     */
    public final Double applyDeduction(Double price) {
        standardDeduction = bagsInput.getDouble();
        // The deduction is a percentage of the price.
        double relativePrice = (100.0 - standardDeduction) /
                100.0;
        Double updatedPrice = relativePrice * price;
        String decimal = NumberFormatUtils.formatDouble(updatedPrice,getBaseActivity().getLocale());
        return NumberFormatUtils.parseNumber(decimal,getBaseActivity().getLocale()).doubleValue();
    }
    public GradewiseBatchAdapter batchAdapter;
    public boolean dateSelectionEnabled;
    public boolean isPriceEditable;
    public boolean isReceiptEnabled;


    /**
     * Loads the schedule row by scheduleId, then starts HarvestScheduleJoinTask.
     */
    public class HarvestScheduleLoadTask extends AsyncTask<Void, Void, List<ElnoTorHarvestSchedule>> {
        @Override
        public List<ElnoTorHarvestSchedule> doInBackground(Void[] voids) {
            // Runs a named query with scheduleId as text.
            HarvestScheduleRepository harvestRepo = dbProvider;
            int id = scheduleId;
            List<ElnoTorHarvestSchedule> result = null;
            QueryContainer c = new QueryContainer();
            String[] s = {FormTextUtils.concatIntAndString(id, "")};
            result = c.runQuery(harvestRepo.context, "GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID", s, ElnoTorHarvestSchedule.class);
            return result;
        }

        @Override
        public void onPostExecute(List<ElnoTorHarvestSchedule> response) {
            super.onPostExecute(response);
            if (response != null && response.size() > 0 && response.get(0) != null) {
                // The first row becomes the schedule shared by later tasks.
                elnoTorHarvestSchedule = harvestSchedule = response.get(0);
                new HarvestScheduleJoinTask().execute();
            }
        }
    }

    /**
     * Fills the harvest, picks a save path, reposts the crop, then shows a result dialog.
     */
    public class SaveHarvestTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public void onPreExecute() {
            activity.showProgress(getString(R.string.savingdata));
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Boolean isUpdated = false;
            getBaseActivity();
            // Number set before any save, since charges and ledgers carry it.
            transactionNumber = DateUtils.getHarvestPin() + "";
            try {
                fillHarvestDetails();
                // Grade batches with batch configuration use saveHarvest3, isDirty uses
                // saveHarvest2, otherwise saveHarvest.
                if (batchCreated && batchConfigExists) {
                    saveHarvest3();
                } else if (isDirty) {
                    saveHarvest2();
                } else {
                    saveHarvest();
                }
                // The farmer crop is read again after the save so the mapped DTO carries what was
                // written; it is passed on only when it has a positive ElnoTorId and recovery
                // is enabled.
                FarmerCrops savedFarmerCrops = activity.getHelper().getElnoTorByLocalId(
                        elnoTor.get_id());
                if (harvestRepository != null && savedFarmerCrops != null
                        && savedFarmerCrops.getElnoTorId() != null && savedFarmerCrops.getElnoTorId() > 0) {
                    if (isRecoveryEnabled) {
                        ElnoTorDTO dto = IFarmerCropsDTOToModel.instance.mapToDTO(savedFarmerCrops);
                        harvestRepository.saveElnoTor(dto, savedFarmerCrops.get_id(), getString(R.string.transaction_markHarvestComplete));
                    }
                }
                isUpdated = true;
                return isUpdated;
            } catch (Exception e) {
                // Any exception, including one from fillHarvestDetails, turns into false, and the
                // user sees only the generic failure toast.
                return isUpdated;
            }

        }

        @Override
        public void onPostExecute(Boolean updated) {
            // Results are shown only while the fragment is attached and visible.
            if (isAdded() && isVisible()) {
                activity.closeProgress();
                if (updated == null || !updated) {
                    activity.showToast(getString(R.string.unabletocreatedharvest));
                } else if (autoReceive) {
                    ElnoTorHarvests savedHarvest = harvest;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
                    builder.setView(R.layout.dialog_receive_harvest_success);
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();

                    dialog.show();
                    Button btnOk = dialog.findViewById(R.id.edit_harvest_save_ok);
                    if (companyLookupValues != null && Integer.parseInt(companyLookupValues.getValues()) == 1) {
                        btnOk.setText(R.string.make_payment);
                    }
                    //Download Receipt
                    TextView tvDownloadReceipt = dialog.findViewById(R.id.tvDownloadReceipt);
                    tvDownloadReceipt.setOnClickListener(new ReceiptClickListener(HarvestEntryFragment.this, savedHarvest));
                    btnOk.setOnClickListener(v -> proceedToPayment(dialog, v));
                } else {
                    // Other saves show the success dialog with the figures in arguments.
                    HarvestSuccessDialog successDialog = new HarvestSuccessDialog();
                    successDialog.activity = getBaseActivity();
                    successDialog.farmerCrops = elnoTor;
                    successDialog.cropCode = transactionNumber;
                    successDialog.query = query;
                    successDialog.ussdEnabled = harvestSettled;
                    successDialog.lookupValues = companyLookupValues;
                    successDialog.ussdExtras = arguments;
                    successDialog.show(getFragmentManager(), "harvestSuccessDialog");
                }
            }

        }
    }

    /**
     * Loads SKU types for the crop's harvest unit; an empty result closes the screen.
     */
    public class LoadSkuTypesTask
            extends AsyncTask<Void, Void, List<SKUTypeMaster>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(getString(R.string.please_wait));
        }

        @Override
        public List<SKUTypeMaster> doInBackground(Void... voids) {
            UnitMaster cropUnit = activity.getHelper().getUnitMasterById(crop.getHarvestUnitId());
            return activity.getHelper().getSkuTypes(cropUnit);

        }

        @Override
        public void onPostExecute(List<SKUTypeMaster> response) {
            super.onPostExecute(response);
            if (activity != null) {
                activity.closeProgress();
                if (getActivity() != null && isVisible() && !isDetached()) {
                    if (response == null || response.isEmpty()) {
                        activity.showToast(R.string.noskutype);
                        getActivity().finish();
                        return;
                    }
                    skuTypes.addAll(response);
                    // A scheduled harvest preselects the schedule's SKU if the schedule is already
                    // loaded; HarvestScheduleJoinTask matches it otherwise.
                    if (scheduleId != 0) {
                        for (SKUTypeMaster skuTypeMaster : skuTypes) {
                            if (harvestSchedule != null && skuTypeMaster.getSkuTypeId() == harvestSchedule.getSkuTypeId()) {
                                int schedulesSkuTypeId = harvestSchedule.getSkuTypeId();
                                skuType = skuTypeMaster;
                                setSkuTypeText(HarvestEntryFragment.this, skuTypeMaster);
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Picks the first active unused pool entry for automatic codes.
     */
    public class LoadBatchPoolTask extends AsyncTask<Void, Void, List<BatchPool>> {

        @Override
        public List<BatchPool> doInBackground(Void... voids) {
            DatabaseHelper mDb = activity.getHelper();
            LocalDataRepository ldr = new LocalDataRepository<>(
                    mDb.appController);
            SelectQuery selectQuery = FormTextUtils.createItem(BatchPool.class);
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
            try {
                queryBuilder.equalTo("Active", 1);
                queryBuilder.equalTo("Used", 0);
                queryBuilder.and(queryBuilder, queryBuilder);
            } catch (IllegalAccessException e) {
            }

            return ldr.findAll(BatchPool.class, queryBuilder);
        }

        @Override
        public void onPostExecute(List<BatchPool> batchPools) {
            super.onPostExecute(batchPools);
            if (batchPools != null && batchPools.size() > 0 && batchPools.get(0) != null) {
                batchNumber = batchPools.get(0).getBatchNumber();
                batchPool = batchPools.get(0);
                // Unscheduled grade batches get the built code at batchPosition, and the entry is
                // marked used at once.
                if (scheduleId == 0) {
                    if (batchCreated) {
                        if (qualityItems != null && batchPosition != -1 && batchPosition <= qualityItems.size()) {
                            qualityItems.get(batchPosition).setBatchNumber(buildHarvestCode());
                            Date creationDate = DateUtils.getCurrentDate(activity);
                            String batchCreationDate = DateUtils.formatServerDateTime(activity, creationDate);
                            if (batchCreationDate != null) {
                                qualityItems.get(batchPosition).setBatchCreationDate(batchCreationDate);
                            }
                            if (scheduleId == 0) {
                                markBatchUsed(batchPool);
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Loads grades and their prices; the list is cleared first.
     */
    public class LoadQualityTask extends AsyncTask<Void, Void, List<QualityMasterObj>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            qualityItems.clear();
            activity.showProgress(getString(R.string.please_wait));
        }

        @Override
        public List<QualityMasterObj> doInBackground(Void... voids) {
            // A schedule loads grades for the schedule's crop type.
            if (scheduleId > 0) {
                qualityItems = activity.getHelper().getQualityMasters(harvestCropTypeId);
            } else {
                qualityItems = activity.getHelper().getQualityMasters(elnoTor.getCropTypeId());
            }

            // Grade-wise prices of the crop type's quality mappings
            DatabaseHelper mDb = activity.getHelper();
            int cropTypeId = crop.getCropTypeId();
            List<QualityMasterObj> qualities = qualityItems;
            ArrayList<Integer> mappingIds = new ArrayList<>();
            if (qualities != null && qualities.size() != 0) {
                for (QualityMasterObj quality : qualities) {
                    if (quality != null && quality.getQualityMaster() != null) {
                        mappingIds.add(quality.getQualityMaster().getCropTypeQualityMappingId());
                    }
                }
            }
            int unitId = gradeCount;
            LocalDataRepository ldr = new LocalDataRepository<>(mDb.appController);
            SelectQuery selectQuery = FormTextUtils.createItem(PriceMaster.class);
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
            // Conditions on Active, mapping ids, unit, crop type, ValidFrom not after server now
            // and GeoId 0 or null.
            try {
                queryBuilder.equalTo("Active", 1);
                queryBuilder.equalTo("CropTypeQualityMappingId", mappingIds);
                QueryBuilder[] conditions = new QueryBuilder[4];
                queryBuilder.equalTo("PerQuantityUnitId", unitId);
                conditions[0] = queryBuilder;
                queryBuilder.equalTo("CropTypeId", cropTypeId);
                conditions[1] = queryBuilder;
                queryBuilder.lessOrEqual("ValidFrom", DateUtils.currentServerDateTimeUtc(mDb.appController));
                conditions[2] = queryBuilder;
                queryBuilder.equalTo("GeoId", 0);
                queryBuilder.equalTo("GeoId", null);
                queryBuilder.or(queryBuilder, queryBuilder);
                conditions[3] = queryBuilder;
                queryBuilder.and(queryBuilder, queryBuilder, conditions);
            } catch (IllegalAccessException e) {
            }
            priceMasters = ldr.findAll(PriceMaster.class, queryBuilder);

            // Prices of the crop type per quantity unit, regardless of grade
            DatabaseHelper unitDb = activity.getHelper();
            int unitCropTypeId = crop.getCropTypeId();
            int quantityUnitId = gradeCount;
            LocalDataRepository unitLdr = new LocalDataRepository<>(unitDb.appController);
            SelectQuery unitSelectQuery = FormTextUtils.createItem(PriceMaster.class);
            QueryBuilder unitQueryBuilder = new QueryBuilder(unitSelectQuery);
            // Same conditions without mapping ids, giving crop-type prices.
            try {
                unitQueryBuilder.equalTo("Active", 1);
                unitQueryBuilder.equalTo("PerQuantityUnitId", quantityUnitId);
                QueryBuilder[] conditions = new QueryBuilder[3];
                unitQueryBuilder.lessOrEqual("ValidFrom", DateUtils.currentServerDateTimeUtc(unitDb.appController));
                conditions[0] = unitQueryBuilder;
                unitQueryBuilder.equalTo("CropTypeId", unitCropTypeId);
                conditions[1] = unitQueryBuilder;
                unitQueryBuilder.equalTo("GeoId", 0);
                unitQueryBuilder.equalTo("GeoId", null);
                unitQueryBuilder.or(unitQueryBuilder, unitQueryBuilder);
                conditions[2] = unitQueryBuilder;
                unitQueryBuilder.and(unitQueryBuilder, unitQueryBuilder, conditions);
            } catch (IllegalAccessException e) {
            }
            List<PriceMaster> totalPriceMasters = unitLdr.findAll(PriceMaster.class, unitQueryBuilder);

            if (priceMasters != null && priceMasters.size() != 0) {
                bagsByQuality.clear();
                for (PriceMaster price : priceMasters) {
                    // A row is kept when it has no ValidTo or isBeforeServerTime holds for it.
                    if (price.getValidTo() == null || price.getValidTo().length() <= 0
                            || DateUtils.isBeforeServerTime(getContext(), price.getValidTo()))
                        bagsByQuality.put(price.getCropTypeQualityMappingId(), price.getPrice());
                }
            }
            if (totalPriceMasters != null && totalPriceMasters.size() != 0) {
                for (PriceMaster price : totalPriceMasters) {
                    if (price.getValidTo() != null && price.getValidTo().length() > 0
                            && !DateUtils.isBeforeServerTime(getContext(), price.getValidTo())) {
                        continue;
                    }
                    // The first row passing the check sets the price.
                    totalQuantity = price.getPrice();
                    break;
                }
            }

            return qualityItems;
        }

        @Override
        public void onPostExecute(List<QualityMasterObj> response) {
            super.onPostExecute(response);
            if (activity != null) {
                activity.closeProgress();
            }
            if (isGradeWise() && (qualityItems == null || qualityItems.isEmpty())) {
                activity.showToast(R.string.noqualityharvest);
            }
            // Every item needs a quality master here.
            gradeIndexMap.clear();
            if (response != null) {
                for (int i = 0; i < response.size(); i++) {
                    // Maps each grade description, the label a picked grade row shows, to its
                    // list position; a repeated description keeps the last position. Every item
                    // needs a quality master here.
                    gradeIndexMap.put(response.get(i).getQualityMaster().getQualityDesc(), i);
                }
            }

            if (isDirty) {
                batchConfigExists = false;
                batchLayout.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the schedule's grade-wise batches and copies them onto qualityItems by position.
     */
    public class ApplyBatchItemsTask extends AsyncTask<Void, Void, List<GradewiseBatchItem>> {
        @Override
        public List<GradewiseBatchItem> doInBackground(Void... voids) {
            List<GradewiseBatchItem> item = dbProvider.loadGradewiseBatches(harvestSchedule.getElnoTorHarvestScheduleId());
            return item;
        }

        @Override
        public void onPostExecute(List<GradewiseBatchItem> gradewiseBatchItems) {
            super.onPostExecute(gradewiseBatchItems);
            if (isDirty) {
                batchConfigExists = false;
                batchLayout.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.GONE);
            }
            if (gradewiseBatchItems != null && gradewiseBatchItems.size() > 0) {
                batchItems.addAll(gradewiseBatchItems);
                for (int size = 0; size < gradewiseBatchItems.size(); size++) {
                    // Items are selected only when bags are enabled.
                    if (bagsEnabled) {
                        gradewiseBatchItems.get(size).selected = true;
                    } else {
                        gradewiseBatchItems.get(size).selected = false;
                    }
                    batchItemsByMapping.put(gradewiseBatchItems.get(size).elnoTorHarvestScheduleGradeWiseId, gradewiseBatchItems.get(size));
                    qualityItems.get(size).setPrice(gradewiseBatchItems.get(size).price);
                    bagWeight = bagWeight != null ? bagWeight : 0;
                    // Bags from expected quantity: 120 with 50 gives 3; zero weight gives 0.
                    double bag = (bagWeight) > 0 ? Math.ceil(gradewiseBatchItems.get(size).expectedQuantity / (bagWeight)) : 0;
                    qualityItems.get(size).setActualBags(bag);
                    qualityItems.get(size).setNoofbags(bag);
                    qualityItems.get(size).setQuantity(gradewiseBatchItems.get(size).expectedQuantity);
                    qualityItems.get(size).setActualQuantity(gradewiseBatchItems.get(size).expectedQuantity);
                    qualityItems.get(size).setBatchNumber(gradewiseBatchItems.get(size).batchNumber);
                    qualityItems.get(size).setBatchCreationDate(gradewiseBatchItems.get(size).batchCreationDate);
                    // The quality master takes the batch's grade identity.
                    QualityMaster qualityMaster = qualityItems.get(size).getQualityMaster();
                    qualityMaster.setQualityId(gradewiseBatchItems.get(size).qualityId);
                    qualityMaster.setQualityDesc(gradewiseBatchItems.get(size).qualityDesc);
                    qualityMaster.setQualityDescTrn(gradewiseBatchItems.get(size).qualityDescTrn);
                    qualityMaster.setCropTypeId(gradewiseBatchItems.get(size).cropTypeId);
                    qualityMaster.setCropTypeQualityMappingId(gradewiseBatchItems.get(size).cropTypeQualityMappingId);
                    qualityItems.get(size).setQualityMaster(qualityMaster);
                }
                // Marks grade batches loaded, disables auto receive and shows the batch list.
                batchCreated = true;
                autoReceive = false;
                confirmCheck.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.GONE);
                batchRecyclerView.setVisibility(View.VISIBLE);
                refreshBatchList();
            } else if (scheduleId > 0) {
                if (batchConfigExists) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    batchRecyclerView.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                batchCreated = false;
            }


        }

    }

    public boolean batchEnabled;

    public List<AdditionalChargeConfiguration> chargeConfigs = new ArrayList<>();

    /**
     * Loads the schedule's grades, refills qualityItems in place, then always starts
     * ApplyBatchItemsTask.
     */
    public class QualityLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            HarvestScheduleRepository repository = HarvestEntryFragment.this.dbProvider;
            Integer scheduleId = HarvestEntryFragment.this.scheduleId;
            List<QualityMasterObj> qualityList = null;
            if (repository == null) {
                throw null;
            }
            List masters = new QueryContainer().runQuery(repository.context, "GET_HARVEST_SCHEDULE_QUALITY",
                    new String[]{"" + scheduleId}, QualityMaster.class);
            if (masters != null && !masters.isEmpty()) {
                qualityList = new ArrayList<>();
                for (QualityMaster qualityMaster : (List<QualityMaster>) masters) {
                    QualityMasterObj qualityMasterObj = new QualityMasterObj();
                    qualityMasterObj.setQualityMaster(qualityMaster);
                    qualityList.add(qualityMasterObj);
                }
            }
            return qualityList;
        }

        @Override
        public void onPostExecute(Object obj) {
            List list = (List) obj;
            super.onPostExecute(list);
            if (list != null && list.size() > 0) {
                HarvestEntryFragment.this.qualityItems.clear();
                HarvestEntryFragment.this.qualityItems.addAll(list);
            }
            HarvestEntryFragment.this.new ApplyBatchItemsTask().execute(new Void[0]);
        }
    }

    /**
     * Fills the form from the joined schedule row, then starts QualityLoadTask.
     */
    public class HarvestScheduleJoinTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            HarvestScheduleRepository repository = HarvestEntryFragment.this.dbProvider;
            int scheduleId = HarvestEntryFragment.this.scheduleId;
            if (repository != null) {
                return new QueryContainer().runQuery(repository.context, "GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID_JOINED",
                        new String[]{FormTextUtils.concat(scheduleId, "")}, ElnoTorHarvestScheduleItem.class);
            }
            throw null;
        }

        @Override
        public void onPostExecute(Object obj) {
            List qualityList = (List) obj;
            super.onPostExecute(qualityList);
            if (qualityList != null && qualityList.size() > 0) {
                ElnoTorHarvestScheduleItem item = (ElnoTorHarvestScheduleItem) qualityList.get(0);
                if (qualityList.get(0) != null) {
                    HarvestEntryFragment.this.harvestCropTypeId = item.cropTypeId;
                    HarvestEntryFragment.this.currencyCode = item.getUnitNameTrn();
                    HarvestEntryFragment entry = HarvestEntryFragment.this;
                    entry.fallbackSupplierId = item.supplierId;
                    Double d = item.skuCapacity;
                    if (d != null) {
                        entry.bagWeight = d;
                    }
                    // Expected quantity fills the quantity field, firing its watchers.
                    if (HarvestEntryFragment.this.harvestSchedule.getExpectedQuantity() != null) {
                        HarvestEntryFragment.this.amountEditText.setText(HarvestEntryFragment.this.harvestSchedule.getExpectedQuantity().toString());
                        if (HarvestEntryFragment.this.hasAdditionalCharges) {
                            HarvestEntryFragment.this.additionalChargesAdapter.quantity = HarvestEntryFragment.this.harvestSchedule.getExpectedQuantity();
                            HarvestEntryFragment.resetCharges(HarvestEntryFragment.this);
                        }
                    }
                    if (HarvestEntryFragment.this.harvestSchedule.getNoOfLabourers() != 0) {
                        HarvestEntryFragment.this.labourersField.setText(String.valueOf(HarvestEntryFragment.this.harvestSchedule.getNoOfLabourers()));
                    }
                    if (HarvestEntryFragment.this.harvestSchedule.getNoOfSkus() != 0) {
                        HarvestEntryFragment.this.bagsField.setText(String.valueOf(HarvestEntryFragment.this.harvestSchedule.getNoOfSkus()));
                    }
                    if (HarvestEntryFragment.this.harvestSchedule.getBatchNumber() != null && !HarvestEntryFragment.this.harvestSchedule.getBatchNumber().isEmpty()) {
                        HarvestEntryFragment.this.batchDetailsText.setText(HarvestEntryFragment.this.harvestSchedule.getBatchNumber());
                    }
                    if (HarvestEntryFragment.this.harvestSchedule.getHarvestDate() != null && !HarvestEntryFragment.this.harvestSchedule.getHarvestDate().isEmpty()) {
                        String harvestDateTime = DateUtils.toLocalDateTime(HarvestEntryFragment.this.getBaseActivity().getApp(), HarvestEntryFragment.this.harvestSchedule.getHarvestDate());
                        if (harvestDateTime != null && !harvestDateTime.isEmpty()) {
                            HarvestEntryFragment.this.harvestDateInput.setText(DateUtils.formatDate(HarvestEntryFragment.this.getBaseActivity(), harvestDateTime));
                        }
                    }
                    String scheduleDateTime = null;
                    if (!(HarvestEntryFragment.this.harvestSchedule.getScheduleDate() == null || HarvestEntryFragment.this.harvestSchedule.getScheduleDate().isEmpty())) {
                        scheduleDateTime = DateUtils.toLocalDateTime(HarvestEntryFragment.this.getBaseActivity().getApp(), HarvestEntryFragment.this.harvestSchedule.getScheduleDate());
                    }
                    if (scheduleDateTime != null && !scheduleDateTime.isEmpty()) {
                        HarvestEntryFragment.this.scheduleDateInput.setText(DateUtils.formatDate(HarvestEntryFragment.this.getBaseActivity(), scheduleDateTime));
                        HarvestEntryFragment.this.pickupTimeEdit.setText(DateUtils.formatTime(HarvestEntryFragment.this.getBaseActivity(), scheduleDateTime));
                    }
                    if (HarvestEntryFragment.this.harvestSchedule.getVehicleId() != null) {
                        Integer vehicleId = HarvestEntryFragment.this.harvestSchedule.getVehicleId();
                        HarvestEntryFragment entry2 = HarvestEntryFragment.this;
                        // Loads the schedule's vehicle and shows its number.
                        entry2.vehicle = entry2.activity.getHelper().getVehicle(vehicleId);
                        String vehicleNo = HarvestEntryFragment.this.vehicle.getVehicleNo();
                        if (!StringUtils.isEmpty(vehicleNo)) {
                            HarvestEntryFragment.this.gradeDropdown.setText(vehicleNo);
                        }
                    }
                    // Preselects the schedule's SKU if types are already loaded.
                    if (HarvestEntryFragment.this.skuTypes != null) {
                        for (SKUTypeMaster skuTypeMaster : HarvestEntryFragment.this.skuTypes) {
                            if (!(HarvestEntryFragment.this.harvestSchedule == null || skuTypeMaster.getSkuTypeId() != HarvestEntryFragment.this.harvestSchedule.getSkuTypeId())) {
                                HarvestEntryFragment.this.harvestSchedule.getSkuTypeId();
                                HarvestEntryFragment.this.skuType = skuTypeMaster;
                                HarvestEntryFragment.setSkuTypeText(HarvestEntryFragment.this, skuTypeMaster);
                            }
                        }
                    }
                    HarvestEntryFragment.this.new QualityLoadTask().execute(new Void[0]);
                }
            }
        }
    }

    /**
     * Stores the last batch number in currencyUnit, read by the confirmation dialog and batch
     * adapter.
     */
    public class BatchNumberLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            return HarvestEntryFragment.this.activity.getHelper().getLastBatchNumber();
        }

        @Override
        public void onPostExecute(Object obj) {
            String lastBatchNumber = (String) obj;
            super.onPostExecute(lastBatchNumber);
            if (lastBatchNumber != null) {
                HarvestEntryFragment.this.currencyUnit = lastBatchNumber;
            }
        }
    }

    /**
     * Finds the lookup whose value equals the configuration type id, applies its batch mode, then
     * continues the chain.
     */
    public class ConfigurationTypeTask extends AsyncTask {
        public int batchTypeId;

        public ConfigurationTypeTask(int batchTypeId) {
            this.batchTypeId = batchTypeId;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            return HarvestEntryFragment.this.activity.getHelper().getLookupValues(HarvestEntryFragment.this.getString(com.lanterel.smartfarm.R.string.lookUpValues_tableName_batchConfigurationType));
        }

        @Override
        public void onPostExecute(Object obj) {
            List lookupList = (List) obj;
            super.onPostExecute(lookupList);
            if (lookupList != null && lookupList.size() > 0) {
                for (LookupValues lookupValues : (List<LookupValues>) lookupList) {
                    if (lookupValues.getValues().equals(String.valueOf(this.batchTypeId))) {
                        HarvestEntryFragment.this.batchMode = lookupValues.getShortCode();
                        if (HarvestEntryFragment.this.batchMode.equalsIgnoreCase("Manual")) {
                            HarvestEntryFragment.this.manualRadio.setVisibility(View.VISIBLE);
                            HarvestEntryFragment.this.automaticRadio.setVisibility(View.GONE);
                            HarvestEntryFragment.this.batchNumberEdit.setVisibility(View.VISIBLE);
                            HarvestEntryFragment.this.isUssdEnabled = true;
                        } else if (HarvestEntryFragment.this.batchMode.equalsIgnoreCase("Automatic")) {
                            HarvestEntryFragment.this.automaticRadio.setVisibility(View.VISIBLE);
                            HarvestEntryFragment.this.manualRadio.setVisibility(View.GONE);
                            HarvestEntryFragment.this.batchNumberEdit.setVisibility(View.GONE);
                            HarvestEntryFragment.this.isAutomaticBatch = HarvestEntryFragment.this.automaticBatch = true;
                            if (!HarvestEntryFragment.this.autoBatchLoaded) {
                                HarvestEntryFragment.this.new LoadBatchPoolTask().execute(new Void[0]);
                            }
                        }
                    }
                }
            }
            // Unscheduled loads grades; scheduled loads the schedule.
            if (HarvestEntryFragment.this.scheduleId == 0) {
                HarvestEntryFragment.this.new LoadQualityTask().execute(new Void[0]);
            } else {
                HarvestEntryFragment.this.new BatchNumberLoadTask().execute(new Void[0]);
                HarvestEntryFragment.this.new HarvestScheduleLoadTask().execute(new Void[0]);
            }
        }
    }

    /**
     * Applies batch configuration flags and continues the chain; without one hides batch layouts.
     */
    public class BatchConfigLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            return HarvestEntryFragment.this.activity.getHelper().getBatchConfiguration();
        }

        @Override
        public void onPostExecute(Object obj) {
            BatchConfiguration batchConfiguration = (BatchConfiguration) obj;
            super.onPostExecute(batchConfiguration);
            if (batchConfiguration != null) {
                HarvestEntryFragment.this.isBatchConfigExist = HarvestEntryFragment.this.batchConfigExists = true;
                HarvestEntryFragment.this.isEditable = batchConfiguration.getCropVarietyPrefix() == null ? Boolean.FALSE : batchConfiguration.getCropVarietyPrefix();
                HarvestEntryFragment.this.datePrefix = batchConfiguration.getDatePrefix() == null ? Boolean.FALSE : batchConfiguration.getDatePrefix();
                HarvestEntryFragment.this.isReadOnly = batchConfiguration.getHarvestGradePrefix() == null ? Boolean.FALSE : batchConfiguration.getHarvestGradePrefix();
                HarvestEntryFragment.this.new ConfigurationTypeTask(batchConfiguration.getConfigurationType()).execute(new Void[0]);
                return;
            }
            HarvestEntryFragment.this.isBatchConfigExist = HarvestEntryFragment.this.batchConfigExists = false;
            HarvestEntryFragment.this.batchLayout.setVisibility(View.GONE);
            HarvestEntryFragment.this.balanceLayout.setVisibility(View.GONE);
            if (HarvestEntryFragment.this.scheduleId == 0) {
                HarvestEntryFragment.this.new LoadQualityTask().execute(new Void[0]);
            } else {
                HarvestEntryFragment.this.new BatchNumberLoadTask().execute(new Void[0]);
                HarvestEntryFragment.this.new HarvestScheduleLoadTask().execute(new Void[0]);
            }
        }
    }
}
