/*
 * Shows a progress dialog, then, off the UI thread, reads a company lookup setting for event SMS
 * and, when it is enabled and the client is connected, posts the event with its participants' ids
 * to the SMS action. The outcome reaches the UI thread as a three-state Boolean: false means the
 * setting is missing or turned off. onPreExecute opens the progress, doInBackground decides the
 * result, and onPostExecute closes the progress and picks one of three toasts from it.
 */
package app.event;

import android.os.AsyncTask;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.sync.EntitySyncBase;
import app.sync.event.EventSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Posts an event SMS request for the given participants. A true result means the server took the
 * request; null means SMS is enabled but nothing was posted or the post failed.
 */
public class SendEventSmsTask extends AsyncTask<Void, Void, Boolean> {

  public BaseActivity activity;
  public Event event;
  public List<EventParticipant> participants;

  public SendEventSmsTask(BaseActivity activity,
      Event event, List<EventParticipant> participants) {
    this.activity = activity;
    this.event = event;
    this.participants = participants;
  }

  @Override
  public Boolean doInBackground(Void... params) {
    // Starts as null, so a disconnected client, an unsuccessful response or any thrown exception
    // all end as null.
    Boolean result = null;
    CompanyLookupValues companyLookUpValues = activity.getHelper()
        .findCompanyLookupValues(
            activity.getString(R.string.companyLookUpValues_event_sms),
            activity.getString(R.string.companyLookUpValues_event));
    // A missing setting, or a value of exactly "0", means SMS is turned off and gives false; any
    // other value, such as "1", allows sending.
    if (companyLookUpValues != null && !companyLookUpValues.getValues().equals("0")) {
      EntitySyncBase syncManager = new EventSyncManager(activity);
      String smsAction = syncManager.context.getString(R.string.event_sms_action);
      // When offline nothing is posted, and the result stays null.
      if (syncManager.apiClient.isConnected()) {
        try {
          // Only participant ids are sent, in list order; an empty participant list still posts a
          // request with no ids.
          ArrayList<Integer> participantIds = new ArrayList<>();
          for (EventParticipant participant : participants) {
            participantIds.add(participant.getEventParticipantId());
          }
          String json = new Event().smsSerializeToJson(event, participantIds);
          HashMap<String, Object> response = syncManager.apiClient.post(smsAction, json, false);
          // Only a response that the client judges successful sets the result to true.
          if (syncManager.apiClient.isSuccess(response)) {
            result = true;
            String responseBody = (String) syncManager.apiClient.getResponseBody(response);
          }
        } catch (Exception e) {
        }
      }
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public void onPostExecute(Boolean result) {
    super.onPostExecute(result);
    // Closes the progress dialog opened in onPreExecute before any toast is shown.
    activity.closeProgress();
    // null shows the remote-update failure message, false the SMS authorisation error, and true
    // the sent confirmation.
    if (result == null) {
      activity.showToast(R.string.msg_failedToUpdateToRemoteServer);
    } else if (!result) {
      activity.showToast(R.string.sms_authorisation_error);
    } else {
      activity.showToast(R.string.event_sms_sent_msg);
    }
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
    activity.showProgress(activity.getString(R.string.sendingsms));
  }
}
