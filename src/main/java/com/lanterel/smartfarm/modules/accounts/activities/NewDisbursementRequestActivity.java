/*
 * Lets a user raise a request for goods or for money, for each of several selected farmers or as
 * one request without a farmer, and stores and uploads it. onCreate reads the user's permissions,
 * loads farmers into the multi-select spinner, and either fixes one mode or lets the user pick one
 * through selectGoodsMode or selectMoneyMode. Those methods, the listeners and the checkbox keep
 * shared fields (goodsMode, moneyMode, perFarmerQuantity, selectedFarmers and the selected ids) up
 * to date, and updateSubmitState reads them to enable or disable the save button. Pressing save
 * runs SaveRequestsTask, which calls buildDisbursementRequests to write local records and then
 * hands them to UploadRequestsTask.
 */
package com.lanterel.smartfarm.modules.accounts.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequestStatus;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.accounts.ItemTypeObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.MultiSpinnerSearchAccounts;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accounts.disbursement.ItemTypeSearchDialog;
import app.accounts.listeners.DisbursementItemSelectedListener;
import app.accounts.listeners.DisbursementMultiSpinnerListener;
import app.accounts.listeners.DisbursementSpinnerListener;
import app.accounts.listeners.DisbursementTextWatcher;
import app.accounts.listeners.DisbursementToggleListener;
import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.dialog.picker.MoneyTypeAdapter;
import app.dialog.picker.UnitAdapter;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.ui.calc.LabeledItem;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NewDisbursementRequestActivity extends BaseActivity implements View.OnClickListener, UnitAdapter.UnitSelectListener, MoneyTypeAdapter.MoneyTypeSelectListener {

    public static final String TAG = NewDisbursementRequestActivity.class
            .getSimpleName();

    // Widgets
    public AdvancedTextView cancelButton, saveButton;
    public LinearLayout goodsOption;
    public LinearLayout moneyOption;
    public LinearLayout unitLayout;
    public ImageView goodsIcon, moneyIcon;
    public AdvancedTextView goodsLabel,itemTypeHint, moneyLabel, itemTypeView;
    public ConstraintLayout itemTypeLayout,purposeLayout;
    public AdvancedTextView purposeHint;
    public NumericEditText quantityInput;
    public Spinner unitSpinner;
    public Spinner purposeSpinner;
    public AdvancedEditText commentInput;
    public ItemTypeObj selectedItemType;
    /**
     * Set by onMoneyTypeSelected and onUnitSelected. updateSubmitState treats a money type id of 0
     * as no choice, and buildDisbursementRequest copies both ids into the saved request.
     */
    public int selectedMoneyTypeId,selectedUnitId;
    /**
     * Read from the company details in onCreate and saved as the requested unit of every money
     * request.
     */
    public Integer currencyId;
    public TextInputLayout quantityLayout;
    public List<FarmerRecord> farmerList;

    /**
     * Set as a pair by selectGoodsMode and selectMoneyMode, so at most one is true. Both stay
     * false until a mode is chosen, and then updateSubmitState keeps the save button disabled.
     */
    public boolean goodsMode, moneyMode ;
    public MultiSpinnerSearchAccounts farmerSpinner;
    public CheckBox requestForCheckBox;
    public LabeledItem farmerItem;
    /**
     * Used by UploadRequestsTask to send suppliers and requests to the server.
     */
    public FarmDataStore requestService;
    public AdvancedTextView farmerHint;
    /**
     * loadFarmers hands this same set to farmerSpinner.selectedAccounts, so it must be cleared or
     * changed in place. If it were reassigned, the spinner would keep the old set.
     */
    public HashSet<LabeledItem> selectedFarmers = new HashSet<>();
    /**
     * Follows the request-for checkbox in onClick: true when requests are raised per selected
     * farmer, false for one request without a farmer. It decides the quantity hint and whether
     * goods mode needs selected farmers.
     */
    public boolean perFarmerQuantity = true;
    public ConstraintLayout commentsLayout;
    public ConstraintLayout quantitySelectorLayout;
    public AdvancedTextView requestForLabel;
    /**
     * Builds and stores the requests off the main thread behind a progress dialog, then closes the
     * screen with RESULT_OK.
     */
    public class SaveRequestsTask extends AsyncTask<Void, Void, Void> {

        /**
         * 1 for goods and 2 for money, as passed from onClick; stored as the request's
         * disbursement type.
         */
        public int disbursementType;

        public SaveRequestsTask(int disbursementType) {
            this.disbursementType = disbursementType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.savingpleasewait));
        }

        @Override
        public Void doInBackground(Void... params) {
            // The database writes happen here, on the background thread. The upload is started as
            // a separate task on the thread pool, so onPostExecute and finish run without waiting
            // for the upload to end.
            List<DisbursementRequest> requests = buildDisbursementRequests(disbursementType);
            new UploadRequestsTask(requests).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();
            showToast(R.string.datasaved);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Sends each stored request to the server. A supplier that has no server id yet is uploaded
     * first, so the request can carry that server id.
     */
    public class UploadRequestsTask extends AsyncTask<Void, Void, Void> {

        public List<DisbursementRequest> requests = null;

        public UploadRequestsTask(List<DisbursementRequest> requests) {
            this.requests = requests;
        }

        @Override
        public Void doInBackground(Void... params) {
            // A null or empty list, for example when no supplier had a local id, uploads nothing.
            if (requests != null && !requests.isEmpty()) {
                for (DisbursementRequest disbursementRequest : requests) {
                    Suppliers supplier = getHelper().getSupplierByRowId(disbursementRequest.getSupplier_id());
                    DisbursementRequestDTO requestDto = AnalyticsLogger.disbursementRequestMapper(getHelper()).mapToDTO(disbursementRequest);
                    // A positive server id means the supplier is already on the server, so the
                    // mapped request is sent as it is.
                    if (supplier.getSupplierId() != null && supplier.getSupplierId() > 0) {
                        requestService.saveDisbursementRequest(requestDto, disbursementRequest.get_id());
                    } else {
                        // The supplier is saved first and the returned server id is set on the
                        // request DTO. If no DTO or no positive id comes back, the request is not
                        // sent by this task and stays stored locally with synced set to false.
                        SuppliersDTO supplierDto = AnalyticsLogger.suppliersMapper(getHelper()).modelToDTO(supplier);
                        supplierDto = requestService.saveSupplier(supplierDto, supplier.get_id());
                        if (supplierDto != null && supplierDto.getSupplierId() > 0) {
                            requestDto.setSupplierId(supplierDto.getSupplierId());
                            requestService.saveDisbursementRequest(requestDto, disbursementRequest.get_id());
                        }
                    }
                }
            }
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Save, cancel, the two mode tabs, the item type field and the request-for checkbox all
        // use this activity as their click listener. The unit and purpose layouts are also
        // registered, but no case here matches them.
        switch (v.getId()) {
            case R.id.atvCancel:
                AppUtils.trackEvent(this, getString(R.string.module_account_newRequest),
                        getString(R.string.action_close));
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.atvSave:
                // Turning the button off at once keeps a second tap from starting another save
                // task.
                saveButton.setEnabled(Boolean.FALSE);
                saveButton.setAlpha((float) 1);
                if (goodsMode) {
                    AppUtils.trackEvent(this, getString(R.string.module_account_newRequest),
                            getString(R.string.feature_account_raiseNewGoodsRequest));
                    // Goods requests are type 1 and money requests type 2. If neither mode is on,
                    // nothing is saved and the button stays disabled.
                    new SaveRequestsTask(1).execute();
                } else if (moneyMode) {
                    AppUtils.trackEvent(this, getString(R.string.module_account_newRequest),
                            getString(R.string.feature_account_raiseNewMoneyRequest));
                    new SaveRequestsTask(2).execute();
                }
                break;

            case R.id.ll_goods:
                AppUtils.trackEvent(this, getString(R.string.module_account_newRequest),
                        getString(R.string.feature_account_selectGoods));
                selectGoodsMode();
                break;

            case R.id.ll_money:
                AppUtils.trackEvent(this, getString(R.string.module_account_newRequest),
                        getString(R.string.feature_account_selectMoney));
                selectMoneyMode();
                break;

            // The item type picker opens only in goods mode. It receives the text shown now under
            // the key itemTypeSelected, so the dialog can show the current choice.
            case R.id.atvItemType:
                if (goodsMode) {
                    AppUtils.trackEvent(this, getString(R.string.module_account_newRequest),
                            getString(R.string.feature_account_selectItems));
                    ItemTypeSearchDialog dialog = new ItemTypeSearchDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("itemTypeSelected", itemTypeView.getText().toString());
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
                break;

            case R.id.cbRequestFor:
                // Checked means one request per selected farmer, so any earlier farmer choice is
                // dropped. Unchecked means one request without a farmer: the farmer hint is hidden
                // and the spinner is rebuilt from farmerList.
                if (requestForCheckBox.isChecked()) {
                    requestForCheckBox.setChecked(true);
                    perFarmerQuantity = true ;
                    selectedFarmers.clear();
                } else {
                    perFarmerQuantity = false ;
                    requestForCheckBox.setChecked(false);
                    farmerHint.setVisibility(View.INVISIBLE);
                    loadFarmers();
                }
                // Only goods mode shows a per-farmer quantity hint. Money mode sets its own amount
                // hint in selectMoneyMode.
                if (goodsMode) {
                    updateQuantityHint();
                }
                updateSubmitState();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request);
        setToolbar(R.string.accounts_newRequest);

        farmerSpinner = findViewById(R.id.sAddFarmer);
        cancelButton = findViewById(R.id.atvCancel);
        saveButton = findViewById(R.id.atvSave);
        saveButton.setText(getString(R.string.accounts_raise_request));

        farmerHint = findViewById(R.id.atvHintAddFarmer);


        goodsOption = findViewById(R.id.ll_goods);
        moneyOption = findViewById(R.id.ll_money);
        quantityInput = findViewById(R.id.netQuantity);
        unitSpinner = findViewById(R.id.sUnit);
        commentInput = findViewById(R.id.aetComment);
        goodsIcon = findViewById(R.id.ivGoods);
        moneyIcon = findViewById(R.id.ivMoney);
        goodsLabel = findViewById(R.id.atvGoods);
        moneyLabel = findViewById(R.id.atvMoney);
        findViewById(R.id.viewAddFarmer);
        itemTypeView = findViewById(R.id.atvItemType);
        itemTypeHint = findViewById(R.id.atvItemTypeHint);
        itemTypeLayout = findViewById(R.id.clItemType);
        unitLayout = findViewById(R.id.llUnitMaster);
        purposeLayout = findViewById(R.id.clPurpose);
        purposeSpinner = findViewById(R.id.spPurpose);
        quantityLayout = findViewById(R.id.tilQuantity);
        purposeHint = findViewById(R.id.tvPurposeHint);
        commentsLayout = findViewById(R.id.clComments);
        quantitySelectorLayout = findViewById(R.id.clQuantitySelector);
        requestForLabel = findViewById(R.id.atvRequestFor);
        requestForCheckBox = findViewById(R.id.cbRequestFor);
        // The checkbox has a checked-change listener and also a click listener, which is this
        // activity's onClick.
        requestForCheckBox.setOnCheckedChangeListener(new DisbursementToggleListener(this));


        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        goodsOption.setOnClickListener(this);
        moneyOption.setOnClickListener(this);
        itemTypeView.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        purposeLayout.setOnClickListener(this);
        requestService = new FarmerRepositoryImpl(this);

        requestForCheckBox.setOnClickListener(this);

        FarmDataStore farmerRepo = new FarmerRepositoryImpl(this);
        try {
            farmerList = farmerRepo.getEntityList();
        } catch (SQLException e) {
        }
        // If the farmer query fails, farmerList stays null and the spinner is filled with an empty
        // list.
        loadFarmers();

        currencyId = getHelper().getCompanyDetails().getCurrencyId();

        boolean isGoodsEnable = false, isMoneyEnable = false;

        //View Goods
        UserOperation goodsOperation = getHelper().getUserOperation("menu_requestForGoods");
        // A menu operation counts as granted only when it exists, has a positive functionality id,
        // and is both visible and active. The same test is used for cash below.
        if (goodsOperation != null && goodsOperation.getFunctionalityId() > 0 &&
                goodsOperation.isVisible() && goodsOperation.isActive()) {
            isGoodsEnable = true;
        }

        //View Money
        UserOperation cashOperation = getHelper().getUserOperation("menu_requestForCash");
        if (cashOperation != null && cashOperation.getFunctionalityId() > 0 &&
                cashOperation.isVisible() && cashOperation.isActive()) {
            isMoneyEnable = true;
        }

        // With one permission, the mode tabs are hidden and that mode is selected at once. With
        // both, the tabs stay visible and no mode is set until the user taps one.
        if (isGoodsEnable && !isMoneyEnable) {
            requestForLabel.setVisibility(View.GONE);
            goodsOption.setVisibility(View.GONE);
            moneyOption.setVisibility(View.GONE);
            selectGoodsMode();
        } else if(isMoneyEnable && !isGoodsEnable) {
            requestForLabel.setVisibility(View.GONE);
            goodsOption.setVisibility(View.GONE);
            moneyOption.setVisibility(View.GONE);
            selectMoneyMode();
        }

        // With neither permission, the user is shown a message and the activity is finished.
        if(!isGoodsEnable && !isMoneyEnable) {
            requestForLabel.setVisibility(View.GONE);
            goodsOption.setVisibility(View.GONE);
            moneyOption.setVisibility(View.GONE);
            showToast(getString(R.string.accounts_newrequest_toast_enable_tab));
            finish();
        }

        // Submit button disabled by default
        disableSubmit();

        // Add listeners for updating the submit button
        quantityInput.addTextChangedListener(new DisbursementTextWatcher(this));
        unitSpinner.setOnItemSelectedListener(new DisbursementItemSelectedListener(this));
        purposeSpinner.setOnItemSelectedListener(new DisbursementSpinnerListener(this));
    }


    /**
     * The button is faded to an alpha of 0.2 while it is disabled and set back to full alpha by
     * enableSubmit.
     */
    public void disableSubmit() {
        saveButton.setEnabled(false);
        saveButton.setAlpha((float) 0.2);
    }

    public void enableSubmit() {
        saveButton.setEnabled(true);
        saveButton.setAlpha( 1);
    }

    /**
     * Called after each change to a field, a mode or the checkbox. It enables saving only when the
     * active mode has every value it needs.
     */
    public void updateSubmitState() {

        if (goodsMode) {
            // In goods mode the saved request needs an item type, a quantity other than null or 0,
            // and a unit other than the placeholder at position 0. Farmers are needed only when
            // perFarmerQuantity is true. For example, with item, quantity 5 and a unit chosen but
            // no farmers, saving is enabled only when the checkbox is unchecked.
            if (perFarmerQuantity && (selectedFarmers == null || selectedFarmers.isEmpty() || selectedItemType == null || quantityInput.getDouble() == null || quantityInput.getDouble() == 0 || unitSpinner == null || unitSpinner.getSelectedItemPosition() == 0)) {
                disableSubmit();
            } else if (!perFarmerQuantity && (selectedItemType == null || quantityInput.getDouble() == null || quantityInput.getDouble() == 0 || unitSpinner == null || unitSpinner.getSelectedItemPosition() == 0)) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        } else if (moneyMode) {
            // In money mode, a checked box with no farmers blocks saving. Otherwise a real purpose
            // (position not 0), a money type id other than 0 and a non-zero amount are needed.
            if (requestForCheckBox.isChecked() && (selectedFarmers == null || selectedFarmers.isEmpty())) {
                disableSubmit();
            } else if (purposeSpinner == null || purposeSpinner.getSelectedItemPosition() == 0 || selectedMoneyTypeId == 0 || quantityInput.getDouble() == null || quantityInput.getDouble() == 0) {
                disableSubmit();
            } else if (!requestForCheckBox.isChecked() && (purposeSpinner == null || purposeSpinner.getSelectedItemPosition() == 0 || selectedMoneyTypeId == 0 || quantityInput.getDouble() == null || quantityInput.getDouble() == 0)) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        } else {
            disableSubmit();
        }
    }


    /**
     * Rebuilds the farmer spinner from farmerList with every item unchecked. The chosen farmers
     * are kept in selectedFarmers, which the spinner gets by reference.
     */
    public void loadFarmers() {
        ArrayList<LabeledItem> records = new ArrayList<>();
        if (farmerList != null && !farmerList.isEmpty()) {
            for (int i = 0, size = farmerList.size(); i < size; i++) {
                LabeledItem item = new LabeledItem();
                FarmerRecord farmer = farmerList.get(i);
                item.count = farmer.optionalCount;
                item.label = StringUtils.capitalize(farmer.farmerName);
                item.subtitle = farmer.farmerCode;
                // The farmer id is kept in position, and buildDisbursementRequests passes it to
                // getFarmerByRowId when it creates a request for each farmer.
                item.position = farmer.farmerId;
                // Runs one signature lookup for each farmer. The file name is set as the
                // description only when a signature file exists.
                FileMaster fileMaster = getHelper().getSignatureFile(farmer.farmerId, getString(R.string.tabletype_farmerMaster));
                if (fileMaster != null) {
                    item.description = fileMaster.getFileName();
                }
                item.checked = false;
                records.add(item);
            }
        }

        farmerSpinner.accounts = records;
        farmerSpinner.emptyLabel = getString(R.string.accounts_newRequest_selectFarmers);
        farmerSpinner.selectionCallback = new DisbursementMultiSpinnerListener(this);
        farmerSpinner.selectedAccounts = selectedFarmers;
        // The spinner's adapter holds only the empty label, so before any selection the closed
        // spinner shows that prompt.
        farmerSpinner.setAdapter(new ArrayAdapter<>(farmerSpinner.getContext(),
                R.layout.multi_search_textview_for_spineer, new String[]{farmerSpinner.emptyLabel}));
    }

    /**
     * Switches the form to goods. It loads the units, sets the goods tab styling, and shows the
     * item type and unit fields but hides purpose. The quantity and purpose choice are reset.
     */
    public void selectGoodsMode() {
        QueryContainer<UnitMaster> container = new QueryContainer<>();
        List<UnitMaster> units = container.runQuery(this, "ACCOUNT_GET_UNIT_MASTER_LIST", null, UnitMaster.class);

        // The unnamed placeholder unit sits at index 0, so position 0 means no unit chosen.
        // updateSubmitState checks for this.
        UnitMaster unit = new UnitMaster();
        unit.setUnitName(getString(R.string.accounts_lbl_unit));
        units.add(0, unit);

        UnitAdapter adapter = new UnitAdapter(units, this);
        adapter.listener = this;
        unitSpinner.setAdapter(adapter);

        goodsIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_goods_green));
        goodsLabel.setTextColor(getResources().getColor(R.color.frog_green));
        goodsOption.setBackgroundColor(getResources().getColor(R.color.frog_green_10));
        goodsOption.requestFocus();
        // The money tab is greyed out only when money mode was active before.
        if (moneyMode) {
            moneyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_coins_gray));
            moneyLabel.setTextColor(getResources().getColor(R.color.grey_15));
            moneyOption.setBackgroundColor(getResources().getColor(R.color.grey98));
        }

        // The mode flags must be set before updateSubmitState, which reads them.
        goodsMode = Boolean.TRUE;
        moneyMode = Boolean.FALSE;
        updateSubmitState();
        itemTypeLayout.setVisibility(View.VISIBLE);
        purposeLayout.setVisibility(View.GONE);
        updateQuantityHint();
        unitLayout.setVisibility(View.VISIBLE);
        // The old quantity and purpose choice are cleared, so values from the money form do not
        // carry over.
        quantityInput.setText(null);
        purposeSpinner.setSelection(0);
        commentsLayout.setVisibility(View.VISIBLE);
        quantitySelectorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Populate the UI for the money request
     */
    public void selectMoneyMode() {
        QueryContainer<MoneyTypeMaster> container = new QueryContainer<>();
        List<MoneyTypeMaster> moneyType = container.runQuery(this, "ACCOUNT_GET_MONET_TYPE_MASTER", null, MoneyTypeMaster.class);

        MoneyTypeMaster purpose = new MoneyTypeMaster();
        purpose.setMoneyTypeName(getString(R.string.accounts_newrequest_lbl_purpose));
        // The placeholder is inserted first, so the indexes below count it. Index 6 is removed
        // before index 5, so index 5 still points at the original element. For example, the query
        // rows originally at positions 4 and 5 are dropped. With fewer rows only those of the two
        // that exist are dropped.
        moneyType.add(0, purpose);
        if (moneyType.size() > 6)
            moneyType.remove(6);
        if (moneyType.size() > 5)
            moneyType.remove(5);
        MoneyTypeAdapter adapter = new MoneyTypeAdapter(moneyType, this);
        adapter.listener = this;
        purposeSpinner.setAdapter(adapter);

        // The amount hint is built from the base label, plus the currency code when the helper
        // returns one, and always ends with an asterisk.
        String currencyCode = getHelper().getCurrencyCode();
        StringBuilder labelBuilder = new StringBuilder(getString(R.string.accounts_newrequest_lbl_amount_hint));
        if (currencyCode != null) {
            FormTextUtils.appendThreeStrings(labelBuilder, "(", currencyCode, ")");
        }
        labelBuilder.append("*");
        quantityLayout.setHint(labelBuilder);

        moneyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_money_green));
        moneyLabel.setTextColor(getResources().getColor(R.color.frog_green));
        moneyOption.setBackgroundColor(getResources().getColor(R.color.frog_green_10));
        moneyOption.requestFocus();

        // The goods tab is greyed out and the item type hint hidden only when goods mode was
        // active before.
        if (goodsMode) {
            goodsIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_inventory_gray));
            goodsLabel.setTextColor(getResources().getColor(R.color.grey_15));
            goodsOption.setBackgroundColor(getResources().getColor(R.color.grey98));
            itemTypeHint.setVisibility(View.GONE);
        }

        goodsMode = Boolean.FALSE;
        moneyMode = Boolean.TRUE;
        updateSubmitState();
        itemTypeLayout.setVisibility(View.GONE);
        purposeLayout.setVisibility(View.VISIBLE);
        unitLayout.setVisibility(View.GONE);
        // The goods-only values are reset so that a money request cannot keep an item type, unit
        // or quantity from before.
        quantityInput.setText(null);
        unitSpinner.setSelection(0);
        selectedItemType = null;
        itemTypeView.setText(null);
        commentsLayout.setVisibility(View.VISIBLE);
        quantitySelectorLayout.setVisibility(View.VISIBLE);


    }

    /**
     * Writes the requests to the local database and returns them. There is one request per
     * selected farmer when the checkbox is checked, and one request without a farmer otherwise.
     * Requests that buildDisbursementRequest returns as null are left out, so the list can be
     * empty.
     */
    public List<DisbursementRequest> buildDisbursementRequests(int disbursementType) {
        List<DisbursementRequest> disbursementRequestList = new ArrayList<>();
        if (requestForCheckBox.isChecked()) {
            /* Multiple Farmers Individual Quantity*/
            if (selectedFarmers != null && !selectedFarmers.isEmpty()) {
                for (LabeledItem item : selectedFarmers) {

                    // The farmer's supplier record is found or created, and a farmer with no
                    // supplier gets no request.
                    Farmers farmer = getHelper().getFarmerByRowId(item.position);
                    Suppliers supplier = getHelper().getOrCreateSupplier(farmer);
                    DisbursementRequest disbursementRequest = null;
                    if (supplier != null)
                        disbursementRequest = buildDisbursementRequest(disbursementType, farmer, supplier);
                    if (disbursementRequest != null)
                        disbursementRequestList.add(disbursementRequest);
                }
            }
        } else {
            /* Single request without a farmer: look up or create the active supplier of this type */
            DatabaseHelper helper = getHelper();
            // Without a farmer, every request uses the first active supplier of the shared
            // supplier type. It is created, stored and logged as a transaction only when none is
            // found, so later requests reuse it.
            int supplierTypeId = ActionCodes.SUPPLIER_TYPE_ID;
            LocalDataRepository<Suppliers> supplierStore = new ContentTransactionStore<>(helper.appController);
            SelectQuery supplierSelectQuery = FormTextUtils.createQuery(Suppliers.class, 1);
            QueryBuilder supplierQuery = new QueryBuilder(supplierSelectQuery);
            try {
                supplierQuery.equalTo("SupplierTypeId", supplierTypeId);
                supplierQuery.equalTo("Active", true);
                supplierQuery.and(supplierQuery, supplierQuery);
            } catch (IllegalAccessException e) {
            }
            Suppliers supplier = supplierStore.findFirst(Suppliers.class, supplierQuery);
            if (supplier == null) {
                supplier = new Suppliers();
                supplier.setFarmerId(null);
                supplier.setLastModifiedDate(DateUtils.formatCurrentDate(helper.appController));
                supplier.setCreatedDate(DateUtils.formatCurrentDate(helper.appController));
                supplier.setActive(true);
                if (helper.appController.getCurrentUser() != null) {
                    supplier.setCreatedBy(helper.appController.getCurrentUser().getUserId());
                    supplier.setLastModifiedBy(helper.appController.getCurrentUser().getUserId());
                }
                supplier.setSupplierTypeId(supplierTypeId);
                supplier.setSynced(Boolean.FALSE);
                supplier.setClientId(AppUtils.generateUuid());
                supplier.setGeoId(helper.appController.getCurrentUser().getGeoId());
                // The insert is expected to give the supplier its local id.
                // buildDisbursementRequest needs that id to be positive before it creates a
                // request.
                new ContentTransactionStore<Suppliers>(helper.appController).insert2(supplier);
                AppController appController = helper.appController;
                TransactionBuilder supplierTransaction = new TransactionBuilder(appController, appController.getCurrentUser());
                supplierTransaction.transactionName = helper.appController.getString(R.string.userTransaction_label_suppliers);
                supplierTransaction.entityType = "Suppliers";
                supplierTransaction.referenceId = supplier.get_id();
                supplierTransaction.buildTransaction();
            }
            // The farmer is passed as null, so the request takes the current user's geo id.
            DisbursementRequest disbursementRequest = buildDisbursementRequest(disbursementType, null, supplier);
            if (disbursementRequest != null)
                disbursementRequestList.add(disbursementRequest);
        }
        return disbursementRequestList;
    }

    /**
     * Creates and stores one request, but only when the supplier has a positive local id;
     * otherwise it returns null. The type-specific fields come from the active mode, and the
     * status is the active pending status if one is found.
     */
    public DisbursementRequest buildDisbursementRequest(int disbursementType, Farmers farmer, Suppliers supplier) {
        DisbursementRequest disbursementRequest = null;
        if (supplier.get_id() > 0) {
            disbursementRequest = new DisbursementRequest();
            disbursementRequest.setSupplier_id(supplier.get_id());
            disbursementRequest.setDisbursementTypeId(disbursementType);
            disbursementRequest.setClientId(AppUtils.generateUuid());
            // Goods requests store the item type, the quantity and the chosen unit id.
            if (goodsMode) {
                if (selectedItemType != null) {
                    disbursementRequest.setItemTypeId(selectedItemType.itemTypeId);
                }
                if (quantityInput != null) {
                    disbursementRequest.setRequestedQuantity(quantityInput.getDouble());
                }
                disbursementRequest.setRequestedUnitId(selectedUnitId);
            }
            // Money requests store the currency as the requested unit, the money type, and the
            // amount as a string, for example "250.0" for an input of 250.
            if (moneyMode) {
                disbursementRequest.setRequestedUnitId(currencyId);
                disbursementRequest.setMoneyTypeId(selectedMoneyTypeId);

                if (quantityInput != null)
                    disbursementRequest.setRequestedAmount(quantityInput.getDouble().toString());
            }
            // The geo id comes from the farmer when there is one, otherwise from the current user.
            if (farmer != null)
                disbursementRequest.setGeoId(farmer.getGeoId());
            else
                disbursementRequest.setGeoId(getCurrentUser().getGeoId());

            disbursementRequest.setComments(commentInput.getText().toString());
            disbursementRequest.setCreatedDate(DateUtils.formatCurrentDate(this));
            disbursementRequest.setLastModifiedDate(DateUtils.formatCurrentDate(this));
            disbursementRequest.setSynced(Boolean.FALSE);
            // The status id stays 0 when no active status named pending is found.
            int statusId=0;
            LocalDataRepository<DisbursementRequestStatus> statusStore = new LocalDataRepository<>(this);
            SelectQuery statusSelectQuery = FormTextUtils.createItem(DisbursementRequestStatus.class);
            QueryBuilder statusQuery = new QueryBuilder(statusSelectQuery);
            try {
                statusQuery.equalTo("Status", "pending");
                statusQuery.equalTo("Active", 1);
                statusQuery.and(statusQuery, statusQuery);
            } catch (IllegalAccessException e) {

            }
            if (statusStore.findFirst(DisbursementRequestStatus.class, statusQuery) != null) {
                statusId = statusStore.findFirst(DisbursementRequestStatus.class, statusQuery).getDisbursementRequestStatusId();
            }
            disbursementRequest.setStatusId(statusId);
            DatabaseHelper helper = getHelper();
            // The insert gives the request its local id. A transaction is logged, with location
            // and farmer, only when that id is positive.
            new ContentTransactionStore<DisbursementRequest>(helper.appController).insert2(disbursementRequest);
            int requestId = disbursementRequest.get_id();
            if (requestId > 0) {
                TransactionBuilder transactionBuilder = new TransactionBuilder(this, getCurrentUser());
                transactionBuilder.location = getCurrentLocation();
                transactionBuilder.transactionName = getString(R.string.userTransaction_label_disbursementRequest);
                transactionBuilder.entityType = "DisbursementRequest";
                transactionBuilder.farmer = farmer;
                transactionBuilder.referenceId = requestId;
                transactionBuilder.buildTransaction();
            }
        }
        return disbursementRequest;
    }

    /**
     * When an item in the unit spinner is selected
     *
     * @param unitMaster UnitMaster
     */
    @Override
    public void onUnitSelected(UnitMaster unitMaster) {
        // A null unit leaves the previous unit id in place.
        if (unitMaster != null) {
            selectedUnitId = unitMaster.getUnitId();
        }
    }

    /**
     * When an item in the money type spinner is selected
     *
     * @param moneyTypeMaster MoneyTypeMaster
     */
    @Override
    public void onMoneyTypeSelected(MoneyTypeMaster moneyTypeMaster) {
        if (moneyTypeMaster != null) {
            selectedMoneyTypeId = moneyTypeMaster.getMoneyTypeId();
            // The placeholder is found by its label text. The purpose hint is shown for any real
            // money type and hidden when the placeholder is chosen again.
            if (!moneyTypeMaster.getMoneyTypeName().equalsIgnoreCase(getString(R.string.accounts_newrequest_lbl_purpose))) {
                purposeHint.setVisibility(View.VISIBLE);
            } else {
                purposeHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Goods mode uses the per-farmer quantity label while requests are per farmer and the plain
     * quantity label otherwise.
     */
    public void updateQuantityHint() {
        if (perFarmerQuantity) {
            quantityLayout.setHint(getString(R.string.accounts_hint_quantity_per_farmer));
        } else {
            quantityLayout.setHint(getString(R.string.quantitylabel));
        }
    }
}
