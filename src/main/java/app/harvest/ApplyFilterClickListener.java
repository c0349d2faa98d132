/*
 * Click handler for a filter dialog's apply button. It copies the lowercased batch search, crop
 * and variety text into the fragment's filter fields, rebuilds the batch adapter and marks the
 * filter active. It then starts fresh list and totals load tasks and finally dismisses the dialog.
 */
package app.harvest;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final ReceiveHarvestFragment controller;
    public final EditText searchText;
    public final AlertDialog dialog;
    public final AutoCompleteTextView cropField;
    public final AutoCompleteTextView varietyField;

    public ApplyFilterClickListener(ReceiveHarvestFragment controller, EditText searchText, AutoCompleteTextView cropField, AutoCompleteTextView varietyField, AlertDialog dialog) {
        this.controller = controller;
        this.searchText = searchText;
        this.cropField = cropField;
        this.varietyField = varietyField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The search field is optional; when it is null, the fragment keeps its earlier
        // batchNumberFilter value.
        if (searchText != null) {
            controller.batchNumberFilter = searchText.getText().toString().toLowerCase();
        }
        controller.cropFilter = cropField.getText().toString().toLowerCase();
        controller.varietyFilter = varietyField.getText().toString().toLowerCase();
        controller.createBatchAdapter();
        controller.filterActive = true;
        // A new task object is created for each apply rather than reusing the previous one.
        controller.batchListTask = controller.new BatchListLoadTask();
        controller.batchListTask.execute();
        controller.totalsTask = controller.new TotalsLoadTask();
        controller.totalsTask.execute();
        dialog.dismiss();
    }
}
