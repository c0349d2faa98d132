/*
 * FormViewFactory calls this whenever it binds a time field of the survey form. The listener makes
 * each tap on that field open a time picker through TimePickers.showTimePickerFor with the survey
 * activity and the same field.
 */
package alerts.ui;

import android.view.View;
import android.widget.TextView;

import app.util.FormViewFactory;
import app.util.TimePickers;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity;

public class TimeFieldClickListener implements FormViewFactory.TimeListener {
    public final AlertSurveyFormActivity activity;

    public TimeFieldClickListener(AlertSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeFieldBound(final TextView field) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickers.showTimePickerFor(activity, field);
            }
        });
    }
}
