/*
 * Makes each time field that the form factory builds for the re-estimate activity open a time
 * picker when tapped, passing that text view to the time helper.
 */
package app.survey.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

import app.util.FormViewFactory;
import app.util.TimePickers;

public class ReestimateTimePickerBinder implements FormViewFactory.TimeListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    public ReestimateTimePickerBinder(ElnoTorHarvestReestimateSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTimeFieldBound(TextView timeText) {

        // The click listener keeps a reference to this text view, so each tap opens a picker for
        // the field that was tapped.
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickers.showTimePickerFor(activity, timeText);
            }
        });
    }
}
