/*
 * Records, for the items of one supplier id, either a delivery to a farmer or a failed delivery
 * that returns those items, and writes the ledger, request and delivery rows for it. onCreate
 * loads the items and their farmer and sets up the screen for the chosen mode. onClick then
 * enforces the gates before saving: an optional QR scan, a signature, an OTP with a synced mobile
 * number, or a warehouse location. SubmitDeliveryTask reads the shared fields (the items, the
 * farmer, the signature state and the chosen location) and saves everything off the UI thread. It
 * then hands the collected DTOs to the repository and finishes with RESULT_OK.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.dto.PaymentLedgerOnRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserLedger;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;
import com.lanterel.smartfarm.scanner.BarcodeReaderActivity;

import app.farm.dashboard.ContactNumberDialog;
import app.ledger.report.LedgerQueries;
import app.accounts.listeners.DeliveryOrReturnTextWatcher;
import app.accounts.listeners.LocationPickerClickListener;
import app.accounts.listeners.DeliveryOrReturnCallback;
import accounts.ledger.ui.InventoryItemAdapter;
import app.accounts.disbursement.OtpConfirmDialog;
import app.alertimage.TransactionBuilder;
import app.harvest.LocationPickerDialog;
import app.repository.FarmDataStore;

import app.network.ApiClient;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ImageLoadTask;
import app.util.NumberFormatUtils;

import androidx.fragment.app.DialogFragment;
import app.analytics.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, as the OTP dialog's feedback listener (IListener) and as the
 * location picker listener, so results from those dialogs come back into the fields below.
 */
public class DeliveryOrReturnOnRequestActivity extends BaseActivity implements View.OnClickListener, IListener, LocationPickerDialog.LocationDialogListener {

    /**
     * Request codes that onActivityResult uses to tell the signature pad result apart from the QR
     * scanner result.
     */
    private static final int CAPTURE_SIGNATURE_REQUEST = 1212;
    private static final int BARCODE_READER_REQUEST_CODE = 12345;

    public RecyclerView itemsList;
    public AdvancedTextView farmerNameView;
    public AdvancedTextView farmerCodeView;
    public AdvancedEditText failureReasonInput;
    public AdvancedTextView cannotReturnReasonView;
    public RelativeLayout signatureLayout;
    public AdvancedTextView spinnerView;
    public AdvancedTextView cancelButton;
    public AdvancedTextView submitButton;
    public AdvancedTextView returnHeaderView;
    public CircularImageView farmerIcon;
    public ImageView dividerView;
    /**
     * Chosen by the caller's "isDeliverChecked" extra: true means deliver to the farmer, false
     * means mark as failed and return. Nearly every branch in this class switches on it.
     */
    public boolean isDeliverChecked;
    /**
     * True only after the signature pad reports a captured signature; cleared again when the user
     * deletes it. Delivery cannot be submitted while it is false.
     */
    public boolean signatureTaken;
    public boolean resultOk;
    /**
     * Set in onCreate when at least one loaded item has a non-null name. A failed delivery then
     * needs a warehouse location before submitting.
     */
    public boolean hasNamedItem;
    /**
     * Despite its name, set in onCreate as soon as any single item has a null name, so it and
     * hasNamedItem are both true for a mixed list.
     */
    public boolean allItemsUnnamed;
    public boolean dialogResult;
    public Resources resources;
    public FileMaster farmerPhotoFile;
    public LinearLayout galleryView;
    public ImageButton signatureGalleryButton;
    public ImageButton signatureEditButton;
    public ImageButton signaturePadButton;
    public ImageButton cancelSignatureButton;
    public Farmers farmer;
    public String currencyUnit;
    public FarmDataStore listPresenter;
    public LedgerQueries ledgerHeadResolver;
    /**
     * Warehouse chosen for returned goods. Submit checks it for a non-zero id, and buildUserLedger
     * reads its id for each returned goods item.
     */
    public LocationMaster inventoryLocation;
    /**
     * Request parameters for the OTP SMS, filled on submit and passed to OtpConfirmDialog as a
     * Serializable; HashMap itself is Serializable, so the cast holds.
     */
    public Map<String, Object> jsonParams = new HashMap();
    /**
     * Ledger rows for the supplier id, loaded in onCreate. The first element supplies the farmer,
     * the photo and the OTP summary, so the screen assumes at least one row.
     */
    public List<InventoryItemObj> inventoryItems = new ArrayList();
    public ApiClient internetChecker;
    public String userName;
    public String mobileNumber;
    /**
     * Lets the missing-mobile-number dialog open only on the first submit that needs it; nothing
     * in this class sets it back to true.
     */
    public boolean mobileDialogShown = true;
    /**
     * File name returned by the signature pad. It is used for the preview and is saved as the file
     * linked to each supplier ledger row.
     */
    public String signatureFileName;

    /**
     * Resolves the resource's ledger head name to an id through LedgerQueries and compares it with
     * headId. For example, headId 7 matches only when that resource also resolves to 7.
     */
    public final boolean matchesLedgerHead(int headId, int resourceId) {
        return headId == ledgerHeadResolver.getLedgerHeadId(resourceId);
    }

    @Override
    public void onDismissed(Boolean result) {
        // Keeps the dismissal flag that a dialog reports back.
        this.dialogResult = result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Requests other than the signature pad and the QR scanner are ignored.
        if (requestCode != CAPTURE_SIGNATURE_REQUEST) {
            if (requestCode != BARCODE_READER_REQUEST_CODE) {
                return;
            }
            // A scan that does not belong to this farmer's farmer id closes the screen with a
            // toast. A cancelled or failed scan also closes it, so when the QR setting is on,
            // delivery cannot go ahead without a matching scan.
            if (resultCode == RESULT_OK) {
                if (!BarcodeReaderActivity.isScanForCompanyFarm(this, intent, this.farmer.getFarmerId().intValue())) {
                    showToast(R.string.error_unmatched_qrcode);
                    finish();
                    return;
                }
                return;
            }
            finish();
            return;
        }
        // Only a successful pad result changes anything; a cancelled pad leaves the previous
        // signature state as it was.
        if (resultCode == RESULT_OK) {
            this.signatureFileName = intent.getStringExtra("filename");
            boolean signatureCaptured = intent.getBooleanExtra("signatureTaken", false);
            this.signatureTaken = signatureCaptured;
            if (signatureCaptured) {
                this.signaturePadButton.setVisibility(View.GONE);
                this.galleryView.setVisibility(View.VISIBLE);
                // Loads the preview from external storage, built as the storage root plus the
                // signaturepath string plus the returned file name.
                this.signatureGalleryButton.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + this.signatureFileName));
                this.signatureGalleryButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return;
            }
            // The pad returned without a signature, so the pad button is shown again and the
            // preview is hidden.
            this.signaturePadButton.setVisibility(View.VISIBLE);
            this.galleryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.atvCancelBtn:
                AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_cancel));
                // The cancel result depends on resultOk, so a caller sees RESULT_OK only if that
                // flag was set earlier.
                if (this.resultOk) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                return;
            case R.id.atvSubmitBtn:
                if (this.isDeliverChecked) {
                    AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_account_assigned_deliverToFarmer));
                    boolean isOtpVerificationEnabled = false;
                    // OTP verification is on only when the disbursement account setting's value is
                    // exactly "1"; a missing, empty or different value leaves it off.
                    CompanyLookupValues companyLookupValues = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_DisbursementAccountSetting), getString(R.string.companyLookUpValues_tableName_DisbursementAccountSetting));
                    if (companyLookupValues != null && companyLookupValues.getValues() != null && !companyLookupValues.getValues().isEmpty()) {
                        isOtpVerificationEnabled = companyLookupValues.getValues().equals("1");
                    }
                    // Without OTP, the only gate is the signature; with one, saving starts at
                    // once.
                    if (!isOtpVerificationEnabled) {
                        if (!this.signatureTaken) {
                            showToast(getString(R.string.signature_mandatory));
                            return;
                        } else {
                            submitDelivery();
                            return;
                        }
                    } else if (this.farmer != null && (this.farmer.getMobileNumber() == null || this.farmer.getMobileNumber().isEmpty())) {
                        int farmerId = this.farmer.get_id();
                        // The ISD code of the farmer's geo record prefills the country code; it
                        // stays empty when the geo row or its code is missing.
                        GeoMaster geo = getHelper().getGeoMasterById(this.farmer.getGeoId());
                        String countryCode = "";
                        if (geo != null && geo.getIsdCode() != null) {
                            countryCode = geo.getIsdCode();
                        }
                        DialogFragment contactNumberDialog = ContactNumberDialog.newInstance(this.farmer.getFirstName(), countryCode, farmerId, new DeliveryOrReturnCallback(this));
                        if (this.mobileDialogShown) {
                            contactNumberDialog.show(getSupportFragmentManager(), "UPDATE_MOBILE_NUMBER");
                            this.mobileDialogShown = false;
                            return;
                        }
                        return;
                    } else {
                        // OTP is sent only when the farmer's number is already synced; an unsynced
                        // number stops here with a toast.
                        if (this.farmer == null || this.farmer.isMobileSynced()) {
                            if (!this.signatureTaken) {
                                showToast(R.string.signature_mandatory);
                                return;
                            }
                            if (!(getApp() == null || getApp().getCurrentUser() == null)) {
                                this.userName = getApp().getCurrentUser().getFirstName() + " " + getApp().getCurrentUser().getLastName();
                            }
                            this.mobileNumber = this.farmer.getMobileNumber();
                            // The OTP is requested from the server, so the network check comes
                            // before anything is added to jsonParams.
                            this.internetChecker = new ApiClient(this);
                            if (this.internetChecker.isNetworkAvailable()) {
                                int tableTypeId = 0;
                                // The table type id of the farmer master goes into the SMS request
                                // and stays 0 when no mapping row exists.
                                TableMappingMaster tableTypeMaster = getHelper().findTableMapping(getString(R.string.tabletype_farmerMaster));
                                if (tableTypeMaster != null) {
                                    tableTypeId = tableTypeMaster.getTableTypeId();
                                }
                                this.jsonParams.put("emailOrMobileNumber", this.mobileNumber);
                                // referenceId is added only when the farmer has a server id. The
                                // map is reused across submits, so keys from an earlier attempt
                                // stay in it.
                                if (!(this.farmer == null || this.farmer.getFarmerId() == null)) {
                                    this.jsonParams.put("referenceId", this.farmer.getFarmerId());
                                }
                                this.jsonParams.put("smsType", "Mobile_Accounts_ItemDeliver");
                                this.jsonParams.put("tableTypeId", Integer.valueOf(tableTypeId));
                                OtpConfirmDialog otpConfirmDialog = new OtpConfirmDialog();
                                Bundle bundle = new Bundle();
                                // The dialog shows a summary of the first item only. invCount
                                // counts the others, so three items give "2", and a single item
                                // adds no invCount key.
                                bundle.putString("itemName", this.inventoryItems.get(0).getItemName());
                                bundle.putString("skuCount", NumberFormatUtils.formatDouble(this.inventoryItems.get(0).getQuantity(), getLocale()));
                                bundle.putString("user", this.userName);
                                if (this.inventoryItems.size() > 1) {
                                    bundle.putString("invCount", Integer.toString(this.inventoryItems.size() - 1));
                                }
                                bundle.putSerializable("jsonParams", (Serializable) this.jsonParams);
                                bundle.putString("mMobileNumber", this.mobileNumber);
                                bundle.putString("farmerName", this.inventoryItems.get(0).getFarmerName());
                                bundle.putDouble("cashAmount", this.inventoryItems.get(0).getCreditAmount());
                                bundle.putString("currencyUnit", this.currencyUnit);
                                // The type is decided by the first item alone: an item id means
                                // GOODS, otherwise CASH.
                                if (this.inventoryItems.get(0).getItemId() != null) {
                                    bundle.putString("disbursementType", "GOODS");
                                } else {
                                    bundle.putString("disbursementType", "CASH");
                                }
                                otpConfirmDialog.setArguments(bundle);
                                // Setting this activity as listener means a confirmed OTP comes
                                // back through onPositiveFeedBack, which starts the save.
                                otpConfirmDialog.listener = this;
                                otpConfirmDialog.show(getSupportFragmentManager(), "dialog");
                                return;
                            }
                            showToast(getString(R.string.no_internet));
                            return;
                        }
                        showToast(getString(R.string.account_farmerNumberNotSynced));
                        return;
                    }
                } else {
                    AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_account_assigned_markAsFailed));
                    // A failed delivery with named items needs a warehouse with a non-zero id,
                    // since returned goods are booked to it. Lists with no named item are saved
                    // straight away.
                    if (this.hasNamedItem) {
                        if (this.inventoryLocation == null || this.inventoryLocation.getLocationId() == 0) {
                            showToast(R.string.accounts_lbl_mwarehouse);
                            return;
                        } else {
                            submitDelivery();
                            return;
                        }
                    } else {
                        submitDelivery();
                        return;
                    }
                }
            // Deleting the signature only hides the preview and clears the flag; signatureFileName
            // keeps its old value.
            case R.id.ibCancelSignature:
                AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_deleteSignature));
                this.galleryView.setVisibility(View.GONE);
                this.signaturePadButton.setVisibility(View.VISIBLE);
                this.signatureTaken = false;
                return;
            // Both the add and the edit buttons open the same pad with the farmer's first name.
            // The result comes back under CAPTURE_SIGNATURE_REQUEST.
            case R.id.signature_et:
                AppUtils.trackEvent(this, getString(R.string.module_accounts), getString(R.string.feature_addSignature));
                Intent signatureIntent = new Intent(this, SignaturePadActivity.class);
                signatureIntent.putExtra("name", this.farmer.getFirstName());
                signatureIntent.putExtra("signatureStatement", (String) null);
                startActivityForResult(signatureIntent, CAPTURE_SIGNATURE_REQUEST);
                return;
            case R.id.signature_gallery_edit:
                AppUtils.trackEvent(this, getString(R.string.module_addFarmerSurveyForm), getString(R.string.feature_editSignature));
                Intent editSignatureIntent = new Intent(this, SignaturePadActivity.class);
                editSignatureIntent.putExtra("name", this.farmer.getFirstName());
                editSignatureIntent.putExtra("signatureStatement", (String) null);
                startActivityForResult(editSignatureIntent, CAPTURE_SIGNATURE_REQUEST);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_return_onrequest);
        // Without extras the item list stays empty. The later inventoryItems.get(0) calls need at
        // least one row.
        if (getIntent().getExtras() != null) {
            this.isDeliverChecked = getIntent().getExtras().getBoolean("isDeliverChecked");
            String supplierId = getIntent().getExtras().getString("supplierId");
            ArrayList<String> supplierIds = new ArrayList<>();
            // LedgerQueries takes a list of head ids, so the single supplier id is wrapped in a
            // one-element list. A missing extra becomes the text "null" through String.valueOf.
            supplierIds.add(String.valueOf(supplierId));
            this.inventoryItems = LedgerQueries.getLedgerItemsByHeadIds(this, supplierIds);
            // Stops at the first item with a name; hasNamedItem stays false for a list with no
            // named items.
            Iterator<InventoryItemObj> it = this.inventoryItems.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getItemName() != null) {
                    this.hasNamedItem = true;
                    break;
                }
            }
            // Stops at the first item without a name, so allItemsUnnamed reports that at least one
            // is unnamed, not that all are.
            Iterator<InventoryItemObj> it2 = this.inventoryItems.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (it2.next().getItemName() == null) {
                    this.allItemsUnnamed = true;
                    break;
                }
            }
        }
        this.resources = getResources();
        this.itemsList = (RecyclerView) findViewById(R.id.rvItems);
        this.farmerNameView = (AdvancedTextView) findViewById(R.id.atvFarmerName);
        this.farmerCodeView = (AdvancedTextView) findViewById(R.id.atvFarmerCode);
        this.failureReasonInput = (AdvancedEditText) findViewById(R.id.aetFailureReason);
        this.cannotReturnReasonView = (AdvancedTextView) findViewById(R.id.atvCannotReturnReasonForCash);
        this.signatureLayout = (RelativeLayout) findViewById(R.id.rlSignature);
        this.spinnerView = (AdvancedTextView) findViewById(R.id.spSpinner);
        this.cancelButton = (AdvancedTextView) findViewById(R.id.atvCancelBtn);
        this.submitButton = (AdvancedTextView) findViewById(R.id.atvSubmitBtn);
        this.returnHeaderView = (AdvancedTextView) findViewById(R.id.atvReaturnHeader);
        this.farmerIcon = (CircularImageView) findViewById(R.id.ivFarmerIcon);
        this.dividerView = (ImageView) findViewById(R.id.ivOnrequestDivider);
        AdvancedTextView signatureTitle = (AdvancedTextView) findViewById(R.id.atvSignature);
        this.galleryView = (LinearLayout) findViewById(R.id.gallery_view);
        this.signatureGalleryButton = (ImageButton) findViewById(R.id.signature_gallery);
        this.signatureEditButton = (ImageButton) findViewById(R.id.signature_gallery_edit);
        this.signaturePadButton = (ImageButton) findViewById(R.id.signature_et);
        this.cancelSignatureButton = (ImageButton) findViewById(R.id.ibCancelSignature);
        this.signaturePadButton.setOnClickListener(this);
        this.signatureEditButton.setOnClickListener(this);
        this.cancelSignatureButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.ledgerHeadResolver = new LedgerQueries(getHelper(), this);
        // The farmer is looked up from the first item's farmer local id, and the name and code
        // views read from it directly.
        this.farmer = getHelper().getFarmerByLocalId(this.inventoryItems.get(0).getFarmerLocalId());
        this.currencyUnit = getHelper().getCurrencyUnit();
        this.listPresenter = new app.repository.FarmerRepositoryImpl(this);
        this.farmerNameView.setText(this.farmer.getFirstName());
        this.farmerCodeView.setText(String.valueOf(this.farmer.getFarmerCode()));
        // Delivery mode shows the signature area and hides the failure reason, the cash reason,
        // the warehouse picker and the return header.
        if (this.isDeliverChecked) {
            setToolbar(R.string.accounts_delivery_to_farmer);
            this.submitButton.setText(getString(R.string.accounts_myInventory_deliver));
            this.submitButton.setBackgroundColor(getColor(R.color.trueGreen));
            this.signatureLayout.setVisibility(View.VISIBLE);
            this.failureReasonInput.setVisibility(View.GONE);
            this.cannotReturnReasonView.setVisibility(View.GONE);
            this.spinnerView.setVisibility(View.GONE);
            this.returnHeaderView.setVisibility(View.GONE);
            this.dividerView.setBackground(getDrawable(R.drawable.ic_keyboard_arrow_down_24_px));
            this.signaturePadButton.setVisibility(View.VISIBLE);
            this.galleryView.setVisibility(View.GONE);
        } else {
            // The flags differ only when the list is entirely named or entirely unnamed. All named
            // hides the cash reason text, all unnamed hides the warehouse picker and header, and a
            // mixed list keeps both.
            if (this.hasNamedItem != this.allItemsUnnamed) {
                if (!this.hasNamedItem) {
                    this.returnHeaderView.setVisibility(View.GONE);
                    this.spinnerView.setVisibility(View.GONE);
                } else {
                    this.cannotReturnReasonView.setVisibility(View.GONE);
                }
            }
            setToolbar(R.string.accounts_delivery_failed);
            this.signatureLayout.setVisibility(View.GONE);
            this.submitButton.setText(this.resources.getString(R.string.accounts_myInventory_mark_as_failed));
            this.submitButton.setBackgroundColor(this.resources.getColor(R.color.orange1));
            // In failed mode, submit starts disabled and faded. The text watcher on the failure
            // reason input is given this activity, and the picker click listener opens the
            // warehouse choice.
            this.submitButton.setEnabled(false);
            this.submitButton.setAlpha(0.2f);
            this.spinnerView.setText("");
            this.spinnerView.setHint(R.string.accounts_lbl_mwarehouse);
            this.spinnerView.setOnClickListener(new LocationPickerClickListener(this));
            this.dividerView.setBackground(getDrawable(R.drawable.ic_error_circle));
            this.failureReasonInput.addTextChangedListener(new DeliveryOrReturnTextWatcher(this));
        }
        // The farmer photo is looked up by the first item's farmer local id and the farmer master
        // table type.
        this.farmerPhotoFile = getHelper().getSignatureFile(this.inventoryItems.get(0).getFarmerLocalId().intValue(), getString(R.string.tabletype_farmerMaster));
        // With a photo, the icon is fixed at 100 by 100 pixels and the image is loaded from
        // external storage by ImageLoadTask off the UI thread. Without one, padding frames the
        // default icon instead.
        if (this.farmerPhotoFile != null) {
            ViewGroup.LayoutParams params = this.farmerIcon.getLayoutParams();
            params.width = 100;
            params.height = 100;
            this.farmerIcon.setLayoutParams(params);
            String image_url = new StringBuilder().append(Environment.getExternalStorageDirectory().toString()).append(getResources().getString(R.string.photopath)).toString();
            new ImageLoadTask(new StringBuilder().append(image_url).append(this.farmerPhotoFile.getFileName()).toString(), this.farmerIcon).execute(new Void[0]);
        } else {
            this.farmerIcon.setPadding(30, 10, 30, 10);
        }
        getString(R.string.transaction_paymentLedgerOnRequest);
        InventoryItemAdapter adapter = new InventoryItemAdapter(this, this.inventoryItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.itemsList.setLayoutManager(layoutManager);
        this.itemsList.setAdapter(adapter);
        // Only delivery mode can require a QR scan. It is required when the setting's value parses
        // to 1, and onActivityResult then checks the scan against the farmer or closes the screen.
        if (this.isDeliverChecked) {
            CompanyLookupValues companyLookupValues = getHelper().getCompanyLookupValueByShortCode(getString(R.string.companyLookUpValues_shortCode_DisbursementAccountSetting_QRCode), getString(R.string.companyLookUpValues_tableName_DisbursementAccountSetting));
            if (companyLookupValues != null && NumberFormatUtils.parseIntSafe(companyLookupValues.getValues()) == 1) {
                startActivityForResult(new Intent(this, BarcodeReaderActivity.class), BARCODE_READER_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onPositiveFeedBack(Object object) {
        // The OTP dialog passes itself as a Dialog, which is dismissed before saving; a null
        // object just skips the dismiss.
        if (object != null) {
            ((Dialog) object).dismiss();
        }
        submitDelivery();
    }

    /**
     * Single entry point for saving. Each call starts a new background task, so every call writes
     * its own set of rows.
     */
    public final void submitDelivery() {
        new SubmitDeliveryTask().execute(new Void[0]);
    }

    /**
     * Inner class, so it reads the activity's current fields at run time. The progress dialog is
     * shown before and closed after the database work on the background thread.
     */
    public class SubmitDeliveryTask extends AsyncTask<Void, Void, Void> {
        public SubmitDeliveryTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            DeliveryOrReturnOnRequestActivity.this.showProgress(DeliveryOrReturnOnRequestActivity.this.getString(R.string.savingpleasewait));
        }

        @Override
        public Void doInBackground(Void... params) {
            // Delivery writes a user ledger, a supplier ledger, a delivery row and three
            // transactions per item. The return branch below writes only the user ledger, the
            // delivery and one transaction.
            if (DeliveryOrReturnOnRequestActivity.this.isDeliverChecked) {
                ArrayList<PaymentLedgerOnRequestDTO> dtoList = new ArrayList<>();
                for (InventoryItemObj inventoryItemObj : DeliveryOrReturnOnRequestActivity.this.inventoryItems) {
                    UserLedger userLedger = DeliveryOrReturnOnRequestActivity.this.buildUserLedger(inventoryItemObj);
                    DeliveryOrReturnOnRequestActivity.this.getHelper().saveUserLedger(userLedger);
                    // The linked request's status is updated from the user ledger's head, so
                    // buildUserLedger must run before this call.
                    DisbursementRequest request = DeliveryOrReturnOnRequestActivity.this.getHelper().getDisbursementRequestByLocalId(inventoryItemObj.getDisbursementRequestLocalId().intValue());
                    if (request != null) {
                        DeliveryOrReturnOnRequestActivity.this.updateRequestStatus(request, userLedger.getLedgerHeadId().intValue());
                    }
                    int userLedgerId = userLedger.get_id();
                    // The remaining rows link to the user ledger's id, so an item whose user
                    // ledger did not get a positive id is skipped entirely and left out of the DTO
                    // list.
                    if (userLedgerId > 0) {
                        SupplierLedger supplierLedger = new SupplierLedger();
                        supplierLedger.setSupplierId(inventoryItemObj.getSupplierId());
                        // Goods and cash split on the item id, as in buildUserLedger. The supplier
                        // side credits the item's credit amount and debits 0, with quantity only
                        // for goods.
                        if (inventoryItemObj.getItemId() != null) {
                            supplierLedger.setItemId(inventoryItemObj.getItemId());
                            supplierLedger.setQuantity(inventoryItemObj.getQuantity());
                            supplierLedger.setCreditAmount(inventoryItemObj.getCreditAmount());
                            supplierLedger.setDebitAmount(0.0d);
                            supplierLedger.setLedgerHeadId(DeliveryOrReturnOnRequestActivity.this.ledgerHeadResolver.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req));
                        } else {
                            supplierLedger.setMoneyTypeId(inventoryItemObj.getMoneyTypeId());
                            supplierLedger.setCreditAmount(inventoryItemObj.getCreditAmount());
                            supplierLedger.setDebitAmount(0.0d);
                            supplierLedger.setLedgerHeadId(DeliveryOrReturnOnRequestActivity.this.ledgerHeadResolver.getLedgerHeadId(R.string.ledger_head_del_cash_supplier_req));
                        }
                        supplierLedger.setDisbursementDetailsId(inventoryItemObj.getDisbursementDetailsId());
                        supplierLedger.setSupplier_id(inventoryItemObj.getSupplierLocalId());
                        supplierLedger.setUserLedger_id(userLedgerId);
                        supplierLedger.setClientId(AppUtils.generateUuid());
                        // The signature flag is copied onto each supplier ledger row. Rows start
                        // unsynced with a fresh client UUID.
                        supplierLedger.setSignatureCaptured(DeliveryOrReturnOnRequestActivity.this.signatureTaken);
                        supplierLedger.setSynced(Boolean.FALSE);
                        supplierLedger.setCreatedDate(DateUtils.formatCurrentDate(DeliveryOrReturnOnRequestActivity.this));
                        supplierLedger.setLastModifiedDate(DateUtils.formatCurrentDate(DeliveryOrReturnOnRequestActivity.this));
                        // Created and modified by are set only when the app and its current user
                        // are both present.
                        if (!(DeliveryOrReturnOnRequestActivity.this.getApp() == null || DeliveryOrReturnOnRequestActivity.this.getApp().getCurrentUser() == null)) {
                            supplierLedger.setCreatedBy(DeliveryOrReturnOnRequestActivity.this.getApp().getCurrentUser().getUserId());
                            supplierLedger.setLastModifiedBy(DeliveryOrReturnOnRequestActivity.this.getApp().getCurrentUser().getUserId());
                        }
                        DeliveryOrReturnOnRequestActivity.this.getHelper().saveSupplierLedger(supplierLedger);
                        // Read after saving so the id can serve as the transaction reference and
                        // the signature file owner.
                        int supplierLedgerId = supplierLedger.get_id();
                        // buildDisbursementDelivery saves the row itself, so its id is ready for
                        // the delivery transaction.
                        DisbursementDelivery delivery = DeliveryOrReturnOnRequestActivity.this.buildDisbursementDelivery(inventoryItemObj, supplierLedger, userLedger);
                        int deliveryId = delivery.get_id();
                        // One user transaction each for the supplier ledger, the user ledger and
                        // the delivery, each pointing at its own local id and carrying the farmer
                        // and current location.
                        TransactionBuilder transactionBuilder = new TransactionBuilder(DeliveryOrReturnOnRequestActivity.this, DeliveryOrReturnOnRequestActivity.this.getCurrentUser());
                        transactionBuilder.location = DeliveryOrReturnOnRequestActivity.this.getCurrentLocation();
                        transactionBuilder.transactionName = DeliveryOrReturnOnRequestActivity.this.getString(R.string.userTransaction_label_suppliersLedger_onRequest);
                        transactionBuilder.entityType = "SupplierLedger";
                        transactionBuilder.farmer = DeliveryOrReturnOnRequestActivity.this.farmer;
                        transactionBuilder.referenceId = supplierLedgerId;
                        transactionBuilder.buildTransaction();
                        TransactionBuilder userLedgerTransaction = new TransactionBuilder(DeliveryOrReturnOnRequestActivity.this, DeliveryOrReturnOnRequestActivity.this.getCurrentUser());
                        userLedgerTransaction.location = DeliveryOrReturnOnRequestActivity.this.getCurrentLocation();
                        userLedgerTransaction.transactionName = DeliveryOrReturnOnRequestActivity.this.getString(R.string.userTransaction_label_userLedger_onRequest);
                        userLedgerTransaction.entityType = "UserLedger";
                        userLedgerTransaction.farmer = DeliveryOrReturnOnRequestActivity.this.farmer;
                        userLedgerTransaction.referenceId = userLedgerId;
                        userLedgerTransaction.buildTransaction();
                        TransactionBuilder deliveryTransaction = new TransactionBuilder(DeliveryOrReturnOnRequestActivity.this, DeliveryOrReturnOnRequestActivity.this.getCurrentUser());
                        deliveryTransaction.location = DeliveryOrReturnOnRequestActivity.this.getCurrentLocation();
                        deliveryTransaction.transactionName = DeliveryOrReturnOnRequestActivity.this.getString(R.string.userTransaction_label_disbursmentDelivery_onRequest);
                        deliveryTransaction.entityType = "DisbursementDeliveryRequest";
                        deliveryTransaction.farmer = DeliveryOrReturnOnRequestActivity.this.farmer;
                        deliveryTransaction.referenceId = deliveryId;
                        deliveryTransaction.buildTransaction();
                        // The signature file is stored against the supplier ledger row. The
                        // returned entity is attached to the supplier ledger DTO only when both
                        // ids are positive.
                        TransactionEntity entity = DeliveryOrReturnOnRequestActivity.this.getHelper().saveSignatureFile(supplierLedgerId, DeliveryOrReturnOnRequestActivity.this.getString(R.string.tabletype_supplierLedger), DeliveryOrReturnOnRequestActivity.this.signatureFileName);
                        SupplierLedgerDTO supplierLedgerDTO = AnalyticsLogger.supplierLedgerMapper(DeliveryOrReturnOnRequestActivity.this.getHelper()).mapToDTO(supplierLedger);
                        UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(DeliveryOrReturnOnRequestActivity.this.getHelper()).mapToDTO(userLedger);
                        DisbursementDeliveryDTO disbursementDeliveryDTO = AnalyticsLogger.disbursementDeliveryMapper(DeliveryOrReturnOnRequestActivity.this.getHelper()).mapToDTO(delivery);
                        if (entity.get_id() > 0 && supplierLedgerId > 0) {
                            ArrayList fileList = new ArrayList<>();
                            fileList.add(entity);
                            supplierLedgerDTO.setFileDTO(IFileMasterDTOToModel.instance.mapToDTOList(fileList));
                        }
                        PaymentLedgerOnRequestDTO paymentLedgerOnRequestDTO = new PaymentLedgerOnRequestDTO();
                        paymentLedgerOnRequestDTO.setSupplierLedgerDTO(supplierLedgerDTO);
                        paymentLedgerOnRequestDTO.setUserLedgerDTO(userLedgerDTO);
                        paymentLedgerOnRequestDTO.setDisbursementDeliveryDTO(disbursementDeliveryDTO);
                        dtoList.add(paymentLedgerOnRequestDTO);
                    }
                }
                // The full list goes to the repository in one call after the loop. It can be empty
                // if no user ledger was saved.
                DeliveryOrReturnOnRequestActivity.this.listPresenter.savePaymentLedgerOnRequests(dtoList);
            } else {
                ArrayList<PaymentLedgerOnRequestDTO> dtoList = new ArrayList<>();
                for (InventoryItemObj inventoryItemObj : DeliveryOrReturnOnRequestActivity.this.inventoryItems) {
                    UserLedger userLedger = DeliveryOrReturnOnRequestActivity.this.buildUserLedger(inventoryItemObj);
                    DeliveryOrReturnOnRequestActivity.this.getHelper().saveUserLedger(userLedger);
                    DisbursementRequest request = DeliveryOrReturnOnRequestActivity.this.getHelper().getDisbursementRequestByLocalId(inventoryItemObj.getDisbursementRequestLocalId().intValue());
                    if (request != null) {
                        DeliveryOrReturnOnRequestActivity.this.updateRequestStatus(request, userLedger.getLedgerHeadId().intValue());
                    }
                    int userLedgerId = userLedger.get_id();
                    if (userLedgerId > 0) {
                        // Returns have no supplier ledger, so the delivery is built with null and
                        // links only the user ledger.
                        DisbursementDelivery delivery = DeliveryOrReturnOnRequestActivity.this.buildDisbursementDelivery(inventoryItemObj, null, userLedger);
                        TransactionBuilder transactionBuilder = new TransactionBuilder(DeliveryOrReturnOnRequestActivity.this, DeliveryOrReturnOnRequestActivity.this.getCurrentUser());
                        transactionBuilder.location = DeliveryOrReturnOnRequestActivity.this.getCurrentLocation();
                        // This branch uses the plain user ledger transaction label, not the
                        // on-request label of the delivery branch.
                        transactionBuilder.transactionName = DeliveryOrReturnOnRequestActivity.this.getString(R.string.userTransaction_label_userLedger);
                        transactionBuilder.entityType = "UserLedger";
                        transactionBuilder.farmer = DeliveryOrReturnOnRequestActivity.this.farmer;
                        transactionBuilder.referenceId = userLedgerId;
                        transactionBuilder.buildTransaction();
                        UserLedgerDTO userLedgerDTO = AnalyticsLogger.userLedgerMapper(DeliveryOrReturnOnRequestActivity.this.getHelper()).mapToDTO(userLedger);
                        DisbursementDeliveryDTO disbursementDeliveryDTO = AnalyticsLogger.disbursementDeliveryMapper(DeliveryOrReturnOnRequestActivity.this.getHelper()).mapToDTO(delivery);
                        PaymentLedgerOnRequestDTO paymentLedgerOnRequestDTO = new PaymentLedgerOnRequestDTO();
                        // Return DTOs carry only the user ledger and the delivery parts.
                        paymentLedgerOnRequestDTO.setUserLedgerDTO(userLedgerDTO);
                        paymentLedgerOnRequestDTO.setDisbursementDeliveryDTO(disbursementDeliveryDTO);
                        dtoList.add(paymentLedgerOnRequestDTO);
                    }
                }
                DeliveryOrReturnOnRequestActivity.this.listPresenter.savePaymentLedgerOnRequests(dtoList);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DeliveryOrReturnOnRequestActivity.this.closeProgress();
            // After a delivery, a confirmation screen opens with the farmer. Both modes then
            // report RESULT_OK and close this screen.
            if (DeliveryOrReturnOnRequestActivity.this.isDeliverChecked) {
                Intent intent = new Intent(DeliveryOrReturnOnRequestActivity.this, DeliveryConformationActivity.class);
                intent.putExtra("farmerObject", DeliveryOrReturnOnRequestActivity.this.farmer);
                DeliveryOrReturnOnRequestActivity.this.startActivity(intent);
                DeliveryOrReturnOnRequestActivity.this.setResult(RESULT_OK);
                DeliveryOrReturnOnRequestActivity.this.finish();
                return;
            }
            DeliveryOrReturnOnRequestActivity.this.setResult(RESULT_OK);
            DeliveryOrReturnOnRequestActivity.this.finish();
        }
    }

    /**
     * Picks the request status from the ledger head. Either delivery head gives 2, either return
     * head gives 4, and any other head stays 1. For example, a cash return head fails the first
     * test, takes 1, then matches the second test and ends as 4.
     */
    public final void updateRequestStatus(DisbursementRequest request, int ledgerHeadId) {
        int deliveryStatusId;
        if (matchesLedgerHead(ledgerHeadId, R.string.ledger_head_del_cash_supplier_req) || matchesLedgerHead(ledgerHeadId, R.string.ledger_head_del_good_supplier_req)) {
            deliveryStatusId = 2;
        } else {
            deliveryStatusId = 1;
        }
        if (matchesLedgerHead(ledgerHeadId, R.string.ledger_head_ret_good_req) || matchesLedgerHead(ledgerHeadId, R.string.ledger_head_ret_cash_req)) {
            deliveryStatusId = 4;
        }
        // A null request is not saved; otherwise the status is written through a
        // ContentTransactionStore on the helper's connection source.
        if (request != null) {
            request.setDeliveryStatusId(deliveryStatusId);
            DatabaseHelper helper = getHelper();
            new ContentTransactionStore<>(helper.connectionSource).save(request);
        }
    }

    /**
     * Turns one ledger item into an unsaved UserLedger; the caller saves it. A null item gives
     * null.
     */
    public final UserLedger buildUserLedger(InventoryItemObj obj) {
        UserLedger item;
        if (obj != null) {
            // Goods always debit the item's credit amount and carry its quantity. Delivery sets
            // credit to 0 with the goods delivery head. A return books the warehouse with the
            // goods return head, and inventoryLocation must be set.
            if (obj.getItemId() != null) {
                item = new UserLedger();
                item.setItemId(obj.getItemId());
                item.setDebitAmount(obj.getCreditAmount());
                item.setQuantity(obj.getQuantity());
                if (this.isDeliverChecked) {
                    item.setCreditAmount(0.0d);
                    item.setLedgerHeadId(this.ledgerHeadResolver.getLedgerHeadId(R.string.ledger_head_del_good_supplier_req));
                } else {
                    item.setInventoryLocationId(this.inventoryLocation.getLocationId());
                    item.setLedgerHeadId(this.ledgerHeadResolver.getLedgerHeadId(R.string.ledger_head_ret_good_req));
                }
            } else {
                // Cash moves the amount by mode. For example, 500 delivered gives debit 500 and
                // credit 0, while 500 returned gives credit 500 and debit 0.
                item = new UserLedger();
                item.setMoneyTypeId(obj.getMoneyTypeId());
                if (this.isDeliverChecked) {
                    item.setDebitAmount(obj.getCreditAmount());
                    item.setCreditAmount(0.0d);
                    item.setLedgerHeadId(this.ledgerHeadResolver.getLedgerHeadId(R.string.ledger_head_del_cash_supplier_req));
                } else {
                    item.setCreditAmount(obj.getCreditAmount());
                    item.setDebitAmount(0.0d);
                    item.setLedgerHeadId(this.ledgerHeadResolver.getLedgerHeadId(R.string.ledger_head_ret_cash_req));
                }
            }
            // Fields common to both kinds: the current user's id, a fresh client UUID, an unsynced
            // flag, the details and supplier ids, and the current date as created and modified.
            item.setUserId(getCurrentUser().getUserId());
            item.setClientId(AppUtils.generateUuid());
            item.setSynced(Boolean.FALSE);
            item.setDisbursementDetailsId(obj.getDisbursementDetailsId());
            item.setSupplierId(obj.getSupplierId());
            item.setCreatedDate(DateUtils.formatCurrentDate(this));
            item.setLastModifiedDate(DateUtils.formatCurrentDate(this));
            if (!(getApp() == null || getApp().getCurrentUser() == null)) {
                item.setCreatedBy(getApp().getCurrentUser().getUserId());
                item.setLastModifiedBy(getApp().getCurrentUser().getUserId());
            }
            return item;
        }
        return null;
    }

    /**
     * Builds and saves the delivery row for one item. The returned object already has its local
     * id.
     */
    public final DisbursementDelivery buildDisbursementDelivery(InventoryItemObj obj, SupplierLedger ledger, UserLedger userLedger) {
        DisbursementDelivery delivery = new DisbursementDelivery();
        delivery.setDisbursementDetailsId(obj.getDisbursementDetailsId());
        // Ledger links are set only for rows saved with a positive id, so the return path's null
        // supplier ledger is simply left unlinked.
        if (ledger != null && ledger.get_id() > 0) {
            delivery.setSupplierLedger_id(ledger.get_id());
        }
        if (userLedger != null && userLedger.get_id() > 0) {
            delivery.setUserLedger_id(userLedger.get_id());
        }
        delivery.setTransactionDate(DateUtils.formatCurrentDate(this));
        // Uses the same status values as updateRequestStatus: 2 for a delivery and 4 for a return.
        if (this.isDeliverChecked) {
            delivery.setDeliveryStatusId(2);
        } else {
            delivery.setDeliveryStatusId(4);
        }
        // Stores the trimmed failure text. In delivery mode the input is hidden, so this is
        // normally empty.
        delivery.setFailureReason(this.failureReasonInput.getText().toString().trim());
        delivery.setSynced(false);
        delivery.setClientId(AppUtils.generateUuid());
        DatabaseHelper helper = getHelper();
        new ContentTransactionStore<>(helper.connectionSource).save(delivery);
        return delivery;
    }

    // Reloads the farmer, e.g. after the mobile number has been updated
    public static void refreshFarmer(DeliveryOrReturnOnRequestActivity activity) {
        // Uses the same lookup by the first item's farmer local id as onCreate, so fields such as
        // a newly entered mobile number are read again.
        activity.farmer = activity.getHelper().getFarmerByLocalId(activity.inventoryItems.get(0).getFarmerLocalId());
    }

    /**
     * A negative answer from the dialog leaves the screen and all its state unchanged.
     */
    @Override
    public void onNegativeFeedBack() {
    }
}
