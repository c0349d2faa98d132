/*
 * Loads leaf geo nodes through the activity's database helper on a background thread, then fills
 * an AutoCompleteTextView with them on the UI thread. doInBackground runs the query, and
 * onPostExecute wraps the result in an ArrayAdapter that uses a shared dropdown row layout.
 */
package app.repository;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.List;

public class AutoCompleteLoadTask extends AsyncTask<Void, Void, List> {

    public BaseActivity activity;
    public AutoCompleteTextView dropdown;

    public AutoCompleteLoadTask( BaseActivity activity, AutoCompleteTextView dropdown) {
        this.dropdown = dropdown;
        this.activity = activity;
    }

    @Override

    public List doInBackground(Void... voids) {
        List items = activity.getHelper().getLeafGeoNodes();
        return items;
    }

    @Override
    public void onPostExecute(List items) {
        super.onPostExecute(items);
        // A null result or a null view leaves the dropdown's current adapter in place.
        if(items!=null && dropdown!=null){
            ArrayAdapter dropdownAdapter = new ArrayAdapter(activity, R.layout.sharedautotextdropdownlist, R.id.auto_name, items);
            this.dropdown.setAdapter(dropdownAdapter);
        }

    }

}
