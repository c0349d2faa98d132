package app.common.util;

import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.util.NumberFormatUtils;

/**
 * Puts a quantity into a number field, formatted in the activity's locale.
 */
public class QuantityTextHelper {

    public static void setQuantity(BaseActivity activity, double quantity, NumericEditText field) {
        field.setText(NumberFormatUtils.formatDouble(quantity, activity.getLocale()));
    }
}
