package app.sync;

import android.content.Context;

import app.network.ApiClient;

/**
 * Sync Environment.
 * Holds a context and an API client created for it.
 */
public class SyncEnvironment {
    public Context context;
    public ApiClient services;

    /**
     * Each instance builds its own ApiClient for the given context.
     */
    public SyncEnvironment(Context context) {
        this.context = context;
        this.services = new ApiClient(context);
    }
}
