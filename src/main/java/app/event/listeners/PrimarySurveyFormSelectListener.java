/*
 * When the participant survey spinner changes, stores the selected SurveyFormMaster in the
 * activity's participantSurveyForm field. The item is read from the spinner's own adapter by
 * position, so that adapter must hold SurveyFormMaster objects; onNothingSelected leaves the last
 * choice in place.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

public class PrimarySurveyFormSelectListener implements AdapterView.OnItemSelectedListener {

    public final EventEditActivity activity;

    public PrimarySurveyFormSelectListener(EventEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        activity.participantSurveyForm = (SurveyFormMaster) activity.participantSurveySpinner.getAdapter().getItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        //not supported
    }
}
