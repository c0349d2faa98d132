/*
 * Shows a shorter list of harvest schedules, where each row has a heading of schedule name, trip
 * and date plus an expected quantity line. A tap on a row writes the schedule's id and the
 * schedule itself into the fragment's shared arguments bundle. Then, only if the fragment's
 * canOpenTrip flag is true, it clears the flag and starts an activity for result 252. That
 * activity is the schedule tab activity when the fragment's fromHome flag is set, and the edit
 * screen otherwise.
 */
package app.elnotor.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.activities.HarvestScheduleTabActivity;

import app.harvest.receive.HarvestScheduleListFragment;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;

import java.util.List;

public class ScheduledHarvestListAdapter extends RecyclerView.Adapter {
    public List<ElnoTorHarvestSchedule> schedules;
    public BaseActivity activity;
    public Bundle bundle;
    public HarvestScheduleListFragment fragment;

    public ScheduledHarvestListAdapter(BaseActivity activity, List<ElnoTorHarvestSchedule> elnoTorHarvestSchedules,
                                       Bundle bundle, boolean addUser, HarvestScheduleListFragment fragment) {
        this.schedules = elnoTorHarvestSchedules;
        this.activity = activity;
        this.bundle = bundle;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduledHarvestListAdapter.ScheduledListViewHolder scheduledListViewHolder = (ScheduledHarvestListAdapter.ScheduledListViewHolder) holder;
        ElnoTorHarvestSchedule harvestScheduleObj = schedules.get(position);
        // As in the other adapter, the harvest date wins over the schedule date; with neither set,
        // the heading has no date part.
        String functionalDate = null;
        if (harvestScheduleObj.getHarvestDate() != null && !harvestScheduleObj.getHarvestDate().isEmpty()) {
            String targetHarvestDateString = harvestScheduleObj.getHarvestDate();
            functionalDate = DateUtils.formatDateTimeForDisplay(activity, targetHarvestDateString);
        } else if (harvestScheduleObj.getScheduleDate() != null && !harvestScheduleObj.getScheduleDate().isEmpty()) {
            String targetHarvestDateString = harvestScheduleObj.getScheduleDate();
            functionalDate = DateUtils.formatDateTimeForDisplay(activity, targetHarvestDateString);
        }
        StringBuilder harvestNameAndDate = new StringBuilder();
        if (harvestScheduleObj.getHarvestScheduleName() != null && !harvestScheduleObj.getHarvestScheduleName().isEmpty()) {
            String harvestScheduleName = harvestScheduleObj.getHarvestScheduleName();
            harvestNameAndDate.append(harvestScheduleName).append(" ");
        }
        // The trip number is boxed and its toString is never empty, so only null skips it; trip 2
        // appends "(<trip label> 2) ".
        if (harvestScheduleObj.getTripNumber() != null && !harvestScheduleObj.getTripNumber().toString().isEmpty()) {
            int tripNumber = harvestScheduleObj.getTripNumber();
            harvestNameAndDate.append("(").append(activity.getString(R.string.trip)).append(" ")
                    .append(tripNumber).append(")").append(" ");
        }
        if (functionalDate != null && !functionalDate.isEmpty()) {
            FormTextUtils.appendThreeStrings(harvestNameAndDate, "-", " ", functionalDate);
        }
        scheduledListViewHolder.scheduleNameView.setText(harvestNameAndDate.toString());
        // The quantity is formatted with the activity's locale and followed by the unit name and
        // the localized "expected" label.
        if (harvestScheduleObj.getExpectedQuantity() != null && !harvestScheduleObj.getExpectedQuantity().toString().isEmpty()) {
            double expectedQuantity = harvestScheduleObj.getExpectedQuantity();
            String expectedUnitName = harvestScheduleObj.getUnitName();
            scheduledListViewHolder.expectedQuantityView.setText(NumberFormatUtils.formatDouble(expectedQuantity, activity.getLocale()) + " " +
                    expectedUnitName + " " + activity.getString(R.string.expected));
        } else {
            // Set to empty text rather than hidden, so a recycled row never keeps a previous
            // item's quantity.
            scheduledListViewHolder.expectedQuantityView.setText("");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = FormTextUtils.inflateView(parent,
                R.layout.farmer_crop_harvest_scheduled_list, parent, false);
        ScheduledHarvestListAdapter.ScheduledListViewHolder viewHolder = new ScheduledHarvestListAdapter.ScheduledListViewHolder(listView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /**
     * The row click is wired once per holder, and the schedule is looked up by adapter position
     * when the tap happens.
     */
    public class ScheduledListViewHolder extends RecyclerView.ViewHolder {
        public TextView scheduleNameView, expectedQuantityView;
        public ScheduledListViewHolder(View itemView) {
            super(itemView);
            scheduleNameView = (TextView) itemView.findViewById(R.id.tvScheduleName);
            expectedQuantityView = (TextView) itemView.findViewById(R.id.tvExpectedQuantity);
            ConstraintLayout wrapperView = (ConstraintLayout) itemView.findViewById(R.id.clScheduledListWrapper);
            wrapperView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElnoTorHarvestSchedule harvestSchedule =
                            getAdapter().schedules.get(getAdapterPosition());

                    HarvestScheduleListFragment fragment = ScheduledHarvestListAdapter.this.fragment;
                            if (fragment == null) {
                                throw null;
                            }

                    // The key is removed on a null id so that an id left in the shared bundle by
                    // an earlier tap is not sent with this schedule.
                    if(harvestSchedule.getElnoTorHarvestScheduleId() != null) {
                        fragment.arguments.putInt("elnoTorHarvestScheduleId", harvestSchedule.getElnoTorHarvestScheduleId());
                    } else {
                        fragment.arguments.remove("elnoTorHarvestScheduleId");
                    }
                    // This overwrites whatever schedule an earlier tap stored, because the
                    // fragment reuses one arguments bundle across taps.
                    fragment.arguments.putSerializable("ElnoTorHarvestScheduleDetails", harvestSchedule);
                    if(fragment.canOpenTrip) {
                        Intent intent;
                        // fromHome alone decides the destination; both screens receive the same
                        // extras and result code.
                        if (fragment.fromHome) {
                            intent = new Intent(fragment.getContext(), HarvestScheduleTabActivity.class);
                        }else{
                            intent = new Intent(fragment.getContext(), EditfarmerCropHarvestSchedule.class);
                        }
                        intent.putExtras(fragment.arguments);
                        // Cleared before starting, so repeated taps open nothing until the flag is
                        // set true again.
                        fragment.canOpenTrip = false;
                        fragment.startActivityForResult(intent, 252);
                    }
                }
            });
        }

        final ScheduledHarvestListAdapter getAdapter() {
            return ScheduledHarvestListAdapter.this;
        }
    }
}
