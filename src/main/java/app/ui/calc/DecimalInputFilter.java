/*
 * Input filter for numeric text that keeps only digits, the locale's decimal separator while the
 * field has none yet, and minus signs when the static allowNegative flag is on, dropping every
 * other inserted character. With limitDecimals set, any insertion is refused once the current text
 * has exactly four characters after its separator.
 */
package app.ui.calc;

import android.text.InputFilter;
import android.text.Spanned;

import app.util.NumberFormatUtils;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalInputFilter implements InputFilter {

    public final Locale               locale;
    public final char                 decimalSeparator;
    public       boolean              limitDecimals = false;
    /**
     * Static, so setting it changes the behaviour of every instance at once.
     */
    public static boolean allowNegative;

    public DecimalInputFilter(final Locale locale, final boolean limitDecimals) {
        this.locale = locale;
        decimalSeparator = NumberFormatUtils.getDecimalSeparator2(locale);
        DecimalFormatSymbols.getInstance(this.locale).getGroupingSeparator();
        this.limitDecimals = limitDecimals;
    }

    @Override
    public CharSequence filter(final CharSequence sequence, final int start, final int end, final Spanned spanned, final int dStart, final int dEnd) {
        final StringBuilder builder = new StringBuilder(end - start);
        final String dest = spanned.toString();
        boolean matches;
        for (int i = start; i < end; i++) {
            final char currentChar = sequence.charAt(i);

            // The separator test looks at the text already in the field, not at characters
            // accepted earlier in this same insertion.
            matches = (decimalSeparator == currentChar && !dest.contains(String.valueOf(currentChar)));
            matches = matches || Character.isDigit(currentChar);
            matches = matches || (allowNegative && (String.valueOf(currentChar).equals("-")));

            if (matches) {
                builder.append(currentChar);
            }
        }
        // no further input once four decimal places are present
        if (limitDecimals) {
            // Example: field "12.3456" has the separator at index 2 and four characters after it,
            // so "" is returned and nothing is inserted, wherever the cursor is.
            final int separatorIndex = dest.indexOf(String.valueOf(decimalSeparator));
            if (separatorIndex != -1) {
                final int decimalLength = (dest.substring(separatorIndex + 1)).length();
                if (decimalLength == 4) {
                    return "";
                }

            }
        }
        return builder.toString();
    }
}
