/*
 * FormViewFactory calls this whenever it binds a date field of the survey form. The listener makes
 * each tap on that field open a date picker through DatePickers for the same field, passing null
 * as the third argument.
 */
package alerts.ui;

import android.view.View;
import android.widget.TextView;

import app.util.DatePickers;
import app.util.FormViewFactory;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertSurveyFormActivity;

public class DateFieldClickListener implements FormViewFactory.DateListener {
    public final AlertSurveyFormActivity activity;

    public DateFieldClickListener(AlertSurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateFieldBound(final TextView field) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickers.bindDatePickerToView(activity, field, null);
            }
        });
    }
}
