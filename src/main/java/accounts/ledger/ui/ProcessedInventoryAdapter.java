/*
 * Shows a RecyclerView list that mixes date header rows and processed-inventory rows, picking the
 * row kind from each ListItem's getType (0 header, 1 inventory). Inventory rows are formatted by
 * ledger head: the row's ledger head id is compared with ids that LedgerQueries resolves from
 * string resource ids. That comparison decides the status text and colour, which comment is shown,
 * whether the debit or credit amount is used, and whether farmer details are hidden. The call
 * button carries its row's item as a tag. Tapping it either opens a dialog to add a missing mobile
 * number or calls the farmer.
 */
package accounts.ledger.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.activities.MyInventoryTabActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farm.dashboard.ContactNumberDialog;
import app.accounts.listeners.MyInventoryCallback;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;
import app.ledger.report.InventoryListItem;
import app.ledger.report.LedgerQueries;
import app.forms.TextListItem;
import app.farmer.data.FarmerRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProcessedInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseActivity activity;
    /**
     * Each entry's getType must match its class, TextListItem for 0 and InventoryListItem for 1,
     * because onBindViewHolder casts by view type.
     */
    public List<ListItem> items;
    public Drawable callGreenIcon;
    public Drawable callGrayIcon;
    public String currencyUnit;
    public String todayLabel;
    public String deliveredText;
    public String unassignedText;
    public String processedValueFormat;
    public int greenColor;
    public int orangeColor;
    public LedgerQueries ledgerHeadResolver;

    /**
     * Strings, colours, icons and the currency unit are resolved once here, so binding a row does
     * no resource lookups. The activity's helper must be ready, because both the currency unit and the
     * ledger head resolver come from it.
     */
    public ProcessedInventoryAdapter(BaseActivity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        currencyUnit = activity.getHelper().getCurrencyUnit();
        todayLabel = activity.getString(R.string.forms_lblToday);
        greenColor = activity.getResources().getColor(R.color.trueGreen);
        deliveredText = activity.getString(R.string.accounts_processed_inventory_delivered);
        orangeColor = activity.getResources().getColor(R.color.trueOrange);
        // Shown after the quantity on agent goods-return rows in place of a value.
        unassignedText = "UnAssigned";
        processedValueFormat =  activity.getString(R.string.accounts_lbl_processed_inventory_value);
        callGreenIcon = activity.getResources().getDrawable(R.drawable.ic_call_green);
        callGrayIcon = activity.getResources().getDrawable(R.drawable.ic_call_gray);
        ledgerHeadResolver = new LedgerQueries(activity.getHelper(), activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 leaves this null, and null is returned.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // 0: date header row, 1: processed inventory row
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.approval_header, parent, false);
                holder = new HeaderHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_processed_inventory, parent, false);
                holder = new InventoryItemHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, then redraws every row.
     */
    public void reset() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The item is read at the holder's current adapter position, not at the position argument.
        int adapterPosition = viewHolder.getAdapterPosition();
        switch (viewHolder.getItemViewType()) {
            case 0:
                TextListItem textItem = (TextListItem) items.get(adapterPosition);
                HeaderHolder headerItem = (HeaderHolder) viewHolder;
                String formattedDate = textItem.text;
                // Parsed before the today substitution below, so headerDate always comes from the
                // raw header text.
                Date headerDate = DateUtils.parseDateWithZone(activity, formattedDate, Boolean.FALSE);
                // Exact string match against the current server date-time. A header on today's
                // date in any other form is caught by the day difference below instead.
                if (textItem.text.compareTo(DateUtils.currentServerDateTime(activity)) == 0)
                    formattedDate = todayLabel;

                String headerValue = formattedDate;
                long daysFromNow = DateUtils.daysFromToday(activity, headerDate);
                // Zero days from today replaces the header text with todayLabel, whether or not
                // the string match above already did.
                if (daysFromNow == 0) {
                    headerValue = todayLabel;
                }
                headerItem.headerView.setText(headerValue);

                break;
            case 1:
                InventoryListItem inventoryListItem = (InventoryListItem) items.get(adapterPosition);
                final InventoryItemObj item = inventoryListItem.inventoryItem;
                InventoryItemHolder holder = (InventoryItemHolder) viewHolder;
                // A null inventoryItem binds nothing on this row.
                if (item != null) {
                    holder.farmerNameView.setText(StringUtils.capitalize(item.getFarmerName()));
                    // A positive item id makes this a goods row with item name, quantity and
                    // value. A null or non-positive id makes it a cash row with amount and money
                    // type.
                    if (item.getItemId() != null && item.getItemId() > 0) {
                        String quantity = NumberFormatUtils.formatDouble(item.getQuantity(), activity.getLocale());
                        String itemName = StringUtils.capitalize(item.getItemName());
                        holder.itemTypeView.setText(itemName);
                        String commaSeparatedComasendItemvalue = "";
                        // Agent goods returns show the unassigned label after the quantity instead
                        // of a value.
                        if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_return_good_agent)) {
                            commaSeparatedComasendItemvalue = FormTextUtils.startBuilder(" | ").append(unassignedText).toString();
                        } else {
                            // The value part is added only for a positive amount. With zero, as
                            // for ledger heads that getTransactionAmount does not list, the row
                            // shows just the formatted quantity followed by a space.
                            if (getTransactionAmount(item) > 0) {
                                String value = NumberFormatUtils.formatDouble(getTransactionAmount(item), activity.getLocale());
                                // processedValueFormat takes the currency unit first, then the
                                // formatted amount.
                                commaSeparatedComasendItemvalue = FormTextUtils.startBuilder(" | ").append(String.format(processedValueFormat, currencyUnit, value)).toString();
                            }
                        }
                        // holder.itemView here is InventoryItemHolder's atvItem text view, which
                        // hides ViewHolder's itemView of the same name.
                        holder.itemView.setText(quantity + " " + commaSeparatedComasendItemvalue);
                    } else {
                        String value = NumberFormatUtils.formatDouble(getTransactionAmount(item), activity.getLocale());
                        // Cash rows show the amount through accounts_lbl_cashDetail, currency unit
                        // first, and the money type on the second line.
                        holder.itemTypeView.setText(String.format(activity.getString(R.string.accounts_lbl_cashDetail), currencyUnit, value));
                        holder.itemView.setText(StringUtils.capitalize(item.getMoneyType()));
                    }
                    // Reset to visible on every bind because a recycled holder may come from an
                    // agent-return row that hid them.
                    holder.farmerNameView.setVisibility(View.VISIBLE);
                    holder.callButton.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    // The four delivery heads show the delivered status in green with the delivery
                    // comments, not the failed reason.
                    if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_del_cash_supplier_req) ||
                            matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_del_good_supplier_req) ||
                            matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_deliver_cash_supplier_by_agent) ||
                            matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_deliver_good_supplier_by_agent)) {
                        holder.statusView.setText(deliveredText);
                        holder.statusView.setTextColor(greenColor);
                        if (item.getDeliveryComments() != null && !item.getDeliveryComments().isEmpty()) {
                            holder.commentLayout.setVisibility(View.VISIBLE);
                            holder.reasonView.setText(StringUtils.capitalize(item.getDeliveryComments()));
                        } else {
                            holder.commentLayout.setVisibility(View.GONE);
                        }
                    }
                    // Return and failure heads go through bindStatus, which shows the failed
                    // reason. For agent goods returns, the farmer name, call button and divider
                    // are hidden as well.
                    if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_ret_good_req)) {
                        bindStatus(item, holder, R.string.accounts_processed_inventory_returned);
                    } else if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_ret_cash_req)) {
                        bindStatus(item, holder, R.string.accounts_processed_inventory_failed);
                    } else if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_return_good_agent)) {
                        bindStatus(item, holder, R.string.accounts_processed_inventory_returned);
                        holder.farmerNameView.setVisibility(View.GONE);
                        holder.callButton.setVisibility(View.GONE);
                        holder.dividerView.setVisibility(View.GONE);
                    }
                    // Tagged so the holder's click handler can read the row's item back without a
                    // position lookup.
                    holder.callButton.setTag(item);
                    // A blank or null number shows the gray icon, but the button stays clickable
                    // and leads to the add-number dialog.
                    if (item.getMobileNumber() != null && !item.getMobileNumber().isEmpty()) {
                        holder.callButton.setImageDrawable(callGreenIcon);
                    } else {
                        holder.callButton.setImageDrawable(callGrayIcon);
                    }
                }
                break;
        }
    }

    /**
     * Sets the given status string in orange. The comment block is shown with the failed reason
     * only when that reason is non-empty; otherwise it is hidden.
     */
    public final void bindStatus(InventoryItemObj item, InventoryItemHolder holder, int status) {
        holder.statusView.setText(activity.getString(status));
        holder.statusView.setTextColor(orangeColor);

        if (item.getFailedReason() != null && !item.getFailedReason().isEmpty()) {
            holder.commentLayout.setVisibility(View.VISIBLE);
            holder.reasonView.setText(StringUtils.capitalize(item.getFailedReason()));
        } else {
            holder.commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Delivery heads and the two goods-return heads use the debit amount, the cash-return head
     * uses the credit amount, and any other head gives 0. Each check asks the resolver again, so
     * one call may do up to seven lookups.
     */
    public final double getTransactionAmount(InventoryItemObj item) {
        double amount = 0;
        if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_del_cash_supplier_req) ||
                matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_del_good_supplier_req) ||
                matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_deliver_cash_supplier_by_agent) ||
                matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_deliver_good_supplier_by_agent) ||
                matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_ret_good_req) ||
                matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_return_good_agent)) {
            amount = item.getDebitAmount();
        } else if (matchesLedgerHead(item.getLedgerHeadId(), R.string.ledger_head_ret_cash_req)) {
            amount = item.getCreditAmount();
        }
        return amount;
    }

    /**
     * The resource id names a ledger head. LedgerQueries turns it into the id stored on items, and
     * the two ints are compared with ==.
     */
    public final boolean matchesLedgerHead(int ledgerHeadId, int resourceId) {
        return ledgerHeadId == ledgerHeadResolver.getLedgerHeadId(resourceId);
    }

    @Override
    public int getItemCount() {
        // Returns 0 if items was set to null from outside, since the field is public.
        return items != null ? items.size() : 0;
    }

    /**
     * Row holder for an inventory entry; it listens for taps on its own call button.
     */
    public class InventoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AdvancedTextView farmerNameView;
        public AdvancedTextView itemTypeView;
        /**
         * This field hides ViewHolder's itemView. Within this class, and through
         * InventoryItemHolder references, the name means the atvItem text view, while the
         * constructor parameter is the row's root view.
         */
        public AdvancedTextView itemView;
        public AdvancedTextView statusView;
        public AdvancedTextView reasonView;
        public ImageView callButton;
        public View dividerView;
        public ConstraintLayout commentLayout;

        public InventoryItemHolder(View itemView) {
            super(itemView);
            farmerNameView = itemView.findViewById(R.id.atvFarmerName);
            itemTypeView = itemView.findViewById(R.id.atvItemType);
            statusView = itemView.findViewById(R.id.aivStatus);
            // The this. prefix is needed because the bare name is the constructor parameter, the
            // root view being searched.
            this.itemView = itemView.findViewById(R.id.atvItem);
            reasonView = itemView.findViewById(R.id.atvRejectedReason);
            callButton = itemView.findViewById(R.id.aivCallFarmer);
            dividerView = itemView.findViewById(R.id.divider);
            commentLayout = itemView.findViewById(R.id.clComment);
            callButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.aivCallFarmer:
                    InventoryItemObj item = (InventoryItemObj) v.getTag();
                    if (item == null) return;

                    // Everything that fails this test goes to callFarmer, including a row whose
                    // farmer local id is null.
                    if (item.getFarmerLocalId() != null && (item.getMobileNumber() == null || item.getMobileNumber().isEmpty())) {
                        // no mobile number stored yet: offer the dialog to add one
                        MyInventoryTabActivity inventoryActivity = (MyInventoryTabActivity) activity;
                        // The cast above requires the adapter's activity to be a
                        // MyInventoryTabActivity. The farmer found by this id must exist, since
                        // its geo id is read without a null check.
                        int farmerLocalId = item.getFarmerLocalId();
                        Farmers farmer = inventoryActivity.getHelper().getFarmerByLocalId(farmerLocalId);
                        GeoMaster geoMaster = inventoryActivity.getHelper().getGeoMasterById(farmer.getGeoId());
                        // A missing geo master or ISD code passes an empty ISD code to the dialog.
                        String isdCode = geoMaster != null && geoMaster.getIsdCode() != null ? geoMaster.getIsdCode() : "";
                        androidx.fragment.app.DialogFragment dialog = ContactNumberDialog.newInstance(farmer.getFirstName(), isdCode, farmerLocalId, new MyInventoryCallback(inventoryActivity));
                        // The activity's enabled flag lets only one dialog open. It is cleared
                        // after showing, and while it is false, further taps on numberless rows
                        // show nothing.
                        if (inventoryActivity.enabled) {
                            dialog.show(inventoryActivity.getSupportFragmentManager(), "UPDATE_MOBILE_NUMBER");
                            inventoryActivity.enabled = false;
                        }
                    } else {
                        // Rows with a number call through the activity with a record holding just
                        // the local id and number.
                        FarmerRecord farmer = new FarmerRecord();
                        farmer.farmerId = item.getFarmerLocalId();
                        farmer.mobileNumber = item.getMobileNumber();
                        activity.callFarmer(activity, farmer);
                    }
                    break;
            }
        }
    }

    /**
     * Holder for a date header row; onBindViewHolder writes the header date or the today label
     * into headerView.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView headerView;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.atvHeader);
        }
    }
}
