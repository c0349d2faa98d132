/*
 * Supplies the rows of the event participant ListView: one row per FarmerRecord, with name and
 * code, address, crops and an attended marker taken from the matching EventParticipant. Rows are
 * recycled through a ParticipantViewHolder stored as the view tag. When the event's date status
 * allows it, each row also gets three actions: feedback opens the survey form screen after
 * launchFeedback checks the form, delete asks for confirmation and hands the cascade to
 * DeleteParticipantDialogListener, and SMS sends an event message through SendEventSmsTask. Row
 * taps go to the activity as an EventClickListener.
 */
package app.event.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantActivity;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantFeedbackActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.event.SendEventSmsTask;
import app.event.listeners.EventActivityHelper;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import app.sync.event.EventClickListener;
import app.util.AppUtils;
import app.util.DateUtils;

import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.List;

public class EventParticipantAdapter  extends android.widget.BaseAdapter{
    /**
     * Activity that hosts the list; its event, participant list view and helper are read during
     * every bind and click.
     */
    public EventParticipantActivity activity;
    public List<FarmerRecord> items = new ArrayList<>();
    public EventClickListener itemClickListener;
    /**
     * Server id of the survey form used for feedback; 0 means no form is attached, and the
     * feedback action then only shows a toast.
     */
    public int surveyFormId;
    /**
     * Replaced by a new ApiClient on every getView; the SMS click reads this field when tapped, so
     * it uses the most recently created client.
     */
    public ApiClient apiClient;


    public EventParticipantAdapter(EventParticipantActivity eventParticipantActivity, List<FarmerRecord> marks, int surveyFormId) {
        this.activity = eventParticipantActivity;
        // The activity must implement EventClickListener or this cast throws ClassCastException.
        this.itemClickListener = (EventClickListener) eventParticipantActivity;
        this.items = marks;
        this.surveyFormId = surveyFormId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change when rows are removed.
        return position;
    }


    /**
     * Although it extends RecyclerView.ViewHolder, it is used here only as a ListView view tag
     * that caches the row's views.
     */
    public class ParticipantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AdvancedTextView farmerName;
        public AdvancedTextView address;
        public AdvancedTextView crops;
        public ImageView deleteButton;
        public ImageView smsButton;
        public ImageView editButton;
        public LinearLayout attendedLayout;
        /**
         * Refreshed on every getView, so a recycled row reports the row it currently shows, not
         * the one it was created for.
         */
        public int position;

        public ParticipantViewHolder(View itemView) {
            super(itemView);
            this.farmerName = itemView.findViewById(R.id.event_participant_farmer_name);
            this.address = itemView.findViewById(R.id.event_participant_address);
            this.crops = itemView.findViewById(R.id.event_participant_crops);
            this.deleteButton = itemView.findViewById(R.id.event_delete);
            this.smsButton = itemView.findViewById(R.id.event_sms);
            this.editButton = itemView.findViewById(R.id.event_edit);
            this.attendedLayout = itemView.findViewById(R.id.llAttended);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ParticipantViewHolder participantViewHolder;
        apiClient = new ApiClient(activity);
        // A new view is inflated and tagged with a holder only when the ListView has none to
        // recycle; otherwise the holder is taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout
                    .event_participant_list_item, parent, false);
            participantViewHolder = new ParticipantViewHolder(convertView);
            convertView.setTag(participantViewHolder);
        } else {
            participantViewHolder = (ParticipantViewHolder) convertView.getTag();
        }

        final FarmerRecord item = items.get(position);
        participantViewHolder.position = position;
        // The EventParticipant is found through the activity helper by the farmer's farmerFlagA
        // and may be null, which the feedback and SMS actions check.
        final EventParticipant eventParticipant = activity.getHelper().findEventParticipant(item.farmerFlagA);

        // A missing code is replaced by the not-available label in the record itself, so the
        // change stays for later binds.
        if(item.farmerCode == null)
            item.farmerCode = activity.getString(R.string.nalabel);
        FormTextUtils.appendAndSetTextPair(new StringBuilder().append(item.farmerName).append("("), item.farmerCode,
                ")", participantViewHolder.farmerName);


        FormTextUtils.appendAndSetText(new StringBuilder().append(item.farmerAddress).append(" , "), item.geoLocation, participantViewHolder.address);

        participantViewHolder.crops.setText(item.cropTypeName);
        // The null check comes first because the status is compared to 1 after unboxing; only
        // status 1 shows the attended layout.
        if(eventParticipant != null && eventParticipant.getAttendanceStatusId() != null && eventParticipant.getAttendanceStatusId() == 1) {
            participantViewHolder.attendedLayout.setVisibility(View.VISIBLE);
        } else
            participantViewHolder.attendedLayout.setVisibility(View.GONE);
        // Status is derived by the helper from the event's status id and start date.
        int currentStatus = EventActivityHelper.getDateStatusForType(activity, activity.event.getEventStatusId(), activity.event.getStartDate());

        // the action buttons are only wired for date status 1 or 3
        if (currentStatus == 1 || currentStatus == 3){

        } else {
            // A recycled row may still carry listeners from an earlier bind, so they are cleared
            // before returning without wiring any action.
            participantViewHolder.editButton.setOnClickListener(null);
            participantViewHolder.deleteButton.setOnClickListener(null);
            participantViewHolder.smsButton.setOnClickListener(null);
            return convertView;
        }

        // Captured by the feedback listener below, which uses it to save a farmer id copied into
        // the participant.
        final TransactionStore<EventParticipant> eventParticipantStore = new ContentTransactionStore<EventParticipant>(activity);
        final TransactionStore<EventSurvey> eventSurveyStore = new ContentTransactionStore<EventSurvey>(activity);

        participantViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.trackEvent(
                        activity,
                        activity.getString(R.string.module_event_attendance),
                        activity.getString(R.string.feature_event_action_participant_feedback));
                // Feedback is refused when there is no participant, when the participant has no
                // farmer id and optionalCount is 0, or when eventParticipantId is null.
                if (eventParticipant == null || ((eventParticipant.getFarmerId() == 0) && item.optionalCount == 0)  || (eventParticipant.getEventParticipantId() == null)) {
                    activity.showToast(R.string.event_no_unsync_farmer_error);
                } else {

                    // Reached only when farmerId is 0 and optionalCount is nonzero, so
                    // optionalCount becomes the farmer id; for example farmerId 0 and
                    // optionalCount 57 save the participant with farmerId 57, unsynced, before the
                    // form opens.
                    if (eventParticipant.getFarmerId() == 0) {
                        eventParticipant.setFarmerId(item.optionalCount);
                        eventParticipant.setSynced(false);
                        eventParticipantStore.insert2(eventParticipant);
                    }

                    try {
                        // With surveyFormId 0 no form lookup is made, and the participant list's
                        // opened items are closed after the toast.
                        if (surveyFormId != 0) {

                            launchFeedback(eventParticipant, item);

                        } else {

                            activity.showToast(R.string.event_no_survey_form_attached);
                            activity.participantList.closeOpenedItems();
                        }
                    } catch (IllegalAccessException e) {
                        // Do nothing
                    }
                }
            }
        });

        participantViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.trackEvent(
                        activity,
                        activity.getString(R.string.module_event_attendance),
                        activity.getString(R.string.feature_event_action_delete));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.event_participant_delete_msg));

                // Fresh stores are built on each delete tap and handed to the dialog listener,
                // which uses them only if Yes is pressed.
                ContentTransactionStore<EventParticipant> participantStore = new ContentTransactionStore<EventParticipant>(activity);
                ContentTransactionStore eventStore = new ContentTransactionStore<>(activity);
                ContentTransactionStore<EventSurvey> surveyStore = new ContentTransactionStore<EventSurvey>(activity);
                ContentTransactionStore<EventSurveyData> surveyDataStore = new ContentTransactionStore<EventSurveyData>(activity);

                //Yes
                builder.setPositiveButton(activity.getString(R.string.yes), new DeleteParticipantDialogListener(EventParticipantAdapter.this, eventParticipant, participantStore, eventStore, surveyStore, surveyDataStore, item));

                //No
                builder.setNegativeButton(activity.getString(R.string.no), new CancelDialogListener(EventParticipantAdapter.this));

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        participantViewHolder.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: mobile number, event start date, verified number, internet,
                // then a nonzero server participant id; the first that fails decides the toast.
                if (item.mobileNumber != null && !item.mobileNumber.isEmpty()) {

                    if (activity.event.getStartDate() == null || activity.event.getStartDate().isEmpty()) {

                        activity.showToast(R.string.event_details_sms_startdate_error_msg);

                    } else {
                        if(item.isVerified) {
                            if(apiClient.isInternetAvailable()) {
                                ArrayList<EventParticipant> participants = new ArrayList<>();
                                // Only a participant with a nonzero server id is sent, as a
                                // one-element list; one with id null or 0 gets the sync error
                                // toast instead.
                                if (eventParticipant != null && eventParticipant.getEventParticipantId() != null && eventParticipant.getEventParticipantId() != 0) {
                                    participants.add(eventParticipant);
                                    new SendEventSmsTask(activity, activity.event, participants).execute();
                                } else {
                                    activity.showToast(R.string.event_completion_syncerror);
                                }
                            } else {
                                activity.showToast(R.string.internetNotWorking);
                            }
                        }
                        else{
                            activity.showToast(R.string.event_participant_sms_mobileNumer_synced);
                        }
                    }

                } else {
                    // The farmer's name is inserted into the localized no-mobile-number message
                    // with String.format.
                    String errorMessage = String.format(activity.getString(R.string.error_farmer_without_mobile_number), item.farmerName);
                    activity.showToast(errorMessage);
                }
            }
        });

        return convertView;
    }

    /**
     * Checks the attached survey form and opens EventParticipantFeedbackActivity only if it can be
     * filled out, is valid and has not passed its valid-till date; every failing check shows the
     * same no-form toast and closes opened items. elnoTor is passed through unchanged as an intent
     * extra.
     */
    private void launchFeedback(EventParticipant eventParticipant, Parcelable elnoTor) throws IllegalAccessException {
        LocalDataRepository dao = new LocalDataRepository<EventParticipant>(activity);
        //look up the survey form by id at FormLevel 3
        SelectQuery selectQuery = FormTextUtils.createItemWithType(SurveyFormMaster.class, 1);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        queryBuilder.equalTo("SurveyFormId", surveyFormId);
        queryBuilder.equalTo("FormLevel", 3);
        queryBuilder.and(queryBuilder, queryBuilder);
        SurveyFormMaster surveyFormMaster = (SurveyFormMaster) dao.findFirst(SurveyFormMaster.class, queryBuilder);
        // A missing form is treated as one that cannot be filled out.
        Boolean canFillOut = surveyFormMaster != null ? surveyFormMaster.isCanFillOut() : Boolean.FALSE;

        if(canFillOut.booleanValue())
        {
            // A null formValid is treated the same as false.
            Boolean formValid = surveyFormMaster.getFormValid();

            if(formValid != null && formValid)
            {
                // Compares the current server date with validTill parsed by DateUtils; a result of
                // 0 or less means now is on or before validTill, so equal values still open the
                // form.
                if(DateUtils
                        .millisToDate(activity,
                                DateUtils.currentServerDateMillis(activity))
                        .compareTo(DateUtils.parseDateWithZone(activity,
                                surveyFormMaster.getValidTill(), false)) <= 0)
                {
                    Intent feedbackIntent = new Intent(activity, EventParticipantFeedbackActivity.class);

                    // The event is sent by both its server EventId and local _id, along with the
                    // form id, the participant and the FarmerRecord passed as elnoTor.
                    feedbackIntent.putExtra("EventId",activity.event.getEventId());
                    feedbackIntent.putExtra("EventLocalId",activity.event.get_id());
                    feedbackIntent.putExtra("surveyFormServerId",surveyFormId);
                    feedbackIntent.putExtra("participant",eventParticipant);
                    feedbackIntent.putExtra("elnoTorObj", elnoTor);

                    activity.startActivity(feedbackIntent);
                    // Opened items are closed after starting the screen, as in each failure
                    // branch.
                    activity.participantList.closeOpenedItems();
                }
                else
                {
                    activity.showToast(R.string.event_no_survey_form_attached);
                    activity.participantList.closeOpenedItems();
                }

            }
            else
            {
                activity.showToast(R.string.event_no_survey_form_attached);
                activity.participantList.closeOpenedItems();
            }
        }
        else
        {
            activity.showToast(R.string.event_no_survey_form_attached);
            activity.participantList.closeOpenedItems();
        }
    }
}
