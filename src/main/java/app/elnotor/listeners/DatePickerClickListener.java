package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

import app.util.DatePickers;

import java.util.Date;

public class DatePickerClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public DatePickerClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always targets the activity's visitDate, whichever view was clicked.
        DatePickers.bindDatePickerToView((BaseActivity) activity, (View) activity.visitDate, (Date) null);
    }
}
