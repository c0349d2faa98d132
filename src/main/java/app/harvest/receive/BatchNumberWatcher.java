/*
 * Copies each edit of a grade row's batch number into that row's quality item and stamps the item
 * with a batch creation time. The row is found through the quantity field of the same grade, not
 * the batch field, so both fields must belong to one row. Rows that have no grade index are
 * ignored.
 */
package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.util.DateUtils;

import java.util.Date;

public class BatchNumberWatcher implements TextWatcher {

    public final NumericEditText quantityEdit;
    public final HarvestEntryFragment fragment;
    public final AdvancedEditText batchNumberEdit;

    public BatchNumberWatcher(HarvestEntryFragment fragment,
                              NumericEditText quantityEdit, AdvancedEditText batchNumberEdit){
        this.fragment = fragment;
        this.quantityEdit = quantityEdit;
        this.batchNumberEdit = batchNumberEdit;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        int index = fragment.getGradeIndex(quantityEdit);

        if (index < 0) {
            return;
        }
        // The value is read from the batch field itself rather than from s.
        fragment.qualityItems.get(index).setBatchNumber(batchNumberEdit.getText().toString());
        Date creationDate = DateUtils.getCurrentDate(fragment.activity);
        String date = DateUtils.formatServerDateTime(fragment.activity, creationDate);
        // When formatting yields null, the earlier creation date is kept, though the batch number
        // above is still replaced.
        if (date != null) {
            fragment.qualityItems.get(index).setBatchCreationDate(date);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
