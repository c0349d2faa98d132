/*
 * Logs a submit action for the participant feedback module, then hands saving to the activity's
 * static saveFeedback, passing the activity itself.
 */
package app.event.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantFeedbackActivity;

import app.util.AppUtils;

public class FeedbackSubmitListener implements View.OnClickListener {
    public final EventParticipantFeedbackActivity activity;

    public FeedbackSubmitListener(EventParticipantFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(activity, activity.getString(R.string.module_eventParticipantFeedback), activity.getString(R.string.feature_event_participant_feedback));
        // Logging comes before saving, so the action is recorded even if saving throws.
        EventParticipantFeedbackActivity.saveFeedback(activity);
    }
}
