package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.os.Bundle;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.analytics.AnalyticsLogger;

/**
 *
 * @description The Class AddTag.
 */
public class AddTagActivity extends BaseActivity {

    /**
     * Sets the add_tag layout after the base activity is created, then passes the module name to
     * AnalyticsLogger.logScreen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tag);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addTag), this);
    }

}
