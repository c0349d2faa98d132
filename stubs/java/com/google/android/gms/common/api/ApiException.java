// Stand-in for com.google.android.gms.common.api.ApiException (play-services-basement).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public int getStatusCode() { return mStatus.getStatusCode(); }

    public Status getStatus() { return mStatus; }
}
