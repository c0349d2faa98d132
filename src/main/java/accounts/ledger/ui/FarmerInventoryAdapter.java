/*
 * Shows a RecyclerView list that mixes farmer header rows (view type 0) with the inventory or cash
 * rows assigned under them (view type 1). Both kinds live in the one items list, and each
 * element's getType() picks the layout and holder. Header rows color the call icon by whether a
 * mobile number is stored. Tapping it either calls the farmer or opens a dialog to collect a
 * number. On the last row of a group, the close and done buttons start
 * DeliveryOrReturnOnRequestActivity for a return or a delivery. The SectionIndexer methods index
 * header rows by the first letter of the farmer field.
 */
package accounts.ledger.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.obj.FarmerObj;
import com.lanterel.smartfarm.core.entity.obj.GeneralItemForAssignedInventory;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.activities.DeliveryOrReturnOnRequestActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.accounts.disbursement.AssignedInventoryFragment;
import app.accounts.disbursement.SearchMenuListener;
import app.farm.dashboard.ContactNumberDialog;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FarmerInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {
    public BaseActivity activity;
    /**
     * Mixed row list. An element of type 0 must be a FarmerObj and one of type 1 a
     * GeneralItemForAssignedInventory, because binding casts by type.
     */
    public List<ListItem> items;
    public String currency;
    /**
     * Index of the first header row for each letter, in the same order as the array from
     * getSections. It is rebuilt on every getSections call and is null until the first one.
     */
    public List<Integer> sectionPositions;

    /**
     * Read only by the call icon handler, which casts it to AssignedInventoryFragment. It must be
     * set to such a fragment before a header's call icon is tapped.
     */
    public FarmerActionListener listener;

    public FarmerInventoryAdapter(BaseActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        // The helper's currency is used as the currency in cash rows.
        currency = this.activity.getHelper().getCurrency();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View viewItem;
        RecyclerView.ViewHolder viewHolder = null;
        // Only types 0 and 1 get a holder; any other type leaves viewHolder null, and that null is
        // returned.
        switch (viewType) {
            case 0:
                viewItem = inflater.inflate(R.layout.task_header_layout, parent, false);
                viewHolder = new FarmerViewHolder(viewItem);
                break;
            case 1:
                viewItem = inflater.inflate(R.layout.assigned_inventory_content_layout, parent, false);
                viewHolder = new AssignedInventoryViewHolder(viewItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        String currentIdentifier;
        sectionPositions = new ArrayList<>();
        int size = items.size();
        // Collects the distinct upper-cased first letters of header rows in list order and records
        // where each first appears. For headers "anil" at 0, "Bina" at 2 and "arun" at 5, sections
        // are [A, B] and sectionPositions is [0, 2]. Content rows are skipped.
        for (int i = 0; i < size; i++) {
            if (items.get(i).getType() == 0) {
                // charAt(0) needs a non-empty value from getFarmer(); an empty one throws
                // StringIndexOutOfBoundsException.
                currentIdentifier = String.valueOf(((FarmerObj) items.get(i)).getFarmer().charAt(0)).toUpperCase();
                if (!sections.contains(currentIdentifier)) {
                    sections.add(currentIdentifier);
                    sectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0, whatever letter its header has.
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // Relies on getSections having run first to fill sectionPositions; a section index outside
        // that list throws IndexOutOfBoundsException.
        return sectionPositions.get(section);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are read at the holder's current adapter position, not at the position argument.
        final int pos = holder.getAdapterPosition();
        AssignedInventoryViewHolder contentViewHolder;
        switch (holder.getItemViewType()) {
            case 0:
                final FarmerObj farmerObj = (FarmerObj) items.get(pos);
                FarmerViewHolder farmerViewHolder = (FarmerViewHolder) holder;
                String farmerName = activity.initCap(farmerObj.getFarmerName().trim());
                farmerViewHolder.nameText.setText(farmerName);
                int farmerLocalId = farmerObj.getFarmerLocalId();
                // A null or empty number shows the gray call icon and any other value the green
                // one, matching the branch the tap handler takes.
                if (farmerObj.getMobileNumber() != null && !farmerObj.getMobileNumber().isEmpty())
                    farmerViewHolder.callIcon.setImageResource(R.drawable.ic_call_green);
                else
                    farmerViewHolder.callIcon.setImageResource(R.drawable.ic_call_gray);

                farmerViewHolder.callIcon.setOnClickListener(view -> {
                    String mobileNumber = farmerObj.getMobileNumber();
                    AssignedInventoryFragment fragment = (AssignedInventoryFragment) listener;
                    // The listener is set only on callIcon, which FarmerViewHolder looks up by the
                    // id ivMobileNumber, so this check passes for its taps.
                    if (view.getId() == R.id.ivMobileNumber) {
                        AppUtils.trackEvent(fragment.getBaseActivity(),
                                fragment.getString(R.string.module_assigned_inventory),
                                fragment.getString(R.string.feature_accounts_callFarmer));
                        if (mobileNumber != null && !mobileNumber.isEmpty()) {
                            // The farmer is reloaded from the helper by local id rather than taken
                            // from the row object.
                            Farmers farmers = fragment.getBaseActivity().getHelper().getFarmerByLocalId(farmerLocalId);
                            fragment.getBaseActivity().callFarmer(fragment.getBaseActivity(), farmers);
                        } else {
                            // No number stored yet: ask for one, showing the dialog at most once
                            Farmers farmers = fragment.getBaseActivity().getHelper().getFarmerByLocalId(farmerLocalId);
                            GeoMaster geoMaster = fragment.getBaseActivity().getHelper().getGeoMasterById(farmers.getGeoId());
                            // A missing geo record or a missing ISD code falls back to an empty
                            // string.
                            String isdCode = geoMaster != null && geoMaster.getIsdCode() != null ? geoMaster.getIsdCode() : "";
                            androidx.fragment.app.DialogFragment dialog = ContactNumberDialog.newInstance(farmers.getFirstName(), isdCode, farmerLocalId,
                                    new SearchMenuListener(fragment));
                            // The dialog is shown only while the fragment is visible and not being
                            // removed. searchEnabled is cleared after showing, and nothing in this
                            // adapter sets it back to true.
                            if (fragment.isVisible() && !fragment.isRemoving() && fragment.searchEnabled) {
                                dialog.show(fragment.getBaseActivity().getSupportFragmentManager(), "UPDATE_MOBILE_NUMBER");
                                fragment.searchEnabled = false;
                            }
                        }
                    }
                });

                break;
            case 1:
                final GeneralItemForAssignedInventory inventoryItem = (GeneralItemForAssignedInventory) items.get(pos);
                contentViewHolder = (AssignedInventoryViewHolder) holder;
                InventoryItemObj itemObj = inventoryItem.getInventoryItemObj();

                // Only the last item of a group shows the close and done buttons and gets a
                // 10-pixel bottom margin on its card.
                if (itemObj.getLast()) {
                    contentViewHolder.closeDoneLayout.setVisibility(View.VISIBLE);
                    contentViewHolder.textOne.setGravity(Gravity.NO_GRAVITY);
                } else {
                    contentViewHolder.closeDoneLayout.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams params;
                // Both branches set fresh layout params, so a recycled holder does not keep the
                // margin from the row it showed before.
                if (itemObj.getLast()) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 10);
                    contentViewHolder.cardView.setLayoutParams(params);
                    contentViewHolder.cardView.requestLayout();
                } else {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    contentViewHolder.cardView.setLayoutParams(params);
                    contentViewHolder.cardView.requestLayout();
                }
                // A non-null item id marks an inventory item, shown as name and quantity. A null
                // id marks a cash row: textOne shows the currency and credit amount, and textTwo
                // the money type.
                if (itemObj.getItemId() != null) {
                    contentViewHolder.textOne.setText(itemObj.getItemName());
                    contentViewHolder.textTwo.setText(NumberFormatUtils.formatNumericString(String.valueOf(itemObj.getQuantity()), activity.getLocale()));
                } else {
                    contentViewHolder.textOne.setText(activity.getString(R.string.accounts_lbl_cashDetail, currency,
                            NumberFormatUtils.formatNumericString(String.valueOf(itemObj.getCreditAmount()), activity.getLocale())));
                    contentViewHolder.textTwo.setText(String.valueOf(itemObj.getMoneyType()));
                }
                // Close starts a return, with isDeliverChecked false and request code 14002; the
                // done handler below uses true and 14001.
                contentViewHolder.closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.trackEvent(activity,
                                activity.getString(R.string.module_assigned_inventory),
                                activity.getString(R.string.feature_account_selectReturn));
                        Intent intent = new Intent(activity, DeliveryOrReturnOnRequestActivity.class);
                        intent.putExtra("isDeliverChecked", false);
                        // The row is looked up at click time through the holder's current
                        // position, and its supplier id is sent as the string of its int value.
                        GeneralItemForAssignedInventory item = (GeneralItemForAssignedInventory) items.get(contentViewHolder.getAdapterPosition());
                        intent.putExtra("supplierId", String.valueOf(item.getInventoryItemObj().getSupplierId().intValue()));
                        activity.startActivityForResult(intent, 14002);
                    }
                });

                contentViewHolder.doneIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.trackEvent(activity,
                                activity.getString(R.string.module_assigned_inventory),
                                activity.getString(R.string.feature_account_selectDelivery));
                        Intent intent = new Intent(activity, DeliveryOrReturnOnRequestActivity.class);
                        intent.putExtra("isDeliverChecked", true);
                        GeneralItemForAssignedInventory item = (GeneralItemForAssignedInventory) items.get(contentViewHolder.getAdapterPosition());
                        intent.putExtra("supplierId", String.valueOf(item.getInventoryItemObj().getSupplierId().intValue()));
                        activity.startActivityForResult(intent, 14001);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * View holder for a farmer header row
     */
    public class FarmerViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView nameText;
        public ImageView callIcon;

        public FarmerViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.atvFarmerName);
            callIcon = v.findViewById(R.id.ivMobileNumber);
        }
    }

    public class AssignedInventoryViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView textOne;
        public AdvancedTextView textTwo;
        public ImageView closeIcon;
        public ImageView doneIcon;
        public LinearLayout closeDoneLayout;
        public CardView cardView;

        public AssignedInventoryViewHolder(View v) {
            super(v);
            closeDoneLayout = v.findViewById(R.id.llCloseDone);
            textOne = v.findViewById(R.id.atvText1);
            textTwo = v.findViewById(R.id.atvText2);
            cardView = v.findViewById(R.id.cvAssigned);
            closeIcon = v.findViewById(R.id.ivClose);
            doneIcon = v.findViewById(R.id.ivDone);
        }
    }

    /**
     * Declares no methods; the adapter uses it only as the declared type of listener before
     * casting it.
     */
    public interface FarmerActionListener {
    }
}
