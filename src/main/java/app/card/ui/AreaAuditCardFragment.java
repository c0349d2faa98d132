/*
 * Shows the area audit card for a plot and opens the area measuring screen when the card is
 * tapped. onActivityCreated runs after onCreateView has set rootView. It reads the plot, the
 * capture flag and the sub-variety masking flag from the arguments, then attaches the click
 * listener. A tap logs an analytics event and starts the measuring screen with the plot's details
 * if capturing is allowed, and shows a warning toast otherwise.
 */
package app.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity;

import app.analytics.AnalyticsLogger;

public class AreaAuditCardFragment extends BaseFragment implements View.OnClickListener {


    public PlotInformationDTO plot;
    public ViewGroup rootView;
    public LinearLayout auditButton;


    public boolean capturingAllowed;
    public boolean subVarietyMasked;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        auditButton = rootView.findViewById(R.id.llAreaAudit);

        Bundle bundle = getArguments();
        // With no arguments, both flags stay false, so any tap only shows the warning.
        if (bundle != null && !bundle.isEmpty()) {
            plot = (PlotInformationDTO) bundle.getSerializable("plotInformationDTO");
            capturingAllowed = bundle.getBoolean("isCapturingAllowed");
            subVarietyMasked = bundle.getBoolean("isSubVarietyMasked");
        }

        auditButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.card_areaaudit, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llAreaAudit) {
            if (capturingAllowed) {
                Bundle bundle = new Bundle();
                // The event is tagged with the area audit module and feature labels, and it
                // carries the plot's server id as its custom value.
                bundle.putString("category", getString(R.string.module_areaAudit));
                bundle.putString("label", getString(R.string.feature_areaAudit));
                bundle.putString("action", getString(R.string.action_click));
                bundle.putString("customType", "elnoTorId");
                bundle.putString("customValue", String.valueOf(plot.getElnoTorServerId()));
                AnalyticsLogger.logEvent(getBaseActivity().getApp(), bundle);
                Intent intentToTake = new Intent(getBaseActivity(), MeasureAreaActivity.class);
                // The farmer name is trimmed before it is passed. The crop description is sent as
                // the variety, and the crop name goes under its own key.
                intentToTake.putExtra("farmerName", plot.getFarmerName().trim());
                intentToTake.putExtra("plotNumber", plot.getLandName());
                intentToTake.putExtra("cropName", plot.getCropName());
                intentToTake.putExtra("cropVariety", plot.getCropDescription());
                intentToTake.putExtra("elnoTor_id", plot.getElnoTorLocalId());
                intentToTake.putExtra("farmer_local_id", plot.getFarmerLocalId());
                // The masking flag is forwarded unchanged from this fragment's arguments.
                intentToTake.putExtra("isSubVarietyMasked", subVarietyMasked);
                // The sub-variety name is added only when it is present and non-empty, so the
                // receiving screen may get no such extra.
                if (null != plot && null != plot.getSubVarietyNameTrn()
                        && !plot.getSubVarietyNameTrn().isEmpty()) {
                    intentToTake.putExtra("subVarietyNameTrn", plot.getSubVarietyNameTrn());
                }
                // request code of the area audit screen
                getBaseActivity().startActivityForResult(intentToTake, 13004);
            } else {
                getBaseActivity().showToast(R.string.msg_fullyAffectedCropWarn);
            }
        }
    }
}
