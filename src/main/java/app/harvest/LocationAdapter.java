/*
 * Backs a selectable, searchable list of LocationMaster rows, each drawn with a radio button, a
 * name and an optional address line. The adapter keeps two list references: allLocations is the
 * unfiltered source and displayedLocations is what getCount, getItem and getView read. Both start
 * as the same list, and the inner filter replaces only displayedLocations with a new filtered
 * list. A tap on a row's radio button or name hands that row's location to the listener, cast to
 * LocationSelectionHandler, and the radio is checked for the row whose trimmed name equals
 * selectedName.
 */
package app.harvest;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationAdapter extends BaseAdapter implements Filterable {

    /**
     * allLocations is never reassigned here, so each filter pass searches the full original list
     * while displayedLocations shrinks or grows with the query.
     */
    public List<LocationMaster> displayedLocations = null, allLocations = null;
    public LocationSelectionListener listener;
    public String selectedName;
    public LayoutInflater inflater;
    public LocationFilter locationFilter = new LocationFilter();
    /**
     * Keyed by a location's geo id; when an entry exists, its text is shown in the row's address
     * line after the location's first address line.
     */
    public HashMap<Integer, String> geoAddresses;

    public LocationAdapter(Activity activity, List<LocationMaster> locations, String selectedName, HashMap<Integer, String> geoAddresses) {
        this.displayedLocations = locations;
        this.allLocations = locations;
        this.selectedName = selectedName;
        inflater = LayoutInflater.from(activity);
        this.geoAddresses = geoAddresses;
    }

    /**
     * Declares no methods; getView casts the listener to LocationSelectionHandler to call
     * onLocationSelected.
     */
    public interface LocationSelectionListener {
    }

    @Override
    public int getCount() {
        return displayedLocations.size();
    }

    @Override
    public Filter getFilter() {
        return locationFilter;
    }

    @Override
    public Object getItem(int position) {
        return displayedLocations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position within the current filtered list, so the same location can get a
        // different id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Rows are recycled: a row is inflated and its child views cached in a ViewHolder tag only
        // when no view is passed in, and later binds reuse that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_location_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.radioButton = convertView.findViewById(R.id.rbLocation);
            viewHolder.nameText = convertView.findViewById(R.id.tvLocation);
            viewHolder.addressText = convertView.findViewById(R.id.tvAddress);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LocationMaster location = displayedLocations.get(position);

        // Both names are trimmed first, so "Farm A " matches a selectedName of "Farm A"; the else
        // branch matters because a recycled row may still be checked from its previous location.
        if (selectedName.trim().equals(location.getName().trim())) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }

        viewHolder.nameText.setText(location.getName());

        StringBuilder addressBuilder;
        // The prefix is the first address line followed by ", ", or empty when that line is null,
        // and it is handed with the geo text to FormTextUtils to fill the address view.
        if (geoAddresses != null && geoAddresses.get(location.getGeoId()) != null) {
            String addressPrefix = location.getAddressLine1() == null ? "" : location.getAddressLine1() + ", ";
            addressBuilder = FormTextUtils.startBuilder(addressPrefix);
            FormTextUtils.appendAndSetText(addressBuilder, geoAddresses.get(location.getGeoId()), viewHolder.addressText);
        } else {
            // Cleared explicitly so a recycled row does not keep the address of the location it
            // showed before.
            viewHolder.addressText.setText("");
        }

        viewHolder.radioButton.setTag(position);
        viewHolder.nameText.setTag(position);
        viewHolder.addressText.setTag(position);

        // Listeners are reattached on every bind so they capture this row's location rather than
        // the one the recycled view held earlier.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LocationSelectionHandler) listener).onLocationSelected(location);
            }
        });

        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LocationSelectionHandler) listener).onLocationSelected(location);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public RadioButton radioButton;
        public AdvancedTextView nameText, addressText;
    }

    public class LocationFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test on the name, so an empty query keeps
            // every location.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<LocationMaster> list = allLocations;

            int count = list.size();
            // Sized to the full count, the largest number of matches possible.
            final ArrayList<LocationMaster> filteredItems = new ArrayList<LocationMaster>(count);

            LocationMaster filterableItem;

            for (int i = 0; i < count; i++) {
                filterableItem = list.get(i);
                if (filterableItem.getName().toLowerCase().contains(filterString)) {
                    filteredItems.add(filterableItem);

                }
            }

            results.values = filteredItems;
            results.count = filteredItems.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Only the displayed list is replaced; notifyDataSetChanged makes the list view call
            // getCount and getView again over the new rows.
            displayedLocations = (ArrayList<LocationMaster>) results.values;
            notifyDataSetChanged();
        }

    }
}
