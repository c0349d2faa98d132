/*
 * Loads crop records off the UI thread and puts them into an AutoCompleteTextView as suggestions.
 * The screen tag chooses the source. "Crop" runs a query on active crops grouped by scientific
 * name and ordered by crop type description. "CropType" uses the helper's list of active crops.
 * Any other tag gives an empty list.
 */
package app.alertimage;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

public class CropLoadTask extends AsyncTask<Void, Void, List<Crops>> {
    public AutoCompleteTextView autoCompleteView;
    public String type;
    public BaseActivity activity;

    public CropLoadTask(BaseActivity activity, AutoCompleteTextView autoCompleteView, String screenNameTag) {
        this.autoCompleteView = autoCompleteView;
        type = screenNameTag;
        this.activity = activity;
    }

    @Override
    public List<Crops> doInBackground(final Void[] params) {
        List<Crops> cropList = new ArrayList<>();
        if (type != null && type.equals("Crop")) {
            LocalDataRepository<Crops> cropsRepository = new LocalDataRepository<Crops>(activity.getHelper().appController);
            // The query is created from the Crops entity and then grouped by ScientificName, so
            // one row comes back per scientific name.
            @SuppressWarnings("unchecked")
            SelectQuery cropQuery = FormTextUtils.createItem(Crops.class);
            cropQuery.groups.add("ScientificName");
            cropQuery.addOrder("CropTypeDesc", true);
            QueryBuilder queryBuilder = new QueryBuilder(cropQuery);
            try {
                queryBuilder.equalTo("Active", true);
            } catch (IllegalAccessException e) {

            }
            cropList = cropsRepository.findAll(Crops.class, queryBuilder);
            for (Crops crops : cropList) {
                if (crops.getScientificName() != null) {
                    // For rows that have a scientific name, the translated crop name is copied
                    // into the translated type description field.
                    crops.setCropTypeDescTrn(crops.getCropNameTrn());
                }
            }
        } else if (type != null && type.equals("CropType")) {
            cropList = activity.getHelper().getActiveCrops();
        }
        return cropList;
    }

    /**
     * Runs on the UI thread, so the adapter can be attached to the view directly.
     */
    @Override
    public void onPostExecute(final List<Crops> list) {

        super.onPostExecute(list);
        final ArrayAdapter<Crops> adapter = new ArrayAdapter<Crops>(activity,
                R.layout.sharedautotextdropdownlist, R.id.auto_name, list);
        autoCompleteView.setAdapter(adapter);
    }
}
