package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.modules.base.ILocaleDelegate;

import app.ui.calc.CalcEditText;
import app.ui.calc.DecimalInputFilter;
import app.util.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

/**
 * NumericEditText is an edit box whose text is parsed as a number using the user's locale.
 * Input is limited by a locale specific decimal input filter and a length of 10 characters.
 * <p/>
 * getLong() - get the value as a long
 * getFloat() - get the value as float
 * getInt() - get the value as integer
 * getDouble() - get the value as double
 */
public class NumericEditText extends CalcEditText implements ILocaleDelegate {

    public Context context;
    public Locale locale;
    public boolean allowNegative = false;

    public NumericEditText(Context context) {
        super(context);
        this.context = context;
        // Every constructor passes true, so negative input is always allowed and the false default
        // above never applies.
        setInputFilter(true);
    }

    public NumericEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setInputFilter(true);
    }

    public NumericEditText(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setInputFilter(true);
    }

    /**
     * Shows the formula's value over the given values; a formula that cannot be evaluated leaves
     * the text as it is.
     */
    public void setCalculatorFormula(String formula, HashMap<String, Double> values) {
        double result = evaluate(formula, values);
        if (!Double.isNaN(result)) {
            setText(NumberFormatUtils.formatDouble(result, locale));
        }
    }

    /**
     * Parsed fresh from the current text on each call, using the locale fixed at construction.
     */
    private Number getNumber() {
        return NumberFormatUtils.parseNumber(getText().toString(), locale);
    }

    /**
     * Returns the locale specific long value entered in this text view.
     *
     * @return Locale specific long value.
     */
    public Long getLong() {
        return getNumber().longValue();
    }

    public String getPlainString() {
        Double value = getDouble();
        // toPlainString avoids exponent form: 1.0E7 gives "10000000" rather than "1.0E+7".
        BigDecimal num = BigDecimal.valueOf(value);
        return num.toPlainString();
    }

    /**
     * Returns the locale specific float value entered in this text view.
     *
     * @return Locale specific float value.
     */
    public Float getFloat() {
        return getNumber().floatValue();
    }

    /**
     * Returns the locale specific int value entered in this text view.
     *
     * @return Locale specific int value.
     */
    public Integer getInt() {
        // intValue truncates the fraction, so "12.7" gives 12.
        return getNumber().intValue();
    }

    /**
     * Returns the locale specific double value entered in this text view.
     *
     * @return Locale specific double value.
     */
    public Double getDouble() {
        return getNumber().doubleValue();
    }

    private void setInputFilter(boolean allowNegative) {
        this.allowNegative = allowNegative;
        // The application context must be an AppController, or the cast throws. The locale is read
        // once here; a later change of the user's locale does not reach views that already exist.
        AppController app = (AppController) context.getApplicationContext();
        locale = getUserLocale(app.getCurrentUser());

        // The length cap counts the sign and separators too, so "-1,234.567" already uses all 10
        // characters.
        setFilters(new InputFilter[]{new DecimalInputFilter(locale, this.allowNegative),
                new InputFilter.LengthFilter(10)});
    }

    // Other names callers use for getPlainString().
    public String getNumericValue() {
        return getPlainString();
    }

    public String getRawValue() {
        return getPlainString();
    }

    public String getValue() {
        return getPlainString();
    }

    public String getNumberText() {
        return getPlainString();
    }

    public String getTextValue() {
        return getPlainString();
    }

    public String getRawText() {
        return getPlainString();
    }
}
