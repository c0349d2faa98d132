// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base).
// The stand-ins in stubs/ do the services' work on the device itself, so they are available
// whenever the platform pieces they use are: location needs a LocationManager, the camera
// scanner a camera feature.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    public int isGooglePlayServicesAvailable(Context context) {
        if (context == null || context.getSystemService(Context.LOCATION_SERVICE) instanceof LocationManager) {
            return ConnectionResult.SUCCESS;
        }
        return ConnectionResult.SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) return null;
        return new AlertDialog.Builder(activity)
                .setMessage("Location and camera services are not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
