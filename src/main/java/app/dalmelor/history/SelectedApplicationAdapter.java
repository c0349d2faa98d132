/*
 * Shows the products chosen for an application, one card each with a name and unit, quantity,
 * concentration and feedback fields, and a delete icon. Each bind attaches fresh watchers tied to
 * the row's SprayRecord, which write edits back into that record and the activity's
 * selectedChemicals. The delete icon goes through DeleteApplicationClickListener. Those watchers
 * and the delete handler cast listener to UnScheduledItemHolder, so it must be one.
 */
package app.dalmelor.history;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.farmer.model.SprayRecord;

public class SelectedApplicationAdapter
        extends RecyclerView.Adapter {

    public SelectedApplicationListener listener;

    /**
     * Indexed by adapter position; the watchers write to the same index in selectedChemicals, so
     * both lists must stay in the same order.
     */
    public List<SprayRecord> items;

    /**
     * The interface has no methods; the watchers and the delete handler cast it to
     * UnScheduledItemHolder.
     */
    public interface SelectedApplicationListener {
    }

    public class SelectedApplicationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView deleteIcon;
        public TextInputLayout quantityLayout;
        public TextInputLayout concentrationLayout;
        public NumericEditText quantityEdit;
        public NumericEditText concentrationEdit;
        public EditText feedbackEdit;
        /**
         * Kept on the holder so the next bind can detach them before attaching new ones.
         */
        private TextWatcher quantityWatcher;
        private TextWatcher concentrationWatcher;
        private TextWatcher feedbackWatcher;

        public SelectedApplicationViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.applicationNameTV);
            deleteIcon = (ImageView) v.findViewById(R.id.deleteApplicationIV);
            quantityEdit = (NumericEditText) v.findViewById(R.id.qtyEditText);
            concentrationEdit = (NumericEditText) v.findViewById(R.id.concEditText);
            feedbackEdit = (EditText) v.findViewById(R.id.feedbackEditText);
            quantityLayout = (TextInputLayout) v.findViewById(R.id.qtyTextInputLayout);
            concentrationLayout = (TextInputLayout) v.findViewById(R.id.concTextInputLayout);
        }
    }

    public SelectedApplicationAdapter(List<SprayRecord> items,
                                      final SelectedApplicationListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;

        // Every row uses the same layout; viewType is not read.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_application_plan, parent, false);
        viewHolder = new SelectedApplicationAdapter.SelectedApplicationViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedApplicationAdapter.SelectedApplicationViewHolder
                applicationHolder =
                (SelectedApplicationAdapter.SelectedApplicationViewHolder) holder;
        // The record is looked up by holder.getAdapterPosition(), not by the position argument.
        SprayRecord item = items.get(applicationHolder.getAdapterPosition());

        if (item != null) {
            String productName = item.productName;
            String productUnit = item.productUnit;

            // The name is set only when non-empty, so a recycled holder keeps its old name for an
            // item without one.
            if (!StringUtils.isEmpty(productName)) {
                applicationHolder.nameText.setText(productName);
            }

            // With a unit the name is rewritten with the unit in brackets: name "Urea" and unit
            // "kg" give "Urea( kg )".
            if (!StringUtils.isEmpty(productUnit)) {
                applicationHolder.nameText.setText(item.productName + "( " + item.productUnit + " )");
            }
            // The batch number serves as the quantity hint and the remarks as the concentration
            // hint; empty values leave any hint from a previous bind.
            if (!StringUtils.isEmpty(item.batchNumber)) {
                applicationHolder.quantityLayout.setHint(item.batchNumber);
            }
            if (!StringUtils.isEmpty(item.remarks)) {
                applicationHolder.concentrationLayout.setHint(item.remarks);
            }
            // Without this removal, the setText calls below would fire the previous bind's
            // watchers and write this row's values into the earlier record.
            applicationHolder.quantityEdit.removeTextChangedListener(applicationHolder.quantityWatcher);
            applicationHolder.concentrationEdit.removeTextChangedListener(applicationHolder.concentrationWatcher);
            applicationHolder.feedbackEdit.removeTextChangedListener(applicationHolder.feedbackWatcher);
            // A null or zero dosage clears the field text.
            if (item.dosage != null && item.dosage != 0) {
                // The text comes from Double.toString, so a dosage of 3 is shown as "3.0".
                applicationHolder.quantityEdit.setText(item.dosage.toString());
            } else {
                applicationHolder.quantityEdit.setText("");
            }
            // Concentration is shown only when the enabled flag is true; a null flag counts as
            // off.
            if (item.getConcentration() != null && item.concentrationEnabled != null && item.concentrationEnabled) {
                applicationHolder.concentrationEdit.setText(item.getConcentration().toString());
            } else {
                applicationHolder.concentrationEdit.setText("");
            }

            // setText above runs before these watchers are added, so binding does not reach them.
            // New watchers replace the previous bind's watchers, which are removed above.
            applicationHolder.quantityWatcher = new QuantityTextWatcher(this, item, applicationHolder);
            applicationHolder.concentrationWatcher = new ConcentrationTextWatcher(this, item, applicationHolder);
            applicationHolder.feedbackWatcher = new FeedbackTextWatcher(this, item, applicationHolder);
            applicationHolder.quantityEdit.addTextChangedListener(applicationHolder.quantityWatcher);
            applicationHolder.concentrationEdit.addTextChangedListener(applicationHolder.concentrationWatcher);
            applicationHolder.feedbackEdit.addTextChangedListener(applicationHolder.feedbackWatcher);

        }
        // The delete handler is replaced on every bind, including for a null item.
        applicationHolder.deleteIcon.setOnClickListener(new DeleteApplicationClickListener(this, applicationHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
