/*
 * Shows a harvest schedule card with the plot's expected and received totals and opens the harvest
 * capture screen when the card is tapped. onActivityCreated runs after onCreateView has set
 * rootView. It reads the plot, the capture flag and the schedule from the arguments, sums the
 * received harvest for the plot through FarmQueries, then builds the trip line, the optional
 * expected quantity and the days-overdue text. A tap needs capturing to be allowed and the plot to
 * have a sowing date before an analytics event is logged and the capture screen is started.
 */
package app.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FarmerCropsAddUnscheduledHarvestTabActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.FarmQueries;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.analytics.AnalyticsLogger;

import java.util.Date;

public class HarvestCardFragment extends BaseFragment implements View.OnClickListener {

    public boolean capturingAllowed;
    public PlotInformationDTO plot;
    public double expectedHarvestQuantity;

    public AdvancedTextView passedDaysView;
    public AdvancedTextView tripDetailsView;
    public AdvancedTextView expectedQuantityView;
    public AdvancedTextView totalExpectedView;
    public AdvancedTextView totalReceivedView;
    public RelativeLayout harvestLayout;

    public double receivedQuantity;
    public String unitName;
    public ViewGroup rootView;

    /**
     * The field starts as an empty schedule, so the rendering below works on blank fields when the
     * arguments are missing or empty.
     */
    public ElnoTorHarvestSchedule harvestSchedule = new ElnoTorHarvestSchedule();

    public HarvestCardFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        passedDaysView = rootView.findViewById(R.id.tvPassedDays);
        tripDetailsView = rootView.findViewById(R.id.tvTripDetails);
        expectedQuantityView = rootView.findViewById(R.id.tvExpectedQuantity);
        totalExpectedView = rootView.findViewById(R.id.tvTotalExpected);
        totalReceivedView = rootView.findViewById(R.id.tvTotalReceived);
        harvestLayout = rootView.findViewById(R.id.rlHarvest);


        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            plot = (PlotInformationDTO) bundle.getSerializable("plotInformationDTO");
            capturingAllowed = bundle.getBoolean("isCapturingAllowed");
            Bundle bundleData = bundle.getBundle("data");
            harvestSchedule = (ElnoTorHarvestSchedule) bundleData.getSerializable("data");
        }
        // plot is read here unconditionally, so the arguments must supply it.
        expectedHarvestQuantity = plot.getExpectedHarvestQuantity();
        unitName = plot.getUnitName();
        // The received total is queried by the plot's local id through the activity's database
        // helper. Both totals are shown with the plot's unit name.
        receivedQuantity = FarmQueries.getTotalHarvestQuantity(getBaseActivity().getHelper(),
                plot.getElnoTorLocalId());

        totalExpectedView.setText(
                NumberFormatUtils.formatDouble(expectedHarvestQuantity, getBaseActivity().getLocale()) + " "
                        + unitName);
        totalReceivedView.setText(
                NumberFormatUtils.formatDouble(receivedQuantity, getBaseActivity().getLocale()) + " "
                        + unitName);
        // The actual harvest date takes priority over the scheduled date for display; dateStr
        // stays null if neither is set.
        String dateStr = null;
        if (harvestSchedule.getHarvestDate() != null && !harvestSchedule.getHarvestDate().isEmpty()) {
            dateStr = DateUtils.formatDateTimeForDisplay(getBaseActivity(), harvestSchedule.getHarvestDate());
        } else if (harvestSchedule.getScheduleDate() != null && !harvestSchedule.getScheduleDate().isEmpty()) {
            dateStr = DateUtils.formatDateTimeForDisplay(getBaseActivity(), harvestSchedule.getScheduleDate());
        }
        // The trip line is built from up to three optional parts. For example, the name "Main",
        // trip 2 and a date give "Main (trip 2) - date", where "trip" is the translated trip
        // label.
        StringBuilder montitorTripName = new StringBuilder();
        if (harvestSchedule.getHarvestScheduleName() != null && !harvestSchedule.getHarvestScheduleName().isEmpty()) {
            montitorTripName.append(harvestSchedule.getHarvestScheduleName()).append(" ");
        }
        if (harvestSchedule.getTripNumber() != null && !harvestSchedule.getTripNumber()
                .toString()
                .isEmpty()) {
            montitorTripName.append("(")
                    .append(getBaseActivity().getString(R.string.trip))
                    .append(" ")
                    .append(harvestSchedule.getTripNumber())
                    .append(")")
                    .append(" ");
        }
        if (dateStr != null && !dateStr.isEmpty()) {

            montitorTripName.append("-").append(" ").append(dateStr);
        }
        // If none of the three parts is present, the view keeps its existing text.
        if (!montitorTripName.toString().isEmpty()) {
            tripDetailsView.setText(montitorTripName.toString());
        }
        // The expected quantity row uses the schedule's own unit name, not the plot's, and the row
        // is hidden when the schedule has no quantity.
        if (harvestSchedule.getExpectedQuantity() != null && !harvestSchedule.getExpectedQuantity()
                .toString()
                .isEmpty()) {
            expectedQuantityView.setText(getBaseActivity().getString(R.string.expected_Quantity) +
                    " : " +
                    NumberFormatUtils.formatDouble(harvestSchedule.getExpectedQuantity(), getBaseActivity().getLocale()) +
                    " " +
                    harvestSchedule.getUnitName());
            expectedQuantityView.setVisibility(View.VISIBLE);
        } else {
            expectedQuantityView.setVisibility(View.GONE);
        }
        // Days overdue are counted from the start of the scheduled date, even when the trip line
        // showed the harvest date. Without a scheduled date the row is hidden.
        if (harvestSchedule.getScheduleDate() != null && !harvestSchedule.getScheduleDate().isEmpty()) {
            Date dueDate = DateUtils.startOfDay(getBaseActivity(), harvestSchedule.getScheduleDate(), false);
            long daysPassed = DateUtils.daysFromToday(getBaseActivity().getApp(), dueDate);
            passedDaysView.setText(String.format(getString(R.string.lbl_passedDueSince), daysPassed));
        } else {
            passedDaysView.setVisibility(View.GONE);
        }
        harvestLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.card_scheduled_harvest, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlHarvest) {
            if (capturingAllowed) {
                // error collects the checks made before launching; a missing sowing date sets it
                // and shows a prompt instead of opening the screen.
                boolean error=false;

                // a harvest can only be captured once the sowing date is known
                if (plot.getSowingDate() == null || plot.getSowingDate().isEmpty()) {
                    showToast(R.string.pleaseentersoiwngdate);
                    error = true;
                }


                if(!error) {
                    // The event is tagged with the harvest module and feature labels and carries
                    // the plot's server id as its custom value.
                    Bundle bundle = new Bundle();
                    bundle.putString("category", getString(R.string.module_addHarvestSchedule));
                    bundle.putString("label", getString(R.string.feature_harvest));
                    bundle.putString("action", getString(R.string.action_click));
                    bundle.putString("customType", "elnoTorId");
                    bundle.putString("customValue", String.valueOf(plot.getElnoTorServerId()));
                    AnalyticsLogger.logEvent(getBaseActivity().getApp(), bundle);
                    Intent intentToTake = new Intent(getBaseActivity(), FarmerCropsAddUnscheduledHarvestTabActivity.class);
                    intentToTake.putExtra("cropName", plot.getCropDescription());
                    intentToTake.putExtra("farmerName", plot.getFarmerName().trim());
                    intentToTake.putExtra("farmercode", plot.getFarmerCode());
                    intentToTake.putExtra("plot", String.valueOf(plot.getLandName()));
                    intentToTake.putExtra("farmer_Id", plot.getFarmerLocalId());
                    // The plot is identified twice, by its server id under elnoTorId and by its
                    // local id under elnoTor_id.
                    intentToTake.putExtra("elnoTorId", plot.getElnoTorServerId());
                    intentToTake.putExtra("elnoTor_id", plot.getElnoTorLocalId());
                    intentToTake.putExtra("landId", plot.getLandLocalId());
                    // The id of the schedule shown on this card tells the screen which schedule
                    // was tapped.
                    intentToTake.putExtra("elnoTorHarvestScheduleId", harvestSchedule.getElnoTorHarvestScheduleId());
                    // request code of the harvest screen
                    getActivity().startActivityForResult(intentToTake, 13003);
                }
            } else {
                // Without capture permission, a tap only shows the fully-affected-crop warning,
                // and the sowing date is not checked.
                showToast(R.string.msg_fullyAffectedCropWarn);
            }
        }
    }

}
