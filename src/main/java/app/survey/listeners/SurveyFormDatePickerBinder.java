/*
 * Makes each date field that the form factory builds for the survey form fragment open a date
 * picker when tapped.
 */
package app.survey.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.surveyforms.SurveyFormFragment;

import app.util.DatePickers;
import app.util.FormViewFactory;

public class SurveyFormDatePickerBinder implements FormViewFactory.DateListener {

    private final SurveyFormFragment fragment;

    public SurveyFormDatePickerBinder(SurveyFormFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDateFieldBound(TextView textView) {

        // The fragment's activity field is read on each tap, not during binding, so it must be set
        // by the time the user taps.
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses the fragment's host activity. No initial date is passed.
                DatePickers.bindDatePickerToView(fragment.activity, textView, null);
            }
        });
    }
}
