/*
 * Lists farmers in a picker dialog with a radio button per row, showing the filtered list and
 * reporting taps to a FarmerSelectListener. FarmerFilter always reads farmers and replaces
 * filteredFarmers, so every query runs against the full list, not the previous result.
 */
package app.dialog.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.List;

public class FarmerListAdapter extends RecyclerView.Adapter implements Filterable {
    public List<Farmers> farmers;
    /**
     * Starts as the same list object as farmers until a filter publishes results.
     */
    public List<Farmers> filteredFarmers;
    public String selectedLabel;
    /**
     * Must be set before any row is tapped, since the click handlers call it without a null check.
     */
    public FarmerSelectListener listener;

    public FarmerListAdapter(List<Farmers> itemsObj, String selectedLabel) {
        this.farmers = itemsObj;
        this.filteredFarmers =  itemsObj;
        this.selectedLabel = selectedLabel;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = FormTextUtils.inflateView(parent, R.layout.generic_dialog_item_view, parent, false);
            return new FarmerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FarmerViewHolder itemHolder = (FarmerViewHolder) holder;
        Farmers farmer = filteredFarmers.get(position);
        itemHolder.nameView.setText(farmer.getFirstName());
        itemHolder.codeView.setText(farmer.getFarmerCode());
        itemHolder.rowLayout.setTag(position);
        itemHolder.radioButton.setTag(position);

        StringBuilder selectedItemString = new StringBuilder(farmer.getFirstName());
        selectedItemString.append("(").append(farmer.getFarmerCode()).append(")");

        // The radio is checked when the trimmed label contains the name followed by the code in
        // brackets. For example, first name North and code F12 build "North(F12)", which matches a
        // label "North(F12)". The match is case-sensitive, and selectedLabel must be non-null.
        if (selectedLabel.trim().contains(selectedItemString)) {
            itemHolder.radioButton.setChecked(true);
        } else {
            itemHolder.radioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Requires filteredFarmers to be non-null.
        return filteredFarmers.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made per call; the filter keeps no query state of its own.
        return new FarmerFilter(this);
    }

    public interface FarmerSelectListener {
        void onFarmerSelected(Farmers farmers);
    }

    public class FarmerViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView nameView;
        public AdvancedTextView codeView;
        public RelativeLayout rowLayout;
        public RadioButton radioButton;
        public FarmerViewHolder(View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.rlDialogItemViewLayout);
            nameView = itemView.findViewById(R.id.tvDialogItem);
            codeView = itemView.findViewById(R.id.tvDialogSubItem);
            radioButton = itemView.findViewById(R.id.rbDialogItemSelected);
            rowLayout = itemView.findViewById(R.id.rlItemLayout);

            // Tapping the radio checks it and reports the farmer at the holder's current position
            // in the filtered list. Tapping the row reports the same farmer without touching the
            // radio.
            radioButton.setOnClickListener(v -> {
                radioButton.setChecked(Boolean.TRUE);
                listener.onFarmerSelected(filteredFarmers.get(getAdapterPosition()));
            });
            itemView.setOnClickListener(v ->
                listener.onFarmerSelected(filteredFarmers.get(getAdapterPosition())));
        }
    }
}
