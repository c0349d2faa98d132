package app.card.ui;

import android.view.View;

import app.farmer.form.FormTextUtils;
import app.util.DatePickers;
import app.util.DateUtils;

/**
 * Opens the date picker on the filter's start date field, at the date already entered, or with no
 * date when the field is empty.
 */
public class StartDateClickListener implements View.OnClickListener {
    public final LiveTaskFragment fragment;

    public StartDateClickListener(LiveTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (FormTextUtils.isAdvancedInputEmpty(fragment.getStartDateEdit())) {
            DatePickers.bindDatePickerToView(fragment.getBaseActivity(), fragment.getStartDateEdit(), null);
        } else {
            DatePickers.bindDatePickerToView(fragment.getBaseActivity(), fragment.getStartDateEdit(),
                    DateUtils.parseDateWithZone(fragment.getBaseActivity(),
                            fragment.getStartDateEdit().getText().toString(), false));
        }
    }
}
