/*
 * Shows tags in a RecyclerView with a selected state, carries that state across reloaded or
 * filtered lists, and returns the chosen tags to LinkTagActivity. The activity fills tagList,
 * selectedTags and filterBy. onCreateView must run before onActivityCreated, because
 * onActivityCreated reads rootView. Every markSelected call builds a new TagDetailsAdapter and
 * replaces the adapter field. onFilter narrows a filter query to tags already in tagList, and the
 * save button puts the selected entries of tagList into the result intent.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.tagmanagement.activity.LinkTagActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import com.lanterel.smartfarm.modules.tagmanagement.adapter.TagDetailsAdapter;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fragment showing the tags that can be linked.
 *
 * @description: The Class LinkTagFragment lists tags for selection and
 *               applies tag filters to that list
 */
public class LinkTagFragment extends Fragment implements View.OnClickListener,
        com.lanterel.smartfarm.modules.tagmanagement.fragment.TagFilterFragment.FilterListener {

    /**
     * The Adapter .
     */
    public TagDetailsAdapter adapter;
    /**
     * Root view
     */
    public View rootView;
    /**
     * The tag list.
     */
    public List<TagMasterObj> tagList;
    /**
     * The selected tags.
     */
    public Collection<String> selectedTags;
    /**
     * The tag filter type.
     */
    public String filterBy;
    /**
     * flag identifies whether to apply selected status to tag or not.
     */
    public boolean applySelectedTags = false;
    /**
     * The recycler view.
     */
    public RecyclerView recyclerView;
    /**
     * The view which show empty view.
     **/
    public AdvancedTextView emptyView;
    /**
     * The save tag button.
     **/
    public AdvancedTextView saveTagButton;

    /**
     * Mark selected tags and set a new adapter for the given list.
     */
    public final void markSelected(List<TagMasterObj> tempTagList) {

        // The first pass copies selection from tagList onto entries of tempTagList with the same
        // name path. It only ever sets true, so nothing is unselected here.
        if (tagList != null && !tagList.isEmpty()) {
            for (TagMasterObj selectedTagMasterObj : tagList) {
                TagMaster selectedTagMaster = selectedTagMasterObj.getTagMaster();

                for (TagMasterObj tag : tempTagList) {
                    TagMaster tagMaster = tag.getTagMaster();
                    // Because of the break, only the first tempTagList entry with a matching path
                    // is marked. For example, a selected tag in tagList whose path equals that of
                    // a fresh object in tempTagList makes the fresh object selected.
                    if (selectedTagMaster.getNameToRoot().equals(tagMaster.getNameToRoot())
                            && selectedTagMasterObj.isSelected()) {
                        tag.setSelected(true);
                        break;
                    }
                }
            }
        }
        // The second pass applies the names the activity received, but only while
        // applySelectedTags is true. onFilter turns it off, so filtered lists take selection from
        // tagList alone.
        if (applySelectedTags && selectedTags != null && !selectedTags.isEmpty()) {

            for (String tagName : selectedTags) {
                for (TagMasterObj tag : tempTagList) {

                    if (tagName.equals(tag.getTagMaster().getNameToRoot())) {
                        tag.setSelected(true);
                        break;
                    }
                }
            }
        }
        // A new adapter is built on every call, so references to the old one go stale and its
        // listener has to be set again.
        adapter = new TagDetailsAdapter(getActivity(), tempTagList, filterBy);
        recyclerView.setAdapter(adapter);
        adapter.listener = new LinkTagCallback(this);

    }

    /**
     * Update empty view.
     */
    public final void updateEmptyState(List<TagMasterObj> list) {
        // Null and empty lists both show the empty message and hide the save button, so nothing
        // can be saved from an empty list.
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            saveTagButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            saveTagButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views come from rootView, which onCreateView sets before this method runs.
        emptyView = rootView
                .findViewById(R.id.tagSearchNotFound);
        recyclerView = rootView.findViewById(R.id.tag_list);
        saveTagButton = rootView.findViewById(R.id.save_tag);
        LinearLayoutManager llm = new LinearLayoutManager(
                getActivity().getApplicationContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        saveTagButton.setOnClickListener(this);
        // Turned on so the first display marks the names the activity passed in. Here tempTagList
        // is tagList itself, so the first pass in markSelected only keeps selections that already
        // exist.
        applySelectedTags = true;
        markSelected(tagList);

        // An empty starting list shows a toast and closes the screen. The adapter has already been
        // set by this point.
        if (tagList == null || tagList.isEmpty()) {
            ((BaseActivity) getActivity())
                    .showToast(R.string.linkTagFragment_toast_noTagListFount);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_tag) {

            Bundle bundle = new Bundle();
            bundle.putString("category", getString(R.string.module_tagLink));
            bundle.putString("label", getString(R.string.feature_tagLinked));
            bundle.putString("action", getString(R.string.action_click));
            AnalyticsLogger.logEvent(((BaseActivity) getActivity()).getApp(), bundle);

            ArrayList<TagMasterObj> selectedTagMasterList = new ArrayList<>();
            // Selection is read from tagList, the list set at creation, not from the adapter's
            // current items. With an empty tagList no result is set and the screen stays open.
            if (tagList != null && !tagList.isEmpty()) {
                for (TagMasterObj tagMasterObj : tagList) {
                    if (tagMasterObj.isSelected()) {
                        selectedTagMasterList.add(tagMasterObj);
                    }
                }
                LinkTagActivity linkTagActivity = (LinkTagActivity) getActivity();
                Intent intent = new Intent();
                // The ArrayList goes in through the Serializable overload of putExtra under
                // tagMasterList and is returned with RESULT_OK.
                intent.putExtra("tagMasterList", selectedTagMasterList);
                linkTagActivity.setResult(Activity.RESULT_OK, intent);
                linkTagActivity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.link_tag_list_fragment, container, false);
        return rootView;
    }

    @Override
    public void onFilter(Bundle bundle) {
        // A null or empty bundle leaves the list as it is.
        if (bundle != null && !bundle.isEmpty()) {

            // Adds this screen's filter type. The next line adds the source id from the activity's
            // intent, which is 0 when absent.
            bundle.putString("tagFilterBy", filterBy);
            // and the farmer the screen links tags to, so the filtered rows show that farmer's tags.
            bundle.putInt("SourceId", ((LinkTagActivity) getActivity()).extras.getInt("SourceId", 0));
            BaseActivity baseActivity = (BaseActivity) getActivity();
            List<TagMasterObj> tempTagList = TagMaster
                    .getFilteredTagListfromBundle(baseActivity.getHelper(), bundle);

            // Turned off so the intent's names are not reapplied. Only selections held in tagList
            // carry over to the filtered list.
            applySelectedTags = false;
            List<TagMasterObj> updatedTagList = new ArrayList<>();
            // Keeps only filtered tags whose id also appears in tagList, in the order the query
            // returned them. For example, query ids 3, 5, 9 against tagList ids 5, 9, 12 give 5,
            // 9. The cost is query size times tagList size.
            for (TagMasterObj tagMasterObj : tempTagList) {
                List<TagMasterObj> oldTagMasterList = tagList;
                Integer tagId = tagMasterObj.getTagMaster().getTagId();
                boolean isFound = false;
                for (TagMasterObj tagObj : oldTagMasterList) {
                    // Ids are compared by intValue, because == on two Integer objects compares
                    // references once values fall outside the cached range. Null entries in
                    // tagList are skipped.
                    if ((tagObj != null) && (tagObj.getTagMaster().getTagId().intValue() == tagId.intValue())) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    updatedTagList.add(tagMasterObj);
                }
            }
            // markSelected replaces the adapter, so the items, notify and listener lines below all
            // act on that new adapter.
            markSelected(updatedTagList);
            adapter.items = updatedTagList;
            adapter.notifyDataSetChanged();
            updateEmptyState(updatedTagList);
            adapter.listener = new LinkTagCallback(this);
        }
    }
}
