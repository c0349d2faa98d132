/*
 * Click handler that forwards a click on its view to the tab activity's onBackPressed, so the view
 * acts like the system Back key.
 */
package app.dalmelor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ElnoTorApplicationTabActivity;

public class BackClickListener implements View.OnClickListener {
    public final ElnoTorApplicationTabActivity activity;

    public BackClickListener(ElnoTorApplicationTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
