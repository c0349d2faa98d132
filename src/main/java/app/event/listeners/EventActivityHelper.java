/*
 * Shared helpers for event screens, built around a BaseActivity that supplies the database helper,
 * strings and toasts. Instance methods need that activity; the static ones only need a Context.
 * Together they cover badge drawing on menu icons, a participant count, an event-type adapter with
 * a placeholder first row, end-date validation, and a small numeric status derived from comparing
 * a date string with the current time.
 */
package app.event.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.AutoCompleteTextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.obj.EventObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.event.adapter.LookupValuesFlagAdapter;
import app.repository.AutoCompleteLoadTask;
import app.util.DateUtils;

import java.util.List;

public class EventActivityHelper {

    public BaseActivity activity;

    public EventActivityHelper(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * Writes count into the badge layer of a LayerDrawable, reusing the BadgeDrawable already
     * there or creating a new one. mutate() keeps this change from reaching other drawables that
     * share the icon's state. A count of "0" hides the badge.
     */
    public static void updateBadge(Context context, LayerDrawable icon, String count) {
        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.count = count;
        badge.visible = !count.equalsIgnoreCase("0");
        badge.invalidateSelf();
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Sums the registered participants over each event's local id. An empty list gives 0.
     */
    public int countUnsynced(List<EventObj> eventObjList) {
        int unsyncedCount = 0;
        for (EventObj now : eventObjList) {
            // Each event costs one database query, so the work grows with the list size.
            unsyncedCount += activity.getHelper().getRegisteredParticipantCount(now.get_id());
        }
        return unsyncedCount;
    }

    /**
     * Builds the event-type spinner adapter from the event-type lookup values and inserts a
     * placeholder row with the "event type" label at index 0, so list position 0 is never a real
     * type. The list returned by the helper is changed in place.
     */
    public LookupValuesFlagAdapter getEventTypeAdapter() {
        LookupValues eventObj = new LookupValues();
        List<LookupValues> eventTypeLook = activity.getHelper().getLookupValues(
                activity.getString(R.string.lookUpValues_event_types));
        eventObj.setValues(activity.getString(R.string.eventtype));
        eventTypeLook.add(0, eventObj);
        LookupValuesFlagAdapter eventTypeAdapter = new LookupValuesFlagAdapter(
                eventTypeLook, activity, false);
        return eventTypeAdapter;
    }

    public void loadAutoComplete(AutoCompleteTextView autoCompleteLoc) {
        new AutoCompleteLoadTask(activity, autoCompleteLoc).execute();
    }

    /**
     * Both dates are converted to start-of-day millis in the app's zone, so only the day counts:
     * an end date on the start day passes, and an end date the day before shows a toast and
     * returns false. An empty end date also shows a toast and returns false.
     */
    public boolean validateEndDate(String eventEndDateText, String eventStartDateText) {
        long startDateMillis = DateUtils.startOfDayAppZoneMillis(activity, eventStartDateText);
        long endDateMillis = DateUtils.startOfDayAppZoneMillis(activity, eventEndDateText);
        if (eventEndDateText.isEmpty()) {
            activity.showToast(R.string.enter_end_date);
            return false;
        } else if (DateUtils.compareMillisDates(endDateMillis, startDateMillis) < 0) {
            activity.showToast(R.string.enddatevalidation);
            return false;
        }
        return true;
    }

    /**
     * A null or empty dateTime gives 1. Otherwise the current UTC time is formatted, parsed with
     * its zone and formatted again as local date-time, so it has the same form as dateTime. A
     * positive comparison of now against dateTime gives 3, and any other result gives 1.
     */
    public static int getDateStatus(Context context, String dateTime) {
        if (dateTime != null && !dateTime.isEmpty()) {
            String ut = DateUtils.formatDateTimeLocal(context, DateUtils.parseDateWithZone(context, DateUtils.formatMillisDate(
                    context, DateUtils.currentUtcMillis()), true));
            if (DateUtils.compareDates(context, ut, dateTime) > 0)
                return 3;
        }
        return 1;
    }

    /**
     * Same comparison as getDateStatus, except that eventType 2 always gives 2 and the date is not
     * checked.
     */
    public static int getDateStatusForType(Context context, int eventType, String dateTime) {
        if (eventType == 2) {
            return 2;
        }
        if (dateTime != null && !dateTime.isEmpty()) {
            String ut = DateUtils.formatDateTimeLocal(context, DateUtils.parseDateWithZone(context, DateUtils.formatMillisDate(
                    context, DateUtils.currentUtcMillis()), true));
            if (DateUtils.compareDates(context, ut, dateTime) > 0)
                return 3;
        }
        return 1;
    }
}
