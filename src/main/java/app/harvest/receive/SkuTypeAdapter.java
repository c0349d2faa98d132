/*
 * Recycler adapter that lists SKU types by their filter text, lets search narrow the list, and
 * reports a tapped type to a listener. items holds the full list and filteredItems the rows shown;
 * both start as the same list, and SkuTypeFilter replaces filteredItems with its result. Each
 * bound row gets a SkuTypeClickListener that forwards the row's SKU type to listener, which must
 * be set before any tap.
 */
package app.harvest.receive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.obj.SkuTypeMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;

import java.util.List;

public class SkuTypeAdapter extends RecyclerView.Adapter implements Filterable {

    public OnSkuSelectedListener listener;
    public List<SkuTypeMasterObj> items;
    /**
     * Row count and binding both read this list, never items.
     */
    public List<SkuTypeMasterObj> filteredItems;

    public SkuTypeAdapter(BaseActivity activity, List<SkuTypeMasterObj> items) {
        this.items = items;
        this.filteredItems = items;
    }

    public interface OnSkuSelectedListener {

        void onSkuSelected(SKUTypeMaster skuType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        SkuViewHolder holder = (SkuViewHolder) viewHolder;
        // The holder's adapter position indexes filteredItems, so rows follow the current filter
        // result.
        SkuTypeMasterObj skuTypeMasterObj = filteredItems.get(viewHolder.getAdapterPosition());
        SKUTypeMaster skuTypeMaster = skuTypeMasterObj.getSkuTypeMaster();
        holder.skuNameText.setText(skuTypeMasterObj.getFilterText());
        // A new click listener is attached on every bind, so a recycled row always reports the
        // type it now shows.
        holder.skuNameText.setOnClickListener(new SkuTypeClickListener(this,skuTypeMaster));
    }

    @Override
    public Filter getFilter() {
        return new SkuTypeFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int viewType) {
        View view = FormTextUtils.inflate(viewGroup, R.layout.skutype_row_item,
                viewGroup, false);
        return new SkuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public class SkuViewHolder extends RecyclerView.ViewHolder {

        public TextView skuNameText;

        public SkuViewHolder(View itemView) {
            super(itemView);
            skuNameText = itemView.findViewById(R.id.skuTypeName);
        }
    }

}
