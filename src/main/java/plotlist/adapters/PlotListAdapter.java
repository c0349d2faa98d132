/*
 * Backs a ListView of plots that can be searched by land name. plots holds the full list and
 * filteredPlots holds the rows on show, and both start as the same list. GalnoRel builds a subset
 * from plots, swaps it into filteredPlots and refreshes the list. Each row shows its 1-based
 * number, the crop text, the land name and the area. A tap is reported by position to the
 * PlotClickListener that the context must implement.
 */
package plotlist.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.NumberFormatUtils;

import java.util.ArrayList;

public class PlotListAdapter extends BaseAdapter implements Filterable {

    /**
     * Filtering never changes plots; only filteredPlots is read by getCount, getItem and getView.
     */
    public ArrayList<PlotInformationDTO> plots, filteredPlots;
    public BaseActivity context;
    public PlotClickListener listener;
    public int selectedPosition;
    public boolean maskSubVariety;

    public PlotListAdapter(BaseActivity context, ArrayList<PlotInformationDTO> plots, boolean maskSubVariety) {
        this.context = context;
        this.filteredPlots = this.plots = plots;
        this.selectedPosition = selectedPosition;
        // The activity must implement PlotClickListener, or construction fails with a
        // ClassCastException.
        this.listener = (PlotClickListener) context;
        this.maskSubVariety = maskSubVariety;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return filteredPlots != null && !filteredPlots.isEmpty() ? filteredPlots.size() : 0;
    }

    @Override
    public PlotInformationDTO getItem(int position) {
        return filteredPlots != null && !filteredPlots.isEmpty() ? filteredPlots.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PlotItemHolder holder;
        // Inflates a row only when there is no recycled view, and keeps the holder in the view tag
        // so the child lookups run once per view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.plot_list, null, false);
            holder = new PlotItemHolder(view);
            view.setTag(holder);
        } else
            holder = (PlotItemHolder) view.getTag();
        final PlotInformationDTO plot = getItem(position);
        // The background is grey for a selected plot and white otherwise, and is set every time
        // because views are reused.
        if (plot.isSelected())
            view.setBackgroundColor(context.getResources().getColor(R.color.grey7));
        else
            view.setBackgroundColor(context.getResources().getColor(R.color.white));

        // Numbers follow the filtered position, so the same plot can show 3 unfiltered and 1 after
        // a search.
        holder.plotNo.setText(String.valueOf(position + 1));
        // The text is "name - description", plus " - " and the sub-variety when one exists. With
        // maskSubVariety set, the masking string replaces the sub-variety name.
        if (maskSubVariety) {
            if (plot.getSubVarietyNameTrn() != null && !plot.getSubVarietyNameTrn().isEmpty())
                holder.cropNameVariety.setText(plot.getCropName() + " - " + plot.getCropDescription() + " - " + context.getString(R.string.farmer_crops_subvariety_masking));
            else
                holder.cropNameVariety.setText(plot.getCropName() + " - " + plot.getCropDescription());
        } else if (plot.getSubVarietyNameTrn() != null && !plot.getSubVarietyNameTrn().isEmpty())
            holder.cropNameVariety.setText(plot.getCropName() + " - " + plot.getCropDescription() + " - " + plot.getSubVarietyNameTrn());
        else
            holder.cropNameVariety.setText(plot.getCropName() + " - " + plot.getCropDescription());
        holder.landName.setText(plot.getLandName());
        // Falls back to the default unit label when areaUnitId is 0.
        String areaUnit = context.getString(R.string.lbl_default_areaunit);
        if (plot.getAreaUnitId()!=0)
            areaUnit=plot.getAreaUnit();

        // Shows the audited area for audited crops and the cropped area otherwise, formatted in
        // the activity's locale.
        String text = NumberFormatUtils.formatDouble((plot.isCropAudited() ? plot.getAuditedArea() : plot.getCroppedArea()), context.getLocale());
        holder.areaDistance.setText(text + " " + areaUnit);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position in filteredPlots, not in plots.
                listener.onItemClicked(position);
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return new GalnoRel(this);
    }

    public interface PlotClickListener {
        void onItemClicked(int position);
    }

    public class PlotItemHolder {
        public AdvancedTextView plotNo, cropNameVariety, landName, areaDistance;

        public PlotItemHolder(View view) {
            plotNo = (AdvancedTextView) view.findViewById(R.id.plotNo);
            cropNameVariety = (AdvancedTextView) view.findViewById(R.id.crop_name_variety);
            landName = (AdvancedTextView) view.findViewById(R.id.plot_name);
            areaDistance = (AdvancedTextView) view.findViewById(R.id.area_distance);
        }
    }

    public class GalnoRel extends Filter {

        private final PlotListAdapter adapter;

        public GalnoRel(PlotListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on the land name, e.g. "north" matches
            // "North Field".
            String filterPattern = constraint.toString().toLowerCase();
            Object filtered;
            if (filterPattern.isEmpty()) {
                // An empty query publishes the full plots list itself, so both fields point to the
                // same list again.
                filtered = this.adapter.plots;
            } else {
                ArrayList<PlotInformationDTO> filteredList = new ArrayList<PlotInformationDTO>();
                for (PlotInformationDTO plot : this.adapter.plots) {
                    if (plot.getLandName().toLowerCase().contains(filterPattern))
                        filteredList.add(plot);
                }
                filtered = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the visible list before the redraw.
            this.adapter.filteredPlots = (ArrayList<PlotInformationDTO>) results.values;
            this.adapter.notifyDataSetChanged();
        }
    }
}
