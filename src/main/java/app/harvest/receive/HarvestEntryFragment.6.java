package app.harvest.receive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.FarmerLedgerObj;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;
import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;
import com.lanterel.smartfarm.modules.accounts.activities.FarmerLedgerDetailsActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.base.IListener;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.lanterel.smartfarm.scanner.BarcodeReaderActivity;

import app.accounts.listeners.ResendOtpTimer;
import app.common.ui.ActivityCallback;
import app.farmer.form.FormTextUtils;
import app.elnotor.adapters.AdditionalChargesAdapter2;
import app.elnotor.harvest.Marker;
import app.ledger.report.LedgerQueries;
import app.ledger.report.OtpCallback;
import app.network.ApiClient;
import app.payment.ui.PaymentLedgerActivity;
import app.sync.MasterDataSyncer;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

// Harvest entry fragment: handles activity results and clicks, the OTP send and verify flow,
// and builds the additional charge total, the batch code and the label suffix text.
public class HarvestEntryFragment extends BaseFragment implements View.OnClickListener, ActivityCallback, SelectionDialog.DialogListener, ChargeAdapter.ChargeListener, IListener, PriceCalculator, OtpCallback, Marker {

    public PaymentLedgerActivity activity;
    public LinearLayout captureQrLayout;
    public LinearLayout signatureLayout;
    public AdvancedTextView addHarvestButton;
    public LinearLayout sendOtpLayout;
    public LinearLayout dataLayout;
    public CardView advanceCard;
    public ImageButton messageButton;
    public CheckBox confirmCheckBox;
    /**
     * Starts true so the first tap on the SKU type row can open the picker.
     */
    public boolean isCharged = Boolean.TRUE;
    public boolean canLaunchBatch = Boolean.TRUE;
    public ActivityMaster activityMaster;
    public Farmers farmer;
    public FarmerCrops elnoTor;
    public ElnoTorHarvests harvest;
    public Crops crop;
    public Dialog progressDialog;

    public ApiClient harvestService;
    public AdvancedTextView deductionView;
    public AdvancedTextView balanceView;
    public Bundle arguments;
    public Suppliers supplier;
    public ResendOtpTimer dataHelper;
    public NumericEditText otherAmountField;
    public CardView cardSummary;
    public CardView gradeCard;
    public CardView priceCard;
    public boolean isReadOnly;
    public boolean attachFile;
    public String fileRef;
    public boolean fixedRate;
    public LinearLayout balanceLayout;
    public List<AdditionalCharges> additionalCharges = new ArrayList<>();
    public LookupValues addChargeType;
    public LookupValues chargeLookupType;

    public DecimalFormat decimalFormat;
    public List<ElnoTorHarvestSurveyData> surveyData;
    public String farmerId2;
    public String cropName;
    public Integer fallbackSupplierId;
    public View rootView;
    public boolean viewCreated;
    public boolean isEditable;
    public boolean automaticBatch;
    public boolean autoBatchLoaded;
    public EditText batchNumberEdit;
    public EditText batchNumberEditText;
    public boolean batchCreated;
    public ImageButton addGradeButton;
    public String batchNumber;
    public TextView existingBatchSelectionText;
    public TextView signatureHintText;
    public LinearLayout dynamicBatchLayout;
    public AdditionalChargesAdapter2 additionalChargesAdapter;
    public RadioButton batchRadioButton;
    public List<QualityMasterObj> qualityItems = new ArrayList<>();
    public boolean authCheckPending;
    public boolean datePrefix;
    public TextView batchDetailsText;
    public LedgerQueries batchHelper;
    public List<GradewiseBatchItem> batchItems = new ArrayList<>();
    /**
     * -1 means no batch row is selected, and the 2001 result checks for it.
     */
    public int batchPosition = -1;
    public boolean isUssdEnabled;
    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    public SelectionDialog selectionDialog;

    // Variables for OTP
    public Map<String, Object> extras = new HashMap<>();


    public NumericEditText amountEditText;

    public double equipmentCharge;

    /**
     * Pulls the supplier ledger off the main thread and refreshes the total text only when the
     * pull reports success.
     */
    public class HarvestCheckTask extends AsyncTask<Void, Void, Boolean> {
        public int supplierId;
        public MasterDataSyncer repository;

        public HarvestCheckTask(final int supplierId, final Context applicationContext) {
            this.supplierId = supplierId;
            this.repository = new MasterDataSyncer(applicationContext);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(final Void... params) {
            return repository.pullSupplierLedger(supplierId);
        }

        @Override
        public void onPostExecute(final Boolean result) {
            super.onPostExecute(result);
            // On a false result the total text keeps its previous value.
            if (result) {
                updateTotalText();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On OK this starts location tracking. On cancel it clears the current location and
            // redraws the content without one. Any other result only reaches updateEditState.
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    activity.startLocationTracking();
                    activity.showGpsDialog(false);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    activity.showToast(R.string.switch_on_gps_alert);
                    activity.showGpsDialog(false);
                    activity.setCurrentLocation(null);
                    activity.onContentUpdate();

                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // The scanned code must match this farmer's id. A mismatch only shows a toast
                    // and leaves authCheckPending and the layouts as they were.
                    if (BarcodeReaderActivity.isScanForCompanyFarm(activity, data, farmer.getFarmerId())) {
                        authCheckPending = true;
                        advanceCard.setVisibility(View.VISIBLE);
                        messageButton.setImageDrawable(getResources().getDrawable(R.drawable.qr_code));
                        captureQrLayout.setVisibility(View.GONE);
                    } else {
                        showToast(R.string.error_unmatched_qrcode);
                    }
                } else {
                    // Any non-OK result, including cancel, clears authCheckPending and shows the
                    // capture layout again.
                    authCheckPending = false;
                    captureQrLayout.setVisibility(View.VISIBLE);
                    advanceCard.setVisibility(View.GONE);

                }


                break;
            case 1234:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The extra defaults to false, so a result without it counts as no
                        // signature and brings back the add button and the hint.
                        attachFile = data.getBooleanExtra("signatureTaken", false);
                        fileRef = data.getStringExtra("filename");
                        if (attachFile) {
                            advanceCard.setVisibility(View.VISIBLE);
                            messageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_signature_dark));
                            addGradeButton.setVisibility(View.GONE);
                        }else {
                            addGradeButton.setVisibility(View.VISIBLE);
                            signatureHintText.setVisibility(View.VISIBLE);
                            advanceCard.setVisibility(View.GONE);
                        }

                    }

                }


                break;
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    String batchNumber = data.getStringExtra("exiting_batch_number_selected");
                    // Before any batch is created, the picked number goes into the single batch
                    // field. After that it goes into the quality item at batchPosition and into
                    // that row's existing-batch field.
                    if (!batchCreated) {
                        batchNumberEditText.setVisibility(View.VISIBLE);
                        batchNumberEditText.setText(batchNumber);
                    } else if (qualityItems != null && batchPosition != -1 && batchPosition <= qualityItems.size()) {
                        EditText batchExistingBatchNumberEditText = null;
                        qualityItems.get(batchPosition).setBatchNumber(batchNumber);
                        // The creation date is set only when the server date string is non-null.
                        // Otherwise the item keeps its earlier date.
                        Date currentDate = DateUtils.getCurrentDate(activity);
                        String serverDateTime = DateUtils.formatServerDateTime(activity, currentDate);
                        if (serverDateTime != null) {
                            qualityItems.get(batchPosition).setBatchCreationDate(serverDateTime);
                        }
                        // Goes three parents up from the radio button to reach the row holding the
                        // existing-batch field. Changing the nesting of that row layout breaks
                        // this cast and lookup.
                        LinearLayout parent = (LinearLayout) batchRadioButton.getParent().getParent().getParent();
                        if (parent != null) {
                            batchExistingBatchNumberEditText = (EditText) parent.findViewById(R.id.batchExistingBatchNumberEditText);
                        }
                        batchExistingBatchNumberEditText.setVisibility(View.VISIBLE);
                        batchExistingBatchNumberEditText.setText(batchNumber);
                    }


                }
                break;
            case 2929:
                // Finishes the host activity whatever the result code is.
                getActivity().finish();
                break;
            case 10025:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getBundleExtra("extraData");
                    if (extras != null) {
                        // The returned list replaces any earlier survey data. A check icon on the
                        // right of the survey row shows that a form is filled.
                        surveyData = (List<ElnoTorHarvestSurveyData>) extras.getSerializable("harvestSurveyData");
                        Drawable img = activity.getResources().getDrawable(R.drawable.icons_8_ok_filled_1);
                        Drawable img2 = activity.getResources().getDrawable(R.drawable.harvest_survey_form);
                        deductionView.setCompoundDrawablesWithIntrinsicBounds(img2, null, img, null);

                    }
                }
                break;
        }
        // Runs for every request code, so the edit state reflects whatever changed above.
        updateEditState();
    }

    @Override
    public void onClick(final View view) {
        Intent intent;
        List<FarmerLedgerObj> farmerLedgers;
        switch (view.getId()) {
            case R.id.atvSync:
                // The supplier's own id wins over fallbackSupplierId. If neither is set, nothing
                // runs and no message is shown.
                if (harvestService.isNetworkAvailable()) {
                    if (supplier != null && supplier.getSupplierId() != null) {
                        new HarvestCheckTask(supplier.getSupplierId(), activity).execute();
                    } else if (fallbackSupplierId != null) {
                        new HarvestCheckTask(fallbackSupplierId, activity).execute();
                    }

                } else {
                    showToast(R.string.internetNotWorking);

                    break;
                }
                break;

            case R.id.llHarvestSurveyFormName:
                Intent intentAddHarvestSurveyData = new Intent(getContext(), AddHarvestSurveyActivity.class);
                Bundle bundle = new Bundle();

                // Existing survey data opens the form in edit mode with that data. A null or empty
                // list opens a blank form.
                if (surveyData != null && !surveyData.isEmpty()) {
                    bundle.putBoolean("editForm", Boolean.TRUE);
                    bundle.putSerializable("harvestSurveyData", (Serializable) surveyData);
                } else {
                    bundle.putBoolean("editForm", Boolean.FALSE);
                }
                bundle.putInt("activityId", activityMaster.getActivityId());
                bundle.putInt("elnoTorId", elnoTor.get_id());
                bundle.putInt("planId", elnoTor.getHarvestPlanId());
                bundle.putInt("cropTypeId", elnoTor.getCropTypeId());
                intentAddHarvestSurveyData.putExtra("extraData", bundle);
                startActivityForResult(intentAddHarvestSurveyData, 10025);
                break;

            case R.id.atvAddAdditionalChargesBtn:
                // Adds a blank charge row. computeAdditionalCharges ignores it until the row has a
                // charge type.
                additionalCharges.add(new AdditionalCharges());
                additionalChargesAdapter.notifyDataSetChanged();
                break;



            case R.id.atvFarmerLedger:
                intent = new Intent(activity, FarmerLedgerDetailsActivity.class);
                List<String> farmerIds = new ArrayList<>();
                farmerIds.add(String.valueOf(farmer.getFarmerId()));
                // Only the first ledger returned for this farmer id is passed on. With none, a
                // toast is shown and no screen opens.
                farmerLedgers = batchHelper.getFarmerLedgers(null, farmerIds, null);
                Bundle bundle1 = new Bundle();
                if (farmerLedgers != null && !farmerLedgers.isEmpty()) {
                    bundle1.putSerializable("farmerLedgerObj", farmerLedgers.get(0));
                    intent.putExtra("isHarvestPayment", true);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    activity.showToast(getString(R.string.accounts_toast_ledgernotavailable));

                }
                break;
            case R.id.atvSkutype:
                activity.hideSoftKeyboard();
                if (skuTypes != null) {
                    // The flag is cleared once the dialog shows, so further taps do nothing until
                    // it is set true again.
                    if (isCharged) {
                        progressDialog = new Dialog(activity);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setContentView(R.layout.dialog_show_skutype);
                        RecyclerView searchResult = (RecyclerView) progressDialog.findViewById(R.id.rvSkuType);
                        TextView cancelButton = (TextView) progressDialog.findViewById(R.id.closeButton);
                        SearchView searchView = (SearchView) progressDialog.findViewById(R.id.searchView);
                        searchView.setIconifiedByDefault(false);
                        searchView.setIconified(true);
                        searchView.setQueryHint(getResources().getString(R.string.lbl_SearchSkuType));
                        searchView.setOnQueryTextListener(new SkuSearchListener(this));
                        cancelButton.setOnClickListener(new ConfirmClickListener(this));
                        progressDialog.setOnCancelListener(new HarvestCancelListener(this));
                        ArrayList<SkuTypeMasterObj> skuTypeMasterObj = new ArrayList<>();
                        for (SKUTypeMaster skuTypeMaster : skuTypes) {
                            SkuTypeMasterObj skuTypeMasterObj1 = new SkuTypeMasterObj();
                            skuTypeMasterObj1.setSkuTypeMaster(skuTypeMaster);
                            skuTypeMasterObj.add(skuTypeMasterObj1);
                        }
                        if (!skuTypeMasterObj.isEmpty()){
                            for (SkuTypeMasterObj skuTypeMasterObj12:skuTypeMasterObj) {
                                SKUTypeMaster skuTypeMaster = skuTypeMasterObj12.getSkuTypeMaster();
                                // SKUs with a name get capacity and unit name in brackets as their
                                // search text. SKUs without a name are searched by description.
                                if (skuTypeMaster.getSkuTypeName()!=null && !skuTypeMaster.getSkuTypeName().isEmpty()){
                                    UnitMaster unitMaster= activity.getHelper().getUnitMasterById(skuTypeMaster.getUnitId());
                                    StringBuilder skuTypeCapacity = new StringBuilder();
                                    skuTypeMasterObj12.setFilterText(skuTypeCapacity.append(NumberFormatUtils.formatNumericString(
                                            FormTextUtils.appendSkuCapacity(skuTypeMaster, skuTypeCapacity, "-"), activity.getLocale())).append("(")
                                            .append(unitMaster.getUnitNameTrn()).append(")").toString());
                                }else {
                                    skuTypeMasterObj12.setFilterText(skuTypeMaster.getDescription());
                                }


                            }
                        }
                        selectionDialog = new SelectionDialog(activity, skuTypeMasterObj);
                        // 1 is the vertical orientation for both the layout manager and the
                        // divider.
                        searchResult.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        searchResult.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
                        searchResult.setItemAnimator(new DefaultItemAnimator());
                        selectionDialog.listener = this;
                        searchResult.setAdapter(selectionDialog);
                        progressDialog.show();
                        isCharged = false;
                        activity.hideSoftKeyboard();
                    }
                }
                break;
            case R.id.verifyOtp:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_account_submitOtpDialog));
                if (otherAmountField != null && !FormTextUtils.isInputEmpty(otherAmountField)) {
                    int otp = 0;
                    // If getInt returns null, the otp sent stays 0. The emptiness check above runs
                    // first.
                    otp = otherAmountField.getInt() != null ? otherAmountField.getInt() : otp;
                    extras.put("resendCount", 0);
                    extras.put("otp", otp);
                    // Mode 2 verifies the entered code. Sending and resending use mode 1.
                    sendOtp(2);
                } else {
                    activity.showToast(R.string.enter_otp_msg);
                }
                break;
            case R.id.ibSendOtp:
                if (farmer != null && farmer.getMobileNumber() != null && !farmer.getMobileNumber().isEmpty()) {
                    // A new client is created on every send, and it also replaces the one atvSync
                    // uses.
                    harvestService = new ApiClient(activity);
                    if (harvestService.isNetworkAvailable()) {
                        putOtpParams(farmer.getMobileNumber());
                        // Nothing is sent and the layouts stay as they are unless putOtpParams
                        // left entries in extras.
                        if (extras != null && !extras.isEmpty()) {
                            extras.put("resendCount", 0);
                            sendOtp(1);
                            sendOtpLayout.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.VISIBLE);
                            // Resend countdown of 120000 ms, which is two minutes, ticking every
                            // 1000 ms into balanceView.
                            dataHelper = new ResendOtpTimer(120000L, 1000L);
                            dataHelper.resendTextView = balanceView;
                            dataHelper.activity = activity;
                            dataHelper.start();
                        }

                    } else {
                        activity.showToast(getString(R.string.no_internet));
                        enableOptionButton();
                    }
                } else {
                    activity.showToast(R.string.event_no_active_mobile_error);
                    enableOptionButton();
                }
                break;
            case R.id.otpTimer:
                // Resend skips the mobile number and network checks made by ibSendOtp, and marks
                // resendCount as 1.
                putOtpParams(farmer.getMobileNumber());
                dataHelper = new ResendOtpTimer(120000L, 1000L);
                dataHelper.resendTextView = balanceView;
                dataHelper.activity = activity;
                dataHelper.start();
                extras.put("resendCount", 1);
                sendOtp(1);

                break;
            case R.id.signature_et:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_addSignature));
                Intent intent1 = new Intent(activity, SignaturePadActivity.class);
                intent1.putExtra("name", farmer.getFirstName());
                // Adds the id in brackets after the quantity. A quantity of 12.5 with id F7 gives
                // "12.5(F7)", and a null id adds nothing.
                String farmerId = farmerId2 == null ? "" : "(" + farmerId2 + ")";
                String quantity = NumberFormatUtils.formatDouble(getTotalQuantity(), activity.getLocale()) + farmerId;
                // This statement names the logged-in user. The edit path below names the farmer
                // instead.
                intent1.putExtra("signatureStatement", String.format(getString(R.string.harvest_lbl_received_from), getBaseActivity().getUser().getFirstName(), quantity));
                intent1.putExtra("signature_title", R.string.confirm_harvest_payment);
                startActivityForResult(intent1, 1234);
                break;
            case R.id.signature_gallery_edit:
                AppUtils.trackEvent(activity, getString(R.string.module_addFarmerSurveyForm), getString(R.string.feature_editSignature));
                intent1 = new Intent(activity, SignaturePadActivity.class);
                intent1.putExtra("name", farmer.getFirstName());
                quantity = NumberFormatUtils.formatDouble(getTotalQuantity(), activity.getLocale())
                        + (farmerId2 == null ? "" : "(" + farmerId2 + ")");
                intent1.putExtra("signatureStatement", String.format(getString(R.string.harvest_lbl_received_from), farmer.getFirstName(), quantity));
                intent1.putExtra("signature_title", getContext().getString(R.string.confirm_harvest_payment));
                startActivityForResult(intent1, 1234);
                break;
            case R.id.ibCancelSignature:
                AppUtils.trackEvent(activity, getString(R.string.module_accounts), getString(R.string.feature_deleteSignature));
                signatureLayout.setVisibility(View.GONE);
                addGradeButton.setVisibility(View.VISIBLE);
                signatureHintText.setVisibility(View.VISIBLE);
                // Only the flag is cleared; fileRef keeps the last file name.
                attachFile = false;
                break;
            case R.id.ibQrCodeScanner:
                // The plot name comes from the land linked to this farmer crop.
                Lands landDetails = activity.getHelper().getLandById(elnoTor.getLand_id());
                Intent intent2 = new Intent(getActivity(), BarcodeReaderActivity.class);
                intent2.putExtra("farmer_name", farmer.getFirstName());
                intent2.putExtra("farmer_code", farmer.getFarmerCode());
                intent2.putExtra("plot_name", landDetails.getLandName());
                startActivityForResult(intent2, 1001);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_harvest, container, false);
        // Marks that the layout has been inflated.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onPositiveFeedBack(final Object extra) {
        if (extra != null) {
            final Dialog dialog = (Dialog) extra;
            dialog.dismiss();
        }
        // Confirmation runs even when no dialog is passed. The dialog is dismissed only when one
        // is given.
        validateAndConfirm();
    }

    @Override
    public void onNegativeFeedBack() {
        if (addHarvestButton != null) {
            enableOptionButton();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled on every resume.
        canLaunchBatch = true;
    }

    // Adds charges of the "add" type and subtracts charges of the deduction type.
    public final double computeAdditionalCharges() {
        double totalCharges = 0;

        if (additionalCharges != null && !additionalCharges.isEmpty()) {
            for (AdditionalCharges charges : additionalCharges) {
                // Both lookup values are parsed with Integer.valueOf for each row, so a
                // non-numeric value throws NumberFormatException.
                if (charges.getChargeType() != null && charges.getChargeType().equals(Integer.valueOf(addChargeType.getValues()))) {
                    totalCharges = totalCharges + (charges.getTotalCharges() == null ? 0.0 : charges.getTotalCharges());
                } else if (charges.getChargeType() != null && charges.getChargeType().equals(Integer.valueOf(chargeLookupType.getValues()))) {
                    totalCharges = totalCharges - (charges.getTotalCharges() == null ? 0.0 : charges.getTotalCharges());
                }
            }
        }
        return totalCharges;
    }

    /**
     * Builds the batch code in this order of precedence. With USSD enabled it uses the USSD field.
     * With automatic batching it composes a code. Otherwise it uses the loaded batch field, but
     * only when autoBatchLoaded is set. Every other case returns an empty string.
     */
    public final String buildHarvestCode() {
        StringBuilder batchNumberBuilder;
        String code = "";
        if (isUssdEnabled) {
            if (!StringUtils.isEmpty(batchNumberEdit.getText().toString())) {
                code = batchNumberEdit.getText().toString();
            }
        } else {
            if (automaticBatch) {
                // With automatic batching, an empty batchNumber gives an empty code, even when a
                // prefix would apply.
                if (!StringUtils.isEmpty(batchNumber)) {
                    String cropCode = "";
                    // Parts are joined in this order: the crop type code (only when isEditable),
                    // the grade code of the item at batchPosition (only when isReadOnly and
                    // batchCreated), the optional date, then batchNumber.
                    if (isEditable) {
                        cropCode = crop.getCropTypeCode();
                    }
                    batchNumberBuilder = new StringBuilder().append(cropCode);
                    if (isReadOnly && batchCreated) {
                        batchNumberBuilder.append(qualityItems.get(batchPosition).getQualityMaster().getHarvestGradeCode());
                    }

                    if (datePrefix) {
                        // Uses the device clock in display format with slashes removed, so a
                        // display date shaped dd/MM/yy becomes ddMMyy.
                        Date date = Calendar.getInstance().getTime();
                        String currentDate = DateUtils.formatDisplayDate(activity, date);
                        batchNumberBuilder.append(currentDate.replaceAll("/", ""));
                    }
                    batchNumberBuilder.append(batchNumber);
                    code = batchNumberBuilder.toString();

                }
            } else if (autoBatchLoaded) {
                if (!StringUtils.isEmpty(batchNumberEditText.getText().toString())) {
                    code = batchNumberEditText.getText().toString();
                }
            }
        }

        return code;
    }

    /**
     * Gives " (name) " with a space before and after, so "Wheat" becomes " (Wheat) ". A null crop
     * name gives an empty string.
     */
    public final String buildLandSuffix() {
        return (cropName == null ?
                "" : FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(" ("), cropName, ") "));
    }

}
