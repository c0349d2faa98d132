/*
 * Runs the confirmed delete of one event participant as a soft delete: the participant, its
 * surveys and their survey data are marked inactive and unsynced and saved again rather than
 * removed. It also records a user transaction against the event and marks the event unsynced, then
 * drops the farmer row from the adapter and refreshes the participant list.
 */
package app.event.adapter;

import android.content.DialogInterface;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;

import app.alertimage.TransactionBuilder;
import app.database.TransactionStore;
import app.farmer.data.FarmerRecord;

import java.util.List;

public class DeleteParticipantDialogListener implements DialogInterface.OnClickListener {
    public final EventParticipantAdapter adapter;
    public final EventParticipant participant;
    public final TransactionStore participantStore;
    public final TransactionStore eventStore;
    public final TransactionStore surveyStore;
    public final TransactionStore surveyDataStore;
    public final FarmerRecord item;

    public DeleteParticipantDialogListener(EventParticipantAdapter adapter, EventParticipant participant, TransactionStore participantStore, TransactionStore eventStore, TransactionStore surveyStore, TransactionStore surveyDataStore, FarmerRecord item) {
        this.adapter = adapter;
        this.participant = participant;
        this.participantStore = participantStore;
        this.eventStore = eventStore;
        this.surveyStore = surveyStore;
        this.surveyDataStore = surveyDataStore;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        participant.setActive(false);
        participant.setSynced(false);
        // The participant is written back through insert2, whereas the surveys and survey data
        // below go through save.
        participantStore.insert2(participant);


        // The transaction entry references the event's local _id, not the participant, and takes
        // the user and location from the activity.
        TransactionBuilder builder = new TransactionBuilder(adapter.activity, adapter.activity.getCurrentUser());
        builder.location = adapter.activity.getCurrentLocation();
        builder.transactionName = adapter.activity.getString(R.string.userTransaction_delete_event);
        builder.entityType = "Event";
        builder.referenceId = adapter.activity.event.get_id();
        builder.buildTransaction();

        // The event record is flagged unsynced and rewritten, though none of its other fields
        // change here.
        adapter.activity.event.setSynced(false);
        eventStore.insert2(adapter.activity.event);


        // Surveys are found by the participant's local _id and each survey's data by that survey's
        // local _id, so the cascade reaches two levels.
        List<EventSurvey> surveys = EventSurvey.getEventSurvey(adapter.activity, participant.get_id());
        for (EventSurvey survey : surveys) {
            survey.setActive(false);
            survey.setSynced(false);
            surveyStore.save(survey);

            List<EventSurveyData> surveyDatas = EventSurveyData.getEventSurveyData(adapter.activity, survey.get_id());

            for (EventSurveyData data : surveyDatas) {
                data.setActive(false);
                data.setSynced(false);
                surveyDataStore.save(data);
            }
        }

        // Removing the row, closing opened items, reloading participants and notifying the adapter
        // happen only after every record above is saved.
        adapter.items.remove(item);
        adapter.activity.participantList.closeOpenedItems();
        adapter.activity.loadParticipants();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
