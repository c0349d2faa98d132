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

import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Job 39 after signing in as the seeded user (the screens HomeActivity's events tile opens): the add-event form
 * saves a field day with its place and dates, and a sync pushes it to the server replacement; it
 * refuses an end time before the start and an empty event name with their messages. Named *IT
 * like the other screen tests that sign in first: run with -Dtest=EventsIT.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsIT {

    static final String ADD_EVENT = AppHost.PACKAGE + ".modules.event.activities.AddEventActivity";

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
        assertTrue(host.waitUntil(() -> LocalServer.get().rows("Event").stream()
                .anyMatch(row -> "Seed day".equals(row.get("eventName"))), 120000));
    }
}
