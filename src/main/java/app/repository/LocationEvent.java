/*
 * Event object whose public location field the constructor leaves null; the sender sets it
 * afterwards.
 */
package app.repository;

import android.location.Location;

import java.util.EventObject;

public class LocationEvent extends EventObject {
    public Location location;

    public LocationEvent(Object source) {
        super(source);
    }
}
