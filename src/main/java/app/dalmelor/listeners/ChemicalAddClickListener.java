/*
 * Confirms a chemical picked in a bottom sheet on the scheduled application form. It marks the
 * activity's selectedChemical as an alternative with the selected unit and appends it to the
 * activity's chemical list. It then adds a display label to the search suggestions, inserts a row
 * for the chemical and closes the sheet. Only details[0] is read, so that slot must be filled by
 * the time of the click.
 */
package app.dalmelor.listeners;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

import app.dalmelor.history.AutoTextAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ChemicalAddClickListener implements View.OnClickListener{
    public final ScheduledApplicationFormActivity activity;
    public final AgroChemicalDetails[] details;
    public final BottomSheetDialog dialog;

    public ChemicalAddClickListener(ScheduledApplicationFormActivity activity, AgroChemicalDetails[] details,
                                    BottomSheetDialog dialog) {
        this.activity = activity;
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final AgroChemicalDetails agroChemical = details[0];

        AgroChemicalTypes chemicalType = activity.getHelper()
                .getAgroChemicalType(agroChemical.getAgroChemicalTypeId());
        // The activity's selectedChemical itself is added, so later changes to that object show in the
        // list too.
        AgroChemicalDetailsObj chemicalDetailsObj = activity.selectedChemical;
        chemicalDetailsObj.setAlternative(true);
        chemicalDetailsObj.setUnitId(activity.selectedUnitId);
        activity.chemicalDetailsList.add(chemicalDetailsObj);
        // Row position is 0 when there are no rows yet, otherwise the index of the last existing
        // row; with three rows, position is 2.
        int position = 0;
        if (activity.chemicalRows.isEmpty()) {
            position = 0;
        } else {
            position = activity.chemicalRows.size() - 1;
        }

        // The label is the name followed by the type name in parentheses. A fresh adapter is built
        // over the grown list, and the threshold of 1 offers suggestions after one typed
        // character.
        activity.chemicalNames.add(agroChemical.getNameTrn() + " (" + chemicalType.getAgroChemicalTypeNameTrn() + ")");
        AutoTextAdapter adapter = new AutoTextAdapter(activity, activity.chemicalNames);
        activity.searchInput.setAdapter(adapter);
        activity.searchInput.setThreshold(1);
        activity.addChemicalRow(chemicalDetailsObj, position);
        dialog.dismiss();
    }
}
