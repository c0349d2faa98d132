// Stand-in for TagsEditText (mabbas007 TagsEditText, jcenter only), under the package the app
// names: a multi-suggestion field. Tags given to setTags are the text, each followed by a space, as
// the library's chips, and stay whole while their text is there; typed text between commas are
// tags too (spaces inside one kept only when setTagsWithSpacesEnabled(true), otherwise a space also
// ends it); after each edit the listeners hear the current set.
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class TagsEditText extends androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView {
    public interface TagsListener {
        void onTagsSelected(HashSet<String> tags);

        void onTagRemoved(String tag);
    }

    public interface TagsEditListener {
        void onTagsChanged(HashSet<String> tags);

        void onTagAdded(String tag);
    }

    private TagsListener tagsListener;
    private TagsEditListener tagsEditListener;
    private boolean tagsWithSpaces;
    private boolean settingTags;
    private List<String> chips = new ArrayList<>();

    public TagsEditText(Context context) { this(context, null); }

    public TagsEditText(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.autoCompleteTextViewStyle); }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { if (!settingTags) notifyTags(); }
        });
    }

    public void setTagsListener(TagsListener listener) { tagsListener = listener; }

    public void setTagsListener(TagsEditListener listener) { tagsEditListener = listener; }

    public void setTagsWithSpacesEnabled(boolean enabled) { tagsWithSpaces = enabled; }

    /** Replaces the text with the given tags; null clears it. */
    public void setTags(String... tags) {
        settingTags = true;
        chips = tags == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(tags));
        if (tags == null || tags.length == 0) setText("");
        else setText(TextUtils.join(" ", tags) + " ");
        settingTags = false;
        notifyTags();
    }

    public HashSet<String> getTags() {
        LinkedHashSet<String> tags = new LinkedHashSet<>();
        String text = getText() == null ? "" : getText().toString();
        for (String chip : chips) {
            int at = text.indexOf(chip);
            if (at < 0) continue;
            tags.add(chip);
            text = text.substring(0, at) + "," + text.substring(at + chip.length());
        }
        for (String part : text.split(tagsWithSpaces ? "," : "[,\\s]")) {
            String tag = part.trim();
            if (!tag.isEmpty()) tags.add(tag);
        }
        return tags;
    }

    private HashSet<String> lastTags = new LinkedHashSet<>();

    private void notifyTags() {
        HashSet<String> tags = getTags();
        // each tag that left or joined the set since the last edit is reported on its own too
        for (String tag : lastTags) if (!tags.contains(tag) && tagsListener != null) tagsListener.onTagRemoved(tag);
        for (String tag : tags) if (!lastTags.contains(tag) && tagsEditListener != null) tagsEditListener.onTagAdded(tag);
        lastTags = new LinkedHashSet<>(tags);
        if (tagsListener != null) tagsListener.onTagsSelected(tags);
        if (tagsEditListener != null) tagsEditListener.onTagsChanged(tags);
    }
}
