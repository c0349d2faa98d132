/*
 * Handles a tap on a farmer row's call button in the harvest list. For a farmer with a mobile
 * number, a call confirmation dialog opens when requestPermissions for the call permission returns
 * false. For a farmer without a number but with a non-zero id, a dialog to enter a number opens,
 * prefilled with the ISD code of the farmer's location. The adapter's callListener must be a
 * HarvestListFragment, whose makeCallDialog and pendingInit this listener uses.
 */
package app.elnotor.adapters;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

import app.farm.dashboard.ContactNumberDialog;
import app.farmer.data.FarmerRecord;
import app.harvest.receive.CallFarmerClickListener;
import app.harvest.receive.DismissOnClickListener;
import app.harvest.receive.FilterChangeListener;
import app.harvest.receive.HarvestListFragment;

public class CallButtonClickListener implements View.OnClickListener {
	public final ElnoTorAdapter adapter;
	public final FarmerRecord farmer;
	public final int position;
	public CallButtonClickListener(ElnoTorAdapter adapter, FarmerRecord farmer, int position) {
		this.adapter = adapter;
		this.farmer = farmer;
		this.position = position;
	}
	@Override
	public void onClick(final View v) {
		FarmerRecord farmerInfo = farmer;
		HarvestListFragment fragment = (HarvestListFragment) adapter.callListener;

		if (farmerInfo.mobileNumber != null && !farmerInfo.mobileNumber.trim().isEmpty()) {
			final String[] PERMISSION_CALL = { Manifest.permission.CALL_PHONE };

			if (!fragment.getBaseActivity().getPermissionGranter()
					.requestPermissions(123, PERMISSION_CALL)) {
				fragment.makeCallDialog.show();

				// The buttons are looked up after show and rewired on every tap, so OK calls the
				// farmer from this row rather than one from an earlier tap.
				final Button okayButton = fragment.makeCallDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				final Button cancelButton = fragment.makeCallDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				okayButton.setOnClickListener(new CallFarmerClickListener(fragment, farmerInfo));
				cancelButton.setOnClickListener(new DismissOnClickListener(fragment));
			}
		} else if(farmerInfo.farmerId != 0){
			// No mobile number yet: offer to add one
			GeoMaster location = fragment.getBaseActivity().getHelper().getGeoMaster(farmerInfo.farmerFlagB);
			// cc stays empty when the location or its ISD code is missing.
			String cc = "";

			if (location != null && location.getIsdCode() != null) {
				cc = location.getIsdCode();
			}

			final DialogFragment f = ContactNumberDialog.newInstance(farmerInfo.farmerName, cc, farmerInfo.farmerId, new FilterChangeListener(fragment));

			// The number dialog opens only while the fragment is visible, not being removed, and
			// pendingInit is true. Clearing pendingInit keeps further taps from opening another
			// dialog while it stays false.
			if (fragment.isVisible() && !fragment.isRemoving() && fragment.pendingInit) {
				f.show(fragment.getActivity().getSupportFragmentManager(), "UPDATE_MOBILE_NUMBER");
				fragment.pendingInit = false;
			}
		}
	}
}
