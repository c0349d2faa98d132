/*
 * Fills harvest list cards, one per ReceiveHarvestListItem. Each card shows the farmer's name,
 * code and address, the plot and crop, the harvest date, the quantity with its unit, the SKU and a
 * circular photo. Binding builds the combined text from the item's fields, and each card gets a
 * click listener that reports the item's harvest id to the ItemClickListener given at
 * construction. addItems appends a page of items and notifies only the inserted range.
 */
package app.harvest;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import app.farmer.form.FormTextUtils;
import app.util.CircleTransform;
import app.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * List Adapter for harvest module
 */

public class ReceiveHarvestAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    public List<ReceiveHarvestListItem> items;
    public ItemClickListener listener;
    /**
     * When true, the crop line stops at crop name and type even if a sub-variety is present.
     */
    public boolean hideSubVariety;

    public ReceiveHarvestAdapter(BaseActivity activity, List<ReceiveHarvestListItem> items, boolean hideSubVariety, ItemClickListener listener)
    {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.hideSubVariety = hideSubVariety;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = FormTextUtils.inflateView(parent, R.layout.item_list_receive_harvest, parent, false);
        return new ReceiveHarvestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ReceiveHarvestViewHolder viewHolder = (ReceiveHarvestViewHolder) holder;
        ReceiveHarvestListItem item = items.get(position);

        // Collects address, locality, region and geo name in that order. Each non-empty part goes
        // through newBuilderTwo with the text so far and a comma. The value stays null when all
        // four are empty.
        String strLocation = null;
        if (item != null) {
            if (item.address != null && !StringUtils.isEmpty(item.address))
                strLocation = item.address;
            if (item.locality != null && !StringUtils.isEmpty(item.locality))
                strLocation = FormTextUtils.newBuilderTwo(strLocation, ",").append(item.locality).toString();
            if (item.region != null && !StringUtils.isEmpty(item.region))
                strLocation = FormTextUtils.newBuilderTwo(strLocation,",").append(item.region).toString();
            if (item.getGeoNameTrn() != null && !StringUtils.isEmpty(item.getGeoNameTrn()))
                strLocation = FormTextUtils.newBuilderTwo(strLocation, ",").append(item.getGeoNameTrn()).toString();

            viewHolder.farmerNameView.setText(item.farmerName);
            viewHolder.farmerCodeView.setText(item.farmerCode);
            viewHolder.farmerAddressView.setText(strLocation);
            viewHolder.plotValueView.setText(item.plotName);
            // Set first without checks; the block below replaces it with the most detailed form
            // the item supports.
            viewHolder.cropValueView.setText(item.getCropNameTrn());
            if (item.getCropNameTrn() != null && !StringUtils.isEmpty(item.getCropNameTrn())) {
                viewHolder.cropValueView.setText(item.getCropNameTrn());
                if (item.getCropTypeDescTrn() != null && !StringUtils.isEmpty(item.getCropTypeDescTrn())) {
                    // With a type present, the crop shows as "name - type". The sub-variety is
                    // appended as a third part only when hideSubVariety is false, for example
                    // "Tomato - Cherry - Red".
                    viewHolder.cropValueView.setText(item.getCropNameTrn() + " - " + item.getCropTypeDescTrn());
                    if (!hideSubVariety && item.getSubVarietyNameTrn() != null && !StringUtils.isEmpty(item.getSubVarietyNameTrn())) {
                        viewHolder.cropValueView.setText(item.getCropNameTrn() + " - " + item.getCropTypeDescTrn() + " - " + item.getSubVarietyNameTrn());
                    }
                }
            }
            viewHolder.harvestDateView.setText(DateUtils.formatDateTimeForDisplay(activity, item.harvestDate));

            String harvestQty = String.valueOf(item.harvestQuantity);
            // StringUtils.isEmpty is true for null as well as "", so a missing unit leaves just
            // the quantity text.
            if (!StringUtils.isEmpty(item.getUnitNameTrn())) {
                // The unit is normalised to first-letter upper, rest lower: "KILOGRAM" becomes
                // "Kilogram". A one-letter unit works because substring(1) is then "".
                String capitalizedUnit=item.getUnitNameTrn().substring(0, 1).toUpperCase() + item.getUnitNameTrn().substring(1).toLowerCase();
                harvestQty = FormTextUtils.concatThreeStrings(harvestQty, " ", capitalizedUnit);
            }
            viewHolder.harvestQtyView.setText(harvestQty);

            // Items without an SKU show the localized "not available" label instead of blank text.
            if (item.sku != null && !StringUtils.isEmpty(item.sku)) {
                AdvancedTextView sSku = viewHolder.harvestSkuView;
                StringBuilder stringBuilder = FormTextUtils.startBuilder("");
                FormTextUtils.appendAndSetText(stringBuilder, item.sku, sSku);
            } else {
                viewHolder.harvestSkuView.setText(activity.getString(R.string.lbl_NA));
            }

            // The photo path is the external storage root plus the photopath string plus the
            // item's image file name. With no image name it is just the photo folder path.
            File sarFilePath = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.photopath) + (item.farmerImage != null ? item.farmerImage : ""));
            com.squareup.picasso.RequestCreator loadData = com.squareup.picasso.Picasso.get().load(sarFilePath);
            loadData.noFade();
            // The default farmer image shows while loading; fit() and CircleTransform size and
            // crop the photo to the round image view.
            loadData.placeholder(R.drawable.ic_farmer_image_default);
            loadData.fit();
            loadData.transform(new CircleTransform());
            loadData.into(viewHolder.farmerImageView, null);

            // ListItem click listener
            viewHolder.cardView.setOnClickListener(new ReceiveHarvestClickListener(ReceiveHarvestAdapter.this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Method to add more items
    public void addItems(List<ReceiveHarvestListItem> newItems) {
        if (items == null) {
            // Lets addItems work even when the adapter was built with a null list.
            items = new ArrayList<>();
        }
        // Size taken before addAll is the position of the first appended item, where the
        // inserted range starts.
        final int initialSize = getItemCount();
        items.addAll(newItems);
        notifyItemRangeInserted(initialSize, newItems.size());
    }

    public class ReceiveHarvestViewHolder extends RecyclerView.ViewHolder {

        /**
         * All views are looked up once in the holder constructor so onBindViewHolder only sets
         * content.
         */
        public AdvancedTextView farmerNameView;
        public AdvancedTextView farmerCodeView;
        public AdvancedTextView farmerAddressView;
        public AdvancedTextView plotValueView;
        public AdvancedTextView cropValueView;
        public AdvancedTextView harvestDateView;
        public AdvancedTextView harvestQtyView;
        public AdvancedTextView harvestSkuView;
        public CircularImageView farmerImageView;
        public CardView cardView;

        public ReceiveHarvestViewHolder(View itemView) {
            super(itemView);
            farmerNameView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemFarmerName);
            farmerCodeView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemFarmerCode);
            farmerAddressView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemFarmerAddress);
            plotValueView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemFarmerPlotValue);
            cropValueView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemElnoTorValue);
            harvestDateView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemHarvestDate);
            harvestQtyView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemHarvestQty);
            harvestSkuView = (AdvancedTextView) itemView.findViewById(R.id.harvestItemHarvestSKU);
            farmerImageView = (CircularImageView) itemView.findViewById(R.id.harvestItemFarmerImage);
            cardView = (CardView) itemView.findViewById(R.id.harvestItemCardView);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the harvest id as text, converted from the item's harvestId by the click
         * listener.
         */
        void onItemClick(String harvestID);
    }
}
