/*
 * Shows the details of one crop alert and the history of reports behind it. The alert's local id
 * and the farmer, crop, plot and management-type strings come from the intent extras. The alert
 * and its crop record are loaded through the helper. From them the screen fills the open or closed
 * status, a date-and-area summary line, a progress bar of the affected percentage, and a list of
 * earlier alert entries with their survey data and a matching knowledge entry. The submit button
 * only closes the screen, and tapping a photo in the list opens the image viewer.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AlertSurveyData;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import alerts.ui.AlertListAdapter;
import alerts.ui.AlertsAdapter;
import alerts.ui.PhotoClickListener;
import app.data.query.UnitConversionHelper;
import app.database.ContentTransactionStore;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter receives this activity as its PhotoClickListener, so photo taps inside history
 * rows come back to onImageClick.
 */
public class InfoAlertActivity extends BaseActivity implements View.OnClickListener,PhotoClickListener {

    public static final String TAG = InfoAlertActivity.class.getSimpleName();
    public AdvancedTextView issueNameView;
    public AdvancedTextView issueDescriptionView;
    public AdvancedTextView submitButton;
    public ProgressBar affectedAreaProgress;
    public RecyclerView adviceRecyclerView;
    /**
     * Set once in onCreate from the id in the extras, and every later step reads it with no null
     * check, so the screen relies on that lookup succeeding.
     */
    public Alerts alert;
    public AdvancedTextView statusView;
    public LinearLayout statusLayout;
    public FarmerCrops farmerCrops;
    /**
     * farmerName and plotName are passed on to the image viewer, and managementType feeds both the
     * affected-area formatting and the adapter's cropTypeName.
     */
    public String farmerName;
    public String cropName;
    public String plotName;
    public String managementType;


    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener, and it closes the screen
        // without saving anything.
        if (view.getId() == R.id.tvSubmitButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_alert);
        UnitConversionHelper.init(getApp());
        issueNameView = (AdvancedTextView) findViewById(R.id.tvIssueName);
        issueDescriptionView = (AdvancedTextView) findViewById(R.id.tvIssueDescription);
        submitButton = (AdvancedTextView) findViewById(R.id.tvSubmitButton);
        affectedAreaProgress = (ProgressBar) findViewById(R.id.pbAffectedArea);
        adviceRecyclerView = (RecyclerView) findViewById(R.id.rvAdvice);
        statusView = findViewById(R.id.tvStatus);
        statusLayout = findViewById(R.id.llStatus);
        statusLayout.setVisibility(View.VISIBLE);
        // A missing id extra falls back to 0, but getExtras() itself must be non-null or the
        // lookups fail.
        int alertId = getIntent().getExtras().getInt("ARG_ALERT_LOCAL_ID", 0);
        farmerName = getIntent().getExtras().getString("ARG_FARMER_NAME", "");
        cropName = getIntent().getExtras().getString("ARG_CROP_NAME", "");
        plotName = getIntent().getExtras().getString("ARG_PLOT_NUMBER", "");
        managementType = getIntent().getExtras().getString("ARG_MANAGEMENT_TYPE", "");
        String subVarietyName = getIntent().getExtras().getString("subVarietyNameTrn", "");
        boolean isSubVarietyMasked = getIntent().getExtras().getBoolean("isSubVarietyMasked", false);
        try {
            alert = getHelper().getAlert(alertId);
            // The crop record is found through the link stored on the alert, so it has to be
            // loaded after the alert.
            farmerCrops = getHelper().getElnoTor(alert.getElnoTor_id());
        } catch (SQLException e) {
            // ignore
        }

        setHeaderWithFarmerDetails(farmerName,cropName,plotName,"",false);
        submitButton.setOnClickListener(this);
        StringBuilder areaBuilder = new StringBuilder();
        // if alert is closed, show closed details and final affected area
        if (alert.isClosed()) {
            statusView.setText(getString(R.string.closed_status));
            areaBuilder.append(getString(R.string.lbl_closeDate));
            areaBuilder.append(DateUtils.formatDateTimeForDisplay(this, alert.getClosedDate()));
            areaBuilder.append(" | ");
            areaBuilder.append(getString(R.string.lbl_FinalAffectedArea));
            areaBuilder.append(AlertsAdapter.formatAffectedArea(this, alert, farmerCrops, managementType));
            areaBuilder.append(" (");
            areaBuilder.append(NumberFormatUtils.formatDouble(alert.getAreaAffected(), getLocale()));
            areaBuilder.append("%)");
        } else {
            statusView.setText(getString(R.string.open_status));
            areaBuilder.append(getString(R.string.lbl_openedDate));
            areaBuilder.append(DateUtils.formatDateTimeForDisplay(this, alert.getReportedDate()));
            areaBuilder.append(" | ");
            areaBuilder.append(getString(R.string.lbl_alert_affectedAreaCamel));
            areaBuilder.append(AlertsAdapter.formatAffectedArea(this, alert, farmerCrops, managementType));
            areaBuilder.append(" (");
            areaBuilder.append(NumberFormatUtils.formatDouble(alert.getAreaAffected(),getLocale()));
            areaBuilder.append("%)");
        }

        // If the alert type lookup fails, the issue name and the toolbar title stay unset and the
        // rest of the screen still builds.
        try {
            AlertType type = getHelper().getAlertType(alert.getAlertTypeId());
            issueNameView.setText(type.getIssueNameTrn());
            setToolbar(type.getIssueNameTrn(), false);
        } catch (Exception e) {
            // ignore
        }

        issueDescriptionView.setText(areaBuilder.toString());
        // The cast truncates, so 37.9 percent draws as 37.
        affectedAreaProgress.setProgress((int) alert.getAreaAffected());
        affectedAreaProgress.getProgressDrawable().setColorFilter(getResources()
                .getColor(R.color.orange1), android.graphics.PorterDuff.Mode.SRC_IN);
        try {
            // Inside the loop below, the variable alert shadows the field and refers to each
            // history entry.
            List<Alerts> alertList = getHelper().getAlertHistory(alert.get_id());
            FarmDataStore farmDataStore = new FarmerRepositoryImpl(this);
            // The crop record is read again by _id, and its crop type id together with the alert
            // type picks the knowledge entry passed to the adapter.
            FarmerCrops elnoTor = (FarmerCrops) new ContentTransactionStore<>(this)
                    .findFirstBy(FarmerCrops.class, "_id", alert.getElnoTor_id());
            IssueKMDB issueKMDB = farmDataStore.getIssueKmdb(alert.getAlertTypeId(), elnoTor.getCropTypeId());
            // With an empty history the recycler view gets no adapter and stays empty.
            if (!alertList.isEmpty()) {
                for (Alerts alert : alertList) {
                    Users user = getHelper().getUser(alert.getUserId());
                    List<AlertSurveyData> alertSurveyDataList = getHelper().getAlertSurveyData(alert.get_id());
                    // The user id is only overwritten when the user record is found.
                    if (user != null) {
                        alert.setUserId(user.getUserId());
                    }
                    alert.setAlertSurveyDataList(alertSurveyDataList);
                }
                AlertListAdapter alertListAdapter = new AlertListAdapter(alertList, issueKMDB, this);
                // Routes photo taps in the list back to this activity.
                alertListAdapter.photoListener = this;
                alertListAdapter.farmerCrops = farmerCrops;
                alertListAdapter.cropTypeName = managementType;

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                adviceRecyclerView.setLayoutManager(layoutManager);
                adviceRecyclerView.setAdapter(alertListAdapter);
            }
        } catch (SQLException e) {

        }
    }

    @Override
    public void onImageClick(int position, ArrayList<FileMaster> fileList) {
        // The viewer gets the file list, the tapped position, and the farmer and plot names.
        final Intent showImages = new Intent(InfoAlertActivity.this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", fileList);
        bundle.putInt("position", position);
        bundle.putString("farmerName", farmerName);
        bundle.putString("plotName", plotName);
        showImages.putExtras(bundle);
        startActivity(showImages);
    }
}
