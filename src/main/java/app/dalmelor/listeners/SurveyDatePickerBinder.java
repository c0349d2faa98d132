/*
 * Form-builder callback that makes each bound date field open a date picker when tapped. The
 * picker is tied to the survey details activity and to the tapped text view, so dates are picked
 * rather than typed.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyDetailsActivity;

import app.util.DatePickers;
import app.util.FormViewFactory;

public class SurveyDatePickerBinder implements FormViewFactory.DateListener{
    public final ApplicationSurveyDetailsActivity activity;

    public SurveyDatePickerBinder(ApplicationSurveyDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDateFieldBound(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickers.bindDatePickerToView(activity,
                        textView, null);
            }
        });

    }
}
