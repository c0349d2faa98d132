/*
 * Makes each time field that the form factory binds open a time picker for that same field when
 * tapped, using the shared TimePickers helper.
 */
package app.elnotor.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.util.FormViewFactory;
import app.util.TimePickers;

public class TextActionBinder implements FormViewFactory.TimeListener {

    private final ElnoTorActivityUpdate activity;

    public TextActionBinder(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeFieldBound(final TextView field) {
        // Each bound field gets its own listener that captures it, so the picker is shown for the
        // tapped field only.
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickers.showTimePickerFor(activity, field);
            }
        });
    }
}
