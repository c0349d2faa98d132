// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (play-services-gcm, withdrawn):
// register hands back the same instance token as the FirebaseInstanceId stand-in.
package com.google.android.gms.gcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class GoogleCloudMessaging {
    private final Context context;

    private GoogleCloudMessaging(Context context) { this.context = context.getApplicationContext(); }

    public static GoogleCloudMessaging getInstance(Context context) { return new GoogleCloudMessaging(context); }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) throw new IllegalArgumentException("No senderIds");
        return FirebaseInstanceId.tokenFor(context);
    }
}
