/*
 * Dialog fragment that shows the USSD password layout, with a password field and pay and cancel
 * buttons. The pay button is handled by UssdPayClickListener, which receives this dialog, and the
 * cancel button dismisses it.
 */
package app.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

public class UssdPasswordDialog extends DialogFragment {

    public BaseActivity activity;

    public TextView payNowButton;
    public TextView passwordField;
    public TextView cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_enter_ussd_password, container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException. These
        // view fields stay null until this method runs.
        activity = (BaseActivity) getActivity();
        payNowButton = view.findViewById(R.id.tvUssdPayNowButton);
        passwordField = view.findViewById(R.id.aetenterPassword);
        cancelButton = view.findViewById(R.id.tvUssdCancelButton);

        payNowButton.setOnClickListener(new UssdPayClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));

    }

}
