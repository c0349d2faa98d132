/*
 * Lists sub-varieties for selection, highlights the one whose id equals selectedId, and narrows
 * the list by a search string. SubVarietyFilter builds a case-insensitive substring match over
 * allItems, and publishResults swaps the result into filteredItems, which every binding and count
 * reads. A tap maps the shown item back to its index in allItems and passes that index to the
 * owning SubVarietyDialog's selectionListener, so callers get positions in the unfiltered list.
 */
package app.lanlefen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.SubVarietyInfoDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adapter for the sub-variety selection list with search filtering.
 */
public class SubVarietyAdapter extends RecyclerView.Adapter<SubVarietyAdapter.SubVarietyViewHolder> implements Filterable {
    public BaseActivity activity;
    /**
     * The unfiltered source list; the constructor points filteredItems at the same list until a
     * filter runs.
     */
    public ArrayList<SubVarietyInfoDTO> allItems;
    public ArrayList<SubVarietyInfoDTO> filteredItems;
    /**
     * Must be a SubVarietyDialog, since the click handler casts it; it is not set in the
     * constructor.
     */
    public SelectionListener listener;
    public int selectedId;

    /** Interface for sub-variety selection events */
    public interface SelectionListener {
    }

    /** ViewHolder for a sub-variety item */
    public class SubVarietyViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView cropNameView;

        public SubVarietyViewHolder(View view) {
            super(view);
            cropNameView = (AdvancedTextView) view.findViewById(R.id.atvCropName);
        }
    }

    /** Filter for search within sub-variety list */
    public class SubVarietyFilter extends Filter {
        SubVarietyAdapter adapter;

        public SubVarietyFilter(SubVarietyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // Android runs performFiltering on a worker thread and publishResults on the UI
            // thread, so filteredItems is only replaced on the UI thread.
            String query = constraint.toString().toLowerCase();
            ArrayList<SubVarietyInfoDTO> matched;
            // An empty query returns allItems itself, which restores the full list.
            if (query.isEmpty()) {
                matched = adapter.allItems;
            } else {
                ArrayList<SubVarietyInfoDTO> filtered = new ArrayList<>();
                Iterator<SubVarietyInfoDTO> it = adapter.allItems.iterator();
                while (it.hasNext()) {
                    SubVarietyInfoDTO item = it.next();
                    // Example: the query "ric" matches "Basmati Rice" once both are lowercased.
                    if (item.getSubVarietyName().toLowerCase().contains(query)) {
                        filtered.add(item);
                    }
                }
                matched = filtered;
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = matched;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            adapter.filteredItems = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    public SubVarietyAdapter(BaseActivity activity, ArrayList<SubVarietyInfoDTO> subVarietyList, int selectedId) {
        this.activity = activity;
        filteredItems = subVarietyList;
        this.selectedId = selectedId;
        allItems = subVarietyList;
    }

    @Override
    public void onBindViewHolder(SubVarietyViewHolder holder, int position) {
        final SubVarietyInfoDTO item = filteredItems.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notify the dialog that an item was selected
                SelectionListener sl = listener;
                // The filtered list holds the same objects as allItems, so indexOf finds the
                // item's position in the unfiltered list; after filtering, that index can differ
                // from position.
                int originalIndex = allItems.indexOf(item);
                ((SubVarietyDialog) sl).selectionListener.onSubVarietySelected(originalIndex);
            }
        });
        holder.cropNameView.setText(activity.initCap(item.getSubVarietyName().trim()));
        // The selected row gets the background color; other rows are reset to white because
        // holders are recycled.
        if (item.getSubVarietyId().intValue() == selectedId) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.background));
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter bound to this adapter is created on each call.
        return new SubVarietyFilter(this);
    }

    @Override
    public SubVarietyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubVarietyViewHolder(LayoutInflater.from(activity).inflate(R.layout.croptype_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (filteredItems == null || filteredItems.isEmpty()) ? 0 : filteredItems.size();
    }
}
