/*
 * Callback that FormViewFactory uses for date fields. When a date field is bound, a click listener
 * is attached that opens a date picker on that field through DatePickers, using the fragment's
 * activity as read at click time.
 */
package app.briritor.history;

import android.view.View;
import android.widget.TextView;

import app.util.DatePickers;
import app.util.FormViewFactory;


public class DateClickListener implements FormViewFactory.DateListener {
    public final SampleFragment fragment;

    public DateClickListener(SampleFragment sampleFragment) {
        this.fragment = sampleFragment;
    }

    @Override
    public void onDateFieldBound(final TextView textView) {
        textView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                DatePickers.bindDatePickerToView(DateClickListener.this.fragment.activity, textView, null);
            }
        });
    }
}
