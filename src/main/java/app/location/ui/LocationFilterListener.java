/*
 * Reacts to the search-type spinner on the location screen by storing the chosen position in the
 * activity, clearing both search inputs and showing the one that fits. Position 0 shows neither
 * input, and position 1 shows the plain search box with a location-type hint. Position 2 shows the
 * geo autocomplete field and starts an AutoCompleteLoadTask to fill it.
 */
package app.location.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.location.LocationActivity;

import app.repository.AutoCompleteLoadTask;

public class LocationFilterListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final LocationActivity activity;

    public LocationFilterListener(LocationActivity locationActivity) {
        activity=locationActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
        activity.searchType=pos;
        activity.searchBox.setVisibility(View.VISIBLE);
        activity.geoAutoComplete.setVisibility(View.GONE);
        activity.searchBox.setVisibility(View.GONE);
        activity.geoAutoComplete.setText("");
        activity.searchBox.setText("");
        // Positions other than 0, 1 and 2 leave both inputs hidden and empty.
        switch(pos)
        {
            case 0:
                activity.searchBox.setVisibility(View.GONE);
                break;
            case 1:
                activity.searchBox.setVisibility(View.VISIBLE);
                activity.searchBox.setHint(R.string.searchbylocationtype);
                break;
            case 2:
                activity.geoAutoComplete.setVisibility(View.VISIBLE);
                activity.geoAutoComplete.setHint(R.string.searchbygeo);
                new AutoCompleteLoadTask(activity,activity.geoAutoComplete).execute();
                break ;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
