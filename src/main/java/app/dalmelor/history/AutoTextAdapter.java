/*
 * Backs an auto-complete dropdown with a list of strings, keeping the full list and a separate
 * shown list that filtering replaces. Typing runs ListFilter, which keeps the items that contain
 * the typed text in any case. Publishing a result swaps the shown list and notifies the view, and
 * the count, item and row view all read the shown list.
 */
package app.dalmelor.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter that shows a list of strings and filters it
 * by case-insensitive substring match.
 *
 */
public class AutoTextAdapter extends BaseAdapter implements Filterable {
	public Context context;
    public List<String> items;
    public List<String> displayedItems;
    public Filter filter;

    public AutoTextAdapter(Context context, List<String> countryList) {
        this.context = context;
        this.items = countryList;
        // Both fields start as the same list, so every item shows until a filter result is
        // published.
        this.displayedItems = countryList;
    }

    public int getCount() {
        return displayedItems.size();
    }

    public String getItem(int position) {
    	// Positions at or past the end of the shown list return null instead of throwing.
    	if(position<displayedItems.size())
    		return displayedItems.get(position);
    	else
    		return null;
    }

    public long getItemId(int position) {
        return position;
    } 
    @Override
    public Filter getFilter() {
        // The filter is created on first use and then reused, so every call returns the same
        // instance.
        if (filter == null)
            filter = new ListFilter();
        return filter;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // First let the adapter inflate a view for the appropriate
            // row type
        	if(convertView == null) {        		
        		LayoutInflater inflater =
        	              (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        		convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, null);
        	}
            // Bind the variables to the content of the current row
        	String currentRow = this.getItem(position);
            AdvancedTextView itemName = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
            itemName.setText(currentRow);
            
            
        } catch (Exception ex) {            
        }
        return convertView;
    }
    
    public class ListFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence value) {
            // Filter runs this on its worker thread, and it only reads the full list, so the shown
            // list is never changed here. For items Spray and Drip and the typed text rA, only
            // Spray is kept.
            ArrayList<String> filteredItems = new ArrayList<String>();
            for(String item:items){
            	if(item.toLowerCase().contains(value.toString().toLowerCase())){
            		filteredItems.add(item);
            	}
            }
            FilterResults fResults = new FilterResults();
            fResults.values = filteredItems;
            fResults.count = filteredItems.size();
            return fResults;
        }
        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence contraint, FilterResults results) {
            // performFiltering always returns a list, possibly empty, so a search with no match
            // shows an empty dropdown rather than the previous results.
            if (results.values != null)
            	displayedItems = (ArrayList<String>)results.values;
            notifyDataSetChanged();
        }
    }
}
