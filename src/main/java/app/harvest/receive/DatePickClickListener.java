/*
 * Opens a date picker bound to the entry fragment's schedule date field. When the field is empty
 * the picker opens with no preset date. Otherwise the field's text is parsed and passed as the
 * starting date, so reopening the picker shows the date already chosen.
 */
package app.harvest.receive;

import android.view.View;

import app.util.DatePickers;
import app.util.DateUtils;

import java.util.Date;

public class DatePickClickListener implements View.OnClickListener {

    public final HarvestEntryFragment fragment;

    public DatePickClickListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.scheduleDateInput.getText() == null || fragment.scheduleDateInput.getText().toString().isEmpty()) {
            DatePickers.bindDatePickerToView(fragment.activity, fragment.scheduleDateInput, null);
        } else {
            Date whenDate = DateUtils.parseDateWithZone(fragment.getBaseActivity(), fragment.scheduleDateInput.getText().toString(), false);
            DatePickers.bindDatePickerToView(fragment.activity, fragment.scheduleDateInput, whenDate);
        }
    }
}
