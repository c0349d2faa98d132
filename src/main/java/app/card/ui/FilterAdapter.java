/*
 * Shows a row of filter chips, one per string resource id in filters, and highlights the chip
 * whose id equals selectedFilter. A tap goes through FilterClickListener, which updates
 * selectedFilter and redraws every chip; selectFilter does the same from code.
 */
package app.card.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Each entry is a string resource id, used both as the chip's label and as the filter's
     * identity.
     */
    public ArrayList<Integer> filters;

    /**
     * Starts on the All filter.
     */
    public Integer selectedFilter = R.string.liveTask_filterName_All;
    public OnFilterSelectedListener filterListener;

    public void selectFilter(final int filterId) {
        selectedFilter = filterId;
        // A full refresh is needed because both the previously selected chip and the new one
        // change background.
        notifyDataSetChanged();
    }

    public FilterAdapter(ArrayList data) {
        this.filters = data;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_name_row, parent, false);
        FilterViewHolder vh = new FilterViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final int filterAdapterPosition = position;

        int filterId = filters.get(filterAdapterPosition);
        if (filterAdapterPosition == 0) {
            holder.filterNameText.setBackgroundResource(R.drawable.rounded_corners_green_bg_tag);
        }

        holder.filterNameText.setText(filterId);
        // The Integer unboxes here, so ids are compared by value. The selected chip gets green and
        // every other chip grey, which replaces any background a recycled holder or the position-0
        // step set.
        if (filterId == selectedFilter) {
            holder.filterNameText.setBackgroundResource(R.drawable.rounded_corners_green_bg_tag);
        } else holder.filterNameText.setBackgroundResource(R.drawable.corners_grey_bg_filter_live_task);

        holder.filterNameText.setOnClickListener(new FilterClickListener(this, filterId));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public interface OnFilterSelectedListener {
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public TextView filterNameText;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterNameText = (TextView) itemView.findViewById(R.id.filterName);
        }
    }
}
