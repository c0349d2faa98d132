/*
 * Attaches a date picker to each date field built by FormViewFactory. Once a text view is bound,
 * each click on it opens a picker for that same view on the host fragment's base activity, passing
 * a null date argument.
 */
package app.form.actions;

import android.view.View;
import android.widget.TextView;

import app.util.DatePickers;
import app.util.FormViewFactory;

import java.util.Date;

public class DateFieldBinder implements FormViewFactory.DateListener {
    public final CropActivityFormFragment parent;

    public DateFieldBinder(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onDateFieldBound(TextView textView) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickers.bindDatePickerToView(parent.getBaseActivity(), textView, (Date) null);
            }
        });

    }
}
