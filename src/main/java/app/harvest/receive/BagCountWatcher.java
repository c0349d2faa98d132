/*
 * Keeps a grade row's bag count in step with its text field. Each edit is stored on the matching
 * quality item, the fragment's total sack count is recomputed and shown, and the payable amount is
 * refreshed. Typing before a grade is chosen shows an error toast and empties the field instead.
 */
package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.NumericEditText;

public class BagCountWatcher implements TextWatcher {
    public final NumericEditText bagCountEdit;
    public final HarvestEntryFragment fragment;

    public BagCountWatcher(HarvestEntryFragment fragment, NumericEditText bagCountEdit){
      this.fragment = fragment;
      this.bagCountEdit = bagCountEdit;
    }
    @Override
    public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        // The grade check runs before anything is stored, so a row without a grade never reaches
        // the quality items.
        if(!HarvestEntryFragment.hasGradeSelected(fragment, bagCountEdit)) {
            fragment.activity.showToast(R.string.harvest_grade_error);
            // Clear edit text without triggering watcher
            bagCountEdit.removeTextChangedListener(this);
            bagCountEdit.setText("");
            bagCountEdit.addTextChangedListener(this);
            return;
        }

        // A negative index means the field maps to no quality item, and the edit is dropped.
        int index = fragment.getGradeIndex(bagCountEdit);

        if(index < 0) {
            return;
        }

        // The text is made parseable first. Empty text becomes "0.0", and a leading dot gets a
        // zero, so ".5" becomes "0.5". Any other text goes to Double.valueOf as typed.
        String charseq = charSequence.length() == 0 ? "0.0" : charSequence.toString().startsWith(".") ? "0" + charSequence : charSequence.toString();
        fragment.qualityItems.get(index).setNoofbags(Double.valueOf(charseq));
        // The per-row value above is stored either way; the total is pushed only when the bags
        // field exists.
        if (fragment.bagsField != null) {
            fragment.harvest.setNoOfSacks(fragment.getTotalBags());
            // The Double total is cut to a whole number for display, so 3.7 bags shows as 3.
            final int totalSack = fragment.harvest.getNoOfSacks() == 0 ? 0 : fragment.harvest.getNoOfSacks().intValue();
            fragment.bagsField.setText(Integer.toString(totalSack));
        }

        fragment.updatePayableAmount();
    }


    @Override
    public void afterTextChanged(final Editable editable) {

    }
}
