/*
 * Orders applications by start day, then by their schedules' names ignoring case. Schedules are
 * looked up through the activity of the owning load task's fragment, so that activity must be set
 * before sorting.
 */
package app.plan.history;

import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;

import app.util.DateUtils;

import java.util.Comparator;

public class ApplicationComparator implements Comparator<ElnoTorApplications>
{
	public final UnScheduledPlanFragment.ApplicationsLoadTask owner;
	
	public ApplicationComparator(UnScheduledPlanFragment.ApplicationsLoadTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public int compare(ElnoTorApplications a, ElnoTorApplications b)
	{
		// Both start dates pass through DateUtils.startOfDay before they are compared, so only a
		// result of 0 reaches the name tie-break.
		int dateCompare = DateUtils.startOfDay(this.owner.fragment.activity, a.getStartDate(), false).compareTo(DateUtils.startOfDay(this.owner.fragment.activity, b.getStartDate(), false)); 
		if(dateCompare == 0)
		{
			try
			{
				// Each tie costs two schedule lookups by the applications' schedule ids.
				ApplicationSchedule scheduleA = this.owner.fragment.activity.getHelper().getApplicationSchedule(a.getApplicationScheduleId().intValue());
				ApplicationSchedule scheduleB = this.owner.fragment.activity.getHelper().getApplicationSchedule(b.getApplicationScheduleId().intValue());
					
				dateCompare = scheduleA.getApplicationScheduleNameTrn().compareToIgnoreCase(scheduleB.getApplicationScheduleNameTrn());
			}
			catch (Exception e)
			{
				// Items stay ordered by date alone when their schedules can't be compared
			}
		}
		return dateCompare;
	}
}
