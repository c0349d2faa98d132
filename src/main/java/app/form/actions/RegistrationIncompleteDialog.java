/*
 * Shows a custom two-button dialog about an incomplete registration. Cancel only dismisses it. OK
 * dismisses it, copies the fragment's arguments into the host activity's intent, sets RESULT_OK
 * with that intent and finishes the activity.
 */
package app.form.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class RegistrationIncompleteDialog extends androidx.fragment.app.DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.fragment_alert_dialog);
        dialog.setTitle("Registration Incomplete !");

        AdvancedTextView dialogCancel = (AdvancedTextView) dialog.findViewById(R.id.customDialogCancel);
        AdvancedTextView dialogOk = (AdvancedTextView) dialog.findViewById(R.id.customDialogOk);

        dialogCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final Intent intent = getActivity().getIntent();
                // Copying the fragment's arguments into the result intent means the caller
                // receives them back as extras in its activity result.
                intent.putExtras(getArguments());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        dialog.show();
        return dialog;
    }
}
