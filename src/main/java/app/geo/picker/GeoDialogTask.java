/*
 * Loads geo entries off the main thread, shows them in a searchable pick dialog and reports the
 * picked geo to a GeoSelectionListener. For "country" it queries active geos at level levelId from
 * the local repository, and for other levels it loads the children of parentId. A "district" list
 * is first expanded by GeoListLoadTask into each entry's children, while "state" and "country"
 * lists go straight to showGeoList. The nested tasks share the outer fields hasChildren,
 * hasDescendants, dialog and adapter. Because of that, showGeoList must run before any row click
 * or search, and listener must be assigned before a pick.
 */
package app.geo.picker;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GeoDialogTask extends AsyncTask {
    /**
     * No constructor sets this, so the caller assigns it before a row can be picked.
     */
    public GeoSelectionListener listener;
    public BaseActivity activity;
    /**
     * Only GeoChildLoadTask sets this, and it sets it to true when the picked state has children;
     * nothing here resets it to false.
     */
    public boolean hasChildren;
    /**
     * Set by GeoListLoadTask, it is true only when every district entry had children. It is also
     * passed to the adapter as showParents.
     */
    public boolean hasDescendants;
    public int levelId;
    public String geoLevel,dialogTitle, searchHint;
    public Dialog dialog;
    public int parentId;

    public GeoAdapter adapter;
    public RecyclerView recyclerView;


    public GeoDialogTask(int parentId,String dialoTitle, String searchHint, String geoLevel, BaseActivity activity){

        this.parentId=parentId;
        this.dialogTitle=dialoTitle;
        this.searchHint=searchHint;
        this.geoLevel=geoLevel;
        this.activity = activity;
        // This is the GeoLevel column value matched by the country query.
        levelId=2;


    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Closed in onPostExecute once the list has loaded.
        activity.showProgress(activity.getString(R.string.please_wait));



    }

    @Override
    public Object doInBackground(Object[] objects) {
        List<GeoMaster> geoMasters;
        if(geoLevel.equals("country")) {
            LocalDataRepository<GeoMaster> repo = new LocalDataRepository<>(activity.getHelper().appController);
            final SelectQuery selectQuery = FormTextUtils.createItem(GeoMaster.class);
            QueryBuilder builder = new QueryBuilder(selectQuery);
            try {
                // Keeps rows whose GeoLevel equals levelId and whose Active flag is true.
                builder.equalTo("GeoLevel", levelId);
                builder.equalTo("Active", true);
                builder.and(builder, builder);
            } catch (IllegalAccessException e) {
                // Do nothing
            }
            geoMasters = repo.findAll(GeoMaster.class, builder);
        } else {
            geoMasters = activity.getHelper().getChildGeos(parentId);
        }
        return geoMasters;
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        List<GeoMaster> geoMasterList= (List<GeoMaster>) o;
        activity.closeProgress();
        // Progress was closed above; any level other than district, state or country shows no
        // dialog.
        if(geoLevel.equals("district")){

            // Districts are expanded to their children on a second background task before display.
            GeoListLoadTask listLoadTask=new GeoListLoadTask(geoMasterList);
            listLoadTask.execute();
        } else  if(geoLevel.equals("state")|| geoLevel.equals("country")){
            showGeoList(geoMasterList);
        }
    }

    public class GeoListLoadTask extends AsyncTask{
        public List<GeoMaster> geos=new ArrayList<>();
        public List<GeoMaster> results=new ArrayList<>();
        public GeoListLoadTask(List<GeoMaster> geoMasterList) {
            geos=geoMasterList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress("Loading");
        }

        @Override
        public Object doInBackground(Object[] objects) {
                // The first geo with no children ends the loop and puts back the original list,
                // which drops any children gathered so far. For example, with [A,B] where A has
                // [a1] and B has none, results become [A,B] and hasDescendants is false.
                for (GeoMaster geo : geos) {
                   List<GeoMaster> children = activity.getHelper().getChildGeos(geo.getGeoId());

                    if(children==null||children.isEmpty()) {
                          results=geos;
                          hasDescendants=false;
                          break;
                    } else {
                        results.addAll(children);
                        hasDescendants=true;
                    }
                }

                return null;
        }
        @Override
        public void onPostExecute(Object o) {
            activity.closeProgress();
            super.onPostExecute(o);
            // Shows either the gathered children or, after a break, the original district list.
            showGeoList(results);
        }


    }

    /**
     * Adapter callback that lets the item click listener reach this task.
     */
    public class GeoPickCallback implements GeoAdapter.GeoAdapterCallback {
        public GeoDialogTask getTask() {
            return GeoDialogTask.this;
        }
    }

    public final void showGeoList(List<GeoMaster> geoMasterList) {
        // Each call makes a new dialog and adapter, and later row clicks and searches use these
        // latest ones through the fields.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_geolist);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.rvSkuType);
        TextView closeButton = (TextView) dialog.findViewById(R.id.closeButton);
        ((TextView) dialog.findViewById(R.id.tvHeader)).setText(dialogTitle);
        SearchView searchView=(SearchView)dialog.findViewById(R.id.searchView);
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(true);
        searchView.setQueryHint(searchHint);
        // GeoSearchListener reads adapter when text changes, so assigning adapter a few steps
        // later is enough.
        searchView.setOnQueryTextListener(new GeoSearchListener(GeoDialogTask.this));
        closeButton.setOnClickListener(v -> dialog.dismiss());
        // Passing hasDescendants as showParents makes expanded district children appear with their
        // parent's name.
        adapter = new GeoAdapter(activity, geoMasterList,geoLevel,hasDescendants);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        FormTextUtils.setDefaultItemAnimator(recyclerView);
        // GeoClickListener casts this callback to reach the task's dialog, flags and listener.
        adapter.listener = new GeoPickCallback();
        recyclerView.setAdapter(adapter);
        // The dialog is not shown on a finishing activity, but the keyboard and progress are still
        // closed below.
        if (!activity.isFinishing()) {
            dialog.show();
        }

        activity.hideSoftKeyboard();
        // Closes progress for the GeoListLoadTask path too, which opens its own progress before
        // loading.
        activity.closeProgress();
    }
    public class GeoChildLoadTask extends AsyncTask{
        public GeoMaster geo;
        public String level;
        public List<GeoMaster> children;

        public GeoChildLoadTask(GeoMaster geo, String geoLevel) {
            this.geo=geo;
            this.level=geoLevel;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.showProgress("Loading");

        }

        @Override
        public Object doInBackground(Object[] objects) {
            children=activity.getHelper().getChildGeos(geo.getGeoId());
            if(children!=null && !children.isEmpty()){
                // Only ever sets true, so a childless pick leaves whatever value an earlier pick
                // left.
                hasChildren=true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread after the lookup: it reports the pick, then closes the
            // dialog.
            listener.onGeoSelected(geo,level,hasChildren,hasDescendants);
            dialog.dismiss();
            activity.closeProgress();

        }
    }
}
