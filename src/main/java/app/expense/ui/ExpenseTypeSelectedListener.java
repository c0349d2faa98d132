/*
 * Reacts to expense type selection by storing the chosen type on the fragment, clearing its
 * dynamically added spinner views, resetting the shared counter and starting a fresh load task for
 * that type.
 */
package app.expense.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;

/**
 * Listener for expense type selection.
 */
public class ExpenseTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CostOfProductionFragment fragment;

    public ExpenseTypeSelectedListener(CostOfProductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.expenseType = (ExpenseTypeMaster) parent.getAdapter().getItem(position);
        fragment.spinnersLayout.removeAllViews();
        CostOfProductionFragment.idCounter = 0;
        // Called while loadTask still holds the previous task, since the next line replaces that
        // reference.
        fragment.cancelLoadTask();
        fragment.loadTask = fragment.new ExpenseTypeLoadTask(fragment.expenseType.getExpenceTypeId(), false);
        fragment.loadTask.execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Falls back to the first adapter item, so the adapter must hold at least one entry.
        fragment.expenseType = (ExpenseTypeMaster) parent.getAdapter().getItem(0);
    }
}
