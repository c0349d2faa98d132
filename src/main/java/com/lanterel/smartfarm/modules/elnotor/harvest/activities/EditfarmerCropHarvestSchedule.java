/*
 * Shows a form for editing an existing harvest schedule and saves the changes. onCreate reads the
 * crop, the farmer details and the schedule from the intent extras and fills the fields from the
 * schedule. Two background tasks then load the grade-wise batch rows and the SKU types. Picking a
 * pickup date opens the time picker straight away, and the hour and minute it stores are what
 * persistSchedule uses to rebuild the pickup date. On submit, onClick checks the vehicle and the
 * pickup date, and persistSchedule copies the fields into the schedule and updates the grade-wise
 * rows locally. SaveScheduleTask then maps the schedule to a DTO and passes it to
 * scheduleRepository, marking the schedule synced only when a positive id comes back.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import app.harvest.receive.SkuTypeAdapter;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.network.ApiClient;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.harvest.schedule.HarvestScheduleRepository;
import app.farmer.harvest.schedule.GradewiseBatchAdapter;
import app.elnotor.harvest.listeners.ExpectedQuantityWatcher;
import app.elnotor.harvest.listeners.GradewiseBatchChangeListener;
import app.elnotor.harvest.listeners.SkuTypeClickListener;
import app.elnotor.harvest.listeners.ScheduleVehicleClickListener;
import app.elnotor.harvest.listeners.VehicleTextWatcher;
import app.elnotor.adapters.VehicleLoadTask;
import app.alertimage.TransactionBuilder;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.util.TimePickers;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EditfarmerCropHarvestSchedule extends BaseActivity implements View.OnClickListener {
    public static final String CLASS_NAME = EditfarmerCropHarvestSchedule.class.getName();
    public TextView batchNumberText;
    public Dialog dialog;
    /** The SKU type picker's adapter, which SkuSearchListener filters. */
    public SkuTypeAdapter dateWidgetHelper;
    public TextWatcher vehicleNumberWatcher;
    /**
     * Set only on submit, when the vehicle field's text still matches the loaded vehicle's number;
     * zero makes persistSchedule clear the schedule's vehicle.
     */
    public int vehicleId;
    public AdvancedEditText harvestDateField;
    public AdvancedEditText pickupDateField;
    public AdvancedEditText pickupTimeField;
    public AutoCompleteTextView vehicleNumberField;
    public NumericEditText labourersField;
    public NumericEditText skuCountField;
    public AdvancedEditText deliveryDateField;
    public NumericEditText expectedQuantityField;
    /**
     * The schedule being edited, taken from the extras. onCreate dereferences it after the extras
     * block without a null check, so the activity must be started with it.
     */
    public ElnoTorHarvestSchedule schedule;
    public Button submitButton;
    public AdvancedEditText skuTypeField;
    public Crops crop;
    public FarmDataStore scheduleRepository;
    public HarvestScheduleRepository harvestScheduleRepository;
    /**
     * The crop's sowing date, used as the earliest day in the harvest and delivery date pickers;
     * it stays null when the schedule has no id or the crop has no sowing date.
     */
    public String sowingDate;
    /**
     * Grade-wise rows of this schedule: persistSchedule writes them back and
     * updateSkuCountFromGrades sums their quantities.
     */
    public List<ElnoTorHarvestScheduleGradeWise> gradeWiseSchedules = new ArrayList<>();
    public GradewiseBatchAdapter gradeWiseAdapter;
    public RecyclerView gradeWiseRecycler;
    public LinearLayout batchLayout;
    public List<SKUTypeMaster> skuTypes = new ArrayList<>();
    /**
     * Two-digit hour and minute strings set by timeSetListener; persistSchedule rebuilds the
     * pickup date only when both are set, so the stored schedule date is kept if no time is
     * picked.
     */
    public String selectedHour;
    public String selectedMinute;
    public boolean skuApplicable;
    public TextInputLayout expectedQuantityWrapper;


    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            // Acts only while the picker's view is shown.
            if (view.isShown()) {
                // Both parts are zero-padded, so hour 9 and minute 5 give "09:05"; the stored
                // parts are later read back with Integer.parseInt.
                String finalTime = String.format(getLocale(), "%02d", hour) + ":" + String.format(getLocale(), "%02d", minute);
                pickupTimeField.setText(finalTime);
                selectedHour = String.format("%02d", hour);
                selectedMinute = String.format("%02d", minute);
            }
        }
    };


    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // Skipped while DatePickers.dialogOpen is set.
            if (datePicker.isShown() && !DatePickers.dialogOpen) {
                // The user's UTC offset is split at the dot into whole hours and a fraction, such
                // as "5" and "5".
                String[] split = getApp().getCurrentUser().getUtcOffSet().split("\\.");
                // The absolute value is taken, so an offset of "-3.5" also gives 3 hours.
                int hourOfDay = Math.abs(NumberFormatUtils.parseIntSafe(split[0]));
                // The offset is read as hours and a decimal fraction of an hour, so "5.5" gives 5
                // hours and 30 minutes, "5.75" 5 hours and 45. The offset must contain a '.', or
                // split[1] is out of range.
                int minute = Math.abs(60 * NumberFormatUtils.parseIntSafe(split[1])) / (int) Math.pow(10, split[1].length());
                // Fallback display text as day/month/year with two-digit day and month; the month
                // index is zero-based, so day 7 with month index 2 gives "07" and "03".
                String pickupDateText = (dayOfMonth < 10 ? FormTextUtils.concatStringIntPair("0", dayOfMonth) : Integer.toString(dayOfMonth)) + "/" + (monthOfYear + 1 < 10 ? FormTextUtils.concatStringIntPair("0", monthOfYear + 1) : Integer.toString(monthOfYear + 1)) + "/" + year;
                Calendar calendar = Calendar.getInstance();
                // Seconds are set to 0; the hour and minute come from the user's offset, not from
                // the picker.
                calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, 0);
                // When a locale is available, the fallback text is replaced by the app's date-time
                // display format for the built calendar time.
                if (getLocale() != null) {
                    pickupDateText = DateUtils.formatDateTimeForDisplay(getApp(), DateUtils.formatDateTimeLocal(getApp(), calendar.getTime()));
                }
                pickupDateField.setText(pickupDateText);
                // Chains straight into the time picker, so the date and time are picked in one
                // step.
                TimePickers.showTimePickerReset(EditfarmerCropHarvestSchedule.this, null, timeSetListener);

            }
        }
    };


    /**
     * Zero means no SKU type has been matched or chosen; persistSchedule only overwrites the
     * schedule's SKU type when this is non-zero.
     */
    public int skuTypeId = 0;
    /**
     * Set from the schedule's vehicle in onCreate; on submit its number is compared with the
     * field's text.
     */
    public VehicleMaster vehicle = null;
    /**
     * Filled by LoadBatchItemsTask; when it is non-empty, the grade-wise rows are written back and
     * included in the saved DTO.
     */
    public List<GradewiseBatchItem> gradeWiseItems = new ArrayList<>();
    /**
     * Capacity of the matched SKU type; zero turns off both SKU count recalculations, which also
     * avoids dividing by zero.
     */
    public double skuCapacity = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_scheduled_harvest);

        new ApiClient(this);
        scheduleRepository = new FarmerRepositoryImpl(this);
        harvestScheduleRepository = new HarvestScheduleRepository(this);

        Bundle extras = getIntent().getExtras();
        // Without extras, schedule and crop stay null and the code below fails when it
        // dereferences them.
        if (extras != null && !extras.isEmpty()) {
            crop = (Crops) extras.getSerializable("crop");

            String cropName = "";
            if (crop != null) {
                cropName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
            }
            String farmerName = extras.getString("farmerName");
            String farmCode = extras.getString("plot");
            if (farmerName != null && cropName != null) {
                setHeaderWithFarmerDetails(farmerName, cropName, farmCode, "", false);
            }
            schedule = (ElnoTorHarvestSchedule) extras.getSerializable("ElnoTorHarvestScheduleDetails");
            // Only a schedule that already has a server id gets its sowing date and grade-wise
            // rows loaded.
            if (schedule != null && schedule.getElnoTorHarvestScheduleId() != null) {
                // The returned crop record is used without a null check.
                FarmerCrops elnoTor = getHelper().getElnoTor(schedule.getElnoTorId());
                if (elnoTor.getSowingDate() != null) {
                    sowingDate = DateUtils.convertDateTime(this, elnoTor.getSowingDate());
                }
                gradeWiseSchedules = getHelper().getGradeWiseSchedules(schedule.getElnoTorHarvestScheduleId());
                // Runs after the fields are set up; its onPostExecute may replace the quantity
                // field with the grade-wise list.
                new LoadBatchItemsTask().execute();
            }
        }

        setToolbar(R.string.harvestschedule_label);

        harvestDateField = (AdvancedEditText) findViewById(R.id.etHarvestDate);
        pickupDateField = (AdvancedEditText) findViewById(R.id.etPickupDate);
        pickupTimeField = (AdvancedEditText) findViewById(R.id.etPickupTime);
        vehicleNumberField = (AutoCompleteTextView) findViewById(R.id.etVehicleNumber);
        labourersField = (NumericEditText) findViewById(R.id.etNoOfLabourers);
        skuTypeField = (AdvancedEditText) findViewById(R.id.etSkuType);
        skuCountField = (NumericEditText) findViewById(R.id.etNoOfSku);
        deliveryDateField = (AdvancedEditText) findViewById(R.id.etExpectedDeliveryDate);
        batchNumberText = (TextView) findViewById(R.id.tvBatchNumber);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        expectedQuantityField = (NumericEditText) findViewById(R.id.etExpectedHarvestQuantity);
        batchLayout = (LinearLayout) findViewById(R.id.llBatchNumber);
        expectedQuantityWrapper = (TextInputLayout) findViewById(R.id.etExpectedHarvestQuantityWrapper);

        gradeWiseRecycler = (RecyclerView) findViewById(R.id.gradeWiseRV);

        expectedQuantityField.addTextChangedListener(new ExpectedQuantityWatcher(this));

        vehicleNumberWatcher = new VehicleTextWatcher(this);
        vehicleNumberField.addTextChangedListener(vehicleNumberWatcher);

        harvestDateField.setOnClickListener(this);
        pickupDateField.setOnClickListener(this);
        pickupTimeField.setOnClickListener(this);
        deliveryDateField.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        String pickUpDate = null;
        String pickUpDateLoaded = null;
        // The stored schedule date is converted once here; the date text below is formatted from
        // the raw value and the time text from this converted one.
        if (schedule.getScheduleDate() != null && !schedule.getScheduleDate().isEmpty()) {
            pickUpDate = DateUtils.convertDateTime(getApp(), schedule.getScheduleDate());
        }

        if (schedule.getHarvestDate() != null && !schedule.getHarvestDate().isEmpty()) {
            harvestDateField.setText(DateUtils.formatDateTimeForDisplay(this, schedule.getHarvestDate()));
        }

        if (pickUpDate != null && !pickUpDate.isEmpty()) {
            pickUpDateLoaded = DateUtils.formatDateTimeForDisplay(this, schedule.getScheduleDate());
            pickupDateField.setText(pickUpDateLoaded);
            String pickupTime = DateUtils.formatTimeOfDay(this, pickUpDate);
            pickupTimeField.setText(pickupTime);
        }


        if (schedule.getVehicleId() != null) {
            vehicle = getHelper().getVehicle(schedule.getVehicleId());
            // The watcher is detached so that filling in the loaded vehicle number does not
            // trigger it, and attached again after.
            vehicleNumberField.removeTextChangedListener(vehicleNumberWatcher);
            vehicleNumberField.setText(vehicle.getVehicleNo());
            vehicleNumberField.addTextChangedListener(vehicleNumberWatcher);
        }

        // The batch row is hidden when there is no batch number, but the configuration check
        // further down can show it again.
        if (schedule.getBatchNumber() != null && !schedule.getBatchNumber().isEmpty()) {
            batchNumberText.setText(schedule.getBatchNumber());
        } else {
            batchLayout.setVisibility(View.GONE);
        }

        // A zero count leaves the field empty instead of showing 0; the SKU count below works the
        // same way.
        if (schedule.getNoOfLabourers() != 0) {
            labourersField.setText(NumberFormatUtils.formatNumericString(String.valueOf(schedule.getNoOfLabourers()), getLocale()));
        }

        if (schedule.getNoOfSkus() != 0) {
            skuCountField.setText(NumberFormatUtils.formatDouble(schedule.getNoOfSkus(), getLocale()));
        }

        if (schedule.getDeliveryDate() != null) {
            deliveryDateField.setText(DateUtils.formatDateTimeForDisplay(this, schedule.getDeliveryDate()));
        }
        if (schedule.getExpectedQuantity() != null) {
            expectedQuantityField.setText(NumberFormatUtils.formatNumericString(schedule.getExpectedQuantity().toString(), getLocale()));
        }
        // With a unit name, the hint becomes the label followed by the unit name in parentheses.
        if (!StringUtils.isEmpty(schedule.getUnitName())) {
            String quantityHint = (getString(R.string.expected_harvest_quantity)) + ("(") + (schedule.getUnitName()) + (")");
            expectedQuantityWrapper.setHint(quantityHint);
        } else {
            String quantityHint = getString(R.string.expected_harvest_quantity);
            expectedQuantityWrapper.setHint(quantityHint);
        }
        if (schedule.getSkuTypeId() != 0 && !skuTypes.isEmpty()) {
            for (SKUTypeMaster sKUTypeMaster : skuTypes) {
                if (sKUTypeMaster.getSkuTypeId() == schedule.getSkuTypeId()) {
                    skuCapacity = sKUTypeMaster.getCapacity();
                    displaySkuType(sKUTypeMaster);
                }
            }

        }


        // A batch configuration of type 1 keeps the batch row visible even when the schedule has
        // no batch number.
        BatchConfiguration orgBatchConfiguration = getHelper().getBatchConfiguration();
        if (orgBatchConfiguration != null) {
            if (orgBatchConfiguration.getConfigurationType() != null && orgBatchConfiguration.getConfigurationType() == 1) {
                batchLayout.setVisibility(View.VISIBLE);
            }
        }

        skuTypeField.setOnClickListener(new SkuTypeClickListener(this));

        new VehicleLoadTask(this, vehicleNumberField).execute();
        vehicleNumberField.setOnItemClickListener(new ScheduleVehicleClickListener(this));
        // crop must be non-null here. SKU types are loaded only when a harvest unit id exists,
        // because LoadSkuTypesTask parses that id as an integer.
        if (crop.isSkuApplicable()) {
            skuApplicable = true;
            skuTypeField.setVisibility(View.VISIBLE);
            skuCountField.setVisibility(View.VISIBLE);
            if (schedule.getHarvestUnitId() != null) {
                new LoadSkuTypesTask().execute();
            }
        } else {
            skuApplicable = false;
            skuTypeField.setVisibility(View.GONE);
            skuCountField.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the SKU type as its capacity text followed by the unit name in parentheses, and
     * records its id in skuTypeId.
     */
    public final void displaySkuType(SKUTypeMaster sKUTypeMaster) {
        UnitMaster unitMaster1 = getHelper().getUnit(sKUTypeMaster.getUnitId());
        // The capacity helper writes into the same builder that is then appended to
        StringBuilder builder = new StringBuilder();
        skuTypeField.setText(builder.append(NumberFormatUtils.formatNumericString(FormTextUtils.appendSkuCapacity(sKUTypeMaster, builder, "-"), getLocale())).append("(").append(unitMaster1.getUnitNameTrn()).append(")").toString());
        skuTypeId = sKUTypeMaster.getSkuTypeId();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id to the four date and time fields and the submit
        // button.
        switch (v.getId()) {
            case R.id.etHarvestDate:
                // The earliest day that can be picked is the start of the sowing day in local
                // time; the delivery date uses the same limit.
                DatePickers.showDatePickerWithRange(this, harvestDateField, null, DateUtils.startOfDayLocalMillis(this, sowingDate));
                break;
            case R.id.etPickupDate:
                // The pickup date has no target field; dateSetListener writes the text itself and
                // then opens the time picker.
                DatePickers.showDatePickerNoTarget(this, null, dateSetListener);
                break;

            case R.id.etPickupTime:
                //Checks, pick-up date is entered or not
                if (!StringUtils.isEmpty(pickupDateField.getText().toString()))
                    TimePickers.showTimePickerReset(this, null, timeSetListener);
                else
                    showToast(getString(R.string.pickup_date_first));
                break;
            case R.id.etExpectedDeliveryDate:
                DatePickers.showDatePickerWithRange(this, deliveryDateField, null, DateUtils.startOfDayLocalMillis(this, sowingDate));
                break;
            case R.id.btnSubmit:
                // Cleared by any failed check; when it ends false, nothing is saved.
                boolean pickupField = true;
                // The typed text must equal the vehicle's number exactly; otherwise the field and
                // vehicle are cleared and focus returns to the field.
                if (vehicle != null) {
                    if (vehicle.getVehicleNo().equals(vehicleNumberField.getText().toString())) {
                        vehicleId = vehicle.getVehicleId();
                    } else {
                        pickupField = false;
                        showToast(R.string.vehiclelistvalue);
                        vehicleNumberField.setText("");
                        vehicle = null;
                        vehicleNumberField.requestFocus();
                    }
                } else if ((vehicle == null) && !vehicleNumberField.getText().toString().isEmpty()) {
                    pickupField = false;
                    showToast(R.string.vehiclelistvalue);
                    vehicleNumberField.setText("");
                    vehicle = null;
                    vehicleNumberField.requestFocus();
                }
                if (pickupField) {
                    // Checked only when both dates are filled; a pickup on the same day as the
                    // harvest passes, since only compareTo below 0 is rejected.
                    if (pickupDateField != null && pickupDateField.getText() != null && !FormTextUtils.isAdvancedInputEmpty(pickupDateField)) {
                        if (harvestDateField != null && harvestDateField.getText() != null && !FormTextUtils.isAdvancedInputEmpty(harvestDateField)) {
                            Date pickupDate = DateUtils.parseDateWithZone(this, pickupDateField.getText().toString(), false);
                            Date harvestDate = DateUtils.parseDateWithZone(this, harvestDateField.getText().toString(), false);
                            if (pickupDate.compareTo(harvestDate) < 0) {
                                pickupField = false;
                                showToast(R.string.toast_harvestSchedule_tripDateValidation);
                            }
                        }
                    }
                }
                if (!pickupField) {
                    return;
                }
                try {
                    persistSchedule();
                } catch (IOException | SQLException e) {

                }
                break;
            default:
        }

    }

    /**
     * Copies the form into schedule, writes the grade-wise rows to the local store, then starts
     * the background save. Fields left empty keep the schedule's previous values.
     */
    public final void persistSchedule() throws IOException, SQLException {

        Date pickUpDate = null;
        if (selectedHour != null && selectedMinute != null) {
            // The date is parsed first, then the picked hour and minute are added to it.
            pickUpDate = DateUtils.parseDateWithZone(this, pickupDateField.getText().toString().trim(), true);
            pickUpDate = DateUtils.addTime(this, pickUpDate, Integer.parseInt(selectedHour), Integer.parseInt(selectedMinute), 0);
        }
        // Harvest and delivery dates are converted to the server date-time format; a null result
        // leaves the schedule's value unchanged.
        Date harvestDate = DateUtils.parseDateWithZone(this, harvestDateField.getText().toString(), true);
        String formattedHarvestDate = DateUtils.formatServerDateTime(this, harvestDate);

        Date deliveryDate = DateUtils.parseDateWithZone(this, deliveryDateField.getText().toString(), true);
        String formattedDeliveryDate = DateUtils.formatServerDateTime(this, deliveryDate);

        String quantity = expectedQuantityField.getText().toString();
        String labourers = labourersField.getText().toString();
        String sku = skuCountField.getText().toString();

        // A vehicleId of zero clears the schedule's vehicle.
        if (vehicleId != 0) {
            schedule.setVehicleId(vehicleId);
        } else {
            schedule.setVehicleId(null);
        }
        if (pickUpDate != null) {
            schedule.setScheduleDate(DateUtils.formatServerDateTime(this, pickUpDate));
        }
        if (quantity != null && !quantity.isEmpty()) {
            // Quantity and SKU count are parsed with the user's locale, but the labourer count
            // below uses Integer.valueOf on the raw text.
            schedule.setExpectedQuantity(NumberFormatUtils.parseNumber(quantity, getLocale()).doubleValue());
        }
        if (labourers != null && !labourers.isEmpty()) {
            schedule.setNoOfLabourers(Integer.valueOf(labourers));
        }
        if (sku != null && !sku.isEmpty()) {
            // intValue drops any fraction, so 4.6 is stored as 4.
            schedule.setNoOfSkus(NumberFormatUtils.parseNumber(sku, getLocale()).intValue());
        }
        if (formattedHarvestDate != null) {
            schedule.setHarvestDate(formattedHarvestDate);
        }
        if (formattedDeliveryDate != null) {
            schedule.setDeliveryDate(formattedDeliveryDate);
        }
        if (skuTypeId != 0) {
            schedule.setSkuTypeId(skuTypeId);
        }
        // Marked unsynced until saveSchedule gets an id back from the repository.
        schedule.setSynced(false);
        // Each grade-wise row gets the parent schedule's id and is updated in place, keyed by its
        // own grade-wise id.
        if (gradeWiseItems != null && gradeWiseItems.size() > 0) {
            ElnoTorHarvestSchedule currentData = schedule;
            List<ElnoTorHarvestScheduleGradeWise> currentGradeWiseData = gradeWiseSchedules;
            if (currentGradeWiseData != null && !currentGradeWiseData.isEmpty()) {
                for (ElnoTorHarvestScheduleGradeWise graSchedule : currentGradeWiseData) {
                    graSchedule.setElnoTorHarvestScheduleId(currentData.getElnoTorHarvestScheduleId());
                    DatabaseHelper helper = getHelper();
                    new LocalDataRepository<>(helper.context).update2(graSchedule, "ElnoTorHarvestScheduleGradeWiseId",
                            new String[]{String.valueOf(graSchedule.getElnoTorHarvestScheduleGradeWiseId())});
                }
            }
        }

        // The schedule itself is saved in the background by SaveScheduleTask.
        new SaveScheduleTask().execute();
    }

    /**
     * Rounds the quantity divided by the SKU capacity up to whole SKUs; for example, 105 at
     * capacity 20 gives 5.25, which is shown as 6. Does nothing for a null quantity or zero
     * capacity.
     */
    public static void updateSkuCount(EditfarmerCropHarvestSchedule activity, Double quantity) {
        if (quantity == null || activity.skuCapacity == 0) {
            return;
        }
        Double skuCount = Math.ceil(quantity / activity.skuCapacity);
        activity.skuCountField.setText(NumberFormatUtils.formatNumericString(skuCount.toString(), activity.getLocale()));
    }

    /**
     * Sums the expected quantities of all grade-wise rows and rounds up by capacity; for example,
     * 30 + 45 = 75 at capacity 20 gives 3.75, which is shown as 4.
     */
    public static void updateSkuCountFromGrades(EditfarmerCropHarvestSchedule activity) {
        if (activity.skuCapacity == 0) {
            return;
        }
        Double quantity = 0.0;
        for (ElnoTorHarvestScheduleGradeWise schedule : activity.gradeWiseSchedules) {
            quantity = quantity + schedule.getExpectedQuantity();
        }
        Double skuCount = Math.ceil(quantity / activity.skuCapacity);
        activity.skuCountField.setText(NumberFormatUtils.formatNumericString(skuCount.toString(), activity.getLocale()));

    }

    /**
     * Runs on SaveScheduleTask's background thread. It first builds a transaction record naming
     * the schedule's _id and the current location, then saves the mapped DTO.
     */
    public static void saveSchedule(EditfarmerCropHarvestSchedule activity) {
        TransactionBuilder builder = new TransactionBuilder(activity);
        builder.transactionName = activity.getString(R.string.edit_scheduled_harvest);
        builder.entityType = "ElnoTorHarvestSchedule";
        builder.referenceId = activity.schedule.get_id();
        builder.location = activity.getCurrentLocation();
        builder.buildTransaction();

        ElnoTorHarvestSchedule currentData = activity.schedule;

        ElnoTorHarvestScheduleDTO scheduledHarvestDto = AnalyticsLogger.harvestScheduleMapper(activity.getHelper()).mapToDTO(currentData);

        List<GradewiseBatchItem> items = activity.gradeWiseItems;
        // The grade-wise rows are read again from the local store, so the updates made by
        // persistSchedule are included in the DTO.
        if (items != null && items.size() > 0) {
            List<ElnoTorHarvestScheduleGradeWise> currentGradeWiseData = activity.getHelper().getGradeWiseSchedules(currentData.getElnoTorHarvestScheduleId());
            scheduledHarvestDto.setElnoTorHarvestScheduleGradeWises(AnalyticsLogger.harvestScheduleGradeWiseMapper(activity.getHelper()).mapToDTO(currentGradeWiseData));
        }
        ElnoTorHarvestScheduleDTO dto = activity.scheduleRepository.saveHarvestSchedule(scheduledHarvestDto, activity.schedule.get_id());
        // Only a returned DTO with a positive id marks the schedule synced and stores that id
        // locally; otherwise it stays unsynced, as persistSchedule left it.
        if (dto != null && dto.getElnoTorHarvestScheduleId() > 0) {
            activity.schedule.setSynced(true);
            activity.schedule.setElnoTorHarvestScheduleId(dto.getElnoTorHarvestScheduleId());
            activity.getHelper().saveHarvestSchedule(activity.schedule);
        }

    }

    public void dismissDialog(View view) {
        // dialog must have been assigned before this runs.
        dialog.dismiss();
    }

    /**
     * Shows progress, saves off the main thread, then closes progress, shows the saved toast and
     * finishes, whether or not the repository returned an id.
     */
    public class SaveScheduleTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(Void... params) {
            saveSchedule(EditfarmerCropHarvestSchedule.this);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            closeProgress();
            showToast(R.string.datasaved);
            finish();
        }
    }

    /**
     * Loads the grade-wise batch items for this schedule and, when there are any, shows them in
     * place of the batch row and the single quantity field.
     */
    public class LoadBatchItemsTask extends AsyncTask<Void, Void, List<GradewiseBatchItem>> {
        @Override
        public List<GradewiseBatchItem> doInBackground(Void... voids) {
            return harvestScheduleRepository.loadGradewiseBatches(schedule.getElnoTorHarvestScheduleId());
        }

        @Override
        public void onPostExecute(List<GradewiseBatchItem> items) {
            super.onPostExecute(items);
            if (items != null && items.size() > 0) {
                // The same item objects are added to gradeWiseItems, so the selected flags set
                // below apply to both lists.
                gradeWiseItems.addAll(items);
                for (int i = 0; i < items.size(); i++) {
                    // skuApplicable is already set, because onPostExecute runs on the main thread
                    // only after onCreate returns.
                    if (skuApplicable) {
                        items.get(i).selected = true;
                    } else {
                        items.get(i).selected = false;
                    }

                }
                batchLayout.setVisibility(View.GONE);
                gradeWiseRecycler.setVisibility(View.VISIBLE);
                // Quantities are entered per grade, so the overall expected quantity field is
                // hidden.
                expectedQuantityWrapper.setVisibility(View.GONE);
                // The adapter gets its own copy of the list; changes go through
                // GradewiseBatchChangeListener.
                gradeWiseAdapter = new GradewiseBatchAdapter(EditfarmerCropHarvestSchedule.this, new ArrayList<>(gradeWiseItems), schedule.getUnitName(), null, null, true, new GradewiseBatchChangeListener(EditfarmerCropHarvestSchedule.this));
                LinearLayoutManager layoutManager = new LinearLayoutManager(EditfarmerCropHarvestSchedule.this, RecyclerView.VERTICAL, false);
                gradeWiseRecycler.setLayoutManager(layoutManager);
                gradeWiseRecycler.setHasFixedSize(true);

                gradeWiseRecycler.setAdapter(gradeWiseAdapter);
            }
        }
    }

    /**
     * Loads the SKU types for the schedule's harvest unit and, if one matches the schedule's SKU
     * type, sets skuTypeId and skuCapacity and shows it.
     */
    public class LoadSkuTypesTask extends AsyncTask<Void, Void, List<SKUTypeMaster>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public List<SKUTypeMaster> doInBackground(Void... params) {
            // Integer.parseInt throws on a non-numeric unit id; onCreate starts this task only
            // when the id is non-null.
            UnitMaster unitMaster = getHelper().getUnit(Integer.parseInt(schedule.getHarvestUnitId()));
            return getHelper().getSkuTypes(unitMaster);
        }

        @Override
        public void onPostExecute(List<SKUTypeMaster> skuTypeMasters) {
            super.onPostExecute(skuTypeMasters);
            closeProgress();

            if (skuTypeMasters != null && !skuTypeMasters.isEmpty()) {
                skuTypes.addAll(skuTypeMasters);
                // Every match is applied, so if several types share the id, the last one decides
                // the capacity shown.
                for (SKUTypeMaster sKUTypeMaster : skuTypes) {
                    if (sKUTypeMaster.getSkuTypeId() == schedule.getSkuTypeId()) {
                        skuTypeId = schedule.getSkuTypeId();
                        skuCapacity = sKUTypeMaster.getCapacity();
                        displaySkuType(sKUTypeMaster);
                    }
                }

            } else {
                // With no SKU types for the unit, skuTypes stays empty and skuTypeId keeps its
                // earlier value.
                showToast(R.string.noskutype);
            }
        }
    }
}
