/*
 * Lets a user confirm receipt of a farm harvest: it loads the pending harvest rows, shows them
 * with live totals, and writes the received quantities back. Loading is a chain of AsyncTasks,
 * each started from the previous one's onPostExecute: batch configuration, then total-wise rows,
 * then grade-wise rows, then SKU types. The chain decides whether the screen is in batch mode and
 * whether it is grade-wise, and fills shared fields such as conversionRate, deductionPercentage,
 * harvestIds, unitIds and gradeIds. Edits in the details list come back through DetailsCallback,
 * which updates lineItems and the totals. Saving runs HarvestLoadTask, then for grade-wise data
 * QualityUpdateTask, then submitHarvest and HarvestSaveTask, and ends with a success dialog that
 * finishes the activity.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model.ReceiveHarvestGradeWiseItem;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model.ReceiveHarvestTotalWiseItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.harvest.ActivityLaunchListener;
import app.harvest.ConfirmReceiveClickListener;
import app.harvest.LinkedHarvestClickListener;
import app.harvest.LocationPickerClickListener;
import app.harvest.LocationPickerDialog;
import app.harvest.OpenHarvestDetailsClickListener;
import app.harvest.QuantityFocusListener;
import app.harvest.ReceiptClickListener;
import app.harvest.ReceiveHarvestQueryRepository;
import app.harvest.SearchQueryListener;
import app.harvest.SkuTypeSelectHandler;
import app.harvest.details.HarvestDetailsAdapter;
import app.harvest.model.HarvestRow;
import app.harvest.receive.SkuTypeAdapter;
import app.network.ApiClient;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import androidx.appcompat.app.AlertDialog;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Also acts as the listener for LocationPickerDialog through onDialogOkButtonClick and
 * onDismissed.
 */
public class EditReceiveHarvestActivity extends BaseActivity implements LocationPickerDialog.LocationDialogListener {
    public static final String TAG = EditReceiveHarvestActivity.class.getName();

    /**
     * Local _id of the harvest opened from the intent; it is 0 when the extra is absent, because
     * Bundle.getInt defaults to 0.
     */
    public int harvestId;
    /**
     * isMultiGrade is written only by onDismissed. isBatchMode is set by BatchConfigLoadTask
     * before any data query runs, and it chooses between batch-number and local-id queries.
     */
    public boolean isMultiGrade, isBatchMode;
    public TextView cropVarietyValue, dateValue, quantityValue;
    public TextView surveyFormLabel, surveyFormValue;
    public CardView surveyFormCard;
    public RecyclerView detailsList;
    public HarvestDetailsAdapter gradeAdapter;
    public TextView totalUnit, receivedQtyUnit, locationValue, skuTotal, netTotal, receivedTotal, harvestTypeLabel,
            cropQuantityLabel, batchDetailsValue, linkedInfoForBatch;
    public Group gradeSkuTypeGroup;
    public NumericEditText standardDeductionValue;
    public Button submitButton;
    /**
     * Both are static, so they are shared by every instance of this activity. submitHarvest reads
     * location.getLocationId() and location.get_id(), so location must be set before a save, or
     * that call throws a NullPointerException.
     */
    public static List<LocationMaster> locationList;
    public static LocationMaster location;
    public AdvancedEditText skuTypeInput;
    public Group batchDetailsGroup;
    public Integer skuTypeId;
    public SkuTypeAdapter skuTypeAdapter;
    public Dialog skuTypeDialog;
    public boolean skuLoaded;
    /**
     * Assigned 0 only when the first grade-wise row has no harvest quantity; nothing else in this
     * class assigns it.
     */
    public Double defaultQuantity;
    public ApiClient helper;
    public boolean isSubVarietyMasked;
    public TextView skuValue;
    public boolean isGradeWise;
    public String batchNumber;
    public ReceiveHarvestQueryRepository harvestDataSource;
    /**
     * The first total-wise row. In total-wise mode, every details-list edit writes into this
     * single object, whatever row position was edited.
     */
    public ReceiveHarvestTotalWiseItem totalWiseItem;
    /**
     * harvestIds holds local harvest ids: it is seeded from the intent and then replaced by the
     * comma-separated id list of the first loaded row. unitIds and gradeIds are only ever appended
     * to, by both the total-wise and the grade-wise task, so ids from the two queries accumulate
     * in them.
     */
    public List<Integer> harvestIds = new ArrayList<>(), unitIds = new ArrayList<>(), gradeIds = new ArrayList<>();
    public String cropName, cropTypeDesc, skuTypeName;
    /**
     * Seeded with the single batch number from the intent; in batch mode it is the query key for
     * the total-wise and grade-wise loads.
     */
    public List<String> batchNumbers = new ArrayList<>();
    public String cropVariety, unitName;
    /**
     * Capacity of the SKU type, used as the divisor that turns a net quantity into a SKU count. It
     * falls back to 0 when the loaded row has no skuCapacity.
     */
    public Double conversionRate = 0.0d;
    /**
     * Process standard deduction, used as a percentage in (100 - deductionPercentage) / 100. For
     * example, a value of 5 keeps 95% of a quantity.
     */
    public Double deductionPercentage = 0.0d;
    /**
     * Taken from the row's standardDeductionPercentage by the total-wise load.
     */
    public Double tolerance = 0.0d;
    // grade wise
    public List<ReceiveHarvestTotalWiseItem> totalWiseItems = new ArrayList<>();
    /**
     * Filled in query order, so index i matches lineItems index i in grade-wise mode;
     * updateReceivedQuantity relies on that pairing.
     */
    public List<ReceiveHarvestGradeWiseItem> gradeWiseItems = new ArrayList<>();
    public List<SKUTypeMaster> skuTypeMasters = new ArrayList<>();
    /**
     * Rows shown by the details adapter, in the same order as the loaded result.
     * lineItemsByQuality keys them by sortOrder, which holds the quality id for grade-wise rows,
     * so that QualityUpdateTask can match quality records to rows.
     */
    public List<HarvestRow> lineItems = new ArrayList<>();
    public Map<Integer, HarvestRow> lineItemsByQuality = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics screen log and the toolbar are set up right after the layout is inflated,
        // before any view lookup.
        setContentView(R.layout.activity_edit_receive_harvest);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addReceiveHarvest), this);
        setToolbar(R.string.lbl_receiveHarvest);

        // Find views
        cropVarietyValue = findViewById(R.id.editHarvestCropVarietyValueTV);
        // Each view is looked up once here and kept in a field, because the load tasks and
        // callbacks later write to them from the main thread.
        dateValue = findViewById(R.id.editHarvestDateValueTV);
        quantityValue = findViewById(R.id.editHarvestQuantityValueTV);
        detailsList = findViewById(R.id.receiveHarvestDetailsRV);
        surveyFormLabel = findViewById(R.id.harvestSurveyFormLabelTV);
        surveyFormCard = findViewById(R.id.harvestSurveyFormCardView);
        surveyFormValue = findViewById(R.id.harvestSurveyFormValueTV);
        standardDeductionValue = findViewById(R.id.editHarvestStandardDeductionValueNET);
        totalUnit = findViewById(R.id.totalUnitTV);
        receivedQtyUnit = findViewById(R.id.receivedQtyUnitTV);
        locationValue = findViewById(R.id.editReceiveHarvestLocationValueTV);
        skuTotal = findViewById(R.id.skuTotalTV);
        netTotal = findViewById(R.id.netTotalTV);
        receivedTotal = findViewById(R.id.receivedTotal);
        submitButton = findViewById(R.id.editHarvestSubmitButton);
        harvestTypeLabel = findViewById(R.id.typeOfHarvestTV);
        TextView skuTypeLabel = findViewById(R.id.editHarvestCropSKULabelTV);
        skuValue = findViewById(R.id.editHarvestSKUValueTV);
        skuTypeInput = findViewById(R.id.atvSkutype);
        batchDetailsGroup = findViewById(R.id.addHarvestBathDetailsGroup);
        cropQuantityLabel = findViewById(R.id.editHarvestCropQuantityLabelTV);
        batchDetailsValue = findViewById(R.id.addHarvestBatchDetailsValueTextView);
        gradeSkuTypeGroup = findViewById(R.id.receiveHarvestGradewiseSKUTypeGroup);
        linkedInfoForBatch = findViewById(R.id.editHarvestLinkedInfoForBatchTV);

        // Callbacks
        skuTypeInput.setOnClickListener(new ActivityLaunchListener(this));
        // Each listener receives the activity itself, so the listener classes act on this screen's
        // fields and views.
        submitButton.setOnClickListener(new ConfirmReceiveClickListener(this));
        surveyFormCard.setOnClickListener(new OpenHarvestDetailsClickListener(this));
        locationValue.setOnClickListener(new LocationPickerClickListener(this));
        standardDeductionValue.setOnFocusChangeListener(new QuantityFocusListener(this));
        linkedInfoForBatch.setOnClickListener(new LinkedHarvestClickListener(this));

        // Fetch the intent
        Bundle b = getIntent().getExtras();
        // The intent extras seed the first query keys: the harvest id goes into harvestIds and the
        // batch number into batchNumbers. With no extras, both lists stay empty.
        if (b != null && !b.isEmpty()) {
            harvestId = getIntent().getExtras().getInt("ElnoTorHarvests_id");
            batchNumber = getIntent().getExtras().getString("ElnoTorHarvests_Batch_Number");
            isSubVarietyMasked = getIntent().getExtras().getBoolean("is_sub_variety_masked", false);
            batchNumbers.add(batchNumber);
            harvestIds.add(harvestId);
        }
        // Helpers
        helper = new ApiClient(this);
        // The helpers are created before the load chain starts, because TotalWiseLoadTask and
        // GradeWiseLoadTask call harvestDataSource.
        harvestDataSource = new ReceiveHarvestQueryRepository(this);

        // Load Batch Config
        new BatchConfigLoadTask().execute();
        // The load chain starts asynchronously, while the location list is fetched synchronously
        // on the main thread, so it is ready before the user opens the location picker.
        locationList = getHelper().getLocations();
    }

    /**
     * Writes the two names joined by " - " into the farmer header; for example "A" and "B" become
     * "A - B".
     */
    public final void setHeaderTitle(String fName, String lName) {
        AdvancedTextView headerValue = findViewById(R.id.headerfarmernametv);
        headerValue.setText(fName + " " + "-" + " " + lName);
    }

    /** The listener of the details adapter: its rows reach this screen through activity. */
    public abstract class DetailsCallback implements HarvestDetailsAdapter.DetailsListener {
        public final EditReceiveHarvestActivity activity = EditReceiveHarvestActivity.this;

        public abstract void updateReceivedQuantity(int itemPosition, Double count);
    }

    /**
     * Builds a fresh adapter over lineItems each time it is called, so both load branches call it
     * after rebuilding lineItems. The callback below keeps the model rows and the three total
     * views in step with user edits.
     */
    public final void setupGradeAdapter() {
        gradeAdapter = new HarvestDetailsAdapter(this, lineItems, conversionRate, new DetailsCallback() {
            @Override
            public void updateReceivedQuantity(int itemPosition, Double count) {

                // For an entered count of 200, with deductionPercentage 5 and conversionRate 25,
                // the net is 190 and the SKU value is divideRoundUp(190, 25), from 7.6.
                HarvestRow lineItem = lineItems.get(itemPosition);
                Double netCount = netAfterDeduction(count);
                Double skuCount = convertWithDeduction(EditReceiveHarvestActivity.this, count);
                lineItem.actualQuantity = count;
                lineItem.netQuantity = netCount;
                lineItem.receivedQuantity = skuCount;
                // In grade-wise mode the position indexes gradeWiseItems in parallel with
                // lineItems. Otherwise the single totalWiseItem takes the values of whichever row
                // was edited.
                if (isGradeWise) {
                    gradeWiseItems.get(itemPosition).ReceivedQuantity = count;
                    gradeWiseItems.get(itemPosition).netQuantity = netCount;
                    gradeWiseItems.get(itemPosition).numberOfSKUs = skuCount;
                } else {
                    totalWiseItem.receivedQuantity = count;
                    totalWiseItem.netQuantity = netCount;
                    totalWiseItem.numberOfSKUs = skuCount;
                }
                lineItems.set(itemPosition, lineItem);

                // The totals are summed again over every row instead of being adjusted by a
                // difference, so they always match the current row values. The net total is
                // recomputed from actualQuantity, not read from netQuantity.
                Double receivedTotal = 0d;
                Double skuTotal = 0d;
                Double netTotal = 0d;
                for (HarvestRow hrvst : lineItems) {
                    receivedTotal = FormTextUtils.addBoxedDouble(hrvst.actualQuantity, receivedTotal);
                    skuTotal  = FormTextUtils.addBoxedDouble(hrvst.receivedQuantity, skuTotal);
                    netTotal += netAfterDeduction(hrvst.actualQuantity);
                }
                FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, skuTotal, EditReceiveHarvestActivity.this.skuTotal);
                FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, netTotal, EditReceiveHarvestActivity.this.netTotal);
                FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, receivedTotal, EditReceiveHarvestActivity.this.receivedTotal);
            }
        });
        // The details list is laid out vertically and not reversed.
        detailsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailsList.setAdapter(gradeAdapter);

    }

    // Applies the standard deduction and rounds the result through the locale number format
    public final Double netAfterDeduction(Double original) {
        // Example: with deductionPercentage 5 and original 200, netAmount = 0.95 * 200 = 190.
        // Formatting and then parsing with the current locale rounds the value to the precision
        // that NumberFormatUtils.formatDouble produces.
        double netAmount = (100.0 - deductionPercentage) / 100.0 * original;
        String netAfterDeductionString = NumberFormatUtils.formatDouble(netAmount, getLocale());
        return NumberFormatUtils.parseNumber(netAfterDeductionString, getLocale()).doubleValue();
    }

    public final void setCropHeader(String cName, String cTDesc, String sVarietyName) {
        // The text grows only as each part is present: the name alone, then "name | type", then
        // "name | type | sub-variety". The sub-variety is added only when isSubVarietyMasked is
        // false.
        if (!StringUtils.isEmpty(cName)) {
            cropVarietyValue.setText(cName);
            if (!StringUtils.isEmpty(cTDesc)) {
                cropVarietyValue.setText(cName + " | " + cTDesc);
                if (!isSubVarietyMasked) {
                    if (!StringUtils.isEmpty(sVarietyName)) {
                        cropVarietyValue.setText(FormTextUtils.concatFiveStrings(cName, " | ", cTDesc, " | ", sVarietyName));
                    }
                }
            }
        }
    }

    public final void setStandardDeductionText(Double deductionText) {
        // A null deduction is shown as a formatted 0.
        deductionText = deductionText == null ? 0.0d : deductionText;
        String formattedDeduction = NumberFormatUtils.formatDouble(deductionText, getLocale());
        standardDeductionValue.setText(formattedDeduction);
    }

    public final List<Integer> parseIntList(String input) {
        List<Integer> ints = new ArrayList<>();
        // Splits on commas, with any whitespace around them, then parses each part. For example,
        // "3, 7,9" gives [3, 7, 9]. An empty part makes Integer.parseInt throw
        // NumberFormatException, and a null input throws NullPointerException.
        String[] list = input.split("\\s*,\\s*");
        for (String val : list) {
            ints.add(Integer.parseInt(val));
        }
        return ints;
    }

    public static double convertWithDeduction(EditReceiveHarvestActivity activity, Double count) {
        // Applies the deduction to the count, then divides by the SKU capacity through
        // NumberFormatUtils.divideRoundUp. For example, with deduction 5, count 200 and
        // conversionRate 25, the division is 190 / 25 = 7.6 before that helper is applied.
        double vCount = NumberFormatUtils.divideRoundUp((100.0 - activity.deductionPercentage) / 100.0 * count, activity.conversionRate);
        return vCount;
    }

    public final void setHarvestQtyUnit(String unitName) {
        // Both quantity column headers show the same unit suffix, for example "label(kg)".
        receivedQtyUnit.setText(getString(R.string.receive_harvest_edit_harvest_qty) + "(" + unitName + ")");
        totalUnit.setText(getString(R.string.receive_harvest_edit_harvest_qty) + "(" + unitName + ")");
    }

    public static void showSkuTypeDialog(EditReceiveHarvestActivity activity, BaseActivity baseActivity, List<SKUTypeMaster> skuTypeMastersList, int position) {
        // A null list opens no dialog. Each SKU type is wrapped in a SkuTypeMasterObj whose filter
        // text is what the search listener matches against.
        if (skuTypeMastersList != null) {
            activity.skuTypeDialog = new Dialog(baseActivity);
            activity.skuTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.skuTypeDialog.setContentView(R.layout.dialog_show_skutype);
            RecyclerView rvSkuType = activity.skuTypeDialog.findViewById(R.id.rvSkuType);
            TextView closeButton = activity.skuTypeDialog.findViewById(R.id.closeButton);
            SearchView searchView = activity.skuTypeDialog.findViewById(R.id.searchView);
            searchView.setIconifiedByDefault(false);
            searchView.setIconified(true);
            String searchHint = activity.getResources().getString(R.string.lbl_SearchSkuType);
            searchView.setQueryHint(searchHint);
            SearchQueryListener searchListener = new SearchQueryListener(activity);
            searchView.setOnQueryTextListener(searchListener);
            closeButton.setOnClickListener(view -> {
                activity.skuTypeDialog.dismiss();
            });
            // Each master is wrapped so that a display and filter string can be attached without
            // changing the master itself.
            List<SkuTypeMasterObj> skuTypeList = new ArrayList<>();
            for (SKUTypeMaster skuTypeMaster : skuTypeMastersList) {
                SkuTypeMasterObj skuTypeMasterObj = new SkuTypeMasterObj();
                skuTypeMasterObj.setSkuTypeMaster(skuTypeMaster);
                skuTypeList.add(skuTypeMasterObj);
            }
            if (!skuTypeList.isEmpty()) {
                for (SkuTypeMasterObj smaster : skuTypeList) {
                    SKUTypeMaster currentMaster = smaster.getSkuTypeMaster();
                    // A master with a null or empty name falls back to its description. Otherwise
                    // the text is the capacity string built with the "-" separator, formatted for
                    // the locale, followed by the unit name in parentheses.
                    if (currentMaster.getSkuTypeName() == null || currentMaster.getSkuTypeName().isEmpty()) {
                        smaster.setFilterText(currentMaster.getDescription());
                    } else {
                        // Filter text: name, capacity and unit
                        UnitMaster unitMaster = activity.getHelper().getUnitMaster(currentMaster.getUnitId());
                        StringBuilder sBuilder = new StringBuilder();
                        String filterText = sBuilder.append(NumberFormatUtils.formatNumericString(
                                FormTextUtils.appendSkuCapacity(currentMaster, sBuilder, "-"), activity.getLocale()))
                                .append("(").append(unitMaster.getUnitNameTrn()).append(")").toString();
                        smaster.setFilterText(filterText);
                    }

                }
            }
            // The adapter is stored on the activity so that SearchQueryListener and
            // SkuTypeSelectHandler, which also receive the activity, can reach it and the dialog.
            activity.skuTypeAdapter = new SkuTypeAdapter(baseActivity, skuTypeList);
            rvSkuType.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvSkuType.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(activity, 1));
            rvSkuType.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

            // The selection handler receives the row position for which the dialog was opened, so
            // the chosen SKU type is applied to that row.
            activity.skuTypeAdapter.listener = new SkuTypeSelectHandler(activity, position);
            rvSkuType.setAdapter(activity.skuTypeAdapter);
            activity.skuTypeDialog.show();
            baseActivity.hideSoftKeyboard();
        }
    }

    @Override
    public void onDialogOkButtonClick(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public void onDismissed(Boolean dismissDialog) {
        // The dismiss flag reported by the location dialog is kept in isMultiGrade.
        isMultiGrade = dismissDialog;
    }

    public final void setSkuTypeLabel(String skuTypeName, Double skuCapacity, String unitName) {
        // The label changes only when the name is non-empty and a capacity is present. For
        // example, "Crate", 20 and "kg" give "Crate (20kg)", with the number formatted for the
        // locale.
        if (!StringUtils.isEmpty(skuTypeName)) {
            Double skuTypeCapacity = skuCapacity;
            if (skuTypeCapacity != null) {
                skuValue.setText(FormTextUtils.newBuilderTwo(skuTypeName, " (").append(NumberFormatUtils.formatDouble(skuTypeCapacity, getLocale())).append(unitName).append(")").toString());
            }
        }
    }

    public final void setHarvestQuantityLabel(Double harvestQuantity, String unitName) {
        // The unit suffix is added only when a unit name is present, but the quantity value is
        // written every time.
        if (!StringUtils.isEmpty(unitName)) {
            cropQuantityLabel.setText(getString(R.string.lbl_harvestQuantity) + "(" + unitName + ")");
        }
        FormTextUtils.setFormattedReceivedDouble(this, harvestQuantity, quantityValue);
    }

    public final void setSurveyFormVisible(boolean isVisible) {
        if (isVisible) {
            surveyFormLabel.setVisibility(View.VISIBLE);
            surveyFormCard.setVisibility(View.VISIBLE);
        } else {
            surveyFormLabel.setVisibility(View.GONE);
            surveyFormCard.setVisibility(View.GONE);
        }
    }

    public static void submitHarvest(EditReceiveHarvestActivity activity, ElnoTorHarvests harvest, HarvestRow item, List<ElnoTorHarvestsQuality> mapperList) {
        // Marks the harvest as received at the chosen location and sets the received-harvest sync
        // flag to false before it is persisted.
        harvest.setReceived(true);
        harvest.setLocationId(location.getLocationId());
        harvest.setLocation_id(location.get_id());
        harvest.setReceivedHarvestSync(false);
        // The deduction percentage and SKU type id are copied from the row only when present, so a
        // null on the row leaves the harvest's own value in place.
        if (item.lossPercent != null) {
            harvest.setStandardDeductionPercentage(item.lossPercent);
        }
        // The quality list is attached only when it is non-empty. The total-wise path passes null
        // and leaves the harvest's list as it is.
        if (mapperList != null && mapperList.size() > 0) {
            harvest.setElnoTorHarvestQualityList(mapperList);
        }
        if (item.qualityId != null) {
            harvest.setSkuTypeId(item.qualityId);
        }
        // Persisting runs off the main thread in HarvestSaveTask, which shows the success dialog
        // when it finishes.
        activity.new HarvestSaveTask(harvest).execute();
    }

    public final HarvestRow createLineItem(String itemName, Double itemCount, Double itemBagCount,
                                      Double itemTolerance, Double capacity, String unitName, String qualityId, String harvestId, Integer skuTypeId, boolean capacitySet) {
        HarvestRow item = new HarvestRow();
        // The net value is computed from the raw count with the current deductionPercentage, so
        // that field must already be loaded.
        Double netCount = netAfterDeduction(itemCount);

        // Total-wise rows pass capacitySet true, and their name gets the capacity and unit
        // appended. For example, "Bag", 50 and "kg" give "Bag(50kg)". Grade-wise rows keep the
        // quality description as their name.
        if (capacitySet) {
            String finalValue = itemName;
            if (!StringUtils.isEmpty(finalValue)) {
                if (capacity != null && !StringUtils.isEmpty(unitName)) {
                    StringBuilder sBuilder = FormTextUtils.newBuilderTwo(finalValue, "(");
                    finalValue = sBuilder.append(NumberFormatUtils.formatDouble(capacity, getLocale())).append(unitName).append(")").toString();
                }
            }

            if (!StringUtils.isEmpty(finalValue)) {
                item.name = finalValue;
            }
        } else {
            if (!StringUtils.isEmpty(itemName)) {
                item.name = itemName;
            }
        }


        // price and actualQuantity both start as the loaded count. updateReceivedQuantity later
        // replaces only actualQuantity, so price keeps the loaded value for the final-quantity
        // step in the save tasks.
        if (itemCount != null) {
            item.price = itemCount;
            item.actualQuantity = itemCount;
        }

        if (netCount != null) {
            item.netQuantity = netCount;
        }

        // receivedQuantity starts as the bag or SKU count and is overwritten on edit, while bags
        // keeps the loaded count as the base for computeProportion.
        if (itemBagCount != null) {
            item.receivedQuantity = itemBagCount;
            item.bags = itemBagCount;
        }

        if (itemTolerance != null) {
            item.lossPercent = itemTolerance;
        }
        if (qualityId != null && !StringUtils.isEmpty(qualityId)) {
            item.qualityDesc = qualityId;
        }

        // The parameters are stored under other field names. qualityId goes to qualityDesc (for
        // grade rows, the comma-separated quality record ids), harvestId goes to unit (the local
        // id list), and skuTypeId goes to sortOrder (for grade rows, the quality id that keys
        // lineItemsByQuality).
        if (harvestId != null && !StringUtils.isEmpty(harvestId)) {
            item.unit = harvestId;
        }
        if (skuTypeId != null) {
            item.sortOrder = skuTypeId;
        }

        // The conversion rate in effect when the row is built is kept on the row.
        if (conversionRate != null) {
            item.lastQuantity = conversionRate;
        }
        return item;
    }


    public static Double computeProportion(EditReceiveHarvestActivity activity, Double denominator, Double numerator, Double operand) {
        // Returns operand * (numerator / denominator). For example, 10 bags loaded, 8 now received
        // and 5 sacks on record give 5 * 0.8 = 4.
        Double pct = (numerator / denominator);
        Double result = operand * pct;
        return result;
    }

    public static Double percentDifference(EditReceiveHarvestActivity activity, Double a, Double b) {
        // Returns |a - b| / b. For example, a = 190 and b = 200 give 10 / 200 = 0.05.
        Double absoluteDifference = a > b ? a - b : b - a;
        return absoluteDifference / b;
    }

    public static Double applyDeduction(EditReceiveHarvestActivity activity, Double pct, Double original) {
        if (pct != null) {
            // Returns original * (1 - pct). For example, pct 0.05 and original 120 give 114. A
            // null pct returns the original unchanged.
            Double deducted = pct * original;
            deducted = original - deducted;
            return deducted;
        }
        return original;
    }

    public static ElnoTorHarvestDTO toHarvestDto(EditReceiveHarvestActivity activity, ElnoTorHarvests harvest) {
        // The harvest and its quality list are mapped to DTO form separately, and the mapped list
        // is set on the DTO.
        ElnoTorHarvestDTO harvestDTO = AnalyticsLogger.harvestsMapper(activity.getHelper()).mapToDTO(harvest);
        harvestDTO.setElnoTorHarvestQualityList(AnalyticsLogger.harvestsQualityMapper(activity.getHelper()).mapToDTO(harvest.getElnoTorHarvestQualityList()));
        return harvestDTO;
    }

    public static void showSuccessDialog(EditReceiveHarvestActivity activity) {

        // The success dialog cannot be dismissed with back or by tapping outside, so the user must
        // press OK, which finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(R.layout.dialog_receive_harvest_success);
        // Not cancelable
        builder.setCancelable(false);
        AlertDialog success = builder.create();

        // show() comes before the findViewById calls, because the dialog's custom view is inflated
        // only when it is shown.
        success.show();
        Button ok = success.findViewById(R.id.edit_harvest_save_ok);

        TextView tvDownloadReceipt = success.findViewById(R.id.tvDownloadReceipt);

        tvDownloadReceipt.setOnClickListener(new ReceiptClickListener(activity));

        ok.setOnClickListener(view -> {
            success.dismiss();
            activity.finish();
        });
    }

    public static List<ElnoTorHarvestsQuality> loadQualities(EditReceiveHarvestActivity activity, int si) {
        // Build query
        LocalDataRepository dataSource = new ContentTransactionStore<>(activity);
        // Selects the quality rows of one harvest that have Active = 1.
        SelectQuery selectQuery = FormTextUtils.createItem(ElnoTorHarvestsQuality.class);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        // Both conditions are added to the same builder, and then they are combined with and().
        try {
            builder.equalTo("ElnoTorHarvest_id", si);
            builder.equalTo("Active", 1);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {

        }
        // Retrieve ElnoTorHarvestsQuality
        List<ElnoTorHarvestsQuality> elnoTorHarvests = dataSource.findAll(ElnoTorHarvestsQuality.class, builder);
        // The result is what QualityUpdateTask matches against lineItemsByQuality.
        return elnoTorHarvests;
    }

    public static ElnoTorHarvests loadHarvest(EditReceiveHarvestActivity activity, int si) {
        // Build query
        ElnoTorHarvests elnoTorHarvests = null;
        // Returns at most one harvest with the given local _id that is not yet received. It
        // returns null if the harvest was already received or if the query throws
        // IllegalAccessException, and HarvestLoadTask then skips the save.
        try {
            LocalDataRepository dataSource = new ContentTransactionStore<>(activity);
            SelectQuery selectQuery = new SelectQuery();
            selectQuery.addTable(ElnoTorHarvests.class);
            selectQuery.setLimit(1);
            QueryBuilder builder = new QueryBuilder(selectQuery);
            builder.equalTo("_id", si);
            builder.equalTo("Received", false);
            builder.and(builder, builder);
            // Retrieve ElnoTorHarvests
            elnoTorHarvests = (ElnoTorHarvests) dataSource.findFirst(ElnoTorHarvests.class, builder);
        } catch (IllegalAccessException ie) {

        }
        return elnoTorHarvests;
    }

    public class BatchConfigLoadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] voids) {
            // Returns the batch configuration; a null result means the screen works in
            // single-harvest mode.
            return getHelper().getBatchConfiguration();
        }

        @Override
        public void onPostExecute(Object o) {
            BatchConfiguration configuration = (BatchConfiguration) o;
            super.onPostExecute(configuration);
            // A configuration switches on batch mode: the batch details and linked-info views are
            // shown and the farmer name header is hidden. Without one, the reverse applies.
            if (configuration != null) {
                isBatchMode = true;
                batchDetailsGroup.setVisibility(View.VISIBLE);
                linkedInfoForBatch.setVisibility(View.VISIBLE);
                findViewById(R.id.headerfarmernametv).setVisibility(View.GONE);
            } else {
                isBatchMode = false;
                batchDetailsGroup.setVisibility(View.GONE);
                linkedInfoForBatch.setVisibility(View.GONE);
                findViewById(R.id.headerfarmernametv).setVisibility(View.VISIBLE);
            }
            // The total-wise load is started only here, so isBatchMode is settled before that task
            // picks its query.
            new TotalWiseLoadTask().execute();
        }
    }

    public class TotalWiseLoadTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public Object doInBackground(Object[] voids) {
            // Batch mode queries by batch number; otherwise the query uses the local harvest ids
            // from the intent.
            return isBatchMode ? harvestDataSource.queryTotalWiseByBatch(batchNumbers, 0) : harvestDataSource.queryTotalWiseByLocalId(harvestIds, 0);
        }

        @Override
        public void onPostExecute(Object obj) {
            List<ReceiveHarvestTotalWiseItem> result = (List<ReceiveHarvestTotalWiseItem>) obj;
            super.onPostExecute(result);
            // An empty result leaves every shared field at its earlier value. GradeWiseLoadTask
            // still runs and, if it also finds nothing, closes the screen.
            if (result != null && result.size() > 0) {
                // The first row supplies the screen-wide values, such as SKU type, unit,
                // conversion rate and deduction, while totalWiseItems keeps every row for the
                // list.
                totalWiseItem = result.get(0);
                totalWiseItems.clear();
                totalWiseItems.addAll(result);
                if (!StringUtils.isEmpty(totalWiseItem.skuTypeName)) {
                    skuTypeName = totalWiseItem.skuTypeName;
                }
                if (!StringUtils.isEmpty(totalWiseItem.getUnitNameTrn())) {
                    unitName = totalWiseItem.getUnitNameTrn();
                }
                // The harvest ids are replaced by the first row's id list, which is what the
                // survey check below and the later queries use.
                harvestIds.clear();
                if (totalWiseItem.elnoTorHarvestLocalIdList != null) {
                    harvestIds.addAll(parseIntList(totalWiseItem.elnoTorHarvestLocalIdList));
                }

                // A missing capacity sets conversionRate to 0, which convertWithDeduction then
                // uses as its divisor.
                if (totalWiseItem.skuCapacity != null) {
                    conversionRate = totalWiseItem.skuCapacity;
                } else {
                    conversionRate = 0D;
                }

                if (totalWiseItem.skuTypeId != null) {
                    skuTypeId = totalWiseItem.skuTypeId;
                }
                Double harvestQuantity = totalWiseItem.harvestQuantity;
                // A missing process deduction resets the deduction to 0, so netAfterDeduction then
                // returns the quantity unchanged.
                if (totalWiseItem.processStandardDeduction != null) {
                    deductionPercentage = totalWiseItem.processStandardDeduction;
                } else {
                    deductionPercentage = 0D;
                }
                if (totalWiseItem.harvestUnitIdList != null) {
                    // These lists are appended to, not replaced, and GradeWiseLoadTask appends to
                    // them again.
                    unitIds.addAll(parseIntList(totalWiseItem.harvestUnitIdList));
                }
                if (totalWiseItem.elnoTorLocalIdList != null) {
                    gradeIds.addAll(parseIntList(totalWiseItem.elnoTorLocalIdList));
                }
                if (totalWiseItem.standardDeductionPercentage != null) {
                    tolerance = totalWiseItem.standardDeductionPercentage;
                }
                // Header
                if (totalWiseItem.getCropNameTrn() != null && !StringUtils.isEmpty(totalWiseItem.getCropNameTrn())) {
                    cropName = totalWiseItem.getCropNameTrn();
                }
                if (totalWiseItem.getCropTypeDescTrn() != null && !StringUtils.isEmpty(totalWiseItem.getCropTypeDescTrn())) {
                    cropTypeDesc = totalWiseItem.getCropTypeDescTrn();
                }
                if (totalWiseItem.subVarietyNameTrn != null && !StringUtils.isEmpty(totalWiseItem.subVarietyNameTrn)) {
                    cropVariety = totalWiseItem.subVarietyNameTrn;
                }
                // Hidden here; GradeWiseLoadTask shows it again only for grade-wise data without a
                // SKU type name.
                gradeSkuTypeGroup.setVisibility(View.GONE);
            }
            // The grade-wise task's onPostExecute runs after this method returns, so the survey
            // check below sees the harvestIds set by the total-wise result.
            new GradeWiseLoadTask().execute();
            // Survey form, shown only outside batch mode for a single harvest
            if (!isBatchMode) {
                // The survey form is shown only for exactly one harvest outside batch mode. If
                // survey data exists but no activity master is found, the visibility is left
                // unchanged.
                if (harvestIds.size() == 1) {
                    // Survey data and its activity master are read synchronously here, on the main
                    // thread.
                    List<ElnoTorHarvestSurveyData> surveyData = getHelper().getHarvestSurveyData(harvestIds.get(0).intValue());
                    if (surveyData != null && !surveyData.isEmpty()) {
                        ActivityMaster activityMaster = getHelper().getActivityMaster(surveyData.get(0).getActivityId(), ActionCodes.CODE_ALT_TWO);
                        if (activityMaster != null) {
                            setSurveyFormVisible(true);
                            surveyFormValue.setText(activityMaster.getActivityNameTrn());
                        }
                    } else {
                        setSurveyFormVisible(false);
                    }
                } else {
                    setSurveyFormVisible(false);
                }
            } else {
                setSurveyFormVisible(false);
            }
        }
    }

    public class GradeWiseLoadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] voids) {
            // Uses the same keys as the total-wise query. In non-batch mode, harvestIds has by now
            // been replaced by the total-wise result.
            return isBatchMode ? harvestDataSource.queryGradeWiseByBatch(batchNumbers, 0) : harvestDataSource.queryGradeWiseByLocalId(harvestIds, 0);
        }

        @Override
        public void onPostExecute(Object object) {
            List<ReceiveHarvestGradeWiseItem> result = (List<ReceiveHarvestGradeWiseItem>) object;
            // A non-empty grade result makes the screen grade-wise and overrides the first-row
            // values set by the total-wise task. An empty result falls back to the total-wise
            // rows.
            if (result != null && result.size() > 0) {
                // Rows are appended to gradeWiseItems, so their indexes match the lineItems built
                // from the same result below.
                gradeWiseItems.addAll(result);
                harvestTypeLabel.setText(getString(R.string.grade));
                if (gradeWiseItems.size() > 0) {
                    if (!StringUtils.isEmpty(gradeWiseItems.get(0).skuTypeName)) {
                        skuTypeName = gradeWiseItems.get(0).skuTypeName;
                    }
                    if (!StringUtils.isEmpty(gradeWiseItems.get(0).getUnitNameTrn())) {
                        unitName = gradeWiseItems.get(0).getUnitNameTrn();
                    }
                    // The harvest ids are replaced again, this time from the first grade row.
                    harvestIds.clear();
                    if (gradeWiseItems.get(0).elnoTorHarvestLocalIdList != null) {
                        harvestIds.addAll(parseIntList(gradeWiseItems.get(0).elnoTorHarvestLocalIdList));
                    }

                    if (gradeWiseItems.get(0).skuCapacity != null) {
                        conversionRate = gradeWiseItems.get(0).skuCapacity;
                    } else {
                        conversionRate = 0D;
                    }

                    if (gradeWiseItems.get(0).skuTypeId != null) {
                        skuTypeId = gradeWiseItems.get(0).skuTypeId;
                    }
                    if (gradeWiseItems.get(0).harvestQuantity != null) {
                        Double harvestQuantity = gradeWiseItems.get(0).harvestQuantity;
                    } else {
                        defaultQuantity = 0D;
                    }
                    if (gradeWiseItems.get(0).processStandardDeduction != null) {
                        deductionPercentage = gradeWiseItems.get(0).processStandardDeduction;
                    } else {
                        deductionPercentage = 0D;
                    }
                    // As in the total-wise task, unitIds and gradeIds are appended to. gradeIds
                    // then holds ids from both queries, and HarvestLoadTask tests its size.
                    if (gradeWiseItems.get(0).harvestUnitIdList != null) {
                        unitIds.addAll(parseIntList(gradeWiseItems.get(0).harvestUnitIdList));
                    }
                    if (gradeWiseItems.get(0).elnoTorLocalIdList != null) {
                        gradeIds.addAll(parseIntList(gradeWiseItems.get(0).elnoTorLocalIdList));
                    }
                    if (gradeWiseItems.get(0).standardDeductionPercentage == null) {
                        tolerance = gradeWiseItems.get(0).standardDeductionPercentage;
                    }
                    // Header
                    if (gradeWiseItems.get(0).getCropNameTrn() != null && !StringUtils.isEmpty(gradeWiseItems.get(0).getCropNameTrn())) {
                        cropName = gradeWiseItems.get(0).getCropNameTrn();
                    }
                    if (gradeWiseItems.get(0).getCropTypeDescTrn() != null && !StringUtils.isEmpty(gradeWiseItems.get(0).getCropTypeDescTrn())) {
                        cropTypeDesc = gradeWiseItems.get(0).getCropTypeDescTrn();
                    }
                    if (gradeWiseItems.get(0).subVarietyNameTrn != null && !StringUtils.isEmpty(gradeWiseItems.get(0).subVarietyNameTrn)) {
                        cropVariety = gradeWiseItems.get(0).subVarietyNameTrn;
                    }
                }
                if (result.size() > 0) {
                    isGradeWise = true;
                    ReceiveHarvestGradeWiseItem gradeWiseItem = result.get(0);
                    setHeaderTitle(gradeWiseItem.firstName, gradeWiseItem.landName);
                    setCropHeader(gradeWiseItem.getCropNameTrn(),gradeWiseItem.getCropTypeDescTrn(),gradeWiseItem.subVarietyNameTrn);
                    // The total harvest quantity is the sum over every grade row, while the date,
                    // names and labels come from the first row.
                    Double harvestQuantity = 0d;
                    String dateStr = gradeWiseItem.harvestDate;
                    dateValue.setText(DateUtils.formatDateTimeForDisplay(EditReceiveHarvestActivity.this, dateStr));

                    for (ReceiveHarvestGradeWiseItem item : result) {
                        harvestQuantity = FormTextUtils.addBoxedDouble(item.harvestQuantity, harvestQuantity);
                    }

                    setHarvestQuantityLabel(harvestQuantity, gradeWiseItem.getUnitNameTrn());
                    setSkuTypeLabel(gradeWiseItem.skuTypeName,gradeWiseItem.skuCapacity,gradeWiseItem.getUnitNameTrn());
                    setStandardDeductionText(gradeWiseItem.processStandardDeduction);
                    setHarvestQtyUnit(gradeWiseItem.getUnitNameTrn());

                    // In batch mode, the batch number is taken from the loaded row.
                    if (isBatchMode) {
                        String batchNumber = gradeWiseItem.batchNumber;
                        batchDetailsValue.setText(batchNumber);
                    }
                    // lineItems is cleared before the rows are rebuilt, so loading again does not
                    // duplicate them.
                    lineItems.clear();
                    Double receivedTotal = 0d;
                    Double skuTotal = 0d;
                    Double netTotal = 0d;
                    for (ReceiveHarvestGradeWiseItem receiveHarvestValue : result) {

                        // A grade row's bag count is truncated to an int before it is boxed. Its
                        // quality record id list and quality id are stored in qualityDesc and
                        // sortOrder, which QualityUpdateTask later reads.
                        HarvestRow lineItem = createLineItem(receiveHarvestValue.qualityDesc, receiveHarvestValue.actualQuantity, Double.valueOf(receiveHarvestValue.actualBags.intValue()), receiveHarvestValue.processStandardDeduction, receiveHarvestValue.skuCapacity, receiveHarvestValue.getUnitNameTrn(), receiveHarvestValue.elnoTorHarvestQualityIdList, receiveHarvestValue.elnoTorHarvestLocalIdList, receiveHarvestValue.qualityId, false);
                        lineItems.add(lineItem);
                        receivedTotal = FormTextUtils.addBoxedDouble(receiveHarvestValue.actualQuantity, receivedTotal);
                        // The SKU total at load time is the sum of the integer bag counts, not of
                        // convertWithDeduction results. It is recomputed with conversions only
                        // after the first edit.
                        skuTotal += receiveHarvestValue.actualBags.intValue();
                        netTotal += netAfterDeduction(receiveHarvestValue.actualQuantity);
                    }
                    FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, skuTotal, EditReceiveHarvestActivity.this.skuTotal);
                    FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, netTotal, EditReceiveHarvestActivity.this.netTotal);
                    EditReceiveHarvestActivity.this.receivedTotal.setText(NumberFormatUtils.formatDouble(receivedTotal, getLocale()));
                    // The adapter is rebuilt over the new lineItems, and notifyDataSetChanged then
                    // refreshes the list.
                    setupGradeAdapter();
                    RecyclerView.Adapter adapter = gradeAdapter;
                    if (adapter != null) {
                        // Refresh the list
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    isGradeWise = false;
                }
                // Without a SKU type name on the grade data, the grade-wise SKU type views are
                // shown.
                if (skuTypeName == null || StringUtils.isEmpty(skuTypeName)) {
                    gradeSkuTypeGroup.setVisibility(View.VISIBLE);
                }
            } else {
                // The total-wise fallback builds one row per total-wise item, with
                // capacity-suffixed names and the SKU counts as bag counts.
                if (totalWiseItems != null && totalWiseItems.size() > 0) {
                    ReceiveHarvestTotalWiseItem totalWiseItem = totalWiseItems.get(0);
                    setHeaderTitle(totalWiseItem.firstName, totalWiseItem.landName);
                    setCropHeader(totalWiseItem.getCropNameTrn(),totalWiseItem.getCropTypeDescTrn(),totalWiseItem.subVarietyNameTrn);
                    Double harvestQuantity = 0d;
                    String dateStr = totalWiseItem.harvestDate;
                    dateValue.setText(DateUtils.formatDateTimeForDisplay(EditReceiveHarvestActivity.this, dateStr));
                    for (ReceiveHarvestTotalWiseItem item : totalWiseItems) {
                        harvestQuantity = FormTextUtils.addBoxedDouble(item.harvestQuantity, harvestQuantity);
                    }

                    setHarvestQuantityLabel(harvestQuantity, totalWiseItem.getUnitNameTrn());
                    setSkuTypeLabel(totalWiseItem.skuTypeName, totalWiseItem.skuCapacity, totalWiseItem.getUnitNameTrn());
                    setStandardDeductionText(totalWiseItem.processStandardDeduction);
                    setHarvestQtyUnit(totalWiseItem.getUnitNameTrn());

                    if (isBatchMode) {
                        String batchNumber = totalWiseItem.batchNumber;
                        batchDetailsValue.setText(batchNumber);
                    }

                    lineItems.clear();
                    Double receivedTotal = 0d;
                    Double skuTotal = 0d;
                    Double netTotal = 0d;
                    for (ReceiveHarvestTotalWiseItem item : totalWiseItems) {
                        // Total-wise rows get no quality ids, so their sortOrder stays unset and
                        // they are saved through the total-wise path of HarvestLoadTask.
                        HarvestRow lineItem = createLineItem(item.skuTypeName, item.harvestQuantity, item.getNumberOfSKUs(), item.processStandardDeduction, item.skuCapacity, item.getUnitNameTrn(), null, item.elnoTorHarvestLocalIdList, null, true);
                        lineItems.add(lineItem);
                        receivedTotal = FormTextUtils.addBoxedDouble(item.harvestQuantity, receivedTotal);
                        // For total-wise rows, the SKU total is the sum of the loaded numberOfSKUs
                        // values.
                        skuTotal += item.getNumberOfSKUs();
                        netTotal += netAfterDeduction(item.harvestQuantity);
                    }
                    FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, skuTotal, EditReceiveHarvestActivity.this.skuTotal);
                    FormTextUtils.setFormattedReceivedDouble(EditReceiveHarvestActivity.this, netTotal, EditReceiveHarvestActivity.this.netTotal);
                    EditReceiveHarvestActivity.this.receivedTotal.setText(NumberFormatUtils.formatDouble(receivedTotal, getLocale()));
                    setupGradeAdapter();
                    RecyclerView.Adapter adapter = gradeAdapter;
                    if (adapter != null) {
                        // Refresh the list
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // If neither query returned rows, there is nothing to receive, so an error
                    // toast is shown and the activity finishes.
                    showToast(R.string.error);
                    finish();
                }
            }
            // Started in every case, including right after finish() in the error branch.
            new SkuTypeLoadTask().execute();
        }

    }

    public class SkuTypeLoadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] voids) {
            List<SKUTypeMaster> skuTypeMasterList = null;
            // SKU types are looked up for the first collected unit id only; with no unit ids, the
            // result is null.
            if (unitIds != null && unitIds.size() > 0) {
                UnitMaster unitMaster = getHelper().getUnitMaster(unitIds.get(0));
                skuTypeMasterList = getHelper().getSkuTypes(unitMaster);
            }
            return skuTypeMasterList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays open until onPostExecute closes it.
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(Object object) {
            List<SKUTypeMaster> result = (List<SKUTypeMaster>) object;
            super.onPostExecute(result);
            closeProgress();
            // The results are appended, so skuTypeMasters keeps any types added earlier.
            if (result != null && !result.isEmpty()) {
                skuTypeMasters.addAll(result);
            }
        }
    }

    public class HarvestSaveTask extends AsyncTask {

        public ElnoTorHarvests harvest;

        public HarvestSaveTask(ElnoTorHarvests data) {
            harvest = data;
        }

        @Override
        public Object doInBackground(Object[] voids) {
            FarmDataStore dataStore = new FarmerRepositoryImpl(EditReceiveHarvestActivity.this);
            // A positive ElnoTorHarvestId means the record already has an id, so it is only
            // updated. Otherwise it is saved first, and updated with the returned DTO if that
            // carries a positive id.
            if (harvest.getElnoTorHarvestId() != null && harvest.getElnoTorHarvestId() > 0) {
                dataStore.updateElnoTorHarvest(toHarvestDto(EditReceiveHarvestActivity.this, harvest), harvest.get_id());
            } else {
                ElnoTorHarvestDTO harvestDTO = dataStore.saveElnoTorHarvest(toHarvestDto(EditReceiveHarvestActivity.this, harvest), harvest.get_id());
                if (harvestDTO != null && harvestDTO.getElnoTorHarvestId() != null && harvestDTO.getElnoTorHarvestId() > 0) {
                    dataStore.updateElnoTorHarvest(harvestDTO, harvest.get_id());
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.updatingeventmessage));
        }

        @Override
        public void onPostExecute(Object object) {
            // doInBackground always returns null, so the DTO here is always null and the success
            // dialog does not depend on it.
            ElnoTorHarvestDTO harvestDTO = (ElnoTorHarvestDTO) object;
            super.onPostExecute(harvestDTO);
            closeProgress();
            // The dialog is not shown if the activity is already finishing.
            if (!isFinishing()) {
                showSuccessDialog(EditReceiveHarvestActivity.this);
            }
        }
    }

    public class HarvestLoadTask extends AsyncTask {
        public Integer harvestId;
        public List<HarvestRow> lineItems;
        public List<Integer> gradeIds;

        public HarvestLoadTask(Integer id, List<HarvestRow> items, List<Integer> ids) {

            gradeIds = ids;
            lineItems = items;
            harvestId = id;
        }

        @Override
        public Object doInBackground(Object[] voids) {
            // Loads the harvest only if it is still not received.
            return loadHarvest(EditReceiveHarvestActivity.this, harvestId);
        }

        @Override
        public void onPostExecute(Object o) {
            ElnoTorHarvests harvest = (ElnoTorHarvests) o;
            super.onPostExecute(harvest);

            // A null harvest (already received or not found) ends the save flow without any
            // message.
            if (harvest != null) {
                // In grade-wise mode, rows are keyed by quality id and quality records are loaded
                // in a second task. In total-wise mode, the values are written directly onto the
                // harvest.
                if (isGradeWise) {
                    List<HarvestRow> rowList = lineItems;
                    Integer harvestID = harvest.get_id();
                    // The map is rebuilt from the rows passed to this task, so earlier keys are
                    // dropped. Rows that share a sortOrder keep only the last one.
                    lineItemsByQuality.clear();
                    for (HarvestRow r : rowList) {
                        lineItemsByQuality.put(r.sortOrder, r);
                    }
                    new QualityUpdateTask(harvestID, rowList, harvest).execute();
                } else {
                    // Every row writes into the same harvest object, which is submitted once after
                    // the loop, so a single save task runs and the last row's values are kept.
                    for (HarvestRow item : lineItems) {
                        // Starts from the loaded row values: the entered quantity, the net
                        // quantity and the received SKU count.
                        Double harvestQuantity = harvest.getHarvestQuantity();
                        Double lineItemQty = item.actualQuantity;
                        Double sacksQty = item.netQuantity;
                        Double skuQty = item.receivedQuantity;

                        // When more than one grade id was collected, the values are scaled to this
                        // harvest. The used quantity becomes the harvest quantity reduced by the
                        // row's net-versus-entered ratio, and the SKU count is rescaled to the
                        // harvest's own sack count.
                        if (gradeIds.size() > 1) {
                            // For example, net 190 and entered 200 give diffPct 0.05, so a harvest
                            // quantity of 120 gives a used quantity of 114.
                            Double diffPct = percentDifference(EditReceiveHarvestActivity.this, sacksQty, lineItemQty);
                            // The sacks are rescaled only when the harvest has a sack count and
                            // the row had loaded bags. Otherwise the row's received SKU count is
                            // used as it is.
                            if (harvest.getNoOfSacks() != null && item.bags > 0) {
                                skuQty = computeProportion(EditReceiveHarvestActivity.this, item.bags, item.receivedQuantity, harvest.getNoOfSacks());
                            }
                            Double quantityUsed = applyDeduction(EditReceiveHarvestActivity.this, diffPct, harvestQuantity);
                            sacksQty = quantityUsed;
                        }

                        // The same SKU value is written as both the sack count and the used sacks.
                        harvest.setNoOfSacks(skuQty);
                        harvest.setUsedSacks(skuQty);
                        harvest.setUsedQuantity(sacksQty);

                        // Final quantity
                        if (item.price != item.actualQuantity) {
                            // The final and received quantities are derived from the loaded count,
                            // the harvest quantity and the entered count through
                            // AppUtils.proportionalValue, and then reduced by the standard
                            // deduction.
                            double finalQty = AppUtils.proportionalValue(item.price, harvest.getHarvestQuantity(), item.actualQuantity);
                            finalQty = netAfterDeduction(finalQty);
                            harvest.setFinalQuantity(finalQty);
                            harvest.setReceivedQuantity(finalQty);
                        } else {
                            double cropQuantity = netAfterDeduction(harvest.getHarvestQuantity());
                            harvest.setFinalQuantity(cropQuantity);
                            harvest.setReceivedQuantity(cropQuantity);
                        }
                        harvest.setStandardDeductionPercentage(item.lossPercent);
                    }
                    // An empty row list submits nothing. Otherwise the last row supplies the
                    // deduction percentage and SKU type id in submitHarvest.
                    if (!lineItems.isEmpty()) {
                        submitHarvest(EditReceiveHarvestActivity.this, harvest, lineItems.get(lineItems.size() - 1), null);
                    }
                }
            }
        }
    }

    public class QualityUpdateTask extends AsyncTask {

        public Integer harvestId;
        public ElnoTorHarvests harvest;

        public QualityUpdateTask(Integer id, List<HarvestRow> items, ElnoTorHarvests data) {
            harvestId = id;
            harvest = data;
        }

        @Override
        public Object doInBackground(Object[] voids) {
            // Loads the active quality records of the harvest that HarvestLoadTask found.
            return loadQualities(EditReceiveHarvestActivity.this, harvestId);
        }

        @Override
        public void onPostExecute(Object o) {
            List<ElnoTorHarvestsQuality> mapperList = (List<ElnoTorHarvestsQuality>) o;
            super.onPostExecute(mapperList);
            // With no active quality records, nothing is submitted and no progress or success
            // dialog appears.
            if (mapperList != null && mapperList.size() > 0) {
                for (ElnoTorHarvestsQuality stock : mapperList) {
                    // Each quality record must have a row whose sortOrder equals its quality id,
                    // because item is dereferenced right after this lookup.
                    HarvestRow item = lineItemsByQuality.get(stock.getQualityId());
                    Double harvestQuantity = harvest.getHarvestQuantity();

                    Double lineItemQty = item.actualQuantity;
                    Double sacksQty = item.netQuantity;
                    stock.getActualBags();
                    Double skuQty = item.receivedQuantity;

                    // A row whose qualityDesc lists more than one quality record id is shared
                    // between records. It is scaled the same way as in HarvestLoadTask, except
                    // that the SKU count is rescaled to this record's actual bags.
                    if (parseIntList(item.qualityDesc).size() > 1) {
                        Double diffPct = percentDifference(EditReceiveHarvestActivity.this, sacksQty, lineItemQty);
                        // For example, a row loaded with 10 bags and 8 received, for a record with
                        // 5 actual bags, gives 5 * 0.8 = 4 SKUs.
                        skuQty = computeProportion(EditReceiveHarvestActivity.this, item.bags, item.receivedQuantity, Double.valueOf(stock.getActualBags()));
                        Double quantityUsed = applyDeduction(EditReceiveHarvestActivity.this, diffPct, harvestQuantity);
                        sacksQty = quantityUsed;
                    }
                    // The record's actual bags are truncated to an int, while usedBags keeps the
                    // fractional value.
                    stock.setActualBags(skuQty.intValue());
                    stock.setUsedQuantity(sacksQty);
                    stock.setUsedBags(skuQty);

                    stock.setStandardDeductionPercentage(item.lossPercent);
                    // Harvest-level fields are overwritten on every iteration, so the last quality
                    // record's values are the ones saved.
                    harvest.setNoOfSacks(skuQty);

                    // Final quantity
                    if (item.price != item.actualQuantity) {
                        // Unlike the total-wise path, this uses the harvest quantity read at the
                        // start of the iteration, and it writes the result to both the record and
                        // the harvest.
                        double finalQty = AppUtils.proportionalValue(item.price, harvestQuantity, item.actualQuantity);
                        finalQty = netAfterDeduction(finalQty);
                        harvest.setFinalQuantity(finalQty);
                        stock.setFinalQuantity(finalQty);
                        stock.setReceivedQuantity(finalQty);
                        harvest.setReceivedQuantity(finalQty);
                    } else {
                        double cropQuantity = netAfterDeduction(harvestQuantity);
                        harvest.setFinalQuantity(cropQuantity);
                        stock.setFinalQuantity(cropQuantity);
                        stock.setReceivedQuantity(cropQuantity);
                        harvest.setReceivedQuantity(cropQuantity);
                    }
                    // Every harvest gets the activity-wide SKU type id and name set by the load
                    // chain.
                    harvest.setStandardDeductionPercentage(item.lossPercent);
                    harvest.setSkuTypeId(skuTypeId);
                    harvest.setSkuTypeName(skuTypeName);
                }
                // The quality records are submitted together with the harvest. The activity's
                // first line item supplies the deduction and SKU type fields that submitHarvest
                // copies when they are present.
                submitHarvest(EditReceiveHarvestActivity.this, harvest, lineItems.get(0), mapperList);
            }
        }

    }
}
