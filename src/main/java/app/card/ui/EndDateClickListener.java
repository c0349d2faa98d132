package app.card.ui;

import android.view.View;

import app.farmer.form.FormTextUtils;
import app.util.DatePickers;
import app.util.DateUtils;

/**
 * Opens the date picker on the filter's end date field, at the date already entered, or with no
 * date when the field is empty.
 */
public class EndDateClickListener implements View.OnClickListener {
    public final LiveTaskFragment fragment;

    public EndDateClickListener(LiveTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (FormTextUtils.isAdvancedInputEmpty(fragment.getEndDateEdit())) {
            DatePickers.bindDatePickerToView(fragment.getBaseActivity(), fragment.getEndDateEdit(), null);
        } else {
            DatePickers.bindDatePickerToView(fragment.getBaseActivity(), fragment.getEndDateEdit(),
                    DateUtils.parseDateWithZone(fragment.getBaseActivity(),
                            fragment.getEndDateEdit().getText().toString(), false));
        }
    }
}
