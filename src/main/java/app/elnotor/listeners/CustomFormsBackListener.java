/*
 * Click listener that hands a button press to the custom forms tab activity's onBackPressed, the
 * same method the system back key calls.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.CustomFormsTabActivity;

public class CustomFormsBackListener implements View.OnClickListener {

    private final CustomFormsTabActivity activity;

    public CustomFormsBackListener(CustomFormsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
