/*
 * Spinner handler that stores the chosen lookup value both on the scheduled form activity and on
 * the given chemical object, as that object's reason-for-NA value.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

public class ChemicalLookupSelectedListener implements AdapterView.OnItemSelectedListener{
    public final ScheduledApplicationFormActivity activity;
    public final AgroChemicalDetailsObj obj;

    public ChemicalLookupSelectedListener(ScheduledApplicationFormActivity activity, AgroChemicalDetailsObj obj) {
        this.activity = activity;
        this.obj = obj;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CompanyLookupValues companyLookupValues = (CompanyLookupValues) parent.getItemAtPosition(position);
        // Entries with null values are skipped, as are entries whose lower-cased text contains the
        // select-label string. In both cases the activity and the object are left unchanged.
        if (companyLookupValues.getValues() != null && !companyLookupValues.getValues().toLowerCase().contains(activity.getString(R.string.selectLabel))) {
            activity.companyLookupValue = companyLookupValues;
            obj.setLookupValuesreasonForNA(companyLookupValues);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
