/*
 * Obtains one GPS fix for an activity. LocationTask shows a progress message and registers the
 * finder for GPS updates. It then polls on a worker thread until onLocationChanged stores a fix or
 * TimeoutTask marks it cancelled after 60 seconds. onPostExecute unregisters the listener, closes
 * the progress message, and hands any fix to onLocationFound. The volatile location field and the
 * task's volatile cancelled flag are the state shared across the main, worker and timer threads.
 */
package app.repository;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask;
import android.os.Bundle;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.Timer;

/**
 * Listens for GPS location updates.
 */
public class LocationFinder implements LocationListener {
    public LocationManager locationManager;
    public LocationProvider provider;
    /**
     * Volatile because onLocationChanged writes it on the thread that receives updates, while
     * doInBackground polls it on a worker thread.
     */
    public volatile Location location;
    public BaseActivity activity;
    public Context context;
    public static final String TAG = LocationFinder.class.getName();
    /**
     * Read by onLocationFound: with a null location and this false, updates are unregistered.
     */
    public Boolean singleFix;
    public Boolean retryEnabled;
    /**
     * 60000 ms, or 60 seconds, is the delay before TimeoutTask ends the polling loop.
     */
    public static final Long LOCATION_TIMEOUT_MS = 60000L;

    public LocationFinder(Context context, Boolean singleFix, Boolean retryEnabled) {
        // These defaults are overwritten by the constructor arguments below.
        this.singleFix = Boolean.valueOf(false);
        this.retryEnabled = Boolean.valueOf(false);
        this.context = context;
        // activity stays null for a plain Context, and every progress call later checks for that.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }

        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.singleFix = singleFix;
        this.retryEnabled = retryEnabled;
        this.provider = this.locationManager.getProvider(LocationManager.GPS_PROVIDER);
    }


    /**
     * Required by LocationListener; provider status changes are ignored.
     */
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }


    public void onProviderEnabled(String s) {
    }


    public void onProviderDisabled(String s) {
    }


    /**
     * Stores the fix before calling onLocationFound, so the waiting loop in LocationTask sees it
     * even when that call throws; any exception is discarded.
     */
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.location = location;
            try {
                this.onLocationFound(location);
            } catch (Exception x) {
            }

        }

    }

    public final void onLocationFound(Location location) {
        LocationEvent event = new LocationEvent(this);
        if (location != null) {
            event.location = location;

            // Delivering the event always fails here; the callers catch the exception.
            throw new NullPointerException();

        } else if (!this.singleFix.booleanValue()) {
            // Runs only for a null location when singleFix is false, and stops further updates to
            // this listener.
            this.locationManager.removeUpdates(this);
        }

    }

    /**
     * Inner class, so it reads and writes the enclosing finder's manager, provider, activity and
     * location.
     */
    public class LocationTask extends AsyncTask<Context, Void, Location> {
        /**
         * Volatile because TimeoutTask sets it from the Timer thread while doInBackground reads
         * it.
         */
        public volatile boolean cancelled = false;
        public Context context;

        public LocationTask(Context context) {
            this.context = context;
        }

        /**
         * Runs on the UI thread before doInBackground; if location permission is missing, the
         * SecurityException is caught and the progress message is closed again.
         */
        public void onPreExecute() {
            try {
                if (LocationFinder.this.activity != null) {
                    LocationFinder.this.activity.showProgress(
                            this.context.getString(R.string.locationrequestmessage));
                }

                // A minimum time of 0 and distance of 0 ask for every update; without a Looper
                // argument, callbacks arrive on this calling thread's looper, here the UI thread.
                LocationFinder.this.locationManager.requestLocationUpdates(
                        LocationFinder.this.provider.getName(), 0, 0.0F,
                        LocationFinder.this);

                long requestStart = System.currentTimeMillis();
            } catch (SecurityException x) {
                if (LocationFinder.this.activity != null) {
                    LocationFinder.this.activity.closeProgress();
                }
            }
        }

        /**
         * Schedules a TimeoutTask, then spins until a fix is stored or the timeout sets cancelled.
         * On a fix it returns getLastKnownLocation for the provider rather than the stored field.
         * If no fix arrives within 60 seconds, it returns null, and onPostExecute skips
         * onLocationFound.
         */
        public Location doInBackground(Context... params) {

            (new Timer()).schedule(new TimeoutTask(this),
                    LocationFinder.LOCATION_TIMEOUT_MS);

            // The loop has no sleep, so it keeps a worker thread busy until a fix or the timeout.
            while (!this.cancelled) {
                if (LocationFinder.this.location != null) {
                    Location location = null;

                    try {
                        location = LocationFinder.this.locationManager
                                .getLastKnownLocation(
                                        LocationFinder.this.provider.getName());
                    } catch (SecurityException x) {
                        // A SecurityException retries the loop, which continues until cancelled
                        // becomes true.
                        continue;
                    }

                    return location;
                }
            }

            return null;
        }

        /**
         * Unregisters first, so updates stop whether or not a fix was found; any exception from
         * closing progress or from onLocationFound is discarded.
         */
        public void onPostExecute(Location location) {
            LocationFinder.this.locationManager.removeUpdates(LocationFinder.this);
            try {
                if (LocationFinder.this.activity != null) {
                    LocationFinder.this.activity.closeProgress();
                }

                if (location != null) {
                    LocationFinder.this.onLocationFound(location);
                }
            } catch (Exception ex) {
            }

        }
    }
}
