/*
 * Receives the picked geo, its level and two child flags.
 */
package app.geo.picker;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;

public interface GeoSelectionListener {
    void onGeoSelected(GeoMaster child, String level, boolean hasChildren, boolean hasDescendants);
}
