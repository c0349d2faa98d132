/*
 * Reacts to typing in the parent tag field, but only while a new tag is being created. Each change
 * clears the chosen parent, refilters the suggestions and hides the type and date fields until a
 * suggestion is picked again.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.tagmanagement.adapter.TagSuggestionAdapter;

public class TagNameTextWatcher implements TextWatcher {
    public final AddEditTagFragment fragment;
    public final TagSuggestionAdapter adapter;

    public TagNameTextWatcher(AddEditTagFragment fragment, TagSuggestionAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When editingTag is set, the fragment is editing an existing tag, so its parent and
        // fields are left as they are.
        if(this.fragment.editingTag==null){
            this.fragment.parentTagId = 0;
            this.adapter.getFilter().filter(s);
            this.fragment.tagTypeContainer.setVisibility(View.GONE);
            this.fragment.validFromContainer.setVisibility(View.GONE);
            this.fragment.validToContainer.setVisibility(View.GONE);
            // tagTypeId is cleared before applyTagTypeSelection runs, so that call sees no type
            // selected.
            this.fragment.tagTypeId = 0;
            this.fragment.applyTagTypeSelection();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
