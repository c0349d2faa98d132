/*
 * Raw-typed ContentTransactionStore with nothing added beyond its Context constructor.
 */
package app.database;

import android.content.Context;

public class DefaultContentEntityStore extends ContentTransactionStore {
    public DefaultContentEntityStore(Context context) {
        super(context);
    }
}
