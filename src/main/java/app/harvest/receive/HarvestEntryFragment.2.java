package app.harvest.receive;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.cardview.widget.CardView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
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
import app.elnotor.harvest.Marker;
import app.ledger.report.OtpCallback;
import app.payment.ui.PaymentLedgerActivity;
import app.repository.FarmDataStore;
import app.sync.MasterDataSyncer;
import app.util.AppUtils;
import app.util.DateUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This form records one harvest entry for a farmer crop. Saving writes the harvest, its grades and
 * charges, then transaction log entries, then sync, and finally settlement.
 */
public class HarvestEntryFragment extends BaseFragment implements
        View.OnClickListener, ActivityCallback, AutoSelectionDialog.DialogListener, AdditionalChargeAdapter.ChargeListener,
        IListener, PriceCalculator, OtpCallback, Marker {
    /**
     * This is static, so it is shared by every instance of this fragment. saveHarvest reads it
     * only when auto receive is on.
     */
    public static LocationMaster selectedResource;

    public EditText schedule_date;
    public LinearLayout dataLayout;
    public LinearLayout bottomLayout;

    public ElnoTorHarvestSchedule elnoTorHarvestSchedule;
    public int scheduleId;

    public String selectedValue;
    public Farmers farmer;
    public FarmDataStore harvestSQLiteOperations;
    public ElnoTorHarvests elnoTorHarvests;
    public FarmerCrops farmerCrops;
    public String transactionNumber;
    public SKUTypeMaster skuTypeMaster;

    public AdvancedEditText advance_date_et;
    public AdvancedEditText sta_et;
    public AdvancedEditText attribute1_et;
    public AdvancedEditText attribute2_et;
    public AdvancedEditText attribute3_et;
    public AdvancedTextView balance_tv;
    public AdvancedTextView crop_tv;
    public TextInputEditText labourers_et;
    public TextInputEditText scheduleDateInput;
    public String scheduleHour;
    public String scheduleMinute;
    public double balanceAmount;
    public boolean isOnline;
    public boolean harvestSettled;
    public boolean isSkuApplicable;
    public boolean isEditable;
    public boolean isNotEditable;
    public List<PriceMaster> priceMasters;
    public VehicleMaster vehicle;
    public boolean attachFile;
    public boolean batchConfigExists;
    public boolean batchCreated;
    public boolean isBagsEnabled;
    public boolean addChargesToPrice;

    public PaymentLedgerActivity mainActivity;

    public boolean isForceUpdate;
    public List<QualityMasterObj> qualitiesMasterObjList = new ArrayList<>();
    public HashMap<Integer, Double> bagsMap = new HashMap<>();

    public NumericEditText amount_et;
    public NumericEditText price_et;
    public NumericEditText edittext_qty;
    public CardView priceCard;

    public NumericEditText harvestbags_et;

    public DecimalFormat decimalFormat;
    public AdvancedEditText date_et;

    public List<AdditionalCharges> additionalCharges = new ArrayList<>();

    public CardView gradeCheckBox;

    public RadioButton automatic_radio_button_id;
    public RadioButton manual_radio_button_id;

    public CardView inputCheckLayout;
    public CardView batchCard;

    public boolean isLock;

    public boolean isAutoReceive; // auto receive enabled
    public Double standardDeductionPercentage = 0d;
    public ResendOtpTimer resendOtpTimer;

    public List<GradewiseBatchItem> batchItems = new ArrayList<>();

    /**
     * This pulls the supplier ledger for one crop detail off the main thread. The total text is
     * refreshed only when the pull reports success.
     */
    public class HarvestCheckTask extends AsyncTask<Void, Void, Boolean> {
        public int mcropDetailsId;
        public MasterDataSyncer repository;

        public HarvestCheckTask(int cropDetailId, Context context) {
            this.mcropDetailsId = cropDetailId;
            this.repository = new MasterDataSyncer(context);
        }

        @Override
        public Boolean doInBackground(Void... param) {
            Boolean isSuccess = repository.pullSupplierLedger(mcropDetailsId);
            return isSuccess;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if (aBoolean) {
                updateTotalText();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Outside grade sales this is amount_et, or 0 when the field is empty. In a grade sale each
     * grade adds its current and previous quantity, so grades of 10+2 and 5+0 give 17. A null
     * grade list gives 0.
     */
    public double getTotalQuantity() {
        double totalQuantity = 0;
        if (!isGradeSale()) {
            if (amount_et.getText().length() != 0) {
                totalQuantity = amount_et.getDouble();
            }
            return totalQuantity;
        }
        if (qualitiesMasterObjList == null) {
            return 0d;
        }
        for (int i = 0, len = qualitiesMasterObjList.size(); i < len; i++) {
            totalQuantity += qualitiesMasterObjList.get(i).getQuantity();
            totalQuantity += qualitiesMasterObjList.get(i).getPreviousQuantity();
        }
        return totalQuantity;
    }

    /**
     * Charges are linked to the harvest by transactionNumber, so that must be set first. Each
     * entry creates one row. A null or empty list writes nothing.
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
                new ContentTransactionStore<>(helper.connectionSource).create(charge);
                charge.get_id();
            }
        }
    }

    /**
     * Copies the prices, attributes, batch, schedule and labour details from the form into the harvest.
     */
    public final void fillHarvestDetails() {
        double quantity = amount_et.getDouble() == null ? 0.0 : amount_et.getDouble();
        double price = price_et.getDouble() == null ? 0.0 : price_et.getDouble();
        // The harvest price in a grade sale is the sum of the per-grade unit prices, so 20 and 30
        // give 50. The total is taken from getGradeTotalPrice instead.
        if (isGradeSale()) {
            double totalPrice = 0.0;
            if (qualitiesMasterObjList != null) {
                for (int i = 0, len = qualitiesMasterObjList.size(); i < len; i++) {
                    totalPrice += qualitiesMasterObjList.get(i).getPrice();
                }
            }
            elnoTorHarvests.setHarvestPrice(totalPrice);
            elnoTorHarvests.setTotalHarvestPrice(getGradeTotalPrice());
        } else {
            elnoTorHarvests.setHarvestPrice(price);
            elnoTorHarvests.setTotalHarvestPrice(quantity * price);
        }
        elnoTorHarvests.setAttribute1(attribute1_et.getText().toString());
        elnoTorHarvests.setAttribute2(attribute2_et.getText().toString());
        elnoTorHarvests.setAttribute3(attribute3_et.getText().toString());
        elnoTorHarvests.setVehicleId(vehicle == null ? null : Integer.valueOf(vehicle.getVehicleId()));
        Date scheduleDate = null;
        // A scheduled harvest inherits the schedule's batch. A new batch number is generated only
        // when there is no schedule, batch configuration exists and no batch has been created yet.
        if (scheduleId > 0) {
            elnoTorHarvests.setBatchNumber(elnoTorHarvestSchedule.getBatchNumber());
            elnoTorHarvests.setBatchCreationDate(elnoTorHarvestSchedule.getBatchCreationDate());
        } else if (batchConfigExists && !batchCreated && scheduleId == 0) {
            elnoTorHarvests.setBatchNumber(generateBatchNumber());
            Date now = DateUtils.getCurrentDate(mainActivity);
            String creationDate = DateUtils.formatDateTime(mainActivity, now);
            // If the date cannot be formatted, the existing creation date is left in place.
            if (creationDate != null) {
                elnoTorHarvests.setBatchCreationDate(creationDate);
            }
        }
        // The schedule time is applied only when both hour and minute are set, and both must be
        // numeric strings.
        if (scheduleHour != null && scheduleMinute != null) {
            Date parsedDate = DateUtils.parseDate(mainActivity, scheduleDateInput.getText().toString().trim(), Boolean.valueOf(true));
            scheduleDate = DateUtils.addTime(mainActivity, parsedDate, Integer.parseInt(scheduleHour), Integer.parseInt(scheduleHour), 0);
        }
        if (scheduleDate != null) {
            elnoTorHarvests.setScheduleDateTime(DateUtils.formatDateTime(mainActivity, scheduleDate));
        }
        String labourers = labourers_et.getText().toString();
        // An empty labourer field leaves the count unset. Non-numeric text makes Integer.valueOf
        // throw.
        if (!StringUtils.isEmpty(labourers)) {
            elnoTorHarvests.setNoOfLabourers(Integer.valueOf(labourers));
        }
        // The STA and its date are stored only while the STA field is visible.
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
     * Sets the crop's harvest status back to 1 when it is 4 and no harvest is recorded for it.
     */
    public final void resetHarvestStatus() {
        try {
            // The status is reset only when it is 4 and no harvest rows exist for the crop. In
            // that case SKU becomes applicable again.
            if (farmerCrops != null && farmerCrops.getHarvestStatusId() == 4) {
                List<ElnoTorHarvests> harvests = harvestSQLiteOperations.getElnoTorHarvestList(farmerCrops.get_id());
                if (harvests == null || harvests.isEmpty()) {
                    isSkuApplicable = true;
                    DatabaseHelper helper = getBaseActivity().getHelper();
                    FarmerCrops crops = farmerCrops;
                    ContentTransactionStore store = new ContentTransactionStore<>(helper.connectionSource);
                    crops.setHarvestStatusId(1);
                    store.update(crops);
                }
            }
        } catch (Exception exception) {
            // status reset is best effort
        }
    }

    @Override
    public void closeProgress() {
        getBaseActivity().closeProgress();
    }

    @Override
    public void onOtpSent() {
        resendOtpTimer.start();
    }

    @Override
    public void onOtpInvalid() {
        getBaseActivity().showToast(getString(R.string.incorrect_otp));
    }

    public final void saveHarvest() throws SQLException, IOException {
        ArrayList<ElnoTorHarvestsQuality> qualities = new ArrayList<>();
        double quantity = amount_et.getDouble() == null ? 0.0 : amount_et.getDouble();
        // Bags are read only when bags are enabled. Otherwise the sack count becomes null in a
        // non-grade sale.
        Double noOfBags = isBagsEnabled ? harvestbags_et.getDouble() : null;
        double price = price_et.getDouble() == null ? 0.0 : price_et.getDouble();
        String attribute1 = attribute1_et.getText().toString();
        String attribute2 = attribute2_et.getText().toString();
        String attribute3 = attribute3_et.getText().toString();
        elnoTorHarvests.setHarvestQuantity(quantity);
        elnoTorHarvests.setTransactionNumber(transactionNumber);
        elnoTorHarvests.setCreatedDate(DateUtils.getCurrentDateString(mainActivity));
        elnoTorHarvests.setElnoTor_id(farmerCrops.get_id());
        elnoTorHarvests.setElnoTorId(farmerCrops.getElnoTorId());
        // The harvest always starts as unsynced and active. The synced flag changes only after a
        // server id comes back.
        elnoTorHarvests.setSynced(false);
        elnoTorHarvests.setActive(true);
        elnoTorHarvests.setHarvestSettled(harvestSettled);
        elnoTorHarvests.setClientId(AppUtils.getClientId());
        String labourers = labourers_et.getText().toString();
        if (!StringUtils.isEmpty(labourers)) {
            elnoTorHarvests.setNoOfLabourers(Integer.valueOf(labourers));
        }
        elnoTorHarvests.setHarvestDate(DateUtils.toDbDate(mainActivity, date_et.getText().toString()));
        if (scheduleId > 0) {
            elnoTorHarvests.setElnoTorHarvestScheduleId(scheduleId);
        }
        // In a grade sale the totals come from the grades. With addChargesToPrice the sum of the
        // additional charges is added, so a grade total of 1000 plus 50 in charges stores 1050 in
        // both total fields.
        if (isGradeSale()) {
            if (addChargesToPrice) {
                double gradeTotal = getGradeTotalPrice();
                double total = getTotalAdditionalCharges() + gradeTotal;
                elnoTorHarvests.setTotalHarvestPrice(total);
                elnoTorHarvests.setTotalPrice(total);
            } else {
                elnoTorHarvests.setTotalHarvestPrice(getGradeTotalPrice());
                elnoTorHarvests.setTotalPrice(getGradeTotalPrice());
            }
            // The grade sums replace the quantity from amount_et set earlier, and the sack count
            // comes from the grade bags.
            elnoTorHarvests.setHarvestQuantity(getTotalQuantity());
            elnoTorHarvests.setNoOfSacks(getTotalBags());
            elnoTorHarvests.setHarvestPrice(price);
        } else {
            elnoTorHarvests.setHarvestPrice(price);
            if (addChargesToPrice) {
                // For example, 100 × 12.5 + 50 in charges gives a total of 1300. Without the
                // charges flag it would be 1250.
                double total = getTotalAdditionalCharges() + quantity * price;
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
        // selectedResource must be set before this point, because its location ids are read
        // without a null check.
        if (isAutoReceive) {
            elnoTorHarvests.setReceived(true);
            elnoTorHarvests.setReceivedQuantity(elnoTorHarvests.getHarvestQuantity());
            elnoTorHarvests.setStandardDeductionPercentage(standardDeductionPercentage);
            elnoTorHarvests.setFinalQuantity(applyStandardDeduction(elnoTorHarvests.getHarvestQuantity()));
            elnoTorHarvests.setLocationId(selectedResource.getLocationId());
            elnoTorHarvests.setLocation_id(selectedResource.get_id());
            elnoTorHarvests.setReceivedHarvestSync(Boolean.FALSE);
        }
        elnoTorHarvests.setAttribute1(attribute1);
        elnoTorHarvests.setAttribute2(attribute2);
        elnoTorHarvests.setAttribute3(attribute3);
        elnoTorHarvests.setVehicleId(vehicle == null ? null : Integer.valueOf(vehicle.getVehicleId()));
        if (isGradeSale()) {
            if (qualitiesMasterObjList != null) {
                for (int i = 0, len = qualitiesMasterObjList.size(); i < len; i++) {
                    QualityMasterObj qualityObj = qualitiesMasterObjList.get(i);
                    // Grades with a negative quantity or negative bags are skipped, while zero
                    // values are kept as rows.
                    if (qualityObj.getQuantity() >= 0.0 && qualityObj.getNoofbags() >= 0.0) {
                        ElnoTorHarvestsQuality quality = new ElnoTorHarvestsQuality();
                        quality.setElnoTorHarvest_id(elnoTorHarvests.get_id());
                        quality.setActualQuantity(qualityObj.getQuantity());
                        quality.setActualBags(qualityObj.getNoofbags().intValue());
                        quality.setQualityId(qualityObj.getQualityMaster().getQualityId());
                        quality.setUsedBags(0.0);
                        quality.setUsedQuantity(0.0);
                        quality.setPricePerUnit(qualityObj.getPrice());
                        // This is the default grade total, the form-level quantity times the
                        // price. It stays only when the grade's price is null or not positive.
                        quality.setTotalPrice(quantity * price);
                        if (isAutoReceive) {
                            quality.setReceivedQuantity(qualityObj.getQuantity());
                            quality.setFinalQuantity(applyStandardDeduction(qualityObj.getQuantity()));
                            quality.setStandardDeductionPercentage(standardDeductionPercentage);
                        }
                        if (batchConfigExists) {
                            quality.setBatchNumber(qualityObj.getBatchNumber());
                            Date now = DateUtils.getCurrentDate(mainActivity);
                            String creationDate = DateUtils.formatDateTime(mainActivity, now);
                            if (creationDate != null) {
                                quality.setBatchCreationDate(creationDate);
                            }
                        }
                        // A grade with a positive price replaces the default total from above.
                        // With addChargesToPrice, the per-unit charge is added for every unit of
                        // that grade. For example, 10 units at 20 with a charge of 1.5 per unit
                        // gives 10 × 1.5 + 200 = 215.
                        if (qualityObj.getPrice() != null && qualityObj.getPrice() > 0.0) {
                            if (addChargesToPrice) {
                                double gradePrice = qualityObj.getQuantity() * qualityObj.getPrice();
                                double chargePerUnit = getAdditionalChargePerUnit();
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
        // The harvest is stored before its grades, charges and transaction entry are written,
        // because the transaction log uses its local id.
        persistHarvest(harvestSQLiteOperations, elnoTorHarvests);
        if (isGradeSale() && qualitiesMasterObjList != null) {
            saveHarvestQualities(elnoTorHarvests, qualities);
        }
        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            saveAdditionalCharges();
        }
        FarmerCrops crops = mainActivity.getHelper().getElnoTor(elnoTorHarvests.getElnoTor_id());
        TransactionBuilder transaction = new TransactionBuilder(mainActivity);
        transaction.elnoTor = crops;
        transaction.farmer = farmer;
        transaction.title = getString(R.string.harvest_tran);
        transaction.entityName = "ElnoTorHarvests";
        transaction.entityId = elnoTorHarvests.get_id();
        transaction.location = mainActivity.getCurrentLocation();
        transaction.save();
        ElnoTorHarvestDTO dto = toHarvestDTO(elnoTorHarvests);
        dto.setReceivedHarvestSync(Boolean.FALSE);
        if (attachFile) {
            dto.setFileDTO(getFileDTOs(elnoTorHarvests.get_id()));
        }
        ElnoTorHarvestDTO syncedDto = harvestSQLiteOperations.syncHarvest(dto, elnoTorHarvests.get_id());
        // The received-harvest transaction and sync run only after the harvest sync returned a
        // DTO. Its result replaces syncedDto, so it also decides the synced check below.
        if (isAutoReceive && syncedDto != null) {
            TransactionBuilder receivedTransaction = new TransactionBuilder(mainActivity);
            receivedTransaction.elnoTor = crops;
            receivedTransaction.farmer = farmer;
            receivedTransaction.title = getString(R.string.received_harvest_tran);
            receivedTransaction.entityName = "ElnoTorHarvests";
            receivedTransaction.entityId = elnoTorHarvests.get_id();
            receivedTransaction.location = mainActivity.getCurrentLocation();
            receivedTransaction.save();
            syncedDto = harvestSQLiteOperations.syncReceivedHarvest(syncedDto, elnoTorHarvests.get_id());
        }
        // The row is marked synced and given the server id only when the sync returned a positive
        // id. Otherwise it keeps synced false, as set when it was built.
        if (syncedDto != null && syncedDto.getElnoTorHarvestId().intValue() > 0) {
            elnoTorHarvests.setSynced(true);
            elnoTorHarvests.setElnoTorHarvestId(syncedDto.getElnoTorHarvestId());
            mainActivity.getHelper().updateElnoTorHarvest(elnoTorHarvests);
        }
        if (isSettlementEnabled()) {
            double recoveryAmount = getRecoveryAmount();
            double settlementAmount = getSettlementAmount();
            // The first amount is the charges plus the settlement minus the recovery; for example,
            // 50 + 800 − 100 = 750. The last argument removes the charges from the stored total,
            // so a total of 1050 with 50 in charges gives 1000.
            saveSettlement(getTotalAdditionalCharges() + settlementAmount - recoveryAmount, recoveryAmount,
                    elnoTorHarvests.getTotalHarvestPrice().doubleValue() - getTotalAdditionalCharges());
            if (additionalCharges != null && !additionalCharges.isEmpty()) {
                saveChargeSettlement(additionalCharges);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("harvestLocalId", elnoTorHarvests.get_id());
        // -1 is Activity.RESULT_OK. The caller receives the local harvest id under
        // "harvestLocalId".
        mainActivity.setResult(-1, intent);
    }
}
