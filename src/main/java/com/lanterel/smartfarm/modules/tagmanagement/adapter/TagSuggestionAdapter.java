/*
 * Gives an autocomplete dropdown of tags, matched and shown by their parent tag text. The Filter
 * builds a new list of matches from the full items list, and publishResults swaps that in as
 * filteredItems. getCount, getItem and getView read only that filtered list.
 */
package com.lanterel.smartfarm.modules.tagmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;
import java.util.List;

public class TagSuggestionAdapter extends BaseAdapter implements Filterable {
    public List<TagMasterObj> items;
    public List<TagMasterObj> filteredItems;
    public Context context;
    public Filter filter;

    public TagSuggestionAdapter(Context context, List<TagMasterObj> items) {
        this.items = items;
        // At first both fields point to the same list, so every item shows until a filter result
        // replaces filteredItems.
        this.filteredItems = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position < filteredItems.size() ? filteredItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }
        TagMasterObj obj = filteredItems.get(position);
        AdvancedTextView textView = (AdvancedTextView) view.findViewById(R.id.auto_name);
        // The dropdown row shows getParentTag, the same text the filter matches against.
        textView.setText(obj.getParentTag().trim());
        return view;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused on later calls.
        if (filter == null) {
            filter = new TagSuggestionFilter();
        }
        return filter;
    }

    public class TagSuggestionFilter extends Filter {
        TagSuggestionFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<TagMasterObj> tempFilteredItems = new ArrayList<>();
            for (TagMasterObj obj : items) {
                // This is a case-insensitive substring match, so an empty constraint matches every
                // item, and "ab" matches "Farm/AB1".
                if (obj.getParentTag().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    tempFilteredItems.add(obj);
                }
            }
            FilterResults results = new FilterResults();
            results.values = tempFilteredItems;
            results.count = tempFilteredItems.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence contraint, FilterResults results) {
            // When values is null, the current filtered list is kept, but the adapter is still
            // notified.
            if (results.values != null) {
                filteredItems = (ArrayList) results.values;
            }
            notifyDataSetChanged();
        }

    }
}
