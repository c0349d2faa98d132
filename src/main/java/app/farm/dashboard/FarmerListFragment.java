package app.farm.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.lanterel.smartfarm.modules.farmer.FarmerFilterActivity;
import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

import app.farmer.data.FarmerRecord;
import app.harvest.receive.FilterToggleListener;
import app.harvest.receive.HarvestListFragment;
import app.repository.FarmerRepositoryImpl;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Farmers tab of HomeActivity: the paged farmer list of HarvestListFragment (harvestType 0,
 * pages of 10 through FarmerListAdapter), where tapping a farmer opens the farmer profile
 * (MelveLixActivity) with the extras it reads, as the home QR scan does, instead of starting a
 * harvest.
 */
public class FarmerListFragment extends HarvestListFragment {

    /** Request code of the farmer filter. */
    public static final int FARMER_FILTER = 10007;

    /**
     * The farmer level of the list (harvestType 0) is filtered by FarmerFilterActivity, whose query
     * answers farmer local ids; the plot level keeps HarvestListFragment's plot filter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FilterToggleListener plotFilter = new FilterToggleListener(this);
        filterCheckBox.setOnCheckedChangeListener((box, checked) -> {
            if (checked && harvestType == 0) {
                startActivityForResult(new Intent(getBaseActivity(), FarmerFilterActivity.class), FARMER_FILTER);
            } else {
                plotFilter.onCheckedChanged(box, checked);
            }
        });
    }

    /** The filter's farmers are loaded by id and shown in place of the paged list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FARMER_FILTER) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            filterCheckBox.setChecked(false);
            return;
        }
        filterQuery = intent.getStringExtra("query");
        List<Integer> farmerIds = new ArrayList<>();
        try (Cursor cursor = getBaseActivity().getHelper().getDatabase().rawQuery(filterQuery, null)) {
            while (cursor.moveToNext()) {
                farmerIds.add(cursor.getInt(0));
            }
        }
        clearAdapters();
        setupAdapters();
        endReached = true;
        try {
            for (FarmerRecord farmer : new FarmerRepositoryImpl(getBaseActivity()).getEntitiesByIds(farmerIds)) {
                listAdapter.farmers.add(farmer);
            }
        } catch (SQLException e) {
            // the list stays empty
        }
        listAdapter.notifyDataSetChanged();
    }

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
