// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging).
// No push channel exists here: the host hands a RemoteMessage (or a new token) in through the
// static deliver methods, which start the service the manifest declares for the app's package
// and pass it on, on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

public class FirebaseMessagingService extends Service {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    private static FirebaseMessagingService running;
    private static RemoteMessage pendingMessage;
    private static String pendingToken;

    public void onMessageReceived(RemoteMessage message) { }

    public void onNewToken(String token) { }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteMessage message;
        String token;
        synchronized (FirebaseMessagingService.class) {
            message = pendingMessage;
            token = pendingToken;
            pendingMessage = null;
            pendingToken = null;
        }
        if (message != null) onMessageReceived(message);
        if (token != null) onNewToken(token);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running == this) running = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    /** Hands a message to the app's messaging service. */
    public static void deliver(Context context, RemoteMessage message) {
        synchronized (FirebaseMessagingService.class) { pendingMessage = message; }
        start(context);
    }

    /** Tells the app's messaging service about a new token. */
    public static void deliverNewToken(Context context, String token) {
        synchronized (FirebaseMessagingService.class) { pendingToken = token; }
        start(context);
    }

    private static void start(Context context) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (!services.isEmpty()) {
            intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        }
        context.startService(intent);
    }
}
