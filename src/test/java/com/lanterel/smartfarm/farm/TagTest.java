package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * From HomeActivity's manage-tags entry: the tag list's add button opens the add-tag form.
 * A tag under the seeded parent tag is sent to the server replacement and kept locally; an empty
 * tag name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TagTest extends FarmScreens {

    @Test
    public void newTagIsSavedOnTheServer() throws Exception {
        fromHome("home_managetags");
        tap("tagList_fab_addTag");
        type("addTag_et_tagName", "Riverside");
        AutoCompleteTextView parent = host.view("addTag_act_parentTag");
        parent.setText("Tag");
        assertTrue(host.waitUntil(() -> parent.getAdapter().getCount() > 0, 10000));
        // The user picks the seeded tag from the parent suggestions.
        ListView suggestions = new ListView(host.current);
        suggestions.setAdapter(parent.getAdapter());
        parent.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        host.view("addTag_tv_save").performClick();

        assertTrue(host.waitUntil(() -> LocalServer.get().rows("TagMaster").stream().anyMatch(row -> "Riverside".equals(row.get("tagName"))
                && Integer.valueOf(1).equals(((Number) row.get("parentTagId")).intValue())), 30000));
        assertTrue(host.waitUntil(() -> "Riverside".equals(first("select TagName from TagMaster where TagName = ? and TagId > 2", "Riverside")), 10000));
    }

    @Test
    public void emptyTagNameIsRefused() throws Exception {
        fromHome("home_managetags");
        tap("tagList_fab_addTag");
        host.view("addTag_tv_save").performClick();
        host.idle();
        TextInputLayout tagNameLayout = host.view("addTag_til_tagName");
        assertEquals(text("addTag_toast_tagName"), String.valueOf(tagNameLayout.getError()));
    }
}
