/*
 * When the event survey spinner selection changes, reads the item at that position from the
 * spinner's adapter, casts it to SurveyFormMaster and stores it in the activity's eventSurveyForm;
 * clearing the selection keeps the previous value.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.event.activities.EventEditActivity;

public class SecondarySurveyFormSelectListener implements AdapterView.OnItemSelectedListener {

    public final EventEditActivity activity;

    public SecondarySurveyFormSelectListener(EventEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        activity.eventSurveyForm = (SurveyFormMaster) activity.eventSurveySpinner.getAdapter().getItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        //not supported
    }
}
