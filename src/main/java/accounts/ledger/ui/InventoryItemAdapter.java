/*
 * Binds a list of inventory and cash items for the delivery or return screen, one row each with an
 * icon, a name line and a value line. The list passed in is kept by reference.
 */
package accounts.ledger.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.InventoryItemObj;
import com.lanterel.smartfarm.modules.accounts.activities.DeliveryOrReturnOnRequestActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.List;

public class InventoryItemAdapter extends RecyclerView.Adapter {

	public BaseActivity activity;
	public List<InventoryItemObj> items;
	public String currency;
	public Drawable coinsIcon;
	public Drawable inventoryIcon;
	public Resources resources;

	public InventoryItemAdapter(DeliveryOrReturnOnRequestActivity activity, List<InventoryItemObj> items) {
		this.activity = activity;
		this.items = items;
		// Currency and both icons are read once here and shared by all rows; each row sets one of
		// these two Drawable objects as its icon background.
		this.currency = activity.getHelper().getCurrency();
		resources = this.activity.getResources();
		coinsIcon = resources.getDrawable(R.drawable.ic_coins_green);
		inventoryIcon = resources.getDrawable(R.drawable.ic_inventory_green);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		int adapterPosition = itemViewHolder.getAdapterPosition();
		InventoryItemObj itemObj = items.get(adapterPosition);

		// A non-null item id marks an inventory item, and the value line gets its quantity,
		// currency and credit amount. A null id marks cash: the name line shows the currency and
		// credit amount, and the value line the money type.
		if (itemObj.getItemId() != null) {
			itemViewHolder.iconImage.setBackground(inventoryIcon);
			itemViewHolder.nameText.setText(itemObj.getItemName());
			itemViewHolder.valueText.setText(activity.getString(R.string.accounts_myInventory_item_details, itemObj.getQuantity(), currency,
					NumberFormatUtils.formatDouble(itemObj.getCreditAmount(), activity.getLocale())));
		} else {
			itemViewHolder.iconImage.setBackground(coinsIcon);
			itemViewHolder.nameText.setText(activity.getString(R.string.accounts_myInventory_cash, currency,
					NumberFormatUtils.formatDouble(itemObj.getCreditAmount(), activity.getLocale())));
			itemViewHolder.valueText.setText(itemObj.getMoneyType());
		}
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = FormTextUtils.inflateView(parent, R.layout.inventory_items, parent, false);
		ItemViewHolder holder = new ItemViewHolder(v);
		return holder;
	}

	@Override
	public int getItemCount() {
		// A null items list counts as empty.
		return this.items != null ? this.items.size() : 0;
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		public AdvancedTextView nameText;
		public AdvancedTextView valueText;
		public ImageView iconImage;

		public ItemViewHolder(View v) {
			super(v);
			nameText = v.findViewById(R.id.atvContent);
			valueText = v.findViewById(R.id.atvValue);
			iconImage = v.findViewById(R.id.ivContentImage);
		}
	}
}
