/*
 * Shows the near-by plots as rows and passes every tap back to the LocateMeActivity.
 * onBindViewHolder fills a row's texts and gives the row, the phone icon and the direction icon
 * each an ActionClickListener that carries one action code. At click time the listener finds the
 * row's current position and calls activity.onItemAction with that position's record. The adapter
 * and its caller share one plots list.
 */
package app.farm.core.ui.locate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.locateMe.LocateMeActivity;

import java.util.ArrayList;

import app.farmer.data.FarmerRecord;

/**
 * The near-by plots under the locate-me map. A tap on a row opens the plot (action 101), the
 * phone icon calls the farmer (102) and the direction icon navigates to the plot (103).
 */
public class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.PlotViewHolder> {

    public interface OnItemActionListener {
        void onItemAction(View v, int action, int position, FarmerRecord elnoTor);
    }

    public final LocateMeActivity activity;
    /**
     * The caller's list is kept by reference, not copied, so the caller's changes to it show here
     * once the adapter is notified.
     */
    public final ArrayList<FarmerRecord> plots;

    public PlotAdapter(LocateMeActivity activity, ArrayList<FarmerRecord> plots) {
        this.activity = activity;
        this.plots = plots;
    }

    @Override
    public PlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_locate_plot, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlotViewHolder holder, int position) {
        final FarmerRecord plot = plots.get(position);
        holder.farmerName.setText(plot.farmerName);
        // A non-empty translated crop name wins. For example, a cropNameTrn of "" and a cropName
        // of "Maize" give "Plot A (Maize)", and with both null the row shows only "Plot A".
        String crop = plot.cropNameTrn != null && !plot.cropNameTrn.isEmpty() ? plot.cropNameTrn : plot.cropName;
        holder.plotName.setText(plot.landName + (crop != null ? " (" + crop + ")" : ""));
        // The empty string clears the distance text a recycled row would otherwise keep.
        holder.distance.setText(plot.extraInfo != null ? plot.extraInfo : "");
        // The listeners keep the holder rather than the bound position, so a row that moves after
        // binding still reports the right record.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 101));
        holder.call.setOnClickListener(new ActionClickListener(holder, 102));
        holder.direction.setOnClickListener(new ActionClickListener(holder, 103));
    }

    @Override
    public int getItemCount() {
        return plots.size();
    }

    public class ActionClickListener implements View.OnClickListener {
        public final PlotViewHolder holder;
        public final int action;

        public ActionClickListener(PlotViewHolder holder, int action) {
            this.holder = holder;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or is not laid out yet, and such a click
            // is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                activity.onItemAction(v, action, position, plots.get(position));
            }
        }
    }

    public static class PlotViewHolder extends RecyclerView.ViewHolder {
        public final TextView farmerName, plotName, distance;
        public final ImageView call, direction;

        /**
         * The views are looked up once per holder, so binding a row does no findViewById calls.
         */
        public PlotViewHolder(View itemView) {
            super(itemView);
            farmerName = itemView.findViewById(R.id.locatePlot_farmerName);
            plotName = itemView.findViewById(R.id.locatePlot_plotName);
            distance = itemView.findViewById(R.id.locatePlot_distance);
            call = itemView.findViewById(R.id.locatePlot_call);
            direction = itemView.findViewById(R.id.locatePlot_direction);
        }
    }
}
