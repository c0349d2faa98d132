package app.harvest.receive;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ExistingBatchNumberActivity;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accounts.listeners.ResendOtpTimer;
import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.farmer.form.FormTextUtils;
import app.farmer.harvest.schedule.GradewiseBatchAdapter;
import app.elnotor.harvest.Marker;
import app.ledger.report.LedgerQueries;
import app.ledger.report.OtpCallback;
import app.ledger.report.OtpTask;
import app.payment.ui.PaymentLedgerActivity;
import app.repository.FarmDataStore;
import app.sync.MasterDataSyncer;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback, SelectionDialog.DialogListener, ChargeAdapter.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    public boolean autoReceive;
    public Double bagWeight;
    public AutoCompleteTextView gradeDropdown;
    public List<String> gradeLabels = new ArrayList<>();
    public boolean datePrefix;
    public TextInputLayout qtyInputLayout;
    public NumericEditText amountEditText;
    public NumericEditText bagsField2;
    public AdvancedTextView amountView;
    public AdvancedEditText remarksField;
    public SKUTypeMaster skuType;
    public FarmerCrops elnoTor;
    public Farmers farmer;
    public Crops crop;
    public String unitName;
    public String currencyUnit;
    public AdvancedEditText attribute3Field;
    public AdvancedEditText attribute2Field;
    public AdvancedEditText attribute1Field;
    public ResendOtpTimer dataHelper;
    public RadioGroup paymentGroup;
    public AdvancedTextView summaryText;
    public AdvancedTextView ledgerValueText;
    public boolean batchCreated;
    public CardView gradeCard;
    public CardView priceCard;
    public LinearLayout noDataLayout;
    public LinearLayout batchNumberLayout;
    public LinearLayout captureQrLayout;
    public Suppliers supplier;
    public GradewiseBatchAdapter gradeAdapter;
    public RecyclerView batchRecyclerView;
    public LinearLayout gradeContainer;
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public HashMap<Integer, Double> bagsByQuality = new HashMap<>();
    public PaymentLedgerActivity activity;
    public AdvancedTextView balanceView;
    public double balanceAmount;
    public NumericEditText bagsInput;
    public NumericEditText priceField;
    public AdvancedEditText balanceInput;
    public NumericEditText otherAmountField;
    public String batchHint;
    public int unitId;
    public NumericEditText bagsField;
    public int farmerId;
    public boolean fixedRate;
    public AdvancedTextView payableLabel;
    public boolean isReadOnly;
    public boolean isRecoveryEnabled;
    public boolean isEditable;
    public Spinner authSpinner;
    public boolean isCharged = Boolean.TRUE;
    public boolean canLaunchBatch = Boolean.TRUE;
    public List<AdditionalChargeConfiguration> chargeConfigurations = new ArrayList<>();
    public LookupValues addChargeType;
    public DecimalFormat decimalFormat;
    /**
     * -1 means no quality row is chosen.
     */
    public int batchPosition = -1;
    public ElnoTorHarvests harvest;
    public View rootView;
    public Dialog progressDialog;
    public String currencyCode;
    /**
     * Maps a grade's display label to its index, which the grade lookups use.
     */
    public HashMap<String, Integer> gradeIndexMap = new HashMap<>();
    public LedgerQueries batchHelper;
    public boolean attachFile;
    public boolean isDirty = false;
    /**
     * Keyed by mapping id, and each value is the batch item edited in the grade list.
     */
    public Map<Integer, GradewiseBatchItem> batchItemsByMapping = new HashMap<>();
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();
    public double totalQuantity;
    public int scheduleId;
    public UnitMaster harvestUnit = new UnitMaster();
    public UnitMaster currencyUnitMaster = new UnitMaster();
    public Map<String, Object> extras = new HashMap<>();

    public final double getFarmerBalance() {
        if (farmer != null && farmer.getFarmerId() != null) {
            List<String> farmerIds = new ArrayList<>();
            farmerIds.add(String.valueOf(farmer.getFarmerId()));
            List<FarmerLedgerObj> serverFarmerLedgerResponseDTOS = batchHelper.getFarmerLedgers(null, farmerIds, null);
            if (serverFarmerLedgerResponseDTOS != null && !serverFarmerLedgerResponseDTOS.isEmpty()) {
                // Only the first ledger row counts, and balance is debit minus credit. For
                // example, debit 1500 and credit 400 give 1100.
                return (serverFarmerLedgerResponseDTOS.get(0).getDebitAmount() - serverFarmerLedgerResponseDTOS.get(0).getCreditAmount());

            }
        }
        // No farmer, no farmer id or no ledger row all give a balance of 0.
        return (0.00);
    }

    @Override
    public void showProgress(String message) {
        getBaseActivity().showProgress(message);
    }

    public final double getTotalAmount() {
        // Quantity times price is used only when the form is neither grade-wise nor backed by a
        // created batch. Otherwise the total comes from the per-grade values.
        if (!isGradeWise() && !batchCreated) {
            return calculateQuantityAmount();

        } else {
            double amount = getTotalValue();
            return amount;
        }
    }

    /**
     * Quantity comes from amountEditText and price from priceField, both parsed with the activity
     * locale. For example, 12.5 and 40 give 500. Quantity stays 0 when the field holds no number.
     */
    public final double calculateQuantityAmount() {

        Double price = NumberFormatUtils.parseNumber(priceField.getText().toString(), getBaseActivity().getLocale()).doubleValue();
        Double amount = 0.00;
        if (amountEditText.getDouble() != null)
            amount = NumberFormatUtils.parseNumber(amountEditText.getText().toString(), getBaseActivity().getLocale()).doubleValue();
        try {
            return amount * price;
        } catch (Exception e) {
            return NumberFormatUtils.parseDoubleSafe(this.decimalFormat.format(priceField.getDouble() * amount));
        }

    }

    public final double getAmountValue() {
        String amountValue = amountView.getText().toString();
        double bags = 0;
        // Empty text gives 0 without parsing. Other text is parsed with the activity locale, so
        // its separators decide the value.
        if (amountValue.length() > 0) {
            bags = NumberFormatUtils.parseNumber(amountValue, getBaseActivity().getLocale()).doubleValue();
        }
        return bags;
    }

    public final double getBagsValue() {
        String bagsValue = bagsField2.getText().toString();
        double bags = 0;
        // Empty text gives 0 without parsing. Other text is parsed with the activity locale.
        if (bagsValue.length() > 0) {
            bags = NumberFormatUtils.parseNumber(bagsValue, getBaseActivity().getLocale()).doubleValue();
        }
        return bags;
    }

    public final void refreshBatchList() {

        // The adapter is rebuilt from a copy of the map's values, so row order follows HashMap
        // iteration order rather than insertion order. The callbacks below keep qualityItems in
        // step with the map.
        gradeAdapter = new GradewiseBatchAdapter(getBaseActivity(), new ArrayList<>(batchItemsByMapping.values()), this.currencyCode, this.currencyUnit, this.bagWeight, false, new GradewiseBatchAdapter.GradewiseBatchListener() {
            @Override
            public void onItemRemoved(int position, Integer mappingId) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                // The list index is resolved from the map entry first, because the entry is gone
                // once it is removed.
                int index = HarvestEntryFragment.indexOfQuality(HarvestEntryFragment.this, qualityItems, gradeitem);
                batchItemsByMapping.remove(mappingId);
                qualityItems.remove(index);
                refreshBatchList();

            }

            @Override
            public void onSkuCountChanged(int position, Integer mappingId, Double skuCount) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfQuality(HarvestEntryFragment.this, qualityItems, gradeitem);
                batchItemsByMapping.remove(mappingId);
                gradeitem.numberOfSKUs = skuCount;
                batchItemsByMapping.put(mappingId, gradeitem);
                qualityItems.get(index).setNoofbags(skuCount);
                // A missing grade price is stored as 0 so the quality row always carries a number.
                if (gradeitem.price == null)
                    qualityItems.get(index).setPrice(0.00);
                else
                    qualityItems.get(index).setPrice(gradeitem.price);

            }

            @Override
            public void onQuantityChanged(int position, Integer mappingId, Double quantity) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfQuality(HarvestEntryFragment.this, qualityItems, gradeitem);
                qualityItems.get(index).setQuantity(quantity);
                qualityItems.get(index).setNoofbags(gradeitem.numberOfSKUs);
                if (gradeitem.price == null)
                    qualityItems.get(index).setPrice(0.00);
                else
                    qualityItems.get(index).setPrice(gradeitem.price);
                batchItemsByMapping.remove(mappingId);
                gradeitem.expectedQuantity = quantity;
                batchItemsByMapping.put(mappingId, gradeitem);
                // The amount and payable figures are recomputed after each quantity or price edit.
                // A change in SKU count alone does not recompute them.
                amountView.setText(NumberFormatUtils.formatDouble(getTotalAmount(), activity.getLocale()));
                updatePayableAmount();

            }

            @Override
            public void onPriceChanged(int position, Integer mappingId, Double price) {
                GradewiseBatchItem gradeitem = batchItemsByMapping.get(mappingId);
                int index = HarvestEntryFragment.indexOfQuality(HarvestEntryFragment.this, qualityItems, gradeitem);
                qualityItems.get(index).setQuantity(gradeitem.expectedQuantity);
                qualityItems.get(index).setPrice(price);
                batchItemsByMapping.remove(mappingId);
                gradeitem.price = price;
                batchItemsByMapping.put(mappingId, gradeitem);
                amountView.setText(NumberFormatUtils.formatDouble(getTotalAmount(), activity.getLocale()));
                updatePayableAmount();
            }

            @Override
            public void onItemChanged(int position, Double quantity, Double bags) {
                // Unlike the other callbacks, this one uses the adapter position directly as the
                // qualityItems index.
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
     * With no schedule (scheduleId 0) the mode follows the grade-wise radio button, and a null
     * group counts as not grade-wise. With a schedule, grade-wise means a batch has been created.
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

    public final boolean isSettlementEnabled() {
        // Settlement needs the menu_harvestSettlement operation to exist with a positive
        // functionality id, and to be both visible and active.
        UserOperation positionMaster = activity.getHelper().getUserOperation("menu_harvestSettlement");
        return positionMaster != null && positionMaster.getFunctionalityId() > 0 && positionMaster.isVisible() && positionMaster.isActive();
    }

    public final void setDeleteVisibility(int visibility) {
        // Only the first grade row's delete icon is changed. With no rows, nothing happens.
        LinearLayout liGrade = (LinearLayout) gradeContainer.getChildAt(0);
        if (liGrade != null) {
            AppCompatImageView iv_delete = liGrade.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(visibility);
        }
    }

    @Override
    public void onOtpSendFailed() {

        // When sending fails, the timer's finish step runs directly.
        dataHelper.onFinish();
    }

    /**
     * Clears every input and swaps text watchers to suit the mode. Grade-wise mode feeds amount
     * and price into totalWatcher. Otherwise amount drives bagsWatcher and quantityWatcher, price
     * drives quantityWatcher, fixedRate is set and grade rows are removed.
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

    public final void updateQuantityHint(TextInputLayout quantityLayout) {
        String measurementType = "";
        // The unit suffix is added only when a unit name is set, e.g. " (kg)" when unitName is
        // "kg".
        if (this.unitName != null && this.unitName.length() > 0) {
            measurementType = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(" ("), unitName, ")");
        }
        String quantity = getString(R.string.quantitylabel) + measurementType;
        quantityLayout.setHint(quantity);
    }

    @Override
    public void onSkuSelected(SKUTypeMaster skuType) {

        // A null SKU is ignored and leaves all current state untouched.
        if (skuType == null)
            return;
        this.skuType = skuType;
        UnitMaster unitMaster = activity.getHelper().getUnitMaster(skuType.getUnitId());
        this.unitName = (unitMaster.getUnitNameTrn());
        this.batchHint = skuType.getSkuTypeName();
        this.unitId = unitMaster.getUnitId();

        StringBuilder builder = new StringBuilder();
        remarksField.setText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(skuType, builder, "-"), activity.getLocale())).append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
        // bagWeight must be set before the bag counts below are computed from it.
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
        progressDialog.dismiss();
        // A named SKU clears the entry fields, so values typed for the previous SKU are not kept.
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
        if (!isGradeWise()) {
            // Outside grade-wise mode the price field is prefilled with totalQuantity when it is
            // positive, and cleared otherwise.
            priceField.setText((totalQuantity > 0) ? totalQuantity + "" : "");
        }
    }

    public static boolean hasGradeSelected(HarvestEntryFragment fragment, NumericEditText editText) {
        // The five getParent hops climb from the field to the grade row layout, so this depends on
        // the row's nesting depth. Any change to that layout needs a matching change here, and the
        // cast fails if that ancestor is not a LinearLayout.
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

    public final int getGradeIndex(NumericEditText amountEditText) {
        LinearLayout itemContainer = (LinearLayout) amountEditText.getParent().getParent().getParent().getParent().getParent();
        if (itemContainer == null)
            return -1;
        AdvancedEditText aetGrade = itemContainer.findViewById(R.id.aetGrade);
        return getGradeIndexFromText(aetGrade);
    }

    public static int getGradeIndexFromButton(HarvestEntryFragment fragment, RadioButton rs) {
        // Three hops reach the grade row from the radio button. This count is tied to the row
        // layout just like the five hops used for the quantity field.
        LinearLayout itemContainer = (LinearLayout) rs.getParent().getParent().getParent();
        if (itemContainer == null)
            return -1;
        AdvancedEditText aetGrade = itemContainer.findViewById(R.id.aetGrade);
        return fragment.getGradeIndexFromText(aetGrade);
    }

    public final int getGradeIndexFromText(AdvancedEditText gradeText) {
        // Returns -1 when no grade text is present. Otherwise it returns the index stored in
        // gradeIndexMap for that exact label.
        if (gradeText == null || gradeText.getText() == null || gradeText.getText().length() == 0) {
            // User has not selected grade
            return -1;
        }
        String gradeDetails = gradeText.getText().toString();
        if (this.gradeIndexMap != null) {
            return this.gradeIndexMap.get(gradeDetails);
        }
        return -1;
    }

    public final void setLookupHint(int field, int refID, int code) {
        TextInputLayout textInputLayout = rootView.findViewById(field);
        CompanyLookupValues companyLookupValue = this.activity.getHelper().getCompanyLookupValue(getString(code), getString(refID));
        // The field is shown only when the lookup's short code is "1" or "true", and its hint is
        // then the lookup value. A missing lookup or short code hides the field.
        if (companyLookupValue == null || companyLookupValue.getShortCode() == null || !(companyLookupValue.getShortCode().equals("1") || companyLookupValue.getShortCode().equals("true"))) {
            textInputLayout.setVisibility(View.GONE);
        } else {
            textInputLayout.setVisibility(View.VISIBLE);
            textInputLayout.setHint(companyLookupValue.getValues());
        }
    }

    public static void launchExistingBatch(final HarvestEntryFragment fragment) {
        if (fragment.canLaunchBatch) {
            Intent intent = new Intent(fragment.activity, ExistingBatchNumberActivity.class);
            // Before a batch exists the picker is keyed by crop type id. Afterwards it uses the
            // quality id at batchPosition, so batchPosition must then be a valid index and not its
            // initial -1.
            Integer referenceId = (!fragment.batchCreated) ? Integer.valueOf(fragment.elnoTor.getCropTypeId()) : Integer.valueOf(fragment.qualityItems.get(fragment.batchPosition).getQualityMaster().getQualityId());
            intent.putExtra("isGradeWise", fragment.batchCreated);
            intent.putExtra("keyId", referenceId);
            // The flag is cleared before launching so repeated taps cannot open a second picker
            // until it is set back. The result comes back under request code 2001.
            fragment.canLaunchBatch = false;
            fragment.startActivityForResult(intent, 2001);
        }

    }

    public final void putOtpParams(String contact) {
        TableMappingMaster tableMapping = activity.getHelper().getTableMapping(this.getString(R.string.tabletype_farmerMaster));
        int tableType = 0;
        // tableTypeId stays 0 when no farmer-master mapping exists.
        if (tableMapping != null)
            tableType = tableMapping.getTableTypeId();
        this.extras.put("emailOrMobileNumber", contact);
        // farmer must be non-null here.
        this.extras.put("referenceId", farmer.getFarmerId());
        this.extras.put("smsType", "HarvestOTP");
        this.extras.put("tableTypeId", tableType);

    }

    public final void sendOtp(int timer) {
        // Sends whatever extras currently holds as JSON, so putOtpParams must run first.
        JSONObject json = new JSONObject(this.extras);
        new OtpTask(activity, this, json.toString(), timer).execute();

    }

    public final void updateHarvestPriceHint(TextInputLayout priceLayout) {

        CompanyLookupValues harvestPriceSetting = activity.getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_harvestPrice),
                getString(R.string.companyLookUpValues_harvest_preference));
        // The hint changes only when the lookup's long code and table name both match the
        // requested ones. The lookup must not be null.
        if (harvestPriceSetting.getLongCode().equals(getString(R.string.companyLookUpValues_long_code_harvestPrice))
                && harvestPriceSetting.getTableName().equals(getString(R.string.companyLookUpValues_harvest_preference))) {
            if (crop != null)
                this.harvestUnit = activity.getHelper().getUnitMaster(crop.getHarvestUnitId());
            Integer currencyMasterId = activity.getHelper().getCompany().getCurrencyId();
            this.currencyUnitMaster = activity.getHelper().getUnitMaster(currencyMasterId);
            if (elnoTor != null && crop != null && crop.getHarvestUnitId() > 0
                    && harvestUnit != null && harvestUnit.getUnitNameTrn() != null
                    && currencyUnitMaster != null && currencyUnitMaster.getUnitNameTrn() != null) {
                // Builds a hint such as "Price/kg (USD)" from the lookup label, the crop's harvest
                // unit and the company currency. If any of these names is missing, the label is
                // used alone.
                String priceHint = harvestPriceSetting.getValues() + "/" + harvestUnit.getUnitNameTrn() + " (" + currencyUnitMaster.getUnitNameTrn() + ")";
                priceLayout.setHint(priceHint);
            } else {
                priceLayout.setHint(harvestPriceSetting.getValues());
            }

        }
    }

    public final void saveQualities(ElnoTorHarvests harvest, List<ElnoTorHarvestsQuality> qualities) throws SQLException, IOException {
        if (qualities != null) {
            if (!qualities.isEmpty()) {
                // Each quality gets a fresh client id and the harvest's local _id. The harvest
                // must already be saved so that _id is set. A null or empty list does nothing.
                for (ElnoTorHarvestsQuality quality : qualities) {
                    quality.setClientId(AppUtils.generateUuid());
                    quality.setElnoTorHarvest_id(harvest.get_id());
                    activity.getHelper().saveHarvestQuality(quality);
                }
            }
        }
    }

    public final void saveHarvest(FarmDataStore dataStore, ElnoTorHarvests h) {

        try {
            ElnoTorHarvests harvestResult = dataStore.insertHarvest(h);
            // An _id of 0 means the insert did not persist. The error toast is suppressed while
            // isDirty is set.
            if (harvestResult.get_id() == 0) {
                if (!isDirty) {
                    activity.showToast(R.string.errorharvestcreating);
                }
            } else {
                List<ElnoTorHarvestSurveyData> surveyDataList = getBaseActivity().getHelper().getSurveyData(h.get_id());
                // Survey data is copied only when the harvest has none yet, so repeated saves do
                // not duplicate it.
                if (surveyDataList == null || surveyDataList.isEmpty()) {
                    copySurveyData(h);
                }
                // A ledger transaction is built only with recovery enabled, and it references the
                // stored farmer crop's _id.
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
            // The field takes the insert result even when its _id is 0. On an exception it keeps
            // its earlier value.
            harvest = harvestResult;
        } catch (Exception e) {
            activity.showToast(R.string.errorharvestadd);
        }


    }

    public final ElnoTorHarvestDTO toHarvestDTO(ElnoTorHarvests harvest) {
        ElnoTorHarvestDTO harvestDTO = AnalyticsLogger.harvestsMapper(activity.getHelper()).mapToDTO(harvest);
        List<ElnoTorHarvestsQuality> harvestsQualityList = activity.getHelper().getHarvestQualities(harvest.get_id());
        harvestDTO.setElnoTorHarvestQualityList(AnalyticsLogger.harvestsQualityMapper(activity.getHelper()).mapToDTO(harvestsQualityList));
        List<ElnoTorHarvestAdditionalCharge> additionalChargeList = activity.getHelper().getAdditionalCharges(harvest.getTransactionNumber());
        if (additionalChargeList != null && !additionalChargeList.isEmpty()) {
            // Additional charges are attached only when the first charge has no
            // fchAdditionalChargeId. Otherwise the DTO leaves them out.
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

    /**
     * Pulls one harvest's supplier ledger off the main thread. The total text refreshes only when
     * the pull returns true.
     */
    public class HarvestCheckTask extends AsyncTask<Void, Void, Boolean> {
        public int harvestId;
        public MasterDataSyncer dataSyncer;

        public HarvestCheckTask(int harvestId, Context context) {
            this.harvestId = harvestId;
            dataSyncer = new MasterDataSyncer(context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Boolean doInBackground(Void... voids) {
            return dataSyncer.pullSupplierLedger(harvestId);
        }

        @Override
        public void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (b) {
                updateTotalText();
            }
        }
    }


}
