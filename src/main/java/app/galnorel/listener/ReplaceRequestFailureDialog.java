/*
 * Shows a notice from its own layout with a single OK button. onCreateView only inflates the
 * layout. onViewCreated binds the button and turns off cancelling, so back presses and outside
 * touches leave it open and only OK, through onClick, dismisses it.
 */
package app.galnorel.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanterel.smartfarm.R;

import androidx.fragment.app.DialogFragment;

public class ReplaceRequestFailureDialog extends DialogFragment implements View.OnClickListener {
    public Button okButton;

    @Override
    public void onClick(View v) {
        // Clicks from any view other than btnOk are ignored.
        switch (v.getId()) {
            case R.id.btnOk:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.replace_request_failure_dialog, null);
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
