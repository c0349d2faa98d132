package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.os.Bundle;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import i.x.v;

/**
 *
 * @description The Class AddTag.
 */
public class AddTagActivity extends BaseActivity {

    /**
     * Sets the add_tag layout after the base activity is created, then passes the module name to
     * v.a.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tag);
        v.a(getApp(), getString(R.string.module_addTag), this);
    }

}
