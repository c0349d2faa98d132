/*
 * Backs a spinner or dropdown with a list of strings. Each row is a layout holding an
 * AdvancedTextView set to the string at that position. BaseAdapter's getDropDownView delegates to
 * getView, so open dropdown rows use the same layout and text.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class DropdownAdapter extends BaseAdapter implements SpinnerAdapter {
    public final Context context;
    public final List<String> items;

    public DropdownAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports id 0, so callers have to tell items apart by position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused instead of inflated again. Its text is still reset on
        // both branches, because a recycled row shows its earlier item.
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot false, the adapter view adds the row itself, while passing parent
            // still applies its layout params.
            rowView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
            ((AdvancedTextView) rowView.findViewById(R.id.auto_name)).setText(items.get(position));
        } else
            ((AdvancedTextView) rowView.findViewById(R.id.auto_name)).setText(items.get(position));
        return rowView;
    }
}
