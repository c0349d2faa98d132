/*
 * Application click listener for the list adapter, holding the load task that set it on that
 * adapter.
 */
package app.plan.history;

import app.dalmelor.history.DalmeLorListAdapter;

public class ScheduleSelectionListener implements DalmeLorListAdapter.ApplicationClickListener
{
	public final UnScheduledPlanFragment.ApplicationsLoadTask owner;
	
	public ScheduleSelectionListener(UnScheduledPlanFragment.ApplicationsLoadTask owner)
	{
		this.owner = owner;
	}
}
