/*
 * Shows a notice that a replace request arrived, using its own layout and a single OK button.
 * Cancelling is turned off once the view exists, so the dialog closes only when onClick sees the
 * OK button's id.
 */
package app.galnorel.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanterel.smartfarm.R;

import androidx.fragment.app.DialogFragment;

public class ReplaceRequestReceivedDialog extends DialogFragment implements View.OnClickListener {
    public Button okButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.replace_request_received_dialog, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okButton = view.findViewById(R.id.btnOk);
        setCancelable(false);
        okButton.setOnClickListener(this);
    }
}
