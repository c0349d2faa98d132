package app.harvest.receive;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.sync.MasterDataSyncer;
import app.payment.ui.PaymentLedgerActivity;
import app.ledger.report.OtpCallback;
import app.accounts.listeners.ResendOtpTimer;
import app.common.ui.ActivityCallback;
import app.elnotor.harvest.Marker;
import app.elnotor.adapters.AdditionalChargesAdapter2;
import app.harvest.schedule.HarvestScheduleRepository;
import app.util.DateUtils;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.ElnoTorHarvestScheduleItem;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

// Background tasks of the harvest entry screen that load the batch configuration, the harvest
// schedule, its quality grades and related data, and apply each result to the form.
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback,
        SelectionDialog.DialogListener, ChargeAdapter.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public Double bagWeight;
    public AdvancedEditText harvestDateInput;
    public PaymentLedgerActivity activity;
    public Integer fallbackSupplierId;
    public boolean fixedRate;
    public Spinner authSpinner;
    public ApiClient harvestService;
    public TextInputEditText labourersField;
    public String currencyUnit;
    public LinearLayout batchLayout;
    public int scheduleId;
    public NumericEditText bagsField;
    public CardView gradeCard;
    public TextInputEditText scheduleDateInput;
    public TextView batchDetailsText;
    public String batchMode;
    public LinearLayout balanceLayout;
    public LookupValues addChargeType;
    public boolean automaticBatch;
    public EditText batchNumberEdit;
    public RadioButton automaticRadio;
    public boolean autoBatchLoaded;
    public boolean batchConfigExists;
    public boolean datePrefix;
    public boolean isReadOnly;
    public double totalQuantity;
    public boolean isEditable;
    public RadioButton manualRadio;
    public boolean isUssdEnabled;
    public DecimalFormat decimalFormat;
    public int harvestCropTypeId;

    public CardView cardSummary, advanceCard;

    public boolean batchEnabled;

    public ElnoTorHarvestSchedule harvestSchedule;
    public ResendOtpTimer dataHelper;

    public TextInputEditText pickupTimeEdit;

    public String currencyCode;
    public VehicleMaster vehicle;
    public AutoCompleteTextView gradeDropdown;
    public NumericEditText amountEditText;
    public HarvestScheduleRepository dbProvider;
    public NumericEditText priceField;

    public ElnoTorHarvests harvest;


    public SKUTypeMaster skuType;
    public NumericEditText bagsInput;

    public AdditionalChargesAdapter2 additionalChargesAdapter;
    public boolean hasAdditionalCharges;

    public List<AdditionalChargeConfiguration> chargeConfigs = new ArrayList<>();

    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();

    /**
     * Loads the quality grades linked to the current schedule, wraps each one for the form, then
     * starts ApplyBatchItemsTask.
     */
    public class QualityLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            HarvestScheduleRepository repository = HarvestEntryFragment.this.dbProvider;
            Integer scheduleId = HarvestEntryFragment.this.scheduleId;
            List<QualityMasterObj> qualityList = null;
            if (repository == null) {
                // A missing repository ends the background work with a NullPointerException, not
                // an empty list, so onPostExecute is never reached.
                throw null;
            }
            // The schedule id is passed as a text argument; for example, 42 becomes "42".
            List masters = new QueryContainer().query(repository.context, "GET_HARVEST_SCHEDULE_QUALITY",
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
            // An empty or null result keeps the previous qualityItems instead of clearing them.
            if (list != null && list.size() > 0) {
                HarvestEntryFragment.this.qualityItems.clear();
                HarvestEntryFragment.this.qualityItems.addAll(list);
            }
            // ApplyBatchItemsTask runs even when no grades were found, so batch items are applied
            // against whatever qualityItems already holds.
            HarvestEntryFragment.this.new ApplyBatchItemsTask().execute(new Void[0]);
        }
    }

    /**
     * Loads the schedule joined with its related rows, copies crop type, unit, supplier and bag
     * capacity into the fragment, and fills the form from harvestSchedule.
     */
    public class HarvestScheduleJoinTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            HarvestScheduleRepository repository = HarvestEntryFragment.this.dbProvider;
            int scheduleId = HarvestEntryFragment.this.scheduleId;
            if (repository != null) {
                return new QueryContainer().query(repository.context, "GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID_JOINED",
                        new String[]{FormTextUtils.concat(scheduleId, "")}, ElnoTorHarvestScheduleItem.class);
            }
            // As in QualityLoadTask, a missing repository throws on the background thread instead
            // of returning an empty result.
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
                    // Bag capacity replaces bagWeight only when the joined row has one, so a null
                    // keeps the earlier weight.
                    Double d = item.skuCapacity;
                    if (d != null) {
                        entry.bagWeight = d;
                    }
                    // The harvestSchedule field is read without a null check because this task is
                    // started only from HarvestScheduleLoadTask, after it has stored a non-null
                    // schedule row.
                    if (HarvestEntryFragment.this.harvestSchedule.getExpectedQuantity() != null) {
                        HarvestEntryFragment.this.amountEditText.setText(HarvestEntryFragment.this.harvestSchedule.getExpectedQuantity().toString());
                        if (HarvestEntryFragment.this.hasAdditionalCharges) {
                            // The charges adapter gets the expected quantity before the charges
                            // are reset, so the recalculated charges use that quantity.
                            HarvestEntryFragment.this.additionalChargesAdapter.quantity = HarvestEntryFragment.this.harvestSchedule.getExpectedQuantity();
                            HarvestEntryFragment.resetCharges(HarvestEntryFragment.this);
                        }
                    }
                    // A count of 0 is treated as unset, and the field keeps its current text.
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
                        String m = DateUtils.toLocalDateTime(HarvestEntryFragment.this.getBaseActivity().getApp(), HarvestEntryFragment.this.harvestSchedule.getHarvestDate());
                        if (m != null && !m.isEmpty()) {
                            HarvestEntryFragment.this.harvestDateInput.setText(DateUtils.formatDate(HarvestEntryFragment.this.getBaseActivity(), m));
                        }
                    }
                    String m2 = null;
                    // The schedule date is converted to local time once. The same value then fills
                    // both the date field and the pickup time field.
                    if (!(HarvestEntryFragment.this.harvestSchedule.getScheduleDate() == null || HarvestEntryFragment.this.harvestSchedule.getScheduleDate().isEmpty())) {
                        m2 = DateUtils.toLocalDateTime(HarvestEntryFragment.this.getBaseActivity().getApp(), HarvestEntryFragment.this.harvestSchedule.getScheduleDate());
                    }
                    if (m2 != null && !m2.isEmpty()) {
                        HarvestEntryFragment.this.scheduleDateInput.setText(DateUtils.formatDate(HarvestEntryFragment.this.getBaseActivity(), m2));
                        HarvestEntryFragment.this.pickupTimeEdit.setText(DateUtils.formatTime(HarvestEntryFragment.this.getBaseActivity(), m2));
                    }
                    if (HarvestEntryFragment.this.harvestSchedule.getVehicleId() != null) {
                        Integer vehicleId = HarvestEntryFragment.this.harvestSchedule.getVehicleId();
                        HarvestEntryFragment entry2 = HarvestEntryFragment.this;
                        entry2.vehicle = entry2.activity.getHelper().getVehicle(vehicleId);
                        String vehicleNo = HarvestEntryFragment.this.vehicle.getVehicleNo();
                        // The vehicle number is written only when it is non-empty, so a blank
                        // number does not overwrite existing text.
                        if (!StringUtils.isEmpty(vehicleNo)) {
                            HarvestEntryFragment.this.gradeDropdown.setText(vehicleNo);
                        }
                    }
                    if (HarvestEntryFragment.this.skuTypes != null) {
                        // The loop does not break, so if several SKU types share the schedule's
                        // id, the last one becomes skuType.
                        for (SKUTypeMaster sKUTypeMaster : HarvestEntryFragment.this.skuTypes) {
                            if (!(HarvestEntryFragment.this.harvestSchedule == null || sKUTypeMaster.getSkuTypeId() != HarvestEntryFragment.this.harvestSchedule.getSkuTypeId())) {
                                HarvestEntryFragment.this.harvestSchedule.getSkuTypeId();
                                HarvestEntryFragment.this.skuType = sKUTypeMaster;
                                HarvestEntryFragment.showSkuUnit(HarvestEntryFragment.this, sKUTypeMaster);
                            }
                        }
                    }
                    // Grades and batch items load only when the joined schedule row exists. If the
                    // join query returns nothing, the chain stops here and the quality list is
                    // left as it was.
                    HarvestEntryFragment.this.new QualityLoadTask().execute(new Void[0]);
                }
            }
        }
    }

    /**
     * Loads the schedule row for scheduleId. Only when a row is found does it start the joined
     * query.
     */
    public class HarvestScheduleLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            HarvestScheduleRepository repository = HarvestEntryFragment.this.dbProvider;
            int scheduleId = HarvestEntryFragment.this.scheduleId;
            if (repository != null) {
                return new QueryContainer().query(repository.context, "GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID", new String[]{FormTextUtils.concat(scheduleId, "")}, ElnoTorHarvestSchedule.class);
            }
            throw null;
        }

        @Override
        public void onPostExecute(Object obj) {
            List qualityList = (List) obj;
            super.onPostExecute(qualityList);
            // If no schedule row is found, harvestSchedule keeps its previous value and the joined
            // query is never started.
            if (!(qualityList == null || qualityList.size() <= 0 || qualityList.get(0) == null)) {
                HarvestEntryFragment.this.harvestSchedule = (ElnoTorHarvestSchedule) qualityList.get(0);
                HarvestEntryFragment.this.new HarvestScheduleJoinTask().execute(new Void[0]);
            }
        }
    }

    /**
     * Pulls the supplier ledger for one harvest in the background. The total text is updated only
     * when the pull succeeds.
     */
    public class HarvestCheckTask extends AsyncTask {
        public MasterDataSyncer repository;
        public int harvestId;

        public HarvestCheckTask(int harvestId, Context context) {
            this.harvestId = harvestId;
            this.repository = new MasterDataSyncer(context);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            return this.repository.pullSupplierLedger(this.harvestId);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object obj) {
            Boolean bool = (Boolean) obj;
            super.onPostExecute(bool);
            // The ledger pull result is unboxed here, and the total text is refreshed only when
            // the pull reports true.
            if (bool.booleanValue()) {
                HarvestEntryFragment.this.updateTotalText();
            }
        }
    }

    /**
     * Reads the last stored batch number and keeps it in currencyUnit.
     */
    public class BatchNumberLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            return HarvestEntryFragment.this.activity.getHelper().getLastBatchNumber();
        }

        @Override
        public void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            // A null last batch number leaves currencyUnit at its previous value.
            if (str != null) {
                HarvestEntryFragment.this.currencyUnit = str;
            }
        }
    }

    /**
     * Resolves the batch configuration type id through lookup values to decide between manual and
     * automatic batch numbering, then continues loading.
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
                    // Lookup values are stored as text, so the numeric type id is compared as a
                    // string; for example, id 2 matches only "2". The loop does not stop at a
                    // match, so every matching row is applied in order.
                    if (lookupValues.getValues().equals(String.valueOf(this.batchTypeId))) {
                        HarvestEntryFragment.this.batchMode = lookupValues.getShortCode();
                        // Short codes are matched case-insensitively. Any code other than Manual
                        // or Automatic sets batchMode but leaves the radios and the batch number
                        // field unchanged.
                        if (HarvestEntryFragment.this.batchMode.equalsIgnoreCase("Manual")) {
                            HarvestEntryFragment.this.manualRadio.setVisibility(View.VISIBLE);
                            HarvestEntryFragment.this.automaticRadio.setVisibility(View.GONE);
                            HarvestEntryFragment.this.batchNumberEdit.setVisibility(View.VISIBLE);
                            HarvestEntryFragment.this.isUssdEnabled = true;
                        } else if (HarvestEntryFragment.this.batchMode.equalsIgnoreCase("Automatic")) {
                            HarvestEntryFragment.this.automaticRadio.setVisibility(View.VISIBLE);
                            HarvestEntryFragment.this.manualRadio.setVisibility(View.GONE);
                            HarvestEntryFragment.this.batchNumberEdit.setVisibility(View.GONE);
                            HarvestEntryFragment.this.automaticBatch = true;
                            // autoBatchLoaded keeps the automatic batch pool from being loaded a
                            // second time when the configuration is applied again.
                            if (!HarvestEntryFragment.this.autoBatchLoaded) {
                                HarvestEntryFragment.this.new LoadBatchPoolTask(null).execute(new Void[0]);
                            }
                        }
                    }
                }
            }
            // This runs whether or not any lookup value matched, and it branches the same way as
            // the no-configuration path. A scheduleId of 0 means a new entry with no stored
            // schedule, so only grades are loaded.
            if (HarvestEntryFragment.this.scheduleId == 0) {
                HarvestEntryFragment.this.new LoadQualityTask(null).execute(new Void[0]);
            } else {
                HarvestEntryFragment.this.new BatchNumberLoadTask().execute(new Void[0]);
                HarvestEntryFragment.this.new HarvestScheduleLoadTask().execute(new Void[0]);
            }
        }
    }

    /**
     * First step of the load chain: the batch configuration decides whether the batch section is
     * shown and which prefixes are used.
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
                HarvestEntryFragment.this.batchConfigExists = true;
                // A null prefix flag from the configuration is treated as false before it is
                // unboxed into the primitive field.
                HarvestEntryFragment.this.isEditable = batchConfiguration.getCropVarietyPrefix() == null ? Boolean.FALSE : batchConfiguration.getCropVarietyPrefix();
                HarvestEntryFragment.this.datePrefix = batchConfiguration.getDatePrefix() == null ? Boolean.FALSE : batchConfiguration.getDatePrefix();
                HarvestEntryFragment.this.isReadOnly = batchConfiguration.getHarvestGradePrefix() == null ? Boolean.FALSE : batchConfiguration.getHarvestGradePrefix();
                HarvestEntryFragment.this.new ConfigurationTypeTask(batchConfiguration.getConfigurationType()).execute(new Void[0]);
                return;
            }
            // Without a batch configuration, the batch and balance sections are hidden and the
            // configuration type lookup is skipped. Loading then goes straight to grades or to the
            // schedule.
            HarvestEntryFragment.this.batchConfigExists = false;
            HarvestEntryFragment.this.batchLayout.setVisibility(View.GONE);
            HarvestEntryFragment.this.balanceLayout.setVisibility(View.GONE);
            if (HarvestEntryFragment.this.scheduleId == 0) {
                HarvestEntryFragment.this.new LoadQualityTask(null).execute(new Void[0]);
            } else {
                HarvestEntryFragment.this.new BatchNumberLoadTask().execute(new Void[0]);
                HarvestEntryFragment.this.new HarvestScheduleLoadTask().execute(new Void[0]);
            }
        }
    }
}
