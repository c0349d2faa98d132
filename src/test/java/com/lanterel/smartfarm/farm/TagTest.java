package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;


import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 40 from HomeActivity's manage-tags entry: the tag list's add button opens the add-tag form,
 * which refuses an empty tag name.
 */
@RunWith(RobolectricTestRunner.class)
public class TagTest extends FarmScreens {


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
