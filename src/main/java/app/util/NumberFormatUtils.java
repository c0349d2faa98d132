package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class NumberFormatUtils {

    /**
     * Returns "" for a null locale. Otherwise uses up to four fraction digits with grouping, e.g.
     * 1234.56789 in US gives "1,234.5679".
     */
    /** Receives a formatted total: the quantity, the amount, and the grand total. */
    public interface DoubleCallback {
        void showQuantity(Double value);

        void showAmount(Double value);

        void showTotals(Double value);
    }

    /** SKUs needed for a quantity: a part-filled SKU counts, a capacity of 0 gives 0. */
    public static int roundedDivide(double quantity, double capacity) {
        return capacity == 0 ? 0 : (int) Math.ceil(quantity / capacity);
    }

    public static String formatDouble(double value, Locale locale) {
        if (locale == null || getNumberFormat(locale) == null)
            return "";
        else
            return getNumberFormat(locale).format(value);
    }

    public static String formatDecimal(BigDecimal value, Locale locale) {
        if (locale == null || getNumberFormat(locale) == null)
            return "";
        else
            return getNumberFormat(locale).format(value);
    }

    /**
     * <pre>
     *  formatNumericString("15.0", Locale.US) = "15"
     *  formatNumericString("15.0", Locale.CANADA) = "15"
     *  formatNumericString("15.0", Locale.KOREA) = "15"
     *  formatNumericString("107.6954", Locale.US) = "107.6954"
     *  formatNumericString("107.6954", Locale.CANADA) = "107.6954"
     *  formatNumericString("107.6954", Locale.KOREA) = "107.6954"
     *  formatNumericString("0.2545860104", Locale.US) = "0.2546"
     *  formatNumericString("0.2545860104", Locale.CANADA) = "0.2546"
     *  formatNumericString("0.2545860104", Locale.KOREA) = "0.2546"
     * </pre>
     */
    public static String formatNumericString(String s, Locale locale) {
        // Double.valueOf throws NumberFormatException for non-numeric text such as "abc"; that
        // exception is not caught here.
        if (locale == null || getNumberFormat(locale) == null || s == null || s.isEmpty())
            return "";
        else
            return getNumberFormat(locale).format(Double.valueOf(s));
    }

    /**
     * Returns 0 for null, empty or unparseable input or a null locale. The parse stops at the
     * first invalid character, so "12abc" gives 12.
     */
    public static Number parseNumber(String s, Locale locale) {
        Number n = 0;
        NumberFormat nf = getNumberFormat(locale);

        if (s == null || s.isEmpty() || nf == null) {
            n = 0;
        } else {
            try {
                n = nf.parse(s);
            } catch (ParseException ex) {
                n = 0;
            }
        }
        return n;
    }

    public static char getDecimalSeparator2(Locale locale) {
        char decimalSeparator = '.';
        // Only U+066B is mapped, to ','; every other locale keeps its own separator.
        if (DecimalFormatSymbols.getInstance(locale).getDecimalSeparator() == 1643/*Arabic decimal separator*/)
            decimalSeparator = ',';
        else
            decimalSeparator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        return decimalSeparator;
    }

    public static NumberFormat getNumberFormat(Locale locale) {
        NumberFormat nf = null;

        if (locale != null) {
            // A new instance is created on each call, so the settings below never affect other
            // callers.
            nf = DecimalFormat.getInstance(locale);
            nf.setRoundingMode(RoundingMode.HALF_UP);
            nf.setMaximumFractionDigits(4);
            nf.setMinimumFractionDigits(0);
        }
        return nf;
    }

    /**
     * Examples: (7, 2) gives 4, (-7, 2) gives -3, and b = 0 gives 0. Quotients beyond the int
     * range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int divideRoundUp(double a, double b) {
        if (b == 0) {
            return 0;
        }
        return (int) Math.ceil(a / b);
    }

    public static int parseIntSafe(String number) {
        int integer = 0;

        if (number != null && !number.isEmpty()) {
            try {
                // Integer.parseInt does not trim, so " 12" gives 0, and so does overflowing input
                // such as "3000000000".
                integer = Integer.parseInt(number);
            } catch (NumberFormatException ex) {
                integer = 0;
            }
        }

        return integer;
    }

    /**
     * Returns 0 for null or malformed input. Double.parseDouble trims whitespace and accepts "NaN"
     * and "Infinity".
     */
    public static double parseDoubleSafe(String decimal) {
        double dbl = 0;

        if (decimal == null) return dbl;

        try {
            dbl = Double.parseDouble(decimal);
        } catch (NumberFormatException ex) {
            dbl = 0;
        }
        return dbl;
    }

    public static double roundToTwoPlaces(double toRound) {
        // Math.round rounds halves toward positive infinity: 3.14159 gives 3.14, and -0.125 gives
        // -0.12.
        return ((double) Math.round(toRound * 100)) / 100;
    }

    // Other names callers use for the functions above.
    public static String formatNumber(double value, Locale locale) {
        return formatDouble(value, locale);
    }

    public static String formatNumber(BigDecimal value, Locale locale) {
        return formatDecimal(value, locale);
    }

    public static String formatAmount(double value, Locale locale) {
        return formatDouble(value, locale);
    }

    public static String format(Double value, Locale locale) {
        return formatDouble(value, locale);
    }

    public static Number parseLocalized(String s, Locale locale) {
        return parseNumber(s, locale);
    }

    public static double parseDouble(String decimal) {
        return parseDoubleSafe(decimal);
    }

    public static Number parseDouble(String s, Locale locale) {
        return parseNumber(s, locale);
    }

    public static Number parseDecimal(String s, Locale locale) {
        return parseNumber(s, locale);
    }

    public static int toInt(String number) {
        return parseIntSafe(number);
    }
}
