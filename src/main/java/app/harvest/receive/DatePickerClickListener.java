/*
 * Opens a date picker for the harvest date field on each click, seeding it with the date already
 * in the field when there is one.
 */
package app.harvest.receive;

import android.view.View;

import app.farmer.form.FormTextUtils;
import app.util.DatePickers;
import app.util.DateUtils;

import java.util.Date;

public class DatePickerClickListener implements View.OnClickListener {
    public final HarvestEntryFragment fragment;

    public DatePickerClickListener(HarvestEntryFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        // A null or empty field passes null as the start date. Otherwise the field's text is
        // parsed back into a Date first.
        if (fragment.harvestDateInput.getText() == null || FormTextUtils
                .isAdvancedInputEmpty(fragment.harvestDateInput)) {
            DatePickers.bindDatePickerToView(fragment.activity, fragment.harvestDateInput, null);
        } else {
            Date date = DateUtils.parseDateWithZone(fragment.getBaseActivity(),
                    fragment.harvestDateInput.getText().toString(), false);
            DatePickers.bindDatePickerToView(fragment.activity, fragment.harvestDateInput, date);
        }
    }
}
