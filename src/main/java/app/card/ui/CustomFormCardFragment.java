/*
 * Shows a custom form card named after an activity master record and opens the activity update
 * screen in custom form mode when the card is tapped. onActivityCreated runs after onCreateView
 * has set rootView. It reads the card type, the master record from a nested "data" bundle and the
 * plot, and sets the title only for the card_customForm type. Unlike the other card fragments
 * here, a tap does not check a capture flag: each tap on the form layout logs an analytics event
 * and starts the screen.
 */
package app.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.analytics.AnalyticsLogger;

public class CustomFormCardFragment extends BaseFragment implements View.OnClickListener {


    public PlotInformationDTO plot;
    public ViewGroup rootView;

    public AdvancedTextView formNameView;
    public RelativeLayout formLayout;

    public ActivityMaster activityMaster;
    public int cardType;

    public CustomFormCardFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        formNameView = rootView.findViewById(R.id.tvCustomFormName);
        formLayout = rootView.findViewById(R.id.rlCustomForm);


        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            cardType = bundle.getInt("cardType");
            Bundle dataBundle = bundle.getBundle("data");
            if (dataBundle != null && !dataBundle.isEmpty()) {
                // The master record sits under "data" inside the "data" bundle; if that inner
                // bundle is missing or empty, activityMaster stays null.
                activityMaster = (ActivityMaster) dataBundle.getSerializable("data");
            }
            plot = (PlotInformationDTO) bundle.getSerializable("plotInformationDTO");
        }
        // A cardType other than card_customForm leaves the name view as it is.
        if (cardType == R.string.card_customForm) {
            formNameView.setText(activityMaster.getActivityNameTrn());
        }
        formLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.card_customform, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlCustomForm) {
            Bundle bundle = new Bundle();
            bundle.putString("category", getString(R.string.module_addCustomForm));
            bundle.putString("label", getString(R.string.feature_customForms));
            bundle.putString("action", getString(R.string.action_click));
            bundle.putString("customType", "elnoTorId");
            // The analytics event carries the plot's server id as its custom value.
            bundle.putString("customValue", String.valueOf(plot.getElnoTorServerId()));
            AnalyticsLogger.logEvent(getBaseActivity().getApp(), bundle);
            Intent intentToTake = new Intent(getBaseActivity(), ElnoTorActivityUpdate.class);
            // ActivityCardFragment passes an existing activity's local id. This fragment instead
            // passes 0 with the activity master id and marks the launch with customForm set to 1.
            intentToTake.putExtra("elnoTorActivitiesLocalId", 0);
            intentToTake.putExtra("activityMasterId", activityMaster.getActivityId());
            intentToTake.putExtra("cropName", plot.getCropDescription());
            intentToTake.putExtra("farmerName", plot.getFarmerName());
            intentToTake.putExtra("customForm", 1);
            intentToTake.putExtra("plot", plot.getLandName());
            // Besides the display names, the screen receives the farmer, plot and land local ids.
            intentToTake.putExtra("farmerId", plot.getFarmerLocalId());
            intentToTake.putExtra("elnoTor_id", plot.getElnoTorLocalId());
            intentToTake.putExtra("landId", plot.getLandLocalId());
            // request code of the custom form screen
            getActivity().startActivityForResult(intentToTake, 13006);
        }
    }
}
