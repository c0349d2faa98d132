/*
 * Shows the second consent page, with fixed location-tracking info and agree and cancel buttons
 * that the fragment handles itself. Agreeing sets the activity's policyRead flag and asks it to
 * sync its pager. Cancelling opens a dialog that cannot be cancelled, offering logout through
 * LocationLogoutListener or closing it through LocationDismissListener.
 */
package app.ui.gdpr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.gdpr.GdprActivity;

import androidx.appcompat.app.AlertDialog;

public class LocationTrackingFragment extends BaseFragment implements View.OnClickListener {
    public Button cancelButton;
    public Button agreeButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locationTrackingBtnAgree :
                // The host must be a GdprActivity; the flag is set first, so syncPager runs with
                // it already true.
                GdprActivity activity = (GdprActivity) getBaseActivity();
                activity.policyRead = true;
                activity.syncPager();
                break;
            case R.id.locationTrackingBtnCancel :
                AlertDialog dialog = (new AlertDialog.Builder(getBaseActivity())).create();
                // Back presses and outside taps are ignored, so only the two buttons close the
                // dialog.
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.gdpr_logout_dailog));
                // Slots -1 and -2 are DialogInterface's positive and negative buttons.
                dialog.setButton(-1, getString(R.string.misc_logout), new LocationLogoutListener(this));
                dialog.setButton(-2, getString(R.string.cancel), new LocationDismissListener(this, dialog));
                dialog.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_location_tracking, container, false);

        TextView shareLocationInfoText = (TextView) view.findViewById(R.id.shareLocationInfoText);
        // These ids must match the two cases in onClick, or the clicks do nothing.
        cancelButton = (Button) (view.findViewById(R.id.locationTrackingBtnCancel));
        agreeButton = (Button) (view.findViewById(R.id.locationTrackingBtnAgree));

        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);

        shareLocationInfoText.setText(getString(R.string.gdpr_locationTracking_info));
        return view;
    }
}
