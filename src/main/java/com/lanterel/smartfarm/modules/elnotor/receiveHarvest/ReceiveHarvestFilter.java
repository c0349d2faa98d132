/*
 * Filter screen for pending harvest receipts. It restores earlier criteria from the activity's
 * preferences and lets the user edit farmer, village, gender, crop, location, sowing and harvest
 * date ranges, plus extra attribute filters. On the filter button it turns these into an SQL query
 * over ReceiveHarvestPendingVW and passes the query to finishWithResult. Views are bound in
 * onPostCreate, not onCreate, so the restore step and every listener live there. The two date
 * pairs share isStartDateSelected, and the string and millisecond date fields are state read by
 * validateDateRanges, the query builder and saveFilterDataToSharedPreferences.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseFilterActivity;
import com.lanterel.smartfarm.modules.common.AdditionalAttributeFilterFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.harvest.SpinnerResetRunnable;
import app.harvest.SpinnerSelectRunnable;
import app.harvest.FilterItemSelectListener;
import app.repository.AutoCompleteLoadTask;
import app.alertimage.CropLoadTask;
import app.util.DatePickers;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * filter, clear, fieldsCleared and attributeFilterFragment are not declared in this class, so they
 * are inherited and used unqualified throughout.
 */
public class ReceiveHarvestFilter extends BaseFilterActivity {
    public AutoCompleteTextView geoLocationSearch;
    public AdvancedTextView startDateText, endDateText;
    /**
     * Shared by the sowing and harvest pairs: true when the start field of the pair being edited
     * is targeted, false for the end field; each click handler sets it before opening its picker,
     * and the listeners read it to choose which view to write.
     */
    public boolean isStartDateSelected = true;
    /**
     * These hold the displayed date text or the startdate/enddate placeholder strings, not parsed
     * values; both an empty string and the placeholder count as unset in the checks.
     */
    public String startDate = "";
    public String endDate = "";
    public String harvestEndDate = "";
    public String harvestStartDate = "";

    /**
     * Start-of-day times of an accepted range; zero means no range, and a range is added to the
     * query only when both of its ends are above zero.
     */
    public long sowingStartMillis = 0, sowingEndMillis = 0;
    public long harvestStartMillis = 0, harvestEndMillis = 0;

    public AdvancedEditText farmerNameEdit, farmerCodeEdit, villageEdit, fatherNameEdit;
    public AutoCompleteTextView cropSearch, cropTypeSearch;
    public AdvancedTextView harvestStartDateText, harvestEndDateText, sowingDateRangeText;

    public String farmerNameSearch, farmerCodeSearch, fatherNameSearch, villageSearch, geoLocation, cropName, cropTypeName;
    public Spinner genderSpinner;
    public LookupValues selectedGender = null;
    /**
     * Index into the gender adapter, where 0 is the Select placeholder inserted in onPostCreate;
     * it is saved under the "genderSelected" key.
     */
    public int genderPosition;

    /**
     * Returns false, after a toast, when a start date is set (non-empty and not the placeholder)
     * but its end date is not. The sowing pair is checked first, and if its end is missing the
     * harvest pair is skipped so only one toast shows. Example: sowing start set with end still
     * the placeholder gives false without looking at harvest; both sowing dates set with a harvest
     * start and an empty harvest end gives false from the second check. An end without a start is
     * not flagged, and date order is checked later in the filter handler.
     */
    public static boolean validateDateRanges(ReceiveHarvestFilter harvestFilter) {
        boolean isDateRangeValid = Boolean.TRUE;
        boolean isSowingEndDateMissing = Boolean.FALSE;

        if (!(harvestFilter.startDate.isEmpty()) && !harvestFilter.startDate.equals(harvestFilter.getString(R.string.startdate))) {
            if (!(harvestFilter.endDate.isEmpty()) && !harvestFilter.endDate.equals(harvestFilter.getString(R.string.enddate))) {
                isDateRangeValid = Boolean.TRUE; // Valid sowing date range
            } else {
                isSowingEndDateMissing = Boolean.TRUE;
                isDateRangeValid = Boolean.FALSE; // Invalid sowing date range
                harvestFilter.showToast(R.string.enter_end_date);
            }
        }

        if (!isSowingEndDateMissing) {
            if (!(harvestFilter.harvestStartDate.isEmpty()) && !harvestFilter.harvestStartDate.equals(harvestFilter.getString(R.string.startdate))) {
                if (!(harvestFilter.harvestEndDate.isEmpty()) && !harvestFilter.harvestEndDate.equals(harvestFilter.getString(R.string.enddate))) {
                    isDateRangeValid = Boolean.TRUE; // Valid harvest date range
                } else {
                    isDateRangeValid = Boolean.FALSE; // Invalid harvest date range
                    harvestFilter.showToast(R.string.enter_end_date);
                }
            }
        }
return isDateRangeValid;
    }

    // True when the value matches the translated name (first column) of the first row
    public final boolean hasMatchingValue(String query, String value) {
        Cursor cursor = getHelper().getDatabase().rawQuery(query, null);
        boolean hasMatch = false;

        if (cursor.moveToNext() && value != null) {
            String column1 = cursor.getString(0);

            if (value.equals(column1)) {
                hasMatch = true;
            } else {
                String column2 = cursor.getString(1);
                if (value.equals(column2)) {
                    hasMatch = false;
                }
            }
        }
        cursor.close();
        return hasMatch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout, toolbar and screen-view log are set up here; views are looked up in
        // onPostCreate, which runs after this, so the view fields stay null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_harvest_filter);
        setToolbar(R.string.filter);
        AnalyticsLogger.logScreenView(getApp(),
                getString(R.string.module_receiveHarvestFilter), this);

    }

    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        // Every date string and millisecond bound is reset here, so a later filter tap does not
        // reuse a range checked before the clear.
        isStartDateSelected = false;
        startDate = "";
        endDate = "";
        sowingStartMillis = 0;
        sowingEndMillis = 0;
        harvestStartMillis = 0;
        harvestEndMillis = 0;
        harvestStartDate = "";
        harvestEndDate = "";

        // Placeholder texts are restored rather than empty strings, because the end-date click
        // handlers and the checks treat the placeholder as not chosen.
        startDateText.setText(getString(R.string.startdate));
        endDateText.setText(getString(R.string.enddate));
        harvestStartDateText.setText(getString(R.string.startdate));
        harvestEndDateText.setText(getString(R.string.enddate));

        geoLocationSearch.setText("");

        farmerNameEdit.setText("");
        farmerCodeEdit.setText("");
        fatherNameEdit.setText("");
        villageEdit.setText("");

        genderPosition = 0;
        // The spinner reset is posted to the view's message queue, so it runs after this handler
        // returns rather than at once.
        genderSpinner.post(new SpinnerResetRunnable(this));
        cropSearch.setText("");
        cropTypeSearch.setText("");

        // fieldsCleared must be true during the save so that saveFilterDataToSharedPreferences
        // zeroes the bounds and stores genderPosition 0 instead of reading the spinner. It is set
        // back to false at the end so later saves read the views again.
        fieldsCleared = true;

        // Attribute filters are cleared before the save, and updatePreferences is called while the
        // flag is still true.
        attributeFilterFragment.clearFilters(); // Clear attribute filters

        saveFilterDataToSharedPreferences();
        attributeFilterFragment.updatePreferences(fieldsCleared);
        // Zero resets the applied-filter count that the base class shows.
        showFiltersApplied(0);

        fieldsCleared = false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Views must be bound before stored values are written into them; the startDate/endDate
        // read from the views below are replaced by the stored values further down.
        startDateText = (AdvancedTextView) findViewById(R.id.startDate);
        endDateText = (AdvancedTextView) findViewById(R.id.endtDate);
        geoLocationSearch = findViewById(R.id.geoautocompletesearch);
        filter = findViewById(R.id.filter_button);
        clear = findViewById(R.id.clear);
        farmerNameEdit = findViewById(R.id.farmersearch);
        farmerCodeEdit = findViewById(R.id.farmercodesearch);
        villageEdit = findViewById(R.id.searchbyvillage);
        fatherNameEdit = findViewById(R.id.searchByFatherName);
        genderSpinner = findViewById(R.id.gender);
        cropSearch = findViewById(R.id.searchbycrop);
        cropTypeSearch = findViewById(R.id.searchbycroptype);

        startDate = startDateText.getText().toString();
        endDate = endDateText.getText().toString();

        harvestStartDateText = findViewById(R.id.harvestStartDate);
        harvestEndDateText = findViewById(R.id.harvestEndtDate);
        sowingDateRangeText = findViewById(R.id.atv_sowingDateRange);
        // The attribute fragment is found by its layout id, and the filter and clear paths call it
        // without a null check.
        attributeFilterFragment = (AdditionalAttributeFilterFragment) getSupportFragmentManager().findFragmentById(R.id.additional_attribute_filter_fragment);

        harvestStartDate = harvestStartDateText.getText().toString();
        harvestEndDate = harvestEndDateText.getText().toString();

        geoLocationSearch.setHint(getGeoNameHint());
        initFilterViews(); //Common

        // Picks the date-range label. The company's mode-of-measurement value is parsed as a unit
        // id, and a non-numeric value throws NumberFormatException. If that unit's translated name
        // is exactly "Plants", the plantation label is shown; otherwise the sowing label is shown.
        // With no mode or no unit, the layout's own label stays.
        CompanyLookupValues modeOfMeasurement = getHelper().getModeOfMeasurement();
        if (modeOfMeasurement != null && modeOfMeasurement.getValues() != null) {
            int valueId = Integer.parseInt(modeOfMeasurement.getValues());
            UnitMaster unitMaster = getHelper().getUnitMaster(valueId);
            if (unitMaster != null) {
                if (unitMaster.getUnitNameTrn().equals("Plants")) {
                    sowingDateRangeText.setText(getString(R.string.farmerfilter_label_plotsplantationdaterange));
                } else {
                    sowingDateRangeText.setText(getString(R.string.farmerfilter_label_plotssowingdaterange));
                }
            }
        }

        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        // The count passed is the number of keys stored in this activity's private preferences
        // file.
        showFiltersApplied(settings.getAll().size());

        // These keys must match those written in saveFilterDataToSharedPreferences, including
        // "mGeoACT" for the location and "searchByVillage" for the village.
        farmerNameSearch = settings.getString("farmerNameSearch", "");
        farmerCodeSearch = settings.getString("farmerCodeSearch", "");
        fatherNameSearch = settings.getString("fatherNameSearch", "");
        villageSearch = settings.getString("searchByVillage", "");
        genderPosition = settings.getInt("genderSelected", 0);
        geoLocation = settings.getString("mGeoACT", "");
        cropTypeName = settings.getString("searchByCroptype", "");
        cropName = settings.getString("searchByCrop", "");

        // Missing date keys fall back to the placeholder strings, so a range that was never saved
        // reads the same as a cleared one.
        startDate = settings.getString("startDate", getString(R.string.startdate));
        endDate = settings.getString("endDate", getString(R.string.enddate));
        harvestStartDate = settings.getString("harvestStartDate", getString(R.string.startdate));
        harvestEndDate = settings.getString("harvestEndDate", getString(R.string.enddate));

        farmerNameEdit.setText(farmerNameSearch);
        farmerCodeEdit.setText(farmerCodeSearch);
        fatherNameEdit.setText(fatherNameSearch);
        villageEdit.setText(villageSearch);

        // Posted before the adapter is set below; the runnable runs from the message queue after
        // this method returns, so the adapter and genderPosition are already in place by then.
        genderSpinner.post(new SpinnerSelectRunnable(this));
        geoLocationSearch.setText(geoLocation);
        cropSearch.setText(cropName);
        cropTypeSearch.setText(cropTypeName);

        // After a clear, fieldsCleared makes the views show placeholders even though the date
        // strings were just read from preferences.
        if (!fieldsCleared)
            startDateText.setText(startDate);
        else
            startDateText.setText(getString(R.string.startdate));
        if (!fieldsCleared)
            endDateText.setText(endDate);
        else
            endDateText.setText(getString(R.string.enddate));
        if (!fieldsCleared)
            harvestStartDateText.setText(harvestStartDate);
        else
            harvestStartDateText.setText(getString(R.string.startdate));
        if (!fieldsCleared)
            harvestEndDateText.setText(harvestEndDate);
        else
            harvestEndDateText.setText(getString(R.string.enddate));

        // A placeholder entry with only the Select label set is put at index 0 of the list the
        // helper returned, which is why genderPosition 0 means no gender.
        List<LookupValues> genderLovs = getHelper().getLookupValues(getString(R.string.lookUpValues_gender_options));
        LookupValues lookupValues = new LookupValues();
        lookupValues.setValues(getString(R.string.selectLabel));
        genderLovs.add(0, lookupValues);

        genderSpinner.setAdapter(
                new ArrayAdapter<LookupValues>(this, R.layout.sharedautotextdropdownlist, R.id.auto_name, genderLovs));

        // Restores the selected object from the saved position; ArrayAdapter.getItem throws for a
        // position past the end of the list.
        selectedGender = (LookupValues) genderSpinner.getAdapter().getItem(genderPosition);
        genderSpinner.setOnItemSelectedListener(new FilterItemSelectListener(this));

        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDateSelected = true;
                showStartDatePicker();
            }
        });

        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker opens only after a start date is chosen, which is checked by
                // comparing the view text with the placeholder; otherwise a toast asks for the
                // start date first.
                if (!(startDateText.getText().equals(getString(R.string.startdate)))) {
                    isStartDateSelected = false;
                    showStartDatePicker();
                } else {
                    showToast(R.string.selectstartdateevent);
                }
            }
        });

        // The harvest handlers mirror the sowing ones but call showHarvestDatePicker, so the
        // chosen date goes through harvestDatePickerListener.
        harvestStartDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDateSelected = true;
                showHarvestDatePicker();
            }
        });

        harvestEndDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(harvestStartDateText.getText().equals(getString(R.string.startdate)))) {
                    isStartDateSelected = false;
                    showHarvestDatePicker();
                } else
                    showToast(R.string.selectstartdateevent);
            }
        });

        // Suggestion lists for location, crop and crop type are loaded by three separate tasks;
        // the last argument of CropLoadTask picks which list to load.
        new AutoCompleteLoadTask(this, geoLocationSearch).execute();

        new CropLoadTask(this, cropSearch, "Crop").execute();
        new CropLoadTask(this, cropTypeSearch, "CropType").execute();

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is built when validateDateRanges returns false, because it has already
                // shown its toast.
                if(validateDateRanges(ReceiveHarvestFilter.this)){
                String sowingDate;
                String harvestDate;
                String gender;
                // sex stays 0 unless the chosen gender has a non-empty short code. The placeholder
                // entry is built with only a label, so choosing it leaves gender empty and sex at
                // 0. The short code is parsed with Byte.valueOf, so it must be a number from -128
                // to 127.
                byte sex = 0;

                //Obtaining text from autocomplete
                String geo = geoLocationSearch.getText().toString();
                String farmerNameSearch = farmerNameEdit.getText().toString();
                String farmerCodeSearch = farmerCodeEdit.getText().toString();
                String villageSearch = villageEdit.getText().toString();
                String fatherName = fatherNameEdit.getText().toString();
                String cropName = cropSearch.getText().toString();
                String cropTypeName = cropTypeSearch.getText().toString();

                // The harvest strings are refreshed from the views here. startDate and endDate
                // keep the values last written by the picker listener or the restore step.
                harvestStartDate = harvestStartDateText.getText().toString();
                harvestEndDate = harvestEndDateText.getText().toString();

                gender = "";
                if (selectedGender != null && selectedGender.getShortCode() != null) {
                    if (!selectedGender.getShortCode().isEmpty()) {
                        gender = selectedGender.getValues();
                        sex = Byte.valueOf(selectedGender.getShortCode());
                    }
                }
                    boolean hasAttributeFilters = attributeFilterFragment.hasActiveFilters();
                    // queryString stays empty when no criterion is set, which leads to the
                    // criteria-empty toast below; a start date counts as set when it is neither
                    // empty nor the placeholder, and active attribute filters count too.
                    String queryString = "";
                    // Build the query only when at least one criterion is set
                    if (!(farmerNameSearch.isEmpty() && farmerCodeSearch.isEmpty()
                            && fatherName.isEmpty()
                            && villageSearch.isEmpty()
                            && cropName.isEmpty()
                            && cropTypeName.isEmpty()
                            && geo.isEmpty() && (startDate.isEmpty() || startDate.equals(getString(R.string.startdate))) && (harvestStartDate.isEmpty() || harvestStartDate.equals(getString(R.string.startdate))) && gender.isEmpty() && !hasAttributeFilters)) {
                        //any one has some value
                        if (!(startDate.isEmpty()) && !(endDate.isEmpty()) && !endDate.equals(getString(R.string.enddate))) {
                            //Ensure start date and end date have valid values
                            long finalStartDateDb = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, startDate);
                            long finalEndDateDb = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, endDate);

                            // The dates are first turned into start-of-day millis by DateUtils. A
                            // negative result from compareMillisDates(end, start) shows the
                            // end-date toast, reopens the sowing picker with isStartDateSelected
                            // as last set, and returns without finishing. In that case the earlier
                            // bounds are left unchanged.
                            long diff = DateUtils.compareMillisDates(finalEndDateDb, finalStartDateDb);

                            if (diff >= 0) {
                                sowingStartMillis = finalStartDateDb;
                                sowingEndMillis = finalEndDateDb;
                            } else {
                                showToast(R.string.enddatevalidation);
                                showStartDatePicker();
                                return;
                            }
                        }
                        if (!(harvestStartDate.isEmpty()) && !(harvestEndDate.isEmpty()) && !harvestEndDate.equals(getString(R.string.enddate))) {
                            long finalStartDateDb = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, harvestStartDate);
                            long finalEndDateDb = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, harvestEndDate);

                            // The same order check for the harvest pair; on failure it reopens the
                            // harvest picker instead.
                            long diff = DateUtils.compareMillisDates(finalEndDateDb, finalStartDateDb);

                            if (diff >= 0) {
                                harvestStartMillis = finalStartDateDb;
                                harvestEndMillis = finalEndDateDb;
                            } else {
                                showToast(R.string.enddatevalidation);
                                showHarvestDatePicker();
                                return;
                            }
                        }
                        // Single quotes are doubled so the text stays inside the SQL literal; for
                        // example, Tom's becomes 'Tom''s'. Both lookup queries are built here, but
                        // each runs only when its field is non-empty.
                        String cropQuery = "Select CropNameTrn,CropName from ReceiveHarvestPendingVW where CropName='" + cropName.replace("'", "''") + "' or CropNameTrn='" + cropName.replace("'", "''") + "'";
                        String cropTypeQuery = "Select CropTypeNameTrn,CropTypeName from ReceiveHarvestPendingVW where CropTypeName='" + cropTypeName.replace("'", "''") + "' or CropTypeNameTrn='" + cropTypeName.replace("'", "''") + "'";
                        // Each condition below is appended with a trailing " AND ", which is
                        // trimmed off after the last one. User text goes through
                        // DatabaseUtils.sqlEscapeString, which wraps it in quotes and doubles any
                        // inner quotes.
                        queryString = "Select distinct ElnoTorHarvestLocalId from ReceiveHarvestPendingVW where ";
                        if (!farmerNameSearch.isEmpty())
                            queryString += "FarmerName like " + DatabaseUtils.sqlEscapeString("%" + farmerNameSearch + "%") + " AND ";
                        if (!farmerCodeSearch.isEmpty())
                            queryString += "FarmerCode like " + DatabaseUtils.sqlEscapeString("%" + farmerCodeSearch + "%") + " AND ";
                        // Village text matches either the Village or the FarmerAddress column, and
                        // the brackets keep that OR from binding to the neighbouring AND
                        // conditions.
                        if (!villageSearch.isEmpty())
                            queryString += "( Village like " + DatabaseUtils.sqlEscapeString("%" + villageSearch + "%") + " OR "
                                    + "FarmerAddress like " + DatabaseUtils.sqlEscapeString("%" + villageSearch + "%") + " ) AND ";
                        if (!fatherName.isEmpty())
                            queryString += "FatherName like " + DatabaseUtils.sqlEscapeString("%" + fatherName + "%") + " AND ";
                        // sex is numeric, so it is written without quotes; 0 means no gender
                        // filter.
                        if (sex != 0)
                            queryString += "Sex " + " = " + sex + " AND ";
                        if (!cropName.isEmpty()) {
                            // If the first row of cropQuery holds the typed text in its translated
                            // column, the filter compares CropNameTrn; otherwise, including when
                            // there is no row, it compares CropName.
                            if (hasMatchingValue(cropQuery, cropName))
                                queryString += "CropNameTrn = " + DatabaseUtils.sqlEscapeString(cropName) + " AND ";
                            else
                                queryString += "CropName = " + DatabaseUtils.sqlEscapeString(cropName) + " AND ";
                        }
                        if (!cropTypeName.isEmpty()) {
                            // The same column choice for crop type, using CropTypeNameTrn or
                            // CropTypeName.
                            if (hasMatchingValue(cropTypeQuery, cropTypeName))
                                queryString += "CropTypeNameTrn = " + DatabaseUtils.sqlEscapeString(cropTypeName) + " AND ";
                            else
                                queryString += "CropTypeName = " + DatabaseUtils.sqlEscapeString(cropTypeName) + " AND ";
                        }
                        if (!geo.isEmpty())
                            queryString += "GeoLocation" + " = " + DatabaseUtils.sqlEscapeString(geo) + " AND ";

                        // The bounds are turned back into Date and formatted as text with
                        // formatDateTimeLocal, then compared to SowingDate as quoted literals.
                        if (sowingStartMillis > 0 && sowingEndMillis > 0) {
                            Date sowingStartingDate = DateUtils.toDate(sowingStartMillis);
                            Date sowingEndingDate = DateUtils.toDate(sowingEndMillis);

                            sowingDate = " SowingDate >= '"
                                    + DateUtils.formatDateTimeLocal(ReceiveHarvestFilter.this, sowingStartingDate)
                                    + "' AND SowingDate <= '"
                                    + DateUtils.formatDateTimeLocal(ReceiveHarvestFilter.this, sowingEndingDate)
                                    + "' AND ";
                            queryString += sowingDate;
                        }

                        // Harvest bounds go through the same formatting and are compared to
                        // HarvestDate.
                        if (harvestStartMillis > 0 && harvestEndMillis > 0) {
                            Date harvestStartingDate = DateUtils.toDate(harvestStartMillis);
                            Date harvestEndingDate = DateUtils.toDate(harvestEndMillis);

                            harvestDate = " HarvestDate >= '"
                                    + DateUtils.formatDateTimeLocal(ReceiveHarvestFilter.this, harvestStartingDate)
                                    + "' AND HarvestDate <= '"
                                    + DateUtils.formatDateTimeLocal(ReceiveHarvestFilter.this, harvestEndingDate)
                                    + "' AND ";
                            queryString += harvestDate;
                        }

                        if (hasAttributeFilters) {
                            // Whatever the fragment returns is appended as-is, before the
                            // trailing-AND trim below.
                            queryString += attributeFilterFragment.buildFilterQuery();
                        }

                        // Trim, then cut at the last "AND". For example, "... where FarmerCode
                        // like '%12%' AND " becomes "... where FarmerCode like '%12%' ", and the
                        // kept space separates it from ORDER BY. The match is case-sensitive, and
                        // the fixed prefix contains no "AND".
                        queryString = queryString.trim();
                        if (queryString.lastIndexOf("AND") > 0)
                            queryString = queryString.substring(0, queryString.lastIndexOf("AND"));

                        // If no condition was added, keep the where clause valid
                        if (queryString.endsWith("where")) {
                            // ( 1 ) is always true, so the query then returns every distinct id;
                            // its trailing space separates it from ORDER BY.
                            queryString += " ( 1 ) ";
                        }

                        // Rows come back ordered by farmer name, ignoring case.
                        queryString += "ORDER BY FarmerName COLLATE NOCASE ASC";
                    } else {
                        queryString = "";
                    }
                    // The built query always ends with ORDER BY, so it never equals the bare
                    // prefix; in practice the toast shows when queryString was left empty.
                    if (!queryString.equals("Select distinct ElnoTorHarvestLocalId from ReceiveHarvestPendingVW where ") && !queryString.isEmpty()) {
                        finishWithResult(queryString);
                    } else {
                        showToast(R.string.farmerfilter_toast_criteria_empty);
                    }
                }//validateDateRanges
            } //OnClick
        }); //filter.setOnClickListener

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler only shows the confirmation dialog with yes/no labels and changes
                // no fields itself.
                showDialog(getString(R.string.farmerfilter_popup_clearfields), getString(R.string.yes), getString(R.string.no));
            }
        });
    }

    /**
     * Refreshes startDate/endDate from the views, then parses the text of the field being edited
     * so the picker opens on that date. If that field is empty or still the placeholder, sdt stays
     * null. The chosen date arrives at startDatePickerListener.
     */
    public final void showStartDatePicker() {
        startDate = startDateText.getText().toString();
        endDate = endDateText.getText().toString();
        Date sdt = null;

        if (isStartDateSelected && !startDate.isEmpty() && !startDate.equals(getString(R.string.startdate))) {
            sdt = DateUtils.parseDateWithZone(ReceiveHarvestFilter.this ,startDateText.getText().toString(), Boolean.FALSE);
        } else if (!isStartDateSelected && !endDate.isEmpty() && !endDate.equals(getString(R.string.enddate))) {
            sdt = DateUtils.parseDateWithZone(ReceiveHarvestFilter.this ,endDateText.getText().toString(), Boolean.FALSE);
        }
        DatePickers.showDatePickerNoTarget(ReceiveHarvestFilter.this, sdt, startDatePickerListener);
    }

    /**
     * The harvest counterpart: the same preselect rules on the harvest pair, with the result
     * delivered to harvestDatePickerListener.
     */
    public final void showHarvestDatePicker() {
        harvestStartDate = harvestStartDateText.getText().toString();
        harvestEndDate = harvestEndDateText.getText().toString();
        Date sdt = null;
        if (isStartDateSelected && !harvestStartDate.isEmpty() && !harvestStartDate.equals(getString(R.string.startdate))) {
            sdt = DateUtils.parseDateWithZone(ReceiveHarvestFilter.this ,harvestStartDate, Boolean.FALSE);
        } else if (!isStartDateSelected && !harvestEndDate.isEmpty() && !harvestEndDate.equals(getString(R.string.enddate))) {
            sdt = DateUtils.parseDateWithZone(ReceiveHarvestFilter.this , harvestEndDate, Boolean.FALSE);
        }
        DatePickers.showDatePickerNoTarget(ReceiveHarvestFilter.this, sdt, harvestDatePickerListener);
    }

    /**
     * Writes the picked date into the sowing start or end view according to isStartDateSelected
     * and refreshes startDate/endDate. When the end falls before the start it only warns, and
     * neither value is cleared.
     */
    public DatePickerDialog.OnDateSetListener startDatePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // The whole body is skipped while DatePickers.dialogOpen is true.
            if (!DatePickers.dialogOpen) {
            String offSet = getApp().getCurrentUser().getUtcOffSet();
            // The offset must contain a "." or split[1] throws. The fraction is a decimal fraction
            // of an hour, e.g. "5.5" gives hour 5 and min 30, "5.75" min 45. A sign is dropped by
            // Math.abs, so "-3.5" gives 3:30.
            String[] split = offSet.split("\\.");

            // Turns the current user's UTC offset into the hour and minute used as the time of day
            // on the picked date.
            int hour = Integer.parseInt(split[0]);
            int min = Integer.parseInt(split[1]);
            hour = Math.abs(hour);
            // This uses integer division; for example, "5.25" gives 25*60/100 = 15 minutes.
            min = Math.abs(min * 60) / (int) Math.pow(10, split[1].length());
            String day;
            String month;
                // Pads to two digits. selectedMonth is zero-based as DatePicker supplies it, so one
                // is added, e.g. March is 03.
                day = (selectedDay < 10) ? "0" + selectedDay : Integer.toString(selectedDay);

                month = (selectedMonth + 1 < 10) ? "0" + (selectedMonth + 1) : Integer.toString(selectedMonth + 1);

                // This dd/MM/yyyy text is used only when getLocale() is null; otherwise the
                // Calendar time is formatted by formatDateTimeLocal and then
                // formatDateTimeForDisplay.
                String date = day + "/" + month + "/" + selectedYear;

            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the device's default zone, and the zero-based month goes
            // in as DatePicker supplies it. Seconds are set to 0, but set() leaves the
            // milliseconds at their current value.
            calendar.set(selectedYear, selectedMonth, selectedDay, hour, min, 0);

            String formatedDate = date;
            if (getLocale() != null) {
                formatedDate = DateUtils.formatDateTimeForDisplay(getApp(),
                        DateUtils.formatDateTimeLocal(getApp(),
                                calendar.getTime()));
            }

            if (isStartDateSelected) {
                startDateText.setText(formatedDate);
            } else {
                endDateText.setText(formatedDate);
            }

            // Both strings are re-read so the next filter tap and the saved preferences see the
            // new text.
            startDate = startDateText.getText().toString();
            endDate = endDateText.getText().toString();

            // An end before the start only gets a toast here; the filter handler rejects it again
            // later.
            if (!startDate.equals("") && !endDate.equals("")) {
                if (!endDate.equals(getString(R.string.enddate))) {
                      long finalStartDateMillis = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, startDate);
                      long finalEndDateMillis = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, endDate);

                    long diff = DateUtils.compareMillisDates(finalEndDateMillis, finalStartDateMillis);

                    if (diff < 0) {
                        showToast(R.string.enddatevalidation);
                    }
                }
            }
        }
        }
    };

    /**
     * Same steps as startDatePickerListener, but it writes the harvest views and refreshes
     * harvestStartDate/harvestEndDate.
     */
    public DatePickerDialog.OnDateSetListener harvestDatePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            if (!DatePickers.dialogOpen) {
            String offSet = getApp().getCurrentUser().getUtcOffSet();
            // Uses the same offset parsing as the sowing listener, including its need for a "." in
            // the offset.
            String[] split = offSet.split("\\.");

            int hour = Integer.parseInt(split[0]);
            int min = Integer.parseInt(split[1]);
            hour = Math.abs(hour);
            min = Math.abs(min * 60) / (int) Math.pow(10, split[1].length());

            String day;
            String month;

                day = (selectedDay < 10) ? "0" + selectedDay : Integer.toString(selectedDay);

                month = (selectedMonth + 1 < 10) ? "0" + (selectedMonth + 1) : Integer.toString(selectedMonth + 1);

            String date = day + "/" + month + "/" + selectedYear;

            Calendar calendar = Calendar.getInstance();
            calendar.set(selectedYear, selectedMonth, selectedDay, hour, min, 0);

            String formatedDate = date;
            if (getLocale() != null) {
                formatedDate = DateUtils.formatDateTimeForDisplay(getApp(),
                        DateUtils.formatDateTimeLocal(getApp(),
                                calendar.getTime()));
            }

            // The shared isStartDateSelected flag decides whether the harvest start or end view
            // receives the date.
            if (isStartDateSelected) {
                harvestStartDateText.setText(formatedDate);
            } else {
                harvestEndDateText.setText(formatedDate);
            }

            harvestStartDate = harvestStartDateText.getText().toString();
            harvestEndDate = harvestEndDateText.getText().toString();

            // The order check is skipped while the harvest end is still the placeholder.
            if (!harvestStartDate.isEmpty() && !harvestEndDate.isEmpty()) {
                if (!harvestEndDate.equals(getString(R.string.enddate))) {
                    long finalStartDateVisit1 = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, harvestStartDate);
                    long finalEndDateVisit1 = DateUtils.startOfDayAppZoneMillis(ReceiveHarvestFilter.this, harvestEndDate);

                    long diff = DateUtils.compareMillisDates(finalEndDateVisit1, finalStartDateVisit1);

                    if (diff < 0) {
                        showToast(R.string.enddatevalidation);
                    }
                }
            }
        }
        }
    }; //DatePickerDialog.OnDateSetListener

    @Override
    public void saveFilterDataToSharedPreferences() {
        // During a clear, the bounds are zeroed and genderPosition keeps the 0 set by the clear;
        // otherwise genderPosition is read from the spinner.
        if (fieldsCleared) {
            sowingStartMillis = 0;
            sowingEndMillis = 0;
            harvestStartMillis = 0;
            harvestEndMillis = 0;
        } else
            genderPosition = genderSpinner.getSelectedItemPosition();
        // The dates saved are the string fields, not the view text, so they hold whatever the
        // listeners, the restore step or the clear last set; placeholders are saved as they are.
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        setPreferenceItem(editor, "farmerNameSearch",
                farmerNameEdit.getText().toString());
        setPreferenceItem(editor, "farmerCodeSearch",
                farmerCodeEdit.getText().toString());
        setPreferenceItem(editor, "fatherNameSearch",
                fatherNameEdit.getText().toString());
        setPreferenceItem(editor, "searchByVillage",
                villageEdit.getText().toString());
        setPreferenceItem(editor, "mGeoACT",
                geoLocationSearch.getText().toString());
        setPreferenceItem(editor, "searchByCrop",
                cropSearch.getText().toString());
        setPreferenceItem(editor, "searchByCroptype",
                cropTypeSearch.getText().toString());
        setPreferenceItem(editor, "genderSelected", genderPosition);
        setPreferenceItem(editor, "startDate", startDate);
        setPreferenceItem(editor, "endDate", endDate);
        setPreferenceItem(editor, "harvestStartDate", harvestStartDate);
        setPreferenceItem(editor, "harvestEndDate", harvestEndDate);
        // apply() writes in the background; the keys must match those read back in onPostCreate.
        editor.apply();
    }
}
