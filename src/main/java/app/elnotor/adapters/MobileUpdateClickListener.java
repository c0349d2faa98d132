package app.elnotor.adapters;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;

import app.farm.dashboard.ContactNumberDialog;
import app.harvest.receive.HarvestScheduleListFragment;
import app.harvest.receive.HarvestScheduleListFragment.ScheduleCallbackImpl;
import app.harvest.receive.ScheduleStateListener;

/**
 * With no phone number, opens a dialog to enter one. With a number, calls the farmer.
 */
public class MobileUpdateClickListener implements View.OnClickListener {
	public final String phoneNumber;
	public final int farmerLocalId;
	public final HarvestScheduleAdapter owner;
	public final ElnoTorHarvestSchedule schedule;
	/**
	 * Initialise a mobile update click
	 * @param owner Schedule adapter initialising this
	 * @param phoneNumber Phone number of the farmer, could be null
	 * @param schedule Schedule, a lot can be accessed from here
	 * @param farmerLocalId The local id of the farmer
	 */
	public MobileUpdateClickListener(
		final HarvestScheduleAdapter owner, final String phoneNumber,
		final ElnoTorHarvestSchedule schedule, final int farmerLocalId
	) {
		this.owner = owner;
		this.phoneNumber = phoneNumber;
		this.schedule = schedule;
		this.farmerLocalId = farmerLocalId;
	}
	
	@Override
	public void onClick(final View v) {
		if (phoneNumber == null || phoneNumber.isEmpty()) {
			// owner.callback must be a ScheduleCallbackImpl, or this cast throws
			// ClassCastException.
			HarvestScheduleListFragment fragment = ((ScheduleCallbackImpl) owner.callback).fragment;
			// The farmer local id must be a non-empty decimal number. parseInt throws on anything
			// else.
			if (schedule != null && schedule.getFarmerLocalId() != null && !schedule.getFarmerLocalId().isEmpty()) {
				Farmers farmer = fragment.getBaseActivity().getHelper()
				    .getFarmer(Integer.parseInt(schedule.getFarmerLocalId()));
				GeoMaster geoMaster = fragment.getBaseActivity().getHelper().getGeoMaster(farmer.getGeoId());
				// A missing geo record or ISD code passes an empty code to the dialog.
				String isdCode = geoMaster != null && geoMaster.getIsdCode() != null ? geoMaster.getIsdCode() : "";
				androidx.fragment.app.DialogFragment dialog = ContactNumberDialog.newInstance(schedule.getFirstName(), isdCode,
					Integer.parseInt(schedule.getFarmerLocalId()), new ScheduleStateListener(fragment));
				// show the dialog only while the fragment is on screen and not already shown
				if (fragment.isVisible() && !fragment.isRemoving() && fragment.hintVisible) {
					androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
					dialog.show(activity.getSupportFragmentManager(), "UPDATE_MOBILE_NUMBER");
					// Cleared after showing, so further taps cannot open another copy until the
					// flag is set true again.
					fragment.hintVisible = false;
				}
			}
		}
		else {
			Farmers farmer = owner.activity.getHelper()
			    .getFarmer(Integer.valueOf(schedule.getFarmerLocalId()));
			owner.activity.callFarmer(owner.activity, farmer);
		}
	}
}
