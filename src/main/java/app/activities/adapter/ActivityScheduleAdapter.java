/*
 * Shows scheduled ElnoTorActivities rows in a RecyclerView, each with a translated activity name
 * and a start–end date range, and opens ElnoTorActivityUpdate when a row is tapped. The range
 * comes from the row's expected dates when both are set; otherwise it is computed from the sowing
 * date. Before opening the editor, a tap looks in the local database for a matching open mandatory
 * activity and shows a toast instead if one exists. The listener field must hold a
 * FillActivitiesFragment, which supplies the database helper, the intent extras and the result
 * callback.
 */
package app.activities.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.activities.fragments.FillActivitiesFragment;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.util.ActionCodes;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityScheduleAdapter extends RecyclerView.Adapter {
    /**
     * Declares no methods. The row click casts it to FillActivitiesFragment when a row is tapped,
     * so it must be set to one by then or the cast fails.
     */
    public ActivityItemListener listener;

    public List<ElnoTorActivities> activities;
    public BaseActivity activity;

    public ActivityScheduleAdapter(BaseActivity activity, List<ElnoTorActivities> elnoTorActivityList) {
        activities = elnoTorActivityList;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        ElnoTorActivities elnoTorActivity = activities.get(position);

        viewHolder.itemView.setOnClickListener(v -> {
            FillActivitiesFragment fragment = (FillActivitiesFragment) listener;
            // A null row or a local id of 0 cannot be edited and only gets the cannoteditactivity
            // toast.
            if (elnoTorActivity != null && elnoTorActivity.get_id() != 0) {
                DatabaseHelper helper = fragment.getBaseActivity().getHelper();
                LocalDataRepository repository = new ContentTransactionStore<>(helper.dataSource);
                int elnoTorId = elnoTorActivity.getElnoTor_id();
                SelectQuery queryBuilder = new SelectQuery(ElnoTorActivities.class, 1);
                // The builder gathers conditions on Closed = 0, the trimmed category name, Days,
                // ElnoTor_id and Mandatory = 1, all taken from the tapped row. If adding one
                // throws IllegalAccessException, the lookup still runs with whatever was added
                // before.
                QueryBuilder where = new QueryBuilder(queryBuilder);
                try {
                    where.equalTo("Closed", Integer.valueOf(0));
                    String categoryName = elnoTorActivity.getCategoryName();
                    // single quotes are doubled for the SQL literal
                    where.equalTo("CategoryName",
                            categoryName != null && !categoryName.isEmpty() ? categoryName.trim().replaceAll("'", "''")
                            : categoryName);
                    QueryBuilder[] conditions = new QueryBuilder[3];
                    where.equalTo("Days", elnoTorActivity.getDays());
                    conditions[0] = where;
                    where.equalTo("ElnoTor_id", Integer.valueOf(elnoTorId));
                    conditions[1] = where;
                    where.equalTo("Mandatory", Integer.valueOf(1));
                    conditions[2] = where;
                    where.and(where, where, conditions);
                } catch (IllegalAccessException e) {}
                // Any matching row blocks editing with the madatoryactivitynotclosed toast; the
                // editor opens only when none is found.
                ElnoTorActivities openMandatoryActivity = (ElnoTorActivities) repository.findFirst(ElnoTorActivities.class, where);
                if (openMandatoryActivity == null) {
                    Intent intent = new Intent(fragment.getContext(), ElnoTorActivityUpdate.class);
                    intent.putExtra("elnoTorActivitiesLocalId", elnoTorActivity.get_id());
                    intent.putExtra("cropName", fragment.cropName);
                    intent.putExtra("farmerName", fragment.farmerName);
                    intent.putExtra("plot", fragment.plot);
                    intent.putExtra("elnoTor_id", fragment.elnoTorId);
                    // The result comes back to the fragment's onActivityResult under request code
                    // 12001.
                    fragment.startActivityForResult(intent, 12001);
                } else {
                    fragment.showToast(R.string.madatoryactivitynotclosed);
                }
            } else {
                fragment.showToast(R.string.cannoteditactivity);
            }
        });
        // Runs on every bind. From here the entry must be non-null, since its getters are called
        // without a check.
        ActivityMaster activityMaster = activity.getHelper().getActivityMaster(elnoTorActivity.getActivityId(), ActionCodes.CODE_ALT_ONE.intValue());

        String plotExpectedStartDate = elnoTorActivity.getExpectedStartDate();
        String plotExpectedClosureDate = elnoTorActivity.getExpectedClosureDate();
        // Recycled holders keep the previous row's text, so all three fields are blanked first. If
        // neither date source is present they stay blank.
        viewHolder.nameText.setText("");
        viewHolder.startDateText.setText("");
        viewHolder.endDateText.setText("");
        if (plotExpectedStartDate != null && plotExpectedClosureDate != null && !plotExpectedStartDate.isEmpty() && !plotExpectedClosureDate.isEmpty()) {
            viewHolder.startDateText.setText(DateUtils.formatDateTimeForDisplay(activity, plotExpectedStartDate) + " - ");
            viewHolder.endDateText.setText(DateUtils.formatDateTimeForDisplay(activity, plotExpectedClosureDate));

            // In this branch the name is shown only when the translated name is non-null, and its
            // line breaks are removed.
            if (activityMaster != null && activityMaster.getActivityNameTrn() != null)
                viewHolder.nameText.setText(activityMaster.getActivityNameTrn().replace("\n", ""));
        } else if (elnoTorActivity.getSowingDate() != null && !elnoTorActivity.getSowingDate().isEmpty()) {
            // Start is the sowing date plus Days, and end is start plus ActivityIntervalDays. With
            // Days 10 and interval 5, a crop sown on day D shows D+10 - D+15.
            Date sowingdate = DateUtils.parseDateWithZone(activity, elnoTorActivity.getSowingDate(), false);
            Calendar cal = Calendar.getInstance();
            cal.setTime(sowingdate);
            cal.add(Calendar.DATE, elnoTorActivity.getDays());
            if (activityMaster != null)
                viewHolder.nameText.setText(activityMaster.getActivityNameTrn());
            String formmatted = DateUtils.formatDisplayDate(activity, cal.getTime()) + " - ";
            viewHolder.startDateText.setText(formmatted);
            cal.add(Calendar.DATE, elnoTorActivity.getActivityIntervalDays());
            // The end date is formatted from epoch milliseconds through formatMillis, while the
            // start uses formatDisplayDate.
            String formmatted2 = DateUtils.formatMillis(activity, cal.getTime().getTime());
            viewHolder.endDateText.setText(formmatted2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.farmercropactivitychildview, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return activities.size();
    }


    public interface ActivityItemListener {

    }


    public class ActivityViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView nameText;
        public AdvancedTextView startDateText;
        public AdvancedTextView endDateText;

        /**
         * Views are looked up once per inflated row and reused on each rebind.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.activityname);
            startDateText = itemView.findViewById(R.id.activitystartdate);
            endDateText = itemView.findViewById(R.id.activityenddate);
        }
    }
}
