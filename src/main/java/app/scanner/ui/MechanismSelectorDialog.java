/*
 * Asks, in a non-cancelable dialog, whether scanned items are weighed individually or in bulk.
 * onCreateView inflates the layout and finds the radio buttons, the total-quantity input and the
 * buttons. It hides the total-quantity field unless bulk is already checked. Clicking the
 * individual radio hides the field and clicking bulk shows it, while OK and Cancel report through
 * listener via MechanismOkClickListener and MechanismCancelClickListener.
 */
package app.scanner.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MechanismSelectorDialog extends DialogFragment {
    public RadioButton bulkRadio;
    public Button cancelButton;
    public RadioButton individualRadio;
    /**
     * Not set in this class; it must be assigned before OK or Cancel is clicked.
     */
    public MechanismSelectionListener listener;
    public Button okButton;
    public View rootView;
    public NumericEditText totalQtyInput;
    public TextInputLayout totalQtyLayout;

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_weight_mechanism_selector, viewGroup, false);
        this.rootView = inflate;
        // The user can close the dialog only through OK or Cancel, and both of them call listener.
        setCancelable(Boolean.FALSE);
        RadioGroup radioGroup = (RadioGroup) this.rootView.findViewById(R.id.rgWeightSelector);
        this.individualRadio = (RadioButton) this.rootView.findViewById(R.id.rbIndividual);
        this.bulkRadio = (RadioButton) this.rootView.findViewById(R.id.rbBulk);
        this.totalQtyLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilTotalQty);
        this.totalQtyInput = (NumericEditText) this.rootView.findViewById(R.id.netTotalQty);
        this.okButton = (Button) this.rootView.findViewById(R.id.btnOk);
        this.cancelButton = (Button) this.rootView.findViewById(R.id.btnCancel);
        // Matches the field to the radio state from the layout, since the click listeners below
        // react only to later clicks.
        if (!this.bulkRadio.isChecked()) {
            this.totalQtyLayout.setVisibility(View.GONE);
        }
        this.individualRadio.setOnClickListener(new HideErrorClickListener(this));
        this.bulkRadio.setOnClickListener(new ShowErrorClickListener(this));
        this.okButton.setOnClickListener(new MechanismOkClickListener(this));
        this.cancelButton.setOnClickListener(new MechanismCancelClickListener(this));
        return this.rootView;
    }
}
