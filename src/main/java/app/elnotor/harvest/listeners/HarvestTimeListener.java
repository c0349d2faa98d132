/*
 * Makes time fields in the harvest survey form open a time picker when tapped.
 */
package app.elnotor.harvest.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;

import app.util.FormViewFactory;
import app.util.TimePickers;

public class HarvestTimeListener implements FormViewFactory.TimeListener {

    public final AddHarvestSurveyActivity activity;

    public HarvestTimeListener(AddHarvestSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeFieldBound(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens for the tapped field on every click. The anonymous class can
                // capture textView because that parameter is effectively final.
                TimePickers.showTimePickerFor(activity, textView);
            }
        });
    }
}
