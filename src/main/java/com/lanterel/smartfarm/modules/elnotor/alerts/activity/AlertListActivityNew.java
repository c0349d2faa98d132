/*
 * Lists one crop record's alerts in two lists, open (status 0) and closed (status 1), and launches
 * screens to raise, edit, close, view or trace an alert. onCreate reads the crop, ids and names
 * from the extras and builds the header. It then loads the crop record and the management-type
 * lookup before filling both lists. onActivityResult reloads lists according to which child screen
 * returned. totalAffectedArea, summed from closed alerts, decides whether a new alert may be
 * raised.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import alerts.ui.AlertsAdapter;
import alerts.ui.BackButtonListener;

import app.analytics.AnalyticsLogger;

import java.util.List;

public class AlertListActivityNew extends BaseActivity implements View.OnClickListener, AlertsAdapter.AlertActionListener {

    public static final String CLASS_NAME = AlertListActivityNew.class.getName();
    /**
     * Read from the "elnoTor_id" extra. It selects the alerts in both status queries and is passed
     * on to AddAlertActivity.
     */
    public int elnoTorId;
    public AdvancedTextView raiseAlertView;
    public AdvancedTextView openAlertCountView;
    public AdvancedTextView closedAlertCountView;
    public RecyclerView openAlertsRecycler;
    public RecyclerView closedAlertsRecycler;
    /**
     * Recomputed on each loadClosedAlerts and starts at 0, so nothing blocks raising until closed
     * alerts add up.
     */
    public double totalAffectedArea;
    public Crops crop;
    public FarmerCrops elnoTor;
    /**
     * Lookup row for the crop's management type. Its getValues text goes to the adapters and child
     * screens as the area unit. It stays null when no crop was passed.
     */
    public LookupValues managementType;
    public String cropName;
    public String farmerName;
    public int farmerId;
    public int landId;
    public String plot;
    public String farmerCode;
    public String cropVariety;
    /**
     * An empty value means there is no sub-variety, and the header then shows only the crop
     * variety.
     */
    public String subVariety = "";
    public boolean subVarietyMasked;
    public AdvancedTextView farmerNameView;

    /**
     * Gets the closed alerts.
     */
    public final void loadClosedAlerts() {
        // Any exception, including a failed query, leaves the count, the total and the list as
        // they were before the call.
        try {
            List<Alerts> closedAlertList;
            // Status 1 selects closed alerts here, and status 0 selects open ones in
            // loadOpenAlerts.
            closedAlertList = getHelper().getAlertsByStatus(elnoTorId, 1);
            // Reset before summing so that reloading after a close does not count the same alerts
            // twice.
            totalAffectedArea = 0;
            for (Alerts a : closedAlertList) {
                // Zero or negative areas add nothing. For example, areas 40, -1 and 30 give a
                // total of 70.
                totalAffectedArea += a.getAreaAffected() > 0 ? a.getAreaAffected() : 0;
            }
            closedAlertCountView.setText(String.valueOf(closedAlertList.size()));
            setupClosedAlerts(closedAlertList);
        } catch (Exception e) {
        }
    }

    /**
     * Gets the open alerts.
     */
    public final void loadOpenAlerts() {
        // A failure in the query or the adapter is swallowed, and the open list keeps its previous
        // contents.
        try {
            List<Alerts> openAlertList = getHelper().getAlertsByStatus(elnoTorId, 0);
            openAlertCountView.setText(String.valueOf(openAlertList.size()));
            setupOpenAlerts(openAlertList);
        } catch (Exception e) {
        }

    }

    public final void setupOpenAlerts(List<Alerts> list) {
        // The true flag marks this as the open list, and setupClosedAlerts passes false. In both
        // cases this activity receives alert actions through onAlertAction.
        AlertsAdapter alertsAdapter = new AlertsAdapter(list, true, this);
        alertsAdapter.listener = this;
        // Without a management type, areaUnit keeps whatever value the adapter already has.
        if (managementType != null) {
            alertsAdapter.areaUnit = managementType.getValues();
        }
        alertsAdapter.crops = elnoTor;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        openAlertsRecycler.setLayoutManager(layoutManager);
        openAlertsRecycler.setItemAnimator(new DefaultItemAnimator());
        openAlertsRecycler.setAdapter(alertsAdapter);
    }

    public final void setupClosedAlerts(List<Alerts> list) {
        AlertsAdapter alertsAdapter = new AlertsAdapter(list, false, this);
        alertsAdapter.listener = this;
        if (managementType != null) {
            alertsAdapter.areaUnit = managementType.getValues();
        }
        alertsAdapter.crops = elnoTor;
        LinearLayoutManager layoutManager = new LinearLayoutManager(AlertListActivityNew.this);
        closedAlertsRecycler.setLayoutManager(layoutManager);
        closedAlertsRecycler.setItemAnimator(new DefaultItemAnimator());
        closedAlertsRecycler.setAdapter(alertsAdapter);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes match the calls in this class: 1001 raise, 1002 edit, 1003 close. A raised or
        // edited alert stays open, so only the open list reloads. A close moves an alert between
        // lists and changes the affected-area total, so both lists reload. Cancelled results
        // reload nothing.
        switch (requestCode) {
            case 1001:
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    loadOpenAlerts();
                }
                break;
            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    loadOpenAlerts();
                    loadClosedAlerts();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_CANCELED to the caller, whatever was changed on this screen.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRaiseAlert:
                // Raising is refused once closed alerts' areas reach 100. For example, 60 + 40 =
                // 100 shows the toast, while 99.5 opens AddAlertActivity.
                if (totalAffectedArea >= 100) {
                    showToast(getString(R.string.msg_enterPlotAffected));
                } else {
                    Intent intent = new Intent(this, AddAlertActivity.class);
                    intent.putExtra("cropName", cropName);
                    intent.putExtra("farmerName", farmerName);
                    intent.putExtra("farmercode", farmerCode);
                    intent.putExtra("plot", plot);
                    intent.putExtra("farmerId", farmerId);
                    intent.putExtra("elnoTor_id", elnoTorId);
                    intent.putExtra("landId", landId);
                    intent.putExtra("cropVariety", cropVariety);
                    intent.putExtra("isSubVarietyMasked", subVarietyMasked);
                    intent.putExtra("subVarietyNameTrn", subVariety);
                    // A RESULT_OK under code 1001 reloads the open list in onActivityResult.
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        setToolbar(R.string.menualerts);
        AnalyticsLogger.logScreenView(getApp(), this.getString(R.string.module_alertList), this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            crop = (Crops) extras.getSerializable("crop");
            // cropName and cropVariety both take the crop type description, and both stay null
            // when no crop was passed.
            if (crop != null) {
                cropName = crop.getCropTypeDescTrn();
                cropVariety = crop.getCropTypeDescTrn();

            }
            elnoTorId = extras.getInt("elnoTor_id");
            farmerId = extras.getInt("farmerId");
            landId = extras.getInt("landId");
            farmerName = extras.getString("farmerName");
            farmerCode = extras.getString("farmercode");
            plot = extras.getString("plot");
            // Bundle.getString with a default returns "" both when the key is absent and when a
            // null is stored under it.
            subVariety = extras.getString("subVarietyNameTrn","");
            subVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);
        }
        raiseAlertView = (AdvancedTextView) findViewById(R.id.tvRaiseAlert);
        closedAlertCountView = (AdvancedTextView) findViewById(R.id.tvNoOfClosedAlert);
        openAlertCountView = (AdvancedTextView) findViewById(R.id.tvNoOfOpenAlert);
        openAlertsRecycler = (RecyclerView) findViewById(R.id.rvOpenAlert);
        closedAlertsRecycler = (RecyclerView) findViewById(R.id.rvClosedAlert);
        farmerNameView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        String headerText;
        // With farmerName A, plot 7, variety V and sub-variety S, the header is "A - 7 (V - S)"
        // when unmasked. When masked, the masking string replaces S. An empty sub-variety gives "A
        // - 7 (V)" in either case.
        if (subVarietyMasked) {
            if(null == subVariety || subVariety.isEmpty())
                headerText = farmerName + " - " + plot + " (" + cropVariety + ")";
            else
                headerText = farmerName + " - " + plot + " (" + cropVariety + " - " + getString(R.string.farmer_crops_subvariety_masking) + ")";
        } else {
            if (null == subVariety || subVariety.isEmpty())
                headerText = farmerName + " - " + plot + " (" + cropVariety + ")";
            else
                headerText = farmerName + " - " + plot + " (" + cropVariety + " - " + subVariety + ")";
        }
        farmerNameView.setText(headerText);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        // Both lookups must finish before the lists load, because each adapter takes elnoTor
        // and the management-type unit when it is built.
        elnoTor = getHelper().getElnoTorById(elnoTorId);
        if (crop != null) {
            // The management type id is turned into a string with + "" and looked up in the
            // "ManagementType" category.
            managementType = getHelper().getLookupValue(crop.getManagementTypeId() + "", "ManagementType");
        }
        loadOpenAlerts();
        loadClosedAlerts();
        raiseAlertView.setOnClickListener(this);
    }

    @Override
    public void onAlertAction(Alerts alerts, final String action) {
        String managementTypeString;
        // Unmatched actions are ignored. Edit and close start for a result so onActivityResult can
        // reload, while info and history do not.
        switch (action) {
            case "ALERT_EDIT":
                Intent alertEditIntent = new Intent(AlertListActivityNew.this, EditAlertActivity.class);
                Bundle alertBundle = new Bundle();
                // The whole alert is passed as a Serializable, and the unit text is added only
                // when a management type is known.
                alertBundle.putSerializable("ALERTS", alerts);
                if (managementType != null) {
                    alertBundle.putString("ManagementType", managementType.getValues());
                }
                alertEditIntent.putExtras(alertBundle);
                startActivityForResult(alertEditIntent, 1002);
                break;
            case "ALERT_CLOSE":
                Intent alertCloseIntent = new Intent(AlertListActivityNew.this, CloseAlertActivity.class);
                Bundle closeBundle = new Bundle();
                closeBundle.putSerializable("ALERTS", alerts);
                if (managementType != null) {
                    closeBundle.putString("ManagementType", managementType.getValues());
                }
                alertCloseIntent.putExtras(closeBundle);
                startActivityForResult(alertCloseIntent, 1003);
                break;
            case "ALERT_INFO":
                //launch info screen
                managementTypeString = "";
                if (managementType != null) {
                    managementTypeString = managementType.getValues();
                }
                Intent intent = new Intent(this, InfoAlertActivity.class);
                // Passes the alert's local id, which the info screen receives under
                // ARG_ALERT_LOCAL_ID.
                intent.putExtra("ARG_ALERT_LOCAL_ID", alerts.get_id());
                intent.putExtra("ARG_FARMER_NAME", farmerName);
                intent.putExtra("ARG_CROP_NAME", cropName);
                intent.putExtra("ARG_PLOT_NUMBER", plot);
                intent.putExtra("ARG_MANAGEMENT_TYPE", managementTypeString);
                intent.putExtra("isSubVarietyMasked", subVarietyMasked);
                intent.putExtra("subVarietyNameTrn", subVariety);
                startActivity(intent);
                break;
            case "ALERT_HISTORY":
                // The history screen reads the alert's local id and the header names.
                Intent historyIntent = new Intent(this, AlertHistoryTabActivity.class);
                historyIntent.putExtra("alert_id", alerts.get_id());
                historyIntent.putExtra("cropName", cropName);
                historyIntent.putExtra("farmerName", farmerName);
                historyIntent.putExtra("plot", plot);
                startActivity(historyIntent);
                break;
        }
    }
}
