/*
 * Shows plots as RecyclerView rows with each plot's capitalised name, and highlights the row whose
 * local id equals selectedPlotId. plots holds the visible rows and allPlots the complete list.
 * Both start as the same list, and the GalnoRel filter replaces plots with a subset matched by
 * name. A row click reports the plot's position in allPlots through the PlotPickerDialog callback,
 * so the index stays valid whatever filter is active.
 */
package app.elnotor.harvest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInfoDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.data.query.UnitConversionHelper;

import java.util.ArrayList;

public class PlotListAdapter extends RecyclerView.Adapter implements Filterable {
    public BaseActivity activity;
    public PlotListener listener;
    /**
     * Rows currently shown; replaced by publishResults, and by PlotPickerDialog when the search
     * text is cleared.
     */
    public ArrayList<PlotInfoDTO> plots;
    public int selectedPlotId;
    /**
     * Unfiltered list that filtering searches and that click indices refer to.
     */
    public ArrayList<PlotInfoDTO> allPlots;


    public PlotListAdapter(BaseActivity activity, ArrayList<PlotInfoDTO> plots, int selectedPlotId) {
        this.activity = activity;
        this.plots = plots;
        UnitConversionHelper.init(this.activity.getApp());
        UnitConversionHelper.getAreaUnitName();
        this.selectedPlotId = selectedPlotId;
        this.allPlots = plots;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlotViewHolder plotViewHolder = (PlotViewHolder) holder;
        PlotInfoDTO plot = this.plots.get(position);
        plotViewHolder.itemView.setOnClickListener(v -> {
            // Uses the position in the full list rather than the row position: clicking plot B in
            // a filtered view showing only B, out of [A, B, C], reports 1, not 0. The listener
            // must be a PlotPickerDialog with callback set, or the cast or the call fails.
            int index = allPlots.indexOf(plot);
            ((PlotPickerDialog) listener).callback.onPlotSelected(index);
        });
        plotViewHolder.plotNameView
                .setText(this.activity.initCap(plot.getPlotName().trim()));
        // The else branch is needed because rows are recycled, so a row that was highlighted
        // earlier must be reset to white.
        if (plot.getElnoTorLocalId() == selectedPlotId) {
            plotViewHolder.itemView
                    .setBackgroundColor(this.activity.getResources().getColor(R.color.background));
        } else {
            plotViewHolder.itemView
                    .setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public Filter getFilter() {
        return new GalnoRel(this);
    }

    public static class GalnoRel extends Filter {
        private final PlotListAdapter adapter;

        GalnoRel(PlotListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test, so "nor" matches a plot named "North
            // Field".
            String filterPattern = constraint.toString().toLowerCase();
            ArrayList<PlotInfoDTO> result;
            // An empty pattern hands back allPlots itself rather than a copy, so plots and
            // allPlots become the same list again.
            if (filterPattern.isEmpty()) {
                result = this.adapter.allPlots;
            } else {
                ArrayList<PlotInfoDTO> filteredList = new ArrayList<>();
                for (PlotInfoDTO plot : this.adapter.allPlots) {
                    if (plot.getPlotName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(plot);
                    }

                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Assigns the filtered list on the main thread before the refresh.
            this.adapter.plots = (ArrayList<PlotInfoDTO>) results.values;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlotViewHolder(
                LayoutInflater.from(this.activity).inflate(R.layout.activities_plot_list,
                        parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list, such as when the dialog received no plot arguments, gives zero rows instead
        // of failing.
        if (this.plots == null || this.plots.isEmpty()) {
            return 0;
        }
        return this.plots.size();
    }

    public interface PlotListener {
    }

    public class PlotViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView plotNameView;

        public PlotViewHolder(View view) {
            super(view);
            this.plotNameView = view.findViewById(R.id.atvPlotName);
        }
    }
}
