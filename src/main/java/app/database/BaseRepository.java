/*
 * Read and bulk-save contract for entity repositories. Queries take the concrete entity class plus
 * either a QueryBuilder or a single column and value to match, and saveAll stores a whole list.
 */
package app.database;

import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import db.query.QueryBuilder;

import java.util.List;

public interface BaseRepository<T extends BaseEntity> {
    List<T> findAll(Class<? extends T> clazz, QueryBuilder where);

    List<T> findAllBy(Class<? extends T> clazz, String column, Object value);

    T findFirst(Class<? extends T> clazz, QueryBuilder where);

    T findFirstBy(Class<? extends T> clazz, String column, Object value);

    void saveAll(Class mType, List<T> entities);
}
