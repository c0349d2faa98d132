/*
 * Bundles one TagMaster with values kept alongside it: the parentTag, nameToRoot, tagType and
 * validToDataOfParentTag strings, lists of crop-type and location mappings, and three boolean
 * flags. Every accessor stores or returns its field as is, with no checks, copies or parsing.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.TagCropTypeMapping;
import com.lanterel.smartfarm.core.entity.models.TagLocationMapping;
import com.lanterel.smartfarm.core.entity.models.TagMaster;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization includes the TagMaster and both lists, so each of those objects must be
 * serializable or null for it to succeed.
 */
public class TagMasterObj implements Serializable {

    public TagMaster tagMaster;

    public String parentTag;

    public String nameToRoot;

    /**
     * Kept as raw text; nothing here parses or compares it.
     */
    public String validToDataOfParentTag;

    public String tagType;

    /**
     * Both mapping lists start null and are shared by reference with whoever sets or reads them.
     */
    public List<TagCropTypeMapping> tagCropTypeMappingList;

    public List<TagLocationMapping> tagLocationMappingList;

    /**
     * The three flags are primitives, so a new object starts with all of them false.
     */
    public boolean isSelected;

    public boolean isValidToPastDate;

    public boolean readOnly;

    public String getNameToRoot() {
        return nameToRoot;
    }

    public String getParentTag() {
        return parentTag;
    }

    public List<TagCropTypeMapping> getTagCropTypeMappingList() {
        return tagCropTypeMappingList;
    }

    public List<TagLocationMapping> getTagLocationMappingList() {
        return tagLocationMappingList;
    }

    public TagMaster getTagMaster() {
        return tagMaster;
    }

    public String getTagType() {
        return tagType;
    }

    public String getValidToDataOfParentTag() {
        return validToDataOfParentTag;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * The field is named isSelected but the accessors are isSelected and setSelected, so
     * JavaBeans-style introspection sees a property called selected; the same holds for
     * isValidToPastDate and setValidToPastDate.
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isValidToPastDate() {
        return this.isValidToPastDate;
    }

    public void setNameToRoot(String nameToRoot) {
        this.nameToRoot = nameToRoot;
    }

    public void setParentTag(String parentTag) {
        this.parentTag = parentTag;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setTagCropTypeMappingList(List<TagCropTypeMapping> tagCropTypeMappingList) {
        this.tagCropTypeMappingList = tagCropTypeMappingList;
    }

    public void setTagLocationMappingList(List<TagLocationMapping> tagLocationMappingList) {
        this.tagLocationMappingList = tagLocationMappingList;
    }

    public void setTagMaster(TagMaster tagMaster) {
        this.tagMaster = tagMaster;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setValidToDataOfParentTag(String validToDataOfParentTag) {
        this.validToDataOfParentTag = validToDataOfParentTag;
    }

    public void setValidToPastDate(boolean validToPastDate) {
        this.isValidToPastDate = validToPastDate;
    }
}
