// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid <= 21). The instance id
// and its token are made on the device (random, kept in shared preferences) instead of by the
// Firebase servers; deleteInstanceId forgets them.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.android.gms.appid";
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId(currentApplication());
        return instance;
    }

    static Application currentApplication() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) m.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** The token for this app install, made on first use. */
    public static synchronized String tokenFor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = idFor(context) + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    static synchronized String idFor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    public String getId() { return idFor(context); }

    /**
     * Always returns a token at once; Firebase's getToken can return null until the server's token
     * arrives.
     */
    public String getToken() { return tokenFor(context); }

    public Task<InstanceIdResult> getInstanceId() {
        final String id = getId(), token = getToken();
        // Already complete when returned; Firebase's task may finish later.
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override public String getId() { return id; }
            @Override public String getToken() { return token; }
        });
    }

    /**
     * Returns at once and never throws; Firebase's deleteInstanceId blocks and can throw
     * IOException.
     */
    public void deleteInstanceId() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
