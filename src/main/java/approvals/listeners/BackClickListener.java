/*
 * Click listener that sends any click on its view to the approvals forms activity's onBackPressed,
 * so the view acts like the system back action.
 */
package approvals.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.approvals.activities.ApprovalsFormsActivity;

public class BackClickListener implements View.OnClickListener {

    public final ApprovalsFormsActivity activity;

    public BackClickListener(ApprovalsFormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
