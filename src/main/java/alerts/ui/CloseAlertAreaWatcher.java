/*
 * Keeps the close-alert screen's percentage field in step with the area typed into
 * affectedAreaInput. The area is measured against CloseAlertActivity.getElnoTorArea, rounded to
 * two places. An empty field or a null farmerCrops clears the percentage. A value above the crop
 * area clears both fields and shows a toast quoting the crop area.
 */
package alerts.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.CloseAlertActivity;

import app.util.NumberFormatUtils;

public class CloseAlertAreaWatcher implements TextWatcher {

    public final CloseAlertActivity activity;

    public CloseAlertAreaWatcher(CloseAlertActivity activity) {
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
        if (s.length() != 0 && activity.farmerCrops != null) {
            // The input is parsed with the activity locale and turned back into a plain numeric
            // string for Double.valueOf.
            String areaStr = NumberFormatUtils.parseNumber(activity.affectedAreaInput.getText().toString(), activity.getLocale()).toString();
            // Show the entered area as a percentage of the crop area, rejecting values above it
            if (Double.valueOf(areaStr) <= NumberFormatUtils.roundToTwoPlaces(CloseAlertActivity.getElnoTorArea(activity))) {
                // For example, an entered area of 1 against a crop area of 4.00 gives 1 * 100 / 4
                // = 25.
                perc = Double.valueOf(areaStr) * 100 / NumberFormatUtils
                        .roundToTwoPlaces(CloseAlertActivity.getElnoTorArea(activity));
                strVal = NumberFormatUtils.formatDouble(perc, activity.getApp().getCurrentUser().getUserLocale());
                activity.affectedAreaPercent.setText(strVal);
            } else {
                // The watcher is detached while the field is cleared, so setText("") does not
                // re-enter afterTextChanged, and it is attached again after the toast.
                activity.affectedAreaInput.removeTextChangedListener(this);
                activity.affectedAreaPercent.setText("");
                activity.affectedAreaInput.setText("");
                activity.showToast(String.format(activity.getString(R.string.toast_add_alert_affected_area_error_message),NumberFormatUtils.formatDouble(CloseAlertActivity.getElnoTorArea(activity), activity.getApp().getCurrentUser().getUserLocale())));
                activity.affectedAreaInput.addTextChangedListener(this);
            }
        } else {
            activity.affectedAreaPercent.setText("");
        }
    }
}
