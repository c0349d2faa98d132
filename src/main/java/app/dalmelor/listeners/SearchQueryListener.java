/*
 * Runs the product adapter's search filter each time the query text changes, and does nothing on
 * submit.
 */
package app.dalmelor.listeners;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.dalmelor.history.DalmeLorSearchAdapter;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final UnScheduledDalmeLorActivity activity;

    public SearchQueryListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        DalmeLorSearchAdapter dalmeLorSearchAdapter = this.activity.productAdapter;
        if (dalmeLorSearchAdapter != null) {
            // A new ApplicationSearchFilter is built around the adapter on every change, and the
            // query is filtered through it.
            new DalmeLorSearchAdapter.ApplicationSearchFilter(dalmeLorSearchAdapter).filter(query);
            // Returning false leaves the SearchView's default handling in place.
            return false;
        }
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }
}
