/*
 * Lets the user change the quantity of an already scanned item. onCreateView inflates the layout
 * and wires the OK and Cancel listeners. onActivityCreated, which runs after it, reads the item's
 * code and quantity from the arguments, builds the key that identifies the entry and prefills the
 * input. EditWeightOkClickListener later sends that key together with a new one built from the
 * same code and the entered quantity.
 */
package app.scanner.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.util.QuantityTextHelper;

public class EditScannedItemQtyDialog extends DialogFragment {
    public Button cancelButton;
    /**
     * Code and quantity joined by a comma; code ABC with quantity 2.0 gives ABC,2.0. Double's
     * string form is used, so whole numbers keep their .0.
     */
    public String key;
    public EditQtyListener listener;
    public Button okButton;
    public NumericEditText qtyInput;
    public TextInputLayout qtyLayout;
    public String qrCode;
    public View rootView;
    public Double qty;

    @Override // android.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            this.qrCode = getArguments().getString("qrcode");
            // Bundle.getDouble returns 0.0 when the qty argument is missing.
            Double valueOf = Double.valueOf(getArguments().getDouble("qty"));
            this.qty = valueOf;
            this.key = this.qrCode + "," + this.qty;
        }
        NumericEditText numericEditText = this.qtyInput;
        double qtyValue = this.qty;
        // Runs after onCreateView, so qtyInput is already set; the activity must be a BaseActivity
        // or the cast throws.
        QuantityTextHelper.setQuantity((BaseActivity) getActivity(), qtyValue, numericEditText);
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_scanneditem_qty, viewGroup, false);
        this.rootView = inflate;
        this.qtyInput = (NumericEditText) inflate.findViewById(R.id.netQty);
        this.okButton = (Button) this.rootView.findViewById(R.id.btnOk);
        this.cancelButton = (Button) this.rootView.findViewById(R.id.btnCancel);
        this.qtyLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilQty);
        this.okButton.setOnClickListener(new EditWeightOkClickListener(this));
        this.cancelButton.setOnClickListener(new EditWeightCancelClickListener(this));
        setCancelable(Boolean.FALSE);
        return this.rootView;
    }
}
