/*
 * Cancel button for event feedback: logs a cancel usage event for the event feedback module and
 * then finishes the feedback activity.
 */
package app.event.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.event.activities.EventFeedbackActivity;

import app.util.AppUtils;

public class EventFeedbackCancelListener implements View.OnClickListener {

  public final EventFeedbackActivity activity;

  public EventFeedbackCancelListener(EventFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Tracking runs before finish, so the event is logged while the activity is still open.
    AppUtils.trackEvent(activity, activity.getString(R.string.module_event_feedback),
        activity.getString(R.string.feature_cancel));
    activity.finish();
  }
}
