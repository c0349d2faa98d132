/*
 * Binds the live task list into rows, choosing texts, icons and visibilities by task type. The
 * type is read from the task's resource id, which is compared with the same string ids the filter
 * chips use. Each bind builds a crop description (optionally masking the sub-variety), an area
 * string in the current unit and, when the activity has a location and the task has coordinates, a
 * distance string. It then fills the row for one of six types. Row, call and direction taps go to
 * listener classes that read this adapter's listener fields and activity. areaUnit and
 * distanceText are fields that every bind rewrites.
 */
package app.card.ui;

import app.analytics.AnalyticsLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.TasksObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.data.query.UnitConversionHelper;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.TaskViewHolder> {

    // Data & Listeners
    public List<TasksObj> tasks = new ArrayList<>();
    /**
     * Both listeners are cast to LiveTaskFragment by the click listener classes.
     */
    public OnTaskClickListener taskClickListener;
    /**
     * Read by the call and direction listeners: when it is null, a call tap does nothing and a
     * direction tap shows the not-geotagged toast.
     */
    public OnTaskActionListener actionListener;



    // Models variables
    public String areaUnit;
    /**
     * Suffix appended to every formatted distance, read once from resources in the constructor.
     */
    public String distanceUnit;
    /**
     * Holds the distance string of the row being bound. Each bind either sets it or nulls it
     * before use, so no value carries over from the previous row.
     */
    public String distanceText;
    /**
     * When true, a non-empty sub-variety name is replaced by the masking label in both crop
     * descriptions.
     */
    public boolean maskSubVariety;

    // Dependencies
    public BaseActivity activity;

    /**
     * UnitConversionHelper is initialised with the app before the area unit name is read, so the
     * conversions in onBindViewHolder run after init.
     */
    public TasksAdapter(final BaseActivity activity, boolean isSubVarietyMasked) {
        this.distanceUnit = activity.getString(R.string.lbl_locateMe_distance_unit);
        this.activity = activity;
        activity.getHelper();
        this.maskSubVariety=isSubVarietyMasked;
        UnitConversionHelper.init(activity.getApp());
        areaUnit = UnitConversionHelper.getAreaUnitName();
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, int position) {
        final int tasksAdapterPosition = position;
        // The position must be within tasks, whose size getItemCount reports.
        final TasksObj task = tasks.get(tasksAdapterPosition);
        holder.farmerNameText.setText(task.getFarmerName());
        String registrationDate = DateUtils.formatDateTimeForDisplay(activity, task.getCreatedDate());
        String landName=task.getLandName();
        String plotCropInfo = null;
        String cropNameVariety=null;
        // Example with land P1, crop Rice, type Kharif and sub-variety X: the unmasked text is "P1
        // - Rice - Kharif - X", and with masking the last part becomes the masking label. With no
        // sub-variety, both modes give "P1 - Rice - Kharif". cropNameVariety is the same text
        // without the land name.
        if(maskSubVariety){
            if (task.getSubVarietyName() == null || task.getSubVarietyName().isEmpty()) {
                //when mask is enable and subVariety name is empty
                plotCropInfo = task.getLandName() + " - " + task.getCropName() + " - " + task.getCropTypeDesc();
                cropNameVariety=task.getCropName() + " - " + task.getCropTypeDesc();
            } else {
                //When sub variety masking is enable and sub variety is not empty
                plotCropInfo = task.getLandName() + " - " + task.getCropName() + " - " + task.getCropTypeDesc() + " - " + activity.getString(R.string.farmer_crops_subvariety_masking);
                cropNameVariety=task.getCropName() + " - " + task.getCropTypeDesc() + " - " + activity.getString(R.string.farmer_crops_subvariety_masking);
            }
        }else{
            //When sub variety masking is disable and sub variety name is empty
            if (task.getSubVarietyName() == null || task.getSubVarietyName().isEmpty()) {
                plotCropInfo = task.getLandName() + " - " + task.getCropName() + " - " + task.getCropTypeDesc();
                cropNameVariety=task.getCropName() + " - " + task.getCropTypeDesc() ;
            } else {
                //Sub Variety masking is disable and subvariety is not empty
                plotCropInfo = task.getLandName() + " - " + task.getCropName() + " - " + task.getCropTypeDesc() + " - " + task.getSubVarietyName();
                cropNameVariety = task.getCropName() + " - " + task.getCropTypeDesc() + " - " + task.getSubVarietyName();
            }
        }
        // The icon is green only for a non-empty mobile number, but the call listener is attached
        // either way and still forwards the tap.
        if(task.getMobileNumber()!=null && !task.getMobileNumber().isEmpty()){
            holder.callButton.setImageResource(R.drawable.ic_call_green);
        }else
            holder.callButton.setImageResource(R.drawable.ic_call_gray);
        holder.directionButton.setOnClickListener(new DirectionClickListener(this, task));
        holder.callButton.setOnClickListener(new CallClickListener(this, task));
        // A distance needs both task coordinates and a current location from the activity. The
        // direction listener checks only the coordinates, so a geotagged task with no known
        // location shows a grey icon that still forwards taps.
        if (task.getLatitude()!=null && task.getLongitude()!=null && activity.getCurrentLocation()!=null ) {

            holder.directionButton.setImageResource(R.drawable.direction_green);
            // The distance from the current location to the task's latitude and longitude is
            // formatted in the activity's locale and given the unit suffix. For example, 2.5
            // becomes "2.5" followed by a space and distanceUnit.
            distanceText = NumberFormatUtils.formatDouble(AnalyticsLogger.getDistance(activity.getCurrentLocation(), task.getLatitude().doubleValue(), task.getLongitude().doubleValue()), activity.getLocale())  + " " + distanceUnit;
        } else {
            distanceText = null;
            holder.directionButton.setImageResource(R.drawable.direction_gray);
        }
        Double area;
        // An audited crop shows its measured area, any other crop its declared area. The chosen
        // value is unboxed below, so it must not be null.
        if(task.isCropAudited()){
            area =task.getArea();
        }else
            area = task.getDeclaredArea();
        // Plantation management types keep the raw value and use the plant unit name. All other
        // types convert to the configured area unit and take its name. Because areaUnit is a
        // field, it ends up holding the last bound row's unit.
        if (UnitConversionHelper.isPlantationPlant(task.getManagementTypeId())) {
            areaUnit = UnitConversionHelper.plantUnitName;
        } else {
            area = UnitConversionHelper.toAreaUnits(area);
            areaUnit = UnitConversionHelper.getAreaUnitName();
        }
        // For example, a value of 1.5 with unit name U gives "1.5 U", with the number formatted
        // for the activity's locale.
        String areaText = NumberFormatUtils.formatDouble(area.doubleValue(), activity.getLocale()) + " " + areaUnit;
        // Rows without a created date skip all the type-specific filling below. Only the farmer
        // name, the call and direction icons, and the listeners are set for them.
        if (task.getCreatedDate() != null) {
            // Black is the default title colour; only the Harvest branch switches it to grey.
            holder.cropNameText.setTextColor(ContextCompat.getColor(activity,R.color.trueBlack));
            holder.landNameText.setVisibility(View.GONE);

            // A resource id that matches none of the six filter ids leaves every type-specific
            // view as it was.
            if (task.getResourceId() == R.string.liveTask_filterName_GeoTag) {
                holder.cropNameText.setText(plotCropInfo);
                holder.registrationDateText.setVisibility(View.VISIBLE);
                holder.dateRangeLayout.setVisibility(View.GONE);
                holder.registrationDateText.setText(activity.getString(R.string.task_lbl_registrationDate, registrationDate));
                holder.expectedQuantityText.setText("");
                setInfoLine(distanceText,areaText,holder.areaGeoInfoText);
                holder.geoInfoLayout.setVisibility(View.GONE);
                // Color code 2 selects green and 1 selects orange. Any other code leaves the image
                // and background untouched, and geotag rows have no blue variant.
                if (task.getColorCode() == 2) {
                    // Green
                    holder.taskImage.setImageResource(R.drawable.ic_task_geotag);
                    holder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                } else if (task.getColorCode() == 1) {
                    // Orange
                    holder.taskImage.setImageResource(R.drawable.geotag_large_icon_orange);
                    holder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                }
            } else if (task.getResourceId() == R.string.liveTask_filterName_Harvest) {
                holder.cropNameText.setTextColor(ContextCompat.getColor(activity,R.color.grey9));
                String harvestDate;
                // The harvest date falls back to the schedule date. When both are null or empty,
                // no date part is appended.
                if(task.getHarvestDate()!=null && !task.getHarvestDate().isEmpty())
                    harvestDate = DateUtils.formatDateTimeForDisplay(activity, task.getHarvestDate());
                else  if(task.getScheduleDate()!=null && !task.getScheduleDate().isEmpty())
                    harvestDate = DateUtils.formatDateTimeForDisplay(activity, task.getScheduleDate());
                else
                    harvestDate = null;
                // Only the parts that are present are joined. For example, schedule S1, trip 2 and
                // date D give "S1 (" plus the trip label, " 2) - D".
                StringBuilder str=new StringBuilder();
                if(task.getScheduleName()!=null && !task.getScheduleName().isEmpty())
                    str.append(task.getScheduleName()).append(" ");
                // Emptiness is checked on the trip number's text form.
                if(task.getTripNo()!=null && !task.getTripNo().toString().isEmpty()){
                    str.append("("+activity.getString(R.string.trip)+" "+task.getTripNo()+")").append(" ");
                }
                if(harvestDate!=null && !harvestDate.isEmpty()){
                    str.append("-").append(" ").append(harvestDate);
                }
                holder.cropNameText.setText(str.toString());
                holder.landNameText.setVisibility(View.VISIBLE);

                holder.landNameText.setText(landName);

                holder.areaGeoInfoText.setText(cropNameVariety);
                // Audited crops show area and distance in the geo-info layout, with the
                // not-geotagged label when there is no distance. Unaudited crops hide that layout
                // and put the combined area and distance line in registrationDateText instead.
                if(task.isCropAudited()){
                    holder.geoInfoLayout.setVisibility(View.VISIBLE);
                    holder.registrationDateText.setVisibility(View.GONE);
                    holder.dateRangeLayout.setVisibility(View.GONE);
                    holder.areaText.setText(areaText);
                    if (distanceText != null) {
                        holder.plotDistanceText.setText(distanceText);
                    } else {
                        holder.plotDistanceText.setText(activity.getString(R.string.task_lbl_notGeoTagged));
                    }
                }else{
                    holder.geoInfoLayout.setVisibility(View.GONE);
                    holder.registrationDateText.setVisibility(View.VISIBLE);
                    setInfoLine(distanceText,areaText,holder.registrationDateText);

                }
                holder.expectedQuantityText.setVisibility(View.VISIBLE);
                // The quantity string is formatted for the locale and followed by the harvest unit
                // name and the expected label.
                holder.expectedQuantityText.setText( NumberFormatUtils.formatNumericString(task.getHarvestQuantity(), activity.getLocale())+ " " + task.getHarvestUnitName() + " " + activity.getString(R.string.expected));
                // Harvest rows also have a blue variant, for color code 3.
                if (task.getColorCode() == 2) {
                    // Green
                    holder.taskImage.setImageResource(R.drawable.ic_harvest_green);
                    holder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                } else if (task.getColorCode() == 3) {
                    // Blue
                    holder.taskImage.setImageResource(R.drawable.ic_harvest_blue);
                    holder.imageBackground.setBackgroundResource(R.color.task_blue_bg);
                } else if (task.getColorCode() == 1) {
                    // Orange
                    holder.taskImage.setImageResource(R.drawable.ic_harvest_orange);
                    holder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                }
            } else if (task.getResourceId() == R.string.liveTask_filterName_AreaAudit) {
                // Area audit rows use the same layout as geotag rows; only the icons differ.
                holder.cropNameText.setText(plotCropInfo);
                holder.registrationDateText.setVisibility(View.VISIBLE);
                holder.geoInfoLayout.setVisibility(View.GONE);
                holder.dateRangeLayout.setVisibility(View.GONE);
                setInfoLine(distanceText,areaText,holder.areaGeoInfoText);
                holder.registrationDateText.setText(activity.getString(R.string.task_lbl_registrationDate, registrationDate));
                holder.expectedQuantityText.setText("");
                if (task.getColorCode() == 2) {
                    // Green
                    holder.taskImage.setImageResource(R.drawable.ic_area_audit_small);
                    holder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                } else if (task.getColorCode() == 1) {
                    // Orange
                    holder.taskImage.setImageResource(R.drawable.ic_area_audit_small_orange);
                    holder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                }
            } else if (task.getResourceId() == R.string.liveTask_filterName_Activity) {
                // Activity and input-plan rows use the activity name as the title and the plot and
                // crop text as the second line. They also put area and distance in
                // registrationDateText and show the start and end dates.
                holder.cropNameText.setText(task.getActivityName());
                holder.areaGeoInfoText.setText(plotCropInfo);

                holder.areaGeoInfoText.setTextColor(ContextCompat.getColor(activity,R.color.grey9));
                holder.registrationDateText.setVisibility(View.VISIBLE);
                holder.expectedQuantityText.setVisibility(View.GONE);
                holder.geoInfoLayout.setVisibility(View.GONE);
                holder.expectedQuantityText.setText("");
                holder.dateRangeLayout.setVisibility(View.VISIBLE);
                // A null date becomes empty text instead of being formatted.
                String taskStartDate=task.getStartDate()!=null?DateUtils.formatDateTimeForDisplay(activity, task.getStartDate()):"";
                String taskEndDate=task.getEndDate()!=null?DateUtils.formatDateTimeForDisplay(activity, task.getEndDate()):"";
                holder.startDateText.setText(taskStartDate);
                holder.endDateText.setText(taskEndDate);
                setInfoLine(distanceText,areaText,holder.registrationDateText);
                if (task.getColorCode() == 2) {
                    // Green
                    holder.taskImage.setImageResource(R.drawable.ic_task_activity_green);
                    holder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                } else if (task.getColorCode() == 3) {
                    // Blue
                    holder.taskImage.setImageResource(R.drawable.ic_task_activity_blue);
                    holder.imageBackground.setBackgroundResource(R.color.task_blue_bg);
                } else if (task.getColorCode() == 1) {
                    // Orange
                    holder.taskImage.setImageResource(R.drawable.ic_task_activity_orange);
                    holder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                }
            } else if (task.getResourceId() == R.string.liveTask_filterName_InputPlan) {
                // Fills the same views as the activity branch, in a different order, and uses the
                // input-plan icons.
                holder.cropNameText.setText(task.getActivityName());
                holder.geoInfoLayout.setVisibility(View.GONE);
                holder.registrationDateText.setVisibility(View.VISIBLE);
                holder.expectedQuantityText.setVisibility(View.GONE);
                holder.areaGeoInfoText.setText(plotCropInfo);
                holder.areaGeoInfoText.setTextColor(ContextCompat.getColor(activity,R.color.grey9));
                setInfoLine(distanceText,areaText,holder.registrationDateText);
                holder.expectedQuantityText.setText("");
                holder.dateRangeLayout.setVisibility(View.VISIBLE);
                String taskStartDate=task.getStartDate()!=null?DateUtils.formatDateTimeForDisplay(activity, task.getStartDate()):"";
                String taskEndDate=task.getEndDate()!=null?DateUtils.formatDateTimeForDisplay(activity, task.getEndDate()):"";
                holder.startDateText.setText(taskStartDate);
                holder.endDateText.setText(taskEndDate);

                if (task.getColorCode() == 2) {
                    // Green
                    holder.taskImage.setImageResource(R.drawable.ic_task_input_plan_green);
                    holder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                } else if (task.getColorCode() == 3) {
                    // Blue
                    holder.taskImage.setImageResource(R.drawable.ic_task_input_plan_blue);
                    holder.imageBackground.setBackgroundResource(R.color.task_blue_bg);
                } else if (task.getColorCode() == 1) {
                    // Orange
                    holder.taskImage.setImageResource(R.drawable.ic_task_input_plan_orange);
                    holder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                }
            } else if (task.getResourceId() == R.string.liveTask_filterName_CustomForm) {
                holder.cropNameText.setText(task.getActivityName());
                holder.geoInfoLayout.setVisibility(View.GONE);
                holder.registrationDateText.setVisibility(View.VISIBLE);
                holder.dateRangeLayout.setVisibility(View.GONE);
                holder.areaGeoInfoText.setText( plotCropInfo);
                holder.areaGeoInfoText.setTextColor(ContextCompat.getColor(activity,R.color.grey9));
                // Produces the same text that setInfoLine would write into registrationDateText.
                if (distanceText != null) {
                    holder.registrationDateText.setText(areaText + " | " + distanceText);
                } else {
                    holder.registrationDateText.setText(areaText + " | " + activity.getString(R.string.task_lbl_notGeoTagged));
                }
                holder.expectedQuantityText.setText("");
                // Green
                holder.taskImage.setImageResource(R.drawable.menu_customform_default);
                holder.imageBackground.setBackgroundResource(R.color.frog_green_10);
            }
        }
        // The row listener keeps the position from bind time, which can differ from the current
        // position if items move without a rebind.
        holder.itemView.setOnClickListener(new RowClickListener(this, task, tasksAdapterPosition));
    }

    @Override
    public int getItemCount() {
        // A null task list counts as empty.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rv = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_recyclerview_row_layout, parent, false);
        return new TaskViewHolder(rv);
    }

    // Shows "area | distance", or the not-geotagged label in place of a missing distance
    public final void setInfoLine(String distanceText , String areaText, AdvancedTextView infoType ){
        if (distanceText != null) {
            infoType.setText(areaText + " | " + distanceText);
        } else {
            infoType.setText(areaText + " | " + activity.getString(R.string.task_lbl_notGeoTagged));
        }
    }
    /**
     * Declares no methods, so the click listeners cast the stored listener to reach its callbacks.
     */
    public interface OnTaskClickListener {
    }

    public interface OnTaskActionListener {

    }

    /**
     * Looks up each row view once, when the row is inflated, so that binding reuses the same
     * references across recycles.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        // View variables
        public final LinearLayout geoInfoLayout, imageBackground;
        public final AdvancedTextView areaText, farmerNameText, registrationDateText, plotDistanceText,
                expectedQuantityText, landNameText, cropNameText, areaGeoInfoText, startDateText,endDateText;
        public final ImageView taskImage, directionButton, callButton;
        public final LinearLayout dateRangeLayout;
        public TaskViewHolder(View rowView) {
            super(rowView);
            this.geoInfoLayout = (LinearLayout) rowView.findViewById(R.id.llGeoInfoWithImage);
            ImageView areaAudited = (ImageView) rowView.findViewById(R.id.ivAreaAudited);
            this.plotDistanceText = (AdvancedTextView) rowView.findViewById(R.id.atvPlotDistance);
            this.areaText = (AdvancedTextView) rowView.findViewById(R.id.atvArea);
            this.imageBackground = (LinearLayout) rowView.findViewById(R.id.llTaskImageBackground);
            this.expectedQuantityText = (AdvancedTextView) rowView.findViewById(R.id.atvExpectedQuantity);
            this.taskImage = (ImageView) rowView.findViewById(R.id.ivTaskImage);
            this.directionButton = (ImageView) rowView.findViewById(R.id.ivPlotDirection);
            this.registrationDateText = (AdvancedTextView) rowView.findViewById(R.id.atvRegistrationDate);
            this.callButton = (ImageView) rowView.findViewById(R.id.ivMobileNumber);
            this.farmerNameText = (AdvancedTextView) rowView.findViewById(R.id.atvFarmerName);
            this.landNameText = (AdvancedTextView) rowView.findViewById(R.id.atvLandName);
            this.cropNameText = (AdvancedTextView) rowView.findViewById(R.id.atvCropName);
            this.areaGeoInfoText = (AdvancedTextView) rowView.findViewById(R.id.atvAreaGeoInfo);
            this.startDateText = (AdvancedTextView) rowView.findViewById(R.id.taskStartDate);
            this.endDateText = (AdvancedTextView) rowView.findViewById(R.id.taskEndDate);
            this.dateRangeLayout = (LinearLayout) rowView.findViewById(R.id.taskDateRange);
      }
    }
}
