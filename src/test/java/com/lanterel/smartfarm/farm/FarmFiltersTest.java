/*
 * Drives the tag and farmer filter screens and the link-tag screen through AppHost, where
 * host.current names the screen that later view lookups reach. Each filter is opened from its
 * caller's menu, filled in and applied. Its result then reaches the caller only through returnTo's
 * receiveResult call, so that must run before the caller's list is checked. The tag-link tests
 * check the local tag row and then, after syncToEnd, the server replacement's row.
 */
package com.lanterel.smartfarm.farm;

import static com.lanterel.smartfarm.start.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lanterel.smartfarm.modules.addfarmer.RegisterPlotActivity;
import com.lanterel.smartfarm.modules.farmer.FarmerFilterActivity;
import com.lanterel.smartfarm.modules.tagmanagement.activity.LinkTagActivity;
import com.lanterel.smartfarm.modules.tagmanagement.activity.TagListActivity;
import app.farm.dashboard.FarmerListFragment;
import app.home.menu.FragmentTabAdapter;
import localserver.LocalServer;

/**
 * The filters and the tag links: the farmer level of HomeActivity's Farmers tab is
 * narrowed by the farmer filter (a farmer's name); the tag list of HomeActivity's manage-tags entry
 * is narrowed by the tag filter; a tag picked on the farmer profile's link-tag screen (after
 * filtering it) is kept for the farmer and a sync sends it with the farmer to the server
 * replacement, as is a crop-variety tag linked on a new plot with the plot; a filter with no
 * criteria is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmFiltersTest extends PlotScreens {

    /** Opens the filter from the screen's menu. */
    Activity openTagFilter(Activity screen) throws Exception {
        // The same menu id opens the filter on both the tag list and the link-tag screen;
        // followNextActivity then makes the started filter the current screen.
        shadowOf(screen).clickMenuItem(host.id("farmerlist_filter"));
        host.idle();
        return host.followNextActivity();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    void returnTo(Activity caller, Activity finished) {
        // Checks that the screen finished itself before its result code and data are read.
        assertTrue(finished.isFinishing());
        // Replays the intent that started the screen, with the screen's result code and data, as
        // the caller's onActivityResult would receive them.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Later view lookups go to the caller again; without this they would still search the
        // finished screen.
        host.current = caller;
        host.idle();
    }

    @Test
    public void tagFilterNarrowsTheTagList() throws Exception {
        TagListActivity tags = (TagListActivity) fromHome("home_managetags");
        // A non-empty starting list shows that the later size of 0 comes from the filter, not from
        // an empty seed.
        assertFalse(tags.tagList.isEmpty());
        Activity filter = openTagFilter(tags);
        type("et_tag_name", "Nowhere");
        host.view("tv_FilterButton").performClick();
        host.idle();
        returnTo(tags, filter);
        assertTrue(tags.filterApplied);
        // "Nowhere" matches no tag, so the list empties and the no-data toast follows.
        assertEquals(0, tags.tagList.size());
        assertEquals(text("tagList_toast_nodata"), toast());
    }

    /** A name with a quote comes back into the reopened filter as it was typed. */
    @Test
    public void reopenedTagFilterShowsTheNameAsTyped() throws Exception {
        TagListActivity tags = (TagListActivity) fromHome("home_managetags");
        Activity filter = openTagFilter(tags);
        // The apostrophe checks that a quote survives the round trip into the reopened filter
        // unchanged.
        type("et_tag_name", "Asha's");
        host.view("tv_FilterButton").performClick();
        host.idle();
        returnTo(tags, filter);
        // The reopened filter becomes current, so et_tag_name below is read from it.
        openTagFilter(tags);
        assertEquals("Asha's", ((TextView) host.view("et_tag_name")).getText().toString());
    }

    @Test
    public void filterWithoutCriteriaIsRefused() throws Exception {
        openTagFilter(fromHome("home_managetags"));
        // With nothing typed, the refusal uses the farmer filter's criteria-empty text, even when
        // the filter is opened from the tag screen.
        host.view("tv_FilterButton").performClick();
        host.idle();
        assertEquals(text("farmerfilter_toast_criteria_empty"), toast());
    }

    @Test
    public void linkedFarmerTagIsSavedAndPushed() throws Exception {
        Activity profile = openFirstFarmer();
        LinkTagActivity link = (LinkTagActivity) tap("melveLixAddTagTV");
        Activity filter = openTagFilter(link);
        // "Master" narrows the list to exactly one row, asserted below, which the later database
        // check expects to be TagId 1.
        type("et_tag_name", "Master");
        host.view("tv_FilterButton").performClick();
        host.idle();
        returnTo(link, filter);
        RecyclerView rows = host.view("tag_list");
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(host.id("tagDetailsLayout")).performClick();
        host.view("save_tag").performClick();
        host.idle();
        // Hands the link screen's result back to the profile before the database is queried.
        returnTo(profile, link);

        assertEquals("1", first("select count(*) from FarmerTag where TagId = 1 and Active = 1"));
        syncToEnd();
        // The server row's tag list is matched on its string form, where the linked entry shows as
        // tagId=1.
        assertTrue(LocalServer.get().rows("Farmers").stream()
                .anyMatch(row -> "Asha".equals(row.get("firstName")) && String.valueOf(row.get("farmerTagList")).contains("tagId=1")));
    }

    @Test
    public void linkedPlotTagIsSavedAndPushed() throws Exception {
        openFirstFarmer();
        RegisterPlotActivity screen = (RegisterPlotActivity) tap("melveLixAddPlotTV");
        type("etPlotName", "Orchard");
        host.view("etCropType").performClick();
        host.idle();
        // Row 0 picks the first crop the dialog lists; any crop serves here.
        row(screen.plotDetailsFragment.cropDialog.recyclerView, 0).performClick();
        type("etCroppedArea", "1.5");
        LinkTagActivity link = (LinkTagActivity) tap("linkTags");
        // The user picks the seeded crop-variety tag.
        for (int i = 0; i < link.linkTagFragment.tagList.size(); i++) {
            // Every tag whose root-path name matches is tapped, and row i of tag_list is assumed
            // to line up with tagList index i.
            if ("Organic Block".equals(link.linkTagFragment.tagList.get(i).getTagMaster().getNameToRoot())) {
                row(host.view("tag_list"), i).findViewById(host.id("tagDetailsLayout")).performClick();
            }
        }
        host.view("save_tag").performClick();
        host.idle();
        returnTo(screen, link);
        host.view("tvNextButton").performClick();

        // The tag row is polled for up to 20 seconds rather than read once after Next; the ? is
        // bound to "Orchard" through first's arguments.
        assertTrue(host.waitUntil(() -> "1".equals(first("select count(*) from ElnoTorTag t join FarmerCrops fc on t.ElnoTor_id = fc._id"
                + " join Lands l on fc.Land_id = l._id where l.LandName = ? and t.TagId = 2 and t.Active = 1", "Orchard")), 20000));
        syncToEnd();
        assertTrue(LocalServer.get().rows("FarmerCrops").stream().anyMatch(row -> row.get("landMaster") instanceof Map
                && "Orchard".equals(((Map<?, ?>) row.get("landMaster")).get("landName")) && String.valueOf(row.get("elnoTorTagList")).contains("tagId=2")));
    }

    @Test
    public void farmerFilterNarrowsTheFarmerList() throws Exception {
        host.current = home;
        FragmentTabAdapter tabs = (FragmentTabAdapter) home.viewPager.getAdapter();
        FarmerListFragment farmers = null;
        for (Fragment fragment : tabs.fragments) {
            // If several tabs held a FarmerListFragment, the last one found would be used.
            if (fragment instanceof FarmerListFragment) farmers = (FarmerListFragment) fragment;
        }
        home.viewPager.setCurrentItem(tabs.fragments.indexOf(farmers));
        host.idle();
        // The user lists farmers (not plots) and ticks the filter.
        farmers.levelSpinner.setSelection(0);
        host.idle();
        farmers.filterCheckBox.performClick();
        // getNextStartedActivity removes the intent from the queue, so the filter is built by hand
        // from it instead of through followNextActivity.
        Intent started = host.shadowApp.getNextStartedActivity();
        assertEquals("com.lanterel.smartfarm.modules.farmer.FarmerFilterActivity", started.getComponent().getClassName());
        // Making the built filter current lets type and host.view reach its fields.
        Activity filter = host.current = org.robolectric.Robolectric.buildActivity(FarmerFilterActivity.class, started).setup().get();
        type("farmersearch", "Kiran");
        host.view("filter_button").performClick();
        host.idle();
        assertTrue(filter.isFinishing());
        // The result goes to home, the activity hosting the fragment, together with the intent
        // that started the filter.
        shadowOf(home).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        host.idle();
        // Filtering on "Kiran" leaves one farmer, checked both by count and by name.
        assertEquals(1, farmers.listAdapter.getItemCount());
        assertEquals("Kiran", farmers.listAdapter.farmers.get(0).farmerName);
    }
}
