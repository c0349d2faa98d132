/*
 * Supplies the rows of a dropdown list from a DropdownModel. Each row shows one label in an
 * inflated text view, and rows that the list hands back are reused.
 */
package app.farmer.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class AutoTextAdapter extends BaseAdapter {

    public DropdownModel model;
    public Context mcontext;

    public AutoTextAdapter(Context context, DropdownModel model) {
        this.model = model;
        mcontext = context;
    }

    @Override
    public int getCount() {
        return model.labels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole model for every position rather than a single entry.
        // DropdownSelectionListener casts the result to DropdownModel and looks up the value by
        // position itself.
        return model;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        View view = convertView;
        // A new row is inflated only when the list has no recycled row to reuse. The label is
        // reset either way, so a reused row never keeps stale text.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mcontext);
            view = inflater.inflate(R.layout.sharedautotextdropdownlist, viewGroup, false);
        }

        AdvancedTextView values = (AdvancedTextView) view.findViewById(R.id.auto_name);
        values.setText(model.labels.get(i));


        return view;
    }
}
