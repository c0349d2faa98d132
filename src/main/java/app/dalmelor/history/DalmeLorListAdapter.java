/*
 * Lists the applications of one ElnoTor entry, each row showing the schedule name and a start and
 * end date. For every bind it reads the schedule through the activity helper and re-reads the
 * stored application row from the repository by ElnoTor id and local _id. Tapping a row opens
 * ScheduledApplicationFormActivity from the owning fragment, passing ids and the crop, farmer and
 * plot names. The listener field is not set by the constructor; it must be assigned a
 * ScheduleSelectionListener before any row is tapped.
 */
package app.dalmelor.history;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.plan.history.ScheduleSelectionListener;
import app.plan.history.UnScheduledPlanFragment;
import app.util.DateUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

public class DalmeLorListAdapter extends BaseAdapter {

    public static final String TAG = DalmeLorListAdapter.class.getSimpleName();
    public BaseActivity activity;
    public List<ElnoTorApplications> applications;
    public TransactionStore<ElnoTorApplications> repository;
    public int elnoTorId;
    public ApplicationClickListener listener;

    /**
     * The list is kept by reference, so a caller that changes it must call notifyDataSetChanged.
     */
    public DalmeLorListAdapter(BaseActivity activity, List<ElnoTorApplications> applications,
                                      int elnoTorId) {
        this.activity = activity;
        this.applications = applications;
        // Each adapter builds its own store from the activity, used below for the per-row lookup.
        repository = new ContentTransactionStore<>(activity);
        this.elnoTorId = elnoTorId;
    }

    @Override
    public int getCount() {
        return applications.size();
    }

    @Override
    public Object getItem(int position) {
        return applications.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)

    {

        View vi = convertView;
        // Only a missing view is inflated; a recycled one keeps its old texts until they are
        // overwritten below.
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.app_application_plan_list, parent, false);

        }
        // Any exception while binding is caught at the end and the view is returned as far as it
        // was filled.
        try {
            AdvancedTextView scheduleTV = (AdvancedTextView) vi.findViewById(R.id.scheduled_tv);
            AdvancedTextView scheduledStartDt = (AdvancedTextView) vi.findViewById(R.id.scheduledStartDate);
            AdvancedTextView scheduledEndDt = (AdvancedTextView) vi.findViewById(R.id.scheduledEndDate);
            final LinearLayout applicationListLayout = (LinearLayout) vi.findViewById(R.id.ll_applicationList);
            // The query is limited to one row matching both the ElnoTor id and this entry's local
            // _id; findFirst returns null when none is stored.
            SelectQuery selectQuery = new SelectQuery();
            selectQuery.addTable(ElnoTorApplications.class);
            selectQuery.setLimit(1);
            QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
            queryBuilder.equalTo("ElnoTor_id", elnoTorId);
            queryBuilder.equalTo("_id", applications.get(position).get_id());
            queryBuilder.and(queryBuilder, queryBuilder);
            final ElnoTorApplications application = (ElnoTorApplications) repository.findFirst(ElnoTorApplications.class, queryBuilder);
            // The schedule comes from the list entry's schedule id, not from the row re-read
            // above.
            ApplicationSchedule schedule =
                    activity.getHelper().getApplicationSchedule(applications.get(position).getApplicationScheduleId());
            // Dates are shown only when the stored row is found, and cleared otherwise. The
            // schedule name is set only if the schedule exists.
            if (schedule != null) {
                scheduleTV.setText(schedule.getApplicationScheduleNameTrn());
            }
            if (application != null && !applications.get(position).toString().isEmpty()) {
                // The start text gets a leading space and a trailing " - ", so the two views read
                // as " start - end".
                scheduledStartDt.setText(" " + DateUtils.formatDate(activity, application.getStartDate()) + " - ");
                scheduledEndDt.setText(DateUtils.formatDate(activity, application.getEndDate()));
            } else {
                scheduledStartDt.setText("");
                scheduledEndDt.setText("");
            }
            // A new click listener replaces the old one on every bind and captures this row's
            // re-read application, which may be null.
            applicationListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time. The cast sits outside the inner try, so
                    // a listener of another type throws ClassCastException from onClick instead of
                    // being logged.
                    ApplicationClickListener clickListener = DalmeLorListAdapter.this.listener;
                    ScheduleSelectionListener selectionListener = (ScheduleSelectionListener) clickListener;
                    Intent intent = new Intent(selectionListener.owner.fragment.activity,
                            ScheduledApplicationFormActivity.class);
                    // A null application or a missing schedule throws inside this try; it is
                    // logged under UnScheduledPlanFragment's tag and no form opens.
                    try {
                        ApplicationSchedule selectedSchedule = selectionListener.owner.fragment.activity.getHelper()
                                .getApplicationSchedule(application.getApplicationScheduleId().intValue());
                        intent.putExtra("elnoTorApplicationLocalId", application.get_id());
                        intent.putExtra("elnoTorLocalId", selectionListener.owner.elnoTorId);
                        // This extra comes from the schedule found by the helper, while
                        // chemicalPlanServerId below is the application's own schedule id.
                        intent.putExtra("applicationScheduleServerId", selectedSchedule.getApplicationScheduleId());
                        intent.putExtra("chemicalPlanServerId", application.getApplicationScheduleId());
                        intent.putExtra("cropName", selectionListener.owner.fragment.cropName);
                        intent.putExtra("farmerName", selectionListener.owner.fragment.farmerName);
                        intent.putExtra("plot", selectionListener.owner.fragment.plot);
                        // Request code 0 routes the form's result back to the owning fragment's
                        // onActivityResult.
                        selectionListener.owner.fragment.startActivityForResult(intent, 0);
                    } catch (Exception e) {
                        String tag = UnScheduledPlanFragment.TAG;
                        Log.e(tag, "Unable to open scheduled application form", e);
                    }
                }
            });
        } catch (Exception e) {

        }

        return vi;
    }

    /**
     * The interface has no methods; the only use of it here is the cast to
     * ScheduleSelectionListener when a row is clicked.
     */
    public interface ApplicationClickListener {
    }
}
