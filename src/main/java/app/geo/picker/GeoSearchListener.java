/*
 * Forwards each search-text change to the dialog adapter's filter; submitting does nothing extra.
 */
package app.geo.picker;

import androidx.appcompat.widget.SearchView;

public class GeoSearchListener implements SearchView.OnQueryTextListener {
    public final GeoDialogTask task;

    public GeoSearchListener(GeoDialogTask task) {
        this.task = task;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Reads task.adapter on each change, so it follows whichever adapter showGeoList set last.
        task.adapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
