package com.lanterel.smartfarm.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.home.menu.HomeMenuAdapter;
import localserver.LocalServer;

/**
 * From HomeActivity's events tile after signing in as the seeded user: the server's event,
 * pulled at sign-in, is listed; an event is added (its screen closes), farmers are invited, an
 * invitee's attendance is marked by tapping the row and signing, participant and event feedback
 * (the seed's type 7 and 11 forms) are saved, an SMS goes to the participants and the event is
 * completed, each screen closing by itself, and the server holds the event once with its
 * participant, feedback and completed status. An end before the start and an empty name are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
    }

    /** Taps HomeActivity's events tile and shows the events screen. */
    Activity openEvents() throws Exception {
        RecyclerView grid = host.view("homeMenuRView");
        assertTrue(host.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 60000));
        HomeMenuAdapter adapter = (HomeMenuAdapter) grid.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.operations.size(); i++) {
            if ("home_event".equals(adapter.operations.get(i).getFunctionalityName())) position = i;
        }
        grid.scrollToPosition(position);
        host.settle(100);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.idle();
        return host.followNextActivity();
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

    /** Chooses the seed's district (geo 3) from a place field's suggestions, as a tap on it does. */
    void chooseDistrict(String field) throws Exception {
        AutoCompleteTextView location = host.view(field);
        assertTrue(host.waitUntil(() -> location.getAdapter() != null && location.getAdapter().getCount() > 0, 30000));
        ListView suggestions = new ListView(host.current);
        suggestions.setAdapter(location.getAdapter());
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (((GeoMaster) suggestions.getItemAtPosition(i)).getGeoId() == 3) {
                location.getOnItemClickListener().onItemClick(suggestions, null, i, i);
            }
        }
        host.idle();
    }

    /** Taps the view tapId in the list's row whose view textId shows text, once the row is drawn. */
    void tapRow(String listId, String textId, String text, String tapId) throws Exception {
        RecyclerView list = host.view(listId);
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 30000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.settle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(host.id(textId))).getText().toString().equalsIgnoreCase(text)) {
                row.findViewById(host.id(tapId)).performClick();
                host.idle();
                return;
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    /** Taps an action of the event details screen and shows the screen it opens. */
    Activity action(int label) throws Exception {
        tapRow("rvMenuAllTask", "lable", host.app.getString(label), "imagelayout");
        return host.followNextActivity();
    }

    /**
     * The screen closes by itself (no crash screen comes up instead); its result goes back to
     * the screen that opened it, which is shown again.
     */
    void closes(Activity screen, Activity caller) throws Exception {
        assertTrue(screen.getClass().getSimpleName() + " stays open", host.waitUntil(screen::isFinishing, 60000));
        Intent next = host.shadowApp.peekNextStartedActivity();
        assertTrue(next == null || !next.getComponent().getClassName().endsWith("ErrorActivity"));
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        host.current = caller;
        host.idle();
    }

    List<Map<String, Object>> onServer(String name) {
        return LocalServer.get().rows("Event").stream().filter(row -> name.equals(row.get("eventName"))).collect(Collectors.toList());
    }

    @Test
    public void serverEventIsListedAfterSignIn() throws Exception {
        openEvents();
        tapRow("rvEventsList", "atvEventName", "Event 1", "atvEventName");
        // The in-progress tab counts the event's participant, pulled with it (and so synced).
        assertEquals("1", ((TextView) host.view("atvTotalParticipantsCount")).getText().toString());
    }

    @Test
    public void endBeforeStartIsRefused() throws Exception {
        openEvents();
        host.view("fabAddEvent").performClick();
        host.followNextActivity();
        ((TextView) host.view("aet_editEvent_eventName")).setText("Seed day");
        pick("atv_eventStartDate", tomorrow(), 10, 0);
        pick("atv_eventEndDate", tomorrow(), 9, 0);
        host.view("addEvent").performClick();
        host.idle();
        // The app's toasts carry their text in the custom view's infotext.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"));
        assertEquals(host.app.getString(R.string.event_msg_enddatetimevalidation), toastText.getText().toString());
    }

    @Test
    public void emptyEventNameIsRefused() throws Exception {
        openEvents();
        host.view("fabAddEvent").performClick();
        host.followNextActivity();
        pick("atv_eventStartDate", tomorrow(), 10, 0);
        pick("atv_eventEndDate", tomorrow(), 12, 0);
        host.view("addEvent").performClick();
        host.idle();
        TextInputLayout nameLayout = host.view("eventNameWrapper");
        assertEquals(host.app.getString(R.string.event_name_valid_error), String.valueOf(nameLayout.getError()));
    }

    @Test
    public void eventIsAddedAttendedWithFeedbackAndCompleted() throws Exception {
        String name = "Harvest field day";
        Activity home = host.current;
        Activity events = openEvents();
        host.view("fabAddEvent").performClick();
        Activity add = host.followNextActivity();
        ((TextView) host.view("aet_editEvent_eventName")).setText(name);
        // The "Select" entry comes first, then the seed's event types (short code 1: field day).
        ((Spinner) host.view("eventType")).setSelection(1);
        host.idle();
        host.view("mss_eventSubType").performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ListView subTypes = picker.findViewById(host.id("alertSearchListView"));
        subTypes.getAdapter().getView(0, null, subTypes).performClick();
        picker.findViewById(host.id("addInvitee_save")).performClick();
        host.idle();
        chooseDistrict("eventLocation");
        // The seed's participant (type 7) and event (type 11) feedback forms.
        ((Spinner) host.view("participantSurvey")).setSelection(1);
        ((Spinner) host.view("spinnerEventSurvey")).setSelection(1);
        host.idle();
        // Held today since midnight and ended a minute ago, so it can be attended and completed now.
        // The app takes no start before today: in the day's first two minutes no such event fits yet
        // (a minute ago is yesterday, or midnight itself), and in its last one today may have passed
        // by the time it is saved. Those minutes are waited out.
        assertTrue(host.waitUntil(() -> {
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            return minute >= 2 && minute < 24 * 60 - 1;
        }, 180000));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MINUTE, -1);
        pick("atv_eventStartDate", end, 0, 0);
        pick("atv_eventEndDate", end, end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
        host.view("addEvent").performClick();
        closes(add, events);

        tapRow("rvEventsList", "atvEventName", name, "llEventInfo");
        Activity details = host.followNextActivity();
        // Invitees: every farmer of the district.
        Activity invitees = action(R.string.invitees);
        host.view("fabAddEvent").performClick();
        Activity addInvitees = host.followNextActivity();
        chooseDistrict("atv_addInvitees_location");
        ((android.widget.CheckBox) host.view("cb_allFarmers")).setChecked(true);
        host.idle();
        host.view("addInvitees_save").performClick();
        closes(addInvitees, invitees);
        invitees.onBackPressed();
        closes(invitees, details);

        // Attendance: a tap on the invitee's row opens the signature pad; the invitee signs.
        Activity participants = action(R.string.attendance);
        ListView list = host.view("event_participant_list");
        host.settle(100);
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(200);
        SignaturePadActivity pad = (SignaturePadActivity) host.followNextActivity();
        View surface = pad.signaturePad;
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + i * 8, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 220, 100, 0));
        shadowOf(pad).clickMenuItem(R.id.signature_done);
        closes(pad, participants);
        // The participant's feedback (the form's question is attribute 22).
        list.getAdapter().getView(0, null, list).findViewById(host.id("event_edit")).performClick();
        Activity participantFeedback = host.followNextActivity();
        ((TextView) host.current.findViewById(22)).setText("5");
        host.view("atvSaveEventFeedback").performClick();
        closes(participantFeedback, participants);
        assertTrue(String.valueOf(onServer(name).get(0).get("eventSurveyList")).contains("surveyFormAttributeId=22"));
        participants.onBackPressed();
        closes(participants, details);

        // An SMS confirmed after the network dropped is not reported as sent.
        tapRow("rvMenuAllTask", "lable", host.app.getString(R.string.sms), "imagelayout");
        android.net.ConnectivityManager connectivity = host.app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.waitUntil(() -> ShadowToast.getLatestToast() != null && host.app.getString(R.string.msg_failedToUpdateToRemoteServer)
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"))).getText().toString()), 30000));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // An SMS to the participants, confirmed.
        tapRow("rvMenuAllTask", "lable", host.app.getString(R.string.sms), "imagelayout");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.waitUntil(() -> ShadowToast.getLatestToast() != null && host.app.getString(R.string.event_sms_sent_msg)
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(host.id("infotext"))).getText().toString()), 30000));
        // The event's feedback (attribute 21).
        Activity eventFeedback = action(R.string.event_feedback);
        ((TextView) host.current.findViewById(21)).setText("4");
        host.view("atvSaveEventFeedback").performClick();
        assertTrue(host.waitUntil(eventFeedback::isFinishing, 60000));
        host.current = details;
        // Completed, as ended a minute ago.
        Activity complete = action(R.string.complete_event);
        ((TextView) host.view("aetActualParticipants")).setText("1");
        pick("aetCompletionDate", end, end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
        host.view("atvSubmitEventCompletion").performClick();
        closes(complete, details);

        // The completion is pushed with the next sync, from Home's refresh once Home is shown again.
        host.current = home;
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        host.view("refresh_sync").performClick();
        assertTrue(host.waitUntil(() -> onServer(name).size() == 1 && Integer.valueOf(2).equals(number(onServer(name).get(0).get("eventStatusId")))
                && String.valueOf(onServer(name).get(0).get("eventFarmerSurveyList")).contains("surveyFormAttributeId=21"), 180000));
        Map<String, Object> event = onServer(name).get(0);
        Map<String, Object> participant = (Map<String, Object>) ((List<?>) event.get("eventParticipantList")).get(0);
        assertEquals(1, (int) number(participant.get("farmerId")));
        assertEquals(1, (int) number(participant.get("attendanceStatusId")));
        assertTrue(LocalServer.get().rows("EventSms").stream().anyMatch(sms -> event.get("eventId").equals(sms.get("eventId"))
                && String.valueOf(sms.get("eventParticipantIds")).contains(String.valueOf(participant.get("eventParticipantId")))));
        // The sync ends before the next test signs in.
        assertTrue(host.waitUntil(() -> host.view("pb_loading").getVisibility() != View.VISIBLE, 180000));
    }

    @Test
    public void emptiedFilterListsEveryEventAgain() throws Exception {
        openEvents();
        RecyclerView list = host.view("rvEventsList");
        assertTrue(host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 30000));
        int all = list.getAdapter().getItemCount();
        host.view("ivFilterEventList").performClick();
        host.idle();
        ((TextView) host.view("aetFilterEventName")).setText("No such event");
        host.view("atvApplyFilter").performClick();
        host.idle();
        assertEquals(0, ((RecyclerView) host.view("rvEventsList")).getAdapter().getItemCount());
        // The name is cleared by hand and the filter applied again, with nothing left to filter on.
        host.view("ivFilterEventList").performClick();
        host.idle();
        ((TextView) host.view("aetFilterEventName")).setText("");
        host.view("atvApplyFilter").performClick();
        host.idle();
        assertEquals(all, ((RecyclerView) host.view("rvEventsList")).getAdapter().getItemCount());
    }

    static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }
}
