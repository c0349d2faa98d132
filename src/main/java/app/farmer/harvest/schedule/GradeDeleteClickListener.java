/*
 * Handles the delete icon on one grade row. It asks the adapter's listener to delete that row's
 * batch, unless the row is the only one left, in which case it shows a toast instead.
 */
package app.farmer.harvest.schedule;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

public class GradeDeleteClickListener implements View.OnClickListener {
    private final GradewiseBatchAdapter adapter;
    private final int position;
    private final GradewiseBatchItem item;

    public GradeDeleteClickListener(GradewiseBatchAdapter adapter, int position, GradewiseBatchItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The list size is read when the click happens, so with two rows either one can be
        // deleted, but with one row the toast blocks the delete.
        if (adapter.items.size() > 1) {
            adapter.listener.deleteBatch(position, item.elnoTorHarvestScheduleGradeWiseId);
        } else {
            adapter.activity.showToast(R.string.cannot_delete_all_grade);
        }
    }
}
