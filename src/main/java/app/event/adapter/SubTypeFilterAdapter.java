/*
 * Shows a searchable list of event sub types. allSubTypes holds the full list and filteredSubTypes
 * holds the rows shown. SubTypeFilter replaces filteredSubTypes and then notifies the adapter.
 * Tapping a name calls listener.onSubTypeSelected through SubTypeRemoveClickListener, so listener
 * must be assigned before any tap.
 */
package app.event.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import app.farmer.form.FormTextUtils;

/**
 * Adapter class for SubType search table
 */
public class SubTypeFilterAdapter extends RecyclerView.Adapter implements Filterable {

    public List<EventSubType> allSubTypes;
    public List<EventSubType> filteredSubTypes;
    public SubTypeSelectListener listener;

    public interface SubTypeSelectListener {
        void onSubTypeSelected(EventSubType subType);
    }

    public SubTypeFilterAdapter(List<EventSubType> subTypes) {
        this.allSubTypes = subTypes;
        // Both fields start as the same list object, so every sub type shows until a filter runs.
        this.filteredSubTypes = allSubTypes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = FormTextUtils.inflateView(parent, R.layout.event_subtype_row_item, parent, false);
        return new SubTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubTypeViewHolder subTypeViewHolder = (SubTypeViewHolder) holder;
        EventSubType eventSubType = filteredSubTypes.get(position);
        subTypeViewHolder.subTypeName.setText(eventSubType.getSubTypeName());
        // The click listener captures the sub-type object, not its position, so it stays correct
        // after filtering changes the positions.
        subTypeViewHolder.subTypeName.setOnClickListener(new SubTypeRemoveClickListener(this,eventSubType));
    }

    @Override
    public int getItemCount() {
        return filteredSubTypes.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new SubTypeFilter(this);
    }

    public class SubTypeViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView subTypeName;

        public SubTypeViewHolder(View view) {
            super(view);
            subTypeName = (AdvancedTextView) view.findViewById(R.id.subTypeName);
        }
    }
}
