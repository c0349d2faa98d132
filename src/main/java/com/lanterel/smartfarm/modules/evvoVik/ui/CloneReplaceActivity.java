/*
 * Replaces a farmer's crop on a plot with a new crop type. onCreate loads the selectable crops and
 * starts two background tasks that fill fields with the old land, farmer crop, tags, latest active
 * harvest and form activities. The user picks a crop type, an optional sub-variety and a sowing
 * date, and the replace button validates them. SaveReplacementTask then saves a copy of the land
 * and a new farmer crop linked to the old one, copying tags and, when the checkbox is ticked, the
 * form activities. Only after that task reports success does ReplaceRecordsTask deactivate the old
 * rows and finish with RESULT_OK; the save and replace steps read the fields the load tasks fill.
 */
package com.lanterel.smartfarm.modules.evvoVik.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CropInfoDTO;
import com.lanterel.smartfarm.core.entity.dto.SubVarietyInfoDTO;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorTag;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.database.BaseRepository;
import app.database.DatabaseHelper;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.lanlefen.CropSelectionDialog;
import app.lanlefen.SubVarietyDialog;
import app.alertimage.TransactionBuilder;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CloneReplaceActivity extends BaseActivity implements View.OnClickListener, CropSelectionDialog.CropSelectedListener, CropSelectionDialog.CloseListener, SubVarietyDialog.SelectionListener, SubVarietyDialog.CloseListener {

    public AdvancedEditText cropTypeField;

    public AdvancedEditText sowingDateField;

    public AdvancedEditText subVarietyField;

    public TextInputLayout subVarietyLabel;

    /**
     * Crops built in onCreate from the crops table; it is passed to the crop dialog, and the
     * position given to onCropSelected indexes into this list.
     */
    public ArrayList<CropInfoDTO> cropList;

    public CropInfoDTO selectedCrop;

    /**
     * Crop id of the chosen replacement crop; it stays 0 until onCropSelected runs, and the sowing
     * date picker opens only when it is at least 1.
     */
    public int selectedCropId;

    /**
     * Crop type of the replacement crop. It drives reloadSubVarieties and the form-mapping
     * comparison, and it is stored on the new farmer crop.
     */
    public int selectedCropTypeId;

    /**
     * Crop type of the crop being replaced, from the "cropTypeId" extra; LoadFormActivitiesTask
     * uses it to load the existing form mappings.
     */
    public int initialCropTypeId;

    /**
     * Sub-varieties of selectedCropTypeId, rebuilt by reloadSubVarieties; the sub-variety dialog
     * position indexes into it.
     */
    public ArrayList<SubVarietyInfoDTO> subVarietyList;

    public SubVarietyInfoDTO selectedSubVariety;

    /**
     * Old land row loaded by LoadCropDataTask; while it is null, SaveReplacementTask saves nothing
     * and returns false.
     */
    public Lands land = null;

    public Boolean successFlag = true;

    public Button cancelButton, replaceButton;

    public Farmers farmer;

    public SubVarietyDialog subVarietyDialog;

    public CropSelectionDialog cropDialog;

    /**
     * Farmer crop being replaced, loaded by LoadCropDataTask; the new crop copies its ElnoTorId,
     * area, audit and coordinate values.
     */
    public FarmerCrops elnoTor = null;

    /**
     * Form mappings of the original crop type, filled by LoadFormActivitiesTask; the replace
     * button compares their activity ids with those of the new crop type.
     */
    public List<CustomFormMapping> customFormMappings;

    /**
     * Active activities of the old crop that match the mappings above; ReplaceRecordsTask
     * deactivates them by _id.
     */
    public List<ElnoTorActivities> activities = new ArrayList<>();

    /**
     * Flat list of the attributes of every activity in activities; ReplaceRecordsTask deactivates
     * them by _id.
     */
    public List<ElnoTorActivityAttributes> activityAttributes = new ArrayList<>();

    /**
     * Filled by ReplaceRecordsTask from activities and joined into the IN list of its update
     * statement; attributeIds below works the same way for attributes.
     */
    public List<Integer> activityIds = new ArrayList<>();

    public List<Integer> attributeIds = new ArrayList<>();

    /**
     * Tag rows of the old farmer crop; each is copied onto the new crop and then deactivated by
     * ReplaceRecordsTask.
     */
    public List<ElnoTorTag> elnoTorTags;

    /**
     * Single harvest row read by LoadCropDataTask, or null; when present, the sowing date may not
     * fall before its date.
     */
    public ElnoTorHarvests harvest;

    /**
     * When ticked, the two crop types must have matching forms and the old activities are copied
     * onto the new crop.
     */
    public CheckBox retainFormsCheckBox;

    /**
     * Read from the intent extras; they stay 0 when no extras are given, and ReplaceRecordsTask
     * skips the land and crop updates for a 0 id.
     */
    public int landLocalId, farmerId, elnoTorLocalId;

    public String cropName, subVarietyName, landName;

    public ProgressBar progressBar;

    /**
     * Maps each old activity to its attribute list; SaveReplacementTask walks its entries to copy
     * activities and then their attributes.
     */
    public Map<ElnoTorActivities, List<ElnoTorActivityAttributes>> activityAttributesMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clone_replace);
        cropTypeField = (AdvancedEditText) findViewById(R.id.etCropType);
        sowingDateField = (AdvancedEditText) findViewById(R.id.etSowingDate);
        subVarietyField = (AdvancedEditText) findViewById(R.id.etSubVariety);
        subVarietyLabel = (TextInputLayout) findViewById(R.id.tvSubVarietyLabel);
        progressBar = (ProgressBar) findViewById(R.id.pb_Qr_loading);

        // cancel and replace buttons
        cancelButton = (Button) findViewById(R.id.cancelBtn);
        replaceButton = (Button) findViewById(R.id.replaceBtn);
        retainFormsCheckBox = findViewById(R.id.cbRetainForms);
        // The extras are read only when a non-empty bundle is present; otherwise every id stays 0
        // and the farmer lookup below uses row id 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            landLocalId = bundle.getInt("landLocalId");
            elnoTorLocalId = bundle.getInt("elnoTorLocalId");
            initialCropTypeId = bundle.getInt("cropTypeId");
            subVarietyName = bundle.getString("subVarietyNameTrn");
            cropName = bundle.getString("cropName");
            landName = bundle.getString("landName");
            farmerId = bundle.getInt("farmer_id");
        }

        // This farmer supplies the header name and becomes the owner of the new land and the new
        // crop.
        farmer = getHelper().getFarmerByRowId(farmerId);
        setToolbar(R.string.title_replace_crop);
        toolbar.getOverflowIcon();
        setSupportActionBar(toolbar);
        setHeaderWithFarmerDetails(farmer.getFirstName().trim(), cropName, landName, subVarietyName, false);

        cropTypeField.setOnClickListener(this);
        subVarietyField.setOnClickListener(this);
        sowingDateField.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        replaceButton.setOnClickListener(this);

        // active crops, excluding management type 1, with translated names where present
        DatabaseHelper helper = getHelper();
        ArrayList<CropInfoDTO> cropInfoList = new ArrayList<>();
        // Reads the active crops from the database directly on the UI thread, before the
        // background tasks start.
        Cursor cursor = helper.getDatabase()
                .rawQuery("select distinct CropTypeDescTrn,cropTypeDesc,ManagementTypeId,CropNameTrn,cropname,cropTypeId,cropId from crops\nwhere active = 1 and ManagementTypeId <> 1 order by croptypeDesc COLLATE nocase ",
                        (String[]) null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CropInfoDTO cropInfo = new CropInfoDTO();
                // Each translated column (0 for the crop type, 3 for the crop name) is used when
                // non-empty; otherwise the untranslated column beside it is used. For example, a
                // null CropTypeDescTrn with cropTypeDesc "A" gives "A".
                if (cursor.getString(0) != null && !cursor.getString(0).isEmpty()) {
                    cropInfo.setCropTypeDesc(cursor.getString(0));
                } else {
                    cropInfo.setCropTypeDesc(cursor.getString(1));
                }
                // ManagementTypeId is set only when the column has text; otherwise the DTO keeps
                // its own default.
                if (cursor.getString(2) != null && !cursor.getString(2).isEmpty()) {
                    cropInfo.setManagementTypeId(cursor.getInt(2));
                }
                if (cursor.getString(3) != null && !cursor.getString(3).isEmpty()) {
                    cropInfo.setCropName(cursor.getString(3));
                } else {
                    cropInfo.setCropName(cursor.getString(4));
                }
                cropInfo.setCropTypeId(cursor.getInt(5));
                cropInfo.setCropId(cursor.getInt(6));
                cropInfoList.add(cropInfo);
            }
            cursor.close();
        }
        cropList = cropInfoList;

        // selectedCropTypeId is still 0 here, so this call disables and hides the sub-variety
        // field until a crop is chosen.
        reloadSubVarieties();
        // Background Process for fetching data from DB.
        new LoadCropDataTask().execute();
        // Both tasks are started here; the replace flow later reads land, elnoTor, elnoTorTags,
        // harvest, customFormMappings and activityAttributesMap, which they fill.
        new LoadFormActivitiesTask().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etCropType:
                cropDialog = new CropSelectionDialog();
                Bundle bundle = new Bundle();
                // The key "selectedPlotLocalId" carries the current crop type id, or 0 when none
                // is chosen, so the dialog can mark the current choice.
                bundle.putInt("selectedPlotLocalId", selectedCrop != null ? selectedCrop.getCropTypeId() : 0);
                bundle.putParcelableArrayList("cropList", cropList);
                cropDialog.setArguments(bundle);
                cropDialog.listener = this;
                cropDialog.closeListener = this;
                cropDialog.setCancelable(false);

                FragmentManager fm = (FragmentManager) getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Any earlier fragment tagged "dialog" is removed in the same transaction, so only
                // one selection dialog is shown at a time.
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                cropDialog.show(ft, "dialog");
                // The field stays disabled while the dialog is open, which stops a second tap from
                // opening another dialog; onCropSelected or onClose enables it again.
                cropTypeField.setEnabled(false);
                break;

            case R.id.etSubVariety:
                subVarietyDialog = new SubVarietyDialog();
                Bundle bundle2 = new Bundle();
                // 0 is sent when no sub-variety is chosen yet.
                bundle2.putInt("selectedSubVarietyId", (selectedSubVariety != null) ? selectedSubVariety.getSubVarietyId() : 0);
                bundle2.putParcelableArrayList("subVarietyList", subVarietyList);
                subVarietyDialog.setArguments(bundle2);
                subVarietyDialog.selectionListener = this;
                subVarietyDialog.closeListener = this;
                subVarietyDialog.setCancelable(false);

                FragmentManager sfm = (FragmentManager) getSupportFragmentManager();
                FragmentTransaction sft = sfm.beginTransaction();
                Fragment sprev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (sprev != null) {
                    sft.remove(sprev);
                }
                sft.addToBackStack(null);
                subVarietyDialog.show(sft, "dialog");
                // Re-enabled by onSubVarietySelected or onClose.
                subVarietyField.setEnabled(false);
                break;
            case R.id.etSowingDate:
                // The date picker opens only after a crop has been chosen; before that, a toast
                // asks for a valid crop type.
                if (selectedCropId >= 1) {
                    DatePickers.bindDatePickerToView(this, sowingDateField, null);
                } else {
                    showToast(R.string.selectValidCropType);
                }
                break;
            case R.id.replaceBtn:
                boolean valid = true;
                if (cropTypeField.getText() != null) {
                    if (!FormTextUtils.isAdvancedInputEmpty(cropTypeField)) {
                        // The date checks run only when a sowing date was entered. Without a
                        // harvest, only the upper limit is checked.
                        if (sowingDateField.getText() != null && !FormTextUtils.isAdvancedInputEmpty(sowingDateField)) {
                            // The harvest date is formatted for display and then, like the sowing
                            // text, turned into start-of-day millis, so the two are compared by
                            // calendar day only. A negative compare result rejects the sowing
                            // date.
                            String harvestDateString = harvest != null ? DateUtils.formatDateTimeForDisplay(this, harvest.getHarvestDate()) : null;
                            if (harvest != null && DateUtils.compareMillisDates(
                                    DateUtils.startOfDayAppZoneMillis(this, sowingDateField.getText().toString()),
                                    DateUtils.startOfDayAppZoneMillis(this, harvestDateString)
                            ) < 0) {
                                valid = false;
                                sowingDateField.requestFocus();
                                showToast(getString(R.string.msg_sowingDate_lessThen_HarvestDate));
                            } else {
                                Date selectedDate = DateUtils.parseDateWithZone(this, sowingDateField.getText().toString(), false);
                                Date currentdate = DateUtils.getCurrentDate(getApp());
                                // The lookup value is parsed as a number of months added to the
                                // current date, with 6 months when no lookup row exists. For
                                // example, with 6 months from a current date of 10 March, a sowing
                                // date of 11 September is later than the limit and is rejected.
                                CompanyLookupValues companyLookupValues = getHelper().findCompanyLookupValues(getString(R.string.lookUpValues_shortCode_ElnoTor_SowingDateValidity), getString(R.string.mobile_config));
                                Date sowingDateExpiry = DateUtils.addMonths(currentdate, (companyLookupValues != null) ? Integer.parseInt(companyLookupValues.getValues()) : 6);
                                // A null result from addMonths stops the replace with a generic
                                // error toast.
                                if (sowingDateExpiry == null) {
                                    valid = false;
                                    showToast(getString(R.string.unknownerror));
                                } else if (selectedDate != null && sowingDateExpiry.compareTo(selectedDate) < 0) {
                                    valid = false;
                                    showToast(getString(R.string.date) + " " + getString(R.string.should_be_less) + " " + DateUtils.formatDisplayDate(this, sowingDateExpiry));
                                    sowingDateField.requestFocus();
                                    hideSoftKeyboard();
                                }
                            }
                        }
                    } else {
                        valid = false;
                        showToast(getString(R.string.msg_cropType_selectCropType));
                    }
                }
                if (valid && retainFormsCheckBox.isChecked()) {
                    // Form mappings of the newly chosen crop type; the field customFormMappings
                    // holds the original crop type's mappings.
                    List<CustomFormMapping> customFormMappings = getHelper().getCustomFormMappings(selectedCropTypeId, ActionCodes.CODE_ALT_ONE);
                    List<Integer> sourceCustomFormsList = new ArrayList<>();
                    List<Integer> destinationCustomFormsList = new ArrayList<>();
                    // When either mapping list is null, both id lists stay empty, and the check
                    // below then rejects the replace.
                    if (this.customFormMappings != null && customFormMappings != null) {
                        for (CustomFormMapping trn : this.customFormMappings) {
                            sourceCustomFormsList.add(trn.getActivityId());
                        }
                        for (CustomFormMapping trn : customFormMappings) {
                            destinationCustomFormsList.add(trn.getActivityId());
                        }
                    }
                    // If the two crop types have a different number of form mappings, the
                    // mismatch message is shown.
                    if (sourceCustomFormsList.isEmpty() || destinationCustomFormsList.isEmpty() || sourceCustomFormsList.size() != destinationCustomFormsList.size() || !new HashSet<>(destinationCustomFormsList).containsAll(new HashSet<>(sourceCustomFormsList))) {
                        // An empty source list gives the no-forms message; any other failure gives
                        // the mismatch message. For example, source ids [10, 12] with destination
                        // [12, 10] pass, while destination [10, 14] fails the containsAll test.
                        if (sourceCustomFormsList.isEmpty()) {
                            showToast(R.string.cropHasNoFormsMessage);
                        } else {
                            showToast(R.string.cropMissmatchMessage);
                        }
                        valid = false;
                    }
                }

                if (valid) {
                    // Disabling the button blocks a second save while one is running;
                    // SaveReplacementTask enables it again only when the save fails.
                    replaceButton.setEnabled(false);
                    new SaveReplacementTask().execute();
                }
                break;
            case R.id.cancelBtn:
                // Cancelling finishes without setting a result.
                finish();
                break;
        }
    }

    @Override
    public void onCropSelected(int position) {
        // Dismisses the dialog and takes the picked crop's ids, which the sowing date, sub-variety
        // and save steps then use.
        cropDialog.dismiss();
        cropTypeField.setEnabled(true);
        selectedCrop = cropList.get(position);
        selectedCropId = selectedCrop.getCropId();
        selectedCropTypeId = selectedCrop.getCropTypeId();
        // The old sub-variety belongs to the previous crop type, so both the choice and the field
        // text are cleared.
        selectedSubVariety = null;
        subVarietyField.setText("");
        CropInfoDTO selected = selectedCrop;
        if (null != selected) {
            // The field shows "crop name - crop type", with the crop name passed through initCap;
            // the crop id is kept in selectedCropId.
            String cropNameAndCropType = String.format("%s - %s", initCap(selected.getCropName().trim()), selected.getCropTypeDesc().trim());
            cropTypeField.setText(cropNameAndCropType);
        }
        // Loads the sub-varieties of the new crop type and shows or hides the field to match.
        reloadSubVarieties();
        replaceButton.setBackgroundResource(R.drawable.reset_password_button);
    }

    @Override
    public void onClose() {
        // One handler serves both dialogs: it dismisses whichever exists and re-enables both
        // selection fields.
        if (cropDialog != null) {
            cropDialog.dismiss();
        }
        cropTypeField.setEnabled(true);
        subVarietyField.setEnabled(true);
        if (subVarietyDialog != null) {
            subVarietyDialog.dismiss();
        }
    }

    @Override
    public void onSubVarietySelected(int position) {
        // The position indexes subVarietyList, the same list that was handed to the dialog.
        selectedSubVariety = subVarietyList.get(position);
        subVarietyField.setText(selectedSubVariety.getSubVarietyName());
        subVarietyDialog.dismiss();
        subVarietyField.setEnabled(true);
    }

    public final void reloadSubVarieties() {
        // The list is rebuilt on each call, so it is empty while no crop type is chosen. The field
        // and its label show only when at least one sub-variety exists; a crop type with none
        // hides them, and the save then sets no sub-variety.
        subVarietyList = new ArrayList<>();
        if (selectedCropTypeId > 0) {
            subVarietyField.setEnabled(true);
            subVarietyList = getHelper().getSubVarieties(selectedCropTypeId);
        } else {
            subVarietyField.setEnabled(false);
        }
        if (subVarietyList.size() > 0) {
            subVarietyLabel.setVisibility(View.VISIBLE);
            subVarietyField.setVisibility(View.VISIBLE);
        } else {
            subVarietyLabel.setVisibility(View.GONE);
            subVarietyField.setVisibility(View.GONE);
        }
    }

    //get old plot info task
    public class LoadCropDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            DatabaseHelper landHelper = getHelper();
            // Finds the old land by its local _id; the save step copies its location and area
            // values.
            land = (Lands) new LocalDataRepository(landHelper.context).findFirstBy(Lands.class, "_id", landLocalId);
            elnoTor = getHelper().getElnoTorByLocalId(elnoTorLocalId);
            DatabaseHelper tagHelper = getHelper();
            // Reads the old crop's tag rows through a raw select on farmercroptag filtered by the
            // crop's local id.
            elnoTorTags = new LocalDataRepository(tagHelper.context).findAllBySql(ElnoTorTag.class, "select * from farmercroptag where elnotor_id = " + elnoTorLocalId);
            DatabaseHelper harvestHelper = getHelper();
            BaseRepository repository = new LocalDataRepository(harvestHelper.context);
            SelectQuery query = new SelectQuery();
            query.addTable(ElnoTorHarvests.class);
            // The query orders on HarvestDate with a limit of 1 and keeps only active rows of this
            // crop, so at most one harvest row is read.
            query.addOrder("HarvestDate", false);
            query.setLimit(1);
            QueryBuilder where = new QueryBuilder(query);
            try {
                where.equalTo("Active", 1);
                where.equalTo("ElnoTor_id", elnoTorLocalId);
                where.and(where, where);
            } catch (IllegalAccessException e) {
                // the query is used with the conditions added so far
            }
            // Stays null when the crop has no active harvest; validation then applies only the
            // upper date limit.
            harvest = (ElnoTorHarvests) repository.findFirst(ElnoTorHarvests.class, where);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Queries the DB for the existing forms associated with the plot.
     */
    public class LoadFormActivitiesTask extends AsyncTask<Void, Void, List<CustomFormMapping>> {

        @Override
        public List<CustomFormMapping> doInBackground(Void... voids) {
            // Uses the crop type passed in the intent, so these are the forms of the crop being
            // replaced, and assigns the field the replace check compares against.
            customFormMappings = getHelper().getCustomFormMappings(initialCropTypeId, ActionCodes.CODE_ALT_ONE);
            // A new map is built here; the loop fills it together with the activities and
            // activityAttributes lists.
            activityAttributesMap = new HashMap<>();

            // For each mapped form, this finds the old crop's active activity rows that carry that
            // activity id.
            for (CustomFormMapping mappings : customFormMappings) {
                DatabaseHelper helper = getHelper();
                BaseRepository repository = new LocalDataRepository(helper.context);
                SelectQuery query = new SelectQuery();
                query.addTable(ElnoTorActivities.class);
                QueryBuilder where = new QueryBuilder(query);
                try {
                    where.equalTo("ActivityId", mappings.getActivityId());
                    where.equalTo("ElnoTor_id", elnoTorLocalId);
                    where.equalTo("Active", true);
                    where.and(where, where, where);
                } catch (IllegalAccessException e) {
                    // the query is used with the conditions added so far
                }
                List<ElnoTorActivities> activitiesList = repository.findAll(ElnoTorActivities.class, where);
                if (activitiesList != null && !activitiesList.isEmpty()) {
                    // Each activity goes into the flat list and into the map, together with the
                    // same attribute list that is appended to activityAttributes.
                    for (ElnoTorActivities activities1 : activitiesList) {
                        activities.add(activities1);
                        List<ElnoTorActivityAttributes> elnoTorActivitiesAttributes = getHelper().getElnoTorActivityAttributes(activities1.get_id());
                        activityAttributes.addAll(elnoTorActivitiesAttributes);
                        activityAttributesMap.put(activities1, elnoTorActivitiesAttributes);
                    }

                }
            }
            // The returned list reaches only onPostExecute, which just hides the progress bar.
            return customFormMappings;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(List<CustomFormMapping> customFormMappings) {
            super.onPostExecute(customFormMappings);
            progressBar.setVisibility(View.GONE);
        }
    }


    // deactivates the records of the replaced plot
    public class ReplaceRecordsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Reads the fields the load tasks filled; these are the old crop's records, not the
            // copies just saved.
            int landId = landLocalId;
            int elnoTorId = elnoTorLocalId;
            List<ElnoTorTag> elnoTorTagsList = elnoTorTags;
            List<CustomFormMapping> customFormMappingsList = customFormMappings;
            List<ElnoTorActivities> activities1 = activities;
            List<ElnoTorActivityAttributes> activityAttributes1 = activityAttributes;
            if (elnoTorId != 0) {
                DatabaseHelper helper = getHelper();
                // The old crop is only soft-deleted: Active is cleared and synced is reset so the
                // change can be picked up later, and the row stays in the table.
                helper.database.rawExecSQL("update FarmerCrops set Active = 0 ,synced = 0 where _Id = " + elnoTorId);
            }
            if (landId != 0) {
                DatabaseHelper helper = getHelper();
                helper.database.rawExecSQL("update Lands set Active = 0 ,synced = 0 where _Id = " + landId);
            }
            if (elnoTorTagsList != null && !elnoTorTagsList.isEmpty()) {
                DatabaseHelper helper = getHelper();
                // The subquery selects tags by the old crop's local id, so the tag copies linked
                // to the new crop are not touched.
                helper.database.rawExecSQL("update ElnoTorTag set Active = 0 ,synced = 0 where _id in (select _id from farmercroptag where elnotor_id ="
                        + elnoTorLocalId + ")");
            }

            // Activities and attributes are deactivated only when the old crop type had form
            // mappings and matching activities were found. Their ids are joined with commas; ids 4
            // and 7, for example, give "in ( 4,7)".
            if (customFormMappingsList != null && !customFormMappingsList.isEmpty() && activities1 != null && !activities1.isEmpty()) {
                for (ElnoTorActivities activities2 : activities1) {
                    activityIds.add(activities2.get_id());
                }
                for (ElnoTorActivityAttributes attributes : activityAttributes1) {
                    attributeIds.add(attributes.get_id());
                }
                DatabaseHelper helper = getHelper();
                String activitiesQuery = "update ElnoTorActivities set Active = 0 ,synced = 0, modified = 1 where _id in ( "
                        + TextUtils.join(",", activityIds) + ")";
                // Attributes get only Active = 0, while activities are also marked unsynced and
                // modified.
                String attributesQuery = "update ElnoTorActivityAttributes set Active = 0 where _id in ( "
                        + TextUtils.join(",", attributeIds) + ")";
                helper.database.rawExecSQL(activitiesQuery);
                helper.database.rawExecSQL(attributesQuery);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // The caller receives RESULT_OK with "successDialogBoolean" set to true, and the
            // screen closes.
            successFlag = true;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("successDialogBoolean", successFlag);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    //save new plot info and include fields or sections
    public class SaveReplacementTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // The task returns true only when both the land and the farmer crop were saved; a null
            // land leaves both flags false.
            boolean isLandSuccessful = false, isElnoTorSuccessful = false;
            if (land != null) {
                // The new land copies the old land's location, survey and area values, gets a
                // fresh client id, is marked not leased and unsynced, and belongs to the current
                // user and the farmer.
                Lands newLand = new Lands();
                newLand.setLandName(land.getLandName());
                newLand.setActive(true);
                newLand.setGeoId(land.getGeoId());
                newLand.setTaluka(land.getTaluka());
                newLand.setVillage(land.getVillage());
                newLand.setLandAddress(land.getLandAddress());
                newLand.setLeased(false);
                newLand.setIrrigatedArea(land.getIrrigatedArea());
                newLand.setUsableArea(land.getUsableArea());
                newLand.setSurveyNumber(land.getSurveyNumber());
                newLand.setSoilTypeId(land.getSoilTypeId());
                newLand.setLatitude(land.getLatitude());
                newLand.setLongitude(land.getLongitude());
                newLand.setSynced(false);
                newLand.setUserId(getApp().getCurrentUser().getUserId());
                newLand.setFarmer_id(farmer.get_id());
                newLand.setFarmerId(farmer.getFarmerId());
                newLand.setClientId(AppUtils.generateUuid());
                setCreateDateAndLastModifiedDate(newLand);
                DatabaseHelper helper = getHelper();
                new ContentTransactionStore<>(helper.context).save(newLand);
                // A positive _id after save is taken as proof that the land row was
                // stored. The farmer crop is created only then.
                isLandSuccessful = newLand.get_id() > 0;
                if (isLandSuccessful) {
                    boolean setAssignedToMultipleUsers = false;
                    FarmerCrops newElnoTor = new FarmerCrops();
                    // The new crop points to the old crop through its ElnoTorId, not its local
                    // _id.
                    newElnoTor.setParentElnoTorId(elnoTor.getElnoTorId());
                    newElnoTor.setClientId(AppUtils.generateUuid());
                    // The crop links to the new land through its local _id, which the save above
                    // assigned.
                    newElnoTor.setLand_id(newLand.get_id());
                    newElnoTor.setFarmer_id(farmer.get_id());
                    newElnoTor.setFarmerId(farmer.getFarmerId());
                    newElnoTor.setLandId(newLand.getLandId());
                    newElnoTor.setSynced(false);
                    newElnoTor.setCropTypeId(selectedCropTypeId);
                    newElnoTor.setArea(elnoTor.getArea());
                    // A sub-variety is stored only when one was picked and its id is positive.
                    if (selectedSubVariety != null && selectedSubVariety.getSubVarietyId() > 0) {
                        newElnoTor.setSubVarietyId(selectedSubVariety.getSubVarietyId());
                    }
                    // The sowing date is optional: when entered, it is parsed again and stored in
                    // server date-time format; otherwise the new crop has none.
                    if (!FormTextUtils.isAdvancedInputEmpty(sowingDateField)) {
                        Date sowingDateObject = DateUtils.parseDateWithZone(CloneReplaceActivity.this, sowingDateField.getText().toString(), true);
                        String formattedDate = DateUtils.formatServerDateTime(CloneReplaceActivity.this, sowingDateObject);
                        newElnoTor.setSowingDate(formattedDate);
                    }
                    newElnoTor.setUserId(getCurrentUser().getUserId());
                    newElnoTor.setCropAudited(elnoTor.isCropAudited());
                    newElnoTor.setOrganic(false);
                    newElnoTor.setUserId(getCurrentUser().getUserId());
                    // setAssignedToMultipleUsers is false here, so the new crop is marked as
                    // assigned.
                    newElnoTor.setAssigned(!setAssignedToMultipleUsers);
                    newElnoTor.setAuditedArea(elnoTor.getAuditedArea());
                    newElnoTor.setAreaUnitId(elnoTor.getAreaUnitId());
                    newElnoTor.setCoordinates(elnoTor.getCoordinates());
                    TransactionBuilder transactionBuilder = new TransactionBuilder(CloneReplaceActivity.this);
                    // The crop is saved before the transaction is built, so the transaction refers
                    // to the stored object; its referenceId is the old crop's local _id.
                    new ContentTransactionStore<>(CloneReplaceActivity.this).save(newElnoTor);
                    //Add crop transaction
                    transactionBuilder.elnoTor = newElnoTor;
                    transactionBuilder.farmer = farmer;
                    transactionBuilder.transactionName = getString(R.string.userTransaction_label_addCrop);
                    transactionBuilder.entityType = "FarmerCrops";
                    transactionBuilder.referenceId = elnoTor.get_id();
                    transactionBuilder.location = getCurrentLocation();
                    transactionBuilder.buildTransaction();
                    // Like the land, the crop counts as saved only when it has a positive _id; the
                    // transaction above is built before this check.
                    isElnoTorSuccessful = newElnoTor.get_id() > 0;
                    if (isElnoTorSuccessful) {
                        // Each copied tag keeps only the tag id, gets fresh client id, dates and
                        // user fields, and is linked to the new crop's local _id.
                        if (elnoTorTags != null && !elnoTorTags.isEmpty()) {
                            ContentTransactionStore tagRepository = new ContentTransactionStore(CloneReplaceActivity.this);
                            for (ElnoTorTag cropTag : elnoTorTags) {
                                ElnoTorTag newCropTag = new ElnoTorTag();
                                newCropTag.setClientId(AppUtils.generateUuid());
                                newCropTag.setSynced(false);
                                newCropTag.setActive(true);
                                newCropTag.setCreatedDate(DateUtils.formatCurrentDate(CloneReplaceActivity.this));
                                newCropTag.setLastModifiedDate(DateUtils.formatCurrentDate(CloneReplaceActivity.this));
                                newCropTag.setCreatedBy(getCurrentUser().getUserId());
                                newCropTag.setLastModifiedBy(getCurrentUser().getUserId());
                                newCropTag.setElnoTor_id(newElnoTor.get_id());
                                newCropTag.setTagId(cropTag.getTagId());
                                tagRepository.save(newCropTag);
                            }
                        }
                        // Forms are copied only when the checkbox is ticked; the replace button
                        // has already checked that both crop types map the same forms.
                        if (retainFormsCheckBox.isChecked()) {
                            if (activityAttributesMap != null && !activityAttributesMap.isEmpty()) {
                                ContentTransactionStore activityRepository = new ContentTransactionStore(CloneReplaceActivity.this);
                                ContentTransactionStore attributeRepository = new ContentTransactionStore(CloneReplaceActivity.this);
                                for (Map.Entry<ElnoTorActivities, List<ElnoTorActivityAttributes>> entry : activityAttributesMap.entrySet()) {
                                    // Each old activity is copied with a new client id and linked
                                    // to the new crop's local id. Active is set to true, and
                                    // Modified ends up true because the later setModified(true)
                                    // overrides the value copied from the original.
                                    ElnoTorActivities newActivity = new ElnoTorActivities();

                                    ElnoTorActivities elnoTorActivities = entry.getKey();
                                    newActivity.setGdprConsent(elnoTorActivities.isGdprConsent());
                                    newActivity.setApprovalStatusId(elnoTorActivities.getApprovalStatusId());
                                    newActivity.setComment(elnoTorActivities.getComment());
                                    newActivity.setClientId(AppUtils.generateUuid());
                                    newActivity.setImageName(elnoTorActivities.getImageName());
                                    newActivity.setExpectedClosureDate(elnoTorActivities.getExpectedClosureDate());
                                    newActivity.setExpectedStartDate(elnoTorActivities.getExpectedStartDate());
                                    newActivity.setMandatory(elnoTorActivities.isMandatory());
                                    newActivity.setActivityMapped(elnoTorActivities.isActivityMapped());
                                    newActivity.setCategoryName(elnoTorActivities.getCategoryName());
                                    newActivity.setPartiallyClosed(elnoTorActivities.isPartiallyClosed());
                                    newActivity.setActivity_id(elnoTorActivities.getActivity_id());
                                    newActivity.setActivityId(elnoTorActivities.getActivityId());
                                    newActivity.setDescription(elnoTorActivities.getDescription());
                                    newActivity.setActivityReading(elnoTorActivities.getActivityReading());
                                    newActivity.setActivityIntervalDays(elnoTorActivities.getActivityIntervalDays());
                                    newActivity.setCompletionDate(elnoTorActivities.getCompletionDate());
                                    newActivity.setDays(elnoTorActivities.getDays());
                                    newActivity.setSowingDate(elnoTorActivities.getSowingDate());
                                    newActivity.setGracePeriod(elnoTorActivities.getGracePeriod());
                                    newActivity.setModified(elnoTorActivities.isModified());
                                    newActivity.setSynced(false);
                                    newActivity.setComment(elnoTorActivities.getComment());
                                    newActivity.setSuggestions(elnoTorActivities.getSuggestions());
                                    newActivity.setActivityName(elnoTorActivities.getActivityName());
                                    newActivity.setActivityScheduleId(elnoTorActivities.getActivityScheduleId());
                                    newActivity.setElnoTor_id(newElnoTor.get_id());
                                    // Only the local link to the new farmer crop is set; the
                                    // ElnoTorId field is left null on the copy.
                                    newActivity.setElnoTorId(null);
                                    newActivity.setLatitude(elnoTorActivities.getLatitude());
                                    newActivity.setLongitude(elnoTorActivities.getLongitude());
                                    newActivity.setActive(true);
                                    newActivity.setModified(true);
                                    newActivity.setLastModifiedDate(DateUtils.formatCurrentDate(CloneReplaceActivity.this));
                                    newActivity.setCreatedDate(DateUtils.formatCurrentDate(CloneReplaceActivity.this));
                                    if (getCurrentUser() != null) {
                                        newActivity.setCreatedBy(getCurrentUser().getUserId());
                                        newActivity.setLastModifiedBy(getCurrentUser().getUserId());
                                    }
                                    // The activity is saved before its attributes so that
                                    // newActivity.get_id() can link the attribute copies to it.
                                    activityRepository.save(newActivity);

                                    List<ElnoTorActivityAttributes> elnoTorActivitiesAttributes = entry.getValue();
                                    for (ElnoTorActivityAttributes attributes : elnoTorActivitiesAttributes) {

                                        // Attribute copies carry over only the data type and the
                                        // reading; dates, user and flags are set fresh.
                                        ElnoTorActivityAttributes newAttribute = new ElnoTorActivityAttributes();
                                        newAttribute.setAttributeDataTypeId(attributes.getAttributeDataTypeId());
                                        newAttribute.setClientId(AppUtils.generateUuid());
                                        newAttribute.setElnoTorActivity_id(newActivity.get_id());
                                        newAttribute.setReading(attributes.getReading());
                                        newAttribute.setActive(true);
                                        newAttribute.setSynced(false);
                                        newAttribute.setLastModifiedDate(DateUtils.formatCurrentDate(CloneReplaceActivity.this));
                                        newAttribute.setCreatedDate(DateUtils.formatCurrentDate(CloneReplaceActivity.this));
                                        if (getCurrentUser() != null) {
                                            newAttribute.setCreatedBy(getCurrentUser().getUserId());
                                            newAttribute.setLastModifiedBy(getCurrentUser().getUserId());
                                        }
                                        attributeRepository.save(newAttribute);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            return isLandSuccessful && isElnoTorSuccessful;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            progressBar.setVisibility(View.GONE);
            // The old records are deactivated only after the new ones were saved, and
            // ReplaceRecordsTask then finishes the screen; on failure the button is enabled again
            // so the user can retry.
            if (aBoolean) {
                new ReplaceRecordsTask().execute();
            } else {
                replaceButton.setEnabled(true);
            }
        }
    }
}
