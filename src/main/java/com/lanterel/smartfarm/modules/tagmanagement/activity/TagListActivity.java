package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.lanterel.smartfarm.modules.tagmanagement.adapter.TagListAdapter;

import app.analytics.AnalyticsLogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * @description The Class TagList.
 */
public class TagListActivity extends BaseActivity implements View.OnClickListener {

    /** The tag list view. */
    public ListView tagListView;

    /** The add tag button. */
    public FloatingActionButton addTagButton;

    /** The tag list. */
    public List<TagMasterObj> tagList;

    /** The tag list adapter. */
    public TagListAdapter adapter;

    /** Filter applied status. */
    public boolean filterApplied = false;

    /**
     * Add (1), edit (2) and filter (1001) results reload the list only when non-empty extras come
     * back, so a cancelled or empty result keeps the current list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();

        }
        switch (requestCode) {
            case 1:
                if (extras != null && !extras.isEmpty()) {
                    // if data added in add activity then reset the current list
                    // with add tag activity status bundle
                    loadTags();
                }

                break;
            case 2:
                if (extras != null && !extras.isEmpty()) {
                    // if data edited in edit activity then reset the current
                    // list with edit tag activity status bundle
                    loadTags();
                }

                break;
            case 1001:
                // if filter data set then reset the current list with the
                // filtered tags

                if (extras != null && !extras.isEmpty()) {
                    // apply filter and clear UI elements
                    filterApplied = true;
                    // The filtered list replaces tagList. The adapter already exists because
                    // onCreate called loadTags.
                    tagList = TagMaster.getFilteredTagListfromBundle(
                            getHelper(), extras);
                    // An empty filter result still clears the shown rows, but adds a no-data
                    // toast.
                    if (tagList.isEmpty()) {
                        adapter.items = tagList;
                        adapter.notifyDataSetChanged();
                        showToast(R.string.tagList_toast_nodata);
                    } else {
                        refreshList();
                    }
                }
                break;
            default:
                break;
        }
        // Rebuilds the menu so the clear item follows filterApplied.
        invalidateOptionsMenu();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tagList_fab_addTag:
                Intent intent = new Intent(this, AddTagActivity.class);
                startActivityForResult(intent,
                        1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_list);
        setToolbar(R.string.tagList_label_tagList);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_tagList), this);
        addTagButton = findViewById(R.id.tagList_fab_addTag);
        tagListView = findViewById(R.id.tagList_lv_tagList);

        // Retriving empty search view and setting to list view
        AdvancedTextView emptyView = findViewById(R.id.tagList_tv_emptyScreen);
        // The empty view is shown automatically whenever the adapter has no rows.
        tagListView.setEmptyView(emptyView);
        tagListView.setOnScrollListener(new TagListScrollListener(this));
        addTagButton.setOnClickListener(this);
        // Creates the adapter on first load, which later result handling relies on.
        loadTags();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.farmerlist_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.clear_farmerlist_filter:
                // Clearing drops the filter by reloading every tag from the DAO.
                filterApplied = false;
                loadTags();
                invalidateOptionsMenu();
                return true;

            case R.id.farmerlist_filter:
                Intent filterIntent = new Intent(this, TagFilterActivity.class);
                filterIntent.putExtra("FilterType",
                        "ALL_TAG");
                startActivityForResult(filterIntent,
                        1001);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Item 0 is treated as the clear-filter entry and is shown only while a filter is applied.
        menu.getItem(0).setVisible(filterApplied);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Load tag master for all tags and update the list.
     */
    public final void loadTags() {
        tagList = TagMaster.select(this, getHelper().getTagMasterDao());
        refreshList();
    }

    /**
     * Refresh list, sorted by tag name.
     */
    public final void refreshList() {
        // The adapter and its callback are created once; later calls only swap items and notify.
        if (adapter == null) {
            adapter = new TagListAdapter(this, tagList);
            tagListView.setAdapter(adapter);
            adapter.callback = new TagListCallbackHolder(this);
        }
        // Sorts tagList in place by trimmed, case-insensitive name, so "Alpha" comes before "
        // beta". An empty list skips the sort.
        if (!tagList.isEmpty())
            Collections.sort(tagList, new Comparator<TagMasterObj>() {

                @Override
                public int compare(TagMasterObj lhs, TagMasterObj rhs) {
                    return lhs.getTagMaster().getTagName().trim()
                            .compareToIgnoreCase(rhs.getTagMaster().getTagName().trim());
                }
            });
        adapter.items = tagList;
        adapter.notifyDataSetChanged();

    }
}
