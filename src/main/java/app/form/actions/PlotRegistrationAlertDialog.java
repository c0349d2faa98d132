/*
 * Shows an informational dialog built from a custom layout whose single OK button only dismisses
 * it. The dialog is shown inside onCreateDialog and is also returned to the fragment.
 */
package app.form.actions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class PlotRegistrationAlertDialog extends androidx.fragment.app.DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.fragment_plotregistration_alert_dialog);
        dialog.setTitle("Registration Incomplete !");

        AdvancedTextView dialogOk = (AdvancedTextView) dialog.findViewById(R.id.customDialogOk);
        dialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;

    }
}
