/*
 * Holds a context, the AppController taken from its application context, and an ApiClient built on
 * that context; construction fails with ClassCastException unless the application is an
 * AppController.
 */
package app.repository;

import android.content.Context;

import com.lanterel.smartfarm.application.AppController;

/**
 * Holds the context, the application and an API client.
 */
public class AppContextHolder
{
    public static final String TAG = BackupManager.class.getName();

    public Context context;
    public AppController app;
    public app.network.ApiClient helper;

    public AppContextHolder(Context context)
    {
        super();
        this.context = context;
        this.app = (AppController) this.context.getApplicationContext();
        this.helper = new app.network.ApiClient(this.context);
    }
}
