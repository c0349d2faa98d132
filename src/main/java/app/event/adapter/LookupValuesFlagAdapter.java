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
 * Drop-down adapter for lookup values that shows the value text, coloured by highlightSelected.
 */
public class LookupValuesFlagAdapter extends BaseAdapter {

    public List<LookupValues> items;
    public Context context;
    public boolean highlightSelected;

    public LookupValuesFlagAdapter(List<LookupValues> items, Context context, boolean highlightSelected) {
        this.items = items;
        this.context = context;
        this.highlightSelected = highlightSelected;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must tell rows apart by position or getItem, not by
        // id.
        return 0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.material_auto_text_crop_down, parent, false);
        }

        AdvancedTextView name = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
        name.setText((this.items.get(position)).getValues());
        // Both branches set a colour, so a recycled view never keeps the colour of a row bound
        // earlier.
        if (highlightSelected)
            name.setTextColor(context.getResources().getColor(R.color.trueText));
        else
            name.setTextColor(context.getResources().getColor(R.color.dark_grey));

        return convertView;
    }
}
