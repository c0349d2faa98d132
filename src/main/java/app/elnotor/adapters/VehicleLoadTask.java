/*
 * Loads the vehicle masters whose Active column equals 1 from the local database on a background
 * thread. On completion it installs them as the suggestion adapter of the given auto-complete
 * dropdown. Any exception during loading is logged and turns the result into null. On a null
 * result the dropdown's existing adapter is left as it was.
 */
package app.elnotor.adapters;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;

import java.util.List;

public class VehicleLoadTask extends AsyncTask<Void, Void, List<VehicleMaster>> {

    public BaseActivity activity;
    public AutoCompleteTextView dropdown;
    public VehicleLoadTask(BaseActivity activity,
                           AutoCompleteTextView dropdown){
        this.dropdown = dropdown;
        this.activity = activity;
    }

    @Override
    public List<VehicleMaster> doInBackground(Void... voids) {
        // Stays null if getting the helper or running the query throws.
        List<VehicleMaster> masters = null;
        try {
            DatabaseHelper helper = activity.getHelper();
            // Load only the vehicles whose "Active" column is 1
            masters = new LocalDataRepository<VehicleMaster>(helper.connectionSource)
                    .findAllBy(VehicleMaster.class, "Active", Integer.valueOf(1));
        } catch (Exception e) {
            Log.e("VehicleLoadTask", "Failed to load vehicles", e);
        }
        return masters;
    }

    @Override
    public void onPostExecute(List<VehicleMaster> vehicles) {
        super.onPostExecute(vehicles);
        if(vehicles != null){
            // Each suggestion row uses the shared dropdown layout with its text in auto_name.
            // ArrayAdapter shows each vehicle's toString() there and filters on it.
            ArrayAdapter<VehicleMaster> vehicleMasterAdapter = new ArrayAdapter<VehicleMaster>(activity,
                    R.layout.sharedautotextdropdownlist, R.id.auto_name, vehicles);
            dropdown.setAdapter(vehicleMasterAdapter);
        }
    }
}
