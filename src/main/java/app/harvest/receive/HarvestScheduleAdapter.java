/*
 * RecyclerView adapter that lists harvest schedules by name and filters them by case-insensitive
 * substring. allSchedules keeps the full list and displayedSchedules holds what the rows show.
 * Both start as the same list, and ScheduleFilter replaces displayedSchedules and then refreshes
 * the rows. Tapping a row's name goes through ScheduleRowClickListener to selectListener, which
 * must be assigned before any tap.
 */
package app.harvest.receive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;

import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

public class HarvestScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<HarvestSchedule> allSchedules;
    public List<HarvestSchedule> displayedSchedules;
    public ScheduleSelectListener selectListener;

    /**
     * Both fields hold the caller's list by reference, so changes made to it outside are seen
     * through both until a filter replaces displayedSchedules.
     */
    public HarvestScheduleAdapter(List<HarvestSchedule> schedules){
        this.allSchedules =schedules;
        this.displayedSchedules =schedules;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScheduleViewHolder simpleItemHolder = (ScheduleViewHolder) holder;
        HarvestSchedule schedule = displayedSchedules.get(position);
        simpleItemHolder.nameView.setText(schedule.getHarvestScheduleName());
        // Each bind creates a new listener that ties the tap to the schedule at this position, so
        // a recycled row never keeps an older schedule.
        simpleItemHolder.nameView.setOnClickListener(new ScheduleRowClickListener(this, schedule));
    }

    @Override
    public Filter getFilter() {
        return new ScheduleFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Rows reuse the skutype_row_item layout, whose skuTypeName text view the holder reads.
        view = FormTextUtils.inflateView(parent, R.layout.skutype_row_item, parent, false);
        // The listener argument is null; clicks are wired in onBindViewHolder instead.
        return new ScheduleViewHolder(view,null);
    }

    @Override
    public int getItemCount() {
        return displayedSchedules.size();
    }

    public interface ScheduleSelectListener {
        void onScheduleSelected(HarvestSchedule schedule);
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ScheduleViewHolder(@NonNull View itemView,ScheduleRowClickListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.skuTypeName);
        }
    }

    public class ScheduleFilter extends Filter {
        public final HarvestScheduleAdapter adapter;
        public ScheduleFilter(HarvestScheduleAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on Filter's worker thread. The query and each name are lowercased, so "rain"
            // matches "Long Rains". An empty query restores the full list, and a query with no
            // match yields an empty list and zero rows.
            String charString = constraint.toString().toLowerCase();
            List<HarvestSchedule> resultList;
            if (charString.isEmpty()) {
                resultList = allSchedules;
            } else {
                List<HarvestSchedule> filteredList = new ArrayList<>();
                for (HarvestSchedule schedule : adapter.allSchedules) {
                    if (schedule.getHarvestScheduleName().toLowerCase().contains(charString)) {
                        filteredList.add(schedule);
                    }
                }
                resultList = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            // The list goes back through FilterResults, so publishResults assigns it on the UI
            // thread and refreshes the rows.
            filterResults.values = resultList;
            return filterResults;
        }

        /**
         * The unchecked cast holds because performFiltering only ever stores a
         * List<HarvestSchedule> in values.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.displayedSchedules = (List<HarvestSchedule>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
