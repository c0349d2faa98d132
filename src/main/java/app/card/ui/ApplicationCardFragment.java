/*
 * Shows one scheduled or overdue application as a card and opens the scheduled application form
 * when the card is tapped. onActivityCreated runs after onCreateView has inflated rootView. It
 * builds a transaction store for applications and a local repository for schedules, unpacks the
 * arguments, replaces the passed application with the copy loaded by its local id, and fills the
 * card for the scheduled or elapsed type. The schedule's translated name, looked up by the
 * application's schedule id, becomes the card title when it is found. onClick logs an analytics
 * event and starts the form only when capturing is allowed.
 */
package app.card.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.BaseRepository;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.util.DateUtils;
import app.analytics.AnalyticsLogger;

import java.util.Date;

public class ApplicationCardFragment extends BaseFragment implements View.OnClickListener {

    public TransactionStore<ElnoTorApplications> applicationRepository;
    public BaseRepository<ApplicationSchedule> scheduleRepository;

    public AdvancedTextView nameView;
    public AdvancedTextView descriptionView;
    public AdvancedTextView dateRangeView;
    public LinearLayout container;

    public boolean capturingAllowed;
    public ElnoTorApplications applications;
    public PlotInformationDTO plot;
    public ViewGroup rootView;
    public int cardType;

    public ApplicationCardFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        nameView = rootView.findViewById(R.id.tvApplicationName);
        dateRangeView = rootView.findViewById(R.id.tvApplicationDateRange);
        descriptionView = rootView.findViewById(R.id.tvApplicationDescription);
        container = rootView.findViewById(R.id.llApplication);


        // Both repositories are created again on each call, with the hosting activity passed in.
        scheduleRepository = new LocalDataRepository<>(getBaseActivity());
        applicationRepository = new ContentTransactionStore<>(getBaseActivity());

        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            // cardType is a string resource id, and the switch below compares it against R.string
            // constants.
            cardType = bundle.getInt("cardType");
            Bundle dataBundle = bundle.getBundle("data");
            if (dataBundle != null && !dataBundle.isEmpty()) {
                // The application is nested under "data" inside the "data" bundle, the shape
                // ApplicationCardBuilder puts into CardData.args.
                applications = (ElnoTorApplications) dataBundle.getSerializable("data");
            }
            plot = (PlotInformationDTO) bundle.getSerializable("plotInformationDTO");
            // A missing flag reads as false, so taps then only show the warning toast.
            capturingAllowed = bundle.getBoolean("isCapturingAllowed");
        }

        // reload the stored copy of the application
        applications = applicationRepository.findById(ElnoTorApplications.class,applications.get_id());
        // get name of schedule
        switch (cardType) {
            case R.string.card_scheduledApplication:
                dateRangeView.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);
                // The schedule is matched on its ApplicationScheduleId column against the
                // application's schedule id, and the first match is used.
                ApplicationSchedule schedule = scheduleRepository.findFirstBy(ApplicationSchedule.class, "ApplicationScheduleId",
                        applications.getApplicationScheduleId());
                // When no schedule matches or it has no translated name, nameView keeps the text
                // it already has.
                if(schedule != null && schedule.getApplicationScheduleNameTrn()!=null){
                    nameView.setText(schedule.getApplicationScheduleNameTrn());
                }

                String startDate = DateUtils.formatDateTimeForDisplay(getBaseActivity(), applications.getStartDate());
                String endDate = DateUtils.formatDateTimeForDisplay(getBaseActivity(), applications.getEndDate());
                // The range is the application's start and end dates, each formatted for display
                // and joined as "start - end".
                dateRangeView.setText(startDate+" - "+endDate);
                break;
            // The elapsed card hides the date range and instead reports how many days have passed
            // since the start of the application's end day.
            case R.string.card_applicationElapsed:
                ApplicationSchedule schedule1 = scheduleRepository.findFirstBy(ApplicationSchedule.class, "ApplicationScheduleId",
                        applications.getApplicationScheduleId());
                dateRangeView.setVisibility(View.GONE);
                descriptionView.setVisibility(View.VISIBLE);
                Date dueDate = DateUtils.startOfDay(getBaseActivity(), applications.getEndDate(), false);
                long daysPassed = DateUtils.daysFromToday(getBaseActivity().getApp(), dueDate);
                descriptionView.setText(String.format(getString(R.string.lbl_passedDueSince), daysPassed));
                if(schedule1 != null && schedule1.getApplicationScheduleNameTrn()!=null){
                    nameView.setText(schedule1.getApplicationScheduleNameTrn());
                }
                break;
        }
        // The listener is attached after the card is filled; for a cardType that matches neither
        // case the card stays unfilled but is still clickable.
        container.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.card_application, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.llApplication){
            // Without capture permission a tap shows the fully-affected-crop warning, and nothing
            // is logged or started.
            if (capturingAllowed) {
                Bundle bundle = new Bundle();
                bundle.putString("category",getString(R.string.module_applicationInput));
                bundle.putString("label",getString(R.string.feature_application));
                bundle.putString("action",getString(R.string.action_click));
                bundle.putString("customType","elnoTorId");
                bundle.putString("customValue",String.valueOf(plot.getElnoTorServerId()));
                AnalyticsLogger.logEvent(getBaseActivity().getApp(),bundle);
                Intent intent = new Intent(getBaseActivity(), ScheduledApplicationFormActivity.class);
                // The form is given the application's local id and the plot's local id. The
                // remaining extras carry schedule ids and the crop, farmer and land names.
                intent.putExtra("elnoTorApplicationLocalId", applications.get_id());
                intent.putExtra("elnoTorLocalId", plot.getElnoTorLocalId());
                intent.putExtra("applicationScheduleServerId",
                        applications.getApplicationScheduleId());
                intent.putExtra("chemicalPlanServerId",
                        applications.getApplicationScheduleId());
                intent.putExtra("cropName",plot.getCropDescription());
                intent.putExtra("farmerName",plot.getFarmerName());
                intent.putExtra("plot",plot.getLandName());

                // request code of the scheduled application form
                getActivity().startActivityForResult(intent,
                        13002);

            } else {
                showToast(R.string.msg_fullyAffectedCropWarn);
            }
        }
    }
}
