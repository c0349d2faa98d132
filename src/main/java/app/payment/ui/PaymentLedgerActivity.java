/*
 * Creates local ledger rows for a payment, then records them and forwards them for saving.
 * createUserLedger and createSupplierLedger each build one unsynced row stamped with the current
 * user and date, insert it through ContentTransactionStore and return it, or return null when
 * there is no current user. submitPaymentLedgers takes a supplier ledger and a user ledger and
 * writes a transaction record for each. It maps both into one PaymentLedgerDTO and passes it to
 * SupplierPaymentSaver. Which saver call runs depends on whether the supplier already has a
 * positive supplier id.
 */
package app.payment.ui;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.ledger.report.SupplierPaymentSaver;
import app.util.AppUtils;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

public class PaymentLedgerActivity extends BaseActivity {


    /**
     * Returns null and writes nothing when getApp() or its current user is null. Exactly one of debit and
     * credit holds the amount, and the other is set to 0. Each new row is unsynced and gets a
     * fresh client UUID.
     */
    public final UserLedger createUserLedger(double ledgerAmount, int ledgerId,boolean isDebitAmount,
                                           double harvestedQuantity,Integer moneyTypeId,String supplierId) {
        if (getApp() != null && getApp().getCurrentUser() != null) {
            int uId = getApp().getCurrentUser().getUserId();
            UserLedger userLedger = new UserLedger();
            userLedger.setQuantity(harvestedQuantity);
            userLedger.setUserId(uId);

            userLedger.setLedgerHeadId(ledgerId);
            String clientId = AppUtils.generateUuid();
            userLedger.setClientId(clientId);
            userLedger.setCreatedDate(DateUtils.formatCurrentDate(this));
            userLedger.setLastModifiedDate(DateUtils.formatCurrentDate(this));
            userLedger.setCreatedBy(uId);
            userLedger.setMoneyTypeId(moneyTypeId);
            // The supplierId argument goes into the FCH transaction number field; no supplier link
            // is set on this row.
            userLedger.setFchTransactionNumber(supplierId);
            userLedger.setLastModifiedBy(uId);

            userLedger.setSynced(false);

            if (isDebitAmount) {
                userLedger.setDebitAmount(ledgerAmount);
                userLedger.setCreditAmount(0d);
            } else {
                userLedger.setCreditAmount(ledgerAmount);
                userLedger.setDebitAmount(0d);
            }
            // The row is inserted before it is returned, so callers receive an object already
            // handed to the store.
            DatabaseHelper helper = getHelper();
            new ContentTransactionStore<>(helper.context).insert2(userLedger);

            return userLedger;
        }
        return null;
    }
    /**
     * Uses the same guard and stamping as createUserLedger, but sets optional fields only when
     * they carry a value: quantity when positive, payment mode and money type when non-null, and
     * the user ledger link and harvest id when positive.
     */
    public SupplierLedger createSupplierLedger(
            int supplierId,
            int userLedgerId, double ledgerAmount, int ledgerId, boolean isDebitAmount,
                                                   double harvestedQuantity, double hardwawrecharge,
                                                   int harvestId, Integer moneyTypeId,String paymentModeId,String supplierPaymentId) {
        if (getApp() != null && getApp().getCurrentUser() != null) {
            int uId = getApp().getCurrentUser().getUserId();
            SupplierLedger supplierLedger = new SupplierLedger();
            if (harvestedQuantity > 0)
                supplierLedger.setQuantity(harvestedQuantity);
            if (isDebitAmount) {
                supplierLedger.setDebitAmount(ledgerAmount);
                supplierLedger.setCreditAmount(0d);
            } else {
                supplierLedger.setDebitAmount(0d);
                supplierLedger.setCreditAmount(ledgerAmount);
            }
            // paymentModeId must be a numeric string when given, or Integer.valueOf throws
            // NumberFormatException.
            if(paymentModeId!=null){
                supplierLedger.setPaymentModeId(Integer.valueOf(paymentModeId));
            }
            supplierLedger.setSupplier_id(supplierId);

            supplierLedger.setLedgerHeadId(ledgerId);

            if (userLedgerId > 0)
                supplierLedger.setUserLedger_id(userLedgerId);
            String clientId = AppUtils.generateUuid();
            supplierLedger.setClientId(clientId);
            supplierLedger.setCreatedDate(DateUtils.formatCurrentDate(this));
            supplierLedger.setLastModifiedDate(DateUtils.formatCurrentDate(this));
            supplierLedger.setCreatedBy(uId);
            supplierLedger.setFchTransactionNumber(supplierPaymentId);
            supplierLedger.setLastModifiedBy(uId);
            supplierLedger.setSynced(false);
            // Overrides any quantity set from harvestedQuantity. With harvestedQuantity 5 and
            // hardwawrecharge 2 the saved quantity is 2; with 5 and 0 it stays 5.
            if (hardwawrecharge > 0)
                supplierLedger.setQuantity(hardwawrecharge);
            if (moneyTypeId != null)
                supplierLedger.setMoneyTypeId(moneyTypeId);
            if (harvestId > 0)
                supplierLedger.setElnoTorHarvest_Id(harvestId);
            DatabaseHelper helper = getHelper();
            new ContentTransactionStore<>(helper.context).insert2(supplierLedger);
            return supplierLedger;
        }
        return null;
    }

    /**
     * Requires non-null arguments and, unlike the create methods, dereferences
     * getApp().getCurrentUser() without a null check.
     */
    public final void submitPaymentLedgers(Suppliers supplier, SupplierLedger supLed, UserLedger userLedger) {
        PaymentLedgerDTO paymentLedgerDTO=new PaymentLedgerDTO();


        // The supplier ledger's local _id becomes the transaction reference and is also passed to
        // the saver along with the DTO.
        int supLId = supLed.get_id();
        TransactionBuilder supBuilder = new TransactionBuilder(this, getApp().getCurrentUser());
        supBuilder.location = getCurrentLocation();
        String supTlabel = getString(R.string.userTransaction_label_suppliersLedger);
        supBuilder.transactionName = supTlabel;
        supBuilder.entityType = SupplierLedger.class.getSimpleName();
        supBuilder.referenceId = supLId;
        supBuilder.buildTransaction();
        paymentLedgerDTO.setSupplierLedgerDTO(AnalyticsLogger.supplierLedgerMapper(getHelper()).mapToDTO(supLed));



        int userLId = userLedger.get_id();
        TransactionBuilder userBuilder = new TransactionBuilder(this, getApp().getCurrentUser());
        userBuilder.location = getCurrentLocation();
        // Both transaction records use the suppliers-ledger label and differ only in entity type
        // and reference id.
        String userTlabel = getString(R.string.userTransaction_label_suppliersLedger);
        userBuilder.transactionName = userTlabel;
        userBuilder.entityType = UserLedger.class.getSimpleName();
        userBuilder.referenceId = userLId;
        userBuilder.buildTransaction();
        paymentLedgerDTO.setUserLedgerDTO(AnalyticsLogger.userLedgerMapper(getHelper()).mapToDTO(userLedger));


        SupplierPaymentSaver mSupplierPaymentSaver = new SupplierPaymentSaver(this);
        // A positive supplier id means the supplier already exists, so only the ledger pair is
        // saved. Otherwise, if a supplier type is set, the supplier is mapped and saved together
        // with the ledgers. With neither, the transactions are written but the saver is never
        // called.
        if (supplier.getSupplierId() != null && supplier.getSupplierId() > 0) {


            mSupplierPaymentSaver.setPaymentData(paymentLedgerDTO, supLId, userLId);
            mSupplierPaymentSaver.savePaymentLedger();
        } else if (supplier.getSupplierTypeId() != null) {

            mSupplierPaymentSaver.setSupplierPaymentData(AnalyticsLogger.suppliersMapper(getHelper()).modelToDTO(supplier), supplier.get_id(), paymentLedgerDTO,
                    supLId, userLId);
            mSupplierPaymentSaver.saveSupplier();
        }
    }

}
