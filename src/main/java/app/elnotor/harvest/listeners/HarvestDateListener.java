/*
 * Makes date fields in the harvest survey form open a date picker when tapped. The picker is bound
 * to the tapped text view with no preset date.
 */
package app.elnotor.harvest.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.AddHarvestSurveyActivity;

import app.util.DatePickers;
import app.util.FormViewFactory;

import java.util.Date;

public class HarvestDateListener implements FormViewFactory.DateListener {

    public final AddHarvestSurveyActivity activity;

    public HarvestDateListener(AddHarvestSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateFieldBound(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Binding happens on every tap rather than once when the field is bound. The
                // (Date) cast picks the overload that takes a Date while passing null.
                DatePickers.bindDatePickerToView(activity, textView, (Date) null);
            }
        });
    }
}
