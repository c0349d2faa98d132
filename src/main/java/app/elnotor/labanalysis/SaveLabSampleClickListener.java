/*
 * Validates the lab sample form when save is tapped and then stores the sample. The checks run in
 * a fixed order, and the first failure shows its own toast and stops: sample date set, quantity
 * non-zero, lab-send date set, sample date after sowing, lab-send date after sowing, sample date
 * not after lab-send date. A valid form disables the save button and inserts an ElnoTorLabSample.
 * It then builds a transaction for it, logs an analytics event and maps the row to a DTO. Finally
 * it starts the fragment's SaveLabSampleTask, which re-enables the button.
 */
package app.elnotor.labanalysis;

import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ElnoTorLabSampleMapper;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.util.AppUtils;
import app.util.DateUtils;

import app.analytics.AnalyticsLogger;

import java.util.Date;

public class SaveLabSampleClickListener
        implements View.OnClickListener {
    
    public final LabAnalysisFragment fragment;
    
    public SaveLabSampleClickListener(LabAnalysisFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        boolean validInput = true;
        // The button still showing the "select date" placeholder, or no text, means no sample date
        // was picked.
        if (fragment.sampleDateButton.getText().toString().equals(fragment.getString(R.string.select_date_lv)) || fragment.sampleDateButton.getText().toString().isEmpty()) {
            validInput = false;
            fragment.activity.showToast(R.string.enter_sample_date);
        } else {
            
            fragment.sampleQuantity = fragment.quantityField.getDouble();
            
            // Both a blank or unparsable quantity (null) and 0 are rejected, and focus moves to
            // the field.
            if (fragment.sampleQuantity == null || fragment.sampleQuantity == 0) {
                validInput = false;
                fragment.activity.showToast(R.string.enter_quantity);
                fragment.quantityField.requestFocus();
            } else {
                if (fragment.labSendDateButton.getText().toString().equals(fragment.getString(R.string.select_date_lv)) || fragment.labSendDateButton.getText().toString().isEmpty()) {
                    validInput = false;
                    fragment.activity.showToast(R.string.enter_lab_send_date);
                } else {
                    // Both button texts are turned into start-of-day times in the app's time zone,
                    // so only calendar days are compared.
                    long sampleDate = DateUtils.startOfDayAppZoneMillis(fragment.activity, fragment.sampleDateButton.getText().toString());
                    long sendDate = DateUtils.startOfDayAppZoneMillis(fragment.activity, fragment.labSendDateButton.getText().toString());
                    
                    Date sDate = DateUtils.toDate(sampleDate);
                    // The sowing date is also normalised to start of day, so a sample taken on the
                    // sowing day compares as equal rather than later.
                    Date elnoTorSowingDate = DateUtils.startOfDay(fragment.activity, fragment.elnoTor.getSowingDate(), false);
                    
                    // compareTo returns 0 on the same day, so sampling on the sowing day itself is
                    // rejected; one day later passes.
                    if (sDate.compareTo(elnoTorSowingDate) <= 0) {
                        // if diff is 0 or negative, then Sample Date is invalid!
                        validInput = false;
                        fragment.activity.showToast(R.string.wrong_sample_date);
                    } else {
                        Date labDate = DateUtils.toDate(sendDate);
                        elnoTorSowingDate = DateUtils.startOfDay(fragment.activity, fragment.elnoTor.getSowingDate(), false);
                        
                        if (labDate.compareTo(elnoTorSowingDate) <= 0) {
                            // if diff is 0 or negative, then Lab Send Date is invalid!
                            validInput = false;
                            // Plantation crops get their own message for a lab-send date on or
                            // before the sowing date.
                            if(AppUtils.isPlantationCrop(fragment.activity, fragment.elnoTor))  {
                                fragment.activity.showToast(R.string.wrong_lab_plantation_date);
                            } else {
                                fragment.activity.showToast(R.string.wrong_lab_send_date);
                            }
                        } else {
                            // Date.compareTo returns 1 only when the sample date is later. Equal
                            // days pass, so sampling and sending on the same day is allowed.
                            if (sDate.compareTo(labDate) == 1) {
                                // if diff is positive, then Sample Date is later than Lab Send Date!
                                validInput = false;
                                fragment.activity.showToast(R.string.lab_send_date_before_sample_date);
                            }
                        }
                    }
                }
            }
        }
        
        // A valid form still saves nothing when no crop record was loaded for the row id.
        if (validInput && fragment.elnoTor != null) {
            if (fragment.saveButton != null) {
                // Dimming and disabling the button blocks a second tap while the save runs;
                // SaveLabSampleTask.onPostExecute restores it.
                fragment.saveButton.setAlpha(0.1f);
                fragment.saveButton.setEnabled(false);
            }
            fragment.sampleQuantity = fragment.quantityField.getDouble();
            ContentTransactionStore store = new ContentTransactionStore(fragment.activity);
            ElnoTorLabSample labSample = new ElnoTorLabSample();
            labSample.setActive(true);
            // Each sample gets a new UUID as its client id, separate from the local _id.
            labSample.setClientId(AppUtils.generateUuid());
            labSample.setElnoTorId(fragment.elnoTorId);
            labSample.setElnoTor_id(fragment.elnoTor.get_id());
            labSample.setSampleQuantity(fragment.sampleQuantity);
            labSample.setSealNumber(fragment.sealNumberField.getText().toString());
            // The display text of each date button is reformatted into the stored date string.
            labSample.setSamplingDate(DateUtils.formatDateString(fragment.activity, fragment.sampleDateButton.getText().toString()));
            labSample.setSentToLabDate(DateUtils.formatDateString(fragment.activity, fragment.labSendDateButton.getText().toString()));
            // New samples start with no results, no uploaded file and an unsynced flag, with empty
            // result remarks.
            labSample.setLabResultsReceived(false);
            labSample.setResultRemarks("");
            labSample.setFileUploaded(false);
            labSample.setSynced(false);
            labSample.setLastModifiedBy(fragment.activity.getCurrentUser().getUserId());
            labSample.setCreatedBy(fragment.activity.getCurrentUser().getUserId());
            // The sample unit is the crop's harvest unit resolved in onActivityCreated.
            labSample.setSampleUnitId(fragment.unit.getUnitId());
            store.insert2(labSample);
            // The sample is read back from the store by its _id, and that copy is used for the
            // transaction reference and the DTO.
            labSample = (ElnoTorLabSample) store.findFirstBy(ElnoTorLabSample.class, "_id", labSample.get_id());
            
            // The farmer is found through the crop record's local farmer row id.
            Farmers farmer = fragment.activity.getHelper().getFarmerByRowId(fragment.elnoTor.getFarmer_id());
            TransactionBuilder builder = new TransactionBuilder(fragment.activity);
            builder.elnoTor = fragment.elnoTor;
            builder.farmer = farmer;
            builder.transactionName = fragment.getString(R.string.lab_sample_tran);
            builder.entityType = "ElnoTorLabSample";
            // The transaction refers to the sample by local _id under the entity name
            // "ElnoTorLabSample".
            builder.referenceId = labSample.get_id();
            builder.location = fragment.activity.getCurrentLocation();
            // The transaction is built before the background save starts.
            builder.buildTransaction();
            
            String category = fragment.getString(R.string.module_labAnalysis);
            String label = fragment.getString(R.string.feature_save);
            String action = fragment.getString(R.string.action_click);
            Bundle params = new Bundle();
            params.putString("category", category);
            params.putString("label", label);
            params.putString("action", action);
            params.putString("customType", "elnoTorId");
            // The server elnoTorId, not the local row id, is sent as the analytics custom
            // value.
            params.putString("customValue", String.valueOf(fragment.elnoTor.getElnoTorId()));
            AnalyticsLogger.logEvent(fragment.activity.getApp(), params);
            
            DatabaseHelper helper = fragment.activity.getHelper();
            // The mapper is given the database helper before mapping the stored sample to its DTO.
            ElnoTorLabSampleMapper mapper = org.mapstruct.factory.Mappers.getMapper(ElnoTorLabSampleMapper.class);
            mapper.setmDbHelper(helper);
            ElnoTorLabSampleDTO labSampleDTO = mapper.mapModelDToTO(labSample);
            // The task receives both the DTO and the local _id, which it passes on to the
            // repository.
            fragment.new SaveLabSampleTask(labSampleDTO, labSample.get_id()).execute();
        }
    }
}
