/*
 * Makes each date field that the form factory binds open a date picker when tapped, with that same
 * field given to the DatePickers helper.
 */
package app.elnotor.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.util.DatePickers;
import app.util.FormViewFactory;


public class DatePickerBinder implements FormViewFactory.DateListener {

    private final ElnoTorActivityUpdate activity;

    public DatePickerBinder(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onDateFieldBound(final TextView field) {
        // The field is captured as final, so each listener targets only the field it was bound to.
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickers.bindDatePickerToView(activity, field, null);
            }
        });
    }
}
