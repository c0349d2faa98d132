package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A text field that holds a set of tags: words separated by spaces, or by commas once tags may
 * contain spaces. Suggestions come from the adapter; each change of the set is reported to the
 * listener with the whole set, and an added or removed tag on its own.
 */
public class TagsEditText extends AppCompatMultiAutoCompleteTextView {

    /** The plot-registration listener: the chosen set and each removed tag. */
    public interface TagsListener {
        void onTagsSelected(HashSet<String> tags);

        void onTagRemoved(String tag);
    }

    /** The tag-editing listener: the chosen set and each added tag. */
    public interface TagsEditListener {
        void onTagsChanged(HashSet<String> tags);

        void onTagAdded(String tag);
    }

    public TagsListener tagsListener;
    public TagsEditListener tagsEditListener;
    public boolean tagsWithSpaces;
    public HashSet<String> tags = new LinkedHashSet<>();

    public TagsEditText(Context context) {
        super(context);
        init();
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setTokenizer(new SeparatorTokenizer(this));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTags(s.toString());
            }
        });
    }

    public String separator() {
        return tagsWithSpaces ? "," : " ";
    }

    public final void updateTags(String text) {
        HashSet<String> current = new LinkedHashSet<>();
        for (String part : text.split(tagsWithSpaces ? "," : "\\s+")) {
            if (!part.trim().isEmpty()) {
                current.add(part.trim());
            }
        }
        if (current.equals(tags)) {
            return;
        }
        for (String old : tags) {
            if (!current.contains(old) && tagsListener != null) {
                tagsListener.onTagRemoved(old);
            }
        }
        for (String tag : current) {
            if (!tags.contains(tag) && tagsEditListener != null) {
                tagsEditListener.onTagAdded(tag);
            }
        }
        tags = current;
        if (tagsListener != null) {
            tagsListener.onTagsSelected(new HashSet<>(tags));
        }
        if (tagsEditListener != null) {
            tagsEditListener.onTagsChanged(new HashSet<>(tags));
        }
    }

    /** Replaces the tags; null clears them. */
    public void setTags(String... newTags) {
        if (newTags == null) {
            setText("");
        } else {
            setText(TextUtils.join(tagsWithSpaces ? ", " : " ", newTags));
        }
    }

    public void setTagsListener(TagsListener listener) {
        this.tagsListener = listener;
    }

    public void setTagsListener(TagsEditListener listener) {
        this.tagsEditListener = listener;
    }

    public void setTagsWithSpacesEnabled(boolean enabled) {
        this.tagsWithSpaces = enabled;
    }

    /** Ends a completed suggestion with the current separator. */
    public static class SeparatorTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        public final TagsEditText view;

        public SeparatorTokenizer(TagsEditText view) {
            this.view = view;
        }

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            char separator = view.separator().charAt(0);
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != separator) {
                i--;
            }
            while (i < cursor && text.charAt(i) == ' ') {
                i++;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            char separator = view.separator().charAt(0);
            int i = cursor;
            while (i < text.length() && text.charAt(i) != separator) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + view.separator() + (view.tagsWithSpaces ? " " : "");
        }
    }
}
