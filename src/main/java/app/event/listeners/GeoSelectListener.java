/*
 * Stores the geo id of the tapped list item on the add-event activity; the adapter's items must be
 * GeoMaster objects for the cast to succeed.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.event.activities.AddEventActivity;

public class GeoSelectListener implements AdapterView.OnItemClickListener {
  public final AddEventActivity activity;

  public GeoSelectListener(AddEventActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    final GeoMaster geo = (GeoMaster) parent.getItemAtPosition(position);
    activity.geoId = geo.getGeoId();
  }
}
