/*
 * Converts between the app's date strings, Date objects and epoch millis. The app zone is the
 * current user's mobile time zone, or the device default when there is no user. Strings are parsed
 * through FlexibleDateFormat. Stored values use the yyyy-MM-dd HH:mm:ss.SSS layout, some in UTC
 * and some in the app zone, and display text comes from getDisplayDateFormat. Several helpers set
 * the process-wide default TimeZone to the app zone while they parse and restore it afterwards;
 * while the swap lasts, any code reading TimeZone.getDefault sees the app zone. Failures mostly
 * become 0, empty strings or null rather than exceptions, and the later methods are thin aliases
 * over the earlier ones.
 */
package app.util;

import android.content.Context;

import com.lanterel.smartfarm.application.AppController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * The cast requires the application object to be an AppController. When there is no current
     * user, the device default zone is returned.
     */
    public static TimeZone getAppTimeZone(Context context) {
        AppController baseApplication = (AppController) context.getApplicationContext();
        if (baseApplication == null || baseApplication.getCurrentUser() == null) {
            return TimeZone.getDefault();
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unrecognised
        // user zone string gives GMT rather than the device zone.
        return TimeZone.getTimeZone(baseApplication.getCurrentUser().getTimeZoneMobile());
    }

    /**
     * Parses the string with the user's locale, moves it to midnight of its day in the app zone
     * and returns the epoch millis. Null or unparseable input gives 0, which formatMillis and
     * formatMillisDate treat as no date. The GregorianCalendar round trip leaves the instant
     * unchanged and only reads its millis.
     */
    public static long startOfDayAppZoneMillis(Context context, String date) {
        long millis = 0;
        if (date != null) {
            DateFormat fmt = new FlexibleDateFormat(context, getLocale(context));
            try {
                Date day = startOfDay(context, fmt.parse(date), Boolean.valueOf(true));
                GregorianCalendar calendar = new GregorianCalendar(getAppTimeZone(context));
                calendar.setTime(day);
                millis = calendar.getTimeInMillis();
            } catch (ParseException e) {
            }
        }
        return millis;
    }

    /**
     * Same as startOfDayAppZoneMillis except that midnight is taken in the device default zone.
     * When the two zones differ, the same string gives different instants.
     */
    public static long startOfDayLocalMillis(Context context, String date) {
        long millis = 0;
        if (date != null) {
            DateFormat fmt = new FlexibleDateFormat(context, getLocale(context));
            try {
                Date day = startOfDay(context, fmt.parse(date), Boolean.valueOf(false));
                GregorianCalendar calendar = new GregorianCalendar(getAppTimeZone(context));
                calendar.setTime(day);
                millis = calendar.getTimeInMillis();
            } catch (ParseException e) {
            }
        }
        return millis;
    }

    /**
     * 0 means no date and gives an empty string. Any other value, negative ones included, is shown
     * as a display date.
     */
    public static String formatMillis(Context context, long dateMillis) {
        if (dateMillis == 0) {
            return "";
        }
        // The Calendar only carries the instant; the formatter's own app-zone setting decides
        // which calendar day is shown.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(getAppTimeZone(context));
        calendar.setTimeInMillis(dateMillis);
        return getDisplayDateFormat(context, true, true).format(calendar.getTime());
    }

    /**
     * Unlike formatMillis, negative millis also give an empty string. The output is a date only,
     * because getDisplayDateFormat builds a date-only pattern.
     */
    public static String formatMillisDateTime(Context context, long dateMillis) {
        if (dateMillis > 0) {
            return getDisplayDateFormat(context, true, true).format(millisToDate(context, dateMillis));
        }
        return "";
    }

    /**
     * Now in the stored UTC layout via formatMillisDate, so the result is a full timestamp string,
     * not a display date.
     */
    public static String formatCurrentDate(Context context) {
        return formatMillisDate(context, currentUtcMillis());
    }

    /**
     * The Calendar's zone does not affect getTimeInMillis, so this is simply the current instant
     * shown as a display date in the app zone.
     */
    public static String currentDateTime(Context context) {
        return formatMillis(context, Calendar.getInstance(getAppTimeZone(context)).getTimeInMillis());
    }

    /**
     * Always writes dd/MM/yyyy whatever the user locale is, in the device default zone. A parse
     * failure returns null, not an empty string.
     */
    public static String convertToDisplayDate(Context context, String date) {
        try {
            Date d = new FlexibleDateFormat(context, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(d);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses with an English FlexibleDateFormat; null or unparseable input gives null.
     */
    public static Date parseDate(Context context, String date) {
        if (date != null) {
            DateFormat fmt = new FlexibleDateFormat(context, Locale.ENGLISH);
            try {
                return fmt.parse(date);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Null when there is no current user; getDisplayDateFormat then falls back to English.
     */
    public static Locale getLocale(Context context) {
        AppController baseApplication = (AppController) context.getApplicationContext();
        return baseApplication.getCurrentUser() != null ? baseApplication.getCurrentUser().getUserLocale() : null;
    }

    /**
     * time1 is read as 12-hour with AM/PM and time2 as 24-hour, so "01:30 PM" against "13:30"
     * gives 0. The result is always -1, 0 or 1, and 0 when either string fails to parse.
     */
    public static int compareTimeStrings(String time1, String time2) {
        // Neither format is given a locale, so the AM/PM marker in time1 must match the device
        // locale's text.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = dateFormat1.parse(time1);
            date2 = dateFormat2.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Only hours and minutes are parsed, so both Dates fall on the epoch day and compare by
        // time of day alone.
        if (date1.getTime() < date2.getTime()) {
            return -1;
        }
        return date1.getTime() == date2.getTime() ? 0 : 1;
    }

    /**
     * Formats the start of today from getCurrentDate in the device default zone and locale, so the
     * time part reads midnight. Null is returned only if formatting throws.
     */
    public static String currentServerDateTime(Context context) {
        String dateTimeString = null;
        try {
            dateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(getCurrentDate(context));
        } catch (Exception ex) {
        }
        return dateTimeString;
    }

    public static Date getCurrentDate(Context context) {
        return toDate(currentServerDateMillis(context));
    }

    /**
     * The UTC calendar only supplies the current instant. startOfDay with false then truncates it
     * in the device default zone, so the result is local midnight, not UTC midnight.
     */
    public static long currentServerDateMillis(Context context) {
        return startOfDay(context, Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime(), Boolean.valueOf(false)).getTime();
    }

    /**
     * Takes midnight of today in the app zone and writes that instant in UTC. With an app zone of
     * UTC+5:30, the result is the previous calendar day at 18:30:00.000.
     */
    public static String currentServerDateTimeUtc(Context context) {
        Date date = startOfDay(context, new Date(), Boolean.valueOf(true));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    public static long currentUtcMillis() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    public static String currentTime() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /**
     * Both strings are read as UTC. The result is true when today's app-zone midnight is strictly
     * earlier than time, so any instant after that midnight returns true. Unparseable time gives
     * false.
     */
    public static boolean isBeforeServerTime(Context context, String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentTime = currentServerDateTimeUtc(context);
        try {
            Date date1 = formatter.parse(time);
            if (formatter.parse(currentTime).before(date1)) {
                return true;
            }
        } catch (ParseException e) {
        }
        return false;
    }

    /**
     * Counts whole 24-hour days from local midnight today to date; later dates give positive
     * values.
     */
    public static long daysFromToday(Context context, Date date) {
        return daysBetween(getCurrentDate(context), date);
    }

    /**
     * Integer division truncates toward zero: 36 hours gives 1 and minus 36 hours gives -1. A
     * 23-hour span between two midnights across a daylight-saving change gives 0.
     */
    public static long daysBetween(Date startDate, Date endDate) {
        return (endDate.getTime() - startDate.getTime()) / 86400000L;
    }

    /**
     * Null, empty, the literal text null, or unparseable input gives an empty string. Otherwise
     * the result is a display date in the app zone, so a UTC time late in the day can show as the
     * next calendar date.
     */
    public static String formatDateTimeForDisplay(Context context, String date) {
        String returnStr = "";
        if (context != null && date != null && !date.isEmpty() && !date.equalsIgnoreCase("null")) {
            // Parse with the app's time zone as the process default, then restore it
            TimeZone tz = TimeZone.getDefault();
            TimeZone.setDefault(getAppTimeZone(context));
            try {
                FlexibleDateFormat dateFormat = new FlexibleDateFormat(context, Locale.ENGLISH);
                // Strings with a space or a T carry a time and are read as UTC; plain dates are
                // given no explicit zone here.
                if (date.contains(" ") || date.contains("T")) {
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                Date d = dateFormat.parse(date);
                returnStr = getDisplayDateFormat(context, true, true).format(d);
            } catch (ParseException e) {
            }
            // ParseException is caught inside the try, so this restore also runs when parsing
            // fails.
            TimeZone.setDefault(tz);
        }
        return returnStr;
    }

    /**
     * Reads the string in the app zone and rewrites it in the stored UTC layout. Unparseable input
     * becomes null, which formatServerDateTime turns into an empty string.
     */
    public static String formatDateString(Context context, String dateStr) {
        return formatServerDateTime(context, parseDateWithZone(context, dateStr, Boolean.valueOf(true)));
    }

    /**
     * Same guards and output as formatDateTimeForDisplay, but strings with a time are read as
     * app-zone wall time instead of UTC.
     */
    public static String formatDateTimeWithZone(Context context, String date) {
        String returnStr = "";
        if (context != null && date != null && !date.isEmpty() && !date.equalsIgnoreCase("null")) {
            TimeZone tz = TimeZone.getDefault();
            TimeZone.setDefault(getAppTimeZone(context));
            try {
                FlexibleDateFormat dateFormat = new FlexibleDateFormat(context, Locale.ENGLISH);
                if (date.contains(" ") || date.contains("T")) {
                    dateFormat.setTimeZone(getAppTimeZone(context));
                }
                Date d = dateFormat.parse(date);
                // No zone is requested, but the formatter is created while the app zone is the
                // default, so it formats in the app zone anyway.
                returnStr = getDisplayDateFormat(context, true, false).format(d);
            } catch (ParseException e) {
            }
            TimeZone.setDefault(tz);
        }
        return returnStr;
    }

    /**
     * Turns 12-hour text with a marker into 24-hour text, so 01:30 PM becomes 13:30. The marker
     * text follows the device locale, and a failure is printed and gives an empty string.
     */
    public static String to24HourTime(String time) {
        String output = "";
        SimpleDateFormat _12HourFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat _24HourFormat = new SimpleDateFormat("HH:mm");
        try {
            output = _24HourFormat.format(_12HourFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output != null ? output : "";
    }

    /**
     * Reverse of to24HourTime: 13:30 becomes 01:30 PM. A parse failure gives an empty string.
     */
    public static String to12HourTime(String time) {
        String output = "";
        SimpleDateFormat _24HourFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat _12HourFormat = new SimpleDateFormat("hh:mm a");
        try {
            output = _12HourFormat.format(_24HourFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output != null ? output : "";
    }

    /**
     * Reads strings with a time as UTC, like formatDateTimeForDisplay, but writes a fixed pattern
     * in the app zone. The pattern is the day, the short month name, the four-digit year, two
     * spaces, then 12-hour time with a marker.
     */
    public static String formatDateTimeLong(Context context, String date) {
        String returnStr = "";
        if (context != null && date != null && !date.isEmpty() && !date.equalsIgnoreCase("null")) {
            TimeZone tz = TimeZone.getDefault();
            TimeZone.setDefault(getAppTimeZone(context));
            try {
                FlexibleDateFormat dateFormat = new FlexibleDateFormat(context, Locale.ENGLISH);
                if (date.contains(" ") || date.contains("T")) {
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                Date d = dateFormat.parse(date);
                // The formatter has no locale argument, so the month name and the AM/PM marker
                // follow the device locale.
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy  hh:mm aa");
                formatter.setTimeZone(getAppTimeZone(context));
                returnStr = formatter.format(d);
            } catch (ParseException e) {
            }
            TimeZone.setDefault(tz);
        }
        return returnStr;
    }

    /**
     * The stored layout, written in UTC with English digits; a null date gives an empty string.
     */
    public static String formatServerDateTime(Context context, Date date) {
        String format = "";
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            format = formatter.format(date);
        }
        return format;
    }

    /**
     * Same layout as formatServerDateTime but in the device default zone, and a null date throws
     * instead of giving an empty string.
     */
    public static String formatDateTimeLocal(Context context, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Reads the string as UTC and writes it in the stored layout in the app zone. Unparseable
     * input gives an empty string.
     */
    public static String toServerDateTime(Context context, String date) {
        TimeZone tz = TimeZone.getDefault();
        TimeZone.setDefault(getAppTimeZone(context));
        FlexibleDateFormat format = new FlexibleDateFormat(context, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d = null;
        try {
            d = format.parse(date);
        } catch (ParseException e) {
        }
        // The formatter is built during the swap, so it writes in the app zone: a value read as
        // 10:00 UTC comes out as 13:00 for an app zone of UTC+3.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        String dateStr = d != null ? formatter.format(d) : "";
        TimeZone.setDefault(tz);
        return dateStr;
    }

    /**
     * Parses with the (context, true) FlexibleDateFormat and shows the result through
     * formatMillisDateTime, so an instant at or before the epoch gives an empty string. A parse
     * failure returns null.
     */
    public static String toDisplayDateString(Context context, String date) {
        try {
            return formatMillisDateTime(context, new FlexibleDateFormat(context, true).parse(date).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Only positive millis are formatted; 0 or negative gives an empty string. millisToDate keeps
     * the instant, so the output is that instant in UTC.
     */
    public static String formatMillisDate(Context context, long dateMillis) {
        return dateMillis > 0 ? formatServerDateTime(context, millisToDate(context, dateMillis)) : "";
    }

    /**
     * A null date gives null, not an empty string. A null context makes the formatter null, so
     * that case throws whenever the date is not null.
     */
    public static String formatDisplayDate(Context context, Date date) {
        DateFormat displayFormat = getDisplayDateFormat(context, true, true);
        return date != null ? displayFormat.format(date) : null;
    }

    /**
     * Returns null for a null context. When useAppTimeZone is false, the formatter keeps the
     * default zone that was current when it was created.
     */
    public static DateFormat getDisplayDateFormat(Context context, boolean useUserLocale, boolean useAppTimeZone) {
        String countryFormat = null;
        if (context == null) {
            return null;
        }
        Locale locale = getLocale(context);
        DateFormat df;
        if (useUserLocale) {
            // 3 is DateFormat.SHORT; English is used when there is no user locale.
            df = DateFormat.getDateInstance(3, locale == null ? Locale.ENGLISH : locale);
        } else {
            df = DateFormat.getDateInstance(3, Locale.ENGLISH);
        }
        if (useAppTimeZone) {
            df.setTimeZone(getAppTimeZone(context));
        }
        // Widen the locale's short pattern to four-digit years and two-digit months and days
        String format = ((SimpleDateFormat) df).toPattern().replace("yy", "yyyy");
        // With a short pattern such as M/d/yy, the year step gives M/d/yyyy, this step gives
        // MM/d/yyyy and the next gives MM/dd/yyyy.
        if (!format.contains("MM")) {
            format = format.replace("M", "MM");
        }
        if (!format.contains("dd")) {
            format = format.replace("d", "dd");
        }
        // Some countries get a fixed pattern instead
        FlexibleDateFormat dateFormat = new FlexibleDateFormat(context, locale);
        // The country is read from the FlexibleDateFormat's userLocale field. A matching country's
        // fixed pattern replaces the widened one entirely, and the Japan pattern keeps a two-digit
        // year.
        if (dateFormat.userLocale.getCountry().equalsIgnoreCase("ph") || dateFormat.userLocale.getCountry().equalsIgnoreCase("us")) {
            countryFormat = "MM/dd/yyyy";
        } else if (dateFormat.userLocale.getCountry().equalsIgnoreCase("jp")) {
            countryFormat = "yy/MM/dd";
        } else if (dateFormat.userLocale.getCountry().equalsIgnoreCase("za")) {
            countryFormat = "yyyy-MM-dd";
        }
        // The returned formatter takes the locale and zone chosen for df above.
        SimpleDateFormat result = new SimpleDateFormat(countryFormat != null ? countryFormat : format, useUserLocale && locale != null ? locale : Locale.ENGLISH);
        result.setTimeZone(df.getTimeZone());
        return result;
    }

    /**
     * The calendar's zone does not change the instant, so the returned Date holds exactly
     * dateMillis.
     */
    public static Date millisToDate(Context context, long dateMillis) {
        Calendar calendar = Calendar.getInstance(getAppTimeZone(context));
        calendar.setTimeInMillis(dateMillis);
        return calendar.getTime();
    }

    /**
     * Returns the app-zone wall time as HH:mm; null or unparseable input gives an empty string.
     */
    public static String formatTimeOfDay(Context activity, String value) {
        TimeZone tz = TimeZone.getDefault();
        TimeZone.setDefault(getAppTimeZone(activity));
        // parseDateWithZone saves and restores the default itself. The default is already the app
        // zone here, so it stays the app zone until the restore below, and the HH:mm formatter
        // built next uses it too.
        Date date = parseDateWithZone(activity, value, Boolean.valueOf(false));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String result = date != null ? format.format(date) : "";
        TimeZone.setDefault(tz);
        return result;
    }

    /**
     * Null value or a parse failure gives null, and the saved default zone is restored on both
     * exits.
     */
    public static Date parseDateWithZone(Context context, String value, Boolean useZone) {
        if (value == null) {
            return null;
        }
        TimeZone tz = TimeZone.getDefault();
        TimeZone.setDefault(getAppTimeZone(context));
        FlexibleDateFormat dateFormat = new FlexibleDateFormat(context, Locale.ENGLISH);
        // With useZone true the format is set to the app zone explicitly; with false it is left as
        // constructed while the app zone is the default.
        if (useZone.booleanValue()) {
            dateFormat.setTimeZone(getAppTimeZone(context));
        }
        try {
            Date result = dateFormat.parse(value);
            TimeZone.setDefault(tz);
            return result;
        } catch (ParseException e) {
            TimeZone.setDefault(tz);
            return null;
        }
    }

    /**
     * The same for a stored date string (parsed as parseDate does).
     */
    public static Date startOfDay(Context context, String date, Boolean useAppZone) {
        // An unparseable string gives a null Date, and Calendar.setTime in the overload below then
        // throws a NullPointerException.
        return startOfDay(context, parseDate(context, date), useAppZone);
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, cleared in the chosen zone:
     * the app zone when useAppZone is true, otherwise the device default. An instant at 14:25 app
     * time becomes 00:00:00.000 of the same app-zone day.
     */
    public static Date startOfDay(Context context, Date date, Boolean useAppZone) {
        Calendar calendar;
        if (useAppZone.booleanValue()) {
            calendar = GregorianCalendar.getInstance(getAppTimeZone(context));
        } else {
            calendar = GregorianCalendar.getInstance();
        }
        calendar.setTime(date);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTime();
    }

    /**
     * 5 is Calendar.DATE, added in the device default zone, so 31 January plus 1 gives 1 February.
     * Wall-clock time is kept across daylight-saving changes, so a day can be 23 or 25 hours long.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(5, days);
        return calendar.getTime();
    }

    /**
     * Returns the same instant as new Date(dateMillis).
     */
    public static Date toDate(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return calendar.getTime();
    }

    /**
     * Both strings are parsed in the app zone. A string that fails to parse becomes null, and
     * compareTo then throws.
     */
    public static int compareDates(Context context, String date1, String date2) {
        return parseDateWithZone(context, date1, Boolean.valueOf(false)).compareTo(parseDateWithZone(context, date2, Boolean.valueOf(false)));
    }

    /**
     * Date.compareTo gives -1, 0 or 1 by instant.
     */
    public static int compareMillisDates(long date1Millis, long date2Millis) {
        return toDate(date1Millis).compareTo(toDate(date2Millis));
    }

    /**
     * Now goes through formatCurrentDate before it is parsed back. The result is negative when
     * that value is before date2, and an unparseable date2 makes compareTo throw.
     */
    public static int compareWithNow(Context context, String date2) {
        String date1 = formatCurrentDate(context);
        return parseDateWithZone(context, date1, Boolean.valueOf(false)).compareTo(parseDateWithZone(context, date2, Boolean.valueOf(false)));
    }

    /**
     * The date relative to now as display text ("3 days ago", "in 2 hours"); empty when it does not parse.
     */
    public static String relativeToNow(Context context, String date) {
        Date parsed = parseDateWithZone(context, date, Boolean.valueOf(false));
        if (parsed == null) {
            return "";
        }
        // With MINUTE_IN_MILLIS as the minimum resolution, spans under a minute are shown in
        // minutes, not seconds.
        return android.text.format.DateUtils.getRelativeTimeSpanString(parsed.getTime(), System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Now is turned into a display date by currentDateTime and parsed back with the app zone
     * before being compared with the instant dateMillis.
     */
    public static int compareWithServerNow(Context context, long date2Millis) {
        return parseDateWithZone(context, currentDateTime(context), Boolean.valueOf(true)).compareTo(millisToDate(context, date2Millis));
    }

    /**
     * Field 1 is YEAR, so only calendar years count: the last day of one year against the first
     * day of the next gives 1. Locale.US gives a Gregorian calendar whatever the device locale is.
     */
    public static int yearsBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance(Locale.US);
        startCal.setTime(startDate);
        Calendar endCal = Calendar.getInstance(Locale.US);
        endCal.setTime(endDate);
        return endCal.get(1) - startCal.get(1);
    }

    /**
     * Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, added in the app zone. Each add
     * carries into larger fields, so 90 minutes advances an hour and a half.
     */
    public static Date addTime(Context context, Date date, int hours, int mins, int secs) {
        Calendar calendar = Calendar.getInstance(getAppTimeZone(context));
        calendar.setTime(date);
        calendar.add(11, hours);
        calendar.add(12, mins);
        calendar.add(13, secs);
        return calendar.getTime();
    }

    /**
     * Parses time in the app zone, adds hours and minutes and returns epoch millis. Null time
     * gives 0.
     */
    public static long addHoursMinutesMillis(Context context, String time, int hours, int mins) {
        long millis = 0;
        if (time != null) {
            try {
                // A failed parse passes null to addTime; the exception that follows is caught
                // below and leaves millis at 0.
                Date date = addTime(context, parseDateWithZone(context, time, Boolean.valueOf(true)), hours, mins, 0);
                GregorianCalendar calendar = new GregorianCalendar(getAppTimeZone(context));
                calendar.setTime(date);
                millis = calendar.getTimeInMillis();
            } catch (Exception e) {
            }
        }
        return millis;
    }

    /**
     * Reads the string in the app zone and writes it back in the stored layout, also in the app
     * zone rather than UTC. Unparseable input gives an empty string.
     */
    public static String formatServerDate(Context context, String id) {
        Date dateMillis = parseDateWithZone(context, id, Boolean.valueOf(true));
        String format = "";
        if (dateMillis != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            formatter.setTimeZone(getAppTimeZone(context));
            format = formatter.format(dateMillis);
        }
        return format;
    }

    /**
     * 2 is Calendar.MONTH. A day past the end of the target month is clamped, so 31 January plus
     * one month gives the last day of February.
     */
    public static Date addMonths(Date date, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(2, months);
        return cal.getTime();
    }

    /**
     * Like addDays but in the app zone, so daylight-saving shifts follow the app zone's rules.
     */
    public static Date addDaysInAppZone(Date date, int days, Context context) {
        Calendar calendar = Calendar.getInstance(getAppTimeZone(context));
        calendar.setTime(date);
        calendar.add(5, days);
        return calendar.getTime();
    }

    public static String toUtcOffsetAdjusted(Context context, String date) {
        DateFormat dateFormat = new FlexibleDateFormat(context, Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        Date parsedDate = null;
        try {
            parsedDate = dateFormat.parse(date);
        } catch (ParseException e) {
            return "";
        }
        // The offset reads "hours.fraction"; the fraction is a decimal part of an hour
        String[] offSet = ((AppController) context.getApplicationContext()).getCurrentUser().getUtcOffSet().split("\\.");
        String hrs = offSet[0];
        // For an offset of 5.5, offSet is 5 and 5, 0.5 × 60 gives 30 minutes, and the date moves
        // back 5 hours 30 minutes. For -3.5, hrs is -3 and the minutes become -30, so the date
        // moves forward 3 hours 30 minutes. The offset must contain a decimal point, or offSet[1]
        // is out of range.
        int totalMins = (int) Math.round(Double.parseDouble("0." + offSet[1]) * 60);
        if (hrs.startsWith("-")) {
            totalMins = -totalMins;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        // 10 is Calendar.HOUR. Subtracting the offset shifts the wall-clock value, so 15:30 at
        // offset 5.5 is written as 10:00.
        calendar.add(10, -Integer.parseInt(hrs));
        calendar.add(12, -totalMins);
        return formatter.format(calendar.getTime());
    }

    // Other names callers use for the functions above.
    public static String formatDate(Context context, long dateMillis) {
        return formatMillis(context, dateMillis);
    }

    public static String formatDate(Context context, Date date) {
        return formatDisplayDate(context, date);
    }

    public static String formatDate(Context context, String date) {
        return toDisplayDateString(context, date);
    }

    public static String toDisplayDate(Context context, String date) {
        return toDisplayDateString(context, date);
    }

    public static String formatTime(Context context, String value) {
        return formatTimeOfDay(context, value);
    }

    public static Date getDateAfter(Date date, int days) {
        return addDays(date, days);
    }

    public static TimeZone getTimeZone(Context context) {
        return getAppTimeZone(context);
    }

    public static Date parseDate(Context context, String date, boolean useZone) {
        return parseDateWithZone(context, date, Boolean.valueOf(useZone));
    }

    /**
     * A display date as the app-zone start of its day in millis; 0 for null or unparseable input.
     */
    public static long toMillis(Context context, String date) {
        return startOfDayAppZoneMillis(context, date);
    }

    public static long parseDateToMillis(Context context, String date) {
        return startOfDayAppZoneMillis(context, date);
    }

    public static int compare(long date1Millis, long date2Millis) {
        return compareMillisDates(date1Millis, date2Millis);
    }

    public static int compareDays(long date1Millis, long date2Millis) {
        return compareMillisDates(date1Millis, date2Millis);
    }

    public static int compareWithCurrentDate(Context context, long dateMillis) {
        return compareWithServerNow(context, dateMillis);
    }

    /**
     * Whole days from the date to today's local midnight: positive for past dates, 0 for today.
     */
    public static int daysPastFromMillis(Context context, long dateMillis) {
        return (int) daysBetween(toDate(dateMillis), getCurrentDate(context));
    }

    /**
     * Null or unparseable input becomes 0 millis, the epoch, which gives a large positive count.
     */
    public static int daysPastFromDateString(Context context, String date) {
        return daysPastFromMillis(context, startOfDayAppZoneMillis(context, date));
    }

    public static long getDifference(Date endDate, Date startDate) {
        return daysBetween(startDate, endDate);
    }

    public static Date today(Context context) {
        return getCurrentDate(context);
    }

    /**
     * Now as a Date, not truncated to the day, unlike getCurrentDate and today.
     */
    public static Date currentDate() {
        return toDate(currentUtcMillis());
    }

    public static long currentTimeMillis(Context context) {
        return currentUtcMillis();
    }

    public static long getHarvestPin() {
        return currentUtcMillis();
    }

    public static String getCurrentDateTime(Context context) {
        return formatCurrentDate(context);
    }

    public static String getCurrentTimestamp(Context context) {
        return formatCurrentDate(context);
    }

    /**
     * Midnight of today in the app zone, written in the stored UTC layout, not the current time.
     */
    public static String getTodayDate(Context context) {
        return currentServerDateTimeUtc(context);
    }

    /**
     * Sets the time of day on the date's app-zone calendar day.
     */
    public static Date setTimeOfDay(Context context, Date date, int hours, int mins, int secs) {
        Calendar calendar = Calendar.getInstance(getAppTimeZone(context));
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, mins);
        calendar.set(Calendar.SECOND, secs);
        // MILLISECOND is not set, so any milliseconds already in date are kept.
        return calendar.getTime();
    }

    /**
     * Stored (server layout, UTC) value of a date; empty for null.
     */
    public static String toServerDate(Context context, Date date) {
        return formatServerDateTime(context, date);
    }

    public static String formatUtcDate(Context context, Date date) {
        return formatServerDateTime(context, date);
    }

    public static String formatDateTime(Context context, Date date) {
        return formatServerDateTime(context, date);
    }

    public static String toDbDate(Context context, Date date) {
        return formatServerDateTime(context, date);
    }

    /**
     * Stored value of a display date (start of its app-zone day); empty for unparseable input.
     */
    public static String toDbDate(Context context, String date) {
        // A display date in an app zone of UTC+2 becomes the previous day at 22:00:00.000 in UTC.
        return formatMillisDate(context, startOfDayAppZoneMillis(context, date));
    }

    public static String toStorageDate(Context context, String date) {
        return toDbDate(context, date);
    }

    public static String toStorageFormat(Context context, String date) {
        return toDbDate(context, date);
    }

    public static String convertDisplayDate(Context context, String date) {
        return toDbDate(context, date);
    }

    public static String millisToStorageDate(Context context, long dateMillis) {
        return formatMillisDate(context, dateMillis);
    }

    public static String toDisplayFormat(Context context, String date) {
        return formatDateTimeForDisplay(context, date);
    }

    public static String formatForDisplay(Context context, String date) {
        return formatDateTimeForDisplay(context, date);
    }

    public static String getDisplayDate(Context context, String date) {
        return formatDateTimeForDisplay(context, date);
    }

    public static String getDateString(Context context, String date) {
        return formatDateTimeForDisplay(context, date);
    }

    public static String formatDateTimeValue(Context context, String date) {
        return formatDateTimeForDisplay(context, date);
    }

    public static String convertDateTime(Context context, String date) {
        return formatDateTimeForDisplay(context, date);
    }

    /**
     * A stored (UTC) value rewritten in the server layout in the app zone.
     */
    public static String toLocalDateTime(Context context, String date) {
        return toServerDateTime(context, date);
    }

    /**
     * Like toLocalDateTime, but null or empty input gives an empty string.
     */
    public static String normalizeDate(Context context, String date) {
        return date == null || date.isEmpty() ? "" : toServerDateTime(context, date);
    }

    /**
     * Reads a stored (UTC) value; null for null or unparseable input.
     */
    public static Date parseDateTime(Context context, String date) {
        if (date == null) {
            return null;
        }
        FlexibleDateFormat format = new FlexibleDateFormat(context, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * HH:mm in the app zone; empty for null.
     */
    public static String getTimeString(Context context, Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        format.setTimeZone(getAppTimeZone(context));
        return format.format(date);
    }

    /**
     * The picker's date text: a stored (UTC) value, or with fromUtc false a date read in the app
     * zone, in the server layout in the app zone.
     */
    public static String toPickerDate(Context context, String date, boolean fromUtc) {
        // With fromUtc false, the string is read and written in the app zone, so its wall time
        // comes back unchanged.
        return fromUtc ? toServerDateTime(context, date) : formatServerDate(context, date);
    }

    public static String toPickerDate(Context context, String date) {
        return toPickerDate(context, date, true);
    }
}
