package app.harvest.receive;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.BatchPool;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.accounts.listeners.ResendOtpTimer;
import app.alertimage.TransactionBuilder;
import app.common.ui.ActivityCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.elnotor.adapters.AdditionalChargesAdapter;
import app.elnotor.adapters.AdditionalChargesAdapter2;
import app.elnotor.harvest.Marker;
import app.ledger.report.LedgerQueries;
import app.ledger.report.OtpCallback;
import app.ledger.report.SupplierPaymentSaver;
import app.payment.ui.PaymentLedgerActivity;
import app.sync.MasterDataSyncer;
import app.text.TextOutline;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback,
        SettlementDialog.DialogListener, ChargeRowBinder.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    public AdvancedTextView farmerBalanceLabel;
    public NumericEditText bagsField;
    public AdvancedEditText remarksField;
    public LookupValues chargeLookupType;
    public CompanyLookupValues companyLookupValues;

    public LinearLayout balanceLayout;
    public LinearLayout dataLayout;
    public RecyclerView additionalChargesList;
    public AdditionalChargesAdapter2 additionalChargesAdapter;
    public AdditionalChargesAdapter calculator;
    public List<AdditionalChargeConfiguration> additionalChargeConfigurations = new ArrayList<>();
    public List<AdditionalCharges> additionalCharges = new ArrayList<>();
    public CardView gradeCard;
    public CardView advanceCard;
    public NumericEditText amountEditText;
    public Double standardDeduction = 0.0;


    public AdvancedEditText skuTypeField;

    public List<ElnoTorHarvestSurveyData> surveyData;

    public PaymentLedgerActivity activity;
    public LedgerQueries batchHelper;

    public ElnoTorHarvests harvest;
    public Crops crop;
    public Farmers farmer;

    public double totalQuantity;

    public Bundle arguments;
    public DecimalFormat decimalFormat;
    public String transactionNumber;
    public boolean harvestSettled;
    public boolean hasAdditionalCharges;

    public String fileRef;
    public boolean attachFile;

    public boolean mBound;
    public boolean datePrefix;
    public ResendOtpTimer dataHelper;


    public NumericEditText bagsInput;
    public boolean isEditable;
    public boolean autoReceive;
    public String cropName;
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();
    public boolean isSignatureEnabled;
    public ImageButton messageButton;
    public boolean authCheckPending;
    public boolean isReadOnly;


    /**
     * Writes one supplier ledger row and returns it, with its _id set by the insert. isReceipt
     * puts the amount in debit, otherwise in credit. The method returns null and writes nothing
     * when the activity, app or user status is missing.
     */
    public final SupplierLedger createSupplierLedger(int supplierId,
                                                int userLedgerId, double amount, int ledgerHeadId, boolean isReceipt) {


        if (activity != null && activity.getApp() != null &&
                activity.getApp().getUserStatus() != null) {

            int userId = activity.getApp().getUserStatus().getUserId();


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

            // Every row gets a fresh UUID as its client id, so calling this twice creates two
            // separate entries.
            ledger.setClientId(AppUtils.generateUuid());
            ledger.setCreatedDate(DateUtils.formatCurrentDate(activity));
            ledger.setLastModifiedDate(DateUtils.formatCurrentDate(activity));
            ledger.setCreatedBy(userId);
            // Money type 5 is also used by createUserLedger and by the activity's ledger calls.
            // Keep them the same.
            ledger.setMoneyTypeId(5);
            ledger.setLastModifiedBy(userId);
            ledger.setSynced(false);
            // This replaces the quantity set above, so the stored quantity is the harvest's own
            // quantity.
            ledger.setQuantity(harvest.getHarvestQuantity());
            ledger.setElnoTorHarvest_Id(harvest.get_id());
            ledger.setFchTransactionNumber(transactionNumber);
            DatabaseHelper helper = activity.getHelper();
            new ContentTransactionStore<>(helper.appController).insert(ledger);

            return ledger;

        } else{
            getString(R.string.harvest_supplier_ledger_error);
        }
        return null;
    }


    /**
     * Saves the signature file under fileRef for the given location and returns it as a one-item
     * DTO list.
     */
    public final List<FileMasterDTO> getFileMasterDtos(int locationId) {

        FileMaster fileMaster = activity.getHelper().saveSignatureFile(
                locationId, getString(R.string.tabletype_farmer_crop_harvest), fileRef);

        ArrayList<FileMaster> list = new ArrayList<>();
        list.add(fileMaster);

        return IFileMasterDTOToModel.instance.mapToDTOList(list);
    }

    /**
     * position must be a valid index into additionalCharges. Both adapters are pointed at the same
     * list before the payable amount is recomputed.
     */
    public void updateChargeTotal(final int position, final Double total) {

        additionalCharges.get(position).setTotalCharges(total);
        additionalChargesAdapter.chargesList = additionalCharges;
        calculator.chargesList = additionalCharges;
        calculator.notifyDataSetChanged();
        updatePayableAmount();
    }

    /**
     * Clears the amounts but keeps each row's selected charge type. Only the entry adapter is
     * notified.
     */
    public static void resetCharges(final HarvestEntryFragment fragment) {

        for (AdditionalCharges charges : fragment.additionalCharges) {
            charges.setChargesPerUnit(null);
            charges.setTotalCharges(null);
        }

        fragment.additionalChargesAdapter.notifyDataSetChanged();
    }




    /**
     * Writes one user ledger row for the current user and returns it, with its _id set by the
     * insert. isReceipt puts the amount in debit, otherwise in credit. The method returns null and
     * writes nothing when the activity, app or user status is missing.
     */
    public final UserLedger createUserLedger(double amount, int ledgerHeadId, boolean isReceipt) {

        if (activity != null && activity.getApp() != null &&
                activity.getApp().getUserStatus() != null) {

            int userId = activity.getApp().getUserStatus().getUserId();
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
            new ContentTransactionStore<>(helper.appController).insert(ledger);

            return ledger;

        }else{
            getString(R.string.harvest_user_ledger_error);
        }

        return null;
    }




    /**
     * The signature flag is set before updateEditState, so the edit state reflects it.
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
     * Pulls the supplier ledger for one harvest off the main thread.
     */
    public class HarvestCheckTask extends AsyncTask<Void, Void, Boolean> {

        public int harvestId;
        public MasterDataSyncer repository;

        public HarvestCheckTask(final int harvestId, final Context context) {
            this.harvestId = harvestId;
            this.repository = new MasterDataSyncer(context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... params) {

            return this.repository.pullSupplierLedger(harvestId);
        }

        /**
         * Runs on the main thread, so the total text can be updated here. It is updated only when
         * the pull reports success.
         */
        @Override
        public void onPostExecute(Boolean status) {
            super.onPostExecute(status);

            if (status) {
                updateTotalText();
            }
        }
    }

    public final void postHarvestLedgers(double received, double recovery, double totalValue) {



        // A company lookup value of 1 hands ledger writing to the activity, and the figures put
        // into arguments here travel to the payment screen through proceedToPayment.
        // Integer.parseInt throws if the value is not a whole number. The received amount is not
        // used on this path.
        if (companyLookupValues != null && Integer.parseInt(companyLookupValues.getValues()) == 1) {

            arguments.putDouble("recoveryAmount", recovery);
            arguments.putDouble("harvestValue", totalValue);
            arguments.putDouble("elnoTorHarvestQuantity", harvest.getHarvestQuantity());
            arguments.putInt("elnoTor_id", harvest.get_id());
            arguments.putDouble("sumQuantity", getTotalQuantity());

            if (farmer != null && farmer.getFarmerId() != null) {

                Suppliers supplier = activity.getHelper().getOrCreateSupplier(farmer);

                // With no supplier, the method returns before any ledger is written, so no
                // half-posted pairs are left behind.
                if (supplier == null) return;

                int supplierId = supplier.get_id();

                // The ledgers are written by the activity, which also records quantities and the money type.
                double harvestQuantity = harvest.getHarvestQuantity();
                double sumQuantity = getTotalQuantity();
                int harvestId = harvest.get_id();

                // Recovery is posted only when positive, and always before the harvest value pair.
                if (recovery > 0) {
                    UserLedger userLedger = activity.createUserLedger(recovery,
                            activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_amt_recov_agent))
                                    .getLedgerHeadId(), false, harvestQuantity, 5, transactionNumber);
                    activity.createPaymentEntries(supplier,
                            activity.createSupplierLedger(supplierId, userLedger.get_id(), recovery,
                                    activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_amt_recov_agent))
                                            .getLedgerHeadId(), true, sumQuantity, harvestQuantity, harvestId, 5, null,
                                    transactionNumber), userLedger);
                }

                harvestQuantity = harvest.getHarvestQuantity();
                sumQuantity = getTotalQuantity();
                harvestId = harvest.get_id();

                // The user ledger is created first because its _id is stored on the matching
                // supplier ledger. Each pair records one amount on opposite sides: a credit on the
                // user ledger and a debit on the supplier ledger.
                UserLedger userLedger = activity.createUserLedger(totalValue,
                        activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_harvest_rcv_agent))
                                .getLedgerHeadId(), false, harvestQuantity, 5, transactionNumber);
                activity.createPaymentEntries(supplier,
                        activity.createSupplierLedger(supplierId, userLedger.get_id(), totalValue,
                                activity.getHelper().getLedgerHead(activity.getString(R.string.ledger_head_harvest_rcv_agent))
                                        .getLedgerHeadId(), true, sumQuantity, harvestQuantity, harvestId, 5, null,
                                transactionNumber), userLedger);
            }
        } else {

            // On this path the fragment writes the ledgers itself, using ledger heads resolved
            // through batchHelper.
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
                // The harvest value is always posted when a supplier exists, even when it is zero.
                // Only recovery and settlement are conditional.
                UserLedger userLedger = createUserLedger(totalValue,
                        batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent), false);
                SupplierLedger supplierLedger = createSupplierLedger(supplierId, userLedger.get_id(), totalValue,
                        batchHelper.getLedgerHeadId(R.string.ledger_head_harvest_rcv_agent), true);


                createPaymentEntries(supplier, supplierLedger, userLedger);

                // A settlement reverses the sides of the pair: the received amount is a debit on
                // the user ledger and a credit on the supplier ledger.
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

    public final void postAdditionalChargeLedgers(List<AdditionalCharges> additionalCharges) {

        LookupValues creditType = activity.getHelper().getLookupValue(
                getString(R.string.lookUpValues_longCode_credit),
                getString(R.string.lookUpValues_tableName_transactionType));

        LookupValues debitType = activity.getHelper().getLookupValue(
                getString(R.string.lookUpValues_longCode_debit),
                getString(R.string.lookUpValues_tableName_transactionType));

        // The net charge is the sum of credit-type totals minus debit-type totals. Charges of any
        // other type are ignored. For example, a credit of 100 and a debit of 30 give 70. Every
        // credit or debit charge needs a non-null total, or unboxing throws.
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

        // A positive net posts a user credit and a supplier debit. A negative net is flipped and
        // posted on the opposite sides, so a net of -30 becomes 30 with a user debit. A net of
        // zero writes nothing.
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

    public final void createPaymentEntries(Suppliers supplier, SupplierLedger supplierLedger, UserLedger userLedger) {

        int supplierLedgerId = supplierLedger.get_id();
        int userLedgerId = userLedger.get_id();

        // Each ledger row gets its own transaction, tagged with its entity type and local _id.
        TransactionBuilder supplierTransaction = new TransactionBuilder(activity, activity.getApp().getUserStatus());
        supplierTransaction.location = activity.getCurrentLocation();
        supplierTransaction.name = getString(R.string.userTransaction_label_suppliersLedger);
        supplierTransaction.entityType = "SupplierLedger";
        supplierTransaction.referenceId = supplierLedgerId;
        supplierTransaction.buildTransaction();


        TransactionBuilder userTransaction = new TransactionBuilder(activity, activity.getApp().getUserStatus());
        userTransaction.location = activity.getCurrentLocation();
        userTransaction.name = getString(R.string.userTransaction_label_userLedger);
        userTransaction.entityType = "UserLedger";
        userTransaction.referenceId = userLedgerId;
        userTransaction.buildTransaction();



        SupplierLedgerDTO supplierDTO = i.x.v.o(activity.getHelper())
                .mapToDTO(supplierLedger);

        UserLedgerDTO userLedgerDTO = i.x.v.q(activity.getHelper())
                .mapToDTO(userLedger);

        PaymentLedgerDTO paymentLedgerDTO = new PaymentLedgerDTO();

        paymentLedgerDTO.setSupplierLedgerDTO(supplierDTO);
        paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);

        SupplierPaymentSaver saver = new SupplierPaymentSaver(activity);

        // A supplier with no positive supplierId is saved together with the payment. If it also
        // has no type id, nothing is saved. A supplier that already has an id only gets its
        // payment ledger saved.
        if (supplier.getSupplierId() == null || 0 >= supplier.getSupplierId()) {

            if (supplier.getSupplierTypeId() != null) {

                saver.setSupplierPaymentData(i.x.v.p(activity.getHelper())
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
     * Copies each survey row onto the given harvest with a new client id. The source rows are left
     * unchanged. A null or empty list copies nothing.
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

                store.insert(clone);

                // A row counts as inserted only when the insert assigned a positive _id.
                if (clone.get_id() > 0) insertCount++;
            }

            if (list.size() == insertCount)
                status = true;
        }
    }

    /**
     * Fills skuTypeField with the formatted SKU value followed by the unit name in parentheses.
     */
    public static void setSkuTypeText(HarvestEntryFragment fragment, SKUTypeMaster master) {

        UnitMaster unitMaster = fragment.getBaseActivity().getHelper().getUnitMaster(master.getUnitId());
        EditText text = fragment.skuTypeField;
        StringBuilder builder = new StringBuilder();
        text.setText(builder.append(NumberFormatUtils.formatDouble(TextOutline.appendWithSeparator(master, builder, "-"),
                fragment.getBaseActivity().getLocale()))
                .append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
        master.getSkuTypeId();
    }

    public void onChargeTypeSelected(int position, int spinnerPosition) {

        // Spinner position 0 clears the row's configuration and type. Any other position maps to
        // configuration index position - 1, so position 3 picks index 2.
        if (spinnerPosition > 0) {
            // The spinner's first row is the empty choice.
            AdditionalChargeConfiguration configuration = additionalChargeConfigurations.get(spinnerPosition - 1);
            additionalCharges.get(position).setAdditionalChargeConfigurationId(configuration.getAdditionalChargeId());
            additionalCharges.get(position).setSpinnerPosition(spinnerPosition);
            additionalCharges.get(position).setChargeType(configuration.getTransactionTypeId());
            additionalCharges.get(position).setChargeTypeStr(configuration.getName());
            additionalChargesAdapter.chargesList = additionalCharges;
        } else {
            additionalCharges.get(position).setAdditionalChargeConfigurationId(null);
            additionalCharges.get(position).setSpinnerPosition(spinnerPosition);
            additionalCharges.get(position).setChargeType(null);
            additionalCharges.get(position).setChargeTypeStr(null);
            additionalChargesAdapter.chargesList = additionalCharges;
        }

        calculator.chargesList = additionalCharges;
        calculator.notifyDataSetChanged();
        // Refreshing the calculator before recomputing means the payable amount uses the new
        // charge type.
        updatePayableAmount();
    }

    /**
     * Only stores the per-unit charge. The calculator and payable amount are not refreshed here.
     */
    public void updateChargePerUnit(int position, Double chargePerUnit) {

        additionalCharges.get(position).setChargesPerUnit(chargePerUnit);
        additionalChargesAdapter.chargesList = additionalCharges;
    }


    /**
     * Sets the used flag to 1 and updates the stored row whose BatchNumber matches.
     */
    public final void markBatchUsed(BatchPool batch) {

        batch.setUsed(1);

        LocalDataRepository<BatchPool> localDataRepository = new LocalDataRepository<BatchPool>(activity);
        localDataRepository.update2(batch, "BatchNumber", new String[]{batch.getBatchNumber()});
    }

    public void proceedToPayment(androidx.appcompat.app.AlertDialog dialog, View view) {

        if (companyLookupValues != null && Integer.parseInt(companyLookupValues.getValues()) == 1) {

            Intent mIntent = new Intent(getActivity(), PaymentModeSelectionActivity.class);
            mIntent.putExtra("isHarvestPayment", true);
            mIntent.putExtra("HarvestInfoUssd", arguments);
            // The result comes back through onActivityResult with request code 2929. Both places
            // must use the same number.
            startActivityForResult(mIntent, 2929);
        } else {

            // Without the payment screen, the flow ends by closing the dialog and the whole
            // activity.
            dialog.dismiss();
            getBaseActivity().finish();
        }
    }

    /**
     * Reads the deduction from bagsInput and also stores it in standardDeduction. For example, a
     * deduction of 2.5 on a price of 200 gives 0.975 × 200 = 195.
     */
    public final Double applyDeduction(Double price) {
        standardDeduction = bagsInput.getDouble();
        // The deduction is a percentage of the price.
        double relativePrice = (100.0 - standardDeduction) /
                100.0;
        Double updatedPrice = relativePrice * price;
        // Formatting and then parsing with the locale rounds the result to the precision the
        // number format shows.
        String decimal = NumberFormatUtils.formatDouble(updatedPrice,getBaseActivity().getLocale());
        return NumberFormatUtils.parseNumber(decimal,getBaseActivity().getLocale()).doubleValue();
    }
}
