/*
 * Keeps the edit-alert screen's percentage view in step with the area typed into affectedAreaEdit.
 * The area is measured against EditAlertActivity.getCropAreaValue, rounded to two places. An empty
 * field or a null elnoTor clears the percentage. A value above the crop area clears both fields
 * and shows a toast quoting the crop area.
 */
package alerts.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.EditAlertActivity;

import app.util.NumberFormatUtils;

public class EditAlertAreaWatcher implements TextWatcher {

    public final EditAlertActivity activity;

    public EditAlertAreaWatcher(EditAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String strVal;
        Double perc;
        if (s.length() != 0 && activity.elnoTor != null) {
            // The input is parsed with the activity locale and turned back into a plain numeric
            // string for Double.valueOf.
            String areaStr = NumberFormatUtils.parseNumber(activity.affectedAreaEdit.getText().toString(), activity.getLocale()).toString();
            // Show the entered area as a percentage of the crop area, rejecting values above it
            if (Double.valueOf(areaStr) <= NumberFormatUtils.roundToTwoPlaces(EditAlertActivity.getCropAreaValue(activity))) {
                // For example, an entered area of 3 against a crop area of 12.00 gives 3 * 100 /
                // 12 = 25.
                perc = Double.valueOf(areaStr) * 100 / NumberFormatUtils
                        .roundToTwoPlaces(EditAlertActivity.getCropAreaValue(activity));
                strVal = NumberFormatUtils.formatDouble(perc, activity.getApp().getCurrentUser().getUserLocale());
                activity.affectedAreaPercentView.setText(strVal);
            } else {
                // The watcher is detached while the field is cleared, so setText("") does not
                // re-enter afterTextChanged, and it is attached again after the toast.
                activity.affectedAreaEdit.removeTextChangedListener(this);
                activity.affectedAreaPercentView.setText("");
                activity.affectedAreaEdit.setText("");
                activity.showToast(String.format(activity.getString(R.string.toast_add_alert_affected_area_error_message), NumberFormatUtils.formatDouble(EditAlertActivity.getCropAreaValue(activity), activity.getApp().getCurrentUser().getUserLocale())));
                activity.affectedAreaEdit.addTextChangedListener(this);
            }
        } else {
            activity.affectedAreaPercentView.setText("");
        }
    }
}
