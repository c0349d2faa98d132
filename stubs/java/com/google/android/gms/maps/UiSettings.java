// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps).
package com.google.android.gms.maps;

public final class UiSettings {
    private final Runnable onChange;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled;

    UiSettings(Runnable onChange) { this.onChange = onChange; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; onChange.run(); }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; onChange.run(); }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
}
