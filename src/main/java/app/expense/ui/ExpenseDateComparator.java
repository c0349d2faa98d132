/*
 * Orders expenses by calendar day, passing each expense date through DateUtils.startOfDay with the
 * owning task's fragment activity, so two entries on the same day compare as equal.
 */
package app.expense.ui;

import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;

import app.util.DateUtils;

import java.util.Comparator;

public class ExpenseDateComparator implements Comparator {

    public final ExpenseHistoryFragment.LoadExpensesTask owner;

    public ExpenseDateComparator(ExpenseHistoryFragment.LoadExpensesTask owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object fe1, Object fe2) {
        ElnoTorExpense e1 = (ElnoTorExpense) fe1;
        ElnoTorExpense e2 = (ElnoTorExpense) fe2;
        // Same-day entries return 0, and Collections.sort is stable, so they keep their repository
        // order while days run oldest first.
        return DateUtils.startOfDay(owner.fragment.activity, e1.getExpenseDate(), Boolean.FALSE)
                .compareTo(DateUtils.startOfDay(owner.fragment.activity, e2.getExpenseDate(), Boolean.FALSE));
    }
}
