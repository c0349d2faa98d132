/*
 * Row click handler that asks the adapter's activity to call the row's contact. Entries with a
 * null or empty number are skipped.
 */
package app.ui.home.common;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.CustomerCare;

public class CallCustomerClickListener implements View.OnClickListener {
    public final CustomerCareAdapter adapter;
    public final CustomerCare customerCare;

    public CallCustomerClickListener(CustomerCareAdapter adapter, CustomerCare customerCare) {
        this.adapter = adapter;
        this.customerCare = customerCare;
    }

    @Override
    public void onClick(View view) {
        // A SecurityException from placing the call is caught, and the click then has no effect.
        try {
            if (customerCare.getNumber() != null && !customerCare.getNumber().isEmpty())
                adapter.activity.callCustomerCare(adapter.activity, customerCare);
        } catch (SecurityException e) {

        }
    }
}
