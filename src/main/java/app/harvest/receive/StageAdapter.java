/*
 * Lists crop stages in a RecyclerView by translated stage name and filters them through
 * StageFilter. It keeps the full stages list and a filteredStages list that rows are bound from.
 * Both start as the same list, and StageFilter replaces filteredStages with each search result.
 * Tapping a row hands that stage to a StageClickListener.
 */
package app.harvest.receive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;

import java.util.List;

public class StageAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Must be set to a PlotDialogListener before any row is tapped, because StageClickListener
     * casts it to that type.
     */
    public StageSelectionCallback listener;
    public List<StagesObj> stages;
    public List<StagesObj> filteredStages;

    public StageAdapter(BaseActivity activity, List<StagesObj> stages) {
        this.stages = stages;
        this.filteredStages = stages;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StageViewHolder holder = (StageViewHolder) viewHolder;
        // Rows are read from filteredStages, not stages, so positions refer to the current
        // filtered result.
        StagesObj stage = filteredStages.get(holder.getAdapterPosition());
        Stages stages = stage.getStages();
        holder.label.setText(stages.getStageNameTrn());
        // A new listener is made on each bind so the tap carries the stage now shown in this row.
        holder.label.setOnClickListener(new StageClickListener(this, stage));
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new StageFilter, and the filtered state lives in the adapter's
        // filteredStages.
        return new StageFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.skutype_row_item, parent, false);
        return new StageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the filtered list, so it shrinks and grows with each search.
        return filteredStages.size();
    }

    public interface StageSelectionCallback {
    }

    public class StageViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StageViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.skuTypeName);
        }
    }
}
