/*
 * Makes each time field built by FormViewFactory open a time picker. Once a text view is bound,
 * clicking it shows a picker for that same view on the host fragment's base activity.
 */
package app.form.actions;

import android.view.View;
import android.widget.TextView;

import app.util.FormViewFactory;
import app.util.TimePickers;

public class ActionFieldBinder implements FormViewFactory.TimeListener {
    public final CropActivityFormFragment parent;

    public ActionFieldBinder(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeFieldBound(TextView textView) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickers.showTimePickerFor(parent.getBaseActivity(), textView);
            }
        });
    }
}
