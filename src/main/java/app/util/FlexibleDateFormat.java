/*
 * A parse-only DateFormat that picks one of thirteen SimpleDateFormat patterns from the number of
 * characters left after the parse position, instead of trying each in turn. The user's country,
 * read at construction, chooses the table: US and PH prefer month-first dates, and JP adds
 * two-digit-year forms. Any other country, or ignoreLocale, uses day-first and ISO-style dates. A
 * length with no match returns null and leaves the position unmoved, which
 * DateFormat.parse(String) reports as a ParseException. setTimeZone passes the zone to every
 * pattern.
 */
package app.util;

import android.content.Context;

import com.lanterel.smartfarm.application.AppController;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FlexibleDateFormat extends DateFormat {
    private final SimpleDateFormat fullMillisFormat;
    private final SimpleDateFormat fullFormat;
    private final SimpleDateFormat slashDayFormat;
    private final SimpleDateFormat isoDateFormat;
    private final SimpleDateFormat isoUtcFormat;
    private final SimpleDateFormat tenthsFormat;
    private final SimpleDateFormat hundredthsFormat;
    private final SimpleDateFormat slashMinuteFormat;
    private final SimpleDateFormat dotDateFormat;
    private final SimpleDateFormat usDateFormat;
    private final SimpleDateFormat usPaddedDateFormat;
    private final SimpleDateFormat shortYearFormat;
    private final SimpleDateFormat shortYearUnpaddedFormat;
    public final Locale userLocale;
    private boolean ignoreLocale;

    /**
     * Uses English for all patterns; ignoreLocale is set after the delegated constructor, which
     * leaves it false.
     */
    public FlexibleDateFormat(Context context, boolean ignoreLocale) {
        this(context, Locale.ENGLISH);
        this.ignoreLocale = ignoreLocale;
    }

    /**
     * The locale argument goes to the patterns, while userLocale, taken from the application's
     * current user, only selects the branch in parse.
     */
    public FlexibleDateFormat(Context context, Locale locale) {
        userLocale = ((AppController) context.getApplicationContext()).getCurrentUser().getUserLocale();
        // all known formats
        fullMillisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale);
        fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        slashDayFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        // The Z is a quoted literal, not a zone field, so these strings are read in whatever zone
        // setTimeZone last set.
        isoUtcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
        tenthsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", locale);
        hundredthsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS", locale);
        slashMinuteFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", locale);
        dotDateFormat = new SimpleDateFormat("dd.MM.yyyy", locale);
        usDateFormat = new SimpleDateFormat("M/d/yyyy", locale);
        usPaddedDateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);
        shortYearFormat = new SimpleDateFormat("yy/MM/dd", locale);
        shortYearUnpaddedFormat = new SimpleDateFormat("yy/M/d", locale);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer buffer, FieldPosition field) {
        // formatting is not supported
        throw new UnsupportedOperationException();
    }

    @Override
    public Date parse(String string, ParsePosition position) {
        // try the most expected formats for US and PH first
        // and cut down on parses
        if ((!ignoreLocale) && (userLocale.getCountry().equalsIgnoreCase("ph") || userLocale.getCountry().equalsIgnoreCase("us"))) {
            // Counts from the position, so trailing text adds to the length. The pattern lengths
            // are 23 with milliseconds, 19 with seconds, 16 for slash dates with minutes, 21 and
            // 22 for one and two fraction digits, and 20 for the UTC form.
            int remainingChars = string.length() - position.getIndex();

            // M/d/yyyy is 8 characters when month and day are single digits and 9 when one of them
            // has two; 10 means both have two digits, handled by MM/dd/yyyy.
            if (remainingChars == 8 || remainingChars == 9) {
                return usDateFormat.parse(string, position);
            } else if (remainingChars == 10) {
                return usPaddedDateFormat.parse(string, position);
            } else if (remainingChars == 23) {
                return fullMillisFormat.parse(string, position);
            } else if (remainingChars == 19) {
                return fullFormat.parse(string, position);
            } else if (remainingChars == 16) {
                return slashMinuteFormat.parse(string, position);
            } else if (remainingChars == 21) {
                return tenthsFormat.parse(string, position);
            } else if (remainingChars == 22) {
                return hundredthsFormat.parse(string, position);
            } else if (remainingChars == 20) {
                return isoUtcFormat.parse(string, position);
            }

            return null;
        } else if ((!ignoreLocale) && userLocale.getCountry().equalsIgnoreCase("jp")) {
            int remainingChars = string.length() - position.getIndex();

            // Two-digit-year forms: 8 chars for padded month and day, 6 or 7 when a field is single-digit.
            if (remainingChars == 8) {
                return shortYearFormat.parse(string, position);
            } else if (remainingChars == 6 || remainingChars == 7) {
                return shortYearUnpaddedFormat.parse(string, position);
            } else if (remainingChars == 10) {
                // A 10-character date here is read month first, the same as in the US branch.
                return usPaddedDateFormat.parse(string, position);
            } else if (remainingChars == 23) {
                return fullMillisFormat.parse(string, position);
            } else if (remainingChars == 19) {
                return fullFormat.parse(string, position);
            } else if (remainingChars == 16) {
                return slashMinuteFormat.parse(string, position);
            } else if (remainingChars == 21) {
                return tenthsFormat.parse(string, position);
            } else if (remainingChars == 22) {
                return hundredthsFormat.parse(string, position);
            } else if (remainingChars == 20) {
                return isoUtcFormat.parse(string, position);
            }

            return null;
        } else {
            // do more validation before picking format
            int remainingChars = string.length() - position.getIndex();

            // Longer forms are matched by exact length first; only 10-character dates look at
            // separators.
            if (remainingChars == 23) {
                return fullMillisFormat.parse(string, position);
            } else if (remainingChars == 19) {
                return fullFormat.parse(string, position);
            } else if (remainingChars == 16) {
                return slashMinuteFormat.parse(string, position);
            } else if (remainingChars == 21) {
                return tenthsFormat.parse(string, position);
            } else if (remainingChars == 22) {
                return hundredthsFormat.parse(string, position);
            } else if (remainingChars == 20) {
                return isoUtcFormat.parse(string, position);
            } else if (remainingChars == 10 && string.contains("/")) {
                return slashDayFormat.parse(string, position);
            } else if (remainingChars == 10 && string.contains("-")) {
                return isoDateFormat.parse(string, position);
            } else if (remainingChars == 10 && string.contains(".")) {
                return dotDateFormat.parse(string, position);
            }

            // Any other length, including 8 or 9 characters, gives null.
            return null;
        }
    }

    /**
     * Only the thirteen delegates get the zone; the calendar inherited from DateFormat is left
     * unchanged because super is not called.
     */
    @Override
    public void setTimeZone(TimeZone timezone) {
        fullMillisFormat.setTimeZone(timezone);
        fullFormat.setTimeZone(timezone);
        slashDayFormat.setTimeZone(timezone);
        isoDateFormat.setTimeZone(timezone);
        isoUtcFormat.setTimeZone(timezone);
        tenthsFormat.setTimeZone(timezone);
        hundredthsFormat.setTimeZone(timezone);
        slashMinuteFormat.setTimeZone(timezone);
        dotDateFormat.setTimeZone(timezone);
        usDateFormat.setTimeZone(timezone);
        usPaddedDateFormat.setTimeZone(timezone);
        shortYearFormat.setTimeZone(timezone);
        shortYearUnpaddedFormat.setTimeZone(timezone);
    }

}
