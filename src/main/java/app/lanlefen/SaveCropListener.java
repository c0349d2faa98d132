/*
 * Validates the crop edit form when save is pressed, then either saves or asks for confirmation.
 * Checks run in a fixed order, and the first failure stops the save. A crop type change is refused
 * while activity checks fail or linked records exist. Then come the area limit, the plantation age
 * (plantation mode only, activity.copyInProgress), the sowing date window, the pruning date
 * against the plantation date, and a non-zero area. Sowing mode saves at once through
 * EditCropActivity.saveCrop; plantation mode shows a dialog whose confirm button does the same
 * through ConfirmLanleFenListener.
 */
package app.lanlefen;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.Date;
import java.util.List;

/**
 * Handles the save button click.
 */
public class SaveCropListener implements View.OnClickListener {
    public final EditCropActivity activity;

    public SaveCropListener(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Crops selectedCrop = activity.crop;
        Integer active = 1;
        int pass = 1;
        // The labeled block lets any failed guard leave with pass set to 0, which the check after
        // the block turns into a return.
        label:
        {
            // Crop type change guard
            if (selectedCrop != null && activity.elnoTor.getCropTypeId() != activity.crop.getCropTypeId()) {
                try {
                    // These three checks stop the save without showing a toast here.
                    if (activity.hasBlockingActivities()) { pass = 0; break label; }
                    if (activity.hasBlockingLabSamples()) { pass = 0; break label; }
                    if (activity.hasBlockingApplications()) { pass = 0; break label; }
                } catch (IllegalAccessException e) {
                    // a failed check does not block; the data checks below still run
                }
                // Each of the five lookups below gathers records tied to this elnoTor id; if any
                // list comes back non-empty, the type change is refused at the toast further down.
                List<Alerts> alerts = activity.getHelper().getAlerts(activity.elnoTor.get_id());
                DatabaseHelper seedsHelper = activity.getHelper();
                int seedsElnoTorId = activity.elnoTor.get_id();
                ContentTransactionStore seedsStore = new ContentTransactionStore<>(seedsHelper.dataSource);
                SelectQuery seedsSelect = FormTextUtils.selectQueryFor(Alerts.class);
                QueryBuilder seedsQuery = new QueryBuilder(seedsSelect);
                try {
                    // Filters on Seeds_id equal to the elnoTor id, Active equal to 1 and Seeds_id
                    // not null. An exception while building is ignored and the query still runs.
                    seedsQuery.equalTo("Seeds_id", Integer.valueOf(seedsElnoTorId));
                    seedsQuery.equalTo("Active", active);
                    QueryBuilder[] seedsClauses = new QueryBuilder[1];
                    seedsQuery.isNotNull("Seeds_id");
                    seedsClauses[0] = seedsQuery;
                    seedsQuery.and(seedsQuery, seedsQuery, seedsClauses);
                } catch (IllegalAccessException e) {
                }
                List farmerSeeds = seedsStore.findAll(FarmerSeeds.class, seedsQuery);
                DatabaseHelper stagesHelper = activity.getHelper();
                int stagesElnoTorId = activity.elnoTor.get_id();
                ContentTransactionStore stagesStore = new ContentTransactionStore<>(stagesHelper.dataSource);
                SelectQuery stagesSelect = FormTextUtils.selectQueryFor(Alerts.class);
                QueryBuilder stagesQuery = new QueryBuilder(stagesSelect);
                try {
                    // Same pattern as the seeds query, keyed on ElnoTorStageId.
                    stagesQuery.equalTo("ElnoTorStageId", Integer.valueOf(stagesElnoTorId));
                    stagesQuery.equalTo("Active", active);
                    QueryBuilder[] stagesClauses = new QueryBuilder[1];
                    stagesQuery.isNotNull("ElnoTorStageId");
                    stagesClauses[0] = stagesQuery;
                    stagesQuery.and(stagesQuery, stagesQuery, stagesClauses);
                } catch (IllegalAccessException e) {
                }
                List elnoTorStages = stagesStore.findAll(ElnoTorStages.class, stagesQuery);
                DatabaseHelper harvestsHelper = activity.getHelper();
                int harvestsElnoTorId = activity.elnoTor.get_id();
                // Harvests and strip tests are fetched by a plain ElnoTor_id match, without the
                // Active filter.
                List elnoTorHarvests = new LocalDataRepository<>(harvestsHelper.dataSource)
                        .findAllBy(ElnoTorHarvests.class, "ElnoTor_id", Integer.valueOf(harvestsElnoTorId));
                DatabaseHelper stripTestsHelper = activity.getHelper();
                int stripTestsElnoTorId = activity.elnoTor.get_id();
                List elnoTorStripTests = new LocalDataRepository<>(stripTestsHelper.dataSource)
                        .findAllBy(ElnoTorStripTests.class, "ElnoTor_id", Integer.valueOf(stripTestsElnoTorId));
                // Any non-empty list blocks the change; a null list counts as empty.
                if ((alerts != null && !alerts.isEmpty()) || (farmerSeeds != null && !farmerSeeds.isEmpty()) || (elnoTorStages != null && !elnoTorStages.isEmpty()) || ((elnoTorHarvests != null && !elnoTorHarvests.isEmpty()) || (elnoTorStripTests != null && !elnoTorStripTests.isEmpty()))) {
                    activity.showToast(R.string.cannotchangecrioptype);
                    pass = 0;
                    break label;
                }
            }
        }
        if (pass == 0) {
            return;
        }
        Double cropArea = activity.areaEdit.getDouble();
        // The maximum plot area comes from company lookup values; when that value is absent,
        // maxValue stays 0.0, so any area above zero fails the check below.
        CompanyLookupValues configCompanyLookupValues = activity.getHelper().findCompanyLookupValues(activity.getString(R.string.lookUpValues_shortCode_maxPlotAreaLimit), activity.getString(R.string.lookUpValues_tableName_maxPlotAreaLimit));
        double maxValue = 0.0;
        if (configCompanyLookupValues != null) {
            maxValue = Double.parseDouble(configCompanyLookupValues.getValues());
        }
        double actualMaxValue = maxValue;
        // In sowing mode the limit is converted to area units; in plantation mode it is compared
        // as stored.
        if (!activity.copyInProgress) {
            actualMaxValue = UnitConversionHelper.toAreaUnits(actualMaxValue);
        }
        int _areaError = 0;
        String message = activity.copyInProgress ?
                activity.getResources().getString(R.string.plantation_count_max_validation) :
                activity.getResources().getString(R.string.croppedareavaluevalidation);
        // A null area skips this check. Example: with a limit of 10 and an area of 12, the message
        // is shown followed by 10 formatted for the user's locale, and the field is refocused with
        // the keyboard open.
        if (cropArea != null && cropArea > actualMaxValue) {
            activity.showToast(FormTextUtils.newBuilderTwo(message, " ").append(NumberFormatUtils.formatDouble(actualMaxValue, activity.getCurrentUser().getUserLocale())).toString());
            activity.areaEdit.requestFocus();
            activity.showSoftKeyboard();
            _areaError = 1;
        }
        if (_areaError == 0) {
            // Plantation mode only: a non-blank age above 266 shows a toast, and the save ends
            // without further checks.
            if (activity.copyInProgress && activity.plantationAgeEdit != null && activity.plantationAgeEdit.getText() != null && !activity.plantationAgeEdit.getText().toString().trim().isEmpty() && Integer.valueOf(activity.plantationAgeEdit.getText().toString()).intValue() > 266) {
                activity.showToast(R.string.toast_max_plantation_age_farmer_registration);
            } else {
                String sowingStr = activity.sowingDateButton.getText().toString();
                // An empty text and the blanktext resource both mean no sowing date, which skips
                // the window check.
                if (!sowingStr.isEmpty() && !sowingStr.equals(activity.getString(R.string.blanktext))) {
                    Date cal = DateUtils.parseDateWithZone(activity, sowingStr, true);
                    Date today = DateUtils.getCurrentDate(activity.getApp());
                    CompanyLookupValues values = activity.getHelper().findCompanyLookupValues(activity.getString(R.string.lookUpValues_shortCode_ElnoTor_SowingDateValidity), activity.getString(R.string.mobile_config));
                    // The window is a number of months read from the mobile_config lookup, 6 when
                    // absent; with 6, a sowing date more than six months after today is rejected.
                    int sowingDateValidity = values != null ? Integer.parseInt(values.getValues()) : 6;
                    Date todayAfterMonth = DateUtils.addMonths(today, sowingDateValidity);
                    if (todayAfterMonth.compareTo(cal) < 0) {
                        activity.showToast(activity.getString(R.string.date) + " " + activity.getString(R.string.should_be_less) + " " + DateUtils.formatDisplayDate(activity, todayAfterMonth));
                        return;
                    }
                }
                String pruningDateStr = activity.pruningDateButton.getText().toString();
                // Pruning checks apply only in plantation mode, and only when a pruning date is
                // set.
                if (activity.copyInProgress && !pruningDateStr.isEmpty() && !pruningDateStr.equals(activity.getString(R.string.blanktext))) {
                    if (!(sowingStr.isEmpty() || sowingStr.equals(activity.getString(R.string.blanktext)))) {
                        // A pruning date earlier than the plantation date is refused; a pruning
                        // date with no plantation date asks for the plantation date first.
                        if (DateUtils.compareDates(activity, pruningDateStr, sowingStr) < 0) {
                            activity.showToast(R.string.toast_plantPruningDatePlantationDateValidation);
                            return;
                        }
                    } else {
                        activity.showToast(R.string.plantation_alert_enterPlantationDate);
                        return;
                    }
                }
                // A null or zero area is refused here, even though the limit check above let it
                // pass.
                if (activity.areaEdit.getDouble() == null || activity.areaEdit.getDouble().doubleValue() == 0.0d) {
                    activity.showToast(R.string.areacroppedvalidation);
                } else if (activity.copyInProgress) {
                    ContextThemeWrapper cw = new ContextThemeWrapper(activity.getSupportActionBar().getThemedContext(), android.R.style.Theme_Holo_Light);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
                    // Any date that is empty is shown as the plantation_notSet text in the
                    // confirmation message.
                    alertDialogBuilder.setMessage(activity.getString(R.string.plantation_alert_confirmPruningAndSowingDate, !activity.sowingDateButton.getText().toString().isEmpty() ? activity.sowingDateButton.getText().toString() : activity.getString(R.string.plantation_notSet), !activity.pruningDateButton.getText().toString().isEmpty() ? activity.pruningDateButton.getText().toString() : activity.getString(R.string.plantation_notSet)));
                    alertDialogBuilder.setPositiveButton(activity.getString(R.string.plantation_confirm), new ConfirmLanleFenListener(activity));
                    // The negative button is handled by DismissClickListener; only the positive
                    // button leads to saveCrop.
                    alertDialogBuilder.setNegativeButton(activity.getString(R.string.plantation_goBack), new DismissClickListener(activity));
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // Skipping show on a finishing activity avoids attaching a dialog window to a
                    // screen that is closing.
                    if (!activity.isFinishing()) {
                        alertDialog.show();
                    }
                } else {
                    // Sowing mode saves directly, with no confirmation.
                    EditCropActivity.saveCrop(activity);
                }
            }
        }
    }
}
