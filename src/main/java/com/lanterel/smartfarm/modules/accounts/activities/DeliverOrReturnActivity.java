/*
 * Runs the screen where an agent hands an inventory item or cash to a farmer or to a named party,
 * or returns goods to a warehouse location. onCreate reads the item from the launching intent and
 * works out the available balance. The deliver/return radio group and the farmer checkbox then
 * decide which inputs are shown. On save, validateInput fills quantity and the click handler fills
 * unitPrice; only after that does saveTransaction or the return branch build ledger rows with
 * createUserLedger and pass their DTOs to SupplierPaymentSaver. Deliveries to a farmer can first
 * go through an OTP dialog, which calls back into saveTransaction.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.ItemCost;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.database.ContentTransactionStore;
import app.farmer.form.FormTextUtils;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import db.query.condition.GreaterOrEqualCondition;
import app.network.ApiClient;
import app.ledger.report.LedgerQueries;
import app.ledger.report.SupplierPaymentSaver;
import app.accounts.disbursement.FarmerSearchDialogFragment;
import app.accounts.disbursement.OtpConfirmDialog;
import app.harvest.LocationPickerDialog;
import app.alertimage.TransactionBuilder;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.analytics.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for the radio group, every clickable view, the OTP and picker
 * dialog callbacks, and the farmer and location selection callbacks, so all screen state lives in
 * the public fields below.
 */
public class DeliverOrReturnActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, IListener, LocationPickerDialog.LocationDialogListener, FarmerSearchDialogFragment.SelectionCallback {


    /**
     * Amount taken from the price field on a deliver save: a per-unit price for goods, or the
     * whole cash amount for cash. The return branch does not set it.
     */
    public double unitPrice;
    /**
     * Quantity parsed by validateInput from the SKU field; it is updated only for returns and
     * goods deliveries, so for cash deliveries it keeps its previous value, which starts at 0.
     */
    public double quantity;
    /**
     * True while the Deliver radio is selected; the save branch and createUserLedger read it to
     * pick between delivery and return bookings.
     */
    public boolean isDeliver = Boolean.TRUE;
    public Integer itemId;
    /**
     * Item passed in under the "inventoryItemObj" extra; when it is null, no ledger row is built
     * and no balance or labels are set.
     */
    public InventoryItemObj inventoryItem = null;
    public Farmers farmer;
    /**
     * Set from the signature pad result and cleared by the cancel-signature button; a deliver save
     * is refused while it is false.
     */
    public boolean signatureCaptured;
    public RadioGroup typeRadioGroup;
    public RadioButton deliverRadio;
    public RadioButton returnRadio;
    public AdvancedEditText farmerSpinner;
    public AdvancedTextView farmerLedgerView;
    public NumericEditText skuCountEditText;
    public NumericEditText priceEditText;
    public TextInputLayout skuLayout;
    public TextInputLayout priceLayout;
    public RelativeLayout signatureLayout;
    public AdvancedEditText returnCommentsEditText;
    public RelativeLayout farmerLedgerLayout;
    public ImageButton signatureGalleryButton;
    public ImageButton signatureButton;
    public ImageButton signatureEditButton;
    public ImageButton cancelSignatureButton;
    public AdvancedTextView cancelButton;
    public AdvancedTextView saveButton;
    public AdvancedTextView itemNameView;
    public AdvancedTextView itemInfoView;
    public AdvancedTextView spinnerLabelView;
    public View divider;
    public LocationMaster location;
    public AdvancedTextView availableSkuView;
    public ImageView goodsImage;
    public AdvancedTextView ledgerValueView;
    public LinearLayout galleryLayout;
    /**
     * Upper bound checked on save: for cash it is credit minus debit, for goods the item's
     * quantity.
     */
    public double availableBalance;
    public String currencyUnit;
    public String disbursementType;
    /**
     * Guards against opening a second picker dialog; it is set to true before a dialog is shown
     * and reset through the dismiss callbacks.
     */
    public boolean dialogShowing;
    public LedgerQueries ledgerHelper;
    /**
     * File name returned by the signature pad; it is used to load the preview image and to create
     * the transaction file entity.
     */
    public String signatureFileName;
    public String userName = "";
    /**
     * OTP request parameters; the same map is reused on each save, and put replaces the values
     * under the same four keys.
     */
    public Map<String, Object> params = new HashMap<>();
    public AdvancedEditText nameEditText;
    public AdvancedEditText phoneEditText;
    /**
     * Name and phone of a party who is not a farmer, copied from the text fields by validateInput
     * and used by saveTransaction to create a supplier.
     */
    public String name;
    public String phone;
    public ApiClient smsHelper;
    public String mobileNumber;
    public CheckBox farmerCheckBox;
    public TextInputLayout nameLayout, phoneLayout, commentsLayout;
    public AdvancedTextView selectionStatementView;

    /**
     * Dialog dismiss callback; the flag it passes becomes the new dialogShowing value, so a picker
     * can be opened again once this reports false.
     */
    @Override
    public void onDismissed(Boolean isAdded) {
        dialogShowing = isAdded;
    }

    @Override
    public void onCheckedChanged2(Boolean value) {
        dialogShowing = value;
    }

    @Override
    public void onPositiveFeedBack(Object dialog) {
        if (dialog != null) {
            Dialog alertDialog = (Dialog) dialog;
            alertDialog.dismiss();
        }
        saveTransaction();

    }

    @Override
    public void onNegativeFeedBack() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The save button starts dimmed to 0.1 alpha and disabled; only showPartyInputs turns it
        // back on.
        setContentView(R.layout.accounts_deliver_return_common);

        itemNameView = findViewById(R.id.tvItem);
        itemInfoView = findViewById(R.id.tvItemInfo);

        deliverRadio = findViewById(R.id.rbDeliver);
        returnRadio = findViewById(R.id.rbReturn);
        typeRadioGroup = findViewById(R.id.rgRadio);
        spinnerLabelView = findViewById(R.id.atvSpinnerLabel);
        farmerSpinner = findViewById(R.id.spSpinner);
        skuCountEditText = findViewById(R.id.tilSkuCount);
        priceEditText = findViewById(R.id.etPriceValue);
        farmerLedgerLayout = findViewById(R.id.rlFarmerLedger);
        skuLayout = findViewById(R.id.tilSku);
        priceLayout = findViewById(R.id.tilPrice);
        signatureLayout = findViewById(R.id.rlSignature);
        commentsLayout = findViewById(R.id.tilReturnComments);
        returnCommentsEditText = findViewById(R.id.aetReturnComments);
        cancelButton = findViewById(R.id.atvCancel);
        saveButton = findViewById(R.id.atvSave);
        availableSkuView = findViewById(R.id.tvAvailableSku);
        farmerLedgerView = findViewById(R.id.atvFarmerLedger);
        ledgerValueView = findViewById(R.id.atvLedgerValue);

        goodsImage = findViewById(R.id.ivGoods);
        saveButton.setAlpha(0.1f);
        saveButton.setEnabled(false);

        divider = findViewById(R.id.viewLine);
        AdvancedTextView signatureView = findViewById(R.id.atvSignature);
        galleryLayout = findViewById(R.id.gallery_view);
        signatureGalleryButton = findViewById(R.id.signature_gallery);
        signatureEditButton = findViewById(R.id.signature_gallery_edit);
        signatureButton = findViewById(R.id.signature_et);
        cancelSignatureButton = findViewById(R.id.ibCancelSignature);
        nameEditText = findViewById(R.id.aetName);
        phoneEditText = findViewById(R.id.etPhoneNumber);
        nameLayout = findViewById(R.id.tilName);
        phoneLayout = findViewById(R.id.tilPhone);
        selectionStatementView = findViewById(R.id.atvSelectionStatement);

        farmerCheckBox = findViewById(R.id.cbFarmerBoxChecked);

        // Checked means the party is a farmer picked from the list: name and phone are hidden and
        // the picker is enabled. Unchecked means a typed-in party, and showPartyInputs shows those
        // fields. hideAllInputs runs first in both cases so no stale fields stay visible.
        farmerCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            hideAllInputs();
            if (b) {
                nameLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                farmerLedgerLayout.setVisibility(View.GONE);
                farmerSpinner.setEnabled(true);
            } else {
                showPartyInputs();
            }

        });


        typeRadioGroup.setOnCheckedChangeListener(this);
        deliverRadio.setOnClickListener(this);
        returnRadio.setOnClickListener(this);
        farmerSpinner.setOnClickListener(this);
        signatureButton.setOnClickListener(this);
        signatureEditButton.setOnClickListener(this);
        cancelSignatureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        farmerLedgerView.setOnClickListener(this);


        // The item extra may be missing; every later use of inventoryItem in onCreate checks it
        // for null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            inventoryItem = (InventoryItemObj) bundle.getSerializable("inventoryItemObj");
        }
        if (inventoryItem != null) {
            disbursementType = inventoryItem.getDisbursementType();
            itemId = inventoryItem.getItemId();
            // For cash the balance is the net of the item's amounts, for example credit 500 minus
            // debit 120 gives 380. For goods it is the stock quantity.
            if (inventoryItem.getDisbursementType().equals("CASH")) {
                availableBalance = inventoryItem.getCreditAmount() - inventoryItem.getDebitAmount();
            } else {
                availableBalance = inventoryItem.getQuantity();
            }

        }
        // Without an item id only a cash delivery is possible, so the deliver/return choice is
        // hidden and isDeliver keeps its default of true.
        if (itemId == null) {
            if (typeRadioGroup != null) {
                typeRadioGroup.setVisibility(View.GONE);
            }
        }

        //To set the title of the screen based on whether cash is being delivered or input is being delivered/returned
        if (itemId != null && itemId > 0) {
            setToolbar(R.string.accounts_lbl_appBar);
        } else {
            setToolbar(R.string.accounts_lbl_appBar_cashDeliver);
        }

        if (inventoryItem != null) {
            // The ledger helper is created only when an item is present. onClick and
            // createUserLedger use it without a null check, so saving and the ledger link depend
            // on this branch having run.
            currencyUnit = getHelper().getCurrencyUnit();
            ledgerHelper = new LedgerQueries(getHelper(), this);

            // Cash shows the balance in the item title with a coin icon and hides the unit-price
            // line. Goods show the item name, SKU count and unit price.
            if (inventoryItem.getDisbursementType().equals("CASH")) {
                itemNameView.setText(getString(R.string.accounts_lbl_cashDetail, currencyUnit, NumberFormatUtils.formatDouble(availableBalance, getLocale())));
                itemInfoView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                availableSkuView.setText(getString(R.string.accounts_lbl_farm_input));
                Drawable moneyDrawable = getResources().getDrawable(R.drawable.ic_coins_green);
                goodsImage.setImageDrawable(moneyDrawable);
            } else {
                itemNameView.setText(inventoryItem.getItemName());
                availableSkuView.setText(String.format(getString(R.string.accounts_lbl_sku_details), availableBalance));
                divider.setVisibility(View.VISIBLE);
                itemInfoView.setVisibility(View.VISIBLE);
                Drawable goodDrawable = getResources().getDrawable(R.drawable.ic_inventory_green);
                goodsImage.setImageDrawable(goodDrawable);

                // Look up the active unit cost of the item that is valid today
                DatabaseHelper helper = getHelper();
                // The query keeps rows that are active and belong to this item, with ValidTo on or
                // after today, ValidFrom on or before today, and ItemCostTypeId 2. findFirst takes
                // the first matching row.
                int costItemId = inventoryItem.getItemId();
                LocalDataRepository itemCostDao = new LocalDataRepository<>(helper.app);
                SelectQuery itemCostTable = FormTextUtils.createItem(ItemCost.class);
                QueryBuilder where = new QueryBuilder(itemCostTable);
                try {
                    where.equalTo("Active", 1);
                    where.equalTo("ItemId", costItemId);
                    QueryBuilder[] clauses = new QueryBuilder[3];
                    String today = DateUtils.getTodayDate(helper.app);
                    where.push(new GreaterOrEqualCondition("ValidTo", today));
                    clauses[0] = where;
                    where.lessOrEqual("ValidFrom", DateUtils.getTodayDate(helper.app));
                    clauses[1] = where;
                    where.equalTo("ItemCostTypeId", 2);
                    clauses[2] = where;
                    where.and(where, where, clauses);
                } catch (IllegalAccessException e) {
                }
                ItemCost cost = (ItemCost) itemCostDao.findFirst(ItemCost.class, where);
                // With no matching cost row the unit price line shows 0.
                double itemCost = cost != null ? cost.getItemCost() : 0.0;
                itemInfoView.setText(String.format(getString(R.string.accounts_lbl_unit_item_price), currencyUnit + " " + NumberFormatUtils.formatDouble(itemCost, getLocale())));
            }
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Every switch disables save again; for a deliver it comes back only through
        // showPartyInputs when the farmer checkbox is unchecked.
        saveButton.setAlpha(0.1f);
        saveButton.setEnabled(false);

        // Deliver setup: shows the selection statement, labels save as Deliver, makes comments
        // optional and restores the farmer hint on the picker.
        if (i == R.id.rbDeliver) {

            isDeliver = Boolean.TRUE;
            selectionStatementView.setVisibility(View.VISIBLE);
            saveButton.setText(getString(R.string.accounts_lbl_deliver));
            returnRadio.setChecked(false);
            deliverRadio.setChecked(true);
            farmerSpinner.setHint(R.string.accounts_lbl_select_farmer);
            commentsLayout.setHint(getString(R.string.comments));
            hideAllInputs();

            // The picker text is cleared unless it still equals the hint label, so a farmer or
            // warehouse chosen under the other mode is dropped.
            if (!farmerSpinner.getText().toString().equals(getString(R.string.accounts_lbl_select_farmer))) {
                farmerSpinner.setText("");
                farmerSpinner.setHint(R.string.accounts_lbl_select_farmer);
                spinnerLabelView.setVisibility(View.GONE);
            }
            // The checkbox is offered only for deliveries; when it is unchecked the typed-party
            // fields are shown right away.
            farmerCheckBox.setVisibility(View.VISIBLE);
            if (!farmerCheckBox.isChecked())
                showPartyInputs();

        } else {

            isDeliver = Boolean.FALSE;
            selectionStatementView.setVisibility(View.GONE);
            // Checking the box here fires its change listener, which hides name and phone and
            // enables the picker. A return therefore always goes to a picked warehouse, never to a
            // typed-in party.
            farmerCheckBox.setChecked(true);
            farmerCheckBox.setVisibility(View.GONE);
            deliverRadio.setChecked(false);
            returnRadio.setChecked(true);
            saveButton.setText(getString(R.string.accounts_lbl_return));
            farmerSpinner.setHint(R.string.accounts_lbl_mwarehouse);
            // The return hint says comments are mandatory.
            commentsLayout.setHint(getString(R.string.comments_mandatory));
            hideAllInputs();

            if (!farmerSpinner.getText().toString().equals(getString(R.string.accounts_lbl_mwarehouse))) {
                farmerSpinner.setText("");
                farmerSpinner.setHint(R.string.accounts_lbl_mwarehouse);
                spinnerLabelView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View view) {


        // One handler serves every registered view, and the view id selects the action.
        int i = view.getId();
        if (i == R.id.atvFarmerLedger) {
            AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_accounts_openFarmerLedgerDetails));
            Intent farmerLedgerIntent = new Intent(this, FarmerLedgerDetailsActivity.class);
            List<String> farmerIds = new ArrayList<>();
            farmerIds.add(String.valueOf(farmer.getFarmerId()));
            // Ledgers are queried for the single selected farmer id, and only the first entry is
            // sent to the details screen; an empty or null result shows a toast instead.
            List<FarmerLedgerObj> farmerLedgers = ledgerHelper.getFarmerLedgers(null, farmerIds, null);
            Bundle farmerLedgerBundle = new Bundle();
            if (farmerLedgers != null && !farmerLedgers.isEmpty()) {
                farmerLedgerBundle.putSerializable("farmerLedgerObj", farmerLedgers.get(0));
                farmerLedgerIntent.putExtras(farmerLedgerBundle);
                startActivity(farmerLedgerIntent);
            } else {
                showToast(getString(R.string.accounts_toast_ledgernotavailable));
            }
        } else if (i == R.id.signature_et) {
            AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_addSignature));
            // The pad receives the farmer's first name or the typed name to show with the
            // signature. Its result arrives in onActivityResult under request code 1213, which the
            // edit button also uses.
            Intent signatureIntent = new Intent(this, SignaturePadActivity.class);
            if (farmerCheckBox.isChecked()) {
                signatureIntent.putExtra("name", farmer.getFirstName());
            } else {
                signatureIntent.putExtra("name", nameEditText.getText());
            }
            signatureIntent.putExtra("signatureStatement", (String) null);
            startActivityForResult(signatureIntent, 1213);

        } else if (i == R.id.signature_gallery_edit) {
            AppUtils.trackEvent(this, getString(R.string.module_addFarmerSurveyForm), getString(R.string.feature_editSignature));
            Intent editSignatureIntent = new Intent(this, SignaturePadActivity.class);

            if (farmerCheckBox.isChecked()) {
                editSignatureIntent.putExtra("name", farmer.getFirstName());
            } else {
                editSignatureIntent.putExtra("name", nameEditText.getText());
            }
            editSignatureIntent.putExtra("signatureStatement", (String) null);
            startActivityForResult(editSignatureIntent, 1213);

        } else if (i == R.id.ibCancelSignature) {
            // Removing the signature hides the preview and clears signatureCaptured, so a deliver
            // save is blocked until a new one is taken; signatureFileName keeps its old value.
            AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_deleteSignature));
            galleryLayout.setVisibility(View.GONE);
            signatureButton.setVisibility(View.VISIBLE);
            signatureCaptured = false;

        } else if (i == R.id.atvCancel) {
            finish();

        } else if (i == R.id.atvSave) {
            AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_save));

            // isDeliver follows the selected radio. It is set when the radio changes and when the
            // farmer/warehouse field is clicked.
            if (isDeliver) {
                // The checks run in order and only the first failure shows a toast: input
                // validation, then a non-zero price, then the cash limit, then the signature.
                boolean valid = false;
                if (validateInput()) {
                    // A missing or unparsable price counts as 0 and gets the amount or unit-price
                    // message depending on the disbursement type.
                    double txtPrice = priceEditText != null && priceEditText.getDouble() != null
                            ? priceEditText.getDouble()
                            : 0d;
                    unitPrice = txtPrice;
                    if (priceEditText == null || txtPrice == 0d) {
                        if (disbursementType.equals("CASH"))
                            showToast(getString(R.string.accounts_newrequest_amount_validation));
                        else
                            showToast(getString(R.string.accounts_toast_unit_price_isMandatory));
                    } else if (disbursementType.equals("CASH") && priceEditText != null && priceEditText.getDouble() > availableBalance) {
                        showToast(getString(R.string.accounts_toast_cash_notAvail));
                    } else if (!signatureCaptured) {
                        showToast(getString(R.string.signature_mandatory));
                    } else {
                        valid = true;
                    }
                }

                if (valid) {

                    // Only farmer deliveries can require OTP; a typed-in party is saved directly.
                    if (farmerCheckBox.isChecked()) {
                        CompanyLookupValues disbursementCompanySetting = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_DisbursementAccountSetting),
                                getString(R.string.companyLookUpValues_tableName_DisbursementAccountSetting));

                        // SMS confirmation is on only when the company lookup value is exactly
                        // "1"; a missing row or an empty value means it is off.
                        boolean isSMSEnabled = (disbursementCompanySetting != null && disbursementCompanySetting.getValues() != null
                                && !disbursementCompanySetting.getValues().isEmpty() && disbursementCompanySetting.getValues().equals("1"));

                        if (isSMSEnabled) {
                            // The agent's full name is shown in the OTP dialog; if no user is
                            // available, userName keeps its previous value, which starts as an
                            // empty string.
                            if (getApp() != null && getApp().getCurrentUser() != null)
                                userName = getApp().getCurrentUser().getFirstName() + " " + getApp().getCurrentUser().getLastName();

                            // Without a farmer mobile number nothing is saved, and the user only
                            // sees a toast.
                            if (farmer != null && farmer.getMobileNumber() != null && !farmer.getMobileNumber().isEmpty()) {

                                mobileNumber = farmer.getMobileNumber();
                                smsHelper = new ApiClient(this);

                                if (smsHelper.isNetworkAvailable()) {
                                    // If no table mapping is found, the OTP request goes out with
                                    // table type 0.
                                    int tableTypeId = 0;
                                    TableMappingMaster tbm = getHelper().getTableMappingMaster(getString(R.string.tabletype_farmerMaster));
                                    if (tbm != null) {
                                        tableTypeId = tbm.getTableTypeId();
                                    }
                                    params.put("emailOrMobileNumber", mobileNumber);
                                    params.put("referenceId", farmer.getFarmerId());
                                    params.put("smsType", "Mobile_Accounts_ItemDeliver");
                                    params.put("tableTypeId", tableTypeId);

                                    // The dialog gets the item, quantity, cash amount and request
                                    // parameters, and holds this activity as listener so a
                                    // confirmed OTP leads to onPositiveFeedBack and the save.
                                    OtpConfirmDialog dialog = new OtpConfirmDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("itemName", inventoryItem.getItemName());
                                    bundle.putString("skuCount", NumberFormatUtils.formatDouble(quantity, getLocale()));
                                    bundle.putString("user", userName);
                                    bundle.putSerializable("jsonParams", (Serializable) params);
                                    bundle.putString("mMobileNumber", mobileNumber);
                                    bundle.putString("farmerName", farmer.getFirstName());
                                    bundle.putDouble("cashAmount", priceEditText.getDouble());
                                    bundle.putString("currencyUnit", currencyUnit);
                                    bundle.putString("disbursementType", disbursementType);
                                    dialog.setArguments(bundle);

                                    dialog.listener = this;
                                    dialog.show(getSupportFragmentManager(), "dialog");
                                } else {
                                    showToast(getString(R.string.no_internet));
                                }
                            } else {
                                showToast(R.string.account_toast_messageMobileNumberUnavailable);
                            }

                        } else {
                            // SMS confirmation is off, so the delivery is saved right away.
                            saveTransaction();
                        }
                    } else {
                        saveTransaction();
                    }
                }
            } else {

                // A return writes only a user ledger with no supplier and no supplier ledger, and
                // it does not ask for a signature or a price.
                if (validateInput()) {
                    UserLedger userLedgerObj = createUserLedger(null);
                    getHelper().saveUserLedger(userLedgerObj);
                    int userLedgerInsertedid = userLedgerObj.get_id();
                    // A positive row id means the ledger was stored. Only then are the transaction
                    // record and the payment upload created and the screen closed.
                    if (userLedgerInsertedid > 0) {
                        TransactionBuilder transactionBuilder = new TransactionBuilder(this);
                        transactionBuilder.farmer = farmer;
                        transactionBuilder.transactionName = getString(R.string.userTransaction_label_userLedger);
                        transactionBuilder.entityType = "UserLedger";
                        transactionBuilder.location = getCurrentLocation();
                        transactionBuilder.referenceId = userLedgerInsertedid;
                        transactionBuilder.buildTransaction();

                        // The payment DTO carries only the user ledger, and the supplier ledger id
                        // is passed as 0 because a return creates none.
                        UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(getHelper()).mapToDTO(userLedgerObj);
                        PaymentLedgerDTO paymentLedgerDTO = new PaymentLedgerDTO();
                        paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);

                        SupplierPaymentSaver supplierPaymentSaver = new SupplierPaymentSaver(this);
                        supplierPaymentSaver.setPaymentData(paymentLedgerDTO, 0, userLedgerInsertedid);
                        supplierPaymentSaver.savePaymentLedger();

                        showToast(R.string.datasaved);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        } else if (i == R.id.spSpinner) {
            // The same field opens the farmer search when delivering and the warehouse list when
            // returning; isDeliver is set again from the radio state.
            if (deliverRadio.isChecked()) {
                isDeliver = Boolean.TRUE;
                // dialogShowing stops repeated taps from stacking dialogs; the field's current
                // text is passed so the dialog can show the current choice.
                if (!dialogShowing) {
                    FarmerSearchDialogFragment farmerSearchDialog = new FarmerSearchDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("farmerSelected", farmerSpinner.getText().toString());
                    farmerSearchDialog.setArguments(bundle);
                    dialogShowing = true;
                    farmerSearchDialog.show(getSupportFragmentManager(), "dialog");
                }

            } else if (returnRadio.isChecked()) {
                isDeliver = Boolean.FALSE;
                // With no stored locations a return cannot pick a warehouse, and only a toast is
                // shown.
                List<LocationMaster> locations = getHelper().getLocations();

                if (locations != null && !locations.isEmpty()) {
                    if (!dialogShowing) {

                        LocationPickerDialog locationDialog = new LocationPickerDialog();
                        Bundle bun = new Bundle();
                        bun.putSerializable("locations", (Serializable) locations);
                        bun.putString("locationName", farmerSpinner.getText().toString());
                        bun.putString("PageName", "DeliverOrReturnActivity");
                        bun.putString("dialogName", getString(R.string.accounts_lbl_title_mwarehouse));
                        bun.putString("dialogSearchText", getString(R.string.accounts_search_mwarehouse));
                        locationDialog.setArguments(bun);
                        dialogShowing = true;
                        locationDialog.show(getSupportFragmentManager(), "dialog");
                    }
                } else {
                    showToast(R.string.nolocationrecordsmessage);
                }
            }
        }

    }

    /**
     * Checks the typed-party fields and the quantity, and stores name, phone and quantity in
     * fields as it goes. It must run before createUserLedger or saveTransaction, which read those
     * fields.
     */
    public final boolean validateInput() {
        boolean isValid = true;

        // A typed-in party needs both a name and a phone; whitespace-only counts as empty, and
        // only the first missing field is reported.
        if (!farmerCheckBox.isChecked()) {
            name = nameEditText.getText().toString();
            phone = phoneEditText.getText().toString();

            if (name == null || name.trim().length() == 0) {
                isValid = false;
                showToast(getString(R.string.toast_accounts_nameMandatory));
            } else if (phone == null || phone.trim().length() == 0) {
                isValid = false;
                showToast(getString(R.string.toast_accounts_phoneMandatory));
            }
        }

        if (!isValid) {
            return false;
        }

        // Quantity is required for returns and for goods deliveries. For a cash delivery, quantity
        // is not touched here.
        if (!isDeliver || disbursementType.equals("GOODS")) {
            double txtQty =
                    skuCountEditText.getDouble() != null
                            ? skuCountEditText.getDouble()
                            : 0d;
            quantity = txtQty;

            // A missing value counts as 0 and is refused.
            if (skuCountEditText == null || txtQty == 0d) {
                isValid = false;
                showToast(getString(R.string.accounts_toast_skuCount_isMandatory));

            } else if (availableBalance < txtQty) {
                isValid = false;
                showToast(getString(R.string.accounts_toast_skuCount));
            }
        }

        return isValid;
    }

    /**
     * Resolves a supplier, writes the user ledger and the matching supplier ledger, records a
     * transaction for each, and queues the upload. The toast, result and finish happen only when a
     * supplier ledger was built, which needs inventoryItem.
     */
    public final void saveTransaction() {
        SupplierLedger supplierLedgerObj = null;
        int supplierIdInserted = 0;
        Suppliers mSupplier = null;

        // A selected farmer is mapped to its supplier through the helper; otherwise the typed name
        // and phone become a new local, unsynced supplier with a fresh client UUID.
        if (farmer != null) {
            mSupplier = getHelper().getSupplierForFarmer(farmer);
        } else {
            // No farmer selected: the named party is stored as a new supplier
            mSupplier = new Suppliers();
            mSupplier.setSupplierName(name);
            mSupplier.setContactNo(phone);
            DatabaseHelper helper = getHelper();
            mSupplier.setLastModifiedDate(DateUtils.formatCurrentDate(helper.app));
            mSupplier.setCreatedDate(DateUtils.formatCurrentDate(helper.app));
            mSupplier.setActive(true);
            if (helper.app.getCurrentUser() != null) {
                mSupplier.setCreatedBy(helper.app.getCurrentUser().getUserId());
                mSupplier.setLastModifiedBy(helper.app.getCurrentUser().getUserId());
                mSupplier.setGeoId(helper.app.getCurrentUser().getGeoId());
            }
            mSupplier.setSynced(Boolean.FALSE);
            mSupplier.setSupplierTypeId(ActionCodes.SUPPLIER_TYPE_ID);
            mSupplier.setClientId(AppUtils.generateUuid());
            new ContentTransactionStore<>(helper.app).insert2(mSupplier);
            AppController app = helper.app;
            // The new supplier row gets its own transaction record, keyed by the local row id set
            // by the insert.
            TransactionBuilder transactionBuilder = new TransactionBuilder(app, app.getCurrentUser());
            transactionBuilder.transactionName = helper.app.getString(R.string.userTransaction_label_suppliers);
            transactionBuilder.entityType = "Suppliers";
            transactionBuilder.referenceId = mSupplier.get_id();
            transactionBuilder.buildTransaction();
        }

        // The local row id must be positive to continue; otherwise nothing else is written.
        if (mSupplier != null)
            supplierIdInserted = mSupplier.get_id();

        if (supplierIdInserted > 0) {

            // The user ledger is linked to the supplier, and its id is needed before the supplier
            // ledger can reference it.
            UserLedger userLedgerObj = createUserLedger(supplierIdInserted);
            getHelper().saveUserLedger(userLedgerObj);

            int userLedgerInsertedid = userLedgerObj.get_id();
            if (userLedgerInsertedid > 0) {
                if (inventoryItem != null) {
                    supplierLedgerObj = new SupplierLedger();
                    // Goods credit the supplier with quantity times unit price, for example 5 × 40
                    // = 200. This is the same value createUserLedger debits, so both sides of the
                    // booking match.
                    if (inventoryItem.getItemId() != null && inventoryItem.getDisbursementType().equals("GOODS")) {
                        supplierLedgerObj.setItemId(inventoryItem.getItemId());
                        supplierLedgerObj.setQuantity(quantity);
                        supplierLedgerObj.setCreditAmount(quantity * unitPrice);
                        supplierLedgerObj.setDebitAmount(0);
                        supplierLedgerObj.setLedgerHeadId(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
                    } else {
                        supplierLedgerObj.setMoneyTypeId(inventoryItem.getMoneyTypeId());
                        supplierLedgerObj.setCreditAmount(unitPrice);
                        supplierLedgerObj.setDebitAmount(0);
                        supplierLedgerObj.setLedgerHeadId(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_cash_supplier_by_agent));
                    }

                    supplierLedgerObj.setSupplier_id(supplierIdInserted);
                    supplierLedgerObj.setUserLedger_id(userLedgerInsertedid);
                    supplierLedgerObj.setClientId(AppUtils.generateUuid());
                    // The signature flag is stored so the record shows whether it was signed.
                    supplierLedgerObj.setSignatureCaptured(signatureCaptured);

                    supplierLedgerObj.setCreatedDate(DateUtils.formatCurrentDate(this));
                    supplierLedgerObj.setLastModifiedDate(DateUtils.formatCurrentDate(this));

                    if (getApp() != null && getApp().getCurrentUser() != null) {
                        supplierLedgerObj.setCreatedBy(getApp().getCurrentUser().getUserId());
                        supplierLedgerObj.setLastModifiedBy(getApp().getCurrentUser().getUserId());
                    }

                    supplierLedgerObj.setSynced(Boolean.FALSE);
                }

                // This is called even when no supplier ledger was built; everything after it runs
                // only when one was.
                getHelper().saveSupplierLedger(supplierLedgerObj);

                if (supplierLedgerObj != null) {
                    int supplierLedgerInsertedId = supplierLedgerObj.get_id();

                    // Two transaction records are written, one for the supplier ledger and one for
                    // the user ledger, both with the current location.
                    TransactionBuilder transactionBuilderSupplierLedger = new TransactionBuilder(this, getCurrentUser());
                    transactionBuilderSupplierLedger.location = getCurrentLocation();
                    transactionBuilderSupplierLedger.transactionName = getString(R.string.userTransaction_label_suppliersLedger);
                    transactionBuilderSupplierLedger.entityType = "SupplierLedger";
                    transactionBuilderSupplierLedger.referenceId = supplierLedgerInsertedId;
                    transactionBuilderSupplierLedger.buildTransaction();

                    TransactionBuilder transactionBuilderFarmerLedger = new TransactionBuilder(this, getCurrentUser());
                    transactionBuilderFarmerLedger.location = getCurrentLocation();
                    transactionBuilderFarmerLedger.transactionName = getString(R.string.userTransaction_label_userLedger);
                    transactionBuilderFarmerLedger.entityType = "UserLedger";
                    transactionBuilderFarmerLedger.referenceId = userLedgerInsertedid;
                    transactionBuilderFarmerLedger.buildTransaction();


                    // The signature file is tied to the supplier ledger through a transaction
                    // entity and attached to the DTO only when both ids are positive.
                    TransactionEntity transactionEntity = getHelper().createTransactionEntity(supplierLedgerInsertedId, getString(R.string.tabletype_supplierLedger), signatureFileName);
                    SupplierLedgerDTO supplierLedgerDTO = AnalyticsLogger.supplierLedgerMapper(getHelper()).mapToDTO(supplierLedgerObj);
                    UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(getHelper()).mapToDTO(userLedgerObj);

                    if (transactionEntity.get_id() > 0 && supplierLedgerInsertedId > 0) {
                        List<FileMaster> lstTransactionEntity = new ArrayList<>();
                        lstTransactionEntity.add((FileMaster) transactionEntity);
                        supplierLedgerDTO.setFileDTO(IFileMasterDTOToModel.instance.mapToDTOList(lstTransactionEntity));
                    }
                    PaymentLedgerDTO paymentLedgerDTO = new PaymentLedgerDTO();
                    paymentLedgerDTO.setSupplierLedgerDTO(supplierLedgerDTO);
                    paymentLedgerDTO.setUserLedgerDTO(userLedgerDTO);

                    SupplierPaymentSaver supplierPaymentSaver = new SupplierPaymentSaver(this);
                    // A supplier that already has a positive supplier id is sent with its ledgers
                    // through setPaymentData. A new supplier has no such id yet, so its DTO is
                    // passed along and saveSupplier is used instead.
                    if (mSupplier.getSupplierId() != null && mSupplier.getSupplierId() > 0) {
                        supplierPaymentSaver.setPaymentData(paymentLedgerDTO, supplierLedgerInsertedId, userLedgerInsertedid);
                        supplierPaymentSaver.savePaymentLedger();

                    } else {
                        supplierPaymentSaver.setSupplierPaymentData(AnalyticsLogger.suppliersMapper(getHelper()).modelToDTO(mSupplier), supplierIdInserted, paymentLedgerDTO, supplierLedgerInsertedId, userLedgerInsertedid);
                        supplierPaymentSaver.saveSupplier();
                    }

                    showToast(R.string.datasaved);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Builds, but does not save, the agent-side ledger row. It returns null when no item is
     * loaded.
     */
    public final UserLedger createUserLedger(Integer supplierId) {

        UserLedger userLedgerObj = null;
        if (inventoryItem != null) {
            userLedgerObj = new UserLedger();
            // Goods debit quantity times unit price, for example 5 × 40 = 200. Cash debits the
            // entered amount under the item's money type.
            if (inventoryItem.getItemId() != null && inventoryItem.getDisbursementType().equals("GOODS")) {
                userLedgerObj.setItemId(inventoryItem.getItemId());
                userLedgerObj.setQuantity(quantity);
                userLedgerObj.setDebitAmount(quantity * unitPrice);
                userLedgerObj.setCreditAmount(0);
                userLedgerObj.setLedgerHeadId(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_good_supplier_by_agent));
            } else {
                userLedgerObj.setMoneyTypeId(inventoryItem.getMoneyTypeId());
                userLedgerObj.setDebitAmount(unitPrice);
                userLedgerObj.setCreditAmount(0);
                userLedgerObj.setLedgerHeadId(ledgerHelper.getLedgerHeadId(R.string.ledger_head_deliver_cash_supplier_by_agent));
            }

            userLedgerObj.setUserId(getCurrentUser().getUserId());
            // Returns pass null, so no supplier link is set.
            if (supplierId != null)
                userLedgerObj.setSupplier_id(supplierId);
            userLedgerObj.setClientId(AppUtils.generateUuid());

            // Comments are stored only when something was typed.
            String comments = returnCommentsEditText.getText().toString();
            if (comments != null && !comments.isEmpty())
                userLedgerObj.setComment(comments);

            // For a return the delivery ledger head is replaced by the return head and the chosen
            // warehouse is recorded. This reads location, which must already be set.
            if (!isDeliver) {

                userLedgerObj.setInventoryLocationId(location.getLocationId());
                userLedgerObj.setLedgerHeadId(ledgerHelper.getLedgerHeadId(R.string.ledger_head_return_good_agent));
            }

            userLedgerObj.setCreatedDate(DateUtils.formatCurrentDate(this));
            userLedgerObj.setLastModifiedDate(DateUtils.formatCurrentDate(this));

            if (getApp() != null && getApp().getCurrentUser() != null) {
                userLedgerObj.setCreatedBy(getApp().getCurrentUser().getUserId());
                userLedgerObj.setLastModifiedBy(getApp().getCurrentUser().getUserId());
            }

            userLedgerObj.setSynced(Boolean.FALSE);

        }
        return userLedgerObj;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the signature pad launches (code 1213) that came back RESULT_OK are
        // handled; a cancelled pad leaves the current signature state as it was.
        if (requestCode == 1213 && resultCode == RESULT_OK) {
            signatureFileName = data.getStringExtra("filename");
            signatureCaptured = data.getBooleanExtra("signatureTaken", false);
            // When a signature was taken, the capture button gives way to a preview loaded from
            // external storage, at the signature path followed by the returned file name.
            if (signatureCaptured) {
                signatureButton.setVisibility(View.GONE);
                galleryLayout.setVisibility(View.VISIBLE);
                Bitmap myBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + signatureFileName);
                signatureGalleryButton.setImageBitmap(myBitmap);
                signatureGalleryButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            } else {
                signatureButton.setVisibility(View.VISIBLE);
                galleryLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the inputs for a typed-in party and re-enables save. It also empties and disables the
     * farmer picker, so a farmer chosen earlier is no longer shown.
     */
    public final void showPartyInputs() {
        saveButton.setAlpha(1);
        saveButton.setEnabled(true);
        signatureLayout.setVisibility(View.VISIBLE);
        nameLayout.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.VISIBLE);
        commentsLayout.setVisibility(View.VISIBLE);
        farmerLedgerLayout.setVisibility(View.GONE);
        farmerSpinner.setEnabled(false);
        farmerSpinner.setText("");
        farmerSpinner.setHint(R.string.accounts_lbl_select_farmer);

        // An item with an id shows the SKU field and asks for a unit price; cash hides SKU and
        // asks for an amount.
        if (itemId != null && itemId > 0) {
            skuLayout.setVisibility(View.VISIBLE);
            priceLayout.setHint(getString(R.string.accounts_lbl_unit_price, currencyUnit));
        } else {
            skuLayout.setVisibility(View.GONE);
            priceLayout.setHint(getString(R.string.accounts_lbl_amount, currencyUnit));
        }
        priceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the field groups that depend on the current mode; it leaves name, phone and the save
     * button state untouched, so callers adjust those.
     */
    public final void hideAllInputs() {
        farmerLedgerLayout.setVisibility(View.GONE);
        skuLayout.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        signatureLayout.setVisibility(View.GONE);
        commentsLayout.setVisibility(View.GONE);
        spinnerLabelView.setVisibility(View.GONE);
    }

}
