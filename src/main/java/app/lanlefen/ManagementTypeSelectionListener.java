/*
 * Reconfigures the crop form whenever a crop is chosen: the crop is stored on the activity, its
 * management type is looked up in the ManagementType lookup table, and the form switches to sowing
 * or plantation mode. activity.copyInProgress records the mode, and SaveCropListener reads it to
 * choose the area limit, the validation messages and whether a confirmation dialog comes before
 * the save. If the crop has no management type or the lookup finds nothing, only activity.crop
 * changes and the form keeps its previous mode.
 */
package app.lanlefen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;

/**
 * Switches the form between sowing and plantation mode based on the selected crop's management type.
 */
public class ManagementTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EditCropActivity activity;

    public ManagementTypeSelectionListener(EditCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored first, so SaveCropListener compares the new crop type with the saved one even
        // when no mode switch happens below.
        activity.crop = (Crops) adapterView.getItemAtPosition(position);
        Crops crop = activity.crop;
        if (crop.getManagementTypeId() != null) {
            LookupValues values = activity.getHelper().findLookupValues(String.valueOf(crop.getManagementTypeId()), "ManagementType");
            if (values != null) {
                // Sowing mode applies when neither plantation check matches the lookup value.
                if (!UnitConversionHelper.isPlantationPlant(values.getValues()) && !UnitConversionHelper.isPlantationArea(values.getValues())) {
                    activity.sowingDateButton.setEnabled(true);
                    activity.sowingDateButton.setBackgroundColor(activity.getResources().getColor(R.color.trueGreen));
                    activity.sowingDateButton.setTextColor(activity.getResources().getColor(R.color.white));
                    // False makes the save use area units and skip the age, pruning and
                    // confirmation steps.
                    activity.copyInProgress = false;
                    activity.sowedText.setText(activity.getString(R.string.sowingdate));
                    activity.pruningDateLayout.setVisibility(View.GONE);
                    activity.plantationAgeLayout.setVisibility(View.GONE);
                    activity.updateAreaDisplay();
                } else {
                    // True makes the save compare the area against the unconverted limit and run
                    // the age, pruning-date and confirmation steps.
                    activity.copyInProgress = true;
                    TextView sowingDateLabel = activity.sowedText;
                    if (sowingDateLabel != null) {
                        sowingDateLabel.setText(activity.getString(R.string.plantation_lbl_date));
                    }
                    // The area label choice depends on activity.managementType, not on the
                    // lookup value of the crop just selected.
                    if (UnitConversionHelper.isPlantationPlant(activity.managementType)) {
                        AdvancedTextView areaLabel = activity.areaCroppedText;
                        FormTextUtils.appendAndSetTextPair(new StringBuilder().append(activity.getString(R.string.profile_lbl_noOfPlants)).append(" ("),
                                UnitConversionHelper.plantUnitName, ")", areaLabel);
                    } else {
                        activity.areaCroppedText.setText(activity.getString(R.string.areacropped) + "(" + UnitConversionHelper.getAreaUnitName() + ")");
                    }
                    // The pruning date and plantation age inputs are shown only in plantation
                    // mode; the sowing branch hides them.
                    activity.pruningDateLayout.setVisibility(View.VISIBLE);
                    activity.plantationAgeLayout.setVisibility(View.VISIBLE);
                    activity.applyEditRestrictions();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
