/*
 * Hosts LinkTagFragment and fills it with the tag list, the selected tag names and the filter type
 * taken from the launching intent. Filtering goes out to TagFilterActivity and comes back through
 * onActivityResult with result code 1001, which hands the filter bundle to the fragment. The clear
 * menu item rebuilds the unfiltered list. filterApplied records whether a filter is active, and
 * invalidateOptionsMenu with onPrepareOptionsMenu uses it to decide whether the first menu item
 * shows.
 */
package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.tagmanagement.fragment.LinkTagFragment;
import com.lanterel.smartfarm.modules.tagmanagement.fragment.TagFilterFragment;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *
 * @description The Class LinkTagActivity.
 */
public class LinkTagActivity extends BaseActivity implements TagFilterFragment.FilterListener {

    /**
     * The tag filter type.
     */
    public static String filterType = "ALL_TAG";

    /**
     * The selected tags.
     */
    public Collection<String> selectedTags;

    /**
     * Found by id in onCreate. markSelected replaces its adapter, so any code that touches
     * linkTagFragment.adapter must run after that call.
     */
    public LinkTagFragment linkTagFragment;

    /** The extras. */
    public Bundle extras;

    /**
     * Set by a 1001 filter result and cleared by the clear item. onPrepareOptionsMenu reads it.
     */
    public boolean filterApplied = false;

    /**
     * refresh Tag list using filter
     *
     * @param bundle
     *            - the bundle
     */
    @Override
    public void onFilter(Bundle bundle) {
        // Passes the bundle straight through. The fragment adds the filter type and source id
        // before it queries.
        linkTagFragment.onFilter(bundle);
    }

    /**
     * Load tag list, leaving out tags valid only to a past date that are not selected.
     *
     * @param extra
     *            the extra
     * @return the list
     */
    public List<TagMasterObj> loadTagList(Bundle extra) {
        List<TagMasterObj> tagMasterObjs = TagMaster.getTagListForTagType(
                getHelper().getTagMasterDao(), extra, this);

        // Items to drop are gathered first and removed after the loop, because removing from
        // tagMasterObjs while iterating it would throw ConcurrentModificationException.
        List<TagMasterObj> tempTagMasterObjs = new ArrayList<>();
        for (TagMasterObj tagMasterObj : tagMasterObjs) {
            // A tag valid only to a past date stays only if it is already selected. For example, A
            // (past, unselected), B (past, selected) and C (current) give [B, C].
            if (tagMasterObj.isValidToPastDate() && !tagMasterObj.isSelected()) {
                tempTagMasterObjs.add(tagMasterObj);
            }
        }
        tagMasterObjs.removeAll(tempTagMasterObjs);
        return tagMasterObjs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Switches on the result code, not the request code. TagFilterActivity.onFilter sets 1001
        // together with the filter bundle, and 1002 closes this screen as well.
        switch (resultCode) {
            case 1001:
                filterApplied = true;
                Bundle extra = data.getExtras();
                linkTagFragment.onFilter(extra);
                break;
            case 1002:
                finish();
                break;

            default:
                break;
        }
        // Runs for every result, so onPrepareOptionsMenu recomputes the first item's visibility
        // from filterApplied.
        invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.link_tag_list);
        setToolbar(R.string.tagManagement_label_linkTag);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_tagLink), this);

        // initialize and set all the values to UI elements
        FragmentManager fragmentManager = getSupportFragmentManager();
        linkTagFragment = (LinkTagFragment) fragmentManager
                .findFragmentById(R.id.fragment_Tag_filter);
        Intent i = getIntent();
        if (i != null) {
            extras = i.getExtras();

            // Unchecked cast of the serialized tag names. It is null when the intent has no
            // selectedTags extra.
            selectedTags = (Collection<String>) extras
                    .getSerializable("selectedTags");
            // Overwrites the static default "ALL_TAG", which is shared by every instance.
            // getString yields null when the key is absent.
            filterType = extras.getString("TagFilterBy");
        }
        // These fields are filled after setContentView has created the fragment, so that its
        // onActivityCreated can build the list from them.
        linkTagFragment.tagList = loadTagList(extras);
        linkTagFragment.selectedTags = selectedTags;
        linkTagFragment.filterBy = filterType;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.farmerlist_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.clear_farmerlist_filter:
                Bundle clearLog = new Bundle();
                clearLog.putString("category", getString(R.string.module_tagLink));
                clearLog.putString("label", getString(R.string.feature_tagRefresh));
                clearLog.putString("action", getString(R.string.action_click));
                AnalyticsLogger.logEvent(getApp(), clearLog);
                filterApplied = false;
                // Reloads from the original intent extras, dropping any filter result.
                List<TagMasterObj> tagMasterObjList = loadTagList(extras);

                linkTagFragment.updateEmptyState(tagMasterObjList);
                // Re-applies the intent's selectedTags. markSelected also copies selections by
                // name path from the fragment's original tagList.
                linkTagFragment.applySelectedTags = true;
                linkTagFragment.markSelected(tagMasterObjList);
                // markSelected has just built a new adapter for this list, so this assignment and
                // the notify act on that new adapter.
                linkTagFragment.adapter.items = tagMasterObjList;
                linkTagFragment.adapter.notifyDataSetChanged();
                invalidateOptionsMenu();
                return true;

            case R.id.farmerlist_filter:
                Intent filterIntent = new Intent(this, TagFilterActivity.class);
                // Passes this screen's filter type on. The filter screen's answer arrives as
                // result code 1001 in onActivityResult.
                filterIntent.putExtra("FilterType", filterType);
                startActivityForResult(filterIntent,
                        1001);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only the first menu item depends on filterApplied.
        menu.getItem(0).setVisible(filterApplied);
        return super.onPrepareOptionsMenu(menu);
    }

}
