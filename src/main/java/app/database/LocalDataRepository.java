/*
 * Stores and loads entities of one BaseEntity subtype in the app's local SQLCipher database.
 * QueryBuilder and raw-SQL reads run directly on the database handle fetched once in the
 * constructor. Whole-table and column lookups, inserts, updates and batch saves go through the
 * local content provider at a per-table URI. Writes reflect over an entity's Column-annotated
 * fields to build ContentValues. Reads turn each cursor row into a JSON object that LoganSquare
 * parses into the requested class. Many read and single-write failures are caught and become an
 * empty list, null, false or zero, whereas a failed batch save is rethrown.
 */
package app.database;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.contentprovider.DataProvider;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.utils.TableUtil;

import db.query.QueryBuilder;
import org.apache.commons.lang3.StringEscapeUtils;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * T fixes the entity type of returned lists and single results; each call picks its table from the
 * Class argument it is given.
 */
public class LocalDataRepository<T extends BaseEntity> implements BaseRepository<T> {

    /**
     * Shared by every raw-SQL read; nothing reassigns it if the constructor left it null.
     */
    public SQLiteDatabase database;
    public Context context;

    /**
     * Any failure while fetching the database is logged, so database can stay null. The
     * rawQuery-based reads then catch the resulting exception and return an empty list or null.
     */
    public LocalDataRepository(Context context) {
        this.context = context;
        try {
            // The application context must be an AppController, otherwise the cast fails and the
            // error is logged below.
            database = ((AppController) context.getApplicationContext()).getDatabaseHelper().getDatabase();
        } catch (Exception e) {
            Log.e("LocalDataRepository", "Could not open the database", e);
        }
    }

    /**
     * Reads every row of the table through the provider; no exception is caught here, and a null
     * cursor gives an empty list.
     */
    public List<T> findAll(Class<? extends T> entityClass) {
        Uri uri = getTableUri(entityClass);
        return cursorToList(entityClass, context.getContentResolver().query(uri, null, null, null, null), false);
    }

    @Override
    public T findFirst(Class<? extends T> entityClass, QueryBuilder queryBuilder) {
        T result = null;
        try {
            String sql = queryBuilder.toSql();
            sql = sql.trim();
            // Example: "SELECT * FROM t" becomes "SELECT * FROM t LIMIT 1 ", while "select * from
            // t limit 1" is kept, since the trimmed text is compared in lower case.
            if (!sql.toLowerCase().endsWith(" limit 1")) {
                sql = sql + " LIMIT 1 ";
            }
            // result stays null both when no row matches and when the query fails, since
            // findAllBySql returns an empty list on error.
            List<T> list = findAllBySql(entityClass, sql);
            if (!list.isEmpty())
                result = list.get(0);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public List<T> findAll(Class<? extends T> entityClass, QueryBuilder queryBuilder) {
        // An empty list, not null, is returned when the query fails.
        List<T> list = new ArrayList<>();
        try {
            queryBuilder.toSql();
            // Runs the built SQL straight on the database handle with no bound arguments,
            // bypassing the content provider.
            list = cursorToList(entityClass, database.rawQuery(queryBuilder.toSql(), null), false);
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public T findFirstBy(Class<? extends T> entityClass, String columnName, Object query) {
        T result = null;
        try {
            // Only the first row is mapped. If buildWhereClause does not handle the value's type,
            // the clause is null and the provider receives no selection.
            List<T> list = queryWhere(entityClass, buildWhereClause(columnName, query), true);
            if (!list.isEmpty())
                result = list.get(0);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public List<T> findAllBy(Class<? extends T> entityClass, String columnName, Object query) {
        // Null when the query throws, but an empty list when nothing matches, so callers must
        // check for both.
        List<T> list = null;
        try {
            list = queryWhere(entityClass, buildWhereClause(columnName, query), false);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Succeeds only when the entity maps to at least one value and the provider's returned URI
     * ends in a positive number, as in ".../t/7"; an entity with an empty unique column is never
     * inserted.
     */
    public boolean insert3(@EntityName T entity) {
        boolean result = false;
        try {
            Uri tableUri = getTableUri(entity.getClass());
            ContentValues values = toContentValues(entity);
            if (values.size() > 0) {
                Uri insertUri = context.getContentResolver().insert(tableUri, values);
                if (insertUri != null && Integer.parseInt(insertUri.getLastPathSegment()) > 0)
                    result = true;
            }
        } catch (IllegalAccessException e) {
        }
        return result;
    }

    /**
     * The where clause and its arguments reach the provider unchanged; returns the provider's
     * updated-row count, or 0 when the entity maps to no values or a field cannot be read.
     */
    public int update2(@EntityName T entity, String whereClause, String[] whereCondition) {
        int recordCount = 0;
        try {
            Uri tableUri = getTableUri(entity.getClass());
            ContentValues values = toContentValues(entity);
            if (values.size() > 0)
                recordCount = context.getContentResolver().update(tableUri, values, whereClause, whereCondition);
        } catch (IllegalAccessException e) {
        }
        return recordCount;
    }

    /**
     * Entities that map to no values are left out of the batch, and a null or empty list sends
     * nothing. Failures while applying the batch are rethrown as a RuntimeException.
     */
    @Override
    public void saveAll(Class entityName, List<T> list) {
        String tableName = TableUtil.getTableName(entityName);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Uri contentUri = Uri.parse(DataProvider.CONTENT_URI + "/" + tableName);
        if (list != null && !list.isEmpty()) {
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                // The raw Iterator needs this unchecked cast back to T.
                T entity = (T) iterator.next();
                try {
                    ContentValues values = toContentValues(entity);
                    if (values.size() > 0)
                        operations.add(ContentProviderOperation.newInsert(contentUri).withValues(values).build());
                } catch (IllegalAccessException illegalaccessex) {
                }
            }
            try {
                // The authority must match the one the local provider is registered under, so all
                // the inserts run through that provider in one applyBatch call.
                context.getContentResolver().applyBatch("com.lanterel.smartfarm.core.ContentProvider.DataProvider", operations);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Maps every Column field except row-id, auto-increment and transient ones to a "[Name]" key.
     * If a unique column is null or empty, the whole result is empty and callers skip the write.
     * Otherwise an extra "##" key carries "Name=value", for example "Id=42". With several
     * unique columns, only the last one is kept.
     */
    public ContentValues toContentValues(@EntityName T entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        Class entityName = entity.getClass();
        Field fields[] = TableUtil.getAllFields(entityName);
        String tempWhere = null;
        String tempNameforUniqueField = null;
        for (Field field : fields) {
            // Lets field.get read private fields.
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            if (column != null && !column.rowId() && !column.autoIncrement() && !Modifier.isTransient(field.getModifiers())) {
                Object value = null;
                value = field.get(entity);
                String name = FormTextUtils.startBuilder("[").append(column.name()).append("]").toString();
                if (column.unique()) {
                    // Returning the fresh empty ContentValues drops any columns already collected
                    // before this field.
                    if (value != null && !value.toString().isEmpty()) {
                        tempNameforUniqueField = column.name() + "=" + value;
                        tempWhere = "##";
                    } else
                        return new ContentValues();
                }
                // Fields whose dataType matches no case add no key.
                switch (column.dataType()) {
                    case "text":
                    case "DateTime": {
                        // For Lands, Latitude and Longitude are stored unchanged, so null stays
                        // null; every other text field stores "" for null.
                        if (entityName == Lands.class) {
                            if (name.equals("[Latitude]") || name.equals("[Longitude]")) {
                                values.put(name, (String) value);
                            } else
                                values.put(name, value != null ? (String) value : "");
                        } else if (value instanceof BigDecimal) {
                            // toPlainString stores a BigDecimal of 1E+3 as "1000" rather than in
                            // exponent form.
                            values.put(name, ((BigDecimal) value).toPlainString());
                        } else
                            values.put(name, value != null ? (String) value : "");
                        break;
                    }
                    case "long":
                        values.put(name, (Long) value);
                        break;
                    case "double PRECISION":
                        values.put(name, (Double) value);
                        break;
                    case "integer":
                        // A Boolean in an integer column is put with the Boolean overload instead
                        // of being cast to Integer.
                        if (value instanceof Boolean)
                            values.put(name, (Boolean) value);
                        else
                            values.put(name, (Integer) value);
                        break;
                }
            }
        }
        // the unique column's condition is passed along under the "##" key
        if (tempWhere != null)
            values.put(tempWhere, tempNameforUniqueField);
        return values;
    }

    /**
     * Null projection and sort order return all columns; values must already be written into
     * whereClause because no selection arguments are passed.
     */
    public List<T> queryWhere(Class<? extends T> entityClass, String whereClause, boolean onlyOne) {
        Uri uri = getTableUri(entityClass);
        return cursorToList(entityClass, context.getContentResolver().query(uri, null, whereClause, null, null), onlyOne);
    }

    /**
     * Maps a class to DataProvider.CONTENT_URI + "/" + its table name, for example CONTENT_URI/t
     * for table t; every provider-based method uses this.
     */
    public Uri getTableUri(Class entityClass) {
        String tableName = TableUtil.getTableName(entityClass);
        return Uri.parse(DataProvider.CONTENT_URI + "/" + tableName);
    }

    /**
     * The SQL runs on the database handle with no bound arguments; any failure, including a null
     * database, yields an empty list.
     */
    public List<T> findAllBySql(Class<? extends T> entityClass, String query) {
        List<T> list = new ArrayList<>();
        try {
            list = cursorToList(entityClass, database.rawQuery(query, null), false);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Quotes are doubled inside strings, so ("Name", "it's") gives "Name = 'it''s' ". Integers and
     * Longs are written unquoted and Booleans as 1 or 0. Any other type, including null, returns
     * null. The column name is used as given.
     */
    public final String buildWhereClause(String name, Object value) {
        return value instanceof String ?
                name + " = '" + ((String) value).replace("'", "''") + "' " :
                value instanceof Integer || value instanceof Long ?
                        name + " = " + value :
                        value instanceof Boolean ? name + " = " + ((Boolean) value ? 1 : 0) : null;
    }

    /**
     * A null cursor yields an empty list. The cursor is always closed in finally, even when
     * mapping a row throws, and takeOnlyOne stops after the first row.
     */
    public List<T> cursorToList(Class<? extends T> entityClass, Cursor cursor, boolean takeOnlyOne) {
        List<T> list = new ArrayList<>();
        if (cursor != null) {
            try {
                String colNames[] = cursor.getColumnNames();
                if (cursor.moveToFirst()) {
                    do {
                        T entity = cursorToEntity(entityClass, cursor, colNames);
                        list.add(entity);
                        if (takeOnlyOne)
                            break;
                        if (!cursor.moveToNext())
                            break;
                    } while (true);
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Builds one JSON object per row. Null columns are skipped, and keys are column names with a
     * lower-cased first letter. String-typed values are escaped and quoted, and other types are
     * written bare. Example: Name="a" and Age=3 give {"name" : "a","age" : 3}.
     */
    public T cursorToEntity(Class<? extends T> entityName, Cursor cursor, String colNames[]) {
        StringBuilder json = FormTextUtils.startBuilder("{");
        for (int i = 0; i < colNames.length; i++) {
            String value = cursor.getString(i);
            if (value != null) {
                String colName = colNames[i];
                if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    json.append(FormTextUtils.startBuilder("\"").append(colName.substring(0, 1).toLowerCase()).append(colName.substring(1)).append("\" : \"").append(StringEscapeUtils.escapeJson(value)).append("\"").toString());
                } else {
                    json.append(FormTextUtils.startBuilder("\"").append(colName.substring(0, 1).toLowerCase()).append(colName.substring(1)).append("\" : ").append(value).toString());
                }
                json.append(",");
            }
        }
        // Removes the loop's trailing comma and any whitespace around it; a row whose columns are
        // all null ends up as "{}" once the brace is added.
        String jsonString = json.toString().replaceAll("\\s*,\\s*$", "").replaceAll("\n", "\\n");
        jsonString = FormTextUtils.concatTwoStrings(jsonString, "}");
        try {
            // An IOException from parsing gives null, so cursorToList may add null entries to its
            // list.
            return LoganSquare.parse(jsonString, entityName);
        } catch (IOException e) {
        }
        return null;
    }

}
