/*
 * Makes each date field bound by the form factory open a date picker when tapped, with DatePickers
 * writing the chosen date back into that same field.
 */
package app.event.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanterel.smartfarm.modules.event.activities.EventFeedbackActivity;

import app.util.DatePickers;
import app.util.FormViewFactory;


public class DateClickBinder implements FormViewFactory.DateListener {

  public final EventFeedbackActivity activity;

  public DateClickBinder(EventFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateFieldBound(final TextView dateField) {
    // The click listener captures the bound field, so each field opens a picker aimed at itself.
    dateField.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DatePickers.bindDatePickerToView(activity, dateField, null);
      }
    });
  }
}
