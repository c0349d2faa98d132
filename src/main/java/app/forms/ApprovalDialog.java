/*
 * Shows a full-width dialog for approving or rejecting a form and reports the outcome through a
 * FormActionListener. onAttach keeps the host activity so it can show toasts. onCreateDialog then
 * inflates the layout and reads the "formsType", "dialogMessage" and "buttonPositive" arguments.
 * From the button id it picks the reject look (orange, note hidden) or the approve look (green,
 * note shown). The caller must set listener before any button is tapped, because both click
 * handlers call it. A reject must carry a comment, while an approve may go through without one.
 */
package app.forms;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

public class ApprovalDialog extends DialogFragment {

    /**
     * Holds a string resource id, either forms_lbl_Reject or forms_lbl_approve, and it selects
     * both the styling and the positive-button behaviour. It stays 0 when there are no arguments,
     * so neither branch below styles the dialog.
     */
    public int positiveButtonId;
    public String formsType, dialogMessage;
    public AdvancedTextView alertMessageView, formsTypeView, negativeButton, positiveButton, noteView;
    public LinearLayout headerLayout;
    public AdvancedEditText commentInput;
    public BaseActivity activity;
    public FormActionListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host to be a BaseActivity, otherwise it throws ClassCastException.
        // The reference is kept for showToast when a rejection comment is missing.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.fragment_forms_dialog_with_input);

        alertMessageView = dialog.findViewById(R.id.atvAlertMessage);
        formsTypeView = dialog.findViewById(R.id.atvFormsType);
        negativeButton = dialog.findViewById(R.id.atvButtonNegative);
        positiveButton = dialog.findViewById(R.id.atvButtonPositive);
        headerLayout = dialog.findViewById(R.id.llHeaderColor);
        commentInput = dialog.findViewById(R.id.aetvComment);
        noteView = dialog.findViewById(R.id.atvNoteApproveReject);

        // Makes the window as wide as the screen while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Bundle fetchBundle = getArguments();
        if (fetchBundle != null) {
            formsType = fetchBundle.getString("formsType");
            dialogMessage = fetchBundle.getString("dialogMessage");
            positiveButtonId = fetchBundle.getInt("buttonPositive");

        }

        alertMessageView.setText(dialogMessage);
        formsTypeView.setText(formsType);

        if (positiveButtonId == R.string.forms_lbl_Reject) {
            headerLayout.setBackgroundResource(R.color.orange1);
            commentInput.setHint(R.string.forms_reasonForRejections);
            positiveButton.setText(getString(R.string.forms_lbl_Reject));
            positiveButton.setBackgroundResource(R.color.orange1);
            noteView.setVisibility(View.GONE);
        } else if (positiveButtonId == R.string.forms_lbl_approve) {
            headerLayout.setBackgroundResource(R.color.trueGreen);
            commentInput.setHint(R.string.forms_approvalComments);
            positiveButton.setText(getString(R.string.forms_lbl_approve));
            positiveButton.setBackgroundResource(R.color.trueGreen);
            noteView.setText(R.string.message_IfApproved);
            noteView.setVisibility(View.VISIBLE);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reports forms_lbl_Reject as the id whichever mode the dialog is in, and
                // dismisses the dialog before notifying.
                listener.onNegativeClick(R.string.forms_lbl_Reject);
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject with an empty comment only shows a toast and leaves the dialog open for
                // correction. Reject or approve with text passes the trimmed text. Approve with no
                // text passes null rather than an empty string. Any other positiveButtonId matches
                // no branch, so the tap does nothing.
                if (positiveButtonId == R.string.forms_lbl_Reject && FormTextUtils.isAdvancedInputEmpty(commentInput)) {
                    activity.showToast(R.string.forms_toast_commentMandatory);
                } else if(positiveButtonId == R.string.forms_lbl_Reject && !FormTextUtils.isAdvancedInputEmpty(commentInput)){
                    listener.onAction(R.string.forms_lbl_Reject, commentInput.getText().toString().trim());
                    dialog.dismiss();
                }else if(positiveButtonId == R.string.forms_lbl_approve && !FormTextUtils.isAdvancedInputEmpty(commentInput)){
                    listener.onAction(R.string.forms_lbl_approve, commentInput.getText().toString().trim());
                    dialog.dismiss();
                } else if(positiveButtonId == R.string.forms_lbl_approve && FormTextUtils.isAdvancedInputEmpty(commentInput)){
                    listener.onAction(R.string.forms_lbl_approve, null);
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
        return dialog;
    }
}
