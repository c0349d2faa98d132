/*
 * Closes the custom search bar on the hosting activity. It empties the search text and restores
 * its hint, drops focus, and hides the search layout. It then shows the search menu item again and
 * enables the action bar's up button.
 */
package app.galnorel.listener;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

public class ClearSearchClickListener implements View.OnClickListener {
    public final GalnoRelActivity activity;

    public ClearSearchClickListener(GalnoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchView.setText("");
        activity.searchView.setHint(activity.getString(R.string.search_farmers_hint));
        activity.searchView.clearFocus();
        activity.customSearchLayout.setVisibility(View.GONE);
        activity.searchMenuItem.setVisible(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(Boolean.TRUE);
    }
}
