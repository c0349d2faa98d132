/*
 * Reacts to a choice in the payment mode spinner by storing the chosen LookupValues on the
 * activity and reshaping its form for that mode. The mode's values string is parsed as an integer,
 * and modes 3, 8 and 0 each lead to a different layout. For mode 8 it loads active vendors from
 * the local repository and counts the device's SIM slots. It then installs VendorSelectionListener
 * and SimSelectionListener, so later picks in those spinners also write back to the activity and
 * recheck the pay button.
 */
package app.payment.ui;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;
import com.lanterel.smartfarm.modules.Payment.PaymentModeSelectionActivity;

import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.List;

public class ModeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final PaymentModeSelectionActivity activity;
    /**
     * Same list the mode spinner was built from, so a spinner position indexes straight into it;
     * its elements are cast to LookupValues.
     */
    public final ArrayList options;

    public ModeSelectionListener(PaymentModeSelectionActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selection is written to the activity first, and every check below reads
        // activity.paymentMode, not the list item.
        activity.paymentMode = (LookupValues) options.get(position);
        // A null or empty values string changes nothing else on screen; otherwise it must be
        // numeric, or parseInt throws NumberFormatException.
        if (activity.paymentMode.getValues() != null && !activity.paymentMode.getValues().isEmpty()) {
            if (Integer.parseInt(activity.paymentMode.getValues()) == 8) {
                // Mode 8 needs a farmer mobile number. Without one, the choice reverts to the
                // option one place earlier in the list and the spinner is set to index 1, and the
                // branches below then run for that reverted mode.
                if (activity.farmer.getMobileNumber() == null || activity.farmer.getMobileNumber().isEmpty()) {
                    activity.showToast(R.string.farmer_mobile_manditory_for_ussd);
                    activity.paymentMode = (LookupValues) options.get(position - 1);
                    activity.paymentModeSpinner.setSelection(1);
                }
            }
            if (Integer.parseInt(activity.paymentMode.getValues()) == 3) {
                activity.vendorSpinnerWrapper.setVisibility(View.GONE);
                activity.simCardSpinnerWrapper.setVisibility(View.GONE);
                PaymentModeSelectionActivity.updatePayButtonState(activity);
                PaymentModeSelectionActivity.showPaymentFields(activity);
            } else if (Integer.parseInt(activity.paymentMode.getValues()) == 8) {


                //Vendor

                activity.getHelper();
                LocalDataRepository localRepository = new LocalDataRepository(activity);
                // Builds a MobileNetworkVendors query limited to rows whose Active column equals
                // 1.
                SelectQuery baseQuery = FormTextUtils.createItem(MobileNetworkVendors.class);
                QueryBuilder queryBuilder = new QueryBuilder(baseQuery);
                try {
                    queryBuilder.equalTo("Active", 1);
                } catch (IllegalAccessException e) {

                }
                List vendorResultsList = localRepository.findAll(MobileNetworkVendors.class, queryBuilder);
                ArrayList vendorNames = new ArrayList();
                ArrayList<MobileNetworkVendors> vendorList = new ArrayList();
                // Index 0 of both lists is a placeholder labelled selectLabel, so names and
                // vendors stay aligned by position; the placeholder vendor has only its name set.
                vendorNames.add(activity.getString(R.string.selectLabel));
                MobileNetworkVendors blankVendors = new MobileNetworkVendors();
                blankVendors.setVendorName(activity.getString(R.string.selectLabel));
                vendorList.add(blankVendors);
                for (MobileNetworkVendors vendor : (List<MobileNetworkVendors>) vendorResultsList) {
                    vendorNames.add(vendor.getVendorName());
                    vendorList.add(vendor);
                }

                activity.vendorSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.sharedautotextdropdownlist, R.id.auto_name, vendorNames));
                activity.vendorSpinner.setOnItemSelectedListener(new VendorSelectionListener(activity, vendorList));

                //SimCards
                PaymentModeSelectionActivity paymentModeActivity = activity;
                // getPhoneCount gives the number of SIM slots. With a count of 2 the options are
                // the select label, then the sim string followed by 1 and then by 2.
                int simCount = ((TelephonyManager) paymentModeActivity.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneCount();
                ArrayList simOptions = new ArrayList();
                simOptions.add(paymentModeActivity.getString(R.string.selectLabel));

                for (int i = 0; i < simCount; i++) {
                    simOptions.add(paymentModeActivity.getString(R.string.sim) + " " + (i + 1));
                }

                paymentModeActivity.simCardSpinner.setAdapter(new ArrayAdapter<>(paymentModeActivity, R.layout.sharedautotextdropdownlist, R.id.auto_name, simOptions));
                paymentModeActivity.simCardSpinner.setOnItemSelectedListener(new SimSelectionListener(paymentModeActivity));

                // Pay button state is recomputed before the vendor and SIM wrappers are made
                // visible.
                PaymentModeSelectionActivity.updatePayButtonState(activity);
                activity.vendorSpinnerWrapper.setVisibility(View.VISIBLE);
                activity.simCardSpinnerWrapper.setVisibility(View.VISIBLE);
                PaymentModeSelectionActivity.showPaymentFields(activity);
            } else if (Integer.parseInt(activity.paymentMode.getValues()) == 0) {
                // Mode 0 hides every payment field and disables the pay button, dimming it to 20%
                // opacity.
                activity.paymentDetailsText.setVisibility(View.GONE);
                activity.purposeText.setVisibility(View.GONE);
                activity.amountWrapper.setVisibility(View.GONE);
                activity.purposeLabel.setVisibility(View.GONE);
                activity.cashWrapper.setVisibility(View.GONE);
                activity.vendorSpinnerWrapper.setVisibility(View.GONE);
                activity.simCardSpinnerWrapper.setVisibility(View.GONE);
                activity.payNowButton.setEnabled(false);
                activity.payNowButton.setAlpha(.2f);
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
