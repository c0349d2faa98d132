/*
 * Handles a dialog button click by starting a new SavePlotTask on the plot registration form and
 * then recording the save analytics event.
 */
package app.form.actions;

import android.content.DialogInterface;

public class ConfirmSaveClickListener implements DialogInterface.OnClickListener {
    public final PlotRegistrationFragment form;

    public ConfirmSaveClickListener(PlotRegistrationFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        form.new SavePlotTask().execute();
        form.trackSaveEvent();
    }
}
