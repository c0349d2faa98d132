/*
 * Shows a full-width two-button confirmation whose message and labels come from the "message",
 * "button1" and "button2" arguments, and forwards the choice to a FormActionListener. The caller
 * sets that listener before any tap. The OK button reads as delete in orange when button2 is
 * btn_delete, and as submit in green otherwise.
 */
package app.forms;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class ConfirmDialog extends DialogFragment {
    public int button1Id, button2Id;
    public String message;
    public AdvancedTextView messageView, cancelButton, okButton;
    public FormActionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.fragment_forms_alert_dialog);

        messageView = dialog.findViewById(R.id.atvAlertMessage);
        cancelButton = dialog.findViewById(R.id.customDialogCancel);
        okButton = dialog.findViewById(R.id.customDialogOk);

        Bundle fetchBundle = getArguments();
        // Without arguments the views keep the layout's own text and button2Id stays 0, which the
        // OK handler then reports.
        if (fetchBundle != null) {
            message = fetchBundle.getString("message");
            button1Id = fetchBundle.getInt("button1");
            button2Id = fetchBundle.getInt("button2");

            Resources resources = getResources();

            messageView.setText(message);

            // button1 is a string resource id, so it goes through setText(int) rather than being
            // shown as a number.
            cancelButton.setText(button1Id);

            if (button2Id==R.string.btn_delete) {
                okButton.setText(getString(R.string.btn_delete));
                okButton.setTextColor(getResources().getColor(R.color.orange1));
            } else {
                okButton.setText(getString(R.string.btn_submit));
                okButton.setTextColor(resources.getColor(R.color.trueGreen));
            }

        }

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel always reports 0 as its id.
                listener.onNegativeClick(0);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Passes the original button2Id with no input, so a listener can tell a delete
                // from any other confirmation even though every non-delete id is labelled submit.
                listener.onAction(button2Id,null);
            }
        });

        dialog.show();
        return dialog;
    }
}
