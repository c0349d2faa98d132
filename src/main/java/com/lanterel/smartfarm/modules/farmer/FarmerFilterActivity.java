/*
 * Runs the farmer list filter screen: it binds the filter inputs, restores their last values from
 * the activity's private preferences on each resume, and turns them into one SQL string that
 * selects distinct FarmerLocalId values from ElnoTorVW. Checkbox and radio listeners attached in
 * onPostCreate copy each state into a boolean field, and the date picker listener writes into
 * whichever date view isStartDateSelection points at, so buildFilterQuery reads both fields and
 * views. The Filter button checks the date range, builds the query and passes it to
 * finishWithResult. The Clear button asks for confirmation, and onDialogOkButtonClick then resets
 * fields and widgets before saving. A nearest-farmer distance becomes a latitude/longitude box
 * around the current location, computed with destinationPoint.
 */
package com.lanterel.smartfarm.modules.farmer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseFilterActivity;
import com.lanterel.smartfarm.modules.common.AdditionalAttributeFilterFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.repository.AutoCompleteLoadTask;
import app.farm.dashboard.LookupItemSelectedListener;
import app.farm.dashboard.SpinnerSelectionRunnable;
import app.alertimage.CropLoadTask;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.util.Calendar;
import java.util.List;

public class FarmerFilterActivity extends BaseFilterActivity {

    /**
     * Decides which view onDateSet writes into: true for the start date view, false for the end
     * date view. The two date view click listeners set it just before opening the picker.
     */
    public boolean isStartDateSelection = true;

    /**
     * Hold the text last read from the date views, so they may contain the start/end placeholder
     * strings rather than a real date. They are empty only after a clear, or when loaded that way
     * from preferences.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * Corners of the distance box filled by buildFilterQuery. x holds latitude and y holds
     * longitude, in degrees.
     */
    public PointF northPoint, eastPoint, southPoint, westPoint;

    public AdvancedEditText farmerSearchField;
    public AdvancedEditText farmerCodeField;
    public AdvancedEditText nearestFarmerField;
    public AutoCompleteTextView geoField;

    public AdvancedTextView startDateView;
    public AdvancedTextView endDateView;
    public CheckBox blankSowingDateCheckBox;
    public CheckBox plotsWithAlertsCheckBox;
    public CheckBox plotsWithoutGeotagCheckBox;
    public CheckBox plotsWithoutAreaAuditCheckBox;
    public CheckBox plotsWithHarvestDueCheckBox;
    public RadioButton farmerWithoutPlotRadio;
    public RadioButton farmerWithPlotRadio;

    public String farmerNameSearch;
    public String farmerCodeSearch;
    public String fatherNameSearch;
    public String villageSearch;
    public String geoSearch;
    public String nearestFarmerSearch;

    /**
     * Mirror the checkbox and radio states through the listeners set in onPostCreate.
     * buildFilterQuery and saveFilterDataToSharedPreferences read these flags, not the widgets.
     */
    public boolean plotsWithoutSowingDate = false;
    public boolean plotsWithAlerts = false;
    public boolean plotsWithoutGeotag = false;
    public boolean plotsWithoutAreaAudit = false;
    public boolean farmerWithoutPlot = false;
    public boolean plotsWithHarvestDue = false;
    public boolean farmerWithPlot = false;

    public LookupValues selectedGender = null;
    public Spinner genderSpinner;
    /**
     * Spinner index saved under "genderSelected"; index 0 is the "select" placeholder inserted in
     * onPostCreate.
     */
    public int genderPosition;

    public AutoCompleteTextView cropField, cropTypeField;
    public AdvancedEditText villageField;
    public AdvancedEditText fatherNameAEF;

    public String cropSearch, cropTypeSearch;

    /**
     * Set to false by buildFilterQuery when a distance is entered but no current location exists.
     * The Filter click then shows the GPS dialog instead of the empty-criteria toast.
     */
    public boolean isLocationAvailable = true;

    /**
     * Read from the launching intent's "isPlantation" extra. It switches the sowing-date labels
     * and hides the area-audit checkbox in onResume.
     */
    public boolean isPlantation = false;

    public AdvancedTextView sowingDateRangeLabel;

    /**
     * Writes the picked date into the start or end view, refreshes startDate/endDate from both
     * views, and warns with a toast when the range is inverted or the end date is still missing.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        /**
         * @param view        The view associated with this listener.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility with
         *                    {@link java.util.Calendar}.
         * @param dayOfMonth  The day of the month that was set.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Returns before touching any view while DatePickers.dialogOpen is set, so nothing is
            // written in that state.
            if (DatePickers.dialogOpen) {
                return;
            }
            String offset = getApp().getCurrentUser().getUtcOffSet();
            // The offset is read as hours and a decimal fraction of an hour separated by ".": "5.5"
            // gives 5 h and 30 min. It must contain a ".", otherwise offsetTime[1] throws. Math.abs
            // drops the sign, so "-3.5" also gives 3 h 30 min.
            String[] offsetTime = offset.split("\\.");
            int hourOfDay = Math.abs(Integer.parseInt(offsetTime[0]));
            // Only the fraction digits matter here, with integer division: "5.75" gives 75 * 60 /
            // 100 = 45 minutes, and "5.05" parses "05" as 5 and gives 5 * 60 / 100 = 3 minutes.
            int minute = Math.abs(Integer.parseInt(offsetTime[1]) * 60) / (int) Math.pow(10, offsetTime[1].length());

            String selectedDate;
            // Builds a zero-padded dd/MM/yyyy string: dayOfMonth 7 with monthOfYear 8 gives
            // "07/09/" followed by the year. monthOfYear is 0-based, hence the + 1.
            if (dayOfMonth < 10) {
                selectedDate = "0" + dayOfMonth;
            } else {
                selectedDate = Integer.toString(dayOfMonth);
            }

            if ((monthOfYear + 1 < 10)) {
                selectedDate += "/0" + (monthOfYear + 1);
            } else {
                selectedDate += "/" + (monthOfYear + 1);
            }
            selectedDate += "/" + year;

            Calendar cal = Calendar.getInstance();
            // The picked date gets the offset hours and minutes as its time of day. This calendar
            // is used only when a locale is present.
            cal.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, 0);

            // When getLocale() is non-null, the hand-built string is replaced by the DateUtils
            // display format. The padded form is therefore shown only when no locale is available.
            if (getLocale() != null) {
                String currentDate = DateUtils.formatDateTimeLocal(getApp(), cal.getTime());
                selectedDate = DateUtils.formatDateTimeForDisplay(getApp(), currentDate);
            }
            if (isStartDateSelection) {
                startDateView.setText(selectedDate);
            } else {
                endDateView.setText(selectedDate);
            }

            // Both fields are re-read, so the view that was not just edited, possibly still
            // showing its placeholder, is reflected too.
            startDate = startDateView.getText().toString();
            endDate = endDateView.getText().toString();

            // The range is checked only when the end view holds a real date. An end date earlier
            // than the start date only shows a toast; the chosen value is kept.
            if (!startDate.isEmpty() && !endDate.isEmpty() && !endDate.equals(getString(R.string.enddate))) {
                long start_date = DateUtils.toMillis(FarmerFilterActivity.this, startDate);
                long end_date = DateUtils.toMillis(FarmerFilterActivity.this, endDate);
                if (DateUtils.compare(end_date, (start_date)) < 0)
                    showToast(R.string.enddatevalidation);
            }
            // A start date with the end view still at its placeholder prompts for an end date.
            if (!startDate.isEmpty() && !endDate.isEmpty() && endDate.equals(getString(R.string.enddate))) {
                showToast(R.string.enter_end_date);
            }
        }
    };

    /**
     * Returns false, after a toast, only when a real start date is set but the end date is empty
     * or still the placeholder. An empty or placeholder start date always passes, whatever the end
     * date holds.
     */
    public static boolean checkDateRange(FarmerFilterActivity activity) {
        boolean isDateRangeValid = true;

        if (!activity.startDate.isEmpty() && !activity.startDate.equals(activity.getString(R.string.startdate))) {
            if (activity.endDate.isEmpty() || activity.endDate.equals(activity.getString(R.string.enddate))) {
                isDateRangeValid = false;
                activity.showToast(R.string.enter_end_date);
            }
        }

        return isDateRangeValid;
    }

    /**
     * Great-circle destination on a sphere of radius R = 6371000: from coord (x = latitude, y =
     * longitude, in degrees), travel the given distance along bearing degree, where 0 is north and
     * 90 is east. The distance is divided by R, so it must be in the same unit as R;
     * buildFilterQuery passes kilometres times 1000.
     */
    public static PointF destinationPoint(PointF coord, double km, double degree) {
        double R = 6371000;
        double lat1 = Math.toRadians(coord.x);
        double lng1 = Math.toRadians(coord.y);
        double a = km / R;
        double tc = Math.toRadians(degree);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(a) + Math.cos(lat1) * Math.sin(a) * Math.cos(tc));
        double y = Math.sin(tc) * Math.sin(a) * Math.cos(lat1);
        double x = Math.cos(a) - Math.sin(lat1) * Math.sin(lat2);
        // Shifts by pi, takes the remainder of 2 pi, and shifts back, so an eastward result past
        // 180 degrees wraps to the negative side. For example, 179 + 2 + 180 = 361, then 361 % 360
        // = 1, then 1 - 180 = -179.
        double lng2 = ((lng1 + Math.atan2(y, x) + Math.PI) % (2 * Math.PI)) - Math.PI;
        lat2 = Math.toDegrees(lat2);
        lng2 = Math.toDegrees(lng2);
        PointF finish = new PointF((float) lat2, (float) lng2);
        return finish;
    }

    // True when the first row's translated value (column 0) equals the given text.
    public final boolean matchesQueryValue(String sql, String value) {
        Cursor query = getHelper().getDatabase().rawQuery(sql, null);
        // The flag stays true only when a first row exists, value is non-null and value equals
        // column 0. No row, or a null value, gives false. The cursor is closed on every path
        // before returning.
        boolean flag = true;
        if (query.moveToNext() && value != null) {
            if (!value.equals(query.getString(0))) {
                value.equals(query.getString(1));
                flag = false;
            }
        } else {
            flag = false;
        }
        query.close();
        return flag;
    }

    // Doubles the given quote character so that user input stays inside the SQL string literal.
    private static String escapeQuotes(String value, String quote) {
        // For example, O'Brien with "'" becomes O''Brien. buildFilterQuery uses "'" for the crop
        // lookup literals and "\"" for the filter clauses, matching each literal's delimiter.
        return value.replace(quote, quote + quote);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 257. On RESULT_OK the query is rebuilt and the screen finishes
        // with it. On RESULT_CANCELED it shows a location-not-found toast and passes null to
        // setCurrentLocation. Other result codes are ignored.
        if (requestCode == 257) {

            switch (resultCode) {
                case Activity.RESULT_OK:
                    finishWithResult(buildFilterQuery());
                    showGpsDialog(false);
                    break;
                case Activity.RESULT_CANCELED:
                    showToast(R.string.farmerfilter_toast_locationnotfound);
                    showGpsDialog(false);
                    setCurrentLocation(null);
                    break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only binds views and reads the plantation flag here. Adapters and listeners are attached
        // in onPostCreate, and saved values are restored in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farmerlistfilter);
        setToolbar(R.string.filter);

        AnalyticsLogger.logScreen(getApp(), this.getString(R.string.module_farmerlist_filter), this);

        Intent data = getIntent();
        // A missing extra defaults to false, so the sowing-date labels and the area-audit checkbox
        // are shown.
        if (data != null)
            isPlantation = data.getBooleanExtra("isPlantation", false);

        nearestFarmerField = (AdvancedEditText) findViewById(R.id.nearestFarmer);

        startDateView = (AdvancedTextView) findViewById(R.id.startDate);
        endDateView = (AdvancedTextView) findViewById(R.id.endtDate);
        geoField = (AutoCompleteTextView) findViewById(R.id.geoautocompletesearch);

        // filter and clear are assigned here without local declarations; onPostCreate attaches
        // their click handlers.
        filter = (Button) findViewById(R.id.filter_button);
        clear = (Button) findViewById(R.id.clear);

        farmerSearchField = (AdvancedEditText) findViewById(R.id.farmersearch);
        farmerCodeField = (AdvancedEditText) findViewById(R.id.farmercodesearch);
        cropField = (AutoCompleteTextView) findViewById(R.id.searchbycrop);
        cropTypeField = (AutoCompleteTextView) findViewById(R.id.searchbycroptype);
        villageField = (AdvancedEditText) findViewById(R.id.searchbyvillage);
        fatherNameAEF = (AdvancedEditText) findViewById(R.id.searchByFatherName);

        farmerWithoutPlotRadio = (RadioButton) findViewById(R.id.farmerwithoutplot);

        blankSowingDateCheckBox = (CheckBox) findViewById(R.id.blanksowingdate);
        plotsWithAlertsCheckBox = (CheckBox) findViewById(R.id.plotswithalerts);
        plotsWithoutGeotagCheckBox = (CheckBox) findViewById(R.id.plotswithoutgeotag);
        plotsWithoutAreaAuditCheckBox = (CheckBox) findViewById(R.id.plotswithoutareaaudit);
        plotsWithHarvestDueCheckBox = (CheckBox) findViewById(R.id.plotsWithHarvestDue);

        // Seeds the fields with the layout's initial text; onResume overwrites them from
        // preferences.
        startDate = startDateView.getText().toString();
        endDate = endDateView.getText().toString();

        genderSpinner = (Spinner) findViewById(R.id.gender);
        farmerWithPlotRadio = (RadioButton) findViewById(R.id.farmerwithplot);

        sowingDateRangeLabel = (AdvancedTextView) findViewById(R.id.lbl_sowingDateRangeAdv);


    }

    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        // Runs when the clear-fields dialog is confirmed. It resets every field and widget, saves
        // the empty state, and reports zero applied filters.
        isStartDateSelection = false;

        startDate = "";
        endDate = "";

        startDateView.setText(getString(R.string.startdate));
        endDateView.setText(getString(R.string.enddate));

        nearestFarmerField.setText("");
        geoField.setText("");
        farmerSearchField.setText("");
        farmerCodeField.setText("");
        fatherNameAEF.setText("");
        cropField.setText("");
        cropTypeField.setText("");
        villageField.setText("");

        farmerWithoutPlot = false;
        farmerWithPlot = false;
        plotsWithoutGeotag = false;
        plotsWithoutSowingDate = false;
        plotsWithoutAreaAudit = false;
        plotsWithAlerts = false;
        plotsWithHarvestDue = false;

        // Unchecking fires the listeners set in onPostCreate, which write false into the flags
        // again, matching the assignments above.
        farmerWithoutPlotRadio.setChecked(false);
        blankSowingDateCheckBox.setChecked(false);
        plotsWithAlertsCheckBox.setChecked(false);
        plotsWithoutGeotagCheckBox.setChecked(false);
        plotsWithoutAreaAuditCheckBox.setChecked(false);
        plotsWithHarvestDueCheckBox.setChecked(false);
        farmerWithPlotRadio.setChecked(false);

        // fieldsCleared must be true while saving, so saveFilterDataToSharedPreferences keeps
        // genderPosition at 0 instead of reading the spinner. It is passed to updatePreferences
        // and reset to false only afterwards.
        fieldsCleared = true;
        genderPosition = 0;
        genderSpinner.setSelection(0);

        attributeFilterFragment.clearFilters();
        saveFilterDataToSharedPreferences();

        attributeFilterFragment.updatePreferences(fieldsCleared);
        showFiltersApplied(0);
        fieldsCleared = false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Lifecycle order is onCreate, onPostCreate, then onResume, so the adapters and listeners
        // here exist before onResume restores values into the widgets.
        super.onPostCreate(savedInstanceState);
        initFilterViews();
        List<LookupValues> genderList = getHelper().getLookupValues(
                this.getString(R.string.lookUpValues_gender_options));
        // A placeholder entry with no short code goes first, so index 0 means "no gender".
        // buildFilterQuery skips gender when the short code is null or empty.
        LookupValues selectGender = new LookupValues();
        selectGender.setValues(this.getString(R.string.selectLabel));
        genderList.add(0, selectGender);
        ArrayAdapter<LookupValues> adapter = new ArrayAdapter<LookupValues>(
                this, R.layout.sharedautotextdropdownlist, R.id.auto_name,
                genderList);
        genderSpinner.setAdapter(adapter);
        // genderPosition is still at its default 0 here, so this selects the placeholder until the
        // spinner listener or onResume changes it.
        selectedGender = (LookupValues) (genderSpinner.getAdapter()
                .getItem(genderPosition));

        genderSpinner.setOnItemSelectedListener(
                new LookupItemSelectedListener(this));

        // Three background loads fill the geo, crop and crop-type autocomplete suggestions.
        new AutoCompleteLoadTask(this, geoField).execute();

        new CropLoadTask(this, cropField, "Crop").execute();

        new CropLoadTask(this, cropTypeField, "CropType").execute();

        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only asks for confirmation; the clearing itself happens in
                // onDialogOkButtonClick.
                showDialog(FarmerFilterActivity.this
                                .getString(R.string.farmerfilter_popup_clearfields),
                        FarmerFilterActivity.this.getString(R.string.yes),
                        FarmerFilterActivity.this.getString(R.string.no));
            }
        });

        startDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is set before opening the picker, because onDateSet reads it to choose
                // the target view.
                isStartDateSelection = true;
                showDatePicker();
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The end date picker opens only once the start view no longer shows its
                // placeholder; otherwise a toast asks for a start date first.
                if (!(startDateView.getText().equals(getString(R.string.startdate)))) {
                    isStartDateSelection = false;
                    showDatePicker();
                } else {
                    showToast(R.string.selectstartdateevent);
                }

            }
        });

        // Each of the following listeners copies its widget's checked state into the matching
        // boolean field.
        farmerWithoutPlotRadio
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        farmerWithoutPlot = isChecked;
                    }
                });

        blankSowingDateCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    /**
                     * <p>Called when the checked state of a compound button has changed.</p>
                     *
                     * @param buttonView The compound button view whose state has changed.
                     * @param isChecked  The new checked state of buttonView.
                     */
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        plotsWithoutSowingDate = isChecked;
                    }
                });

        plotsWithAlertsCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        plotsWithAlerts = isChecked;
                    }
                });

        plotsWithoutGeotagCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        plotsWithoutGeotag = isChecked;
                    }
                });

        plotsWithoutAreaAuditCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        plotsWithoutAreaAudit = isChecked;
                    }
                });

        plotsWithHarvestDueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * <p>Called when the checked state of a compound button has changed.</p>
             *
             * @param buttonView The compound button view whose state has changed.
             * @param isChecked  The new checked state of buttonView.
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                plotsWithHarvestDue = isChecked;
            }
        });

        farmerWithPlotRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * <p>Called when the checked state of a compound button has changed.</p>
             *
             * @param buttonView The compound button view whose state has changed.
             * @param isChecked  The new checked state of buttonView.
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                farmerWithPlot = isChecked;
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The date range is validated first; buildFilterQuery runs only when it passes.
                if (checkDateRange(FarmerFilterActivity.this)) {
                    final String query = buildFilterQuery();
                    // After trim, a query with no appended clause equals the prefix without its
                    // trailing space. For example, a distance entered with no location adds
                    // nothing and clears isLocationAvailable, which leads to the GPS dialog. Any
                    // other empty result shows the criteria-empty toast.
                    if (query.equals("Select distinct FarmerLocalId from ElnoTorVW where")
                            || query.isEmpty()) {
                        if (isLocationAvailable) {
                            showToast(R.string.farmerfilter_toast_criteria_empty);
                        } else {
                            showGPSEnableDialog();
                        }
                    } else {
                        finishWithResult(query);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The attribute fragment is looked up on every resume; buildFilterQuery and the clear
        // handler use it.
        this.attributeFilterFragment = (AdditionalAttributeFilterFragment) getSupportFragmentManager()
                .findFragmentById(R.id.additional_attribute_filter_fragment);

        geoField.setHint(getGeoNameHint());

        // Restore the saved filter values
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);

        // The number of stored preference entries is passed as the applied-filter count.
        showFiltersApplied(prefs.getAll().size());

        farmerNameSearch = prefs.getString("farmerNameSearch", "");
        farmerCodeSearch = prefs.getString("farmerCodeSearch", "");
        fatherNameSearch = prefs.getString("fatherNameSearch", "");
        villageSearch = prefs.getString("searchByVillage", "");
        geoSearch = prefs.getString("mGeoACT", "");
        cropSearch = prefs.getString("searchByCrop", "");
        cropTypeSearch = prefs.getString("searchByCroptype", "");

        nearestFarmerSearch = prefs.getString("nearestFarmer", "");
        farmerWithoutPlot = prefs.getBoolean("isFarmerWithoutPlot", false);
        farmerWithPlot = prefs.getBoolean("isFarmerWithPlot", false);
        plotsWithoutSowingDate = prefs.getBoolean(
                "isPlotsWithoutSowingDate", false);
        plotsWithAlerts = prefs.getBoolean("isPlotsWithAlerts", false);
        plotsWithoutGeotag = prefs.getBoolean(
                "isPlotsWithoutGeotagAvailable", false);
        plotsWithoutAreaAudit = prefs.getBoolean(
                "isPlotsWithoutAreaAuditAvailable", false);
        plotsWithHarvestDue = prefs.getBoolean("isPlotsWithHarvestDue", false);
        genderPosition = prefs.getInt("genderSelected", 0);

        // The start and end dates fall back to the placeholder strings when nothing is stored.
        startDate = prefs.getString("startDate",
                getString(R.string.startdate));
        endDate = prefs.getString("endDate",getString(R.string.enddate));

        prefs.getString("aetLiveSearch", "");

        farmerSearchField.setText(farmerNameSearch);
        farmerCodeField.setText(farmerCodeSearch);
        fatherNameAEF.setText(fatherNameSearch);
        villageField.setText(villageSearch);
        geoField.setText(geoSearch);
        cropField.setText(cropSearch);
        cropTypeField.setText(cropTypeSearch);
        nearestFarmerField.setText(nearestFarmerSearch);
        farmerWithoutPlotRadio.setChecked(farmerWithoutPlot);
        farmerWithPlotRadio.setChecked(farmerWithPlot);
        blankSowingDateCheckBox.setChecked(plotsWithoutSowingDate);
        plotsWithAlertsCheckBox.setChecked(plotsWithAlerts);
        plotsWithoutGeotagCheckBox.setChecked(plotsWithoutGeotag);
        plotsWithoutAreaAuditCheckBox.setChecked(plotsWithoutAreaAudit);
        plotsWithHarvestDueCheckBox.setChecked(plotsWithHarvestDue);

        // Posted so the selection runs on the spinner's queue after the current pass, once the
        // adapter set in onPostCreate is in place.
        genderSpinner.post(new SpinnerSelectionRunnable(this));

        // While fieldsCleared is set, the placeholders are shown instead of the restored dates.
        if (!fieldsCleared) {
            startDateView.setText(startDate);
        } else {
            startDateView.setText(getString(R.string.startdate));
        }
        if (!fieldsCleared) {
            endDateView.setText(endDate);
        } else {
            endDateView.setText(getString(R.string.enddate));
        }

        // Plantation mode hides the area-audit checkbox and relabels the sowing-date options; the
        // non-plantation branch restores both.
        if (isPlantation) {

            plotsWithoutAreaAuditCheckBox.setVisibility(View.GONE);
            blankSowingDateCheckBox.setText(getString(R.string.farmerfilter_label_plantationdate));
            sowingDateRangeLabel.setText(getString(R.string.farmerfilter_label_plotsplantationdaterange));
        } else {
            plotsWithoutAreaAuditCheckBox.setVisibility(View.VISIBLE);
            blankSowingDateCheckBox.setText(getString(R.string.farmerfilter_label_blanksowingdate));
            sowingDateRangeLabel.setText(getString(R.string.farmerfilter_label_plotssowingdaterange));
        }
    }

    /**
     * Builds SQL text that selects distinct FarmerLocalId values from ElnoTorVW. Each non-empty
     * criterion appends its clause followed by " AND ", and at the end the last AND is cut off and
     * an ORDER BY is added. Returns "" when nothing is set, and the bare prefix when only criteria
     * that add no clause were given.
     */
    public final String buildFilterQuery() {
        String query = "";
        String queryPrfx = "Select distinct FarmerLocalId from ElnoTorVW where ";
        // Lookup queries for matchesQueryValue; column 0 is the translated name, so a match there
        // selects the Trn column below.
        String cropSelectQueryByName = "Select CropNameTrn,CropName from ElnoTorVW where CropName='" + escapeQuotes(cropField.getText().toString(), "'") + "'" + " or CropNameTrn='" + escapeQuotes(cropField.getText().toString(), "'") + "'";
        String cropSelectQueryByType = "Select CropTypeNameTrn,CropTypeName from ElnoTorVW where CropTypeName='" + escapeQuotes(cropTypeField.getText().toString(), "'") + "'" + " or CropTypeNameTrn='" + escapeQuotes(cropTypeField.getText().toString(), "'") + "'";

        final String farmercode = farmerCodeField.getText().toString();
        final String farmer = farmerSearchField.getText().toString();

        final String fatherName = fatherNameAEF.getText().toString();
        final String distance = nearestFarmerField.getText().toString();
        // The distance is parsed with the screen's locale. It is used only when the distance field
        // is not empty.
        double dist = NumberFormatUtils.parseDecimal(distance, getLocale()).doubleValue();

        final String cropName = cropField.getText().toString();
        final String cropType = cropTypeField.getText().toString();
        final String village = villageField.getText().toString();
        final String geo = geoField.getText().toString();

        boolean isAdditionalFilter = attributeFilterFragment.hasActiveFilters();

        String gender = "";
        byte genderByte = 0;
        // Gender counts only when the selected entry has a non-empty short code. Byte.valueOf
        // throws NumberFormatException for a code that is not an integer from -128 to 127.
        if (selectedGender != null && selectedGender.getShortCode() != null
                && !selectedGender.getShortCode().equals("")) {
            gender = selectedGender.getValues();
            genderByte = Byte.valueOf(selectedGender.getShortCode());
        }
        // Returns "" when every criterion is empty or off; the Filter click treats this the same
        // as the bare prefix.
        if (farmer.isEmpty() && farmercode.isEmpty() && distance.isEmpty()
                && cropName.isEmpty() && fatherName.isEmpty()
                && cropType.isEmpty() && village.isEmpty()
                && geo.isEmpty() && !farmerWithoutPlot && gender.isEmpty()
                && startDate.isEmpty()
                && !plotsWithoutSowingDate && !plotsWithAlerts
                && !plotsWithoutGeotag && !plotsWithoutAreaAudit && !plotsWithHarvestDue
                && !isAdditionalFilter && !farmerWithPlot) {
            return query;
        }

        // The distance is in kilometres, times 1000 for destinationPoint. For example, 2 km gives
        // 2000 / 6371000 = 0.000314 rad, about 0.018 degrees of latitude north and south of the
        // centre.
        if (!distance.isEmpty() && this.getCurrentLocation() != null) {

            PointF center = new PointF((float) this.getCurrentLocation()
                    .getLatitude(), (float) this.getCurrentLocation()
                    .getLongitude());
            final double distanceValue = dist * 1000;

            northPoint = destinationPoint(center, distanceValue, 0);
            eastPoint = destinationPoint(center, distanceValue, 90);
            southPoint = destinationPoint(center, distanceValue, 180);
            westPoint = destinationPoint(center, distanceValue, 270);
        }

        // An end date before the start date reopens the picker, but the query is still built and
        // returned.
        if (!startDate.isEmpty() && !endDate.isEmpty() && !endDate.equals(getString(R.string.enddate))) {
            long start_date = DateUtils.toMillis(this, startDate);
            long end_date = DateUtils.toMillis(this, endDate);
            if (DateUtils.compare(end_date, (start_date)) < 0) {
                showDatePicker();
            }
        }
        // The first clause starts the query; otherwise the query is set to the prefix so that
        // later clauses append to it.
        if (!farmer.isEmpty()) {
            query = queryPrfx + "FarmerName like \"%" + escapeQuotes(farmer, "\"") + "%\" AND ";
        } else {
            query = queryPrfx;
        }
        if (!farmercode.isEmpty()) {
            query += "FarmerCode like \"%" + escapeQuotes(farmercode, "\"") + "%\" AND ";
        }
        if (!cropName.isEmpty()) {

            // Filters on CropNameTrn when the typed text equals the first lookup row's translated
            // name, and on CropName otherwise. Crop type follows the same rule.
            if (matchesQueryValue(cropSelectQueryByName, cropName))
                query += "CropNameTrn = \"" + escapeQuotes(cropName, "\"") + "\" AND ";
            else
                query += "CropName = \"" + escapeQuotes(cropName, "\"") + "\" AND ";
        }
        if (!cropType.isEmpty()) {
            if (matchesQueryValue(cropSelectQueryByType, cropType))
                query += "CropTypeNameTrn = \"" + escapeQuotes(cropType, "\"") + "\" AND ";
            else
                query += "CropTypeName = \"" + escapeQuotes(cropType, "\"") + "\" AND ";
        }
        if (!village.isEmpty()) {

            // The parentheses keep the OR between Village and FarmerAddress from binding with the
            // surrounding AND clauses.
            String villageQ = "( Village like \"%" + escapeQuotes(village, "\"")
                    + "%\" OR FarmerAddress like \"%" + escapeQuotes(village, "\"") + "%\" ) AND ";

            query += villageQ;
        }
        if (!fatherName.isEmpty()) {
            query += "FatherName like \"%" + escapeQuotes(fatherName, "\"") + "%\" AND ";
        }
        if (!geo.isEmpty()) {
            query += "GeoLocation = \"" + escapeQuotes(geo, "\"") + "\" AND ";
        }
        // With no current location, no distance clause is added and isLocationAvailable is set to
        // false for the Filter click to read.
        if (!distance.isEmpty()) {
            if (this.getCurrentLocation() != null) {
                // A rectangular box from the four destination points: latitude between the south
                // and north points, longitude between the west and east points.
                String distanceQ = "Latitude > "
                        + southPoint.x + " AND Latitude < " + northPoint.x
                        + " AND Longitude < "
                        + eastPoint.y
                        + " AND Longitude > "
                        + westPoint.y
                        + " AND ";

                query += distanceQ;
            } else {
                isLocationAvailable = false;
            }

        }

        // Without-plot means no ElnoTor row joined. With-plot also requires a non-zero id. Both
        // clauses are added when both flags are set.
        if (farmerWithoutPlot) {
            query += "ElnoTorLocalId  is null AND " + "FarmerLocalId is not null  AND ";
        }
        if (farmerWithPlot) {
            query += "ElnoTorLocalId  is not null And ElnoTorLocalId !=0 AND FarmerLocalId is not null  AND ";
        }
        // Sex is compared with the numeric short code of the selected lookup entry.
        if (genderByte != 0) {
            query += "Sex  = " + genderByte + " AND ";
        }
        // The range clause needs both dates to be real values, not placeholders. Both are
        // converted with DateUtils.toDbDate before being quoted.
        if (!startDate.isEmpty() && !endDate.isEmpty() && !startDate.equalsIgnoreCase(getString(R.string.startdate)) && !endDate.equalsIgnoreCase(getString(R.string.enddate))) {
            String filterStartDate = DateUtils.toDbDate(this, startDate);
            String filterEndDate = DateUtils.toDbDate(this, endDate);
            String sowingDateQ = "SowingDate Between '"
                    + filterStartDate + "' AND '" + filterEndDate + "'AND ";
            query = query + sowingDateQ;
        }
        // Requires ElnoTorLocalId > 0, so farmers without plots never match this clause.
        if (plotsWithoutSowingDate) {
            query += "(SowingDate is null or SowingDate = '' ) And "
                    + "ElnoTorLocalId > 0  AND ";
        }
        // Open alerts: not closed, active, and with no closed date.
        if (plotsWithAlerts) {

            query += "AlertClosed = 0 AND AlertActive = 1 AND ( AlertClosedDate is null or  AlertClosedDate ='' ) "
                    + "AND ";
        }
        if (plotsWithoutGeotag) {
            query += "ElnoTorLocalId  is not null AND "
                    + "( (Latitude is null or Latitude ='') AND (Longitude is null or Longitude ='') ) "
                    + "AND ";
        }
        if (plotsWithoutAreaAudit) {
            query += "ElnoTorLocalId  is not null AND "
                    + "CropAudited is not null AND CropAudited = 0  AND ";
        }
        // Harvest due: the plot has no harvest record and has a sowing date, and either its crop
        // has harvest status 0 with an expected harvest date up to now, or it has status 1 with a
        // re-estimated harvest date up to now.
        if (plotsWithHarvestDue) {

            String currentDateTime = DateUtils.getCurrentDateTime(this);
            query = query + " ElnoTorLocalId not in ( select ElnoTor_id from ElnoTorHarvests ) "
                    + " and  SowingDate !='' and  SowingDate is not null  and ElnoTorLocalId in (select distinct derivedFarmerCrops.ElnoTorId"
                    + " from (select fc._id  as ElnoTorId from farmerCrops fc where  fc.harveststatusid =0 and  fc.expectedHarvestDate <= '" + currentDateTime + " ' \n union \n"
                    + "  select fchr.ElnoTor_Id as ElnoTorId from ElnoTorHarvestReestimate fchr \n join farmerCrops fc on fchr.ElnoTor_Id = fc._Id where fchr.newharvestdate <= '"
                    + currentDateTime + "' and  fc.harveststatusid =1 ) as derivedFarmerCrops ) AND ";
        }
        // The fragment's clause text is appended as it is returned.
        if (isAdditionalFilter) {
            query = query + attributeFilterFragment.buildFilterQuery();
        }
        // trim removes the trailing space, so the query ends in "AND". lastIndexOf finds that
        // final connector, which is cut before ORDER BY is added. For example, "...where
        // FarmerCode like \"%12%\" AND " becomes "...where FarmerCode like \"%12%\"  ORDER BY
        // FarmerName COLLATE NOCASE ". The lowercase "and" and "And" connectors inside clauses are
        // not matched, since the search is case-sensitive.
        query = query.trim();
        if (query.lastIndexOf("AND") > 0)
            query = query.substring(0, query.lastIndexOf("AND")) + " ORDER BY FarmerName COLLATE NOCASE ";
        return query;
    }

    // show date picker to update the start date or end date.

    public final void showDatePicker() {
        // Refreshes both fields from the views before choosing which date to preselect.
        startDate = startDateView.getText().toString();
        endDate = endDateView.getText().toString();

        String date = null;

        // The picker opens on the current value of the view being edited. A placeholder or empty
        // view leaves date null, and that null is passed to DateUtils.parseDate.
        if (isStartDateSelection && !startDate.isEmpty() && !startDate.equals(getString(R.string.startdate))) {
            date = DateUtils.toPickerDate(this, startDateView.getText().toString(), false);
        } else if (!isStartDateSelection && !endDate.isEmpty() && !endDate.equals(getString(R.string.enddate))) {
            date = DateUtils.toPickerDate(this ,endDateView.getText().toString(), false);
        }
        DatePickers.showDatePicker(this, DateUtils.parseDate(this, date, false), dateSetListener);
    }

    // Save preferences for search
    @Override
    public void saveFilterDataToSharedPreferences() {

        // During a clear, fieldsCleared keeps genderPosition at the 0 set by onDialogOkButtonClick
        // instead of reading the spinner.
        if (!fieldsCleared) {
            genderPosition = genderSpinner.getSelectedItemPosition();
        }
        // We need an Editor object to make preference changes.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = settings.edit();

        setPreferenceItem(ed, "farmerNameSearch", farmerSearchField.getText()
                .toString());
        setPreferenceItem(ed, "farmerCodeSearch", farmerCodeField.getText()
                .toString());
        setPreferenceItem(ed, "fatherNameSearch", fatherNameAEF.getText()
                .toString());
        setPreferenceItem(ed, "searchByVillage", villageField.getText()
                .toString());
        setPreferenceItem(ed, "mGeoACT", geoField.getText()
                .toString());
        setPreferenceItem(ed, "genderSelected", genderPosition);
        setPreferenceItem(ed, "searchByCrop", cropField.getText().toString());
        setPreferenceItem(ed, "searchByCroptype", cropTypeField.getText()
                .toString());
        // The date fields are saved rather than the view text, so an empty string or a placeholder
        // is stored as it is.
        setPreferenceItem(ed, "startDate", startDate);
        setPreferenceItem(ed, "endDate", endDate);
        setPreferenceItem(ed, "isPlotsWithoutSowingDate",
                plotsWithoutSowingDate);
        setPreferenceItem(ed, "isPlotsWithAlerts", plotsWithAlerts);
        setPreferenceItem(ed, "isPlotsWithoutGeotagAvailable",
                plotsWithoutGeotag);
        setPreferenceItem(ed, "isPlotsWithoutAreaAuditAvailable",
                plotsWithoutAreaAudit);
        setPreferenceItem(ed, "isFarmerWithoutPlot", farmerWithoutPlot);

        setPreferenceItem(ed, "isPlotsWithHarvestDue", plotsWithHarvestDue);
        setPreferenceItem(ed, "isFarmerWithPlot", farmerWithPlot);

        setPreferenceItem(ed, "nearestFarmer", nearestFarmerField.getText()
                .toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next onResume sees the new values.
        ed.apply();
    }
}
