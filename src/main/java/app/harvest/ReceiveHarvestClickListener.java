/*
 * Forwards a tap on a harvest card to the adapter's ItemClickListener with that card's harvest id
 * as a string. The adapter and item are fixed when the listener is created during binding.
 */
package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem;

/**
 * OnClick listener for each farmer crop harvest in Harvest Module
 */

public class ReceiveHarvestClickListener implements View.OnClickListener
{
    public final ReceiveHarvestAdapter adapter;
    public final ReceiveHarvestListItem item;

    public ReceiveHarvestClickListener(ReceiveHarvestAdapter adapter, ReceiveHarvestListItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // Reads adapter.listener at click time, so a listener replaced after binding still
        // receives the tap.
        adapter.listener.onItemClick(String.valueOf(item.harvestId));
    }
}
