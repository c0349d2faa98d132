/*
 * Runs the screen that turns a batch of scanned harvest items for one farmer crop into
 * received-harvest records. onCreate reads the scanned items, their total quantity and the bulk
 * flag from the intent. It takes the farmer crop id and schedule id from the first item, and
 * loadSchedule uses them to pick the SKU type and preselect the vehicle. Company lookup values
 * decide which optional fields are shown. Text watchers keep the total price and net quantity
 * current. On save, onClick validates the form, saveHarvests writes one local record per item, and
 * SaveHarvestsTask posts each record to the server, finishing with RESULT_OK only when every
 * record gets a server id.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import app.analytics.AnalyticsLogger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.network.ApiClient;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.sync.MasterDataSyncer;
import app.farmer.data.FarmerRecord;
import app.harvest.HarvestQuantityAdapter;
import app.harvest.LocationPickerDialog;
import app.elnotor.adapters.SkuTypeSpinnerAdapter;
import app.elnotor.adapters.VehicleLoadTask;
import app.elnotor.harvest.listeners.InfoDialogOkListener;
import app.elnotor.harvest.listeners.LocationClickListener;
import app.elnotor.harvest.listeners.VehicleItemClickListener;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Turns the scanned items into one ElnoTorHarvests record per item, stores them locally and
 * submits them.
 */
public class ElnoTorHarvestCartActivity extends BaseActivity implements Serializable, View.OnClickListener,
        LocationPickerDialog.LocationDialogListener {


    public static final String TAG = ElnoTorHarvestCartActivity.class.getSimpleName();
    /**
     * Static, so the value outlives this activity instance; the save checks refuse to continue
     * while it is null, and saveHarvests copies both of its ids into every record.
     */
    public static LocationMaster location;
    /**
     * Filled in onCreate from getLocationMasters, but only when at least one scanned item arrived.
     */
    public static List<LocationMaster> locations;

    /**
     * Rebuilt from scratch on each saveHarvests call and then read by SaveHarvestsTask on its
     * background thread.
     */
    public List<ElnoTorHarvests> harvestList;
    public FarmerCrops elnoTor;

    /**
     * isBulk comes from the intent: in bulk mode the totals are split evenly across items,
     * otherwise each item's own quantity is used. validated only records the status passed to
     * onDismissed.
     */
    public boolean isBulk, validated;
    /**
     * Parsed from parts 3 and 4 of the first scanned item; both stay 0 when there are no items,
     * which also skips the farmer header lookup at the end of onCreate.
     */
    public int elnoTorId, scheduleId;

    /**
     * Rounds to at most two decimals; it is applied to already ceiled sack counts, so 3.0 formats
     * as "3" and is parsed back to 3.0.
     */
    public final DecimalFormat quantityFormat = new DecimalFormat("#.##");
    /**
     * Boxed because it is filled from Bundle.getDouble, which yields 0.0 when the extra is absent;
     * it stays null when the intent has no extras at all.
     */
    public Double scannedQuantity;
    /**
     * A field rather than a local, so inside saveHarvests it keeps the value from the previous
     * item or the previous save whenever deductionInput is null.
     */
    public double finalQuantity;


    /**
     * validator is used only for the network check before saving, harvestService for local and
     * server saves, and cropHelper for pulling vehicle masters.
     */
    public ApiClient validator;
    public FarmDataStore harvestService;
    public MasterDataSyncer cropHelper;

    /**
     * Each entry is read through AppUtils.getSplitPart at parts 3, 4, 6 and 7, and in non-bulk
     * mode by splitting on commas and taking index 1 as the quantity.
     */
    public List<String> scannedItems;
    /**
     * Built only in non-bulk mode, so the info dialog opens only in that mode.
     */
    public ArrayList<String> scannedItemDetails;

    public AdvancedTextView totalItemsView, totalQuantityView, totalHarvestQtyView, staDateView;
    public AdvancedTextView harvestDateView, totalHvPriceView;
    public AdvancedTextView farmerNameView, finalQtyView, receivedQtyLabel;

    public NumericEditText receivedQuantityInput, deductionInput;

    public AdvancedEditText attribute1Input, attribute2Input, attribute3Input, staValueInput;

    public ImageView infoButton, refreshSkuButton;
    public Button saveButton, locationButton;
    public Spinner skuSpinner;
    public ElnoTorHarvestSchedule harvestSchedule;

    public AutoCompleteTextView vehicleChooser;
    public VehicleMaster selectedVehicle;
    /**
     * Taken from the crop's process standard deduction; it is the default shown in the deduction
     * field and the value the save compares against.
     */
    public float standardDeduction;
    /**
     * staDisplayFlag decides whether the STA fields are shown and required; staLabel, when
     * present, replaces the generic STA wording in hints and messages.
     */
    public CompanyLookupValues staDisplayFlag, staLabel;
    /**
     * Set only by loadSchedule; saving is refused while it is null, and its capacity sets the sack
     * count of each record.
     */
    public SKUTypeMaster skuType;
    public NumericEditText hvPriceInput;

    /**
     * Recomputes the total harvest price on every edit of the price field. It resets the view to 0
     * first, so an empty or negative price leaves 0 shown. Otherwise it shows ceil(price ×
     * scannedQuantity) as an integer: price 12.5 with 3 units gives 37.5, shown as 38.
     */
    public TextWatcher priceWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            totalHvPriceView.setText(String.valueOf(0));

            if (hvPriceInput.getDouble() != null && hvPriceInput.getDouble() >= 0) {
                String totalResult = FormTextUtils.appendIntAndString(new StringBuilder(),
                        (int) Math.ceil(hvPriceInput.getDouble() * scannedQuantity), "");

                totalHvPriceView.setText(NumberFormatUtils.formatNumericString(totalResult, getLocale()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Attached to both the received quantity and the deduction fields, so a change to either
     * recalculates the net total.
     */
    public TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateTotalQuantity(ElnoTorHarvestCartActivity.this);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Shows the net quantity as received × (100 − deduction) / 100. The view is reset to "0" first
     * and stays so while skuType is unknown or the received field is empty. An empty deduction
     * counts as 0, and a received value that cannot be read counts as 0.0.
     */
    public static void updateTotalQuantity(ElnoTorHarvestCartActivity activity) {
        double totalQuantity = 0.0;
        float deduction = 0f;

        if (activity.totalHarvestQtyView != null)
            activity.totalHarvestQtyView.setText("0");

        if (activity.skuType != null) {
            if ((activity.receivedQuantityInput != null) &&
                    (activity.receivedQuantityInput.getText() != null) &&
                    (!FormTextUtils.isInputEmpty(activity.receivedQuantityInput))) {

                if (activity.deductionInput != null && activity.deductionInput.getFloat() != null)
                    deduction = activity.deductionInput.getFloat();

                double receivedQuantity = activity.receivedQuantityInput.getDouble() == null ? 0.0 : activity.receivedQuantityInput.getDouble();

                // With 50 received and a 4 percent deduction: 50 × (96 / 100) = 48.
                totalQuantity = receivedQuantity * ((100.00f - deduction) / 100);

                if (activity.totalHarvestQtyView != null) {
                    activity.totalHarvestQtyView.setText(NumberFormatUtils.formatDouble(totalQuantity, activity.getLocale()));
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farmercropharvest_cart);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast; the caller must put a serializable List of String under this key.
            scannedItems = (List<String>) bundle.getSerializable("SCANNED_ITEMS");
            scannedQuantity = bundle.getDouble("SCANNED_ITEMS_QTY");
            isBulk = bundle.getBoolean("IS_BULK_MECHANISM");
        }

        validator = new ApiClient(this);
        cropHelper = new MasterDataSyncer(this);

        setToolbar(R.string.harvestheader);
        farmerNameView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        totalItemsView = (AdvancedTextView) findViewById(R.id.tvTotalItemsScanned);
        totalQuantityView = (AdvancedTextView) findViewById(R.id.tv_totalQuantity);
        AdvancedTextView farmerCode = (AdvancedTextView) findViewById(R.id.tv_farmerName);
        AdvancedTextView cropTv = (AdvancedTextView) findViewById(R.id.tv_harvestQuantity);

        CircularImageView farmerPhoto = (CircularImageView) findViewById(R.id.civ_farmerPhotoElnoTor);

        saveButton = (Button) findViewById(R.id.btn_save);
        infoButton = (ImageView) findViewById(R.id.iv_Info);
        refreshSkuButton = (ImageView) findViewById(R.id.iv_tapToRefreshSku);
        // Hidden in bulk mode because scannedItemDetails, which the dialog lists, is built only in
        // non-bulk mode.
        infoButton.setVisibility(isBulk ? View.GONE : View.VISIBLE);
        totalHarvestQtyView = (AdvancedTextView) findViewById(R.id.total_harvest_quantity);
        locationButton = (Button) findViewById(R.id.location_bt);
        deductionInput = (NumericEditText) findViewById(R.id.deduction_value);
        receivedQtyLabel = (AdvancedTextView) findViewById(R.id.receivedQtytext);
        finalQtyView = (AdvancedTextView) findViewById(R.id.finalQtyreceived);

        receivedQuantityInput = (NumericEditText) findViewById(R.id.quantityReceived);
        receivedQuantityInput.addTextChangedListener(quantityWatcher);
        // Editable only in bulk mode; in non-bulk mode saveHarvests ignores this field and uses
        // each item's own quantity as the received quantity.
        if (isBulk) {
            receivedQuantityInput.setEnabled(true);
        } else {
            receivedQuantityInput.setEnabled(false);
        }
        deductionInput.addTextChangedListener(quantityWatcher);
        skuSpinner = (Spinner) findViewById(R.id.skutype);
        hvPriceInput = (NumericEditText) findViewById(R.id.hvprice);
        totalHvPriceView = (AdvancedTextView) findViewById(R.id.totalhvpricevalue);
        attribute1Input = (AdvancedEditText) findViewById(R.id.attributeValue1);
        attribute2Input = (AdvancedEditText) findViewById(R.id.attributeValue2);

        // One 100-character length filter array is shared by all three attribute fields.
        InputFilter[] attributeFilters = new InputFilter[1];
        attributeFilters[0] = new InputFilter.LengthFilter(100);
        attribute1Input.setFilters(attributeFilters);
        attribute2Input.setFilters(attributeFilters);
        attribute3Input = (AdvancedEditText) findViewById(R.id.attributeValue3);
        attribute3Input.setFilters(attributeFilters);

        harvestDateView = (AdvancedTextView) findViewById(R.id.addharvestdate);

        staValueInput = (AdvancedEditText) findViewById(R.id.stavalue);
        staDateView = (AdvancedTextView) findViewById(R.id.stadate);
        vehicleChooser = (AutoCompleteTextView) findViewById(R.id.actvVehicleChooser);

        // The harvest date defaults to today, so the "not picked" placeholder check in onClick
        // only fails if the text is replaced by that placeholder.
        harvestDateView.setText(DateUtils.formatDisplayDate(this, Calendar.getInstance().getTime()));
        // Display only; the SKU type comes from the schedule or the crop's preferred SKU, never
        // from the user.
        skuSpinner.setEnabled(false);
        // The vehicle list loads asynchronously, so loadSchedule can only preselect a vehicle if
        // the adapter already holds items by then.
        new VehicleLoadTask(this, vehicleChooser).execute();
        harvestService = new FarmerRepositoryImpl(this);
        // Only the first scanned item is read to find the farmer crop and schedule for the whole
        // batch.
        if (scannedItems != null && !scannedItems.isEmpty()) {
            String firstItem = scannedItems.get(0);
            elnoTorId = Integer.parseInt(AppUtils.getSplitPart(3, firstItem));
            scheduleId = Integer.parseInt(AppUtils.getSplitPart(4, firstItem));
            elnoTor = getHelper().getElnoTorByServerId(elnoTorId);
            // Runs before standardDeduction and refreshDisplay, so skuType and the unit labels are
            // in place when the fields are first filled.
            refreshSchedule(this);
            standardDeduction = (float) getHelper().getCrop(elnoTor).getProcessStandardDeduction();
            locations = getHelper().getLocationMasters();
        }

        // Fills the SKU spinner and selects skuType in it when it is found.
        new LoadSkuTypesTask().execute();


        // Any exception in this block is swallowed, leaving the remaining optional fields at their
        // layout default visibility.
        try {

            TextInputLayout tilActvHvprice = (TextInputLayout) findViewById(R.id.tilHvprice);
            LinearLayout harvestPriceLayout = (LinearLayout) findViewById(R.id.totalhvpricelayout);

            CompanyLookupValues hvPriceLookup = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_long_code_harvestPrice), getString(R.string.companyLookUpValues_harvest_preference));

            // Price entry is enabled by the lookup's short code being exactly "1" or "true",
            // compared case-sensitively.
            if (hvPriceLookup != null && hvPriceLookup.getShortCode() != null && (hvPriceLookup.getShortCode().equals("1") || hvPriceLookup.getShortCode().equals("true"))) {
                tilActvHvprice.setVisibility(View.VISIBLE);
                harvestPriceLayout.setVisibility(View.VISIBLE);

                // The hint becomes "<lookup values> /<unit name>" when the crop has a harvest unit
                // whose translated name is set, and otherwise just the lookup values.
                if (hvPriceLookup.getLongCode().equals(getString(R.string.companyLookUpValues_long_code_harvestPrice)) && hvPriceLookup.getTableName().equals(getString(R.string.companyLookUpValues_harvest_preference))) {

                    Crops crop = getHelper().getCrop(elnoTor);
                    UnitMaster harvestUnitMaster = getHelper().getUnitMaster(crop.getHarvestUnitId());
                    if (elnoTor != null && crop.getHarvestUnitId() > 0 && harvestUnitMaster.getUnitNameTrn() != null) {
                        tilActvHvprice.setHint(hvPriceLookup.getValues() + " /" + harvestUnitMaster.getUnitNameTrn());
                    } else {
                        tilActvHvprice.setHint(hvPriceLookup.getValues());
                    }
                }

            } else {
                tilActvHvprice.setVisibility(View.GONE);
                harvestPriceLayout.setVisibility(View.GONE);
            }
            // Each of the three attribute fields and the vehicle chooser is shown or hidden, and
            // given its hint, by its own lookup entry.
            configureLookupField(R.id.tilAttributeValue1, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute1);
            configureLookupField(R.id.tilAttributeValue2, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute2);
            configureLookupField(R.id.tilAttributeValue3, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_attribute3);
            configureLookupField(R.id.tilActvVehicleChooser, R.string.companyLookUpValues_harvest_preference, R.string.companyLookUpValues_long_code_harvest_Vehicle);

        } catch (Exception e) {

        }

        // Exceptions here are swallowed too, leaving the STA fields at their layout default
        // visibility.
        try {
            TextInputLayout tilSta = (TextInputLayout) findViewById(R.id.tilsta);
            LinearLayout staDateLayout = (LinearLayout) findViewById(R.id.stadatelayout);

            staDisplayFlag = getHelper().getLookupValueByShortCode(getString(R.string.companyLookUpValues_shortCode_sta_display_flag));

            // Unlike the price flag, this flag is read from getValues and "true" is matched
            // ignoring case.
            if (staDisplayFlag != null && staDisplayFlag.getValues() != null && (staDisplayFlag.getValues().equals("1") || staDisplayFlag.getValues().equalsIgnoreCase("true"))) {
                tilSta.setVisibility(View.VISIBLE);
                staDateLayout.setVisibility(View.VISIBLE);

                staLabel = getHelper().getLookupValueByShortCode(getString(R.string.companyLookUpValues_shortCode_sta_display_label));

                // labelStaDate and staDateView are the same view, so the label text set below is
                // replaced at once by today's date.
                if (staLabel != null && staLabel.getValues() != null && !staLabel.getValues().equals("")) {
                    AdvancedTextView staDateTv = (AdvancedTextView) findViewById(R.id.satadateText);
                    TextView labelStaDate = (AdvancedTextView) findViewById(R.id.stadate);
                    tilSta.setHint(staLabel.getValues());
                    labelStaDate.setText(staLabel.getValues() + " " + getString(R.string.date));
                    staDateTv.setText(staLabel.getValues() + " " + getString(R.string.date));

                    staDateView.setText(DateUtils.formatDisplayDate(this, Calendar.getInstance().getTime()));
                }

            } else {
                tilSta.setVisibility(View.GONE);
                staDateLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        saveButton.setOnClickListener(this);
        harvestDateView.setOnClickListener(this);
        staDateView.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        refreshSkuButton.setOnClickListener(this);

        vehicleChooser.setOnItemClickListener(new VehicleItemClickListener(this));
        hvPriceInput.addTextChangedListener(priceWatcher);
        harvestDateView.setOnClickListener(this);
        staDateView.setOnClickListener(this);
        locationButton.setOnClickListener(new LocationClickListener(this));

        // Must run after standardDeduction is set, because it copies that value into the deduction
        // field.
        refreshDisplay();

        // Failures while loading the farmer are swallowed and the header is left unchanged.
        if (elnoTorId > 0) {

            try {
                FarmerRecord farmer = harvestService.getEntityById(elnoTorId);
                if (farmer != null) {
                    // Shown as "<name>-<code> (<land name>)", with the name trimmed first.
                    farmerNameView.setText(initCap(farmer.farmerName.trim()) + "-" + farmer.farmerCode + " (" + farmer.landName + ")");
                }
            } catch (Exception e) {


            }
        }
    }

    /**
     * Static wrapper so the tasks and listeners can reload the schedule for a given activity.
     */
    public static void refreshSchedule(ElnoTorHarvestCartActivity activity) {
        activity.loadSchedule();
    }

    /**
     * Loads the first active schedule matching both scheduleId and elnoTorId. skuType comes
     * from the schedule's SKU, or else from the crop's preferred SKU. The unit labels are set only
     * in the schedule branch.
     */
    public final void loadSchedule() {
        DatabaseHelper helper = getHelper();
        LocalDataRepository dao = new LocalDataRepository<>(helper.connectionSource);
        SelectQuery querySpec = FormTextUtils.createItemWithType(ElnoTorHarvestSchedule.class, 1);
        QueryBuilder where = new QueryBuilder(querySpec);
        // Active schedule of this farmer crop with the scanned schedule id
        try {
            where.equalTo("Active", Integer.valueOf(1));
            where.equalTo("ElnoTorHarvestScheduleId", Integer.valueOf(scheduleId));
            QueryBuilder[] others = new QueryBuilder[1];
            where.equalTo("ElnoTorId", Integer.valueOf(elnoTorId));
            others[0] = where;
            where.and(where, where, others);
        } catch (IllegalAccessException e) {
        }

        // findFirst yields null when no active schedule matches, and then skuType, the unit labels
        // and the vehicle are all left as they were.
        harvestSchedule = (ElnoTorHarvestSchedule) dao.findFirst(ElnoTorHarvestSchedule.class, where);
        if (harvestSchedule != null) {

            // The schedule's SKU type wins; only in this branch do the received and final quantity
            // labels get the unit name, as "<label> (<unit>)".
            List<SKUTypeMaster> skus = getHelper().getSkuTypes(harvestSchedule.getSkuTypeId());
            if (skus != null && !skus.isEmpty()) {
                skuType = skus.get(0);
                UnitMaster harvestUnitMaster = getHelper().getUnitMaster(skuType.getUnitId());
                FormTextUtils.appendAndSetText(new StringBuilder().append(getString(R.string.receivedQty)).append(" ").append("(").append(harvestUnitMaster.getUnitNameTrn()), ")", receivedQtyLabel);
                FormTextUtils.appendAndSetText(new StringBuilder().append(getString(R.string.finalqtyreceived)).append(" ").append("(").append(harvestUnitMaster.getUnitNameTrn()), ")", finalQtyView);
            } else {
                // Fallback: the crop's preferred SKU type, used only when its id is positive on
                // both the crop and the loaded master.
                Crops crop = getHelper().getCrop(elnoTor);
                SKUTypeMaster preferredSkuType = getHelper().getSkuTypeMaster(crop.getPreferredSKUTypeId());
                if (crop.getPreferredSKUTypeId() > 0 && preferredSkuType.getSkuTypeId() > 0) {
                    skus = getHelper().getSkuTypes(preferredSkuType.getSkuTypeId());
                    if (skus != null && !skus.isEmpty()) {
                        skuType = skus.get(0);
                    }
                }
            }

            // Preselects the schedule's vehicle by matching vehicle ids against the adapter's
            // items. The text is cleared first, so when there is no match the box stays blank and
            // selectedVehicle keeps its old value.
            if (harvestSchedule.getVehicleId() != null) {
                int vId = harvestSchedule.getVehicleId();
                if (vId > 0) {
                    VehicleMaster vehicleMaster = getHelper().getVehicleMaster(vId);
                    vehicleChooser.setText("");

                    ArrayAdapter<VehicleMaster> adapter =
                            (ArrayAdapter<VehicleMaster>) vehicleChooser.getAdapter();

                    if (adapter != null && !adapter.isEmpty()) {
                        int count = adapter.getCount();
                        if (count > 0) {

                            for (int i = 0; i < count; i++) {
                                VehicleMaster vm = adapter.getItem(i);
                                if (vm != null) {
                                    if (vm.getVehicleId() == vehicleMaster.getVehicleId()) {
                                        vehicleChooser.setText(vm.toString());
                                        selectedVehicle = vm;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the displayed totals and overwrites the received quantity and deduction fields,
     * discarding any edits; both writes fire quantityWatcher, which recomputes the net total. In
     * non-bulk mode it also rebuilds the per-item detail strings from part 7 of each item.
     */
    public final void refreshDisplay() {
        if (!isBulk) {
            scannedItemDetails = new ArrayList<>();
            for (String item : scannedItems) {
                String tokens = AppUtils.getSplitPart(7, item);
                scannedItemDetails.add(tokens);
            }
        }
        totalItemsView.setText(String.valueOf(scannedItems.size()));
        totalQuantityView.setText(NumberFormatUtils.formatDouble(scannedQuantity, getLocale()));

        receivedQuantityInput.setText(NumberFormatUtils.formatDouble(scannedQuantity, getLocale()));

        String deductionVal = NumberFormatUtils.formatDouble(standardDeduction, getLocale());
        deductionInput.setText(deductionVal);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.addharvestdate: {
                DatePickers.bindDatePickerToView(this, harvestDateView, null);
                break;
            }
            case R.id.stadate: {
                DatePickers.bindDatePickerToView(this, staDateView, null);
                break;
            }
            // Checks run in this order: network, SKU type, harvest date picked, typed vehicle
            // matching the selection, harvest date not in the future, STA value and date,
            // location, received quantity, and deduction range. Each failure shows a message and
            // stops at that step.
            case R.id.btn_save: {
                if (validator.isNetworkAvailable()) {
                    boolean valid = true;

                    if (skuType == null) {
                        valid = false;
                        showToast(R.string.harvest_toast_skuTypeNotAvailable);
                    } else if (harvestDateView.getText().toString().equalsIgnoreCase(getString(R.string.harvest_date))) {
                        showToast(R.string.selectharvestdate);
                        valid = false;
                    } else {

                        // A typed vehicle is accepted only if it equals the text of the item
                        // picked from the list; an empty box means no vehicle is attached.
                        String vehicleName = vehicleChooser.getText().toString().trim();
                        if (!vehicleName.isEmpty()) {
                            if (selectedVehicle == null || !selectedVehicle.toString().equals(vehicleName)) {
                                valid = false;
                                showToast(R.string.vehiclelistvalue);
                                vehicleChooser.setText("");
                                selectedVehicle = null;
                                vehicleChooser.requestFocus();
                            }
                        } else {
                            selectedVehicle = null;
                        }

                        if (valid) {
                            long millis = DateUtils.startOfDayAppZoneMillis(this, harvestDateView.getText().toString());
                            int compareResult = DateUtils.compareWithServerNow(getApp(), millis);
                            // Results 0 and 1 pass; any other result is reported as a future date,
                            // with the server's current date in the message.
                            if (compareResult == 0 || compareResult == 1) {

                            } else {
                                String curDate = DateUtils.currentDateTime(getApp());
                                valid = false;
                                showToast(getString(R.string.harvestdatecannotbefuturedate) + " " + curDate);
                            }

                            if (valid) {

                                if (staDisplayFlag != null && staDisplayFlag.getValues() != null && (staDisplayFlag.getValues().equals("1") || staDisplayFlag.getValues().toLowerCase().equals("true"))) {
                                    boolean staLabelBoolean = false;

                                    if (staLabel != null && staLabel.getValues() != null) {
                                        staLabelBoolean = true;
                                    }
                                    // The STA value is required whenever the STA fields are shown;
                                    // the message uses the custom label when one exists.
                                    if (staValueInput.getText().toString().isEmpty()) {
                                        valid = false;
                                        if (staLabelBoolean) {
                                            showToast(getString(R.string.pleaseenter) + " " + staLabel.getValues());
                                        } else {
                                            showToast(R.string.pleaseentersta);
                                        }
                                    } else if (staLabelBoolean && staDateView.getText().toString().equals(staLabel.getValues() + " " + getString(R.string.date))) {
                                        valid = false;
                                        showToast(getString(R.string.pleaseenter) + " " + staLabel.getValues() + " " + getString(R.string.date));
                                    } else {
                                        // Any exception while parsing or comparing the STA date is
                                        // swallowed and leaves valid as it was.
                                        try {
                                            long local = DateUtils.startOfDayAppZoneMillis(this, staDateView.getText().toString());
                                            int staResult = DateUtils.compareWithServerNow(getApp(), local);
                                            if (staResult == 0 || staResult == 1) {

                                            } else {
                                                String curDate = DateUtils.currentDateTime(getApp());
                                                if (staLabelBoolean)
                                                    showToast(staLabel.getValues() + getString(R.string.stadate) + " " + curDate);
                                                else
                                                    showFutureDateEntryNotification();
                                                valid = false;
                                            }

                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        }


                        if (valid) {
                            // Both fields are parsed with the screen's locale, so decimal
                            // separators follow the user's locale.
                            double deductionValue = NumberFormatUtils.parseNumber(deductionInput.getText().toString(), getLocale()).doubleValue();
                            double receivedQuantity = NumberFormatUtils.parseNumber(receivedQuantityInput.getText().toString(), getLocale()).doubleValue();
                            boolean validMessage = true;
                            if (locationButton.getText().toString().equals(getString(R.string.select_location)) || location == null) {
                                showToast(R.string.enter_location);
                                validMessage = false;
                            } else if (receivedQuantity <= 0) {
                                showToast(R.string.harvest_toast_receivedQuantityValid);
                                validMessage = false;
                            } else if (deductionValue > 100 || deductionValue < 0) {
                                showToast(getString(R.string.msg_StandardDeductionValidation));
                                validMessage = false;
                            } else if (deductionValue < standardDeduction) {
                                validMessage = false;
                                showDialog(getString(R.string.dialog_title_addReceiveHarvest_less, standardDeduction),
                                        getString(R.string.ok), getString(R.string.cancel));
                            } else if (deductionValue > standardDeduction) {
                                validMessage = false;
                                showDialog(getString(R.string.dialog_title_addReceiveHarvest_more, standardDeduction),
                                        getString(R.string.ok), getString(R.string.cancel));
                            }
                            if (validMessage) {
                                valid = true;
                            } else {
                                valid = false;
                            }
                        }
                    }

                    if (valid) {
                        saveHarvests();
                    }
                } else {
                    showToast(R.string.msg_unableToSave);
                }
                break;
            }
            case R.id.iv_Info: {

                // Lists the per-item detail strings; it is a no-op in bulk mode, where the list is
                // never built.
                if (scannedItemDetails != null) {
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_show_details);
                    RecyclerView listQty = (RecyclerView) dialog.findViewById(R.id.recylerView_showItemDetails);
                    AdvancedTextView okbutton = (AdvancedTextView) dialog.findViewById(R.id.ok_btn);
                    okbutton.setOnClickListener(new InfoDialogOkListener(this, dialog));
                    HarvestQuantityAdapter adapter = new HarvestQuantityAdapter(this, scannedItemDetails);
                    listQty.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    listQty.setItemAnimator(new DefaultItemAnimator());
                    listQty.setAdapter(adapter);
                    dialog.show();
                }
                break;
            }
            case R.id.iv_tapToRefreshSku: {
                // Pulls the schedule from the server and then reloads the SKU, the vehicle and the
                // displayed values.
                new LoadCropTask().execute();
                break;
            }
        }


    }

    /**
     * In bulk mode each item gets an equal share of the scanned total and of the received input:
     * 90 scanned and 84 received over 3 items gives 30 and 28 per item. In non-bulk mode each
     * item's own quantity, read from comma field 1, serves as both values.
     */
    public final void saveHarvests() {

        double quantity = 0.0, receivedQuantity = 0.0;
        if (isBulk) {
            quantity = (scannedQuantity / scannedItems.size());


            if (receivedQuantityInput != null) {
                receivedQuantity = NumberFormatUtils.parseNumber(receivedQuantityInput.getText().toString(), getLocale()).doubleValue() / scannedItems.size();
            }
        }
        harvestList = new ArrayList<>();
        for (String item : scannedItems) {


            // Part 6 of each item becomes the record's scan key.
            String uniqueScanKey = AppUtils.getSplitPart(6, item);
            if (!isBulk) {

                quantity = Double.parseDouble(item.split(",")[1]);
                receivedQuantity = quantity;
            }
            ElnoTorHarvests harvest = new ElnoTorHarvests();
            harvest.setSynced(false);
            harvest.setActive(true);
            harvest.setElnoTor_id(elnoTor.get_id());
            harvest.setElnoTorId(elnoTor.getElnoTorId());
            harvest.setHarvestPrice(hvPriceInput.getDouble() == null ? 0.0 : hvPriceInput.getDouble());
            harvest.setAttribute1(attribute1Input.getText().toString());
            harvest.setAttribute2(attribute2Input.getText().toString());
            harvest.setAttribute3(attribute3Input.getText().toString());
            harvest.setSta(staValueInput.getText().toString());

            // The STA date is stored only when the view is neither empty nor showing the sta_date
            // placeholder.
            if (!staDateView.getText().toString().isEmpty() && !staDateView.getText().toString().equals(getString(R.string.sta_date))) {
                harvest.setStaDate(DateUtils.formatDateString(this, staDateView.getText().toString()));
            }
            harvest.setHarvestDate(DateUtils.formatDateString(this, harvestDateView.getText().toString()));
            if (selectedVehicle != null)
                harvest.setVehicleId(selectedVehicle.getVehicleId());
            harvest.setSkuTypeId(skuType.getSkuTypeId());
            harvest.setScanKey(uniqueScanKey);
            harvest.setClientId(AppUtils.generateUuid());
            harvest.setHarvestQuantity(quantity);
            // Price times quantity, not rounded, unlike the ceiled total in priceWatcher: 12.5 ×
            // 30 = 375.0.
            double totalPrice = harvest.getHarvestPrice() * quantity;
            harvest.setTotalHarvestPrice(totalPrice);
            harvest.setTotalPrice(totalPrice);
            harvest.setReceived(true);
            harvest.setReceivedQuantity(receivedQuantity);
            harvest.setLocationId(location.getLocationId());
            harvest.setLocation_id(location.get_id());
            harvest.setReceivedHarvestSync(false);


            // Final quantity = (100 − deduction) / 100 × received quantity; a 4 percent deduction
            // on 28 gives 26.88.
            if (deductionInput != null) {
                harvest.setStandardDeductionPercentage(deductionInput.getDouble());

                double deductionValue = deductionInput.getDouble();
                double finalReceivedQuantity;
                finalReceivedQuantity = (100 - deductionValue) / 100 * receivedQuantity;
                finalQuantity = Double.valueOf(finalReceivedQuantity);
            }

            // Sacks = ceil(final quantity / SKU capacity), so 26.88 with capacity 10 gives 3.0.
            // When final quantity is not positive, the harvest quantity is used instead.
            if (finalQuantity > 0) {
                harvest.setNoOfSacks(Double.valueOf(quantityFormat.format(Math.ceil(finalQuantity / skuType.getCapacity()))));
            } else {
                harvest.setNoOfSacks(Double.valueOf(quantityFormat.format(Math.ceil(quantity / skuType.getCapacity()))));
            }
            harvest.setFinalQuantity(finalQuantity);

            // Here the key is built before the save call, so get_id() is whatever the new object
            // holds at that moment. Records with no farmer crop id start the key with a fresh UUID
            // instead.
            if (harvest.getElnoTorId() != null && harvest.getElnoTorId() > 0) {
                String companyCode = Company.getCompanyDetails(ElnoTorHarvestCartActivity.this).getCompanyCode().replace("'", "");
                // The key is the farmer crop id, the company code with apostrophes removed, "HK",
                // then getYear() minus 100, then get_id() padded with %03d. getYear() counts years
                // since 1900, so 2026 gives 26, and %03d gives at least three digits, so an id of 7
                // becomes "007".
                harvest.setHarvestKey(harvest.getElnoTorId() + companyCode + "HK" + (Calendar.getInstance().getTime().getYear() - 100) + String.format(Locale.US, "%03d", harvest.get_id()));
            } else {
                String companyCode = Company.getCompanyDetails(ElnoTorHarvestCartActivity.this).getCompanyCode().replace("'", "");
                harvest.setHarvestKey(AppUtils.generateUuid() + companyCode + "HK" + (Calendar.getInstance().getTime().getYear() - 100) + String.format(Locale.US, "%03d", harvest.get_id()));
            }

            FarmDataStore helper = harvestService;
            try {
                // A returned local id of 0 counts as a failed insert. Either way, and even after
                // an exception, the record is still added to harvestList.
                ElnoTorHarvests result = helper.saveElnoTorHarvests(harvest);
                if (result.get_id() == 0) {
                    showToast(R.string.errorharvestcreating);
                } else {
                    FarmerCrops crops = getHelper().getElnoTorByLocalId(result.getElnoTor_id().intValue());
                    sendHarvestNotification(crops, harvest, getString(R.string.harvest_tran));
                }
            } catch (Exception ex) {
                showToast(R.string.errorharvestadd);
            }
            harvestList.add(harvest);
        }
        // Starts the server upload once every item has been processed, whatever the local results
        // were.
        new SaveHarvestsTask().execute();
    }

    /**
     * Builds a transaction that refers to the ElnoTorHarvests row by its local id.
     */
    public final void sendHarvestNotification(FarmerCrops elnoTor, ElnoTorHarvests harvests, String tranName) {
        // Loads the farmer through the crop's local farmer id and attaches the current location to
        // the transaction.
        Farmers farmers = getHelper().getFarmer(elnoTor.getFarmer_id());
        TransactionBuilder builder = new TransactionBuilder(this);
        builder.elnoTor = elnoTor;
        builder.farmer = farmers;
        builder.transactionName = tranName;
        builder.entityType = "ElnoTorHarvests";
        builder.referenceId = harvests.get_id();
        builder.location = getCurrentLocation();
        builder.buildTransaction();
    }



    @Override
    public void onDismissed(Boolean status) {
        validated = status.booleanValue();
    }


    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        saveHarvests();
    }

    /**
     * Shows the field, with the lookup values as its hint, only when the lookup's short code is
     * exactly "1" or "true"; otherwise the field is hidden.
     */
    public final void configureLookupField(int tilViewId, int preferenceCodeId, int attributeCodeId) throws SQLException, IOException {
        TextInputLayout tilView = (TextInputLayout) findViewById(tilViewId);
        CompanyLookupValues lookupValue = getHelper().getCompanyLookupValue(
                getString(attributeCodeId), getString(preferenceCodeId));
        if (lookupValue != null && lookupValue.getShortCode() != null && (lookupValue.getShortCode().equals("1") || lookupValue.getShortCode().equals("true"))) {
            tilView.setVisibility(View.VISIBLE);
            tilView.setHint(lookupValue.getValues());
        } else {
            tilView.setVisibility(View.GONE);
        }

    }

    /**
     * Sends each saved harvest to the server, then sends the received-harvest call with the DTO it
     * got back. `saved` is true only when every harvest came back with a server id.
     */
    public class SaveHarvestsTask extends AsyncTask<Void, ElnoTorHarvestDTO, Void> {

        /**
         * Read in onPostExecute to choose between finishing with RESULT_OK and showing the failure
         * message.
         */
        public boolean saved = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.updatingeventmessage));
        }

        @Override
        public Void doInBackground(Void... params) {
            ElnoTorHarvestDTO dto = null;
            boolean allSaved = true;
            if (harvestList != null && !harvestList.isEmpty()) {
                for (ElnoTorHarvests harvest : harvestList) {

                    // Each record is mapped to a DTO and saved to the server. Only when that
                    // returns a DTO does it send the received-harvest transaction and then the
                    // update call.
                    ElnoTorHarvestDTO dtoToUpdate = AnalyticsLogger.harvestsMapper(getHelper()).mapToDTO(harvest);

                    dto = harvestService.saveElnoTorHarvest(dtoToUpdate, harvest.get_id());
                    if (dto != null) {

                        sendHarvestNotification(elnoTor, harvest, getString(R.string.received_harvest_tran));
                        dto = harvestService.updateElnoTorHarvest(dto, harvest.get_id());
                    }
                    // Any item whose final DTO is missing or has no positive server id marks the
                    // whole batch as failed.
                    if (dto == null || dto.getElnoTorHarvestId() == null || dto.getElnoTorHarvestId() <= 0) {
                        allSaved = false;
                    }
                }
            }
            // dto holds only the last item's result; with an empty harvestList it stays null, so
            // saved stays false.
            if (allSaved && dto != null) {
                saved = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);

            closeProgress();
            if (saved) {
                showToast(R.string.datasaved);
                Intent data = new Intent();
                data.putExtra("isBulkHarvest", true);
                // The caller always gets isBulkHarvest=true, whichever
                // mode was used.
                setResult(RESULT_OK, data);
                finish();
            } else {
                showToast(R.string.msg_unableToSave);
            }
        }
    }

    /**
     * Pulls this crop's harvest schedules from the server in the background, then reloads the
     * schedule locally. The Boolean result, which is null after an exception, is not read.
     */
    public class LoadCropTask extends AsyncTask<Void, Boolean, Boolean> {

        public LoadCropTask() {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.updatingeventmessage));
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                return new MasterDataSyncer(ElnoTorHarvestCartActivity.this).pullElnoTorHarvestSchedule(
                        ElnoTorHarvestCartActivity.this.elnoTor.getElnoTorId());
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // When no vehicle is selected, RefreshVehiclesTask reloads the vehicle masters and
            // closes the progress dialog; otherwise the display is refreshed and the dialog is
            // closed here.
            refreshSchedule(ElnoTorHarvestCartActivity.this);
            if (skuType != null) {
                new LoadSkuTypesTask().execute();
            }
            if (selectedVehicle == null) {
                new RefreshVehiclesTask().execute();
            } else {
                refreshDisplay();
                updateTotalQuantity(ElnoTorHarvestCartActivity.this);
                closeProgress();
            }
        }
    }

    /**
     * Pulls the vehicle masters and reloads the chooser, then runs the schedule lookup again so a
     * scheduled vehicle can be preselected.
     */
    public class RefreshVehiclesTask extends AsyncTask<Void, ElnoTorHarvestDTO, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                cropHelper.pullVehicleMaster();
                new VehicleLoadTask(ElnoTorHarvestCartActivity.this, vehicleChooser).execute();
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            refreshSchedule(ElnoTorHarvestCartActivity.this);
            refreshDisplay();
            updateTotalQuantity(ElnoTorHarvestCartActivity.this);
            closeProgress();
        }
    }

    /**
     * Loads the SKU types matching the crop's harvest unit and shows them under a placeholder
     * entry, selecting skuType when it appears in the list.
     */
    public class LoadSkuTypesTask extends AsyncTask<Void, Boolean, List<SKUTypeMaster>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public List<SKUTypeMaster> doInBackground(Void... params) {
            List<SKUTypeMaster> allSKUTypes = new ArrayList<>();
            if (elnoTor != null) {
                Crops crops = getHelper().getCrop(elnoTor);
                UnitMaster harvestUnitMaster = getHelper().getUnitMaster(crops.getHarvestUnitId());
                allSKUTypes = getHelper().getSkuTypesByUnit(harvestUnitMaster);
            }
            return allSKUTypes;
        }

        @Override
        public void onPostExecute(List<SKUTypeMaster> types) {
            super.onPostExecute(types);
            closeProgress();

            Crops crops = getHelper().getCrop(elnoTor);

            int selectedSkuIndex = -1;
            // Selection is attempted only when a schedule was found, or when the crop has a
            // preferred SKU and skuType has a name.
            if (elnoTor != null && crops != null && skuType != null && (harvestSchedule != null || (crops.getPreferredSKUTypeId() > 0 && skuType.getSkuTypeName() != null))) {
                int n = types != null ? types.size() : 0;
                for (int i = 0; i < n; i++) {
                    SKUTypeMaster item = types.get(i);
                    if (item.getSkuTypeId() == skuType.getSkuTypeId()) {
                        selectedSkuIndex = i;
                        break;
                    }
                }
            }

            // A placeholder entry is put at index 0, so every found index shifts by one: skuType
            // at index 2 becomes selection 3, and a missing skuType (-1) selects the placeholder
            // at 0.
            SKUTypeMaster defaultItem = new SKUTypeMaster();
            defaultItem.setDescription(getString(R.string.selectLabel));
            if (types != null)
                types.add(0, defaultItem);

            skuSpinner.setAdapter(new SkuTypeSpinnerAdapter(ElnoTorHarvestCartActivity.this, types, getLocale()));
            skuSpinner.setSelection(selectedSkuIndex + 1);
        }
    }
}
