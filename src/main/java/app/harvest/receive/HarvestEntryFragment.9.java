package app.harvest.receive;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerCropsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.BatchPool;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farm.core.data.sync.ElnoTorRepository;
import app.ledger.report.OtpCallback;
import app.accounts.listeners.ResendOtpTimer;
import app.common.ui.ActivityCallback;
import app.elnotor.harvest.Marker;
import app.harvest.schedule.HarvestScheduleRepository;
import app.farmer.harvest.schedule.GradewiseBatchAdapter;
import app.payment.ui.PaymentLedgerActivity;
import app.util.DateUtils;
import app.farmer.form.FormTextUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for receiving a harvest. Schedule, SKU types, grades, prices and batch numbers load in
 * separate background tasks that share the public fields below, so the order in which they finish
 * decides what each one sees.
 */
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback, SelectionDialog.DialogListener, ChargeAdapter.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    // ===== Views =====

    public CheckBox confirmCheck;
    public RecyclerView batchRecyclerView;
    public LinearLayout noDataLayout;
    public LinearLayout batchLayout;
    public LinearLayout bottomLayout;
    public LinearLayout batchNumberLayout;
    public NumericEditText priceField;
    public NumericEditText bagsInput;
    public AdvancedTextView summaryText;
    public AdvancedTextView ledgerValueText;
    public Spinner authSpinner;
    public AdvancedTextView balanceView;
    public LinearLayout balanceLayout;
    public AdvancedTextView farmerBalanceLabel;
    public CheckBox checkBox;
    public TextInputLayout dateLayout;
    public CardView cardSummary;
    public CardView gradeCard;
    public CardView priceCard;
    public CardView advanceCard;
    public GradewiseBatchAdapter batchAdapter;

    // ===== Data =====
    public Crops crop;
    public ActivityMaster activityMaster;
    public LookupValues addChargeType;
    public LookupValues chargeLookupType;
    public int farmerId;
    public FarmerCrops elnoTor;
    public SKUTypeMaster skuType;
    public int harvestCropTypeId;
    public Double bagWeight;
    public double totalQuantity;
    public boolean fixedRate;
    public PaymentLedgerActivity activity;
    public List<PriceMaster> priceMasters;
    public ElnoTorHarvests harvest;
    public Map<String, Object> extras = new HashMap<>();
    public int scheduleId;
    public ElnoTorHarvestSchedule harvestSchedule;
    public CompanyLookupValues companyLookupValues;
    public HarvestScheduleRepository dbProvider;
    public ElnoTorRepository harvestRepository;
    public String transactionNumber;
    public String batchNumber;
    public int gradeCount;

    public boolean isReadOnly;
    public boolean dateSelectionEnabled;
    public boolean bagsEnabled;
    public boolean isEditable;
    public boolean autoReceive;
    public boolean batchCreated;
    public boolean batchConfigExists;
    public boolean harvestSettled;
    public boolean datePrefix;
    public boolean isPriceEditable;
    public boolean isReceiptEnabled;
    public boolean isRecoveryEnabled;
    /**
     * When true, saving uses saveHarvest2 unless the batch path applies, and the batch and balance
     * sections are hidden after loading.
     */
    public boolean isDirty = false;
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public HashMap<Integer, Double> bagsByQuality = new HashMap<>();
    public List<AdditionalChargeConfiguration> additionalCharges = new ArrayList<>();
    public DecimalFormat decimalFormat;
    public ResendOtpTimer dataHelper;

    /**
     * -1 until a grade is chosen for batch creation.
     */
    public int batchPosition = -1;
    public HashMap<String, Integer> gradeIndexMap = new HashMap<>();
    public String harvestNote = null;
    public Bundle arguments;

    public Map<Integer, GradewiseBatchItem> batchItemsByMapping = new HashMap<>();
    public BatchPool batchPool;
    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();


    /**
     * Loads the schedule for scheduleId and then starts the join task.
     */
    public class HarvestScheduleLoadTask extends AsyncTask<Void, Void, List<ElnoTorHarvestSchedule>> {
        @Override
        public List<ElnoTorHarvestSchedule> doInBackground(Void[] voids) {
            HarvestScheduleRepository harvestRepo = dbProvider;
            int id = scheduleId;
            List<ElnoTorHarvestSchedule> result = null;
            QueryContainer c = new QueryContainer();
            // The query takes string arguments, so the schedule id is passed as text.
            String[] s = {FormTextUtils.concatIntAndString(id, "")};
            result = c.execute(harvestRepo.context, "GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID", s, ElnoTorHarvestSchedule.class);
            return result;
        }

        @Override
        public void onPostExecute(List<ElnoTorHarvestSchedule> response) {
            super.onPostExecute(response);
            // Only the first row is used; an empty or null result leaves harvestSchedule unchanged
            // and starts nothing further.
            if (response != null && response.size() > 0 && response.get(0) != null) {
                harvestSchedule = response.get(0);
                // Started only from here, so it runs only after harvestSchedule holds the loaded
                // row.
                new HarvestScheduleJoinTask().execute();
            }
        }
    }

    /**
     * Saves the harvest, optionally resaves the farmer crop, then shows either the auto-receive
     * dialog or the success dialog.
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
            // The transaction number is reassigned on every run, before any write, so the success
            // dialog shows the number from this attempt.
            transactionNumber = DateUtils.getHarvestPin() + "";
            try {
                fillHarvestFromForm();
                // Exactly one save path runs: the batch path wins over isDirty whenever a batch
                // was created and batch configuration exists, and saveHarvest is the fallback.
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
                // Any exception, including one from fillHarvestFromForm, turns into false, and the
                // user sees only the generic failure toast.
                return isUpdated;
            }

        }

        @Override
        public void onPostExecute(Boolean updated) {
            // A result arriving after the fragment is hidden or removed is dropped, and the
            // progress dialog is not closed here in that case.
            if (isAdded() && isVisible()) {
                activity.closeProgress();
                if (updated == null || !updated) {
                    activity.showToast(getString(R.string.unabletocreatedharvest));
                } else if (autoReceive) {
                    // Taken from the field now, so the receipt listener keeps the record that was
                    // just saved.
                    ElnoTorHarvests savedHarvest = harvest;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
                    builder.setView(R.layout.dialog_receive_harvest_success);
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();

                    dialog.show();
                    Button btnOk = dialog.findViewById(R.id.edit_harvest_save_ok);
                    // The lookup value must be an integer string; a value of 1 turns the button
                    // into the payment action.
                    if (companyLookupValues != null && Integer.parseInt(companyLookupValues.getValues()) == 1) {
                        btnOk.setText(R.string.make_payment);
                    }
                    //Download Receipt
                    TextView tvDownloadReceipt = dialog.findViewById(R.id.tvDownloadReceipt);
                    tvDownloadReceipt.setOnClickListener(new DownloadReceiptClickListener(HarvestEntryFragment.this, savedHarvest));
                    btnOk.setOnClickListener(v -> onHarvestSavedOkClick(dialog, v));
                } else {
                    HarvestSuccessDialog successDialog = new HarvestSuccessDialog();
                    successDialog.baseActivity = getBaseActivity();
                    successDialog.elnoTor = elnoTor;
                    successDialog.transactionNumber = transactionNumber;
                    successDialog.harvestNote = harvestNote;
                    successDialog.harvestSettled = harvestSettled;
                    successDialog.companyLookupValues = companyLookupValues;
                    successDialog.arguments = arguments;
                    successDialog.show(getFragmentManager(), "harvestSuccessDialog");
                }
            }

        }
    }

    /**
     * Loads SKU types for the crop's harvest unit and preselects the schedule's type.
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
                        // Without any SKU type the harvest cannot be entered, so the host activity
                        // is closed.
                        getActivity().finish();
                        return;
                    }
                    skuTypes.addAll(response);
                    // Preselection only happens with a schedule. If harvestSchedule is still null
                    // nothing is selected, and since the loop never breaks, the last matching SKU
                    // type wins.
                    if (scheduleId != 0) {
                        for (SKUTypeMaster skuTypeMaster : skuTypes) {
                            if (harvestSchedule != null && skuTypeMaster.getSkuTypeId() == harvestSchedule.getSkuTypeId()) {
                                int schedulesSkuTypeId = harvestSchedule.getSkuTypeId();
                                skuType = skuTypeMaster;
                                showSkuUnit(HarvestEntryFragment.this, skuTypeMaster);
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Takes the first active, unused batch number from the pool and, when there is no schedule,
     * assigns it to the chosen grade.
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
                // Only the first returned pool row is taken; which one that is depends on the
                // query order.
                batchNumber = batchPools.get(0).getBatchNumber();
                batchPool = batchPools.get(0);
                if (scheduleId == 0) {
                    if (batchCreated) {
                        // batchPosition -1 means no grade has been picked for a new batch.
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
     * Loads quality grades, then grade-wise prices per quality mapping and a single price for the
     * crop type regardless of grade.
     */
    public class LoadQualityTask extends AsyncTask<Void, Void, List<QualityMasterObj>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared on the main thread before the background step replaces the list.
            qualityItems.clear();
            activity.showProgress(getString(R.string.please_wait));
        }

        @Override
        public List<QualityMasterObj> doInBackground(Void... voids) {
            // Scheduled harvests look up grades by harvestCropTypeId; otherwise the farmer crop's
            // crop type is used.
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
            // gradeCount is passed as the PerQuantityUnitId filter for both price queries.
            int unitId = gradeCount;
            LocalDataRepository ldr = new LocalDataRepository<>(mDb.appController);
            SelectQuery selectQuery = FormTextUtils.createItem(PriceMaster.class);
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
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
                queryBuilder.equalTo("GeoId", (Object) null);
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
            try {
                unitQueryBuilder.equalTo("Active", 1);
                unitQueryBuilder.equalTo("PerQuantityUnitId", quantityUnitId);
                QueryBuilder[] conditions = new QueryBuilder[3];
                unitQueryBuilder.lessOrEqual("ValidFrom", DateUtils.currentServerDateTimeUtc(unitDb.appController));
                conditions[0] = unitQueryBuilder;
                unitQueryBuilder.equalTo("CropTypeId", unitCropTypeId);
                conditions[1] = unitQueryBuilder;
                unitQueryBuilder.equalTo("GeoId", 0);
                unitQueryBuilder.equalTo("GeoId", (Object) null);
                unitQueryBuilder.or(unitQueryBuilder, unitQueryBuilder);
                conditions[2] = unitQueryBuilder;
                unitQueryBuilder.and(unitQueryBuilder, unitQueryBuilder, conditions);
            } catch (IllegalAccessException e) {
            }
            List<PriceMaster> totalPriceMasters = unitLdr.findAll(PriceMaster.class, unitQueryBuilder);

            if (priceMasters != null && priceMasters.size() != 0) {
                bagsByQuality.clear();
                for (PriceMaster price : priceMasters) {
                    // A grade price counts when ValidTo is empty or isBeforeServerTime holds for
                    // it; a later row for the same mapping id replaces an earlier one.
                    if (price.getValidTo() == null || price.getValidTo().length() <= 0
                            || DateUtils.isBeforeServerTime(getContext(), price.getValidTo()))
                        bagsByQuality.put(price.getCropTypeQualityMappingId(), price.getPrice());
                }
            }
            if (totalPriceMasters != null && totalPriceMasters.size() != 0) {
                for (PriceMaster price : totalPriceMasters) {
                    // Same validity rule as for grade prices, negated to skip rows; the first row
                    // that passes sets totalQuantity and the loop stops.
                    if (price.getValidTo() != null && price.getValidTo().length() > 0
                            && !DateUtils.isBeforeServerTime(getContext(), price.getValidTo())) {
                        continue;
                    }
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
            // The warning applies only in grade-wise mode; loading otherwise goes on with an empty
            // grade map.
            if (isGradeWise() && (qualityItems == null || qualityItems.isEmpty())) {
                activity.showToast(R.string.noqualityharvest);
            }
            gradeIndexMap.clear();
            if (response != null) {
                for (int i = 0; i < response.size(); i++) {
                    // Maps each translated grade description to its list position; a repeated
                    // description keeps the last position. Every item needs a quality master here.
                    gradeIndexMap.put(response.get(i).getQualityMaster().getQualityDescTrn(), i);
                }
            }

            // With unsaved changes the batch and balance sections stay hidden and batch
            // configuration is treated as absent.
            if (isDirty) {
                batchConfigExists = false;
                batchLayout.setVisibility(View.GONE);
                balanceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads grade-wise batches of the schedule and copies their values into the matching quality
     * items.
     */
    public class ApplyBatchItemsTask extends AsyncTask<Void, Void, List<GradewiseBatchItem>> {
        @Override
        public List<GradewiseBatchItem> doInBackground(Void... voids) {
            // Needs harvestSchedule to be set before this task runs.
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
                    // Items start selected exactly when bag entry is enabled.
                    if (bagsEnabled) {
                        gradewiseBatchItems.get(size).selected = true;
                    } else {
                        gradewiseBatchItems.get(size).selected = false;
                    }
                    // Keyed by the grade-wise schedule id; a repeated id keeps the last item.
                    batchItemsByMapping.put(gradewiseBatchItems.get(size).elnoTorHarvestScheduleGradeWiseId, gradewiseBatchItems.get(size));
                    // Batch items are matched to quality items by list position, not by id, so
                    // qualityItems must hold at least as many entries as the batch list, in the
                    // same order.
                    qualityItems.get(size).setPrice(gradewiseBatchItems.get(size).price);
                    // A null bag weight counts as 0, and with weight 0 the bag count is set to 0
                    // instead of dividing by zero.
                    bagWeight = bagWeight != null ? bagWeight : 0;
                    // Bags are rounded up to whole bags: an expected quantity of 105 with a bag
                    // weight of 50 gives ceil(2.1) = 3 bags.
                    double bag = (bagWeight) > 0 ? Math.ceil(gradewiseBatchItems.get(size).expectedQuantity / (bagWeight)) : 0;
                    qualityItems.get(size).setActualBags(bag);
                    qualityItems.get(size).setNoofbags(bag);
                    qualityItems.get(size).setQuantity(gradewiseBatchItems.get(size).expectedQuantity);
                    qualityItems.get(size).setActualQuantity(gradewiseBatchItems.get(size).expectedQuantity);
                    qualityItems.get(size).setBatchNumber(gradewiseBatchItems.get(size).batchNumber);
                    qualityItems.get(size).setBatchCreationDate(gradewiseBatchItems.get(size).batchCreationDate);
                    QualityMaster qualityMaster = qualityItems.get(size).getQualityMaster();
                    qualityMaster.setQualityId(gradewiseBatchItems.get(size).qualityId);
                    qualityMaster.setQualityDesc(gradewiseBatchItems.get(size).qualityDesc);
                    qualityMaster.setQualityDescTrn(gradewiseBatchItems.get(size).qualityDescTrn);
                    qualityMaster.setCropTypeId(gradewiseBatchItems.get(size).cropTypeId);
                    qualityMaster.setCropTypeQualityMappingId(gradewiseBatchItems.get(size).cropTypeQualityMappingId);
                    qualityItems.get(size).setQualityMaster(qualityMaster);
                }
                // Loaded batches mark the batch as created and turn off auto-receive, so a later
                // save takes the batch path when configuration exists and ends with the plain
                // success dialog.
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
}
