package com.lanterel.smartfarm.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Job 39 after signing in as the seeded user (the screens HomeActivity's events tile opens): the
 * server's event, pulled at sign-in, is listed; the add-event form saves a field day with its
 * sub-type, place and dates, and a sync pushes it to the server replacement; it
 * completes a past event (the seed's event, server id 1) and sends its completed status; it
 * invites the seed's farmer to an event; marks an invitee's attendance with a signature; sends an SMS request for an event's participants from the details screen; it
 * refuses an end time before the start and an empty event name with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    static final String EVENTS = AppHost.PACKAGE + ".modules.event.activities.EventsActivity";
    static final String ADD_EVENT = AppHost.PACKAGE + ".modules.event.activities.AddEventActivity";
    static final String EVENT_DETAILS = AppHost.PACKAGE + ".modules.event.activities.EventDetailsActivity";
    static final String ADD_INVITEES = AppHost.PACKAGE + ".modules.event.activities.AddInviteesActivity";
    static final String PARTICIPANTS = AppHost.PACKAGE + ".modules.event.activities.EventParticipantActivity";
    static final String COMPLETE_EVENT = AppHost.PACKAGE + ".modules.event.activities.EventCompleteActivity";

    AppHost host;

    Intent home;

    /**
     * Signs in through the login form and the screens that follow it, up to the start of
     * HomeActivity; the event screens are opened with that start's intent as their origin.
     */
    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        ((TextView) host.view("et_username")).setText("agent");
        ((TextView) host.view("et_password")).setText("Harvest#2026");
        host.view("btnSignin").performClick();
        while (true) {
            if (!host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 300000)) {
                throw new AssertionError("no next screen after " + host.current.getClass().getSimpleName());
            }
            Intent next = host.shadowApp.peekNextStartedActivity();
            if (next.getComponent() != null && next.getComponent().getClassName().equals(AppHost.HOME)) {
                home = host.shadowApp.getNextStartedActivity();
                return;
            }
            host.followNextActivity();
            host.settle(1000);
        }
    }

    Activity open(String className) throws Exception {
        Class<? extends Activity> cls = AppHost.activityClass(className);
        host.current = Robolectric.buildActivity(cls, new Intent(host.app, cls)).setup().get();
        host.idle();
        return host.current;
    }

    /** Taps a date field and answers its date picker, then the time picker that follows it. */
    void pick(String dateField, Calendar day, int hour, int minute) {
        host.view(dateField).performClick();
        host.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
    }

    Calendar tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day;
    }

    /** The seed's event, pulled by the sync at sign-in, is listed on the events screen. */
    @Test
    public void serverEventIsListedAfterSignIn() throws Exception {
        open(EVENTS);
        assertTrue(host.waitUntil(() -> listedEvents().contains("Event 1"), 30000));
    }

    /** The names the event screen's three tabs list. */
    java.util.List<String> listedEvents() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            androidx.recyclerview.widget.RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(host.id("rvEventsList"));
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                names.add(((TextView) row.itemView.findViewById(host.id("atvEventName"))).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void endBeforeStartIsRefused() throws Exception {
        open(ADD_EVENT);
        ((TextView) host.view("aet_editEvent_eventName")).setText("Seed day");
        pick("atv_eventStartDate", tomorrow(), 10, 0);
        pick("atv_eventEndDate", tomorrow(), 9, 0);
        host.view("addEvent").performClick();
        host.idle();
        // The app's toasts carry their text in the custom view's infotext.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"));
        assertEquals(host.app.getString(host.string("event_msg_enddatetimevalidation")), toastText.getText().toString());
    }

    @Test
    public void emptyEventNameIsRefused() throws Exception {
        open(ADD_EVENT);
        pick("atv_eventStartDate", tomorrow(), 10, 0);
        pick("atv_eventEndDate", tomorrow(), 12, 0);
        host.view("addEvent").performClick();
        host.idle();
        TextInputLayout nameLayout = host.view("eventNameWrapper");
        assertEquals(host.app.getString(host.string("event_name_valid_error")), String.valueOf(nameLayout.getError()));
    }

    @Test
    public void eventIsSavedAndPushed() throws Exception {
        open(ADD_EVENT);
        ((TextView) host.view("aet_editEvent_eventName")).setText("Seed day");
        // The "Select" entry comes first, then the seed's event types (short code 1: field day).
        ((Spinner) host.view("eventType")).setSelection(1);
        host.idle();
        // Its sub-type (pulled at sign-in) is checked in the sub-type picker.
        host.view("mss_eventSubType").performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ListView subTypes = picker.findViewById(host.id("alertSearchListView"));
        subTypes.getAdapter().getView(0, null, subTypes).performClick();
        picker.findViewById(host.id("addInvitee_save")).performClick();
        host.idle();
        // The place is chosen from the location suggestions, as a tap on the seed's district does.
        AutoCompleteTextView location = host.view("eventLocation");
        assertTrue(host.waitUntil(() -> location.getAdapter() != null, 30000));
        ListView suggestions = new ListView(host.current);
        suggestions.setAdapter(location.getAdapter());
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (((GeoMaster) suggestions.getItemAtPosition(i)).getGeoId() == 3) {
                location.getOnItemClickListener().onItemClick(suggestions, null, i, i);
            }
        }
        pick("atv_eventStartDate", tomorrow(), 10, 0);
        pick("atv_eventEndDate", tomorrow(), 12, 0);
        host.view("addEvent").performClick();
        host.idle();

        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select EventTypeId, GeoId from Event where EventName = ?", new String[]{"Seed day"});
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        assertEquals(3, cursor.getInt(1));
        cursor.close();
        cursor = helper.getDatabase().rawQuery("select m.EventSubTypeId from EventSubTypeMapping m join Event e on m.Event_id = e._id"
                + " where e.EventName = ?", new String[]{"Seed day"});
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        cursor.close();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Event").stream()
                .anyMatch(row -> "Seed day".equals(row.get("eventName"))
                        && String.valueOf(row.get("eventSubTypeMappings")).contains("eventSubTypeId=1")), 120000));
    }

    @Test
    public void pastEventIsCompletedAndPushed() throws Exception {
        // The seed's event 1 as the sync stores it, held on a past day.
        Event past = new Event();
        past.setEventId(1);
        past.setClientId(java.util.UUID.randomUUID().toString());
        past.setEventName("Event 1");
        past.setEventTypeId(1);
        past.setEventStatusId(3);
        past.setGeoId(3);
        past.setStartDate("2026-01-01 09:00:00.000");
        past.setEndDate("2026-01-01 12:00:00.000");
        past.setActive(true);
        past.setSynced(true);
        new ContentTransactionStore<Event>(host.app).save(past);
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        int localId = past.get_id();
        Class<? extends Activity> cls = AppHost.activityClass(COMPLETE_EVENT);
        host.current = Robolectric.buildActivity(cls, new Intent(host.app, cls).putExtra("EventId", 1)
                .putExtra("EventLocalId", localId)).setup().get();
        host.idle();
        ((TextView) host.view("aetActualParticipants")).setText("12");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick("aetCompletionDate", yesterday, 10, 0);
        host.view("atvSubmitEventCompletion").performClick();
        host.idle();

        Cursor cursor = helper.getDatabase().rawQuery("select EventStatusId, ActualParticipantCount from Event where _id = ?", new String[]{String.valueOf(localId)});
        assertTrue(cursor.moveToFirst());
        assertEquals(2, cursor.getInt(0));
        assertEquals(12, cursor.getInt(1));
        cursor.close();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Event").stream()
                .anyMatch(row -> row.get("eventId") instanceof Number && ((Number) row.get("eventId")).intValue() == 1
                        && row.get("eventStatusId") instanceof Number && ((Number) row.get("eventStatusId")).intValue() == 2), 120000));
    }

    @Test
    public void smsRequestReachesTheServer() throws Exception {
        // An event (server id 1) with one invitee the server knows (participant id 5).
        Event event = new Event();
        event.setEventId(1);
        event.setClientId(java.util.UUID.randomUUID().toString());
        event.setEventName("Event 1");
        event.setEventTypeId(1);
        event.setEventStatusId(1);
        event.setGeoId(3);
        event.setStartDate("2027-01-01 09:00:00.000");
        event.setEndDate("2027-01-01 12:00:00.000");
        event.setEventParticipantTypeId(1);
        event.setActive(true);
        event.setSynced(true);
        new ContentTransactionStore<Event>(host.app).save(event);
        EventParticipant participant = new EventParticipant();
        participant.setClientId(java.util.UUID.randomUUID().toString());
        participant.setEventParticipantId(5);
        participant.setEventId(1);
        participant.setEvent_id(event.get_id());
        participant.setActive(true);
        participant.setSynced(true);
        new ContentTransactionStore<EventParticipant>(host.app).save(participant);

        // The company's file storage address, which the details screen's gallery reads.
        android.content.ContentValues storage = new android.content.ContentValues();
        storage.put("TableName", "s3tableName");
        storage.put("ShortCode", "s3BaseUrl");
        storage.put("LongCode", "s3BaseUrl");
        storage.put("[Values]", "http://127.0.0.1:8089/files/");
        storage.put("Active", 1);
        DatabaseHelper.getInstance((AppController) host.app).getDatabase().insert("LookupValues", null, storage);
        Class<? extends Activity> cls = AppHost.activityClass(EVENT_DETAILS);
        host.current = Robolectric.buildActivity(cls, new Intent(host.app, cls).putExtra("EventLocalId", event.get_id())).setup().get();
        host.idle();
        // The OK of the send-SMS confirmation.
        ((com.lanterel.smartfarm.modules.event.activities.EventDetailsActivity) host.current).onDialogOkButtonClick(null);
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("EventSms").stream()
                .anyMatch(row -> row.get("eventId") instanceof Number && ((Number) row.get("eventId")).intValue() == 1
                        && String.valueOf(row.get("eventParticipantIds")).contains("5")), 60000));
        assertTrue(host.waitUntil(() -> ShadowToast.getLatestToast() != null && host.app.getString(host.string("event_sms_sent_msg"))
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"))).getText().toString()), 30000));
    }

    @Test
    public void farmerIsInvited() throws Exception {
        Event event = new Event();
        event.setEventId(1);
        event.setClientId(java.util.UUID.randomUUID().toString());
        event.setEventName("Event 1");
        event.setEventTypeId(1);
        event.setEventStatusId(1);
        event.setGeoId(3);
        event.setStartDate("2027-01-01 09:00:00.000");
        event.setEndDate("2027-01-01 12:00:00.000");
        event.setActive(true);
        event.setSynced(true);
        new ContentTransactionStore<Event>(host.app).save(event);

        Class<? extends Activity> cls = AppHost.activityClass(ADD_INVITEES);
        host.current = Robolectric.buildActivity(cls, new Intent(host.app, cls).putExtra("EventLocalId", event.get_id())).setup().get();
        host.idle();
        // The seed's farmer lives in the district (geo 3).
        AutoCompleteTextView location = host.view("atv_addInvitees_location");
        assertTrue(host.waitUntil(() -> location.getAdapter() != null, 30000));
        ListView suggestions = new ListView(host.current);
        suggestions.setAdapter(location.getAdapter());
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (((GeoMaster) suggestions.getItemAtPosition(i)).getGeoId() == 3) {
                location.getOnItemClickListener().onItemClick(suggestions, null, i, i);
            }
        }
        host.idle();
        // "All farmers" selects every farmer of the geo.
        ((android.widget.CheckBox) host.view("cb_allFarmers")).setChecked(true);
        host.idle();
        host.view("addInvitees_save").performClick();
        host.idle();

        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select FarmerId from EventParticipant where Event_id = ? and Active = 1",
                new String[]{String.valueOf(event.get_id())});
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        cursor.close();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Event").stream()
                .anyMatch(row -> String.valueOf(row.get("eventParticipantList")).contains("farmerId")), 60000));
    }

    @Test
    public void attendanceIsMarkedBySignature() throws Exception {
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select _id from Farmers where FarmerCode = ?", new String[]{"F-0001"});
        assertTrue(cursor.moveToFirst());
        int farmerLocalId = cursor.getInt(0);
        cursor.close();
        Event event = new Event();
        event.setEventId(1);
        event.setClientId(java.util.UUID.randomUUID().toString());
        event.setEventName("Event 1");
        event.setEventTypeId(1);
        event.setEventStatusId(3);
        event.setGeoId(3);
        event.setFileName("");
        event.setStartDate("2026-01-01 09:00:00.000");
        event.setEndDate("2027-01-01 12:00:00.000");
        event.setActive(true);
        event.setSynced(true);
        new ContentTransactionStore<Event>(host.app).save(event);
        EventParticipant participant = new EventParticipant();
        participant.setClientId(java.util.UUID.randomUUID().toString());
        participant.setEventParticipantId(5);
        participant.setEventId(1);
        participant.setEvent_id(event.get_id());
        participant.setFarmer_id(farmerLocalId);
        participant.setActive(true);
        participant.setSynced(true);
        new ContentTransactionStore<EventParticipant>(host.app).save(participant);

        Class<? extends Activity> cls = AppHost.activityClass(PARTICIPANTS);
        Activity screen = Robolectric.buildActivity(cls, new Intent(host.app, cls).putExtra("EventLocalId", event.get_id())).setup().get();
        host.current = screen;
        host.idle();
        // A tap on the invitee's row asks for the signature; the pad returns it.
        ((com.lanterel.smartfarm.modules.views.SwipeListView) host.view("event_participant_list")).swipeListener.onItemClicked(0);
        Intent signature = host.shadowApp.getNextStartedActivity();
        assertEquals(participant.get_id(), signature.getIntExtra("eventParticipantLocalId", 0));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(signature, Activity.RESULT_OK, new Intent()
                .putExtra("filename", "sign_1.png").putExtra("signatureTaken", true)
                .putExtra("eventParticipantLocalId", participant.get_id()));
        host.idle();

        cursor = helper.getDatabase().rawQuery("select AttendanceStatusId from EventParticipant where _id = ?",
                new String[]{String.valueOf(participant.get_id())});
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        cursor.close();
    }

    /** A feedback form (type 11) with one number question, as the sync stores SurveyFormMaster definitions. */
    void storeForm(int formId, int attributeId) {
        net.sqlcipher.database.SQLiteDatabase db = DatabaseHelper.getInstance((AppController) host.app).getDatabase();
        android.content.ContentValues type = new android.content.ContentValues();
        type.put("DataTypeId", 90);
        type.put("DataTypeName", "number");
        type.put("Active", 1);
        db.insert("DataType", null, type);
        android.content.ContentValues form = new android.content.ContentValues();
        form.put("SurveyFormId", formId);
        form.put("SurveyFormTypeId", 11);
        form.put("FormLevel", 3);
        form.put("FormDisplayName", "Feedback");
        form.put("FormDisplayNameTrn", "Feedback");
        form.put("CanFillOut", 1);
        form.put("FormValid", 1);
        form.put("ValidTill", "2099-12-31 00:00:00.000");
        form.put("Active", 1);
        db.insert("SurveyFormMaster", null, form);
        android.content.ContentValues question = new android.content.ContentValues();
        question.put("SurveyFormAttributeId", attributeId);
        question.put("SurveyFormId", formId);
        question.put("AttributeDatatypeId", 90);
        question.put("AttributeDisplayName", "Rating");
        question.put("AttributeDisplayNameTrn", "Rating");
        question.put("Visible", 1);
        question.put("Sequence", 1);
        question.put("Active", 1);
        db.insert("SurveyFormAttributeMaster", null, question);
        // The company's file storage address, which the details screen's gallery reads.
        android.content.ContentValues storage = new android.content.ContentValues();
        storage.put("TableName", "s3tableName");
        storage.put("ShortCode", "s3BaseUrl");
        storage.put("LongCode", "s3BaseUrl");
        storage.put("[Values]", "http://127.0.0.1:8089/files/");
        storage.put("Active", 1);
        db.insert("LookupValues", null, storage);
    }

    @Test
    public void eventFeedbackIsSavedAndPushed() throws Exception {
        storeForm(91, 901);
        Event event = new Event();
        event.setEventId(1);
        event.setClientId(java.util.UUID.randomUUID().toString());
        event.setEventName("Event 1");
        event.setEventTypeId(1);
        event.setEventStatusId(2);
        event.setGeoId(3);
        event.setFileName("");
        event.setEventSurveyFormId(91);
        event.setCompanyId(1);
        event.setStartDate("2026-01-01 09:00:00.000");
        event.setEndDate("2026-01-01 12:00:00.000");
        event.setActive(true);
        event.setSynced(true);
        new ContentTransactionStore<Event>(host.app).save(event);

        Class<? extends Activity> cls = AppHost.activityClass(EVENT_DETAILS);
        com.lanterel.smartfarm.modules.event.activities.EventDetailsActivity details = (com.lanterel.smartfarm.modules.event.activities.EventDetailsActivity)
                Robolectric.buildActivity(cls, new Intent(host.app, cls).putExtra("EventLocalId", event.get_id())).setup().get();
        host.current = details;
        host.idle();
        // The details screen's feedback action.
        details.onIconClick(8, null);
        host.followNextActivity();
        host.idle();
        ((TextView) host.current.findViewById(901)).setText("4");
        host.view("atvSaveEventFeedback").performClick();
        host.idle();

        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select d.AttributeValue from EventFarmerSurveyData d join EventFarmerSurvey s"
                + " on d.EventFarmerSurvey_Id = s._id where s.Event_id = ? and d.SurveyFormAttributeId = 901", new String[]{String.valueOf(event.get_id())});
        assertTrue(cursor.moveToFirst());
        assertEquals("4", cursor.getString(0));
        cursor.close();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Event").stream()
                .anyMatch(row -> String.valueOf(row.get("eventFarmerSurveyList")).contains("901")), 60000));
    }

    @Test
    public void participantFeedbackIsSavedAndPushed() throws Exception {
        storeForm(92, 902);
        DatabaseHelper helper = DatabaseHelper.getInstance((AppController) host.app);
        Cursor cursor = helper.getDatabase().rawQuery("select _id from Farmers where FarmerCode = ?", new String[]{"F-0001"});
        assertTrue(cursor.moveToFirst());
        int farmerLocalId = cursor.getInt(0);
        cursor.close();
        Event event = new Event();
        event.setEventId(1);
        event.setClientId(java.util.UUID.randomUUID().toString());
        event.setEventName("Event 1");
        event.setEventTypeId(1);
        event.setEventStatusId(3);
        event.setGeoId(3);
        event.setFileName("");
        event.setCompanyId(1);
        event.setEventParticipantSurveyFormId(92);
        event.setStartDate("2026-01-01 09:00:00.000");
        event.setEndDate("2027-01-01 12:00:00.000");
        event.setActive(true);
        event.setSynced(true);
        new ContentTransactionStore<Event>(host.app).save(event);
        EventParticipant participant = new EventParticipant();
        participant.setClientId(java.util.UUID.randomUUID().toString());
        participant.setEventParticipantId(5);
        participant.setEventId(1);
        participant.setEvent_id(event.get_id());
        participant.setFarmerId(1);
        participant.setFarmer_id(farmerLocalId);
        participant.setActive(true);
        participant.setSynced(true);
        new ContentTransactionStore<EventParticipant>(host.app).save(participant);

        Class<? extends Activity> cls = AppHost.activityClass(PARTICIPANTS);
        host.current = Robolectric.buildActivity(cls, new Intent(host.app, cls).putExtra("EventLocalId", event.get_id())
                .putExtra("surveyFormServerId", 92)).setup().get();
        host.idle();
        // The feedback button of the participant's row.
        ListView list = host.view("event_participant_list");
        list.getAdapter().getView(0, null, list).findViewById(host.id("event_edit")).performClick();
        host.followNextActivity();
        host.idle();
        ((TextView) host.current.findViewById(902)).setText("5");
        host.view("atvSaveEventFeedback").performClick();
        host.idle();

        cursor = helper.getDatabase().rawQuery("select d.AttributeValue from EventSurveyData d join EventSurvey s"
                + " on d.EventSurvey_id = s._id where s.EventParticipant_id = ? and d.SurveyFormAttributeId = 902", new String[]{String.valueOf(participant.get_id())});
        assertTrue(cursor.moveToFirst());
        assertEquals("5", cursor.getString(0));
        cursor.close();
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Event").stream()
                .anyMatch(row -> String.valueOf(row.get("eventSurveyList")).contains("902")), 60000));
    }
}
