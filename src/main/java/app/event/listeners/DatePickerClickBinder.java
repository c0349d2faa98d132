/*
 * When a date field is bound in the participant feedback form, makes tapping that field open a
 * date picker attached to it.
 */
package app.event.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.event.activities.EventParticipantFeedbackActivity;


import app.util.DatePickers;
import app.util.FormViewFactory;

public class DatePickerClickBinder implements FormViewFactory.DateListener {
    public final EventParticipantFeedbackActivity activity;

    public DatePickerClickBinder(EventParticipantFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateFieldBound(final TextView dateField) {
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is set up only on tap, and the final field reference makes each
                // listener target its own field.
                DatePickers.bindDatePickerToView(activity, dateField, null);
            }
        });
    }
}
