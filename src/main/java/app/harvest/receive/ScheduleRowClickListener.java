/*
 * Passes a tap on a schedule row to the adapter's selectListener, with the schedule bound at
 * construction. selectListener is read at tap time, so it may be assigned after rows are bound but
 * must be non-null when a row is tapped.
 */
package app.harvest.receive;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;

public class ScheduleRowClickListener implements View.OnClickListener
{
    public final HarvestScheduleAdapter adapter;
    public final HarvestSchedule schedule;

    public ScheduleRowClickListener(HarvestScheduleAdapter adapter, HarvestSchedule schedule)
    {
        this.adapter = adapter;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View v)
    {
        adapter.selectListener.onScheduleSelected(schedule);
    }
}
