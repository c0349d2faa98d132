/*
 * Lets the user pay a farmer in cash or by USSD, then records the payment as local ledger entries
 * and uploads them. onCreate reads either a nested harvest bundle or the plain intent extras. It
 * fills the mode spinner with the cash and USSD entries and leaves the pay button disabled.
 * paymentMode, vendor, ussdConfiguration, ussdBuffer and ussdMessageText are never assigned in
 * this class. They must be set through this activity from outside before updatePayButtonState, the
 * pay click or handleUssdResponse read them. Cash goes straight to submitPayment. USSD opens a
 * password dialog, and the later reply is parsed by handleUssdResponse, which opens a success or
 * failure screen and calls submitPayment only on success.
 */
package com.lanterel.smartfarm.modules.Payment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;
import com.lanterel.smartfarm.core.entity.models.USSDFailureMessage;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.payment.ui.PaymentLedgerActivity;
import app.payment.ui.PaymentModeTextWatcher;
import app.payment.ui.ModeSelectionListener;
import app.payment.ui.UssdPasswordDialog;
import app.database.LocalDataRepository;
import app.util.NumberFormatUtils;
import app.alertimage.TransactionBuilder;
import app.ledger.report.SupplierPaymentSaver;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentModeSelectionActivity extends PaymentLedgerActivity {

    public ConstraintLayout vendorSpinnerWrapper;
    public ConstraintLayout simCardSpinnerWrapper;
    /**
     * Stays null until a mode is chosen, which keeps the pay button disabled; its values string is
     * parsed as an integer wherever it is read.
     */
    public LookupValues paymentMode;
    public Spinner paymentModeSpinner;
    public Spinner vendorSpinner;
    /**
     * Must have a name other than the select label before a USSD payment can be enabled.
     */
    public MobileNetworkVendors vendor;
    /**
     * Null until a SIM is picked; USSD payment stays disabled while it is null.
     */
    public Integer simCardId = null;
    public Spinner simCardSpinner;
    public ConstraintLayout cashWrapper;
    public AdvancedTextView purposeLabel;
    public TextInputLayout amountWrapper;
    public TextView purposeText;
    public View farmerHeader;
    public TextView amountText;
    public TextView paymentDetailsText;
    /**
     * Either the harvest bundle or the intent's own extras; it is also the bundle that result
     * values are written into before being passed to the success or failure screen.
     */
    public Bundle extras;
    public USSDConfiguration ussdConfiguration;
    public int farmerId;
    /**
     * Read from the intent; it picks the harvest or advance ledger path, the money type and
     * whether the farmer header is shown.
     */
    public Boolean harvestPayment;
    public TextView payNowButton;
    public String ussdMessageText;
    public MoneyTypeMaster moneyType;
    public Suppliers supplier;
    public double harvestQuantity;
    public double sumQuantity;
    public int elnoTorId;
    /**
     * Set true on both the success and the failure outcome of a USSD reply.
     */
    public boolean paymentCompleted;
    public Farmers farmer;
    /**
     * handleUssdResponse reads this reply text when it is non-empty and falls back to
     * ussdMessageText otherwise.
     */
    public StringBuilder ussdBuffer = new StringBuilder();
    /**
     * Stays null unless the reply matches the template; null sends handleUssdResponse down the
     * failure path.
     */
    public Map<String, String> ussdValues = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_mode_selection);

        AnalyticsLogger.logModuleOpened(getApp(), getString(R.string.module_payment), this);

        farmerHeader = findViewById(R.id.farmer_header);

        // getExtras() is dereferenced directly, so the activity must be started with extras
        // carrying isHarvestPayment.
        harvestPayment = getIntent().getExtras().getBoolean("isHarvestPayment");

        if(harvestPayment) {
            // Harvest data sits in a nested bundle; the quantity, sum and elnoTor id read here are
            // written into the ledgers by submitPayment.
            extras = getIntent().getBundleExtra("HarvestInfoUssd");
            harvestQuantity = extras.getDouble("elnoTorHarvestQuantity");
            sumQuantity = extras.getDouble("sumQuantity");
            elnoTorId = extras.getInt("elnoTor_id");

            if (extras != null && !extras.isEmpty()) {
                Crops crops = (Crops) extras.getSerializable("crop");
                String crop = "";

                if (crops != null) {
                    crop = crops.getCropNameTrn() + " - " + crops.getCropTypeDescTrn();
                }

                final String farmerName = extras.getString("farmerName");
                String plot = extras.getString("plot");

                if (farmerName != null && crop != null) {
                    setHeaderWithFarmerDetails(farmerName, crop, plot,"",false);
                }
            }
        } else {
            // Advance payments use the intent extras as they are and show no farmer header.
            extras = getIntent().getExtras();
            farmerHeader.setVisibility(View.GONE);
        }

        // Both paths read the farmer row id from whichever bundle was chosen above.
        farmerId = extras.getInt("farmer_Id");
        farmer = getHelper().getFarmerByRowId(farmerId);

        setToolbar(R.string.addHarvest_Payment);

        paymentModeSpinner = (Spinner) findViewById(R.id.paymentModeSpinner);
        vendorSpinner = (Spinner) findViewById(R.id.vendorSpinner);
        vendorSpinnerWrapper = (ConstraintLayout) findViewById(R.id.vendorSpinnerWrapper);
        simCardSpinnerWrapper = findViewById(R.id.simCardSpinnerWrapper);
        simCardSpinner = findViewById(R.id.simCardSpinner);
        cashWrapper = (ConstraintLayout) findViewById(R.id.clCashWrapper);
        amountWrapper = (TextInputLayout) findViewById(R.id.amountWrapper);
        purposeLabel = (AdvancedTextView) findViewById(R.id.atvPurposeLabel);
        purposeText = (TextView) findViewById(R.id.tvpurpose);
        amountText = findViewById(R.id.amount);
        androidx.core.widget.TextViewCompat.setTextAppearance(amountText, R.style.NumericEditText_WholeNumber_style);

        paymentDetailsText = findViewById(R.id.tvPaymentDetails);
        payNowButton = findViewById(R.id.tvPayNowButton);

        // Disabled and dimmed until updatePayButtonState finds every field the chosen mode needs.
        payNowButton.setEnabled(false);
        payNowButton.setAlpha((float) 0.2);

        List<LookupValues> lookupValues = getHelper().getActiveLookupValues(
                getString(R.string.lookUpValues_table_paymentMode));

        if(!lookupValues.isEmpty()) {
            List<String> paymentModeStringList = new ArrayList<>();
            paymentModeStringList.add(getString(R.string.selectLabel));

            // Placeholder with value 0 heads both lists, so spinner position i maps to
            // paymentModeList.get(i); value 0 matches neither mode, so choosing it keeps the
            // button disabled.
            LookupValues l = new LookupValues();
            l.setValues("0");
            l.setLongCode(getString(R.string.selectLabel));

            ArrayList<LookupValues> paymentModeList = new ArrayList<>();
            paymentModeList.add(l);

            // The placeholder appended here has value 0, so the loop below skips it.
            lookupValues.add(l);

            // Only USSD (8) and cash (3) payment modes are offered
            for (LookupValues modes: lookupValues) {
                // Every value must be a numeric string, or parseInt throws.
                if(Integer.parseInt(modes.getValues()) == 8 ||
                        Integer.parseInt(modes.getValues()) == 3) {
                    paymentModeStringList.add(modes.getLongCode());
                    paymentModeList.add(modes);
                }
            }

            if (paymentModeSpinner != null) {
                ArrayAdapter<String> paymentModeAdapter = new ArrayAdapter<String>(this,
                        com.lanterel.smartfarm.R.layout.sharedautotextdropdownlist,
                        com.lanterel.smartfarm.R.id.auto_name,
                        paymentModeStringList);

                paymentModeSpinner.setAdapter(paymentModeAdapter);

                paymentModeSpinner.setOnItemSelectedListener(new ModeSelectionListener(PaymentModeSelectionActivity.this, paymentModeList));
            }
        }

        payNowButton.setOnClickListener(v -> {
            // The supplier record for the farmer is fetched or created on every click; a null
            // result ends the click with no message.
            supplier = getHelper().getOrCreateSupplier(farmer);

            if(supplier == null){
                return;
            }

            // Cash is saved straight away. USSD first asks for a password through the dialog; a
            // farmer without a server id is asked to sync first, as submitPayment would only do
            // after the money was sent.
            if(Integer.parseInt(paymentMode.getValues()) == 3){
                submitPayment();
            }else if(farmer.getFarmerId() == null){
                showToast(R.string.sync_farmer_tryagain);
            }else if(Integer.parseInt(paymentMode.getValues()) == 8){
                UssdPasswordDialog ussdPasswordDialog = new UssdPasswordDialog();
                ussdPasswordDialog.show(getSupportFragmentManager(),"ussdPasswordDialog");
            }
        });

        // The watcher receives this activity, so amount changes can be checked against the same
        // shared fields.
        amountText.addTextChangedListener(new PaymentModeTextWatcher(this));

        String currency = getHelper().getCurrencyName();
        // With a currency name the hint becomes the label followed by the name in brackets;
        // otherwise the bare label is used.
        if(currency != null && !currency.isEmpty()) {
            amountWrapper.setHint(getString(R.string.amount_to_be_paid) + " " + "(" + currency + ")");
        } else {
            amountWrapper.setHint(getString(R.string.amount_to_be_paid));
        }

        String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

        // Call and phone-state permissions are requested once at start, with no check here of the
        // outcome.
        getPermissionGranter().requestPermissions(123, permissions);
    }

    /**
     * Saves the payment locally, starts its upload and closes with RESULT_OK; a farmer without a
     * server id only gets a toast. It reads supplier, moneyType and paymentMode, so the pay click
     * must have set supplier and a mode and money type must be chosen first.
     */
    public final void submitPayment() {
        if (farmer.getFarmerId() != null) {
            if(harvestPayment) {
                // Harvest path: a user ledger entry is made under the direct-harvest head with the
                // quantity. A supplier ledger child then points at it by its local _id, carrying
                // sumQuantity as balance and the elnoTor id as crop. Both go to
                // submitPaymentLedgers.
                int index = supplier.get_id();
                int actualIndex;

                actualIndex = getHelper().findLedgerHead(getString(R.string.ledger_head_direct_harvest_payment)).
                        getLedgerHeadId();

                Suppliers supplierSend = supplier;
                // The typed amount is parsed with the current locale; the pay button is enabled
                // only when this text is non-empty.
                double amount = NumberFormatUtils.parseNumber(amountText.getText().toString(), getLocale()).doubleValue();
                double qty = harvestQuantity;
                double balance = sumQuantity;
                int cropId = elnoTorId;
                Integer moneyTypeIdSend = moneyType.getMoneyTypeId();
                String paymentModeSend = paymentMode.getValues();

                UserLedger parentLedgerEntry = createUserLedger(amount, actualIndex, true, qty, null,
                        null);

                // If no parent entry comes back, nothing more is saved and the screen stays open.
                if (parentLedgerEntry != null) {
                    SupplierLedger child = createSupplierLedger(index, parentLedgerEntry.get_id(), amount, actualIndex, false,
                            balance, qty, cropId, moneyTypeIdSend, paymentModeSend, null);

                    submitPaymentLedgers(supplierSend, child, parentLedgerEntry);

                    showToast(R.string.payment_saved_successfully);
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                Suppliers supplier1 = supplier;
                int moneyType1 = moneyType.getMoneyTypeId();
                double amount1 = NumberFormatUtils.parseNumber(amountText.getText().toString(), getLocale()).doubleValue();
                String modeOfPayment = paymentMode.getValues();
                int supplierIndex = supplier1.get_id();
                int ledgerHeadId = getHelper().findLedgerHead(getString(R.string.ledger_head_direct_advance_payment)).
                        getLedgerHeadId();
                // Advance path: a standalone supplier ledger with parent id 0 and zero balance,
                // quantity and crop id, under the direct-advance head.
                SupplierLedger child = createSupplierLedger(supplierIndex, 0, amount1, ledgerHeadId,
                        false, 0,0, 0,
                        moneyType1, modeOfPayment, null);

                getHelper().saveSupplierLedger(child);

                if (child != null) {
                    int ledgerId = child.get_id();

                    // Records a user transaction that refers to the saved ledger by its local id.
                    TransactionBuilder transaction = new TransactionBuilder(this, getCurrentUser());
                    transaction.location = getCurrentLocation();
                    transaction.transactionName = getString(R.string.userTransaction_label_suppliersLedger);
                    transaction.entityType = "SupplierLedger";
                    transaction.referenceId = ledgerId;
                    transaction.buildTransaction();

                    SupplierLedgerDTO supplierLedgerDTO = AnalyticsLogger
                            .supplierLedgerMapper(getHelper())
                            .mapToDTO(child);

                    SupplierPaymentSaver supplierPaymentSaver = new SupplierPaymentSaver(this);
                    // A supplier already known to the server only needs its ledger uploaded
                    if(supplier1.getSupplierId() != null && supplier1.getSupplierId() > 0) {
                        supplierPaymentSaver.supplierLedger = supplierLedgerDTO;
                        supplierPaymentSaver.paymentLedgerLabel = supplierPaymentSaver.context.getString(R.string.transaction_paymentLedger);
                        supplierPaymentSaver.ledgerId = ledgerId;
                        supplierPaymentSaver.supplierLedgerLabel = supplierPaymentSaver.context.getString(R.string.transaction_supplierLedger_save);
                        supplierPaymentSaver.new SaveSupplierLedgerTask().execute();
                    } else {
                        supplierPaymentSaver.supplier = AnalyticsLogger
                                .suppliersMapper(getHelper())
                                .modelToDTO(supplier1);
                        supplierPaymentSaver.supplierIndex = supplierIndex;
                        supplierPaymentSaver.supplierLedger = supplierLedgerDTO;
                        supplierPaymentSaver.context.getString(R.string.transaction_supplier);
                        supplierPaymentSaver.paymentLedgerLabel = supplierPaymentSaver.context.getString(R.string.transaction_paymentLedger);
                        supplierPaymentSaver.ledgerId = ledgerId;
                        supplierPaymentSaver.supplierLedgerLabel = supplierPaymentSaver.context.getString(R.string.transaction_supplierLedger_save);
                        supplierPaymentSaver.new SaveSupplierTask().execute();
                    }

                    // The screen closes as soon as the task is started.
                    showToast(R.string.payment_saved_successfully);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } else {
            showToast(R.string.sync_farmer_tryagain);
        }
    }

    /**
     * Cash needs a non-empty amount and a money type. USSD also needs a vendor other than the
     * select placeholder and a SIM id. Every other case, the placeholder mode 0 included, disables
     * the button and dims it to 0.2 alpha.
     */
    public static void updatePayButtonState(PaymentModeSelectionActivity context) {
        if(context.paymentMode != null) {
            if (Integer.parseInt(context.paymentMode.getValues()) == 3) {
                if (!context.amountText.getText().toString().isEmpty() && context.moneyType != null) {
                    context.payNowButton.setEnabled(true);
                    context.payNowButton.setAlpha(1);
                } else {
                    context.payNowButton.setEnabled(false);
                    context.payNowButton.setAlpha((float)0.2);
                }
            } else if (Integer.parseInt(context.paymentMode.getValues()) == 8) {
                if (!context.amountText.getText().toString().isEmpty() && context.moneyType != null &&
                        context.vendor != null && !context.getString(R.string.selectLabel).equals(context.vendor.getVendorName()) && context.simCardId != null) {
                    context.payNowButton.setEnabled(true);
                    context.payNowButton.setAlpha(1);
                } else {
                    context.payNowButton.setEnabled(false);
                    context.payNowButton.setAlpha((float)0.2);
                }
            } else {
                context.payNowButton.setEnabled(false);
                context.payNowButton.setAlpha((float)0.2);
            }
        } else {
            context.payNowButton.setEnabled(false);
            context.payNowButton.setAlpha((float)0.2);
        }
    }

    /**
     * Parses the USSD reply against the configured template and routes to success or failure. Each
     * placeholder text in the template becomes a capture group: the reference, the recipient, the
     * amount and every comma-separated miscellaneous text. Each group's text is then stored under
     * that placeholder's key.
     */
    public static void handleUssdResponse(PaymentModeSelectionActivity context) {
        String ussdMessage = context.ussdConfiguration.getUssdResponse();
        // Maps each placeholder's start index in the template to its result key. A placeholder
        // missing from the template gets index -1, and two missing ones share that key, so only
        // the later key stays.
        HashMap<Integer, String> keyIndex = new HashMap<>();

        if(context.ussdConfiguration.getReferenceID() != null && !context.ussdConfiguration.getReferenceID().isEmpty()) {
            keyIndex.put(ussdMessage.indexOf(context.ussdConfiguration.getReferenceID()), "transactionId");
        }

        if(context.ussdConfiguration.getRecipientNumber() != null && !context.ussdConfiguration.getRecipientNumber().isEmpty()) {
            keyIndex.put(ussdMessage.indexOf(context.ussdConfiguration.getRecipientNumber()), "receipientNumber");
        }

        if(context.ussdConfiguration.getAmountCaptured() != null && !context.ussdConfiguration.getAmountCaptured().isEmpty()) {
            keyIndex.put(ussdMessage.indexOf(context.ussdConfiguration.getAmountCaptured()), "amountCaptured");
        }

        List<String> miscellaneous = new ArrayList<>();
        if(context.ussdConfiguration.getMiscellaneous() != null && !context.ussdConfiguration.getMiscellaneous().isEmpty()) {
            // Splitting trims spaces around commas, e.g. "A , B,C" gives A, B and C. The keys are
            // "miscellaneous 0", "miscellaneous 1" and so on, counting only non-empty entries.
            miscellaneous = Arrays.asList(context.ussdConfiguration.getMiscellaneous().split("\\s*,\\s*"));
            int i = 0;

            for (String misc : miscellaneous) {
                if (!misc.isEmpty()) {
                    keyIndex.put(ussdMessage.indexOf(misc), "miscellaneous " + i);
                    i++;
                }
            }
        }

        // Keys ordered by their position in the template, matching the regex group order
        TreeMap<Integer, String> sortedkeys = new TreeMap<>(keyIndex);

        // Example: the template "Paid AMT to NUM ref REF", with those three placeholders, quotes
        // to \QPaid AMT to NUM ref REF\E. It then becomes \QPaid \E(.*)\Q to \E(.*)\Q ref
        // \E(.*)\Q\E. The keys sort as amountCaptured (5), receipientNumber (12) and transactionId
        // (20). The reply "Paid 500 to 0711 ref X1" then gives groups 500, 0711 and X1.
        String keys = Pattern.quote(ussdMessage);

        if(context.ussdConfiguration.getReferenceID() != null && !context.ussdConfiguration.getReferenceID().isEmpty()) {
            keys = keys.replace(context.ussdConfiguration.getReferenceID(),
                    "\\E(.*)\\Q");
        }

        if(context.ussdConfiguration.getRecipientNumber() != null && !context.ussdConfiguration.getRecipientNumber().isEmpty()) {
            keys = keys.replace(context.ussdConfiguration.getRecipientNumber(),
                    "\\E(.*)\\Q");
        }

        if(context.ussdConfiguration.getAmountCaptured() != null && !context.ussdConfiguration.getAmountCaptured().isEmpty()) {
            keys = keys.replace(context.ussdConfiguration.getAmountCaptured(),
                    "\\E(.*)\\Q");
        }

        for(String misc : miscellaneous) {
            if (!misc.isEmpty()) {
                keys = keys.replace(misc,
                        "\\E(.*)\\Q");
            }
        }

        // Only the placeholder texts are replaced. The rest of the template is quoted and
        // matched literally.
        Pattern pattern = Pattern.compile(keys);
        Matcher matcher;

        // With neither reply text present, a toast is shown and nothing is saved or opened.
        if(context.ussdBuffer != null && !context.ussdBuffer.toString().equals("")) {
            matcher = pattern.matcher(context.ussdBuffer);
        } else if(context.ussdMessageText != null && !context.ussdMessageText.isEmpty()) {
            matcher = pattern.matcher(context.ussdMessageText);
        } else {
            context.showToast(R.string.went_wrong_contact_admin);
            return;
        }

        // matches() needs the whole reply to fit. Group i+1 is read for the i-th key in template
        // order.
        if(matcher.matches()){
            context.ussdValues = new HashMap<>();

            ArrayList<String> values = new ArrayList<>(sortedkeys.values());

            for (int i = 0; i < values.size(); i++) {
                if(values.get(i) != null && !values.get(i).isEmpty()) {
                    context.ussdValues.put(values.get(i), matcher.group(i + 1));
                }
            }
        }

        // No match: looks for an active failure message of this configuration whose text equals
        // the reply exactly. It opens the failure screen with that error id when it is non-zero.
        // submitPayment is not called, so no ledger is written.
        if(context.ussdValues == null) {
            context.paymentCompleted = true;
            USSDFailureMessage ussdFailureMessage = new USSDFailureMessage();
            int ussdConfigurationId = context.ussdConfiguration.getUssdConfigurationId();

            LocalDataRepository repository = new LocalDataRepository<>(context);
            QueryBuilder query = new QueryBuilder(new SelectQuery(USSDFailureMessage.class));
            try {
                query.eq("USSDConfigurationId", Integer.valueOf(ussdConfigurationId));
                query.eq("Active", Integer.valueOf(1));
                query.and(query, query);
            } catch (IllegalAccessException ignored) {
            }

            for(USSDFailureMessage u : (List<USSDFailureMessage>) repository.findAll(USSDFailureMessage.class, query)) {
                if (u.getUssdFailureMessage() != null &&
                        (u.getUssdFailureMessage().equals(context.ussdBuffer.toString()) ||
                                u.getUssdFailureMessage().equals(context.ussdMessageText))) {
                    ussdFailureMessage = u;
                    break;
                }
            }

            Intent failureIntent = new Intent(context, PaymentFailureActivty.class);
            if(context.ussdBuffer != null && !context.ussdBuffer.toString().equals("")) {
                context.extras.putString("ussdMessage", context.ussdBuffer.toString());
            } else if(context.ussdMessageText != null && !context.ussdMessageText.isEmpty()) {
                context.extras.putString("ussdMessage", context.ussdMessageText);
            }
            failureIntent.putExtra("bundle", context.extras);
            failureIntent.putExtra("isHarvestPayment", context.harvestPayment);

            if(ussdFailureMessage.getUssdErrorId() != 0) {
                failureIntent.putExtra("ussdErrorId", ussdFailureMessage.getUssdErrorId());
            }
            context.startActivity(failureIntent);
            context.setResult(RESULT_OK);
            context.finish();
        } else {
            // Captured values and the typed amount go into extras for the success screen. That
            // screen is started before submitPayment saves the ledgers and finishes this activity.
            context.paymentCompleted = true;
            Intent intent = new Intent(context, PaymentSuccessActivity.class);

            for (Map.Entry<String, String> entry : context.ussdValues.entrySet()) {
                context.extras.putString(entry.getKey(), entry.getValue());
            }

            context.extras.putString("amount", context.amountText.getText().toString());

            if(context.ussdBuffer != null && !context.ussdBuffer.toString().equals("")) {
                context.extras.putString("ussdMessage", context.ussdBuffer.toString());
            } else if(context.ussdMessageText != null && !context.ussdMessageText.isEmpty()) {
                context.extras.putString("ussdMessage", context.ussdMessageText);
            }

            intent.putExtra("bundle", context.extras);
            context.startActivity(intent);

            context.submitPayment();
        }
    }

    /**
     * Returns the first row the repository finds with this money type id and Active set to 1; an
     * IllegalAccessException while building the query is ignored.
     */
    public final MoneyTypeMaster getMoneyTypeById(int moneyTypeId) {
        LocalDataRepository repository = new LocalDataRepository<>(this);
        QueryBuilder query = new QueryBuilder(new SelectQuery(MoneyTypeMaster.class));
        try {
            query.eq("MoneyTypeId", Integer.valueOf(moneyTypeId));
            query.eq("Active", Integer.valueOf(1));
            query.and(query, query);
        } catch (IllegalAccessException ignored) {
        }
        return (MoneyTypeMaster) repository.findFirst(MoneyTypeMaster.class, query);
    }

    /**
     * Shows the amount, purpose and detail views and picks the money type for the payment kind.
     */
    public static void showPaymentFields(PaymentModeSelectionActivity context) {
        context.purposeText.setVisibility(View.VISIBLE);
        context.purposeLabel.setVisibility(View.VISIBLE);
        context.cashWrapper.setVisibility(View.VISIBLE);
        context.amountWrapper.setVisibility(View.VISIBLE);
        context.paymentDetailsText.setVisibility(View.VISIBLE);

        // Money type 5 for harvest payments, 6 for advance payments
        if(context.harvestPayment) {
            context.moneyType = context.getMoneyTypeById(5);
            // The payable total is rounded to a whole number before display, e.g. 1234.6 becomes
            // "1235". The field is then locked, so harvest amounts cannot be edited.
            String strValue = String.valueOf(Math.round(context.extras.getDouble("totalPayableAmount")));
            context.amountText.setText(NumberFormatUtils.parseNumber(strValue,context.getLocale()).toString());
            context.amountText.setEnabled(false);
        } else {
            context.moneyType = context.getMoneyTypeById(6);
        }

        // With no money type found, the purpose text is left as it was, and the null moneyType
        // keeps the pay button disabled.
        if(context.moneyType != null) {
            context.purposeText.setText(context.moneyType.getMoneyTypeName());
        }
    }
}
