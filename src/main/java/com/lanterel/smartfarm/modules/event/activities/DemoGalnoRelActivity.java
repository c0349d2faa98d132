/*
 * Runs a filter screen that turns typed and picked criteria into a SELECT statement. onPostCreate
 * restores the last saved criteria from this activity's private preferences, fills the gender
 * spinner from lookup values with a placeholder first, and starts background loaders for the
 * suggestion lists. The filter button adds one condition per non-empty field, each followed by
 * AND, then cuts the trailing AND before returning the statement. The clear dialog empties the
 * fields and saves the empty state, using the shared fieldsCleared flag so the save does not read
 * the spinner before its reset has run.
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
import app.event.listeners.LookupSpinnerListener;
import app.event.listeners.ResetSelectionTask;
import app.event.listeners.RestoreSelectionTask;
import app.alertimage.CropLoadTask;

import app.analytics.AnalyticsLogger;

import java.util.List;

/**
 * Filter screen for demo plots. It turns the typed criteria into a WHERE clause over ElnoTorVW
 * and returns it through finishWithResult. The criteria are kept in this activity's preferences so
 * reopening the screen restores them.
 */
public class DemoGalnoRelActivity extends BaseFilterActivity {
    public AdvancedEditText farmerNameEdit, farmerCodeEdit, villageEdit, fatherNameEdit, plotNameEdit;
    public Spinner genderSpinner;
    public AutoCompleteTextView geoLocationView, cropView, cropTypeView;

    /**
     * Loaded from preferences in onPostCreate only to seed the views; the filter click reads the
     * views themselves, not these fields.
     */
    public String farmerNameValue, farmerCodeValue, villageValue, plotNameValue,
            cropValue, cropTypeValue, geoLocationValue, fatherNameValue;
    /**
     * Index into the padded gender adapter, where 0 is the placeholder; saved under
     * "genderSelected" and set back to 0 when the fields are cleared.
     */
    public int genderPosition;
    /**
     * Taken from the adapter at genderPosition; the filter click reads its short code to decide
     * whether a Sex condition is added.
     */
    public LookupValues selectedGender = null;

    // Doubles embedded double quotes so typed values stay inside the quoted SQL literals.
    private static String escapeQuotes(String value) {
        // For example, a typed value a"b becomes a""b, which SQL reads inside a double-quoted
        // literal as one quote character.
        return value.replace("\"", "\"\"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_plot_filter);
        setToolbar(R.string.filter);
        AnalyticsLogger.trackScreen(getApp(), getString(R.string.module_demoGalnoRel), this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        geoLocationView = (AutoCompleteTextView) findViewById(R.id.geoautocompletesearch);
        filter = (Button) findViewById(R.id.filter_button);
        clear = (Button) findViewById(R.id.clear);
        farmerNameEdit = (AdvancedEditText) findViewById(R.id.farmersearch);
        farmerCodeEdit = (AdvancedEditText) findViewById(R.id.farmercodesearch);
        villageEdit = (AdvancedEditText) findViewById(R.id.searchbyvillage);
        fatherNameEdit = (AdvancedEditText) findViewById(R.id.searchByFatherName);
        genderSpinner = (Spinner) findViewById(R.id.gender);
        cropView = (AutoCompleteTextView) findViewById(R.id.searchbycrop);
        cropTypeView = (AutoCompleteTextView) findViewById(R.id.searchbycroptype);
        plotNameEdit = (AdvancedEditText) findViewById(R.id.demoPlot_filter_plotName);
        attributeFilterFragment = (AdditionalAttributeFilterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.additional_attribute_filter_fragment);
        initFilterViews();

        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        // Counts every stored key whatever its value, so keys saved with empty text are counted
        // too.
        int prefs_length = settings.getAll().size();
        showFiltersApplied(prefs_length);

        farmerNameValue = settings.getString("farmerNameSearch", "");
        farmerCodeValue = settings.getString("farmerCodeSearch", "");
        villageValue = settings.getString("searchByVillage", "");
        fatherNameValue = settings.getString("fatherNameSearch", "");
        // The default 0 selects the placeholder, meaning no gender filter.
        genderPosition = settings.getInt("genderSelected", 0);
        cropValue = settings.getString("searchByCrop", "");
        cropTypeValue = settings.getString("searchByCroptype", "");
        geoLocationValue = settings.getString("mGeoACT", "");
        plotNameValue = settings.getString("plotNameSearch", "");

        farmerNameEdit.setText(farmerNameValue);
        farmerCodeEdit.setText(farmerCodeValue);
        villageEdit.setText(villageValue);
        fatherNameEdit.setText(fatherNameValue);
        // Posting defers the restore until this method has returned, by which time the adapter set
        // below is already in place.
        genderSpinner.post(new RestoreSelectionTask(this));
        cropView.setText(cropValue);
        geoLocationView.setText(geoLocationValue);
        cropTypeView.setText(cropTypeValue);
        plotNameEdit.setText(plotNameValue);

        List<LookupValues> genderList = getHelper().getLookupValues(getString(R.string.lookUpValues_gender_options));
        LookupValues lookupValue = new LookupValues();
        lookupValue.setValues(getString(R.string.selectLabel));
        // Inserting at index 0 shifts every lookup up by one, so saved spinner positions refer to
        // this padded list; the placeholder gets only display text.
        genderList.add(0, lookupValue);
        ArrayAdapter<LookupValues> genderAdapter = new ArrayAdapter<LookupValues>(this, R.layout.sharedautotextdropdownlist, R.id.auto_name, genderList);
        genderSpinner.setAdapter(genderAdapter);
        selectedGender = (LookupValues) genderSpinner.getAdapter().getItem(genderPosition);
        genderSpinner.setOnItemSelectedListener(new LookupSpinnerListener(this));

        // These loaders fill the suggestion lists of the three autocomplete fields in the
        // background; typed text is used as is whether or not it matches a suggestion.
        new AutoCompleteLoadTask(this, geoLocationView).execute();
        new CropLoadTask(this, cropView, "Crop").execute();
        new CropLoadTask(this, cropTypeView, "CropType").execute();

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String farmerNameEditText = farmerNameEdit.getText().toString();
                String farmerCodeEditText = farmerCodeEdit.getText().toString();
                String villageEditText = villageEdit.getText().toString();
                String fatherNameEditText = fatherNameEdit.getText().toString();
                String croptypeEditText = cropTypeView.getText().toString();
                String lanleFenText = cropView.getText().toString();
                String geoEditText = geoLocationView.getText().toString();
                String plotNameEditText = plotNameEdit.getText().toString();
                // Stays 0 unless the selected lookup has a non-empty short code, which
                // Byte.valueOf reads as a decimal number, e.g. "2" gives 2.
                byte genderEditText = 0;
                String genderCodeSelected = "";
                if (selectedGender != null && selectedGender.getShortCode() != null && !selectedGender.getShortCode().equals("")) {
                    // Holds the display text, used only in the all-empty check below, not in the
                    // query.
                    genderCodeSelected = selectedGender.getValues();
                    genderEditText = Byte.valueOf(selectedGender.getShortCode());
                }

                boolean attributeFilter = attributeFilterFragment.hasActiveFilters();

                String initQuery = "Select distinct ElnoTorLocalId from ElnoTorVW where ";
                String queryString = initQuery;

                // With no field filled and no active attribute filter, the query is emptied so the
                // toast below is shown instead of returning.
                if (farmerNameEditText.isEmpty() && farmerCodeEditText.isEmpty() &&
                        fatherNameEditText.isEmpty() && villageEditText.isEmpty() &&
                        lanleFenText.isEmpty() && croptypeEditText.isEmpty()
                        && geoEditText.isEmpty() && plotNameEditText.isEmpty() && genderCodeSelected.isEmpty()
                        && !attributeFilter) {
                    queryString = "";
                } else {

                    if (!farmerNameEditText.isEmpty()) {
                        // Name, code, village, father name and plot name use LIKE with % on both
                        // sides, so any substring matches; crop, crop type and location below need
                        // an exact match.
                        queryString = queryString + "FarmerName like \"%" + escapeQuotes(farmerNameEditText) + "%\" AND ";
                    }
                    if (!farmerCodeEditText.isEmpty()) {
                        queryString = queryString + "FarmerCode like \"%" + escapeQuotes(farmerCodeEditText) + "%\" AND ";
                    }
                    if (!villageEditText.isEmpty()) {
                        // The parentheses keep the OR between village and address from binding
                        // with the neighbouring AND conditions.
                        queryString = queryString + " ( Village like \"%" + escapeQuotes(villageEditText) + "%\" OR FarmerAddress like \"%"
                                + escapeQuotes(villageEditText) + "%\" ) AND ";
                    }
                    if (!fatherNameEditText.isEmpty()) {
                        queryString = queryString + "FatherName like \"%" + escapeQuotes(fatherNameEditText) + "%\" AND ";
                    }
                    // Tests the parsed byte, so a lookup whose short code parses to 0 passes the
                    // empty check above but adds no Sex condition.
                    if (genderEditText != 0) {
                        queryString = queryString + "Sex  = " + genderEditText + " AND ";
                    }
                    if (!lanleFenText.isEmpty()) {
                        queryString = queryString + "CropName = \"" + escapeQuotes(lanleFenText) + "\" AND ";
                    }
                    if (!croptypeEditText.isEmpty()) {
                        queryString = queryString + "CropTypeName = \"" + escapeQuotes(croptypeEditText) + "\" AND ";
                    }
                    if (!geoEditText.isEmpty()) {
                        queryString = queryString + "GeoLocation = \"" + escapeQuotes(geoEditText) + "\" AND ";
                    }
                    if (!plotNameEditText.isEmpty()) {
                        queryString = queryString + "LandName like \"%" + escapeQuotes(plotNameEditText) + "%\" AND ";
                    }
                    if (attributeFilter) {
                        StringBuilder sb = new StringBuilder(queryString);
                        // The fragment's text is appended after the last AND; its own format
                        // decides what the statement ends with.
                        sb.append(attributeFilterFragment.buildFilterQuery());
                        queryString = sb.toString();
                    }
                    // Example: "...where FarmerName like "%ab%" AND " is trimmed to end in "AND",
                    // and the substring then drops those three letters, leaving "...where
                    // FarmerName like "%ab%" ".
                    queryString = queryString.trim();
                    if (queryString.lastIndexOf("AND") > 0) {
                        queryString = queryString.substring(0, queryString.lastIndexOf("AND"));
                    }

                }
                // The statement equals the trimmed start when the attribute filter is active but
                // adds no text, e.g. "Select distinct ElnoTorLocalId from ElnoTorVW where" with no
                // condition.
                if (queryString.equals(initQuery.trim()) || queryString.isEmpty()) {
                    showToast(R.string.farmerfilter_toast_criteria_empty);
                } else {
                    // Passes the whole SELECT statement, not just the conditions after WHERE.
                    DemoGalnoRelActivity.this.finishWithResult(queryString);
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are cleared in onDialogOkButtonClick.
                showDialog(getString(R.string.farmerfilter_popup_clearfields), getString(R.string.yes), getString(R.string.no));
            }
        });
    }

    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        geoLocationView.setText("");
        farmerNameEdit.setText("");
        farmerCodeEdit.setText("");
        cropView.setText("");
        cropTypeView.setText("");
        plotNameEdit.setText("");
        fatherNameEdit.setText("");
        villageEdit.setText("");
        // Set here because the spinner reset is only posted and has not run yet when the save
        // below reads positions.
        genderPosition = 0;
        genderSpinner.post(new ResetSelectionTask(this));
        // True only for the save and fragment update below, then set back to false so later saves
        // read the spinner again.
        fieldsCleared = true;
        attributeFilterFragment.clearFilters();
        saveFilterDataToSharedPreferences();
        attributeFilterFragment.updatePreferences(fieldsCleared);
        // Zero, since every field and attribute filter was just cleared.
        showFiltersApplied(0);
        fieldsCleared = false;
    }

    @Override
    public void saveFilterDataToSharedPreferences() {
        // Writes all nine keys on each call, empty text included; apply commits in the background,
        // and the key names must match those read in onPostCreate.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = settings.edit();
        setPreferenceItem(prefEditor, "farmerNameSearch", farmerNameEdit.getText().toString());
        setPreferenceItem(prefEditor, "farmerCodeSearch", farmerCodeEdit.getText().toString());
        setPreferenceItem(prefEditor, "fatherNameSearch", fatherNameEdit.getText().toString());
        setPreferenceItem(prefEditor, "searchByVillage", villageEdit.getText().toString());
        // After a clear, the spinner may still show the old choice because its reset is posted, so
        // the 0 set in onDialogOkButtonClick is kept.
        if (!fieldsCleared) {
            genderPosition = genderSpinner.getSelectedItemPosition();
        }
        setPreferenceItem(prefEditor, "genderSelected", genderPosition);
        setPreferenceItem(prefEditor, "mGeoACT", geoLocationView.getText().toString());
        setPreferenceItem(prefEditor, "searchByCrop", cropView.getText().toString());
        setPreferenceItem(prefEditor, "searchByCroptype", cropTypeView.getText().toString());
        setPreferenceItem(prefEditor, "plotNameSearch", plotNameEdit.getText().toString());
        prefEditor.apply();
    }
}
