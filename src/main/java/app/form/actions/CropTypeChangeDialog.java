/*
 * Shows a custom two-button dialog and reports the user's choice to applyClearRequired on the
 * callback. Cancel passes false and OK passes true, and then the dialog closes. The callback must
 * be set before the dialog is created and must be a PlotRegistrationFragment, because both
 * handlers cast it to that type.
 */
package app.form.actions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class CropTypeChangeDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Set by whoever shows the dialog. When it is null, both buttons only dismiss the dialog.
     */
    public ConfirmCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.alert_croptype_change_dialog);
        dialog.setTitle("Registration Incomplete !!");

        AdvancedTextView dialogCancel = (AdvancedTextView) dialog.findViewById(R.id.customDialogCancel);
        AdvancedTextView dialogOk = (AdvancedTextView) dialog.findViewById(R.id.customDialogOk);

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    ((PlotRegistrationFragment) callback).applyClearRequired(false);
                }
                dialog.dismiss();
            }
        });
        dialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    ((PlotRegistrationFragment) callback).applyClearRequired(true);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        return dialog;
    }

    /**
     * Declares no methods and only marks the receiver of the choice; the click handlers cast it to
     * PlotRegistrationFragment to call it.
     */
    public interface ConfirmCallback {
    }
}
