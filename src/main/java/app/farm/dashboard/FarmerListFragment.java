package app.farm.dashboard;

import android.content.Intent;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

import app.farmer.data.FarmerRecord;
import app.harvest.receive.HarvestListFragment;

import java.io.Serializable;

/**
 * The Farmers tab of HomeActivity: the paged farmer list of HarvestListFragment (harvestType 0,
 * pages of 10 through FarmerListAdapter), where tapping a farmer opens the farmer profile
 * (MelveLixActivity) with the extras it reads, as the home QR scan does, instead of starting a
 * harvest.
 */
public class FarmerListFragment extends HarvestListFragment {

    @Override
    public void queryFarmerCrops(FarmerRecord farmer, int position) {
        Intent intent = new Intent(getBaseActivity(), MelveLixActivity.class);
        intent.putExtra("elnoTorObject", (Serializable) farmer);
        intent.putExtra("farmer_id", farmer.farmerId);
        intent.putExtra("farmerId", farmer.farmerId);
        intent.putExtra("farmerCode", farmer.farmerCode);
        intent.putExtra("farmerName", farmer.farmerName);
        intent.putExtra("plotCount", farmer.sowingCount);
        intent.putExtra("croppedArea", farmer.croppedArea);
        intent.putExtra("totalPlants", farmer.extraInfo);
        intent.putExtra("TagFilterBy", "TAG_LOCATION");
        intent.putExtra("SourceId", farmer.farmerId);
        startActivity(intent);
    }
}
