package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.os.Bundle;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.analytics.AnalyticsLogger;

/**
 *
 * @description The Class EditTag.
 */
public class EditTagActivity extends BaseActivity {

    /**
     * Sets the edit_tag layout after the base activity is created, then passes the module name to
     * AnalyticsLogger.logScreen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_tag);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_editTag), this);
    }

}
