/*
 * Handles a pick from the parent tag suggestions. It puts the chosen parent's path in the field
 * and stores the parent's id. For a nonzero id, it loads the parent tag through the activity's
 * helper and copies the parent's type and dates into the form. The type spinner is locked to that
 * type, and applyTagTypeSelection then updates the form for it.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;

import app.util.DateUtils;

public class TagSuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final AddEditTagFragment fragment;

    public TagSuggestionItemClickListener(AddEditTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter, so it is taken from the filtered suggestions at
        // that position.
        TagMasterObj tg = (TagMasterObj) parent.getItemAtPosition(position);
        TagMaster tagMaster = tg.getTagMaster();
        String value = new StringBuilder("ID : ").append(tagMaster.getTagId()).append(" value : ").append(tagMaster.getTagName()).toString();
        this.fragment.parentTagAutoComplete.setText(tg.getParentTag());
        this.fragment.parentTagId = tagMaster.getTagId();
        // An id of 0 leaves the type and date fields as they were.
        if (this.fragment.parentTagId != 0) {
            this.fragment.setTagTypeFieldsVisibility(View.VISIBLE);
            this.fragment.parentTag = this.fragment.getBaseActivity().getHelper().getTagMasterObjById(this.fragment.parentTagId);
            this.fragment.tagTypeId = this.fragment.parentTag.getTagMaster().getTagTypeId();
            // The type id is used directly as the spinner's position, so spinner entries are
            // expected in type-id order starting at 0.
            this.fragment.tagTypeSpinner.setSelection(this.fragment.tagTypeId);
            this.fragment.tagTypeSpinner.setEnabled(Boolean.FALSE);
            // The displayed valid dates are the parent's own, formatted the same way as in the tag
            // list.
            this.fragment.validFromView.setText(DateUtils.formatDateTimeForDisplay(this.fragment.getBaseActivity(), this.fragment.parentTag.getTagMaster().getValidFrom()));
            this.fragment.validToView.setText(DateUtils.formatDateTimeForDisplay(this.fragment.getBaseActivity(), this.fragment.parentTag.getTagMaster().getValidTo()));
            this.fragment.applyTagTypeSelection();
        }
    }
}
