/*
 * Saves a supplier and its payment ledger through FarmDataStore on AsyncTask background threads,
 * showing the activity's progress dialog while a save runs. Callers first store the data with
 * setSupplierPaymentData or setPaymentData, because the tasks read these shared fields rather than
 * taking arguments. saveSupplier chains two tasks: the supplier is saved, and only when the
 * returned supplier has a positive id is it kept and the payment ledger saved with that id copied
 * into its ledger entries. savePaymentLedger runs the payment step alone.
 */
package app.ledger.report;

import android.os.AsyncTask;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.sync.EntitySyncBase;

public class SupplierPaymentSaver extends EntitySyncBase {
    /**
     * Supplies the string resources and the progress dialog that the tasks show and close.
     */
    public BaseActivity activity;
    /**
     * Built in the constructor as a FarmerRepositoryImpl; every task saves through it.
     */
    public FarmDataStore ledgerService;
    /**
     * Replaced by the saved supplier after a successful supplier save, so the payment step reads
     * the stored supplier id.
     */
    public SuppliersDTO supplier;
    public String paymentLedgerLabel, supplierLedgerLabel;
    public PaymentLedgerDTO paymentLedger;
    public SupplierLedgerDTO supplierLedger;
    /**
     * ledgerId holds the payment index given to the setters and is forwarded to both ledger saves.
     */
    public int ledgerId, paymentType;
    public int supplierIndex;

    public SupplierPaymentSaver(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        ledgerService = new FarmerRepositoryImpl(activity);
    }

    public void savePaymentLedger() {
        new SavePaymentLedgerTask().execute();
    }


    public void saveSupplier() {
        new SaveSupplierAndPaymentTask().execute();
    }

    /**
     * Fills both the supplier and the payment fields; the labels come from string resources and go
     * to the repository with each save.
     */
    public void setSupplierPaymentData(SuppliersDTO supplier, int supplierIndex, PaymentLedgerDTO payment,
                                       int paymentIndex, int paymentType) {
        this.supplier = supplier;
        this.supplierIndex = supplierIndex;
        activity.getString(R.string.transaction_supplier);

        this.paymentLedger = payment;
        this.paymentLedgerLabel = activity.getString(R.string.transaction_paymentLedger);
        this.ledgerId = paymentIndex;
        this.paymentType = paymentType;
        this.supplierLedgerLabel = activity.getString(R.string.transaction_supplierLedger_save);
    }

    /**
     * Payment-only variant that leaves supplier and supplierIndex as they were.
     */
    public void setPaymentData(PaymentLedgerDTO payment,
                               int paymentIndex, int paymentType) {

        this.paymentLedger = payment;
        this.paymentLedgerLabel = activity.getString(R.string.transaction_paymentLedger);
        this.ledgerId = paymentIndex;
        this.paymentType = paymentType;
        this.supplierLedgerLabel = activity.getString(R.string.transaction_supplierLedger_save);
    }

    public class SaveSupplierLedgerTask extends AsyncTask<Void, Void, SupplierLedgerDTO> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(activity.getString(R.string.savingpleasewait));
        }

        @Override
        public SupplierLedgerDTO doInBackground(Void... voids) {
            // Saves the supplierLedger field with ledgerId and the supplier ledger label.
            return ledgerService.saveSupplierLedger(supplierLedger, ledgerId, supplierLedgerLabel);
        }

        @Override
        public void onPostExecute(SupplierLedgerDTO supplierLedgerDTO) {
            super.onPostExecute(supplierLedgerDTO);
            activity.closeProgress();
        }
    }

    public class SavePaymentLedgerTask extends AsyncTask<Void, Void, PaymentLedgerDTO> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Before the save, the supplier id is copied from supplier into the supplier ledger
            // entry and from there into the user ledger entry, each step only when both objects
            // exist; progress is shown only when a payment ledger is set.
            if (paymentLedger != null) {
                SupplierLedgerDTO supplierLedgerDTO = paymentLedger.getSupplierLedgerDTO();
                UserLedgerDTO userLedgerDTO = paymentLedger.getUserLedgerDTO();

                if (supplierLedgerDTO != null && supplier != null)
                    supplierLedgerDTO.setSupplierId(supplier.getSupplierId());

                if (userLedgerDTO != null && supplierLedgerDTO != null)
                    userLedgerDTO.setSupplierId(supplierLedgerDTO.getSupplierId());
                activity.showProgress(activity.getString(R.string.savingpleasewait));
            }
        }

        @Override
        public PaymentLedgerDTO doInBackground(Void... voids) {
            // Runs after onPreExecute, so the ledger already carries the copied supplier id.
            return ledgerService.savePaymentLedger(paymentLedger, ledgerId, paymentType, paymentLedgerLabel);
        }

        @Override
        public void onPostExecute(PaymentLedgerDTO paymentLedgerDTO) {
            super.onPostExecute(paymentLedgerDTO);
            activity.closeProgress();
        }
    }

    public class SaveSupplierAndPaymentTask extends AsyncTask<Void, Void, SuppliersDTO> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(activity.getString(R.string.savingpleasewait));
        }

        @Override
        public SuppliersDTO doInBackground(Void... voids) {
            return ledgerService.saveSupplier(supplier, supplierIndex);
        }

        @Override
        public void onPostExecute(SuppliersDTO suppliersDTO) {
            super.onPostExecute(suppliersDTO);
            // A null result or a supplier id of 0 or less ends the chain and closes the progress;
            // otherwise the dialog stays open and SavePaymentLedgerTask closes it when it
            // finishes.
            if (suppliersDTO != null && suppliersDTO.getSupplierId() > 0) {
                supplier = suppliersDTO;
                new SavePaymentLedgerTask().execute();
            } else {
                activity.closeProgress();
            }
        }
    }

    /**
     * Same supplier save as SaveSupplierAndPaymentTask, but on success it is followed by
     * SaveSupplierLedgerTask instead of the payment ledger save.
     */
    public class SaveSupplierTask extends AsyncTask<Void, Void, SuppliersDTO> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress(activity.getString(R.string.savingpleasewait));
        }

        @Override
        public SuppliersDTO doInBackground(Void... voids) {
            return ledgerService.saveSupplier(supplier, supplierIndex);
        }

        @Override
        public void onPostExecute(SuppliersDTO suppliersDTO) {
            super.onPostExecute(suppliersDTO);
            if (suppliersDTO != null && suppliersDTO.getSupplierId() > 0) {
                supplier = suppliersDTO;
                new SaveSupplierLedgerTask().execute();
            } else {
                activity.closeProgress();
            }
        }
    }
}
