/*
 * Shows a non-cancelable dialog that asks for the quantity of one scanned item. onCreateView
 * inflates the layout and looks up the input, its TextInputLayout and the two buttons. It then
 * wires WeightOkClickListener and WeightCancelClickListener, which read these fields back and
 * report to listener.
 */
package app.scanner.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddScannedItemQtyDialog extends DialogFragment {
    public Button cancelButton;
    /**
     * Not set in this class; whoever shows the dialog must assign it before either button is
     * clicked.
     */
    public WeightInputListener listener;
    public Button okButton;
    public NumericEditText qtyInput;
    public TextInputLayout qtyLayout;
    public View rootView;

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_add_scanneditem_qty, viewGroup, false);
        this.rootView = inflate;
        this.qtyInput = (NumericEditText) inflate.findViewById(R.id.netQty);
        this.okButton = (Button) this.rootView.findViewById(R.id.btnOk);
        this.cancelButton = (Button) this.rootView.findViewById(R.id.btnCancel);
        this.qtyLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilQty);
        this.okButton.setOnClickListener(new WeightOkClickListener(this));
        this.cancelButton.setOnClickListener(new WeightCancelClickListener(this));
        // Back presses and outside touches no longer close the dialog, so it ends through OK or
        // Cancel, each of which calls listener first.
        setCancelable(Boolean.FALSE);
        return this.rootView;
    }
}
