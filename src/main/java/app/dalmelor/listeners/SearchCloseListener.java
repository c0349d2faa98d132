/*
 * Close handler for a search view that only clears the view's focus. The activity argument is not
 * stored.
 */
package app.dalmelor.listeners;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class SearchCloseListener implements SearchView.OnCloseListener {
    public final SearchView searchView;

    public SearchCloseListener(UnScheduledDalmeLorActivity activity, SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onClose() {
        this.searchView.clearFocus();
        // Returning true tells SearchView the close was handled, so its default close behaviour
        // does not run.
        return true;
    }
}
