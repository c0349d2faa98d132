/*
 * Button handler that clears DatePickers.dialogOpen and then passes the date currently on the
 * wrapped DatePickerDialog's picker to an OnDateSetListener. It leaves DatePickers.dialogShowing
 * unchanged.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

public final class DatePickerOkListener implements DialogInterface.OnClickListener {
    public final DatePickerDialog dialog;
    public final DatePickerDialog.OnDateSetListener listener;

    public DatePickerOkListener(DatePickerDialog dialog, DatePickerDialog.OnDateSetListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        DatePickers.dialogOpen = false;
        DatePicker datePicker = this.dialog.getDatePicker();
        // The month comes from DatePicker.getMonth, which is zero-based, so January reaches the
        // listener as 0.
        this.listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }
}
