/*
 * Supplies UserInventoryDTO items to a spinner. Each row shows the item name from the shared
 * drop-down layout, and each row id is the item's inventory id. BaseAdapter's default
 * getDropDownView calls getView, so the closed spinner and its open list use the same layout.
 */
package app.elnotor.inventory.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class UserInventoryAdapter extends BaseAdapter implements SpinnerAdapter {
    
    /**
     * The list is held as passed in; it is not copied, so changes to it show up on the next
     * redraw.
     */
    public final List<UserInventoryDTO> items;
    public final Context context;
    
    public UserInventoryAdapter(final Context context, final List<UserInventoryDTO> spinnerItems) {
        this.items = spinnerItems;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }
    
    @Override
    public Object getItem(final int i) {
        return this.items.get(i);
    }
    
    @Override
    public long getItemId(final int i) {
        // Row ids come from the DTO's item id narrowed to int, so the spinner reports inventory
        // item ids rather than positions.
        return this.items.get(i).getItemId().intValue();
    }
    
    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // A recycled view is reused, but its text is set again on every call, so it never shows a
        // stale name.
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.sharedautotextdropdownlist, viewGroup, false);
        }
        final AdvancedTextView autoTextView = (AdvancedTextView) view.findViewById(R.id.auto_name);
        autoTextView.setText(this.items.get(i).getItemName());
        return view;
    }
}
