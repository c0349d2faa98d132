/*
 * Checks the pickup date as the user types it against the harvest date in the same entry fragment,
 * as the counterpart of HarvestDateWatcher. When both fields hold text and the harvest date is
 * later than the pickup date, it shows a toast and clears the pickup date and pickup time.
 */
package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;

import app.farmer.form.FormTextUtils;
import app.util.DateUtils;

import java.util.Date;

public class PickUpDateWatcher implements TextWatcher {

    public final HarvestEntryFragment fragment;

    public PickUpDateWatcher(HarvestEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (fragment.harvestDateInput.getText().toString() != null && (!FormTextUtils.isAdvancedInputEmpty(fragment.harvestDateInput)) && fragment.scheduleDateInput.getText().toString() != null && !fragment.scheduleDateInput.getText().toString().isEmpty()) {
            Date harvestDate = DateUtils.parseDateWithZone(fragment.getBaseActivity(), fragment.harvestDateInput.getText().toString(), false);
            Date pickUpDate = DateUtils.parseDateWithZone(fragment.getBaseActivity(), fragment.scheduleDateInput.getText().toString(), false);
            // Equal dates pass. For example, harvest and pickup both on the 10th are kept, while
            // pickup on the 9th is cleared.
            if (harvestDate.compareTo(pickUpDate) > 0) {
                fragment.activity.showToast(fragment.getString(R.string.pickUpDate_cannotBeLess_harvestDate));
                // Detached so that setText("") on the watched field does not call back into this
                // method. The pickup time is cleared along with the date, so both are left blank
                // together.
                fragment.scheduleDateInput.removeTextChangedListener(this);
                fragment.scheduleDateInput.setText("");
                fragment.pickupTimeEdit.setText("");
                fragment.scheduleDateInput.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
