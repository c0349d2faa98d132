/*
 * Writes TransactionEntity rows through the Android ContentResolver on top of
 * ExternalDataRepository, using the entity's runtime class to pick the table Uri. save chooses
 * between update3 and insert2 by whether _id is positive. insert2 copies the new row id back into
 * the entity, and findById reuses the inherited findFirstBy on the _id column.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import app.db.schema.EntityName;

import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

public class ContentEntityStore<T extends TransactionEntity> extends ExternalDataRepository implements TransactionStore<T> {
    public ContentEntityStore(Context context) {
        super(context);
    }

    @Override
    public int save(@EntityName T entity) throws IllegalArgumentException {
        boolean result = false;
        // A positive _id means the row is treated as existing and the update result is returned as
        // is. An insert reports 1 only when insert2 left a positive id on the entity, otherwise 0.
        if (entity.get_id() > 0) {
            return update3(entity, "_id", new String[]{String.valueOf(entity.get_id())});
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
        // A null entity or one with _id of 0 or less returns 0 without touching the resolver.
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
            // With no content values, or when toContentValues throws IllegalAccessException
            // (swallowed below), nothing is inserted and _id stays unchanged, so save returns 0.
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
