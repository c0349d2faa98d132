/*
 * Write-side contract for transaction entities on top of the raw BaseRepository queries: save,
 * delete2 and insert2 each take one entity, and findById reads one by id.
 */
package app.database;

import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import app.db.schema.EntityName;

public interface TransactionStore<T extends TransactionEntity> extends BaseRepository {
    int save(@EntityName T t) throws IllegalArgumentException;

    int delete2(@EntityName T t);

    T insert2(@EntityName T t) throws IllegalArgumentException;

    T findById(Class<? extends T> clazz, int id);
}
