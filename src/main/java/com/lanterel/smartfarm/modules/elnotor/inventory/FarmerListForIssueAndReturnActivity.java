/*
 * Shows the farmers stored on the device so the user can pick one for an inventory issue or
 * return. It logs a screen view, loads the farmers through FarmerRepositoryImpl, and binds them to
 * a FarmerListAdapter whose selection listener is a FarmerListActivityHolder built on this
 * activity. When there are no farmers, or loading fails, it shows a no-records toast and closes
 * instead of showing an empty list.
 */
package com.lanterel.smartfarm.modules.elnotor.inventory;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.analytics.AnalyticsLogger;
import app.repository.FarmerRepositoryImpl;
import app.elnotor.inventory.ui.FarmerListActivityHolder;
import app.elnotor.inventory.ui.FarmerListAdapter;

import java.util.List;

public class FarmerListForIssueAndReturnActivity extends BaseActivity {

    public static final String TAG = FarmerListForIssueAndReturnActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logScreenView(getApp(),  getString(R.string.module_inventoryIssueReturn), this);
        setContentView(R.layout.inv_farmer_list);
        setToolbar(R.string.selectfarmertoissue);
        ListView farmlist=(ListView)findViewById(R.id.farmerlist);
        try
        {
            FarmerRepositoryImpl farmerRepositoryImpl =  new FarmerRepositoryImpl(this);
            List<Farmers> farmers = farmerRepositoryImpl.getFarmers();
            FarmerListAdapter adapter = new FarmerListAdapter(this,farmers);
            // A null list would throw here and land in the catch below, which gives the same toast
            // and close as an empty one.
            if (!farmers.isEmpty()) {
                adapter.selectionListener = new FarmerListActivityHolder(this);
                farmlist.setAdapter(adapter);
            }
            else {
                showToast(R.string.nofarmerrecordsmessage);
                finish();
            }

        }
        catch (Exception e)
        {
            // A failure in the repository or the adapter is logged and treated like having no
            // farmers.
            Log.e(TAG, "Failed to load farmers", e);
            showToast(R.string.nofarmerrecordsmessage);
            finish();
        }
    }
}
