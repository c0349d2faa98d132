/*
 * Handles a choice in one of a chain of expense-type spinners. It stores the chosen type on the
 * fragment, removes every spinner with a higher id along with its label, then cancels any running
 * load and starts a new ExpenseTypeLoadTask for the chosen type.
 */
package app.expense.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class ExpenseTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final CostOfProductionFragment.ExpenseTypeLoadTask owner;
    public final Spinner spinner;

    public ExpenseTypeSelectionListener(CostOfProductionFragment.ExpenseTypeLoadTask owner, Spinner spinner) {
        this.owner = owner;
        this.spinner = spinner;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int currentSpinnerId = spinner.getId();
        owner.fragment.expenseType = (ExpenseTypeMaster) parent.getAdapter().getItem(position);
        // Spinner ids run up to the static idCounter; for example, a choice in spinner 2 while
        // idCounter is 4 removes spinners 3 and 4 and sets idCounter to 2.
        if (currentSpinnerId < CostOfProductionFragment.idCounter) {
            for (int i = currentSpinnerId + 1; i <= CostOfProductionFragment.idCounter; i++) {
                Spinner nextSpinner = (Spinner) owner.fragment.spinnersLayout.findViewById(i);
                owner.fragment.spinnersLayout.removeView(nextSpinner);
                // A spinner's label has that spinner's id plus 100.
                AdvancedTextView nextSpinnerLable = (AdvancedTextView) owner.fragment.spinnersLayout.findViewById(i + 100);
                if (nextSpinnerLable != null) {
                    owner.fragment.spinnersLayout.removeView(nextSpinnerLable);
                }
            }
            CostOfProductionFragment.idCounter = currentSpinnerId;
        }
        owner.fragment.cancelLoadTask();
        // Replaces the fragment's loadTask so a later selection can cancel this load too.
        owner.fragment.loadTask = owner.fragment.new ExpenseTypeLoadTask(owner.fragment.expenseType.getExpenceTypeId(),false);
        owner.fragment.loadTask.execute(new Integer[0]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        //Ignore
    }
}
