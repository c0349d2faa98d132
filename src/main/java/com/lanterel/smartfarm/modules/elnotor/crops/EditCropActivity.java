/*
 * Lets the user edit one farmer crop record: its area or plant count, sowing date and pruning
 * date, with a read-only crop-type spinner and a sub-variety label. onCreate loads the record
 * named by the intent extras, fills the form and, for the two plantation management types, locks
 * or unlocks the date buttons according to the record's state. saveCrop writes the form back onto
 * the record, saves it and records an edit transaction. When plot cloning is on and plots are
 * picked in GalnoRelStore, saving goes through a confirm dialog instead, and CopyToPlotsTask
 * applies the same form values to each picked crop in the background.
 */
package com.lanterel.smartfarm.modules.elnotor.crops;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.SubVariety;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.data.query.UnitConversionHelper;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.lanlefen.AgeTextWatcher;
import app.lanlefen.CropSpinnerAdapter;
import app.lanlefen.EditCropCancelClickListener;
import app.lanlefen.EditCropSaveClickListener;
import app.lanlefen.ManagementTypeSelectionListener;
import app.lanlefen.CopyToPlotsCallback;
import app.lanlefen.GalnoRelClickListener;
import app.lanlefen.PlotSelectionCallback;
import app.lanlefen.SaveCropListener;
import app.lanlefen.SowingDateTextWatcher;
import app.alertimage.TransactionBuilder;
import app.util.ActionCodes;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditCropActivity extends BaseActivity {
    public static final String TAG = EditCropActivity.class.getSimpleName();
    /**
     * Public static keys for the crop and farmer local ids; onCreate itself reads the differently
     * named extras "elnoTor_id" and the others listed there.
     */
    public static String elnoTorLocalIdKey = "elnoTorLocalId";
    public static String farmerLocalIdKey = "farmerLocalId";
    /**
     * Set in onCreate only when the SubVarietyMasking operation is both active and visible; when
     * true, the real sub-variety name is replaced by a masking label.
     */
    public boolean subVarietyMasked;
    /**
     * Local id of the crop record, read from the "elnoTor_id" extra; it stays 0 when the intent
     * carries no extras.
     */
    public int elnoTorId = 0;
    public Button sowingDateButton;
    public Button pruningDateButton;
    public NumericEditText areaEdit;
    public NumericEditText plantationAgeEdit;
    public boolean formEnabled = true;
    /**
     * Crop type passed in the intent; its type id is copied onto every saved record and its
     * CropTypeDesc picks the spinner entry.
     */
    public Crops crop;
    public String cropName, farmerName, plotName;
    /**
     * Crop record under edit, loaded by elnoTorId in onCreate and written back by saveCrop.
     */
    public FarmerCrops elnoTor;
    public LinearLayout plantationAgeLayout, pruningDateLayout, copyPlotsLayout;
    /**
     * Management type from the "MANAGMENT_TYPE" extra; UnitConversionHelper checks on it choose
     * between plant-count and area units and whether date restrictions apply.
     */
    public String managementType;
    public AdvancedTextView saveText, areaCroppedText, sowedText,
            subVarietyText, selectPlotsText;
    public boolean copyInProgress = false;

    /**
     * Opens a date picker on the pruning button, preset to the stored pruning date. The stored
     * value goes through toPickerDate and then parseDate; any exception is swallowed, so a missing
     * or unreadable date leaves the preset null.
     */
    public static void updatePruningDateView(EditCropActivity activity) {
        Date date = null;
        try {
            if (activity.elnoTor.getPruningDate() != null && !activity.elnoTor.getPruningDate().isEmpty()) {
                date = DateUtils.parseDate(activity, DateUtils.toPickerDate(activity, activity.elnoTor.getPruningDate()), false);
            }
        } catch (Exception e) {
        }
        DatePickers.bindDatePickerToView(activity, activity.pruningDateButton, date);
    }

    /**
     * Saves the form. The cloning branches return before anything is written: with cloning enabled
     * and plots picked, the confirm dialog's PlotSelectionCallback takes over; with several groups
     * picked, only a toast is shown.
     */
    public static void saveCrop(EditCropActivity activity) {
        activity.resetFarmerOverviewSummary();
        if (EvvoVikHelper.isCloneFormsEnabled(activity.getHelper()) && EvvoVikHelper.hasSelectedPlots()) {
            EvvoVikHelper.showCloneConfirmDialog(activity, new PlotSelectionCallback(activity), activity.getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
            return;
        } else if (EvvoVikHelper.hasMultipleSelectedGroups()) {
            activity.showToast(R.string.clone_noplots_lbl);
            return;
        }
        // updateAreaFromInput can call finish() when the unit conversion fails, so the isFinishing
        // check right after it stops the save and the transaction.
        activity.updateAreaFromInput(activity.elnoTor);
        if (activity.isFinishing()) {
            return;
        }
        // A button still showing the blank placeholder text means no date was picked, so the
        // stored date is left unchanged rather than overwritten.
        if (!activity.sowingDateButton.getText().toString().equals(activity.getString(R.string.blanktext))) {
            // The displayed text is parsed with the true flag and rewritten in server form before
            // it is stored on the record.
            String sowingDateValue = DateUtils.toServerDate(activity, DateUtils.parseDate(activity, activity.sowingDateButton.getText().toString(), true));
            activity.elnoTor.setSowingDate(sowingDateValue);
        }

        if (!activity.pruningDateButton.getText().toString().equals(activity.getString(R.string.blanktext))) {
            String pruningDateValue = DateUtils.toServerDate(activity, DateUtils.parseDate(activity, activity.pruningDateButton.getText().toString(), true));
            activity.elnoTor.setPruningDate(pruningDateValue);
        }
        activity.elnoTor.setCropTypeId(activity.crop.getCropTypeId());
        // Marks the record as changed locally so it is picked up for syncing again.
        activity.elnoTor.setSynced(false);

        ContentTransactionStore transactionStore = new ContentTransactionStore<>(activity);
        // The farmer is looked up by the record's farmer_id through a second store instance, and
        // only to attach it to the transaction below.
        Farmers farmers = (Farmers) new ContentTransactionStore<>(activity).findFirstBy(Farmers.class, "_id", activity.elnoTor.getFarmer_id());
        transactionStore.save(activity.elnoTor);
        // Read after the save, so the value reflects the write just made; it becomes the
        // transaction's reference id.
        int lastInsertedPlotToLocal = FarmerCrops.lastInsertedPlotToLocal(activity);
        activity.createEditTransaction(farmers, activity.elnoTor, lastInsertedPlotToLocal, false);

        Bundle bundle = new Bundle();
        bundle.putString("category", activity.getString(R.string.module_editCrop));
        bundle.putString("label", activity.getString(R.string.feature_save));
        bundle.putString("action", activity.getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        // The analytics event carries the crop's id as a custom field so saves can be traced per
        // crop.
        bundle.putString("customValue", String.valueOf(activity.elnoTor.getElnoTorId()));
        AnalyticsLogger.logEvent(activity.getApp(), bundle);
        activity.showToast(R.string.plotUpdated);
        // RESULT_OK lets the calling screen know the record changed before this screen closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Writes the area field onto the given record. In plant mode the number is stored as is, so
     * 250 plants become "250.0". Otherwise it is converted with toPlantUnits; a result equal to
     * noConversionValue shows a server error, closes both progress dialogs and finishes the screen
     * without setting the area.
     */
    public final void updateAreaFromInput(FarmerCrops crops) {
        if (UnitConversionHelper.isPlantationPlant(managementType)) {
            crops.setArea("" + areaEdit.getDouble());
        } else {
            if (UnitConversionHelper.toPlantUnits(areaEdit.getDouble()) == UnitConversionHelper.noConversionValue) {
                showToast(R.string.server_down_error);
                closeProgressHorizontal();
                closeProgress();
                finish();
                return;
            }
            crops.setArea("" + UnitConversionHelper.toPlantUnits(areaEdit.getDouble()));
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.editcrop);

        // Unit conversion is set up before updateAreaDisplay and the save paths use it for labels
        // and conversions.
        UnitConversionHelper.init(getApp());
        areaCroppedText = (AdvancedTextView) findViewById(R.id.areacroppedtv);
        areaEdit = (NumericEditText) findViewById(R.id.landcroppedarea);
        sowingDateButton = (Button) findViewById(R.id.landcropsowingdate);
        pruningDateButton = (Button) findViewById(R.id.btnPruningDate);
        saveText = (AdvancedTextView) findViewById(R.id.save);
        plantationAgeEdit = (NumericEditText) findViewById(R.id.nePlantationAge);
        pruningDateLayout = (LinearLayout) findViewById(R.id.llPruningDateLayout);
        plantationAgeLayout = (LinearLayout) findViewById(R.id.llPlantationAgeLayout);
        sowedText = (AdvancedTextView) findViewById(R.id.sowedtv);
        subVarietyText = (AdvancedTextView) findViewById(R.id.atvSubVariety);
        selectPlotsText = (AdvancedTextView) findViewById(R.id.selectplotstext);
        copyPlotsLayout = (LinearLayout) findViewById(R.id.copy_plots_ll);
        // The copy-to-plots section is hidden by default in the layout handling here and only
        // shown when clone forms are enabled.
        if (EvvoVikHelper.isCloneFormsEnabled(getHelper())) {
            copyPlotsLayout.setVisibility(View.VISIBLE);
        }

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            elnoTorId = extra.getInt("elnoTor_id");
            cropName = extra.getString("cropName");
            farmerName = extra.getString("farmerName");
            plotName = extra.getString("plot");
            crop = (Crops) extra.getSerializable("crop");
            managementType = extra.getString("MANAGMENT_TYPE");
        }

        // The header is built from the extras alone; the record itself is loaded just after.
        setHeaderWithFarmerDetails(farmerName, cropName, plotName, "", false);
        elnoTor = getHelper().getElnoTor(elnoTorId);
        setToolbar(R.string.editcropinfo);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_editCrop), this);

        // Runs before the restrictions and listeners, so the area watcher-free field is filled
        // from the stored value converted for display.
        updateAreaDisplay();

        // Each date button shows the stored date in display form, or the blank placeholder that
        // saveCrop later treats as "not picked".
        if (elnoTor.getSowingDate() != null && !elnoTor.getSowingDate().isEmpty()) {
            sowingDateButton.setText(DateUtils.toDisplayDate(getApp(), elnoTor.getSowingDate()));
        } else {
            sowingDateButton.setText(R.string.blanktext);
        }
        if (elnoTor.getPruningDate() != null && !elnoTor.getPruningDate().isEmpty()) {
            pruningDateButton.setText(DateUtils.toDisplayDate(getApp(), elnoTor.getPruningDate()));
        } else {
            pruningDateButton.setText(R.string.blanktext);
        }
        // Plantation age is the difference between today and the sowing date. The display string
        // is parsed with the fixed pattern dd/MM/yyyy; if it does not match, the ParseException is
        // swallowed and the age field keeps whatever text it had.
        if (elnoTor.getSowingDate() != null && !elnoTor.getSowingDate().isEmpty()) {
            String sowingDateString = DateUtils.toDisplayDate(this, elnoTor.getSowingDate());
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = new Date();
                Date formattedSowingDate = format.parse(sowingDateString);
                plantationAgeEdit.setText(String.valueOf(DateUtils.getDifference(date1, formattedSowingDate)));
            } catch (ParseException pe) {
            }

        } else {
            // No sowing date yields an age of 0.
            plantationAgeEdit.setText(String.valueOf(0));
        }

        // Date locking only applies to the two plantation management types; for other types both
        // date buttons keep their layout defaults.
        if (UnitConversionHelper.isPlantationArea(managementType) ||
                UnitConversionHelper.isPlantationPlant(managementType)) {
            applyEditRestrictions();
        }

        // active crop varieties of the selected crop, sorted by description
        DatabaseHelper helper = getHelper();
        // crop comes from the intent extras, so the query below depends on the "crop" extra being
        // present.
        int cropId = crop.getCropId();
        LocalDataRepository cropsRepository = new LocalDataRepository<>(helper.dataSource);
        SelectQuery cropsQuery = FormTextUtils.createSortedItem(Crops.class, "CropTypeDesc", true);
        QueryBuilder cropsFilter = new QueryBuilder(cropsQuery);
        try {
            cropsFilter.equalTo("Active", true);
            cropsFilter.equalTo("CropId", cropId);
            // The two equalTo filters are combined with and, giving active rows for this crop id,
            // sorted by CropTypeDesc.
            cropsFilter.and(cropsFilter, cropsFilter);
        } catch (IllegalAccessException e) {
        }
        List<Crops> cropsList = cropsRepository.findAll(Crops.class, cropsFilter);
        Spinner spinner = (Spinner) findViewById(R.id.cropautocomple1);
        // The spinner only displays the crop type; it is disabled so the type cannot be changed
        // here.
        spinner.setEnabled(false);
        spinner.setAdapter(new CropSpinnerAdapter(this, cropsList));
        spinner.setOnItemSelectedListener(new ManagementTypeSelectionListener(this));
        // Selects the first entry whose CropTypeDesc equals the passed crop's; if none matches, no
        // selection call is made and the spinner keeps its default.
        int index = 0;
        for (Crops vitem : cropsList) {
            String slectedItem = vitem.getCropTypeDesc();
            if (slectedItem.equals(crop.getCropTypeDesc())) {
                spinner.setSelection(index);
                break;
            }
            index++;
        }
        // mask the sub variety name if sub variety masking is on
        UserOperation userOperation = getHelper().getUserOperation("SubVarietyMasking");
        if (userOperation != null && userOperation.isActive()) {
            if (userOperation.isVisible()) {
                subVarietyMasked = true;
            }
        }
        // load the crop's active sub variety
        SubVariety subVariety = null;
        // Looks up the record's sub-variety only when it has an id, and only among active
        // sub-varieties.
        if (elnoTor != null && elnoTor.getSubVarietyId() != null) {
            DatabaseHelper subVarietyHelper = getHelper();
            int subVarietyId = elnoTor.getSubVarietyId();
            LocalDataRepository subVarietyRepository = new LocalDataRepository<>(subVarietyHelper.dataSource);
            QueryBuilder subVarietyFilter = new QueryBuilder(FormTextUtils.createItem(SubVariety.class));
            try {
                subVarietyFilter.equalTo("SubVarietyId", subVarietyId);
                subVarietyFilter.equalTo("Active", true);
                subVarietyFilter.and(subVarietyFilter, subVarietyFilter);
            } catch (IllegalAccessException e) {
            }
            subVariety = (SubVariety) subVarietyRepository.findFirst(SubVariety.class, subVarietyFilter);
        }

        // Label choice: the NA label by default; with masking on and a non-empty translated name,
        // the masking label; with masking off, the translated name itself.
        String subVarietyText = getString(R.string.nalabel);
        if (subVarietyMasked) {
            if (subVariety != null && subVariety.getSubVarietyNameTrn() != null && !subVariety.getSubVarietyNameTrn().isEmpty()) {
                subVarietyText = getString(R.string.farmer_crops_subvariety_masking);
            }
        } else {
            if (subVariety != null && subVariety.getSubVarietyNameTrn() != null && !subVariety.getSubVarietyNameTrn().isEmpty()) {
                subVarietyText = subVariety.getSubVarietyNameTrn();
            }
        }


        // The local String of the same name shadows the view field, so this. is needed to reach
        // the view.
        if (this.subVarietyText != null) {
            this.subVarietyText.setText(subVarietyText);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The sowing-date text watcher added further down reacts to changes made through this
        // button.
        sowingDateButton.setOnClickListener(new EditCropSaveClickListener(this));

        pruningDateButton.setOnClickListener(new EditCropCancelClickListener(this));
        saveText.setOnClickListener(new SaveCropListener(this));
        plantationAgeEdit.addTextChangedListener(new AgeTextWatcher(this));
        sowingDateButton.addTextChangedListener(new SowingDateTextWatcher(this));
        selectPlotsText.setOnClickListener(new GalnoRelClickListener(this));
        // Reset plot filters
        GalnoRelStore.clearAll();
    }

    /**
     * Runs after onCreate and again on each return from the plot picker, refreshing the
     * select-plots label.
     */
    @Override
    public void onResume() {
        super.onResume();

        int totalPlotSelected = GalnoRelStore.getPlotCount();
        if (totalPlotSelected > 0) {
            Resources resources = getResources();
            // With 3 plots picked, the count 3 is formatted into the clone_plotSelection_lbl
            // string; with none, the plain select-plots prompt is shown.
            String message = String.format(resources.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount());
            selectPlotsText.setText(message);
        } else {
            selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    /**
     * Greys out and disables the pruning-date button.
     */
    public final void disablePruningDateButton() {
        pruningDateButton.setTextColor(getResources().getColor(R.color.black_semi_transparent));
        pruningDateButton.setEnabled(false);
        pruningDateButton.setBackgroundColor(getResources().getColor(R.color.grey4));
    }

    /**
     * Greys out the sowing-date button and also locks the plantation-age field, since the two are
     * edited together.
     */
    public final void disableSowingDateInput() {
        sowingDateButton.setEnabled(false);
        sowingDateButton.setBackgroundColor(getResources().getColor(R.color.grey4));
        sowingDateButton.setTextColor(getResources().getColor(R.color.black_semi_transparent));
        plantationAgeEdit.setEnabled(false);
        plantationAgeEdit.setClickable(false);
    }

    /**
     * Sets which date can be edited. harvested means status id equals CODE_FOUR; freshPlantation
     * means no sowing date; underMaintenance means no pruning date. The lock branch runs only with
     * a sowing date and either a parent crop id or harvested status. Example: a record with a
     * sowing date, no parent and another status takes the final else, leaving sowing editable and
     * pruning locked.
     */
    public final void applyEditRestrictions() {
        boolean harvested = (elnoTor.getHarvestStatusId() == ActionCodes.CODE_FOUR.intValue());
        boolean freshPlantation = (elnoTor.getSowingDate() == null || elnoTor.getSowingDate().isEmpty());
        boolean underMaintenance = (elnoTor.getPruningDate() == null || elnoTor.getPruningDate().isEmpty());

        if (!freshPlantation && ((elnoTor.getParentElnoTorId() != null) || harvested)) {
            // Harvested: sowing is locked and pruning is the only editable date, styled green and
            // white like an active button.
            if (harvested) {
                disableSowingDateInput();
                pruningDateButton.setEnabled(true);
                pruningDateButton.setTextColor(getResources().getColor(R.color.white));
                pruningDateButton.setBackgroundColor(getResources().getColor(R.color.trueGreen));
            } else if (underMaintenance) {
                enableSowingDateInput();
                disablePruningDateButton();
            } else {
                // Has a parent and already a pruning date: both dates are locked.
                disableSowingDateInput();
                disablePruningDateButton();
            }
        } else {
            enableSowingDateInput();
            disablePruningDateButton();
        }
    }

    /**
     * Reverses disableSowingDateInput: green background, white text, and the age field editable
     * again.
     */
    public final void enableSowingDateInput() {
        sowingDateButton.setEnabled(true);
        sowingDateButton.setBackgroundColor(getResources().getColor(R.color.trueGreen));
        sowingDateButton.setTextColor(getResources().getColor(R.color.white));
        plantationAgeEdit.setEnabled(true);
        plantationAgeEdit.setClickable(true);
    }

    /**
     * Returns true and shows the cannot-change toast if any active activity matching the Closed
     * and PartiallyClosed conditions exists for this crop and is not a custom form. Activities
     * whose master, looked up with CODE_ALT_ONE, is a custom form are skipped; an empty result
     * returns false. equalTo can throw IllegalAccessException, which is passed to the caller.
     */
    public final boolean hasBlockingActivities() throws IllegalAccessException {
        LocalDataRepository cts = new ContentTransactionStore<>(this);
        QueryBuilder query = new QueryBuilder(FormTextUtils.createItem(ElnoTorActivities.class));
        query.equalTo("ElnoTor_id", elnoTor.get_id());
        query.equalTo("Active", true);
        QueryBuilder[] others = new QueryBuilder[1];
        query.equalTo("Closed", true);
        query.equalTo("PartiallyClosed", true);
        // The or and and calls are all made on the same builder, which is also placed in others;
        // the filter sent to findAll is whatever QueryBuilder composes from these calls.
        query.or(query, query);
        others[0] = query;
        query.and(query, query, others);
        List<ElnoTorActivities> activities = cts.findAll(ElnoTorActivities.class, query);

        for (ElnoTorActivities activity : activities) {
            // A null master does not skip the activity, so an activity without a master entry also
            // blocks.
            ActivityMaster master = getHelper().getActivityMaster(activity.getActivityId(), ActionCodes.CODE_ALT_ONE.intValue());
            if (master != null && master.isCustomForm()) {
                continue;
            }
            showToast(R.string.cannotchangecrioptype);
            return true;
        }
        return false;
    }

    /**
     * Returns true with the cannot-change toast when this crop has a first applied, active
     * application; otherwise false. Only one row is fetched, since any match is enough.
     */
    public final boolean hasBlockingApplications() throws IllegalAccessException {
        LocalDataRepository cts = new ContentTransactionStore<>(this);
        QueryBuilder query = new QueryBuilder(FormTextUtils.createItem(ElnoTorApplications.class));
        query.equalTo("ElnoTor_id", elnoTor.get_id());
        query.equalTo("Applied", true);
        QueryBuilder[] others = new QueryBuilder[1];
        query.equalTo("Active", true);
        others[0] = query;
        query.and(query, query, others);
        ElnoTorApplications application = (ElnoTorApplications) cts.findFirst(ElnoTorApplications.class, query);

        if (application != null) {
            showToast(R.string.cannotchangecrioptype);
            return true;
        }
        return false;
    }

    /**
     * Returns true with the cannot-change toast when this crop has any active lab sample;
     * otherwise false.
     */
    public final boolean hasBlockingLabSamples() throws IllegalAccessException {
        LocalDataRepository cts = new ContentTransactionStore<>(this);
        QueryBuilder query = new QueryBuilder(FormTextUtils.createItem(ElnoTorLabSample.class));
        query.equalTo("ElnoTor_id", elnoTor.get_id());
        query.equalTo("Active", true);
        query.and(query, query);
        ElnoTorLabSample cropLabSample = (ElnoTorLabSample) cts.findFirst(ElnoTorLabSample.class, query);

        if (cropLabSample != null) {
            showToast(R.string.cannotchangecrioptype);
            return true;
        }
        return false;
    }

    /**
     * Reverse of updateAreaFromInput for display: in plant mode the stored number is shown as is
     * under the plant-count label; otherwise it is converted with toAreaUnits and labelled with
     * the area unit name. Numbers are formatted for the current locale. Nothing is shown when no
     * record was loaded.
     */
    public final void updateAreaDisplay() {
        if (elnoTor != null) {
            if (UnitConversionHelper.isPlantationPlant(managementType)) {
                areaCroppedText.setText(getString(R.string.profile_lbl_noOfPlants) + " (" + UnitConversionHelper.plantUnitName + ")");
                areaEdit.setText(NumberFormatUtils.formatDouble(elnoTor.getDoubleArea(), getLocale()));
            } else {
                areaCroppedText.setText(getString(R.string.areacropped) + "(" + UnitConversionHelper.getAreaUnitName() + ")");
                areaEdit.setText(NumberFormatUtils.formatDouble(UnitConversionHelper.toAreaUnits(elnoTor.getDoubleArea()).doubleValue(), getLocale()));
            }
        }
    }

    /**
     * Builds the edit transaction for one crop record and its farmer, tagged with entity type
     * "FarmerCrops", the given reference id and the current location. skipSave is passed straight
     * to the builder; both callers here pass false.
     */
    public final UserTransactions createEditTransaction(Farmers farmer, FarmerCrops crop, int referenceId, boolean
            skipSave) {
        TransactionBuilder transactionBuilder = new TransactionBuilder(this);
        transactionBuilder.elnoTor = crop;
        transactionBuilder.farmer = farmer;
        transactionBuilder.skipSave = skipSave;
        transactionBuilder.transactionName = getString(R.string.edit_crop_tran);
        transactionBuilder.entityType = "FarmerCrops";
        transactionBuilder.referenceId = referenceId;
        transactionBuilder.location = getCurrentLocation();
        return transactionBuilder.buildTransaction();
    }

    /**
     * Same as updatePruningDateView but for the sowing button, preset to the stored sowing date,
     * or null when it is missing or cannot be parsed.
     */
    public static void updateSowingDateView(EditCropActivity activity) {
        Date sowingDateObj = null;
        try {
            if (activity.elnoTor.getSowingDate() != null && !activity.elnoTor.getSowingDate().isEmpty()) {
                sowingDateObj = DateUtils.parseDate(activity, DateUtils.toPickerDate(activity, activity.elnoTor.getSowingDate()), false);
            }
        } catch (Exception e) {
        }
        DatePickers.bindDatePickerToView(activity, activity.sowingDateButton, sowingDateObj);
    }

    /**
     * Applies the form's area, dates and crop type to another record, following the same steps
     * saveCrop uses but without saving it; a null record is ignored.
     */
    public static void applyDatesToCrop(EditCropActivity activity, FarmerCrops clonedCrop) {
        if (clonedCrop == null) return;
        // This can finish the activity on a failed conversion; this method does not check
        // isFinishing before continuing.
        activity.updateAreaFromInput(clonedCrop);

        if (!activity.sowingDateButton.getText().toString().equals(activity.getString(R.string.blanktext))) {
            String sowingDateValue = DateUtils.toServerDate(activity, DateUtils.parseDate(activity, activity.sowingDateButton.getText().toString(), true));
            clonedCrop.setSowingDate(sowingDateValue);
        }

        if (!activity.pruningDateButton.getText().toString().equals(activity.getString(R.string.blanktext))) {
            String pruningDateValue = DateUtils.toServerDate(activity, DateUtils.parseDate(activity, activity.pruningDateButton.getText().toString(), true));
            clonedCrop.setPruningDate(pruningDateValue);
        }
        clonedCrop.setCropTypeId(activity.crop.getCropTypeId());
        clonedCrop.setSynced(false);
    }

    /**
     * Copies the current form onto every crop picked in GalnoRelStore. The progress dialog is
     * shown on the main thread before the work starts and closed after it ends. The work itself
     * runs off the main thread and collects one edit transaction per copied crop.
     */
    public class CopyToPlotsTask extends AsyncTask<Void, Integer, Void> {

        public ContentTransactionStore dbHelper = new ContentTransactionStore<>(EditCropActivity.this);
        public EditCropActivity activity = EditCropActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            EditCropActivity activity = EditCropActivity.this;
            activity.showProgress(activity.getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(final Void... params) {
            ArrayList<UserTransactions> allTransactions = new ArrayList<>();

            int progress = 0;
            // Entries are taken in the store's key order; each entry's list holds the picked plots
            // for that key.
            Iterator<Map.Entry<PlotKey, List<GalnoRelObj>>> itr = GalnoRelStore.sortedPlotsByKey.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<PlotKey, List<GalnoRelObj>> entry = itr.next();
                List<GalnoRelObj> filterObjs = entry.getValue();

                for (GalnoRelObj filterObj : filterObjs) {

                    // Counted before the null check, so the progress count includes objects whose
                    // crop record is not found.
                    progress += 1;

                    Integer elnoTorLocalId = filterObj.elnoTorLocalId;
                    Integer farmerId = filterObj.farmerId;
                    Integer farmerLocalId = filterObj.farmerLocalId;

                    FarmerCrops crop = EditCropActivity.this.getHelper().getElnoTor(elnoTorLocalId);
                    // A picked plot whose local crop record no longer exists is skipped without a
                    // transaction.
                    if (crop == null) continue;
                    applyDatesToCrop(EditCropActivity.this, crop);
                    this.dbHelper.save(crop);

                    int lastInsertedPlotToLocal = FarmerCrops.lastInsertedPlotToLocal(EditCropActivity.this);
                    // Only the farmer's server and local ids are set on this Farmers object; it is
                    // built just to feed the transaction, not loaded from the database.
                    Farmers farmer = new Farmers();
                    farmer.setFarmerId(farmerId);
                    farmer.set_id(farmerLocalId);
                    allTransactions.add(EditCropActivity.this.createEditTransaction(farmer, crop, lastInsertedPlotToLocal, false));
                    onProgressUpdate(progress);
                }
            }
            // All collected transactions are written in one call after the loop.
            this.dbHelper.saveAll(UserTransactions.class, allTransactions);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            EditCropActivity.this.closeProgress();
            // After closing the progress dialog, offers to copy the form again, with
            // CopyToPlotsCallback handling the user's choice.
            EvvoVikHelper.showMoreDialog(EditCropActivity.this, new CopyToPlotsCallback(this), EditCropActivity.this.getString(R.string.formSuccessfullySubmittedToPlots), EditCropActivity.this.getString(R.string.copyThisForm));
        }
    }
}
