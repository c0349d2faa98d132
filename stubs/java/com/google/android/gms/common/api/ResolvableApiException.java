// Stand-in for com.google.android.gms.common.api.ResolvableApiException (play-services-basement).
// The resolution is an Intent (here: the system location settings screen) started for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    private final Intent resolution;

    public ResolvableApiException(Status status, Intent resolution) {
        super(status);
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) throw new IntentSender.SendIntentException("no resolution");
        activity.startActivityForResult(resolution, requestCode);
    }
}
