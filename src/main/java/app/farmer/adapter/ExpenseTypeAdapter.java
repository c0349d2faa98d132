/*
 * Feeds a list of ExpenseTypeMaster entries to a spinner or dropdown. The list's size and order
 * define the positions, and each row shows the entry's expense type text in an AdvancedTextView.
 * The item id is the entry's own type id. The list is stored as passed, not copied, so later
 * changes to it change what the adapter reports.
 */
package app.farmer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class ExpenseTypeAdapter extends BaseAdapter implements SpinnerAdapter {

    public final List<ExpenseTypeMaster> expenseTypes;
    public final Context context;

    public ExpenseTypeAdapter(Context context, List<ExpenseTypeMaster> expenseTypes) {
        this.expenseTypes = expenseTypes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return expenseTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return expenseTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry rather than the position, so the spinner's getSelectedItemId
        // yields the expense type id, not the index.
        return expenseTypes.get(position).getExpenceTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and the shared layout is inflated only when none is given;
        // false leaves attaching the row to the adapter view.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }

        AdvancedTextView expenseType = convertView.findViewById(R.id.auto_name);
        expenseType.setText(expenseTypes.get(position).getExpenceType());

        return convertView;
    }
}
