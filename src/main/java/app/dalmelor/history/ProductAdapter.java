package app.dalmelor.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.farmer.model.ApplicationDetail;

/**
 * Shows the product rows built by DalmeLorHistoryAdapter: the name, a quantity of amount
 * plus unit, and type, which holds the dose.
 */
public class ProductAdapter extends RecyclerView.Adapter {

    public List<ApplicationDetail> products;

    public ProductAdapter(List<ApplicationDetail> products) {

        this.products = products;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_plan_history_product, parent, false);
        return new ProductViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        // A null product or empty field leaves the TextView empty, so a reused row shows no old
        // text.
        ApplicationDetail product = products.get(position);
        productViewHolder.nameText.setText("");
        productViewHolder.quantityText.setText("");
        productViewHolder.typeText.setText("");
        if(product != null) {
            if (!StringUtils.isEmpty(product.name)) {

                productViewHolder.nameText.setText(product.name);

            }
            // A quantity made only of missing parts is " ", which is non-empty and is therefore
            // set.
            if (!StringUtils.isEmpty(product.quantity)) {

                productViewHolder.quantityText.setText(product.quantity);

            }
            if (!StringUtils.isEmpty(product.type)) {

                productViewHolder.typeText.setText(product.type);

            }

        }

    }

    @Override
    public int getItemCount() {

        // products must be non-null; DalmeLorHistoryAdapter always passes a list.
        return products.size();

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, typeText, quantityText;
        public ProductViewHolder(View view) {

            super(view);
            nameText = view.findViewById(R.id.productNameTV);
            typeText = view.findViewById(R.id.productTypeTV);
            quantityText = view.findViewById(R.id.productQuantityTV);

        }

    }

}
