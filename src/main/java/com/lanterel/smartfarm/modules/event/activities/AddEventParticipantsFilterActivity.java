/*
 * Lets the user pick farmer filters and turns them into a query string that is returned through
 * finishWithResult. onPostCreate binds the views and refills them from this activity's private
 * preferences. It also loads the gender options and starts AutoCompleteLoadTask and two
 * CropLoadTask instances for the geo and crop fields. The filter button escapes each typed value,
 * chains one condition per filled field with AND, appends any clause from the additional attribute
 * fragment and cuts off the last AND. The clear button asks for confirmation, after which
 * onDialogOkButtonClick empties every field and rewrites the stored preferences.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseFilterActivity;
import com.lanterel.smartfarm.modules.common.AdditionalAttributeFilterFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.repository.AutoCompleteLoadTask;
import app.event.listeners.AddEventParticipantsFilterListener;
import app.event.listeners.FilterSelectionRunnable;
import app.event.listeners.ResetSelectionRunnable;
import app.alertimage.CropLoadTask;

import app.analytics.AnalyticsLogger;

import java.util.List;

/**
 * This activity is used to filter the farmers that can be added as event participants
 */
public class AddEventParticipantsFilterActivity extends BaseFilterActivity {
    public AutoCompleteTextView geoAutoComplete;
    public AutoCompleteTextView cropTypeAutoComplete;
    public AutoCompleteTextView cropAutoComplete;
    public AdvancedEditText farmerNameEdit;
    public AdvancedEditText farmerCodeEdit;
    public AdvancedEditText fatherNameEdit;
    public AdvancedEditText villageEdit;
    public Spinner genderSpinner;

    /**
     * Filter values restored from the preferences
     */
    public String savedFarmerName;
    public String savedFarmerCode;
    public String savedFatherName;
    public String savedVillage;
    public String savedGeo;
    public String savedCrop;
    public String savedCropType;
    /**
     * Index into the gender spinner's list, where 0 is the placeholder put at the head of the
     * list; it is 0 when nothing is stored.
     */
    public int selectedGenderPosition;
    /**
     * Read by the filter click: null, or a null or empty short code, means no gender condition.
     */
    public LookupValues selectedGender = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_event_participants_filter);
        setToolbar(R.string.filter);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addEventParticipant), this);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        geoAutoComplete = (AutoCompleteTextView) findViewById(R.id.geoautocompletesearch);
        filter = (Button) findViewById(R.id.filter_button);
        clear = (Button) findViewById(R.id.clear);
        farmerNameEdit = (AdvancedEditText) findViewById(R.id.farmersearch);
        farmerCodeEdit = (AdvancedEditText) findViewById(R.id.farmercodesearch);
        villageEdit = (AdvancedEditText) findViewById(R.id.searchbyvillage);
        fatherNameEdit = (AdvancedEditText) findViewById(R.id.searchByFatherName);
        genderSpinner = (Spinner) findViewById(R.id.gender);
        cropAutoComplete = (AutoCompleteTextView) findViewById(R.id.searchbycrop);
        cropTypeAutoComplete = (AutoCompleteTextView) findViewById(R.id.searchbycroptype);
        attributeFilterFragment = (AdditionalAttributeFilterFragment) getSupportFragmentManager().findFragmentById(R.id.additional_attribute_filter_fragment);

        geoAutoComplete.setHint(getGeoNameHint());

        initFilterViews();

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // Counts every key stored in this activity's preference file, whatever its value, so the
        // number depends on what saveFilterDataToSharedPreferences has written.
        showFiltersApplied(prefs.getAll().size());
        // Each key matches one written by saveFilterDataToSharedPreferences; a missing key gives
        // an empty field or gender position 0.
        savedFarmerName = prefs.getString("farmerNameSearch", "");
        savedFarmerCode = prefs.getString("farmerCodeSearch", "");
        savedFatherName = prefs.getString("fatherNameSearch", "");
        savedVillage = prefs.getString("searchByVillage", "");
        selectedGenderPosition = prefs.getInt("genderSelected", 0);
        savedGeo = prefs.getString("mGeoACT", "");
        savedCrop = prefs.getString("searchByCrop", "");
        savedCropType = prefs.getString("searchByCroptype", "");

        farmerNameEdit.setText(savedFarmerName);
        farmerCodeEdit.setText(savedFarmerCode);
        fatherNameEdit.setText(savedFatherName);
        villageEdit.setText(savedVillage);
        // Posted, so the runnable runs only after this method returns and the adapter set below is
        // in place.
        genderSpinner.post(new FilterSelectionRunnable(this));
        geoAutoComplete.setText(savedGeo);
        cropAutoComplete.setText(savedCrop);
        cropTypeAutoComplete.setText(savedCropType);

        List<LookupValues> genders = getHelper().getLookupValues(getString(R.string.lookUpValues_gender_options));

        // Placeholder with only its display text set, shown first so that position 0, the stored
        // default, stands for no gender choice.
        LookupValues temp = new LookupValues();
        temp.setValues(getString(R.string.selectLabel));
        genders.add(0, temp);

        genderSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.sharedautotextdropdownlist, R.id.auto_name, genders));
        // Takes the restored choice from the adapter, so a filter click before any spinner event
        // still uses the saved gender.
        selectedGender = (LookupValues) genderSpinner.getAdapter().getItem(selectedGenderPosition);
        genderSpinner.setOnItemSelectedListener(new AddEventParticipantsFilterListener(this));

        new AutoCompleteLoadTask(this, geoAutoComplete).execute();

        // The same task class serves both crop fields, told apart only by the label passed as its
        // third argument.
        new CropLoadTask(this, cropAutoComplete, "Crop").execute();
        new CropLoadTask(this, cropTypeAutoComplete, "CropType").execute();

        filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // nameString stays empty unless some criterion is set; genderString only records
                // whether a gender with a short code was picked.
                String nameString = "", genderString;
                String farmerNameString = escapeQuotes(farmerNameEdit.getText().toString());
                String farmerCodeString = escapeQuotes(farmerCodeEdit.getText().toString());
                String fatherNameString = escapeQuotes(fatherNameEdit.getText().toString());
                String villageString = escapeQuotes(villageEdit.getText().toString());
                String cropNameString = escapeQuotes(cropAutoComplete.getText().toString());
                String cropTypeString = escapeQuotes(cropTypeAutoComplete.getText().toString());
                String geoLocationString = escapeQuotes(geoAutoComplete.getText().toString());

                // 0 means no gender condition; otherwise the short code is parsed as a byte, so a
                // short code of "2" adds "Sex  = 2 AND ".
                byte gender = 0;
                genderString = "";
                if (selectedGender != null && selectedGender.getShortCode() != null && !selectedGender.getShortCode().equals("")) {
                    gender = Byte.valueOf(selectedGender.getShortCode());
                    genderString = selectedGender.getValues();
                }
                // Read once, so the same answer decides both whether to build a query and whether
                // to append the fragment's clause.
                boolean isAdditionalAttributeFilterApplied = attributeFilterFragment.hasActiveFilters();

                // Gender is tested by its display text, so a gender whose short code parses to 0
                // enters this block but adds no condition, leaving only the bare prefix, which the
                // check below catches.
                if (!farmerNameString.isEmpty() || !farmerCodeString.isEmpty() || !fatherNameString.isEmpty() || !villageString.isEmpty() || !cropNameString.isEmpty() || !cropTypeString.isEmpty()
                        || !geoLocationString.isEmpty() || !genderString.isEmpty()
                        || isAdditionalAttributeFilterApplied) {
                    // Every condition ends with " AND ", so conditions chain without tracking
                    // which one is first; the last AND is cut off further down.
                    nameString += "Select distinct FarmerLocalId from ElnoTorVW where ";
                    if (!farmerNameString.isEmpty()) {
                        nameString += "FarmerName like \"%" + farmerNameString + "%\" AND ";
                    }

                    if (!farmerCodeString.isEmpty()) {
                        nameString += "FarmerCode like \"%" + farmerCodeString + "%\" AND ";
                    }
                    if (!villageString.isEmpty()) {
                        // The village text may match either Village or FarmerAddress, and the
                        // parentheses keep the OR from binding across the surrounding ANDs.
                        nameString += "( Village like \"%" + villageString + "%\" OR FarmerAddress like \"%" + villageString + "%\" ) AND ";
                    }
                    if (!fatherNameString.isEmpty()) {
                        nameString += "FatherName like \"%" + fatherNameString + "%\" AND ";
                    }
                    if (gender != 0) {
                        nameString += "Sex  = " + gender + " AND ";
                    }
                    // Crop, crop type and geo must match exactly, unlike the text fields above,
                    // which match anywhere inside the column through like and %.
                    if (!cropNameString.isEmpty()) {
                        nameString += "CropName = \"" + cropNameString + "\" AND ";
                    }
                    if (!cropTypeString.isEmpty()) {
                        nameString += "CropTypeName = \"" + cropTypeString + "\" AND ";
                    }
                    if (!geoLocationString.isEmpty()) {
                        nameString += "GeoLocation = \"" + geoLocationString + "\" AND ";
                    }
                    if (isAdditionalAttributeFilterApplied) {
                        // The fragment's clause goes after the built conditions, so the trimming
                        // below works on the whole string.
                        StringBuilder builder = new StringBuilder(nameString);

                        builder.append(attributeFilterFragment.buildFilterQuery());

                        nameString = builder.toString();
                    }

                    // Trimming first makes the trailing AND the end of the string: "…where
                    // FarmerName like "%ab%" AND " trims to "…where FarmerName like "%ab%" AND",
                    // and cutting at the last AND leaves "…where FarmerName like "%ab%" ". With no
                    // condition, the trimmed prefix ends in "where" and holds no AND, so it stays
                    // as is.
                    nameString = nameString.trim();
                    if (nameString.lastIndexOf("AND") > 0) {
                        nameString = nameString.substring(0, nameString.lastIndexOf("AND"));
                    }
                }

                // Either no field was filled or the filled ones added no condition; both show a
                // toast and keep the activity open instead of returning a query.
                if (nameString.equals("Select distinct FarmerLocalId from ElnoTorVW where") || nameString.isEmpty())
                    showToast(R.string.farmerfilter_toast_criteria_empty);
                else
                    finishWithResult(nameString);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fields are cleared only in onDialogOkButtonClick, once the user confirms this
                // dialog.
                showDialog(getString(R.string.farmerfilter_popup_clearfields), getString(R.string.yes), getString(R.string.no));
            }
        });
    }


    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        geoAutoComplete.setText("");
        farmerNameEdit.setText("");
        farmerCodeEdit.setText("");
        fatherNameEdit.setText("");
        villageEdit.setText("");
        // Set directly because the spinner's own reset is only posted and has not run yet when the
        // preferences are saved below.
        selectedGenderPosition = 0;
        genderSpinner.post(new ResetSelectionRunnable(this));

        cropAutoComplete.setText("");
        cropTypeAutoComplete.setText("");

        // Set before saving so saveFilterDataToSharedPreferences stores position 0 instead of
        // reading the spinner, whose posted reset has not run yet. It is set back to false at the
        // end so later saves read the spinner again.
        fieldsCleared = true;

        attributeFilterFragment.clearFilters();

        saveFilterDataToSharedPreferences();
        attributeFilterFragment.updatePreferences(fieldsCleared);
        // 0 is passed directly instead of counting the rewritten preference file.
        showFiltersApplied(0);

        fieldsCleared = false;
    }

    @Override
    public void saveFilterDataToSharedPreferences() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        setPreferenceItem(editor, "farmerNameSearch", farmerNameEdit.getText().toString());
        setPreferenceItem(editor, "farmerCodeSearch", farmerCodeEdit.getText().toString());
        setPreferenceItem(editor, "fatherNameSearch", fatherNameEdit.getText().toString());
        setPreferenceItem(editor, "searchByVillage", villageEdit.getText().toString());
        // Outside a clear, the spinner's current position is the one stored; during a clear, the 0
        // set by onDialogOkButtonClick is kept.
        if (!fieldsCleared)
            selectedGenderPosition = genderSpinner.getSelectedItemPosition();
        setPreferenceItem(editor, "genderSelected", selectedGenderPosition);
        setPreferenceItem(editor, "mGeoACT", geoAutoComplete.getText().toString());
        setPreferenceItem(editor, "searchByCrop", cropAutoComplete.getText().toString());
        setPreferenceItem(editor, "searchByCroptype", cropTypeAutoComplete.getText().toString());
        // apply commits to memory at once and writes to disk in the background, so this returns
        // without waiting for the write.
        editor.apply();
    }

    // Doubles the quotes so a typed value cannot end the quoted literal in the query
    private static String escapeQuotes(String value) {
        return value.replace("\"", "\"\"");
    }
}
