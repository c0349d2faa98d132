// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location <= 20).
// checkLocationSettings asks android.location.LocationManager whether a provider the request
// needs is on; if not, the task fails with RESOLUTION_REQUIRED (6) and the resolution opens
// the system location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    public SettingsClient(Context context) { this.context = context; }

    /**
     * The request's alwaysShow flag is not read here.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            source.setException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE, "no location service")));
            return source.getTask();
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needsGps = false;
        for (LocationRequest r : request.getLocationRequests()) {
            needsGps |= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if ((needsGps && gps) || (!needsGps && (gps || network))) {
            source.setResult(new LocationSettingsResponse(gps, network));
        } else {
            // The resolution opens the system settings screen instead of the library's in-app
            // dialog for turning location on.
            source.setException(new ResolvableApiException(new Status(RESOLUTION_REQUIRED, "location is off"),
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
        return source.getTask();
    }
}
