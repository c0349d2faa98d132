/*
 * Binds customer care contacts to rows that show a region name and a dialable number. For each
 * row, the contact's region is looked up through the activity's helper. The number is prefixed
 * with the region's ISD code when one exists. A CallCustomerClickListener is attached that calls
 * back into the same activity. The list is kept by reference and read on every bind and count.
 */
package app.ui.home.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.List;

public class CustomerCareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Kept as given; getItemCount reads its size, so it must not be null.
     */
    public List<CustomerCare> customerCares;
    /**
     * Used for region lookups and by the click listener to place calls.
     */
    public BaseActivity activity;

    public CustomerCareAdapter(BaseActivity baseActivity, List<CustomerCare> customerCares){
        this.customerCares = customerCares;
        this.activity = baseActivity;
    }

    public class CustomerCareViewHolder extends RecyclerView.ViewHolder {

        public TextView customerNameView;
        public LinearLayout callButtonLayout;
        public TextView numberView;

        public CustomerCareViewHolder(View view) {
            super(view);
            customerNameView = (TextView) view.findViewById(R.id.customerName);
            callButtonLayout = (LinearLayout) view.findViewById(R.id.llCallCustomer);
            numberView = (TextView) view.findViewById(R.id.customerNumber);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerCareViewHolder customerDetailViewHolder = (CustomerCareViewHolder) holder;
        final CustomerCare customerCare = customerCares.get(position);
        // Both lookups use the contact's geo id, and each must return a region for the lines below
        // to work.
        GeoMaster geoMaster = activity.getHelper().getGeoMaster(customerCare.getGeoId());
        GeoMaster geo = activity.getHelper().getGeoMaster(customerCare.getGeoId());
        customerDetailViewHolder.customerNameView.setText(geo.getGeoName());

        // Prefix the number with the region's ISD code when one is known
        String numberText;
        // For example, ISD code 91 and number 12345 give 91-12345; a null or empty code leaves the
        // number alone.
        if (geoMaster.getIsdCode()!=null && !geoMaster.getIsdCode().isEmpty())
            numberText = (geoMaster.getIsdCode()+ "-" + customerCare.getNumber());
        else
            numberText = customerCare.getNumber();

        customerDetailViewHolder.numberView.setText(numberText);

        // A new listener is made on each bind, so a recycled row calls the contact it now shows.
        customerDetailViewHolder.callButtonLayout.setOnClickListener(new CallCustomerClickListener(this,customerCare));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.call_customer_list_row, parent, false);
        return new CustomerCareViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return customerCares.size();
    }

}
