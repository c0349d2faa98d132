/*
 * Inflates the overview layout and fills its four card containers with new child fragments. The
 * containers must exist before the transaction runs, so onCreateView inflates the layout and
 * onActivityCreated, which comes later, places the cards. The fields keep the card instances for
 * callers.
 */
package app.farm.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.overview.fragment.CardOverviewFarmerSummaryFragment;
import com.lanterel.smartfarm.modules.overview.fragment.CardOverviewHarvestFragment;
import com.lanterel.smartfarm.modules.overview.fragment.CardOverviewNearByPlotsFragment;
import com.lanterel.smartfarm.modules.overview.fragment.CardOverviewPendingTaskFragment;

/**
 * The Overview tab of HomeActivity: hosts the four overview cards (farmer summary, pending tasks,
 * harvest, plots near the user). HomeActivity reaches the near-by card through
 * nearByPlotsFragment to refresh it on each location update.
 */
public class OverviewFragment extends BaseFragment {
    public View rootView;
    public CardOverviewFarmerSummaryFragment farmerSummaryFragment;
    public CardOverviewPendingTaskFragment pendingTaskFragment;
    public CardOverviewHarvestFragment harvestFragment;
    public CardOverviewNearByPlotsFragment nearByPlotsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_overview, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // New instances on each call; the fields then point at these and no longer at any earlier
        // cards.
        farmerSummaryFragment = new CardOverviewFarmerSummaryFragment();
        pendingTaskFragment = new CardOverviewPendingTaskFragment();
        harvestFragment = new CardOverviewHarvestFragment();
        nearByPlotsFragment = new CardOverviewNearByPlotsFragment();
        // replace swaps out whatever each container holds, so a repeat call still leaves one card
        // per container; commit only schedules the change, so the cards' views exist once the
        // transaction has run.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.overviewFarmerSummary, farmerSummaryFragment)
                .replace(R.id.overviewPendingTask, pendingTaskFragment)
                .replace(R.id.overviewHarvest, harvestFragment)
                .replace(R.id.overviewNearByPlots, nearByPlotsFragment)
                .commit();
    }
}
