/*
 * Pairs a context with an ApiClient built from that same context at construction.
 */
package app.repository;

import android.content.Context;

public class ApiClientHolder
{
    public Context context;
    public app.network.ApiClient helper;

    public ApiClientHolder(Context context)
    {
        this.context = context;
        this.helper = new app.network.ApiClient(context);
    }
}
