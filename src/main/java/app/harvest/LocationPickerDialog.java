/*
 * Full-screen dialog listing locations with a search box. Locations and display strings come from
 * the fragment arguments. Their GeoIds are resolved in one query to active GeoMaster rows, and
 * each row's path-to-root name is stored in geoNames, keyed by GeoId, for the adapter. Typing in
 * the search box runs the adapter's filter with the lowercased, trimmed text. Row selection goes
 * through a LocationSelectionHandler bound to this dialog. The hosting context must implement
 * LocationDialogListener; it is told onDismissed(false) whenever the fragment detaches.
 */
package app.harvest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationPickerDialog extends DialogFragment {

    public Dialog dialog;
    public LocationDialogListener listener;
    public List<LocationMaster> locations;
    public LocationAdapter adapter;
    public ListView listView;
    public AdvancedTextView titleView;
    public String pageName, dialogName, dialogSearchText;
    /**
     * Cleared and refilled on each onCreateDialog, so names from an earlier creation do not linger
     * when the dialog is rebuilt.
     */
    public HashMap<Integer, String> geoNames = new HashMap<Integer, String>();
    public String locationName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException at attach time if the host does not implement
        // LocationDialogListener.
        listener = (LocationDialogListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(getArguments() != null) {
            locations = (List<LocationMaster>) getArguments().getSerializable("locations");
            locationName = getArguments().getString("locationName");
            // Missing optional strings default to "", which the checks below treat as "keep the
            // layout's own title or hint".
            pageName = getArguments().getString("PageName", "");
            dialogName = getArguments().getString("dialogName", "");
            dialogSearchText = getArguments().getString("dialogSearchText", "");
        }

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_location_listview);
        // Sets both the window layout and its attribute width to MATCH_PARENT so the dialog fills
        // the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

        listView = (ListView) dialog.findViewById(R.id.lvLocation);
        titleView = (AdvancedTextView) dialog.findViewById(R.id.tvLocation);
        if(!dialogName.isEmpty())
            titleView.setText(dialogName);
        AdvancedEditText etSearch = (AdvancedEditText) dialog.findViewById(R.id.etSearchLocation);
        if(!dialogSearchText.isEmpty())
            etSearch.setHint(dialogSearchText);
        AdvancedTextView tvEmpty = (AdvancedTextView) dialog.findViewById(R.id.tvEmpty);

        geoNames.clear();
        if (locations != null && locations.size() > 0) {
            List<Integer> geoIds = new ArrayList<Integer>();
            for (LocationMaster location : locations) {
                geoIds.add(location.getGeoId());
            }
            if (geoIds.size() > 0) {
                DatabaseHelper helper = ((AppController)getActivity().getApplicationContext()).getDatabaseHelper();
                LocalDataRepository<GeoMaster> repo1 = new LocalDataRepository<GeoMaster>(helper.appController);
                SelectQuery query = FormTextUtils.createItem(GeoMaster.class);
                QueryBuilder builder = new QueryBuilder(query);
                try {
                    // Builds one query matching any of the collected GeoIds and only rows flagged
                    // Active, so inactive geo records get no name in geoNames.
                    builder.equalTo("GeoId", geoIds);
                    builder.equalTo("Active", true);
                    builder.and(builder, builder);
                } catch (IllegalAccessException e) {

                }
                List<GeoMaster> allGeoNames = repo1.findAll(GeoMaster.class, builder);
                if (allGeoNames != null) {
                    for (GeoMaster name : allGeoNames) {
                        // Duplicate GeoIds among the locations map to a single entry, because
                        // later puts overwrite earlier ones.
                        geoNames.put(name.getGeoId(), name.getNametoRoot());
                    }
                }
            }
            // Both branches build the same adapter; they differ only in whether geoNames was
            // filled first. With no locations it stays empty.
            adapter = new LocationAdapter(getActivity(), locations, locationName, geoNames);
        } else {
            adapter = new LocationAdapter(getActivity(), locations, locationName, geoNames);
        }

        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // tvEmpty replaces the list whenever the adapter reports no rows, including after a search
        // that matches nothing.
        listView.setEmptyView(tvEmpty);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke with lowercased, trimmed text; for example "
                // Rome " becomes "rome".
                adapter.locationFilter.filter(s.toString().toLowerCase().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set after the adapter is attached, so row selection is routed through a handler holding
        // this dialog.
        adapter.listener = new LocationSelectionHandler(this);
        dialog.show();

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Called on every detach, so the host always receives onDismissed(false) from this path.
        listener.onDismissed(false);
    }

    public interface LocationDialogListener {

        public void onDismissed(Boolean isSave);
    }

}
