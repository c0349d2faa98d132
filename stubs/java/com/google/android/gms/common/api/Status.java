// Stand-in for com.google.android.gms.common.api.Status (play-services-basement): a status code and message.
package com.google.android.gms.common.api;

/**
 * No resolution PendingIntent here, unlike the library's Status.
 */
public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) { this(statusCode, null); }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return statusMessage; }

    public boolean isSuccess() { return statusCode <= 0; }
}
