/*
 * RecyclerView adapter for the paged list of received-harvest batches. Each bound card shows the
 * batch number, the quantity formatted for the activity's locale with its unit name, and a crop
 * line, plus a grade row only when a grade description exists. Tapping a card hands its batch
 * number to the BatchClickListener through HarvestItemClickListener. addItems appends later pages
 * to the same list and notifies only the inserted range.
 */
package app.harvest;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReceiveHarvestListAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;

    public List<ReceiveHarvestListItem> items;
    public BatchClickListener listener;
    /**
     * When true, the sub-variety name is left out of the crop line even when the item has one.
     */
    public boolean hideSubVariety;

    public ReceiveHarvestListAdapter(BaseActivity activity, List<ReceiveHarvestListItem> items, boolean hideSubVariety, BatchClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.hideSubVariety = hideSubVariety;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHolder listViewHolder = (ListViewHolder) viewHolder;

        final ReceiveHarvestListItem item = items.get(position);
        // The value and label views are shown or hidden together; despite their assignment-date
        // names, they carry the grade description and the grade label.
        if (!StringUtils.isEmpty(item.getQualityDescTrn())) {
            listViewHolder.assignmentDateView.setVisibility(View.VISIBLE);
            listViewHolder.assignmentDateLabelView.setVisibility(View.VISIBLE);
            listViewHolder.assignmentDateView.setText(item.getQualityDescTrn());
            listViewHolder.assignmentDateLabelView.setText(activity.getString(R.string.grade));
        } else {
            listViewHolder.assignmentDateView.setVisibility(View.GONE);
            listViewHolder.assignmentDateLabelView.setVisibility(View.GONE);

        }
        listViewHolder.batchNumberView.setText(item.batchNumber);
        // The quantity is turned into a string first and then formatted for the activity's locale.
        String quantity = NumberFormatUtils.formatNumericString(String.valueOf(item.quantity), activity.getLocale());
        // The unit name is recased to an initial capital followed by lowercase and added after a
        // space; a unit of "KILOGRAM" is shown as "Kilogram".
        if (!StringUtils.isEmpty(item.getUnitNameTrn()))
            quantity = FormTextUtils.concatThreeStrings(quantity, " ", item.getUnitNameTrn().substring(0, 1).toUpperCase() + item.getUnitNameTrn().substring(1).toLowerCase());
        listViewHolder.harvestQuantityView.setText(quantity);
        // The crop name is set first and may then be replaced by "crop - type", or by "crop - type
        // - sub-variety" when a type exists and sub-varieties are not hidden. The sub-variety is
        // only checked when a type description is present.
        listViewHolder.cropVarietyView.setText(item.getCropNameTrn());
        if (item.getCropNameTrn() != null && !StringUtils.isEmpty(item.getCropNameTrn())) {
            listViewHolder.cropVarietyView.setText(item.getCropNameTrn());

            if (item.getCropTypeDescTrn() != null && !StringUtils.isEmpty(item.getCropTypeDescTrn())) {
                listViewHolder.cropVarietyView.setText(item.getCropNameTrn() + " - " + item.getCropTypeDescTrn());

                if (!hideSubVariety && item.getSubVarietyNameTrn() != null && !StringUtils.isEmpty(item.getSubVarietyNameTrn()))
                    listViewHolder.cropVarietyView.setText(item.getCropNameTrn() + " - " + item.getCropTypeDescTrn() + " - " + item.getSubVarietyNameTrn());
            }
        }

        // A new listener is made on each bind, so a recycled card always reports the item it
        // currently shows.
        listViewHolder.cardView.setOnClickListener(new HarvestItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.batch_harvest_list, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView batchNumberView;
        public AdvancedTextView cropVarietyView;
        public AdvancedTextView assignmentDateView;
        public AdvancedTextView harvestQuantityView;
        public CardView cardView;
        public AdvancedTextView assignmentDateLabelView;

        public ListViewHolder(View itemView) {
            super(itemView);

            this.batchNumberView = itemView.findViewById(R.id.atvBatchNumber);
            this.cropVarietyView = itemView.findViewById(R.id.atvCropVariety);
            this.assignmentDateView = itemView.findViewById(R.id.atvAssignmentDate);
            this.harvestQuantityView = itemView.findViewById(R.id.atvHarvestQuantity);
            this.cardView = itemView.findViewById(R.id.harvestItemCardView);
            this.assignmentDateLabelView = itemView.findViewById(R.id.atvAssignmentDateLabel);
        }

    }

    /**
     * Receives the batchNumber string of the card that was tapped.
     */
    public interface BatchClickListener {

        void onBatchSelected(String batchId);

    }


    /**
     * Appends a page of items and creates the list if it is missing. The item count before the
     * append is where the inserted range starts. A null argument throws from addAll.
     */
    public void addItems(List<ReceiveHarvestListItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        int positionStart = getItemCount();
        this.items.addAll(items);
        // The parameter shadows the field, so items.size() here is the size of the appended page,
        // not of the whole list.
        notifyItemRangeInserted(positionStart, items.size());
    }

}
