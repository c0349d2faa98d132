/*
 * When clicked, opens a date picker for the crop activity form's visit date view, passing a null
 * date argument.
 */
package app.form.actions;

import android.view.View;

import app.util.DatePickers;

import java.util.Date;

public class DateClickListener implements View.OnClickListener {

    public final CropActivityFormFragment parent;

    public DateClickListener(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DatePickers.bindDatePickerToView(parent.getBaseActivity(), parent.visitDateView, (Date) null);
    }
}
