/*
 * Shows a geotag card that, when tapped, logs an analytics event and opens GeoTagActivity for the
 * plot described in the fragment arguments. onCreateView inflates the card and keeps rootView.
 * onActivityCreated then reads plotInfo and the two flags and wires the click, so a tap needs both
 * to have run. When capturing is not allowed, a tap only shows a warning toast.
 */
package app.card.ui;

import app.analytics.AnalyticsLogger;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity;

public class GeoTagFragment extends BaseFragment implements View.OnClickListener {

    public PlotInformationDTO plotInfo;
    public ViewGroup rootView;
    public LinearLayout geoTagLayout;
    /**
     * Stays false when the arguments lack it or are null or empty, so the card then only shows the
     * warning toast.
     */
    public boolean capturingAllowed;
    public boolean subVarietyMasked;

    public GeoTagFragment() {}


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        geoTagLayout = (LinearLayout) rootView.findViewById(R.id.llGeoTag);
        Bundle args = getArguments();
        // With null or empty arguments, plotInfo stays null and both flags keep their false
        // default.
        if (args != null && !args.isEmpty()) {
            plotInfo = (PlotInformationDTO) args.getSerializable("plotInformationDTO");
            capturingAllowed=args.getBoolean("isCapturingAllowed");
            subVarietyMasked=args.getBoolean("isSubVarietyMasked");
        }
        geoTagLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only geoTagLayout is registered with this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.llGeoTag:
                if (capturingAllowed) {
                    Bundle params = new Bundle();

                    params.putString("category", getString(R.string.module_geoTag));
                    params.putString("label", getString(R.string.feature_geotag));
                    params.putString("action", getString(R.string.action_click));
                    params.putString("customType", "elnoTorId");
                    // The event carries the server id from plotInfo as text, under the custom type
                    // key set above.
                    params.putString("customValue", String.valueOf(plotInfo.getElnoTorServerId()));

                    AnalyticsLogger.logEvent(getBaseActivity().getApp(), params);
                    if (getBaseActivity() == null) {
                        showToast(R.string.retry_again);
                    } else if (getBaseActivity() != null) {
                        // The land record is read only to supply the plot number passed to the
                        // geotag screen.
                        Lands land = getBaseActivity().getHelper().getLandByLocalId(plotInfo.getLandLocalId());
                        Intent intent = new Intent(getBaseActivity(), GeoTagActivity.class);
                        intent.putExtra("farmerName", plotInfo.getFarmerName().trim());
                        intent.putExtra("plotNumber", land.getLandName());
                        intent.putExtra("cropName", plotInfo.getCropName());
                        intent.putExtra("cropVariety", plotInfo.getCropDescription());
                        intent.putExtra("elnoTor_id", plotInfo.getElnoTorLocalId());
                        intent.putExtra("farmer_local_id", plotInfo.getFarmerLocalId());
                        intent.putExtra("isSubVarietyMasked", subVarietyMasked);
                        // The full record is fetched by local id and sent along with the separate
                        // fields taken from plotInfo.
                        intent.putExtra("elnoTor", getBaseActivity().getHelper().getElnoTorByLocalId(plotInfo.getElnoTorLocalId()));
                        intent.putExtra("subVarietyNameTrn",plotInfo.getSubVarietyNameTrn());
                        // request code for the geotag result
                        getBaseActivity().startActivityForResult(intent, 13005);
                    }
                }else
                    showToast(R.string.msg_fullyAffectedCropWarn);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept so that onActivityCreated can find the card layout inside it.
        rootView = (ViewGroup) inflater.inflate(R.layout.card_geotag, container, false);
        return rootView;
    }
}
