/*
 * Closes the event description dialog on click and, on API 23 and later, clears the foreground set
 * on the parent layout.
 */
package app.event.listeners;

import android.os.Build;
import android.view.View;

import com.lanterel.smartfarm.modules.event.activities.EventDetailsActivity;

public class DismissSheetListener implements View.OnClickListener {
    public final EventDetailsActivity activity;

    public DismissSheetListener(EventDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.descriptionDialog.dismiss();
        // View.setForeground exists only from API 23, so older devices skip the reset.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.parentLayout.setForeground(null);
        }
    }
}
