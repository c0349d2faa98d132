/*
 * Shows a farmer's profile tags in a RecyclerView, one text row per tag, and forwards taps to a
 * TagClickCallback through a per-row TagClickListener. Tags for which isValidToPastDate is true
 * are shown without icons and their taps are ignored; other tags keep the default compound
 * drawables from the row layout.
 */
package app.melvelix.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.farmer.form.FormTextUtils;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The adapter for the list of farmer profile tags.
 */
public class TagAdapter extends RecyclerView.Adapter {

    public TagClickCallback listener;
    /**
     * The constructor replaces this list with the caller's list reference, so later changes the
     * caller makes to it are what getItemCount and binding read.
     */
    public List<TagMasterObj> tags = new ArrayList<>();

    /**
     * Instance creation.
     *
     * @param list     list
     * @param listener callback
     */
    public TagAdapter(List<TagMasterObj> list, TagClickCallback listener) {
        tags = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.item_farmer_profile_tags, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        int lastPosition = position;
        // Rows are recycled, so both branches must set the drawables: clearing them here and
        // restoring the saved defaults below, or a reused row would keep the previous tag's icons.
        if (tags.get(lastPosition).isValidToPastDate()) {
            holder.tagName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            Drawable[] d = holder.defaultDrawables;
            holder.tagName.setCompoundDrawablesRelative(d[0], d[1], d[2], d[3]);
        }
        // The tag's name is trimmed before display.
        holder.tagName.setText(tags.get(lastPosition).getTagMaster().getNameToRoot().trim());
        // A new listener per bind captures this row's position, and looks the tag up in the
        // current list only when tapped.
        holder.tagName.setOnClickListener(new TagClickListener(this, lastPosition));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagName;
        /**
         * Holds the icons from the row layout, captured once per holder.
         */
        private final Drawable[] defaultDrawables;

        public TagViewHolder(View view) {
            super(view);
            tagName = view.findViewById(R.id.melveLixTagNameTV);
            // Read in the constructor, before any bind clears them; reading them during binding
            // could capture icons already removed for a previously bound tag.
            defaultDrawables = tagName.getCompoundDrawablesRelative();
        }
    }

    /*
     * Tag attributes click callback interface
     */
    public interface TagClickCallback {
        /**
         * Called when a tag is clicked.
         *
         * @param tagmasterobj clicked tag
         * @param position     position of the tag
         */
        void onTagClick(TagMasterObj tagmasterobj, int position);
    }
}
