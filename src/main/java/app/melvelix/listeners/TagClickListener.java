package app.melvelix.listeners;

import android.view.View;

/**
 * <p>
 * Implementation of the {@link android.view.View.OnClickListener} for tags attributes clicked event handling.
 */
public class TagClickListener implements View.OnClickListener {

    public final int position;
    public final TagAdapter adapter;

    /**
     * Instance creation
     *
     * @param adapter  adapter
     * @param position position
     */
    public TagClickListener(TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored on an empty list and on tags whose isValidToPastDate is true. The
        // adapter also drops the drawable on those tags.
        if (adapter.tags.size() > 0 && !adapter.tags.get(position).isValidToPastDate()) {
            adapter.listener.onTagClick(adapter.tags.get(position), position);
        }
    }
}
