/*
 * Mutable holder for a Context that callers can read or replace through the public field.
 */
package app.elnotor.binding;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
