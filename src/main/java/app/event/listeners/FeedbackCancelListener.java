/*
 * Logs a cancel action for the participant feedback module, then finishes the feedback screen.
 */
package app.event.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantFeedbackActivity;

import app.util.AppUtils;

public class FeedbackCancelListener implements View.OnClickListener {
    public final EventParticipantFeedbackActivity activity;

    public FeedbackCancelListener(EventParticipantFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The action is logged first, with the activity as context, before the screen is finished.
        AppUtils.trackEvent(activity, activity.getString(R.string.module_eventParticipantFeedback), activity.getString(R.string.feature_cancel));
        activity.finish();
    }
}
