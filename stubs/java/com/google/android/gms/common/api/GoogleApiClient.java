// Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base): only the listener the app implements.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
