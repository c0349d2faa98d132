package app.elnotor.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanterel.smartfarm.R;

/**
 * Opens the maps app named by the package string, with the current location and the target place.
 */
public class MapOpenClickListener implements View.OnClickListener {
	public final String placeName;
	public final String address;
	public final HarvestScheduleAdapter owner;
	
	/**
	 * Initialise a listener to open maps on click.
	 * @param owner schedule adapter initialising this
	 * @param placeName name of the place to open in maps
	 * @param address address of the location to open in maps
	 */
	public MapOpenClickListener(final HarvestScheduleAdapter owner, final String placeName, final String address) {
		this.owner = owner;
		this.placeName = placeName;
		this.address = address;
	}
	
	@Override
	public void onClick(final View v) {
		// Both place name and address must be non-empty, otherwise only a toast is shown.
		if (placeName == null || address == null || placeName.isEmpty() || address.isEmpty()) {
			owner.activity.showToast(R.string.task_lbl_notGeoTagged);
		}
		else {
			// Without a current location the click does nothing.
			if (owner.activity.getCurrentLocation() != null) {
				// Arguments go in as latitude, longitude, place name, address, and must match the
				// order of the format string's placeholders.
				String mapUri = String.format(owner.activity.getString(R.string.google_map_uri),
					Double.valueOf(owner.activity.getCurrentLocation().getLatitude()),
					Double.valueOf(owner.activity.getCurrentLocation().getLongitude()), placeName, address);
				try {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mapUri));
					// The intent is pinned to one package, so if that app is absent the start
					// throws ActivityNotFoundException.
					intent.setPackage(owner.activity.getString(R.string.google_map_packageName));
					owner.activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// the pinned maps app is not installed; let any app that can view the link open it
					try {
						owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mapUri)));
					} catch (ActivityNotFoundException e2) {
						// no app can view the link; nothing is opened
					}
				}
			}
		}
	}
}
