package app.harvest.receive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.cardview.widget.CardView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputEditText;

import app.accounts.listeners.ResendOtpTimer;
import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.elnotor.harvest.Marker;
import app.ledger.report.OtpCallback;
import app.payment.ui.PaymentLedgerActivity;
import app.repository.FarmDataStore;
import app.sync.MasterDataSyncer;
import app.util.AppUtils;
import app.util.DateUtils;
import common.outline.Outlines;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Harvest entry screen. Its fields hold the form inputs and settings that saveHarvest2 reads when
 * it splits and stores a harvest.
 */
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback,
        SelectionDialog.DialogListener, ChargeAdapter.ChargeListener,
        IListener, PriceCalculator, OtpCallback, Marker {
    public FarmerCrops elnoTor;
    public Farmers farmer;
    public Crops crop;
    public ElnoTorHarvests harvest;
    public PaymentLedgerActivity activity;
    public ResendOtpTimer dataHelper;
    public int farmerId, scheduleId;
    public CardView gradeCard;
    public CardView priceCard;
    public CardView cardPrice;
    public EditText batchNumberEditText;
    public AdvancedEditText harvestDateInput;
    public AdvancedEditText attribute1Field;
    public AdvancedEditText attribute2Field;
    public AdvancedEditText attribute3Field;
    public NumericEditText priceField;
    public NumericEditText amountEditText;
    public AdvancedEditText advanceInput;
    public AdvancedEditText balanceInput;
    public AdvancedTextView summaryText;
    public AdvancedTextView balanceView;
    public RadioGroup paymentGroup;
    public String transactionNumber;
    public FarmDataStore harvestRepository;
    public RadioButton existingBatchRadio;
    public RadioButton automaticRadio;
    public boolean isEditable, isReadOnly, fixedRate, hasAdditionalCharges, harvestSettled;
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public List<AdditionalCharges> additionalCharges = new ArrayList<>();
    /**
     * This is the percentage recorded with auto-received quantities and passed to applyDeduction.
     */
    public Double standardDeduction = 0.0;
    public boolean attachFile, autoReceive;
    public boolean bagsEnabled, datePrefix;
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();
    public double totalQuantity;
    public List<PriceMaster> priceMasters;
    public SKUTypeMaster skuType;
    /**
     * This field is static, so one selection is shared by every instance of the fragment.
     */
    public static LocationMaster selectedLocation;
    public VehicleMaster vehicle;
    public TextInputEditText labourersField;

    /**
     * Splits the entered harvest over the farmer's active, sown crops of this crop type,
     * in proportion to each crop's (audited) area, and saves one harvest per crop.
     */
    public final void saveHarvest2() throws SQLException, IOException {
        // A missing price counts as 0.
        double pricePerUnit = priceField.getDouble() != null ? priceField.getDouble() : 0d;
        String batchNumber = balanceInput.getText().toString();
        String attribute1 = attribute1Field.getText().toString();
        String attribute2 = attribute2Field.getText().toString();
        String attribute3 = attribute3Field.getText().toString();
        LocalDataRepository repository = new ContentTransactionStore<>(activity);
        double totalCropArea = 0;
        int index;
        SelectQuery selectQuery = Outlines.createItem(FarmerCrops.class);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            // This matches the farmer's crops of the same crop type that are active, have a
            // non-empty sowing date, and are not in harvest status 4.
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
            // Audited crops count with their audited area, others with their plain area; every
            // per-crop share below divides by this total.
            totalCropArea += cropList.isCropAudited() ? cropList.getAuditedDoubleArea() : cropList.getDoubleArea();
        }
        double totalPrice = 0;
        Double noofSacks = null;
        int totalSacks = 0;

        // Charges are saved once for the whole entry, before any per-crop harvest is created.
        if (additionalCharges != null && !additionalCharges.isEmpty())
            saveAdditionalCharges();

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
            // An empty field leaves the count unset, and non-numeric text throws
            // NumberFormatException.
            String noOfLabourers = labourersField.getText().toString();
            if (!StringUtils.isEmpty(noOfLabourers))
                harvests.setNoOfLabourers(Integer.valueOf(noOfLabourers));
            if (bagsEnabled && skuType != null) {
                harvests.setSkuTypeId(skuType.getSkuTypeId());
            }
            harvests.setHarvestDate(DateUtils.formatDateString(activity, harvestDateInput.getText().toString()));
            harvests.setActive(true);
            // The harvest is linked to a schedule only when a positive schedule id was given.
            if (scheduleId > 0) {
                harvests.setElnoTorHarvestScheduleId(scheduleId);
            }
            double totalQuantity = 0;
            if (isGradeWise() && qualityItems != null) {
                int qualityItemSize = qualityItems.size();
                // Resetting per crop keeps each harvest's price and sack count limited to its own
                // share.
                totalPrice = 0;
                noofSacks = 0d;
                for (index = 0; index < qualityItemSize; index++) {
                    QualityMasterObj masterObj = qualityItems.get(index);
                    // Only grades with a non-negative quantity and bag count produce a quality
                    // row.
                    if (masterObj.getQuantity() >= 0 && masterObj.getNoofbags() >= 0) {
                        ElnoTorHarvestsQuality quality = new ElnoTorHarvestsQuality();
                        quality.setElnoTorHarvest_id(harvests.get_id());
                        if (crop.isCropAudited()) {
                            quality.setActualQuantity(masterObj.getQuantity() * crop.getAuditedDoubleArea() / totalCropArea);
                            if (skuType != null) {
                                // Bags are rounded up, so 45 with a capacity of 20 gives 3 bags.
                                quality.setActualBags((int) Math.ceil(quality.getActualQuantity() / skuType.getCapacity()));
                            }
                        } else {
                            quality.setActualQuantity(masterObj.getQuantity() * crop.getDoubleArea() / totalCropArea);
                            if (bagsEnabled && skuType != null) {
                                quality.setActualBags((int) Math.ceil(quality.getActualQuantity() / skuType.getCapacity()));
                            }

                        }

                        // With auto-receive, the received quantity equals the harvested share and
                        // the final quantity has the standard deduction applied.
                        if (autoReceive) {
                            quality.setReceivedQuantity(quality.getActualQuantity());
                            quality.setFinalQuantity(applyDeduction(quality.getActualQuantity()));
                            quality.setStandardDeductionPercentage(standardDeduction);
                        }
                        quality.setPricePerUnit(qualityItems.get(index).getPrice());
                        quality.setBatchNumber(qualityItems.get(index).getBatchNumber());
                        Date date = DateUtils.getCurrentDate(activity);
                        String formatedDate = DateUtils.formatServerDateTime(activity, date);
                        if (formatedDate != null) {
                            quality.setBatchCreationDate(formatedDate);
                        }
                        totalQuantity += quality.getActualQuantity();
                        if (bagsEnabled) {
                            double value = noofSacks;
                            value += quality.getActualBags();
                            noofSacks = value;
                        }
                        quality.setQualityId(masterObj.getQualityMaster().getQualityId());
                        quality.setUsedBags(0d);
                        quality.setUsedQuantity(0d);
                        // Grades without a positive price add nothing to the total and get no
                        // total price.
                        if (masterObj.getPrice() != null && masterObj.getPrice() > 0) {
                            quality.setPricePerUnit(masterObj.getPrice());
                            totalPrice += quality.getActualQuantity() * (masterObj.getPrice());
                            if (hasAdditionalCharges) {
                                double priceAmount = quality.getActualQuantity() * (masterObj.getPrice());
                                double netCharge = getNetChargesPerUnit();
                                // Example: 4 units at 50 with a net charge of 2 per unit gives 200
                                // + 8 = 208.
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
                Double amountField = amountEditText.getDouble();
                // An empty amount field counts as zero quantity.
                amountField = amountField == null ? 0 : amountEditText.getDouble();
                double baseAmount = crop.isCropAudited() ? crop.getAuditedDoubleArea() : crop.getDoubleArea();
                // Example: 10 entered with crop areas 2 and 3 gives a total area of 5, so the
                // first crop gets 10 * 2 / 5 = 4 and the second gets 6.
                totalQuantity = (amountField *
                        baseAmount) / totalCropArea;
                if (bagsEnabled && skuType != null)
                    noofSacks = Math.ceil(totalQuantity / skuType.getCapacity());
            }
            harvests.setHarvestQuantity(totalQuantity);
            if (bagsEnabled) {
                harvests.setNoOfSacks(noofSacks);
                totalSacks += harvests.getNoOfSacks().intValue();
            }
            if (isGradeWise()) {
                // The whole additional-charge amount is added to every crop's harvest and is not
                // split by area.
                if (hasAdditionalCharges) {
                    double commonCharge = computeAdditionalCharges();
                    harvests.setTotalHarvestPrice(commonCharge + totalPrice);
                    harvests.setTotalPrice(commonCharge + totalPrice);

                } else {
                    harvests.setTotalHarvestPrice(totalPrice);
                    harvests.setTotalPrice(totalPrice);
                }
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
            if (autoReceive) {
                harvests.setReceived(true);
                harvests.setReceivedQuantity(harvests.getHarvestQuantity());
                harvests.setStandardDeductionPercentage(standardDeduction);
                harvests.setFinalQuantity(applyDeduction(harvests.getHarvestQuantity()));
                // When auto-receive is on, the static selected location must be set before saving,
                // because it is dereferenced here.
                harvests.setLocationId(selectedLocation.getLocationId());
                harvests.setLocation_id(selectedLocation.get_id());
                harvests.setReceivedHarvestSync(false);
            }
            harvests.setAttribute1(attribute1);
            harvests.setAttribute2(attribute2);
            harvests.setAttribute3(attribute3);
            harvests.setVehicleId(vehicle == null ? null : Integer.valueOf(vehicle.getVehicleId()));
            // Each pass overwrites the field, so after the loop it holds the last crop's saved
            // harvest; the leftover-bag step and the result intent both rely on that.
            this.harvest = harvests;
            saveHarvest(harvestRepository, harvests);
            // Quality rows are saved only when the grade-wise option is checked, after the harvest
            // row they belong to.
            if (paymentGroup.getCheckedRadioButtonId() == R.id.rbGradeWise) {
                if (qualityItems != null) {
                    List<ElnoTorHarvestsQuality> list = qualityList;
                    saveQualities(harvest, list);
                }
            }

            // This runs after saveHarvest because the transaction and the DTO both reference
            // harvest.get_id().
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
            if (attachFile)
                harvestDTO.setFileDTO(getFileMasterDtos(harvest.get_id()));
            ElnoTorHarvestDTO harvestDTO1 = harvestRepository.saveElnoTorHarvest(harvestDTO, harvest.get_id());
            // The received-harvest transaction and update run only when the DTO save returned a
            // result.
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
            // Ledger entries are posted per crop. Bags are split by area, for example 100 bags * 2
            // / 5 = 40, and the price excludes additional charges, which are posted once after the
            // loop.
            if (isSettlementEnabled()) {
                double cropArea = crop.isCropAudited() ? crop.getAuditedDoubleArea() : crop.getDoubleArea();
                double bagsValue = getBagsValue();
                // A zero total area gives zero bags here instead of a division by zero.
                double bagPerCrop = totalCropArea == 0 ? 0 : (bagsValue * cropArea) / totalCropArea;
                double price = harvests.getTotalHarvestPrice() - computeAdditionalCharges();
                double amountValue = getAmountValue();
                postHarvestLedgers(amountValue + computeAdditionalCharges() - bagPerCrop, bagPerCrop, price);
            }

        }

        // Additional-charge ledgers are posted once for the entry, not once per crop.
        if (isSettlementEnabled() && additionalCharges != null && !additionalCharges.isEmpty())
            postAdditionalChargeLedgers(additionalCharges);

        if (bagsEnabled) {
            int addedBags = (int) getTotalBags();// totalBags

            // Bags left over after the per-crop split are added to the last saved harvest.
            ElnoTorHarvests tempHarvest = null;
            // Sacks are split per crop by area and rounded, so their sum can fall short of the
            // entered total; any shortfall goes onto the last saved harvest. Example: 10 bags
            // entered, 8 saved across crops, so the last harvest gets 2 more.
            if (addedBags > totalSacks) {
                tempHarvest = harvest;
                tempHarvest.setNoOfSacks(tempHarvest.getNoOfSacks() + (addedBags - totalSacks));
            }
            if (isGradeWise() && qualityItems != null) {
                // The same shortfall is also added to the first stored quality row of that
                // harvest, which is read back from the database.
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
        // The caller receives the local id of the last saved harvest.
        Intent intent = new Intent();
        intent.putExtra("harvestLocalId", harvest.get_id());
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Pulls the supplier ledger for one harvest in the background and refreshes the total text
     * only when the pull reports success.
     */
    public class HarvestCheckTask extends AsyncTask<Void, Void, Boolean> {

        public int harvestId;
        public MasterDataSyncer repository;

        public HarvestCheckTask(int harvestId, Context context) {
            this.harvestId = harvestId;
            this.repository = new MasterDataSyncer(context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            return repository.pullSupplierLedger(harvestId);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                updateTotalText();
            }
        }
    }

}// end Of Fragment
