/*
 * Same write path as ContentEntityStore, but built on LocalDataRepository, with updates going
 * through update2. The entity's runtime class selects the table Uri, and a successful insert
 * writes the id from the returned Uri's last path segment back into the entity.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import app.db.schema.EntityName;

import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

public class ContentTransactionStore<T extends TransactionEntity> extends LocalDataRepository implements TransactionStore<T> {
    public ContentTransactionStore(Context context) {
        super(context);
    }

    @Override
    public int save(@EntityName T entity) throws IllegalArgumentException {
        boolean result = false;
        // Entities with a positive _id are updated and that count is returned. Otherwise the
        // method returns 1 only if insert2 produced a positive id, for example an insert Uri
        // ending in 42 sets _id to 42 and yields 1.
        if (entity.get_id() > 0) {
            return update2(entity, "_id", new String[]{String.valueOf(entity.get_id())});
        } else {
            insert2(entity);
            if (entity.get_id() > 0)
                result = true;
        }
        return result ? 1 : 0;
    }

    @Override
    public int delete2(@EntityName T entity) {
        int result = 0;
        // Null entities and ids of 0 or less skip the delete and return 0.
        if (entity != null && entity.get_id() > 0) {
            String[] qArgs = new String[]{String.valueOf(entity.get_id())};
            Class mType = entity.getClass();
            result = context.getContentResolver().delete(
                    getTableUri(mType), "_id", qArgs);
        }
        return result;
    }

    @Override
    public T insert2(@EntityName T entity) throws IllegalArgumentException {
        try {
            Uri uri = getTableUri(entity.getClass());
            ContentValues values = toContentValues(entity);
            // An empty ContentValues skips the insert, and a null Uri from the resolver leaves _id
            // untouched. An IllegalAccessException from the conversion is swallowed and the entity
            // comes back unchanged.
            if (values.size() > 0) {
                uri = context.getContentResolver().insert(uri, values);
                if (uri != null)
                    entity.set_id(Integer.parseInt(uri.getLastPathSegment()));
            }
        } catch (IllegalAccessException ignored) {
        }
        return entity;
    }

    @Override
    public T findById(Class<? extends T> clazz, int id) {
        return (T) findFirstBy(clazz, "_id", id);
    }
}
