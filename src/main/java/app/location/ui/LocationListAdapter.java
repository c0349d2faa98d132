/*
 * Lists locations with name and type, address and pincode, geo path and a geo-tag icon, and
 * narrows them by location type or geo name through LocationFilter. locations holds the full set
 * and filteredLocations the rows shown. getCount, getView and getItem all read filteredLocations,
 * which publishResults replaces with each filter result. Type and geo details are looked up per
 * row through two LocalDataRepository caches. Tapping a row's geo icon records the row position in
 * the owning LocationActivity and asks it to geo-tag the current location.
 */
package app.location.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.LocationTypeMaster;
import com.lanterel.smartfarm.modules.location.LocationActivity;
import com.lanterel.smartfarm.modules.location.LocationActivity.LocationItemClickHandler;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.BaseRepository;
import app.database.LocalDataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationListAdapter extends BaseAdapter {

    public static final String TAG=LocationListAdapter.class.getSimpleName();
    public final Context context;
    /**
     * Holder of the row most recently bound, reassigned on every getView.
     */
    public LocationViewHolder viewHolder;
    public OnLocationClickListener listener;
    /**
     * The full list the filter searches. An empty or non-JSON query returns this same list object.
     */
    public List<LocationMaster> locations = new ArrayList<LocationMaster>();
    /**
     * Rows currently shown. It starts empty, so nothing appears until a filter result is published
     * or the field is assigned.
     */
    public List<LocationMaster> filteredLocations = new ArrayList<LocationMaster>();

    public Filter filter;
    public BaseRepository<LocationTypeMaster> locationTypeCache;
    public BaseRepository<GeoMaster> geoCache;

    /**
     * Both caches are LocalDataRepository instances on the given context, queried per row and per
     * filtered item.
     */
    public LocationListAdapter(Context context) {
        this.context = context;
        locationTypeCache=new LocalDataRepository<>(context);
        geoCache=new LocalDataRepository<>(this.context);
    }

    @Override
    public int getCount() {
        return filteredLocations.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.locationlistview, parent, false);
            //	convert view = null, we need to create the decorator. Also we created the ViewHolder and set as Tag
            viewHolder = new LocationViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            //	convertView !=null, viewHolder already created and available as Tag.
            viewHolder = (LocationViewHolder) convertView.getTag();
        }

        LocationMaster location = null;
        location = filteredLocations.get(position);
        // Type lookup by LocationTypeId and geo lookup by GeoId run on every bind. The geo may be
        // null, which leaves the geo text blank.
        LocationTypeMaster locationType=locationTypeCache.findFirstBy(LocationTypeMaster.class,"LocationTypeId",location.getLocationTypeId());
        GeoMaster geo=geoCache.findFirstBy(GeoMaster.class,"GeoId",location.getGeoId());

        viewHolder.nameText.setText(location.getName()+", "+locationType.getLocationTypeDescTrn());

        String text="";
        // A pincode of 0 counts as absent. Example: "12 Main Rd" with pincode 560001 shows "12
        // Main Rd, 560001", and with 0 it shows only "12 Main Rd".
        if(location.getPincode()!=0){
            text=new StringBuilder()
                    .append(", ")
                    .append(location.getPincode()).toString();

        }
        viewHolder.addressText.setText(location.getAddressLine1()+text);

        if(geo!=null && geo.getNametoRoot()!=null)
        {
            viewHolder.geoText.setText(geo.getNametoRoot());
        }
        else{
            viewHolder.geoText.setText("");
        }

        // The icon is green only when both latitude and longitude are above zero; a zero or
        // negative coordinate shows the grey icon.
        if(location.getLatitude()>0 && location.getLongitude()>0)
        {
            viewHolder.geoIcon.setImageResource(R.drawable.ic_geo_tag_green);
        }
        else{
            viewHolder.geoIcon.setImageResource(R.drawable.geo_tag_grey);
        }

        viewHolder.geoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView geoIcon = viewHolder.geoIcon;
                // The listener is the activity's click handler; hand the clicked row to its activity
                LocationActivity activity = ((LocationItemClickHandler) listener).activity;
                activity.selectedPosition = position;
                activity.geoTagCurrentLocation();

            }
        });

        return convertView;
    }

    @Override
    public LocationMaster getItem(int position) {

                // Positions past the end of the filtered list return null instead of throwing.
                if(position<filteredLocations.size())
                {
                    return filteredLocations.get(position);
                }
                else{
                    return null;
                }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class LocationViewHolder {

        public AdvancedTextView nameText;
        public AdvancedTextView addressText;
        public AdvancedTextView geoText;
        public ImageView geoIcon;

        public LocationViewHolder(final View itemLayoutView) {
            //	get references to the views we need to manipulate in code
            nameText = (AdvancedTextView) itemLayoutView.findViewById(R.id.location_name);
            addressText = (AdvancedTextView) itemLayoutView.findViewById(R.id.location_address);
            geoText = (AdvancedTextView) itemLayoutView.findViewById(R.id.location_geo);
            geoIcon = (ImageView) itemLayoutView.findViewById(R.id.imgLocation);
        }
    }

    /**
     * Has no methods and only serves as the type of listener, which getView casts to
     * LocationItemClickHandler.
     */
    public interface OnLocationClickListener {

    }

    /**
     * The custom filter implementation for this adapter.
     * It filters locations by location type or by geo name, given as a
     * JSON object whose key is the search type and whose value is the text.
     *
     */

    public class LocationFilter extends Filter {
        /**
         * Expects a JSON object whose first key is the search type as a number and whose value is
         * the text. For example, {"1":"farm"} keeps locations whose type description contains
         * FARM, ignoring case. Filter runs this method on a worker thread.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // We implement here the filter logic
            ArrayList<LocationMaster> filterList = new ArrayList<LocationMaster>();
            String charSequence = constraint.toString().trim();





                String filter = "";


                int flag = 0;

                try {

                    // Text that is not JSON leaves flag at 0, so the full list is returned.
                    JSONObject searchcomp = new JSONObject(charSequence);
                    String key = searchcomp.keys().next();
                    flag = Integer.valueOf(key);
                    String json = searchcomp.getString(key);
                    filter = json.toUpperCase(Locale.getDefault());
                } catch (JSONException e) {
                    // not a search query: the filter text stays empty
                }



                // Flag 0 returns all locations, while flags other than 1 and 2 return an empty
                // list.
                if (flag != 0) {


                    switch (flag) {


                        case 1:
                            for (LocationMaster lm : locations) {

                                LocationTypeMaster locationType=locationTypeCache.findFirstBy(LocationTypeMaster.class,"LocationTypeId",lm.getLocationTypeId());
                                // Matches on getLocationTypeDesc, upper-cased with the default
                                // locale, while the row text shows getLocationTypeDescTrn.
                                if (locationType.getLocationTypeDesc().toUpperCase().contains(filter)) {
                                    filterList.add(lm);
                                }
                            }
                            break;

                        case 2:
                            for (LocationMaster lm : locations) {

                                GeoMaster geo=geoCache.findFirstBy(GeoMaster.class,"GeoId",lm.getGeoId());
                                // Locations with no geo, or with no name-to-root, never match a
                                // geo search.
                                if (geo != null && geo.getNametoRoot() != null && geo.getNametoRoot().toUpperCase().contains(filter)) {
                                    filterList.add(lm);
                                }
                            }

                            break;



                    }



                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    // Returns the full list itself rather than a copy, reading its size under a
                    // lock on the list.
                    synchronized (locations) {
                        results.values = locations;
                        results.count = locations.size();
                    }

                }


            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // locations as current locations
            filteredLocations = (ArrayList<LocationMaster>) results.values;
            // refresh the list with filtered data
            notifyDataSetChanged();

        }
    }




 }
