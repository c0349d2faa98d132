/*
 * Checks the typed affected area against the plot area after each edit and fills the percentage
 * label. An empty field or a null elnoTor only clears the percentage. A value above the rounded
 * plot area clears both fields and shows an error toast. Otherwise the label shows the area as a
 * percentage of the plot.
 */
package alerts.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AddAlertActivity;

import app.util.NumberFormatUtils;

public class AffectedAreaWatcher implements TextWatcher {

    public final AddAlertActivity activity;

    public AffectedAreaWatcher(AddAlertActivity activity) {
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
        if (s.length() != 0) {
            if(activity.elnoTor != null ){
                // The localized input is parsed and turned back into a string so that
                // Double.valueOf below can read it.
                String areaStr = NumberFormatUtils.parseLocalizedNumber(activity.affectedAreaEdit.getText().toString(), activity.getLocale()).toString();
                Double calculatedArea = AddAlertActivity.getPlotArea(activity);
                // an area above the calculated one is rejected
                if(!(Double.valueOf(areaStr)<=NumberFormatUtils.roundToTwoPlaces(calculatedArea))){
                    // The watcher is detached while the field is cleared, because setText("")
                    // would otherwise re-enter afterTextChanged; it is re-attached after the
                    // toast.
                    activity.affectedAreaEdit.removeTextChangedListener(this);
                    activity.affectedAreaPercentText.setText("");
                    activity.affectedAreaEdit.setText("");
                    activity.showToast(R.string.affectedareaerror);
                    activity.affectedAreaEdit.addTextChangedListener(this);
                }else{
                    // Example: 2.5 over a rounded plot area of 10.0 gives 2.5 * 100 / 10.0 = 25.0
                    // for the label.
                    double calculatePerValue = (Double.valueOf(areaStr) * 100)
                            / NumberFormatUtils.roundToTwoPlaces(AddAlertActivity.getPlotArea(activity));
                    activity.affectedAreaPercentText.setText(NumberFormatUtils.formatDouble(calculatePerValue, activity.getApp().getCurrentUser().getUserLocale()));
                }
            }else{
                activity.affectedAreaPercentText.setText("");
            }
        } else {
            activity.affectedAreaPercentText.setText("");

        }
    }
}
