/*
 * Lets a user pick one of a farmer's plots from a list the caller passes in as a serialized extra,
 * and sends the choice back. onCreate reads the farmer and plot extras, marks the plot at
 * current_plot as selected, binds the list to PlotListAdapter, and fills in the search hint and
 * plot counter. Searching goes through FarmerPlotSearchListener, which is given this activity. A
 * click arrives through PlotClickListener; the clicked row is mapped to its index in the farmer's
 * ElnoTor local id list, and that index is returned as the "position" result before the activity
 * finishes.
 */
package com.lanterel.smartfarm.modules.elnotor.filter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SearchView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.repository.FarmerRepositoryImpl;
import plotlist.adapters.PlotListAdapter;
import plotlist.listeners.FarmerPlotSearchListener;

import java.util.ArrayList;
import java.util.List;

public class FarmerPlotListActivity extends BaseActivity implements PlotListAdapter.PlotClickListener {

    public ListView plotListView;

    public Farmers farmer;

    /**
     * currentPlotIndex starts as the caller's position and, after a click, is overwritten with the
     * index sent back to the caller.
     */
    public int farmerId, currentPlotIndex;

    public String farmerName, farmerCode;

    public PlotListAdapter plotAdapter;

    public AdvancedTextView plotNumberText, noResultsText;

    /**
     * Loaded from FarmerCrops for farmerId; onItemClicked looks up clicked ids in this list, so
     * its order decides which positions are returned.
     */
    public List<Integer> elnoTorLocalIds;

    public SearchView searchView;

    public boolean subVarietyMasked;

    public ArrayList<PlotInformationDTO> plots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_farmer_plot_list);
        plotListView = findViewById(R.id.drawerList);
        plotNumberText = findViewById(R.id.current_plot_no);
        noResultsText = findViewById(R.id.tvNoSearchResult);
        searchView = findViewById(R.id.searchView);

        searchView.setIconifiedByDefault(false);
        searchView.setIconified(true);
        searchView.setOnQueryTextListener(new FarmerPlotSearchListener(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            farmerId = extras.getInt("farmer_id");
            currentPlotIndex = extras.getInt("current_plot"); // position of plot on which onclick done
            farmerName = extras.getString("farmer_name");
            farmerCode = extras.getString("farmer_code");
            plots = (ArrayList<PlotInformationDTO>) extras.getSerializable("plots");
            subVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);
            // The size check stops an out-of-range index from throwing; with 3 plots and
            // current_plot 3, no plot is marked.
            if (plots != null && !plots.isEmpty() && plots.size() > currentPlotIndex) {
                plots.get(currentPlotIndex).setSelected(true);
            }
        }

        setToolbar(farmerName, farmerCode, false);
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);

        hideSoftKeyboard();

        new FarmerRepositoryImpl(this);

        // The farmer is loaded by row id from the helper only when the field is not already set.
        if (farmer == null) {
            farmer = getHelper().getFarmerByRowId(farmerId);
        }

        elnoTorLocalIds = FarmerCrops.fetchAndLoadElnoTorLocalIdList(this, farmerId);

        plotAdapter = new PlotListAdapter(FarmerPlotListActivity.this, plots, subVarietyMasked);
        plotListView.setAdapter(plotAdapter);
        // Scrolls to the plot the user came from; noResultsText shows whenever the adapter has no
        // rows, for example after a search with no match.
        plotListView.setSelection(currentPlotIndex);
        plotListView.setEmptyView(noResultsText);

        int totalCount = plots.size();
        searchView.setQueryHint(String.format(getString(R.string.lbl_searchAmongPlot, totalCount)));
        // The counter is 1-based: with currentPlotIndex 2 and 5 plots it passes 3 and 5 into the
        // plot number string.
        plotNumberText.setText(String.format(getString(R.string.lbl_PlotNumber), currentPlotIndex + 1, totalCount));
    }

    @Override
    public void onItemClicked(int position) {
        if (plotAdapter != null) {
            // The adapter's row may belong to a filtered subset, so the plot's local id, not the
            // row number, is used to link back to the full list.
            int elnoTorLocalId = plotAdapter.getItem(position).getElnoTorLocalId();
            // The returned position is an index into elnoTorLocalIds, not the adapter row.
            // indexOf gives -1 when the id is absent, and that -1 is returned as the position.
            currentPlotIndex = elnoTorLocalIds.indexOf(elnoTorLocalId);
            // The caller gets RESULT_OK with the "position" extra, and finish closes this list.
            Intent intent = new Intent();
            intent.putExtra("position", currentPlotIndex);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
