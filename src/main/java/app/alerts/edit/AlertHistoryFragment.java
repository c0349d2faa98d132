/*
 * Shows the history of one alert as a vertical list with dividers. It reads alert_id from the
 * activity's intent, loads the history records through the activity's helper, and hands them to
 * AlertHistoryAdapter. The screen is titled with the alert type of the first record. rootView from
 * onCreateView must exist before onActivityCreated runs.
 */
package app.alerts.edit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alerts.history.AlertHistoryAdapter;
import app.common.ui.ActivityCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

public class AlertHistoryFragment extends Fragment implements ActivityCallback {

    /**
     * Log tag used when loading the history fails.
     */
    public static final String TAG = AlertHistoryFragment.class.getSimpleName();
    public BaseActivity activity;
    public RecyclerView historyList;
    public AdvancedTextView alertTypeText;
    public int alertId;
    public View rootView;


    @Override
    public void onActivity(BaseActivity baseActivity) {
        baseActivity.hideSoftKeyboard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();

        historyList = (RecyclerView) rootView.findViewById(R.id.alerthistorylist);
        alertTypeText = (AdvancedTextView) rootView.findViewById(R.id.alertType);
        // The list is vertical, animated with DefaultItemAnimator and split by vertical dividers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyList.setLayoutManager(linearLayoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        historyList.addItemDecoration(dividerItemDecoration);

        Bundle bundle = activity.getIntent().getExtras();

        if (bundle != null) {
            // Without extras, alertId stays 0 and the history lookup uses that value.
            alertId = bundle.getInt("alert_id");
        }
        List<Alerts> list = null;
        try {
            // A lookup error is logged and leaves list empty.
            list = activity.getHelper().getAlertHistory(alertId);
        } catch (Exception e) {
            Log.e(TAG, "Could not load alert history for alert " + alertId, e);
            list = new ArrayList<>();
        }

        // The title is set only when there is at least one record; a failed type lookup leaves it
        // blank.
        if (list != null && !list.isEmpty()) {
            AlertType type;
            try {
                type = activity.getHelper().getAlertTypeById(list.get(0).getAlertTypeId());
                alertTypeText.setText(type.getIssueNameTrn());
            } catch (Exception e) {
            }

        }

        // The adapter keeps the list by reference, so an empty list shows no rows.
        AlertHistoryAdapter alertHistoryAdapter = new AlertHistoryAdapter(activity, list);
        historyList.setAdapter(alertHistoryAdapter);

        //Add Analytics Screen
        AnalyticsLogger.logScreen(activity.getApp(), getString(R.string.module_alertHistory), activity);
        //Analytics Screen Ends Here
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.alerthistory, container, false);
    }
}
