/*
 * Click handler for one harvest list card that passes the item's batchNumber, as a string, to the
 * adapter's BatchClickListener, which is read at click time.
 */
package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestListItem;

public class HarvestItemClickListener implements View.OnClickListener {
    public final ReceiveHarvestListAdapter adapter;
    public final ReceiveHarvestListItem item;

    public HarvestItemClickListener(ReceiveHarvestListAdapter adapter, ReceiveHarvestListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onBatchSelected(String.valueOf(item.batchNumber));
    }
}
