/*
 * On click, binds a date picker to the fragment's lab-send date button, whose text
 * SaveLabSampleClickListener later reads as the lab-send date. fragment.activity must already be
 * set.
 */
package app.elnotor.labanalysis;

import android.view.View;

import app.util.DatePickers;

public class LabSendDateClickListener
        implements View.OnClickListener {
    
    public final LabAnalysisFragment fragment;
    
    public LabSendDateClickListener(LabAnalysisFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        DatePickers.bindDatePickerToView(fragment.activity, fragment.labSendDateButton, null);
    }
}
