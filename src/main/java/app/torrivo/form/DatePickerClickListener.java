/*
 * On each tap, hands the fragment's activity and date text view to
 * DatePickers.bindDatePickerToView, with null as the third argument.
 */
package app.torrivo.form;

import android.view.View;

import app.util.DatePickers;

public class DatePickerClickListener implements View.OnClickListener {
    public final TorriVoFragment fragment;
    public DatePickerClickListener(TorriVoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        DatePickers.bindDatePickerToView(fragment.activity, fragment.dateText, null);
    }
}
