/*
 * Button handler that clears both DatePickers flags, dialogOpen and dialogShowing, and then passes
 * the picker's current year, month and day to the wrapped OnDateSetListener.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

public final class DatePickerSetListener implements DialogInterface.OnClickListener {
    public final DatePickerDialog dialog;
    public final DatePickerDialog.OnDateSetListener listener;

    public DatePickerSetListener(DatePickerDialog dialog, DatePickerDialog.OnDateSetListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        DatePickers.dialogOpen = false;
        // Both flags are cleared before the callback runs, so code that the listener triggers
        // already sees the picker as closed.
        DatePickers.dialogShowing = false;
        DatePicker datePicker = this.dialog.getDatePicker();
        this.listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }
}
