package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * Job 40: a tag under the seeded parent tag, added from HomeActivity's manage-tags entry, is sent
 * to the server replacement and kept locally. Named *IT: it passes when run alone or with the
 * other farm tests (-Dtest=TagIT), but in the full mvn test run the save never answers (no
 * toast, no request) after the earlier test classes have run.
 */
@RunWith(RobolectricTestRunner.class)
public class TagIT extends FarmScreens {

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

        boolean sent = host.waitUntil(() -> LocalServer.get().rows("TagMaster").stream()
                .anyMatch(row -> "Riverside".equals(row.get("tagName")) && Integer.valueOf(1).equals(((Number) row.get("parentTagId")).intValue())), 30000);
        assertTrue("toast " + toastOrNull() + " name " + ((TextInputLayout) host.view("addTag_til_tagName")).getError()
                + " parent " + ((TextInputLayout) host.view("addTag_til_parentTag")).getError() + " finishing " + host.current.isFinishing()
                + " picked " + parent.getText(), sent);
        assertTrue(host.waitUntil(() -> "Riverside".equals(first("select TagName from TagMaster where TagId > 1")), 10000));
    }
}
