/*
 * Shows the GDPR pages in a view pager and tracks two flags, agreed and policyRead. syncPager
 * moves to whichever page still lacks its flag. Once both flags are set, it starts a background
 * task that sends an empty PUT for the company. A successful reply saves the GDPR-enabled
 * preference and opens the company logo screen when the company has a non-empty logo, or the intro
 * screen otherwise. It then closes this activity.
 */
package com.lanterel.smartfarm.modules.gdpr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.companyLogo.CompanyLogoActivity;
import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;
import com.google.android.material.tabs.TabLayout;

import app.network.ApiClient;
import app.task.BackgroundTask;
import app.util.PrefsHelper;

import app.ui.gdpr.GdprPagerAdapter;

import java.util.HashMap;

public class GdprActivity extends BaseActivity {
    /**
     * Tag shared by syncPager, doInBackground and onPostExecute to identify the update request.
     */
    private final String POST_API_TAG = "UpdateUserAppDetais";
    public ViewPager viewPager;
    public Boolean agreed = false;
    public Boolean policyRead = false;
    public Company company;
    public Context context = null;
    public ApiClient apiHelper;

    @Override
    public Object doInBackground(String tag) {
        // Stays null on any failure, and onPostExecute ignores a null result, so only a successful
        // call moves the user on.
        Boolean status = null;
        switch (tag) {
            case POST_API_TAG:
                // Depends on context and company, which onCreate assigns before any task can
                // start. The company id goes into the URL, and the body is empty. Without a
                // company there is no id to send, so the result stays null.
                if (company == null) {
                    break;
                }
                String url = String.format(context.getString(R.string.master_updateUserAppDetail, company.getCompanyId()));
                HashMap<String, Object> hashMap = apiHelper.putJson(url, "");
                if (apiHelper.isSuccess(hashMap)) {
                    status = true;
                }
                break;
        }
        return status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiHelper = new ApiClient(this);
        setContentView(R.layout.activity_gdpr);
        setToolbar(R.string.app_name);
        viewPager = findViewById(R.id.gdprViewpager);
        TabLayout tabLayout = findViewById(R.id.gdpr_tab_layout);
        // The second argument keeps the tabs in step with later adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);
        GdprPagerAdapter adapter = new GdprPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        company = Company.getCompanyDetails(this);
        // The application context is kept because onPostExecute builds and starts the next
        // activity from it.
        context = getApplicationContext();

        setUser(getApp().getCurrentUser());
    }

    @Override
    public void onPostExecute(String tag, Object result) {
        super.onPostExecute(tag, result);
        if (result != null) {
            switch (tag) {
                case POST_API_TAG:
                    Boolean isGdprUpdate = (Boolean) result;
                    if (isGdprUpdate) {
                        PrefsHelper.saveGdprEnabled(context, true);
                        Intent intent = null;
                        if (company != null && company.getCompanyLogo() != null && !company.getCompanyLogo().isEmpty()) {
                            intent = new Intent(context, CompanyLogoActivity.class);
                        } else {
                            intent = new Intent(context, IntroScreenActivity.class);
                        }
                        // NEW_TASK is required because the start goes through the application
                        // context, not this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Closing the GDPR screen keeps back navigation from returning to it after
                        // acceptance.
                        finish();
                    }
                    break;
            }
        }
    }

    // Shows the page that still needs acceptance, or submits once both are accepted
    public final void syncPager() {
        // Example: agreed true and policyRead false shows page 1; the reverse shows page 0; both
        // false does nothing.
        if (agreed && !policyRead) {
            viewPager.setCurrentItem(1, true);
        } else if (!agreed && policyRead) {
            viewPager.setCurrentItem(0, true);
        } else if (agreed && policyRead) {
            BackgroundTask backgroundTask = new BackgroundTask(this.POST_API_TAG, this);
            backgroundTask.execute();
        }
    }
}
