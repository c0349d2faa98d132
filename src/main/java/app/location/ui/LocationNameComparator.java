/*
 * Orders locations alphabetically by name, ignoring case. Both arguments must be LocationMaster
 * objects with non-null names.
 */
package app.location.ui;

import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.location.LocationActivity;

import java.util.Comparator;

public class LocationNameComparator implements Comparator {

    public LocationNameComparator(LocationActivity.LoadLocationsTask loadLocationsTask) {
    }

    @Override
    public int compare(Object o, Object o1) {
        LocationMaster location1 = (LocationMaster) o;
        LocationMaster location2 = (LocationMaster) o1;
        return location1.getName().compareToIgnoreCase(location2.getName());
    }
}
