/*
 * Shows a live task list as one scrolling list in which farmer header rows are each followed by
 * that farmer's task rows, and supports fast-scroll by the first letter of each header. Each row's
 * getType value picks the layout in onCreateViewHolder, and onBindViewHolder casts the row to
 * FarmerObj or GeneralItem to match. Task rows branch on the task's filter-name resource id to
 * choose which views show crop details, dates, area, distance and quantity, and which icon and
 * background to use. Click handlers capture the bound adapter position and cast the listener
 * fields to LiveTaskFragment to forward calls. getSections must run before getPositionForSection,
 * because it is the only place that fills sectionPositions.
 */
package app.plot.cards;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.FarmerObj;
import com.lanterel.smartfarm.core.entity.obj.GeneralItem;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.core.entity.obj.TasksObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.card.ui.LiveTaskFragment;
import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * Used for string resources, locale, current location, toasts and, in the constructor, the app
     * passed to UnitConversionHelper.init.
     */
    public BaseActivity activity;
    /**
     * Rows in display order. Rows of type 0 must be FarmerObj and rows of type 1 must be
     * GeneralItem, because binding and getSections cast on that basis.
     */
    public List<ListItem> items;
    /**
     * Set by the caller. The row click handler casts it to LiveTaskFragment to reach onItemClick.
     */
    public ItemClickListener clickListener;
    /**
     * Cast to LiveTaskFragment by the call-icon and direction-icon handlers to reach
     * onItemIconClick. Only the direction-icon handler checks it for null first.
     */
    public ActionListener actionListener;
    /**
     * Suffix after formatted plot distances. It is read once from resources in the constructor.
     */
    public String distanceUnit;
    /**
     * Starts as the configured area unit name. Each task bind overwrites it with the plant unit or
     * the area unit for that row, so it holds the unit of the row bound most recently.
     */
    public String areaUnit;
    /**
     * When true, a non-empty sub-variety name is replaced in the crop details by a masking string
     * from resources.
     */
    public boolean maskSubVariety;
    /**
     * Adapter indices of the first header for each section letter, parallel to the array
     * getSections returns. It stays null until getSections runs.
     */
    public List<Integer> sectionPositions;
    public int selectedFarmerId;

    /**
     * Declares no methods. The row click handler reaches onItemClick by casting clickListener to
     * LiveTaskFragment.
     */
    public interface ItemClickListener {
    }

    /**
     * Declares no methods. Icon clicks reach onItemIconClick by casting actionListener to
     * LiveTaskFragment.
     */
    public interface ActionListener {
    }

    /**
     * Builds an empty list and resolves the unit labels. UnitConversionHelper.init runs before
     * getAreaUnitName so that the area unit name is read after the helper is set up with the app.
     */
    public TaskListAdapter(BaseActivity activity, boolean maskSubVariety) {
        this.activity = activity;
        this.maskSubVariety = maskSubVariety;
        items = new ArrayList<ListItem>();
        distanceUnit = this.activity.getString(R.string.lbl_locateMe_distance_unit);
        activity.getHelper();
        UnitConversionHelper.init(activity.getApp());
        areaUnit = UnitConversionHelper.getAreaUnitName();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the farmer header layout and type 1 the task layout. Any other type
        // leaves the holder null, so every row must report 0 or 1.
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View headerView = inflator.inflate(R.layout.task_header_layout, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;

            case 1:
                View contentView = inflator.inflate(R.layout.task_content_layout, parent, false);
                holder = new ContentViewHolder(contentView);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type drives both layout choice and the cast made in onBindViewHolder.
        return items.get(position).getType();
    }

    @Override
    public int getPositionForSection(int section) {
        // Depends on getSections having filled sectionPositions. A section index outside the list
        // throws IndexOutOfBoundsException.
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // One section per distinct upper-cased first letter of the farmer headers
        ArrayList<String> sections = new ArrayList<String>();
        // Rebuilt on every call, so section positions always match the items present at the last
        // getSections call.
        sectionPositions = new ArrayList<Integer>();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if (items.get(i).getType() == 0) {
                // Only the first character of getFarmer is used. An empty string there throws
                // StringIndexOutOfBoundsException. Example: headers at positions 0, 3 and 7
                // starting with "m", "M" and "p" give sections ["M", "P"] and positions [0, 7],
                // since "m" and "M" fold into one letter.
                String section = String.valueOf(((FarmerObj) (items.get(i))).getFarmer().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    sectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binding reads the adapter position, not the position parameter. The captured value is
        // what the click handlers below use later.
        final int pos = holder.getAdapterPosition();
        switch (holder.getItemViewType()) {
            case 0:
                FarmerObj object = (FarmerObj) items.get(pos);
                HeaderViewHolder headerholder = (HeaderViewHolder) holder;
                final String farmerName = object.getFarmerName();
                headerholder.farmerName.setText(farmerName);
                // This field holds the local id of the header bound most recently. The
                // direction-icon click on task rows uses the id of the row's own header instead.
                selectedFarmerId = object.getFarmerLocalId();

                // The icon is green only for a non-null, non-empty number. The click below is
                // attached in either case and forwards whatever number the header holds.
                if (object.getMobileNumber() != null && (!object.getMobileNumber().isEmpty())) {
                    headerholder.mobileIcon.setImageResource(R.drawable.ic_call_green);
                } else {
                    headerholder.mobileIcon.setImageResource(R.drawable.ic_call_gray);
                }

                // The handler passes no task, the header's mobile number and its farmer id. It
                // does not check actionListener for null before the cast.
                headerholder.mobileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveTaskFragment)actionListener).onItemIconClick(v, null, object.getMobileNumber(),object.getFarmerLocalId());
                    }
                });
                break;

            case 1:
                GeneralItem generalItem = (GeneralItem) items.get(pos);
                ContentViewHolder contentviewholder = (ContentViewHolder) holder;
                // A task row carries one TasksObj. All text on the row is derived from it.
                final TasksObj tasksObj = generalItem.getTasksObjArray();

                String fullCropDetails;

                // Crop details are "land - crop - crop type", plus " - " and either the masking
                // string or the sub-variety name when a sub-variety name is present. Example: land
                // L, crop C, type T, sub-variety S gives "L - C - T - S" unmasked.
                if(maskSubVariety){
                    if(tasksObj.getSubVarietyName()!=null && !tasksObj.getSubVarietyName().isEmpty()){
                        fullCropDetails = tasksObj.getLandName() + " - " + tasksObj.getCropName() + " - " + tasksObj.getCropTypeDesc()+" - "+activity.getString(R.string.farmer_crops_subvariety_masking);
                    } else {
                        fullCropDetails = tasksObj.getLandName() + " - " + tasksObj.getCropName() + " - " + tasksObj.getCropTypeDesc();
                    }
                } else {
                    if(tasksObj.getSubVarietyName()!=null && !tasksObj.getSubVarietyName().isEmpty()){
                        fullCropDetails = tasksObj.getLandName() + " - " + tasksObj.getCropName() + " - " + tasksObj.getCropTypeDesc()+" - "+tasksObj.getSubVarietyName();
                    } else {
                        fullCropDetails = tasksObj.getLandName() + " - " + tasksObj.getCropName() + " - " + tasksObj.getCropTypeDesc();
                    }
                }

                String registeredDT = DateUtils.formatDateTimeForDisplay(activity, tasksObj.getCreatedDate());
                Double auditedValue;

                // Audited crops show the audited area and others show the declared area.
                if (tasksObj.isCropAudited()) {
                    auditedValue = tasksObj.getArea();
                } else {
                    auditedValue = tasksObj.getDeclaredArea();
                }
                // Plantation crops are counted in plants; others are converted to the configured area unit
                if (UnitConversionHelper.isPlantationPlant(tasksObj.getManagementTypeId())) {
                    areaUnit = UnitConversionHelper.plantUnitName;
                } else {
                    auditedValue = UnitConversionHelper.toAreaUnits(auditedValue);
                    areaUnit = UnitConversionHelper.getAreaUnitName();
                }

                // The area string is the locale-formatted value, a space and the unit chosen
                // above. Every task type reuses it.
                String area = NumberFormatUtils.formatDouble(auditedValue, activity.getLocale()) + " " + areaUnit;
                String plotLocationDistance = null;

                // Distance is shown only when both plot coordinates and the current location are
                // known. Otherwise plotLocationDistance stays null and the direction
                // icon is gray.
                if (tasksObj.getLatitude() != null && tasksObj.getLongitude() != null && activity.getCurrentLocation() != null) {
                    contentviewholder.directionIcon.setImageResource(R.drawable.direction_green);
                    // Distance is measured from the activity's current location to the plot
                    // coordinates, then formatted with the activity locale and followed by
                    // distanceUnit.
                    plotLocationDistance = NumberFormatUtils.formatDouble(AnalyticsLogger.getDistance(activity.getCurrentLocation(), tasksObj.getLatitude().doubleValue(),
                            tasksObj.getLongitude().doubleValue()), activity.getLocale()) + " " + distanceUnit;
                } else {
                    contentviewholder.directionIcon.setImageResource(R.drawable.direction_gray);
                }

                // Resets both text colors on every bind. The harvest, activity, input-plan and
                // custom-form branches turn these views grey, and a recycled holder would
                // otherwise keep grey on a later geotag or area-audit row.
                contentviewholder.cropName.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.trueBlack));
                contentviewholder.areaGeoInfo.setTextColor(contentviewholder.defaultAreaGeoInfoColors);

                // Each branch below matches the task's filter-name string resource id. A task with
                // none of these ids keeps only the reset colors and the icon state already set,
                // plus the click handlers.
                if (tasksObj.getResourceId() == R.string.liveTask_filterName_GeoTag) {
                    contentviewholder.cropName.setText(fullCropDetails);
                    contentviewholder.registrationDate.setVisibility(View.VISIBLE);
                    contentviewholder.dateRange.setVisibility(View.GONE);
                    contentviewholder.expectedQuantity.setVisibility(View.VISIBLE);
                    // Geotag rows show crop details, the registration date, "area | distance" in
                    // areaGeoInfo and an empty quantity line. The separate geo container is
                    // hidden.
                    contentviewholder.registrationDate.setText(activity.getString(R.string.task_lbl_registrationDate, registeredDT));
                    contentviewholder.expectedQuantity.setText("");
                    setLocationText(plotLocationDistance, area, contentviewholder.areaGeoInfo);
                    contentviewholder.geoInfoContainer.setVisibility(View.GONE);

                    // Color code 2 uses the green geotag icon and background. Any other code uses
                    // orange.
                    if (tasksObj.getColorCode() == 2) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_geotag);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                    } else {
                        contentviewholder.taskImage.setImageResource(R.drawable.geotag_large_icon_orange);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                    }
                } else if (tasksObj.getResourceId() == R.string.liveTask_filterName_Harvest) {
                    contentviewholder.cropName.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.grey9));
                    String harvestDate = null;
                    // The harvest date is formatted only when present and non-empty, and stays
                    // null otherwise.
                    if (tasksObj.getHarvestDate() != null && (!tasksObj.getHarvestDate().isEmpty())) {
                        harvestDate = DateUtils.formatDateTimeForDisplay(activity, tasksObj.getHarvestDate());
                    }
                    // Builds the harvest label from whichever parts exist. Example: schedule "S1"
                    // and trip 2 give "S1 (" + trip label + " 2) ", and a harvest date is then
                    // appended through appendThreeStrings with "-" and " ".
                    StringBuilder fullHarvestLabel = new StringBuilder();
                    if (tasksObj.getScheduleName() != null && (!tasksObj.getScheduleName().isEmpty())) {
                        fullHarvestLabel.append(tasksObj.getScheduleName()).append(" ");
                    }
                    // The trip number counts as present when it is non-null and its string form is
                    // non-empty.
                    if (tasksObj.getTripNo() != null && (!tasksObj.getTripNo().toString().isEmpty())) {
                        fullHarvestLabel.append("(").append(activity.getString(R.string.trip)).append(" ").append(tasksObj.getTripNo()).append(")").append(" ");
                    }
                    if (harvestDate != null && (!harvestDate.isEmpty())) {
                        FormTextUtils.appendThreeStrings(fullHarvestLabel, "-", " ", harvestDate);
                    }
                    // The crop name text shows the label, or is cleared when no label part was added.
                    if (!fullHarvestLabel.toString().isEmpty()) {
                        contentviewholder.cropName.setText(fullHarvestLabel.toString());
                    } else {
                        contentviewholder.cropName.setText("");
                    }

                    // On harvest rows the crop details move to the secondary line, because the
                    // label takes the crop name view.
                    contentviewholder.areaGeoInfo.setText(fullCropDetails);

                    // Audited harvest rows show area and distance in separate views inside the geo
                    // container, and the not-geotagged label stands in for a missing distance.
                    // Unaudited rows put "area | distance" into the registration date view
                    // instead.
                    if (tasksObj.isCropAudited()) {
                        contentviewholder.geoInfoContainer.setVisibility(View.VISIBLE);
                        contentviewholder.registrationDate.setVisibility(View.GONE);
                        contentviewholder.dateRange.setVisibility(View.GONE);
                        contentviewholder.areaText.setText(area);

                        if(plotLocationDistance!=null) {
                            contentviewholder.plotDistance.setText(plotLocationDistance);
                        } else {
                            contentviewholder.plotDistance.setText(activity.getString(R.string.task_lbl_notGeoTagged));
                        }

                    } else {
                        contentviewholder.geoInfoContainer.setVisibility(View.GONE);
                        contentviewholder.registrationDate.setVisibility(View.VISIBLE);
                        contentviewholder.dateRange.setVisibility(View.GONE);
                        setLocationText(plotLocationDistance, area, contentviewholder.registrationDate);
                    }

                    contentviewholder.expectedQuantity.setVisibility(View.VISIBLE);
                    // Expected quantity reads label + " : " + locale-formatted quantity + " " +
                    // unit name. This runs for audited and unaudited harvest rows alike.
                    contentviewholder.expectedQuantity.setText(activity.getString(R.string.harvestschedule_label_expectedquantity) + " : " + NumberFormatUtils.formatNumericString(tasksObj.getHarvestQuantity(), activity.getLocale()) + " " + tasksObj.getHarvestUnitName());

                    // Harvest icons: code 2 is green, 3 is blue and any other code is orange.
                    if (tasksObj.getColorCode() == 2) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_harvest_green);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                    } else if (tasksObj.getColorCode() == 3) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_harvest_blue);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.task_blue_bg);
                    } else {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_harvest_orange);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                    }
                } else if (tasksObj.getResourceId() == R.string.liveTask_filterName_AreaAudit) {
                    // Area-audit rows use the same text layout as geotag rows: crop details, "area
                    // | distance", the registration date and an empty quantity line.
                    contentviewholder.cropName.setText(fullCropDetails);
                    contentviewholder.geoInfoContainer.setVisibility(View.GONE);
                    contentviewholder.registrationDate.setVisibility(View.VISIBLE);
                    contentviewholder.dateRange.setVisibility(View.GONE);
                    setLocationText(plotLocationDistance, area, contentviewholder.areaGeoInfo);
                    contentviewholder.registrationDate.setText(activity.getString(R.string.task_lbl_registrationDate, registeredDT));
                    contentviewholder.expectedQuantity.setVisibility(View.VISIBLE);
                    contentviewholder.expectedQuantity.setText("");

                    // Only codes 2 (green) and 1 (orange) set an icon here. Other codes leave the
                    // holder's previous icon and background as they were.
                    if (tasksObj.getColorCode() == 2) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_area_audit_small);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                    } else if(tasksObj.getColorCode() == 1){
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_area_audit_small_orange);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                    }
                } else if (tasksObj.getResourceId() == R.string.liveTask_filterName_Activity) {
                    // Activity rows put the activity name in the top line, crop details in grey
                    // below it, and "area | distance" in the registration date view. They show the
                    // start/end date range and hide the quantity line.
                    contentviewholder.cropName.setText(tasksObj.getActivityName());
                    contentviewholder.geoInfoContainer.setVisibility(View.GONE);
                    contentviewholder.registrationDate.setVisibility(View.VISIBLE);
                    contentviewholder.expectedQuantity.setVisibility(View.GONE);
                    contentviewholder.dateRange.setVisibility(View.VISIBLE);
                    contentviewholder.areaGeoInfo.setText(fullCropDetails);
                    contentviewholder.areaGeoInfo.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.grey9));

                    String formattedStartDT = "";
                    String formattedEndDT = "";
                    // A missing start or end date leaves that date view as an empty string rather
                    // than the previous row's value.
                    if (tasksObj.getStartDate() != null) {
                        formattedStartDT = DateUtils.formatDateTimeForDisplay(activity, tasksObj.getStartDate());
                    }
                    if (tasksObj.getEndDate() != null) {
                        formattedEndDT = DateUtils.formatDateTimeForDisplay(activity, tasksObj.getEndDate());
                    }

                    contentviewholder.startDate.setText(formattedStartDT);
                    contentviewholder.endDate.setText(formattedEndDT);
                    setLocationText(plotLocationDistance, area, contentviewholder.registrationDate);

                    // Activity icons: code 2 is green, 3 is blue and 1 is orange. Other codes set
                    // no icon.
                    if (tasksObj.getColorCode() == 2) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_activity_green);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                    } else if (tasksObj.getColorCode() == 3) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_activity_blue);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.task_blue_bg);
                    } else if (tasksObj.getColorCode() == 1) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_activity_orange);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                    }
                } else if (tasksObj.getResourceId() == R.string.liveTask_filterName_InputPlan) {
                    // Input-plan rows are laid out like activity rows. They also clear the hidden
                    // quantity text, and any code other than 2 or 3 falls back to orange.
                    contentviewholder.cropName.setText(tasksObj.getActivityName());
                    contentviewholder.geoInfoContainer.setVisibility(View.GONE);
                    contentviewholder.registrationDate.setVisibility(View.VISIBLE);
                    contentviewholder.expectedQuantity.setVisibility(View.GONE);
                    contentviewholder.dateRange.setVisibility(View.VISIBLE);
                    contentviewholder.areaGeoInfo.setText(fullCropDetails);
                    contentviewholder.areaGeoInfo.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.grey9));

                    String formattedStartDT = "";
                    String formattedEndDT = "";
                    if (tasksObj.getStartDate() != null) {
                        formattedStartDT = DateUtils.formatDateTimeForDisplay(activity, tasksObj.getStartDate());
                    }
                    if (tasksObj.getEndDate() != null) {
                        formattedEndDT = DateUtils.formatDateTimeForDisplay(activity, tasksObj.getEndDate());
                    }

                    contentviewholder.startDate.setText(formattedStartDT);
                    contentviewholder.endDate.setText(formattedEndDT);
                    setLocationText(plotLocationDistance, area, contentviewholder.registrationDate);
                    contentviewholder.expectedQuantity.setText("");

                    if (tasksObj.getColorCode() == 2) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_input_plan_green);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                    } else if (tasksObj.getColorCode() == 3) {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_input_plan_blue);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.task_blue_bg);
                    } else {
                        contentviewholder.taskImage.setImageResource(R.drawable.ic_task_input_plan_orange);
                        contentviewholder.imageBackground.setBackgroundResource(R.color.orange_pumpkin);
                    }

                } else if (tasksObj.getResourceId() == R.string.liveTask_filterName_CustomForm) {
                    // Custom-form rows show the activity name, grey crop details and "area |
                    // distance" with no date range. Their icon and background are fixed whatever
                    // the color code.
                    contentviewholder.cropName.setText(tasksObj.getActivityName());
                    contentviewholder.geoInfoContainer.setVisibility(View.GONE);
                    contentviewholder.registrationDate.setVisibility(View.VISIBLE);
                    contentviewholder.dateRange.setVisibility(View.GONE);
                    contentviewholder.areaGeoInfo.setText(fullCropDetails);
                    contentviewholder.areaGeoInfo.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.grey9));
                    setLocationText(plotLocationDistance, area, contentviewholder.registrationDate);
                    contentviewholder.expectedQuantity.setVisibility(View.VISIBLE);
                    contentviewholder.expectedQuantity.setText("");
                    contentviewholder.taskImage.setImageResource(R.drawable.menu_customform_default);
                    contentviewholder.imageBackground.setBackgroundResource(R.color.frog_green_10);
                }
                // The click goes to the fragment only when a listener is set and both coordinates
                // exist; otherwise a not-geotagged toast is shown. The farmer id passed is
                // that of the header above this row.
                contentviewholder.directionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null && tasksObj.getLatitude() != null && tasksObj.getLongitude() != null) {
                            ((LiveTaskFragment)actionListener).onItemIconClick(v, tasksObj, null,findFarmerIdForPosition(pos));
                        } else {
                            activity.showToast(R.string.task_lbl_notGeoTagged);
                        }
                    }
                });

                // Row clicks forward the task and the position captured at bind time.
                // clickListener must be a LiveTaskFragment for the cast to succeed.
                contentviewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveTaskFragment)clickListener).onItemClick(v, tasksObj, pos);
                    }
                });
                break;
        }
    }

    // Shows "area | distance", or the not-geotagged label in place of the distance
    public final void setLocationText(String plotLocationDistance, String area, AdvancedTextView areaGeoInfo) {
        // Example: area A and distance D give "A | D". Without a distance, the builder from
        // newBuilderTwo with area and " | " gets the not-geotagged label appended.
        if (plotLocationDistance != null) {
            areaGeoInfo.setText(area + " | " + plotLocationDistance);
        } else {
            StringBuilder locInfo = FormTextUtils.newBuilderTwo(area, " | ");
            locInfo.append(activity.getString(R.string.task_lbl_notGeoTagged));
            areaGeoInfo.setText(locInfo.toString());
        }
    }

    /**
     * Scans from position down to 0 and returns the local id of the first header found. Example:
     * rows [header id 5, task, task, header id 9], position 2 checks rows 2, 1 and 0 and returns
     * 5.
     */
    private int findFarmerIdForPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (items.get(i).getType() == 0) {
                return ((FarmerObj) items.get(i)).getFarmerLocalId();
            }
        }
        // Reached only when no header sits at or above position. It then falls back to the id of
        // the header bound most recently.
        return selectedFarmerId;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the name and call icon of a farmer header, looked up once per inflated view.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView farmerName;
        public ImageView mobileIcon;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            farmerName = (AdvancedTextView) itemView.findViewById(R.id.atvFarmerName);
            mobileIcon = (ImageView) itemView.findViewById(R.id.ivMobileNumber);
        }
    }

    /**
     * Holds every view a task row may show or hide. Binding must set visibility and text on each
     * bind because holders are recycled across task types.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public ImageView directionIcon;
        public AdvancedTextView cropName;
        public AdvancedTextView areaGeoInfo;
        public AdvancedTextView registrationDate;
        public AdvancedTextView expectedQuantity;
        public LinearLayout imageBackground;
        public ImageView taskImage;
        public LinearLayout geoInfoContainer;
        public AdvancedTextView areaText;
        public AdvancedTextView plotDistance;
        public AdvancedTextView startDate;
        public AdvancedTextView endDate;
        public LinearLayout dateRange;
        private final ColorStateList defaultAreaGeoInfoColors;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            directionIcon = (ImageView) itemView.findViewById(R.id.ivPlotDirection);
            cropName = (AdvancedTextView) itemView.findViewById(R.id.atvCropName);
            areaGeoInfo = (AdvancedTextView) itemView.findViewById(R.id.atvAreaGeoInfo);
            registrationDate = (AdvancedTextView) itemView.findViewById(R.id.atvRegistrationDate);
            expectedQuantity = (AdvancedTextView) itemView.findViewById(R.id.atvExpectedQuantity);
            imageBackground = (LinearLayout) itemView.findViewById(R.id.llTaskImageBackground);
            taskImage = (ImageView) itemView.findViewById(R.id.ivTaskImage);
            geoInfoContainer = (LinearLayout) itemView.findViewById(R.id.llGeoInfoWithImage);
            areaText = (AdvancedTextView) itemView.findViewById(R.id.atvArea);
            plotDistance = (AdvancedTextView) itemView.findViewById(R.id.atvPlotDistance);
            startDate = (AdvancedTextView) itemView.findViewById(R.id.taskStartDate);
            endDate = (AdvancedTextView) itemView.findViewById(R.id.taskEndDate);
            dateRange = (LinearLayout) itemView.findViewById(R.id.taskDateRange);
            // Captured from the freshly inflated layout before any bind changes it, so that
            // binding can restore the layout's original color states.
            defaultAreaGeoInfoColors = areaGeoInfo.getTextColors();
        }
    }
}
