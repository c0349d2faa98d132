/*
 * Builds a read-only list of one plot's seed inputs each time the fragment's view is created. It
 * takes the plot id from the arguments, loads the seed records through the farmer repository,
 * looks up each seed's name in the local store, and shows one formatted text row per record in a
 * ListView made in code.
 */
package app.farm.plotclone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.Seeds;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.common.ui.ActivityCallback;
import app.database.LocalDataRepository;
import app.repository.FarmerRepositoryImpl;
import app.util.NumberFormatUtils;

/**
 * The "view seed" tab of SeedInputTabActivity: the plot's seed inputs, latest first, as
 * "date  seed  quantity  batch".
 */
public class SeedInputHistoryFragment extends Fragment implements ActivityCallback {

    public int elnoTorId;
    public List<FarmerSeeds> farmerSeeds = new ArrayList<>();
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        // With no arguments the id falls back to 0.
        elnoTorId = getArguments() != null ? getArguments().getInt("mElnoTorId") : 0;
        try {
            farmerSeeds = new FarmerRepositoryImpl(activity).getFarmerSeeds(elnoTorId);
        } catch (SQLException e) {
            // A database error leaves the list empty instead of failing the screen.
            farmerSeeds = new ArrayList<>();
        }
        LocalDataRepository<Seeds> seedStore = new LocalDataRepository<>(activity);
        List<String> rows = new ArrayList<>();
        for (FarmerSeeds item : farmerSeeds) {
            Seeds seed = seedStore.findFirstBy(Seeds.class, Seeds.TC_SEED_REMOTE_ID, item.getSeeds_id());
            // The translated name wins when present; an unknown seed id gives an empty name, so
            // the row still shows date and quantity.
            String name = seed == null ? "" : (seed.getNameTrn() != null ? seed.getNameTrn() : seed.getName());
            // A null or empty batch number adds nothing, so that row ends with the quantity.
            rows.add(item.getDateReceived() + "  " + name + "  "
                    + NumberFormatUtils.formatDouble(item.getSeedQuantity(), activity.getLocale())
                    + (item.getBatchNumber() == null || item.getBatchNumber().isEmpty() ? "" : "  " + item.getBatchNumber()));
        }
        listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        return listView;
    }

    @Override
    public void onActivity(BaseActivity activity) {
        // Only hides the soft keyboard; the list is not reloaded here.
        activity.hideSoftKeyboard();
    }
}
