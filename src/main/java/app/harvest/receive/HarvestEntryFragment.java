package app.harvest.receive;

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
import app.elnotor.adapters.AdditionalChargesAdapter2;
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

// Harvest entry screen: grades, bags, prices, additional charges and advance recovery.
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback, SelectionDialog.DialogListener, ChargeAdapter.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    // Fetches the supplier ledger for a harvest and refreshes the balance when it succeeds.
    public class HarvestCheckTask extends AsyncTask<Void, Integer, Boolean> {
        public int harvestId;
        public MasterDataSyncer repository;

        public HarvestCheckTask(int harvestId, Context context) {
            this.harvestId = harvestId;
            this.repository = new MasterDataSyncer(context);
        }

        @Override
        public Boolean doInBackground(Void[] params) {
            // Runs on a background thread. The result reports whether the supplier ledger was
            // pulled.
            return this.repository.pullSupplierLedger(harvestId);
        }

        @Override
        public void onPostExecute(Boolean isLedgerFetched) {
            super.onPostExecute(isLedgerFetched);
            // The balance text is refreshed only after a successful pull. On failure the previous
            // value stays.
            if (isLedgerFetched) {
                updateTotalText();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public static List<LocationMaster> locationList;
    public static LocationMaster selectedLocation;
    public static final String TAG = HarvestEntryFragment.class.getSimpleName();
    public static final Double ZERO = 0.0d;
    public AdvancedEditText attribute1Field;
    public CompanyLookupValues primaryLookup;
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
    public Crops crop;
    public AdvancedTextView harvestValueLabel;
    public AdvancedTextView farmerBalanceLabel;
    public List<PriceMaster> priceMasters;
    public AdvancedTextView grossLabel;
    public boolean isSignatureRequired;
    public AdvancedTextView payableLabel;
    public String harvestNote;
    public LinearLayout qualityDetailsLayout;
    public String currencyCode;
    public EditText locationEdit;
    public Dialog progressDialog;
    public Double standardDeduction;
    public LinearLayout bagsLayout;
    public SelectionDialog selectionDialog;
    public String currencyUnit;
    public LinearLayout bagsLayout2;
    public boolean isEditable;
    public FarmDataStore harvestRepository;
    public LinearLayout receivedLayout;
    public HarvestScheduleRepository dbProvider;
    public ElnoTorHarvestSchedule harvestSchedule;
    public LinearLayout detailsLayout;
    public TextInputEditText scheduleDateInput;
    public ChargeAdapter chargeAdapter;
    public TextInputEditText pickupTimeEdit;
    public AdvancedEditText advanceInput;
    public TextInputEditText labourersField;
    public double balanceAmount;
    public int scheduleId;
    public LinearLayout gradeContainer;
    public Integer advancesDeducted;
    public String cropDisplayName;
    public boolean isReadOnly;
    public boolean isRecoveryEnabled;
    public String cropName;
    public ImageButton addGradeButton;
    public String batchHint;
    public RecyclerView batchRecyclerView;
    public ImageButton cancelSignatureButton;
    public boolean bagsEnabled;
    public GradewiseBatchAdapter gradeAdapter;
    public String harvestDate;
    public boolean automaticBatch;
    public String batchMode;
    public LinearLayout noDataLayout;
    public boolean autoBatchLoaded;
    public String transactionNumber;
    public boolean isEditable2;
    public BatchPool batchPool;
    public ResendOtpTimer resendOtpTimer;
    public boolean autoReceive;
    public boolean isSignatureEnabled;
    public boolean authCheckPending;
    public TextView signatureHintText;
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
    public Suppliers supplier;
    public LinearLayout additionalChargesLayout;
    public List<ElnoTorHarvestSurveyData> surveyData;
    public boolean isSkuApplicable;
    public LinearLayout batchLayout;
    public LinearLayout surveyFormLayout;
    public PaymentLedgerActivity activity;
    public ActivityMaster activityMaster;
    public LinearLayout batchNumberLayout;
    public RecyclerView additionalChargesList;
    public View rootView;
    public LinearLayout captureSignatureLayout;
    public boolean supplierCreated;
    public NumericEditText otherAmountField;
    public int farmerId;
    public LinearLayout captureQrLayout;
    public String fileRef;
    public EditText batchNumberEditText;
    public LinearLayout sendOtpLayout;
    public String farmerCode;
    public Bundle arguments;
    public LinearLayout authTypeWrapper;
    public int harvestCropTypeId;
    public AdditionalChargesAdapter2 additionalChargesAdapter;
    public CardView gradeCard;
    public AdvancedTextView addChargesButton;
    public TextInputLayout qtyInputLayout;
    public CardView priceCard;
    public LedgerQueries batchHelper;
    public TextInputLayout unitLayout;
    public CardView cardSummary;
    public AdvancedTextView receivedLabel;
    public TextInputLayout dateLayout;
    public boolean hasAdditionalCharges;
    public CardView cardPrice;
    public AdvancedTextView netLabel;
    public double totalQuantity;
    public RecyclerView chargeList;
    public CardView advanceCard;
    public AdvancedEditText harvestDateInput;
    public Spinner authSpinner;
    public AdditionalChargesAdapter chargeConfigAdapter;
    public FormTextUtils formTextUtils;
    public AdvancedEditText gradeEdit;
    public Spinner markCompleteSpinner;
    public LookupValues addChargeType;
    public ElnoTorHarvests harvest;
    public AdvancedEditText pickupTimeField;
    public DecimalFormat decimalFormat;
    public LookupValues chargeLookupType;
    public NumericEditText amountEditText;
    public SKUTypeMaster skuType;
    public LinearLayout farmerLedgerLayout;
    public NumericEditText priceField;
    public LinearLayout addGradeLayout;
    public RadioButton manualRadio;
    public AdvancedTextView amountView;
    public NumericEditText bagsField2;
    public RadioButton automaticRadio;
    public AdvancedTextView deductionView;
    public NumericEditText recoveryPercentEdit;
    public RadioButton batchRadioButton;
    public AdvancedTextView ledgerValueText;
    public EditText batchNumberEdit;
    public AdvancedTextView balanceView;
    public RadioGroup paymentGroup;
    public CheckBox confirmCheckBox;
    public CompanyLookupValues staDisplayFlag;
    public CheckBox confirmCheck;
    public Map<String, Object> extras = new HashMap<>();
    public boolean isDirty = false;
    public List<String> gradeLabels = new ArrayList<>();
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public HashMap<Integer, Double> bagsByQuality = new HashMap<>();
    public boolean isCharged = Boolean.TRUE;
    public boolean canLaunchBatch = Boolean.TRUE;
    public List<AdditionalChargeConfiguration> chargeConfigurations = new ArrayList<>();
    public List<AdditionalCharges> additionalCharges = new ArrayList<>();

    public TextWatcher totalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Grade-wise total, unlike quantityWatcher, which uses calculateQuantityAmount for the
            // single quantity field.
            amountView.setText(NumberFormatUtils.formatDouble(getTotalValue(), activity.getLocale()));
            harvestValueLabel.setText(getString(R.string.harvest_lbl_total_harvest_value) + buildLandSuffix());
            farmerBalanceLabel.setText(getString(R.string.accounts_lbl_farmer_balance) + buildLandSuffix());
            if (hasAdditionalCharges) {
                // The adapter's quantity must be updated before resetCharges so quantity-based
                // charges are recomputed from the new total.
                additionalChargesAdapter.quantity = getTotalQuantity();
                resetCharges(HarvestEntryFragment.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * -1 means no batch row is selected.
     */
    public int batchPosition = -1;
    public HashMap<String, Integer> gradeIndexMap = new HashMap<>();

    // Removes a grade row and clears the quantities stored for that grade.
    public View.OnClickListener removeGradeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null && view.getParent() != null) {
                AdvancedEditText gradeText = (AdvancedEditText) ((LinearLayout) view.getParent())
                        .findViewById(R.id.aetGrade);
                String grade = gradeText.getText().toString();
                if (grade != null) {
                    // List.remove drops only the first matching label if the same grade appears
                    // more than once.
                    gradeLabels.remove(grade);
                }
                // -1 means the grade text did not resolve to a known grade, so no stored values
                // are touched.
                int index = getGradeIndexFromText(gradeText);
                if (index > -1) {
                    if (index < qualityItems.size()) {
                        // The grade entry is zeroed in place rather than removed, so the positions
                        // of the other grades in qualityItems stay the same.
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
                // The removed view is the row two levels above the clicked button, which is the
                // whole grade row.
                gradeContainer.removeView((View) view.getParent().getParent());
                // When only one row remains its delete button is hidden (8 is View.GONE), so at
                // least one grade row always stays.
                if (gradeContainer.getChildCount() == 1) {
                    setDeleteVisibility(8);
                }
            }
        }
    };

    public String batchNumber = null;
    public Double bagWeight = 0.0;

    public TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            if (skuType != null) {
                Double quantity = amountEditText.getDouble() == null ? 0.0 : amountEditText.getDouble().doubleValue();
                // Bags are rounded up so a partly filled bag still counts. For example, 105 at a
                // capacity of 50 gives 2.1, so 3 bags.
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
            double recoveryAmount = getBagsValue();
            // A negative farmer balance is the amount owed, so it is flipped to a positive
            // outstanding value. For example, a balance of -500 gives 500 outstanding. If the
            // balance is zero or positive, any positive recovery exceeds it and is rejected.
            double outstanding = getFarmerBalance() * -1.0;
            if (recoveryAmount > outstanding) {
                activity.showToast(R.string.harvest_recovery_amount_error);
                resetRecoveryFields();
                return;
            }
            // A zero outstanding would divide by zero, so the percentage falls back to 0. For
            // example, recovering 125 of 500 outstanding shows 25.
            double percent = outstanding != 0.0 ? 100.0 * (recoveryAmount / outstanding) : 0.0;
            // Detach the percent watcher while writing the derived percentage, or its
            // afterTextChanged would recompute the amount and write it back here, bouncing between
            // the two fields. It is re-attached right after so user edits are tracked again.
            recoveryPercentEdit.removeTextChangedListener(recoveryPercentWatcher);
            recoveryPercentEdit.setText(NumberFormatUtils.formatDouble(percent, getBaseActivity().getLocale()));
            recoveryPercentEdit.addTextChangedListener(recoveryPercentWatcher);
            // balanceAmount holds the recovery being deducted, not the ledger balance.
            // updatePayableAmount subtracts it when settlement is enabled.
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
            // Percentages above 100 are rejected and both recovery fields are cleared.
            if (percent > 100.0) {
                activity.showToast(R.string.harvest_percentage_error);
                resetRecoveryFields();
                return;
            }
            // The percentage applies to the outstanding amount. For example, 40% of a -250 balance
            // gives 100. A positive balance, or a negative percentage, makes the result negative,
            // and that is rejected below.
            double recoveryAmount = percent / 100.0 * getFarmerBalance() * -1.0;
            if (recoveryAmount < 0.0) {
                activity.showToast(R.string.harvest_recovery_amount_error);
                resetRecoveryFields();
                return;
            }
            // Same guard in the other direction: the amount watcher is detached so this write does
            // not trigger a percentage recalculation and loop back.
            bagsField2.removeTextChangedListener(recoveryAmountWatcher);
            bagsField2.setText(NumberFormatUtils.formatDouble(recoveryAmount, getBaseActivity().getLocale()));
            bagsField2.addTextChangedListener(recoveryAmountWatcher);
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

    public Map<Integer, GradewiseBatchItem> batchItemsByMapping = new HashMap<>();
    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();
    public UnitMaster harvestUnit = new UnitMaster();
    public UnitMaster unitMaster = new UnitMaster();

    public static int indexOfGrade(HarvestEntryFragment harvestEntryFragment, List list, GradewiseBatchItem gradewiseBatchItem) {
        for (QualityMasterObj qualityMasterObj : (List<QualityMasterObj>) list) {
            if (qualityMasterObj.getQualityMaster().getQualityDesc().equalsIgnoreCase(gradewiseBatchItem.gradeName)) {
                return list.indexOf(qualityMasterObj);
            }
        }
        // No match returns 0, not -1, so callers cannot tell a missing grade from the first one.
        // Matching is by description, ignoring case.
        return 0;
    }

    public static AdvancedEditText findGradeText(HarvestEntryFragment harvestEntryFragment, RadioButton button) {
        // The grade row is assumed to be exactly three parents above the radio button. Changing
        // the row layout nesting breaks this lookup.
        LinearLayout row = (LinearLayout) button.getParent().getParent().getParent();
        return row != null ? (AdvancedEditText) row.findViewById(R.id.aetGrade) : null;
    }

    public final boolean isOtpVerificationEnabled() {
        CompanyLookupValues values = activity.getHelper()
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_harvestVerification_OTP),
                        getString(R.string.companyLookUpValues_table_harvestVerification));
        // The verification option counts as on only when the lookup row exists and its value reads
        // as 1. A missing row means off.
        return values != null && NumberFormatUtils.toInt(values.getValues()) == 1;
    }

    public final boolean isQrVerificationEnabled() {
        CompanyLookupValues values = activity.getHelper()
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_harvestVerification_QR_Code),
                        getString(R.string.companyLookUpValues_table_harvestVerification));
        return values != null && NumberFormatUtils.toInt(values.getValues()) == 1;
    }

    public final boolean isSignatureVerificationEnabled() {
        CompanyLookupValues values = activity.getHelper()
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_harvestVerification_capture_signature),
                        getString(R.string.companyLookUpValues_table_harvestVerification));
        return values != null && NumberFormatUtils.toInt(values.getValues()) == 1;
    }

    public final void updateTotalText() {
        double farmerBalance = getFarmerBalance();
        // The sign is shown as a separate symbol before the absolute amount. For example, -250 is
        // shown as the sign symbol followed by 250.
        ledgerValueText.setText(AppUtils.signSymbol(farmerBalance) + NumberFormatUtils.formatDouble(Math.abs(farmerBalance), activity.getLocale()));
    }

    public final void resetRecoveryFields() {
        // Both watchers are removed before clearing the fields. Otherwise each cleared field would
        // be parsed and validated as user input. Recovery is zeroed and payable refreshed before
        // the watchers come back.
        bagsField2.removeTextChangedListener(recoveryAmountWatcher);
        recoveryPercentEdit.removeTextChangedListener(recoveryPercentWatcher);
        recoveryPercentEdit.setText("");
        bagsField2.setText("");
        balanceAmount = 0.0d;
        updatePayableAmount();
        recoveryPercentEdit.addTextChangedListener(recoveryPercentWatcher);
        bagsField2.addTextChangedListener(recoveryAmountWatcher);
    }

    public final void validateAndConfirm() {
        if (activityMaster != null) {
            boolean isMandatory = false;

            // Check if there are any mandatory attributes
            for (ActivityAttributeDataType dt : getBaseActivity().getHelper().getActivityAttributes(getBaseActivity().getHelper().getActivityMaster(activityMaster.getActivityId(), ActionCodes.CODE_ALT_TWO.intValue()).getActivityId())) {
                if (dt.isMandatory()) {
                    isMandatory = true;
                    break;
                }
            }

            // Confirmation is blocked only when the activity has a mandatory survey attribute and
            // no survey data has been captured.
            if (isMandatory && (surveyData == null || surveyData.isEmpty()))
            {
                // The option button is re-enabled so the user can try again after filling the
                // survey form.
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

    public final void updatePayableAmount() {
        if (isSettlementEnabled()) {
            double totalAmount = getTotalAmount();
            // The recovery is subtracted only when settlement is enabled, and only then is the
            // result kept in arguments for later use. For example, total 1000 plus charges 50
            // minus recovery 200 gives 850.
            double payable = computeAdditionalCharges() + totalAmount - balanceAmount;
            arguments.putDouble("totalPayableAmount", payable);
            payableLabel.setText(NumberFormatUtils.formatDouble(payable, getBaseActivity().getLocale()));
        } else {
            double totalAmount = getTotalAmount();
            double payable = computeAdditionalCharges() + totalAmount;
            payableLabel.setText(NumberFormatUtils.formatDouble(payable, getBaseActivity().getLocale()));
        }
    }

    public final void showConfirmationDialog() {
        CompanyLookupValues companyLookupValues = this.companyLookupValues;
        // Only a value of exactly 1 turns USSD payment on. A non-numeric value makes
        // Integer.valueOf throw.
        boolean isUssdPaymentEnabled = companyLookupValues != null && Integer.valueOf(companyLookupValues.getValues()).intValue() == 1;
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qualityMasterObj", (Serializable) this.qualityItems);
        Double quantity = this.amountEditText.getDouble();
        double chargesTotal = 0.0d;
        // An empty quantity field counts as zero quantity.
        double netQuantity = quantity == null ? 0.0d : this.amountEditText.getDouble();
        Double bags = 0.0d;
        // Bags are read only when SKU bags are enabled. The bagstv key is left out if the field
        // yields null.
        if (this.bagsEnabled) {
            bags = this.bagsField.getDouble();
        }
        double price = this.priceField.getDouble() == null ? 0.0d : this.priceField.getDouble().doubleValue();
        NumericEditText recoveryField = this.bagsField2;
        double recoveryAmount = recoveryField != null && recoveryField.getDouble() != null ? this.bagsField2.getDouble().doubleValue() : 0.0d;
        bundle.putBoolean("isGrade", isGradeWise());
        bundle.putBoolean("isSKUApplicable", bagsEnabled);
        bundle.putBoolean("isUssdPaymentEnabled", isUssdPaymentEnabled);
        bundle.putDouble("netQuantity", netQuantity);
        if (bags != null) {
            bundle.putDouble("bagstv", bags);
        }
        if (hasAdditionalCharges) {
            for (AdditionalCharges next : additionalCharges) {
                // Charges of addChargeType are added and those of chargeLookupType are subtracted.
                // Charges of any other type leave the total unchanged. Integer.valueOf throws
                // NumberFormatException if a lookup value is not numeric.
                if (Integer.valueOf(addChargeType.getValues()).equals(next.getChargeType())) {
                    chargesTotal += next.getTotalCharges();
                } else if (Integer.valueOf(chargeLookupType.getValues()).equals(next.getChargeType())) {
                    chargesTotal -= next.getTotalCharges();
                }
            }
        }
        // This net uses the single quantity and price fields rather than the grade-wise totals.
        // For example, 200 × 5 = 1000, minus recovery 100, plus net charges 30, gives 930.
        bundle.putDouble("netHarvestPrice", netQuantity * price - recoveryAmount + chargesTotal);
        bundle.putString("cropName", cropDisplayName);
        if (currencyUnit != null && !currencyUnit.isEmpty()) {
            bundle.putString("currencyUnit", currencyUnit);
        }
        confirmationDialog.setArguments(bundle);
        confirmationDialog.callback = this;
        confirmationDialog.show(getFragmentManager(), "Harvest Conformatip");
    }

    public double getTotalBags() {
        List<QualityMasterObj> list = this.qualityItems;
        if (list == null) {
            return 0.0d;
        }
        double d = 0.0d;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each grade adds both its current and previous bag counts.
            d = d + qualityItems.get(i).getNoofbags() + qualityItems.get(i).getPreviousBags();
        }
        return d;
    }

    public double getTotalValue() {
        List<QualityMasterObj> list = this.qualityItems;
        if (list == null) {
            return 0.0d;
        }
        double d = 0.0d;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Value is the sum of quantity × price per grade, and previous quantities are not
            // included. For example, 10 × 4 + 5 × 6 gives 70.
            d += qualityItems.get(i).getQuantity() * qualityItems.get(i).getPrice();
        }
        return d;
    }
}
