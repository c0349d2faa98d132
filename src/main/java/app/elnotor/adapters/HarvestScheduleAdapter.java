/*
 * Binds each harvest schedule in a shared list to a row. A row shows plot, crop and farmer, a
 * heading built from schedule name, trip and date, expected quantity, area with distance, and a
 * task icon coloured by the day difference to the schedule's date. A tap on the row wrapper packs
 * the schedule into a bundle and opens the schedule tab activity for a result, but only while the
 * fragment's canOpenTrip flag is true. Call, direction and farmer-name taps go to separate
 * listener objects built on every bind from this adapter and that bind's values. The list,
 * fragment and activity are held by reference, so each bind and click sees their current state.
 */
package app.elnotor.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.activities.HarvestScheduleTabActivity;

import app.harvest.receive.HarvestScheduleListFragment;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.util.Date;
import java.util.List;

public class HarvestScheduleAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    public HarvestScheduleListFragment fragment;
    /**
     * distanceText is scratch state shared by all binds; each bind sets or clears it before the
     * area line reads it. distanceUnit is loaded once in the constructor and appended to every
     * distance.
     */
    public String distanceText, distanceUnit;
    public ScheduleCallback callback;
    /**
     * Held by reference, not copied; click listeners index into it later, so items must not move
     * without the adapter being notified.
     */
    public List<ElnoTorHarvestSchedule> schedules;

    public HarvestScheduleAdapter(BaseActivity activity, List<ElnoTorHarvestSchedule> elnoTorHarvestSchedules, HarvestScheduleListFragment fragment) {
        this.schedules = elnoTorHarvestSchedules;
        this.activity = activity;
        // Read once here, so every row uses the same localized distance suffix.
        this.distanceUnit = activity.getString(R.string.lbl_locateMe_distance_unit);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HarvestScheduleViewHolder harvestScheduleViewHolder = (HarvestScheduleViewHolder) holder;
        // The row data and the call and farmer listeners all use the bind position.
        int tempposition  = position;
        ElnoTorHarvestSchedule harvestScheduleObj = schedules.get(tempposition);
        String farmername = harvestScheduleObj.getFirstName();
        String code = harvestScheduleObj.getFarmerCode();
        String mobileNumber = harvestScheduleObj.getMobileNumber();
        String plotName = harvestScheduleObj.getLandName();
        String mainCrop = harvestScheduleObj.getCropNameTrn();
        String subCrop = harvestScheduleObj.getCropTypeDescTrn();
        String area = harvestScheduleObj.getArea();
        String lat = harvestScheduleObj.getLatitude(), lon = harvestScheduleObj.getLongitude();
        // A null or empty plot name hides the view, so a recycled row never shows the previous
        // item's plot.
        if (plotName != null && !plotName.isEmpty()) {
            harvestScheduleViewHolder.plotNameView.setText(plotName);
            harvestScheduleViewHolder.plotNameView.setVisibility(View.VISIBLE);
        } else {
            harvestScheduleViewHolder.plotNameView.setVisibility(View.GONE);
        }
        // Both crop parts give "main | sub", and a main crop alone gives just "main". A sub crop
        // without a main crop hides the view entirely.
        if (mainCrop != null && !mainCrop.isEmpty() && subCrop != null && !subCrop.isEmpty()) {
            harvestScheduleViewHolder.cropNameView.setText(mainCrop + " | " + subCrop);
            harvestScheduleViewHolder.cropNameView.setVisibility(View.VISIBLE);
        } else if (mainCrop != null && !mainCrop.isEmpty()) {
            harvestScheduleViewHolder.cropNameView.setText(mainCrop);
            harvestScheduleViewHolder.cropNameView.setVisibility(View.VISIBLE);
        } else {
            harvestScheduleViewHolder.cropNameView.setVisibility(View.GONE);
        }
        // The code is shown only next to a non-empty name; with no name the view is hidden even
        // when a code exists.
        if (farmername != null && !farmername.isEmpty() && code != null && !code.isEmpty()) {
            harvestScheduleViewHolder.farmerNameView.setText(FormTextUtils.concatFiveStrings(farmername, " ", "(", code, ")"));
            harvestScheduleViewHolder.farmerNameView.setVisibility(View.VISIBLE);
        } else if (farmername != null && !farmername.isEmpty()) {
            harvestScheduleViewHolder.farmerNameView.setText(farmername);
            harvestScheduleViewHolder.farmerNameView.setVisibility(View.VISIBLE);
        } else {
            harvestScheduleViewHolder.farmerNameView.setVisibility(View.GONE);
        }
        // The harvest date takes precedence over the schedule date. With neither set, this stays
        // null and daysCount keeps its default.
        String functionalDate = null;
        if(harvestScheduleObj.getHarvestDate() != null && !harvestScheduleObj.getHarvestDate().isEmpty()){
            String targetHarvestDateString = harvestScheduleObj.getHarvestDate();
            functionalDate = DateUtils.formatDateTimeForDisplay(activity, targetHarvestDateString);
        }

        else if(harvestScheduleObj.getScheduleDate() != null && !harvestScheduleObj.getScheduleDate().isEmpty()){
            String targetHarvestDateString = harvestScheduleObj.getScheduleDate();
            functionalDate = DateUtils.formatDateTimeForDisplay(activity, targetHarvestDateString);
        }

        // Defaults to 0, so a schedule with no usable date gets the same green icon as one whose
        // day difference is zero.
        long daysCount = 0;
        if(functionalDate != null && !functionalDate.isEmpty()) {
            // The display-formatted string, not the raw field, is what gets parsed back into a
            // Date here.
            Date targetDate = DateUtils.parseDateWithZone(activity, functionalDate, false);
            daysCount = DateUtils.daysFromToday(activity, targetDate);
        }
        StringBuilder harvestNameAndDate = new StringBuilder();
        if (harvestScheduleObj.getHarvestScheduleName() != null && !harvestScheduleObj.getHarvestScheduleName().isEmpty()) {
            String harvestScheduleName = harvestScheduleObj.getHarvestScheduleName();
            harvestNameAndDate.append(harvestScheduleName).append(" ");
        }
        // The trip number is boxed, and a number's toString is never empty, so in effect only the
        // null check filters. Trip 3 appends "(<trip label> 3) ".
        if (harvestScheduleObj.getTripNumber() != null && !harvestScheduleObj.getTripNumber().toString().isEmpty()) {
            int tripNumber = harvestScheduleObj.getTripNumber();
            harvestNameAndDate.append("(").append(activity.getString(R.string.trip)).append(" ")
                    .append(tripNumber).append(")").append(" ");
        }
        // The heading is name, then optional trip, then the date part. With none of these, the
        // view stays visible with empty text.
        if(functionalDate != null && !functionalDate.isEmpty()) {
            FormTextUtils.appendThreeStrings(harvestNameAndDate, "-", " ", functionalDate);
        }
        harvestScheduleViewHolder.harvestNameView.setText(harvestNameAndDate.toString());
        // As with the trip, toString of the boxed quantity is never empty, so only a null quantity
        // hides the line.
        if (harvestScheduleObj.getExpectedQuantity() != null && !harvestScheduleObj.getExpectedQuantity().toString().isEmpty()) {
            double expectedQuantity = harvestScheduleObj.getExpectedQuantity();
            String expectedUnitName = harvestScheduleObj.getUnitName();
            harvestScheduleViewHolder.expectedQuantityView.setText(NumberFormatUtils.formatDouble(expectedQuantity, activity.getLocale()) + " " +
                    expectedUnitName + " " + activity.getString(R.string.expected));
            harvestScheduleViewHolder.expectedQuantityView.setVisibility(View.VISIBLE);
        } else {
            harvestScheduleViewHolder.expectedQuantityView.setVisibility(View.GONE);
        }

        // The icon colour only signals whether a number exists. The call listener is attached
        // below either way and receives the number as it is, possibly null or empty.
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            harvestScheduleViewHolder.mobileIcon.setImageResource(R.drawable.ic_call_green);
        } else {
            harvestScheduleViewHolder.mobileIcon.setImageResource(R.drawable.ic_call_gray);
        }
        // A distance needs both stored coordinate strings and a current location. The strings are
        // parsed with Double.valueOf, which throws NumberFormatException on non-numeric text.
        if (lat != null && lon != null && activity.getCurrentLocation() != null &&
                !lat.isEmpty() && !lon.isEmpty()) {
            harvestScheduleViewHolder.directionIcon.setImageResource(R.drawable.direction_green);
            distanceText = NumberFormatUtils.formatDouble(AnalyticsLogger.getDistance(activity.getCurrentLocation(),
                    Double.valueOf(lat), Double.valueOf(lon)),activity.getLocale()) +
                    " " + distanceUnit;
        } else {
            // Cleared so the area line below cannot reuse the distance computed for the previous
            // row.
            distanceText = null;
            harvestScheduleViewHolder.directionIcon.setImageResource(R.drawable.direction_gray);
        }
       // The helper is initialized on every bind before its area unit name is read.
       UnitConversionHelper.init(activity.getApp());
        String areaText = null;
        // With a unit name, area A and unit U give "A U"; without one, only the formatted area is
        // shown.
        if (UnitConversionHelper.getAreaUnitName() != null) {
            String builder = NumberFormatUtils.formatNumericString(area, activity.getLocale()) + " " + UnitConversionHelper.getAreaUnitName();
            areaText = builder;
        } else {
            String builder = NumberFormatUtils.formatNumericString(area, activity.getLocale());
           areaText = builder;
        }
        // With formatted area "A U" and distance "D km", the text becomes "A U | D km". Without a
        // distance, the not-geotagged label replaces D km.
        if (areaText != null && !areaText.isEmpty()) {
            harvestScheduleViewHolder.areaView.setVisibility(View.VISIBLE);
            if (distanceText != null) {
               areaText = FormTextUtils.newBuilderTwo(areaText, " | ").append(distanceText).toString();
               harvestScheduleViewHolder.areaView.setText(areaText);
            } else {
               areaText = FormTextUtils.newBuilderTwo(areaText, " | ").append(activity.getString(R.string.task_lbl_notGeoTagged)).toString();
                harvestScheduleViewHolder.areaView.setText(areaText);
            }
        } else {
            harvestScheduleViewHolder.areaView.setVisibility(View.GONE);
        }

        // A day difference of zero (or no date) gives green, a positive one blue and a negative
        // one orange.
        if(daysCount == 0){
            harvestScheduleViewHolder.taskIcon.setImageResource(R.drawable.ic_harvest_green);
            harvestScheduleViewHolder.taskIconBackground.setBackgroundResource(R.color.frog_green_10);
        }else  if(daysCount > 0){
            harvestScheduleViewHolder.taskIcon.setImageResource(R.drawable.ic_harvest_blue);
            harvestScheduleViewHolder.taskIconBackground.setBackgroundResource(R.color.task_blue_bg);
        } else {
            harvestScheduleViewHolder.taskIcon.setImageResource(R.drawable.ic_harvest_orange);
            harvestScheduleViewHolder.taskIconBackground.setBackgroundResource(R.color.orange_pumpkin);
        }

        // Listeners are recreated on every bind because holders are reused for other positions.
        // Each one captures this bind's values and position.
        harvestScheduleViewHolder.mobileIcon.setOnClickListener(new MobileUpdateClickListener(this,
                mobileNumber, harvestScheduleObj, tempposition));
        harvestScheduleViewHolder.directionIcon.setOnClickListener(new MapOpenClickListener(this, lat, lon));
        harvestScheduleViewHolder.farmerNameView.setOnClickListener(new FarmerInfoClickListener(this, tempposition));
    }

    /**
     * There is a single row layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView = FormTextUtils.inflateView(parent,
                R.layout.item_list_scheduled_harvest, parent, false);
        HarvestScheduleViewHolder viewHolder = new HarvestScheduleViewHolder(listView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /**
     * Looks up its child views once and wires the row-wide click in the constructor. Because of
     * this, the listener must resolve the position at click time with getAdapterPosition rather
     * than use a bound value.
     */
    public class HarvestScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView harvestNameView, expectedQuantityView, farmerNameView, plotNameView, cropNameView, areaView;
        public ImageView mobileIcon, directionIcon, taskIcon;
        public LinearLayout taskIconBackground;
        public HarvestScheduleViewHolder(View itemView) {
            super(itemView);
            harvestNameView = (TextView) itemView.findViewById(R.id.atvHarvestNameAndDate);
            expectedQuantityView = (TextView) itemView.findViewById(R.id.atvExpectedQuantity);
            farmerNameView = (TextView) itemView.findViewById(R.id.atvFarmerName);
            plotNameView = (TextView) itemView.findViewById(R.id.atvPlotName);
            cropNameView = (TextView) itemView.findViewById(R.id.atvCropName);
            areaView = (TextView) itemView.findViewById(R.id.atvArea);
            mobileIcon = (ImageView) itemView.findViewById(R.id.ivMobileNumber);
            directionIcon = (ImageView) itemView.findViewById(R.id.ivPlotDirection);
            taskIcon = (ImageView) itemView.findViewById(R.id.ivTaskImage);
            taskIconBackground = (LinearLayout) itemView.findViewById(R.id.llTaskImageBackground);
            LinearLayout wrapperView = (LinearLayout) itemView.findViewById(R.id.harvestDetailsWrapper);
            wrapperView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickedPosition = getAdapterPosition();
                    // RecyclerView reports NO_POSITION while the item is being removed or the data
                    // is being updated. Returning here avoids calling get with -1.
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ElnoTorHarvestSchedule harvestSchedule =
                            getAdapter().schedules.get(clickedPosition);
                            HarvestScheduleListFragment fragment = HarvestScheduleAdapter.this.fragment;
                            if (fragment == null) {
                                throw null;
                            }
                    Bundle arguments = new Bundle();
                    arguments.putInt("elnoTorHarvestScheduleId", harvestSchedule.getElnoTorHarvestScheduleId());
                    arguments.putSerializable("ElnoTorHarvestScheduleDetails", harvestSchedule);
                    // The farmer local id is stored as a string and parsed here; Integer.valueOf
                    // throws NumberFormatException if it is null or not numeric.
                    arguments.putInt("farmer_Id", Integer.valueOf(harvestSchedule.getFarmerLocalId()));
                    arguments.putInt("elnoTor_id", harvestSchedule.getElnoTor_id());
                    arguments.putString("plot", harvestSchedule.getLandName());
                    // The fragment's current query travels with the arguments to the opened
                    // screen.
                    arguments.putString("query", fragment.query);

                    // canOpenTrip is cleared before launching, so further taps start nothing; it
                    // has to be set true again before another row can open.
                    if (fragment.canOpenTrip) {
                        Intent intent = new Intent(fragment.getBaseActivity(), HarvestScheduleTabActivity.class);
                        intent.putExtras(arguments);
                        fragment.canOpenTrip = false;
                        // The request code records the filter state at launch: 10009 when the
                        // filter checkbox is checked, 252 otherwise.
                        if (fragment.filterCheckBox.isChecked()) {
                            fragment.startActivityForResult(intent, 10009);
                        } else {
                            fragment.startActivityForResult(intent, 252);
                        }
                    }
                }
            });
        }
        /**
         * Returns the enclosing adapter, so the click handler reads the adapter's current list.
         */
        final HarvestScheduleAdapter getAdapter() {
            return HarvestScheduleAdapter.this;
        }
    }

    public interface ScheduleCallback {

    }
}
