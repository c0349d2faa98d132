/*
 * Saves the form as a draft with code 4 when the draft button is usable. First it works out again
 * from the approval status whether drafting is allowed, then it either saves or shows a validation
 * toast.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

public class SubmitClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public SubmitClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isSaveClicked = true;

        // A custom form with no existing activity may be drafted. A status above 0 other than 4
        // blocks drafting; a custom form with any other status keeps the button as it was. For a
        // non-custom form, status 0 or 4 enables the button and status 2 disables it.
        if (activity.draftButton != null) {
            if (activity.activityMaster != null && activity.activityMaster.isCustomForm()) {
                if (activity.elnoTorActivity == null) {
                    activity.draftButton.setEnabled(Boolean.TRUE);
                } else if (activity.elnoTorActivity.getApprovalStatusId() > 0
                        && activity.elnoTorActivity.getApprovalStatusId() != 4) {
                    activity.draftButton.setEnabled(Boolean.FALSE);
                }
            } else if (activity.elnoTorActivity.getApprovalStatusId() > 0
                    && activity.elnoTorActivity.getApprovalStatusId() != 4) {
                activity.draftButton.setEnabled(Boolean.FALSE);
            } else {
                activity.draftButton.setEnabled(Boolean.TRUE);
            }

        }

        // A missing or disabled draft button shows the toast instead of saving, and the button is
        // enabled again for the next try.
        if (activity.draftButton != null && activity.draftButton.isEnabled()) {
            activity.saveActivity(4);
        } else {
            activity.showToast(activity.getString(R.string.form_draft_btn_validation));
            if (activity.draftButton != null) {
                activity.draftButton.setEnabled(Boolean.TRUE);
            }
        }
    }
}
