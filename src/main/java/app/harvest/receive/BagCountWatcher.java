package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Stores a grade's bag count and refreshes the total bag field and payable amount on every change.
 */
public class BagCountWatcher implements TextWatcher {
    public final NumericEditText bagCountEdit;
    public final HarvestEntryFragment adapter;

    public BagCountWatcher(HarvestEntryFragment adapter, NumericEditText bagCountEdit){
      this.adapter = adapter;
      this.bagCountEdit = bagCountEdit;
    }
    @Override
    public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        if(!HarvestEntryFragment.hasGradeSelected(adapter, bagCountEdit)) {
            adapter.activity.showToast(R.string.harvest_grade_error);
            // Clear edit text without triggering watcher
            bagCountEdit.removeTextChangedListener(this);
            bagCountEdit.setText("");
            bagCountEdit.addTextChangedListener(this);
            return;
        }

        int index = adapter.getGradeIndex(bagCountEdit);

        if(index < 0) {
            return;
        }

        // Makes the text parseable: empty becomes "0.0", and ".5" becomes "0.5".
        String charseq = charSequence.length() == 0 ? "0.0" : charSequence.toString().startsWith(".") ? "0" + charSequence : charSequence.toString();
        adapter.qualityItems.get(index).setNoofbags(Double.valueOf(charseq));
        // The harvest's sack total is updated only when the bag field exists.
        if (adapter.bagsField != null) {
            adapter.harvest.setNoOfSacks(adapter.getTotalBags());
            // The total is truncated for display, so 7.9 bags shows as 7.
            final int totalSack = adapter.harvest.getNoOfSacks() == 0 ? 0 : adapter.harvest.getNoOfSacks().intValue();
            adapter.bagsField.setText(Integer.toString(totalSack));
        }

        adapter.updatePayableAmount();
    }


    @Override
    public void afterTextChanged(final Editable editable) {

    }
}
