/*
 * Checks the harvest date as the user types it against the pickup date in the same entry fragment.
 * When both fields hold text and the harvest date is later than the pickup date, it shows a toast
 * and clears the harvest date. PickUpDateWatcher runs the same test from the pickup field's side.
 */
package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;

import app.farmer.form.FormTextUtils;
import app.util.DateUtils;

import java.util.Date;

public class HarvestDateWatcher implements TextWatcher {

    public final HarvestEntryFragment fragment;

    public HarvestDateWatcher(HarvestEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The check runs only when both fields are filled, so a partly filled form is never
        // rejected.
        if (fragment.harvestDateInput.getText().toString() != null && (!FormTextUtils.isAdvancedInputEmpty(fragment.harvestDateInput)) && fragment.scheduleDateInput.getText().toString() != null && !fragment.scheduleDateInput.getText().toString().isEmpty()) {
            Date harvestDate = DateUtils.parseDateWithZone(fragment.getBaseActivity(), fragment.harvestDateInput.getText().toString(), false);
            Date pickUpDate = DateUtils.parseDateWithZone(fragment.getBaseActivity(), fragment.scheduleDateInput.getText().toString(), false);
            // Only a strictly later harvest date is rejected. For example, harvest on the 12th
            // with pickup on the 10th clears the field, while equal dates pass.
            if (harvestDate.compareTo(pickUpDate) > 0) {
                fragment.activity.showToast(fragment.getString(R.string.harvestDate_greater_pickUpDate));
                // The watcher is detached so that setText("") does not call back into this method,
                // then attached again so later edits are still checked.
                fragment.harvestDateInput.removeTextChangedListener(this);
                fragment.harvestDateInput.setText("");
                fragment.harvestDateInput.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
