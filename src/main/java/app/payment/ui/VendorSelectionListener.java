/*
 * Spinner listener that stores the chosen vendor on the activity and rechecks the pay button.
 */
package app.payment.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;

import java.util.ArrayList;

public class VendorSelectionListener implements AdapterView.OnItemSelectedListener {

    public final PaymentModeSelectionActivity activity;
    public final ArrayList vendors;

    public VendorSelectionListener(PaymentModeSelectionActivity activity, ArrayList vendors) {
        this.activity = activity;
        this.vendors = vendors;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // vendors is aligned with the spinner's names, so position 0 yields the placeholder vendor
        // that has only its name set.
        activity.vendor = (MobileNetworkVendors) vendors.get(position);
        PaymentModeSelectionActivity.updatePayButtonState(activity);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
