package app.survey.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.surveyforms.ElnoTorHarvestReestimateSurveyActivity;

import app.util.DatePickers;
import app.util.FormViewFactory;

import java.util.Date;

public class ReestimateDatePickerBinder implements FormViewFactory.DateListener {

    private final ElnoTorHarvestReestimateSurveyActivity activity;

    public ReestimateDatePickerBinder(ElnoTorHarvestReestimateSurveyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDateFieldBound(TextView textView) {

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The Date cast tells the compiler which parameter the null fills, so no initial
                // date is passed. The activity is passed as a BaseActivity.
                DatePickers.bindDatePickerToView(((BaseActivity) activity), textView, (Date) null);
            }
        });
    }
}
