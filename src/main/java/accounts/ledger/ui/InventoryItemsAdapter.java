/*
 * Lists inventory or cash items for a party and forwards row taps to a click listener. Items start
 * empty and arrive through updateItems, which can append to or replace them. Rows whose
 * disbursement type is CASH show a net amount and the money type, while other rows show the item
 * name and quantity.
 */
package accounts.ledger.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryItemsAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public OnInventoryItemClickListener listener;
    public String partyName;
    public List<InventoryItemObj> items;


    /**
     * The single object must be both a BaseActivity and an OnInventoryItemClickListener, or a cast
     * throws ClassCastException.
     */
    public InventoryItemsAdapter(Object activity, String partyName) {
        this.activity = (BaseActivity) activity;
        this.listener = (OnInventoryItemClickListener) activity;
        this.partyName = partyName;
        this.items = new ArrayList<>();
    }

    /**
     * This form takes the listener as a separate object from the activity; it must still implement
     * OnInventoryItemClickListener.
     */
    public InventoryItemsAdapter(BaseActivity activity, Object listener, String partyName) {
        this.activity = activity;
        this.listener = (OnInventoryItemClickListener) listener;
        this.partyName = partyName;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final int pos = viewHolder.getAdapterPosition();
        final InventoryItemObj itemObj = items.get(pos);

        // A null disbursement type throws here, since equals is called on it. For cash the amount
        // is credit minus debit: credit 1000 and debit 250 give 750, formatted for the locale into
        // the cash label with partyName.
        if (itemObj.getDisbursementType().equals("CASH")) {
            double balance = itemObj.getCreditAmount()-itemObj.getDebitAmount();
            viewHolder.nameText.setText(activity.getString(R.string.accounts_lbl_cashDetail, partyName,
                    NumberFormatUtils.formatDouble(balance, activity.getLocale())));
            viewHolder.quantityText.setText(itemObj.getMoneyType());
            viewHolder.quantityLabelText.setText(activity.getString(R.string.accounts_unassgned_lbl_cash));
        } else {
            viewHolder.nameText.setText(itemObj.getItemName());
            viewHolder.quantityText.setText(NumberFormatUtils.formatDouble(itemObj.getQuantity(), activity.getLocale()));
            viewHolder.quantityLabelText.setText(activity.getString(R.string.accounts_unassgned_lbl_sku));
        }

        // The tap reports the position given to this bind call.
        viewHolder.itemView.setOnClickListener(view -> listener.onItemClick(position, itemObj));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.inventoryitemdetails, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView nameText;
        public AdvancedTextView quantityText;
        public AdvancedTextView quantityLabelText;
        public ViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.atvItemName);
            quantityText = v.findViewById(R.id.atvQuantity);
            quantityLabelText = v.findViewById(R.id.avtQuantityLabel);
        }
    }

    /**
     * With clearExisting true, the list is emptied and the view always refreshed, even when no new
     * items come. With false, items are appended; a null or empty list then changes nothing and
     * skips the refresh.
     */
    public void updateItems(List<InventoryItemObj> itemObjs, boolean clearExisting) {
        if (clearExisting)
            items.clear();
        if (itemObjs != null && !itemObjs.isEmpty()) {
            this.items.addAll(itemObjs);
            notifyDataSetChanged();
        } else if (clearExisting) {
            notifyDataSetChanged();
        }
    }

    public interface OnInventoryItemClickListener {
        void onItemClick(int position, InventoryItemObj itemObj);
    }
}
