/*
 * Starts the tag-linking screen for the current farmer when the activity allows tag management.
 * Tags are filtered by location, and a result is expected under request code 1002.
 */
package app.melvelix.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;
import com.lanterel.smartfarm.modules.tagmanagement.activity.LinkTagActivity;

public class LinkTagClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public LinkTagClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canManageTags) {
            // The saved tag filter preferences are cleared even when the launch below is skipped.
            activity.clearSharedPreferences(activity, "TAG_FILTER_PREFERENCE");
            if (activity.isResumed) {
                Bundle bundle = new Bundle();
                bundle.putString("TagFilterBy", "TAG_LOCATION");
                bundle.putInt("SourceId", activity.farmerLocalId);
                bundle.putInt("selectedGeoId", activity.geoId);
                bundle.putInt("selectedCropTypeId", 0);
                Intent intent = new Intent(activity, LinkTagActivity.class);
                // isResumed is set to false before starting, so later taps skip the launch until
                // the flag is set back to true.
                activity.isResumed = false;
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }
}
