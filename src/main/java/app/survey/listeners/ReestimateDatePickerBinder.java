/*
 * Makes each date field that the form factory builds for the harvest re-estimate activity open a
 * date picker when tapped.
 */
package app.survey.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

import app.util.DatePickers;
import app.util.FormViewFactory;

public class ReestimateDatePickerBinder implements FormViewFactory.DateListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    public ReestimateDatePickerBinder(ElnoTorHarvestReestimateSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDateFieldBound(TextView textView) {

        // The picker is not opened during binding. Each tap calls the date helper again with this
        // text view and the activity.
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // No initial date is passed.
                DatePickers.bindDatePickerToView(activity, textView, null);
            }
        });
    }
}
