/*
 * Shows one crop activity as a tappable card and opens the activity update screen when the card is
 * tapped. onCreateView inflates the layout into rootView, and onActivityCreated, which runs after
 * it, looks up the views, unpacks the arguments and fills the card according to cardType. The
 * arguments carry the card type as a string resource id, the activity inside a nested bundle, the
 * plot and a capture flag. onClick checks that flag before it logs an analytics event and starts
 * the update screen.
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
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.DateUtils;
import app.analytics.AnalyticsLogger;

import java.util.Date;

public class ActivityCardFragment extends BaseFragment
        implements
        View.OnClickListener {

    public AdvancedTextView activityNameView;
    public AdvancedTextView descriptionView;
    public AdvancedTextView dateRangeView;
    public boolean capturingAllowed;
    public ElnoTorActivities activity;
    public ViewGroup rootView;
    public LinearLayout activityLayout;
    public PlotInformationDTO plot;
    public int cardType;

    public ActivityCardFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityNameView = rootView.findViewById(R.id.tvActivityName);
        dateRangeView = rootView.findViewById(R.id.tvActivityDateRange);
        descriptionView = rootView.findViewById(R.id.tvActivityDescription);
        activityLayout = rootView.findViewById(R.id.llActivity);


        // Without arguments, cardType stays 0 and matches no case below, so the card only gets its
        // click listener.
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            cardType = bundle.getInt("cardType");
            Bundle dataBundle = bundle.getBundle("data");
            if (dataBundle != null && !dataBundle.isEmpty()) {
                // The activity sits one level deeper, under "data" inside the "data" bundle; if
                // that inner bundle is missing or empty, activity stays null.
                activity = (ElnoTorActivities) dataBundle.getSerializable("data");
            }
            plot = (PlotInformationDTO) bundle.getSerializable("plotInformationDTO");
            capturingAllowed = bundle.getBoolean("isCapturingAllowed");
        }

        activityLayout.setOnClickListener(this);

        // cardType holds a string resource id, so the cases compare it against R.string constants.
        switch (cardType) {
            case R.string.card_activityElapsed:
                dateRangeView.setVisibility(View.GONE);
                descriptionView.setVisibility(View.VISIBLE);
                // The elapsed card counts days from the start of the expected closure day. The
                // count fills the passed-due label through its format placeholder.
                Date dueDate = DateUtils.startOfDay(getBaseActivity(), activity.getExpectedClosureDate(), false);
                long daysPassed = DateUtils.daysFromToday(getBaseActivity().getApp(), dueDate);
                descriptionView.setText(String.format(getString(R.string.lbl_passedDueSince), daysPassed));

                activityNameView.setText(activity.getActivityName());
                break;
            case R.string.card_scheduledActivity:
                dateRangeView.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);
                activityNameView.setText(activity.getActivityName());

                // The scheduled card shows the expected start and closure dates joined as "start -
                // end", with the description hidden.
                String startDate = DateUtils.formatDateTimeForDisplay(getBaseActivity(), activity.getExpectedStartDate());
                String endDate = DateUtils.formatDateTimeForDisplay(getBaseActivity(), activity.getExpectedClosureDate());
                dateRangeView.setText(startDate + " - " + endDate);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.card_activity, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.llActivity){
            // When capturing is not allowed, a tap only shows the fully-affected-crop warning, and
            // nothing is logged or started.
            if (capturingAllowed) {
                Bundle bundle = new Bundle();
                bundle.putString("category",getString(R.string.module_elnotor_activities));
                bundle.putString("label",getString(R.string.feature_activities));
                bundle.putString("action",getString(R.string.action_click));
                bundle.putString("customType","elnoTorId");
                // The analytics event carries the plot's server id as its custom value under the
                // custom type elnoTorId.
                bundle.putString("customValue",String.valueOf(plot.getElnoTorServerId()));
                AnalyticsLogger.logEvent(getBaseActivity().getApp(),bundle);
                Intent intent = new Intent(getBaseActivity(), ElnoTorActivityUpdate.class);
                // The update screen gets this activity's local id, the plot's local id, and the
                // crop, farmer and land names for display.
                intent.putExtra("elnoTorActivitiesLocalId", activity.get_id());
                intent.putExtra("cropName",plot.getCropDescription());
                intent.putExtra("farmerName",plot.getFarmerName());
                intent.putExtra("plot", plot.getLandName());
                intent.putExtra("elnoTor_id",plot.getElnoTorLocalId());
                // request code of the activity update screen
                getActivity().startActivityForResult(intent,13001);
            } else {
                showToast(R.string.msg_fullyAffectedCropWarn);
            }
        }
    }


}
