package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.tagmanagement.fragment.TagFilterFragment;

import app.analytics.AnalyticsLogger;

/**
 *
 * @description: The Class TagFilterActivity is used to handle filters for tag
 *               list
 */
public class TagFilterActivity extends BaseActivity implements TagFilterFragment.FilterListener {

    /** The tag filter fragment. */
    public TagFilterFragment tagFilterFragment;

    /** The filter type. */
    public String filterType;

    /**
     * Returns the filter bundle with code 1001. LinkTagActivity matches it as a resultCode, and
     * TagListActivity matches it as a requestCode.
     */
    @Override
    public void onFilter(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(1001, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_filter);
        setToolbar(R.string.filterTag_label_filterTags);
        hideSoftKeyboard();
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_tagFilter), this);

        // retrieve the tag filter fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        tagFilterFragment = (TagFilterFragment) fragmentManager
                .findFragmentById(R.id.fragment_Tag_filter);

        // get the filter type from the bundle and pass to fragment
        Bundle extras = getIntent().getExtras();
        // filterType stays null when the intent carries no extras.
        if (extras != null) {
            filterType = extras.getString("FilterType");
        }
        // The listener must be this activity, so an applied filter ends here and is returned as
        // the result instead of filtering in place.
        tagFilterFragment.filterListener = this;
        tagFilterFragment.MODULE = filterType;
    }

    /**
     * Confirming the dialog resets the filter UI without closing the screen.
     */
    @Override
    public void onDialogOkButtonClick(DialogInterface dialog) {
        // clear the state of the filter UI
        tagFilterFragment.clearFilters();

    }
}
