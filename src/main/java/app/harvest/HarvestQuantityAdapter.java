/*
 * Displays a list of quantity strings in a RecyclerView, one row per entry. Each row is labelled
 * with its 1-based item number and shows the quantity reformatted for the activity's locale. The
 * adapter keeps the list reference it was given and reads it on every bind.
 */
package app.harvest;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestCartActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;

public class HarvestQuantityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> quantities;
    public ElnoTorHarvestCartActivity activity;


    public HarvestQuantityAdapter(ElnoTorHarvestCartActivity activity , ArrayList<String>quantities) {
       this.activity=activity;
        this.quantities = quantities;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // There is only one view type, so viewType is ignored and every row uses the same layout.
        View view = FormTextUtils.inflateView(parent, R.layout.items_row, parent, false);

        return new QuantityViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
        quantityViewHolder.positionView
                .setText(String.format(activity.getString(R.string.lbl_item), position + 1));

        quantityViewHolder.quantityView
                .setText(NumberFormatUtils.formatDouble(Double.valueOf(quantities.get(position)), activity.getLocale()));

    }

    @Override
    public int getItemCount() {
        return quantities.size();
    }

    public class QuantityViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView positionView;
        public AdvancedTextView quantityView;


        public QuantityViewHolder(View itemView) {
            super(itemView);
            positionView = (AdvancedTextView) itemView.findViewById(R.id.tv_itemPosition);
            quantityView = (AdvancedTextView) itemView.findViewById(R.id.tv_itemQuantity);


        }
    }

}
