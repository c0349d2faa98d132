package app.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

/**
 * Drop-down adapter for lookup values. It shows each long code and uses the numeric value as the
 * row id.
 */
public class LookupValuesAdapter extends BaseAdapter {

    public List<LookupValues> items;
    public Context context;

    public LookupValuesAdapter(List<LookupValues> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The "select" placeholder gets id 0. Every other row's value must parse as an int: "12"
        // gives 12, while a non-numeric value throws NumberFormatException.
        return items.get(position).getLongCode().equals(context.getString(R.string.select))?0: Integer.parseInt(items.get(position).getValues());
    }

    /**
     * This method returns size of list
     *
     * @return Size of item
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * This method return each item
     *
     * @param position As a parameter of the item
     * @return Same item
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * This method return each view
     *
     * @param position    The position of each item
     * @param convertView The each view
     * @param parent      ViewGroup
     * @return Rendered View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }

        AdvancedTextView name = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
        // The label is the long code, the same field used to recognise the placeholder.
        name.setText((this.items.get(position)).getLongCode());
        return convertView;
    }
}
