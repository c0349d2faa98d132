/*
 * Lists item types in a picker dialog with a radio button per row and reports taps through
 * ItemTypeSelectListener. The title shows the capitalized type and the sub-item shows the
 * description as a hint. ItemTypeFilter searches itemTypes and replaces filteredItemTypes with the
 * matches.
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
import com.lanterel.smartfarm.modules.accounts.ItemTypeObj;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemTypeAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ItemTypeObj> itemTypes;
    /**
     * Shares the itemTypes list object until a filter publishes results.
     */
    public List<ItemTypeObj> filteredItemTypes;
    public String selectedType;
    /**
     * Must be set before any row is tapped, since the click handlers call it without a null check.
     */
    public ItemTypeSelectListener listener;

    public ItemTypeAdapter(List<ItemTypeObj> itemsObj, String selectedType) {
        this.itemTypes = itemsObj;
        this.filteredItemTypes =  itemsObj;
        this.selectedType = selectedType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = FormTextUtils.inflateView(parent, R.layout.generic_dialog_item_view, parent, false);
        return new ItemTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemTypeViewHolder itemHolder = (ItemTypeViewHolder) holder;
        ItemTypeObj itemTypeObj = filteredItemTypes.get(position);
        itemHolder.titleView.setText(StringUtils.capitalize(itemTypeObj.getItemTypeDesc()));
        // Set as a hint, not text, so it shows on the sub-item view only while that view has no
        // text.
        itemHolder.hintView.setHint(itemTypeObj.description);
        itemHolder.rowLayout.setTag(position);
        itemHolder.radioButton.setTag(position);

        // Whole-string match, ignoring case, against the trimmed selectedType, which must be
        // non-null. For example, " Seeds " checks the row "seeds" but not "seeds kit". A null type
        // description never matches.
        if (selectedType.trim().equalsIgnoreCase(itemTypeObj.getItemTypeDesc())) {
            itemHolder.radioButton.setChecked(true);
        } else {
            itemHolder.radioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as empty.
        return filteredItemTypes != null ? filteredItemTypes.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new ItemTypeFilter(this);
    }

    public interface ItemTypeSelectListener {
        void onItemTypeSelected(ItemTypeObj itemTypeObj);
    }

    public class ItemTypeViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView titleView;
        public AdvancedTextView hintView;
        public RelativeLayout rowLayout;
        public RadioButton radioButton;
        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.rlDialogItemViewLayout);
            titleView = itemView.findViewById(R.id.tvDialogItem);
            hintView = itemView.findViewById(R.id.tvDialogSubItem);
            radioButton = itemView.findViewById(R.id.rbDialogItemSelected);
            rowLayout = itemView.findViewById(R.id.rlItemLayout);

            // Tapping the radio checks it and reports the type at the holder's current position in
            // the filtered list. Tapping the row reports it without changing the radio.
            radioButton.setOnClickListener(v -> {
                radioButton.setChecked(Boolean.TRUE);
                listener.onItemTypeSelected(filteredItemTypes.get(getAdapterPosition()));
            });
            itemView.setOnClickListener(v ->
                    listener.onItemTypeSelected(filteredItemTypes.get(getAdapterPosition())));
        }
    }
}
