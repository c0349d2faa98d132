/*
 * Stores and loads entities of one BaseEntity subtype in an external SQLCipher database. Reads
 * built from a QueryBuilder or from raw SQL run directly on the database handle fetched in the
 * constructor. Column lookups, inserts, updates and batch saves go through a content provider at a
 * per-table URI. Writes turn an entity into ContentValues by reflecting over its Column-annotated
 * fields. Reads turn each cursor row into a JSON object that LoganSquare parses back into the
 * entity class. Many failures are caught, so callers get an empty list, null, false or zero
 * instead of an exception.
 */
package app.database;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.contentprovider.DataProviderExternal;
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
 * T fixes which entity type the lists and single results hold; the table itself is chosen on each
 * call from the Class argument.
 */
public class ExternalDataRepository<T extends BaseEntity> implements BaseRepository<T> {

    /**
     * Stays null when the constructor cannot fetch the database; raw-SQL reads then fail inside
     * their try blocks and return an empty list or null.
     */
    public SQLiteDatabase database;
    public Context context;

    /**
     * The application context must be an AppController; any failure here, including a failed cast,
     * is ignored and leaves database null.
     */
    public ExternalDataRepository(Context context) {
        this.context = context;
        try {
            this.database = ((AppController) context.getApplicationContext()).getExternalDatabaseHelper().getExternalDatabase();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the provider URI as CONTENT_URI + "/" + table name, so a table named t maps to
     * CONTENT_URI/t; every provider-based method addresses its table this way.
     */
    public Uri getTableUri(Class entityClass) {
        String tableName = TableUtil.getTableName(entityClass);
        return Uri.parse(DataProviderExternal.CONTENT_URI + "/" + tableName);
    }

    @Override
    public List<T> findAll(Class<? extends T> entityClass, QueryBuilder queryBuilder) {
        // Starts as an empty list, so any failure below returns an empty list rather than null.
        List<T> list = new ArrayList<>();
        try {
            queryBuilder.toSql();
            // The SQL runs on the database handle directly with no bound arguments, bypassing the
            // content provider.
            list = cursorToList(entityClass, database.rawQuery(queryBuilder.toSql(), null), false);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Each entity becomes one insert operation, and all of them are applied in a single batch on
     * the external provider.
     */
    @Override
    public void saveAll(Class entityName, List<T> list) {
        String tableName = TableUtil.getTableName(entityName);
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Uri contentUri = Uri.parse(DataProviderExternal.CONTENT_URI + "/" + tableName);
        if (list != null && !list.isEmpty()) {
            for (Iterator<T> iterator = list.iterator(); iterator.hasNext(); ) {
                T entity = iterator.next();
                try {
                    ContentValues values = toContentValues(entity);
                    // An empty ContentValues means a unique column was null or empty, so that
                    // entity is left out; entities whose fields cannot be read are also skipped.
                    if (values.size() > 0)
                        operations.add(ContentProviderOperation.newInsert(contentUri).withValues(values).build());
                } catch (IllegalAccessException illegalaccessex) {
                }
            }
            try {
                // The authority string has to match the one the external provider is registered
                // under; any failure of the batch is caught and ignored.
                context.getContentResolver().applyBatch("com.lanterel.smartfarm.core.ContentProvider.DataProviderExternal", operations);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public T findFirst(Class<? extends T> entityClass, QueryBuilder queryBuilder) {
        T result = null;
        try {
            // Example: "SELECT * FROM t" becomes "SELECT * FROM t LIMIT 1 ", while "select * from
            // t limit 1" is kept as is, because the check is made on the trimmed, lower-cased
            // text.
            String sql = queryBuilder.toSql();
            sql = sql.trim();
            if (!sql.toLowerCase().endsWith(" limit 1")) {
                sql = sql + " LIMIT 1 ";
            }
            // findAllBySql returns an empty list on error, so result stays null both when no row
            // matches and when the query fails.
            List<T> list = findAllBySql(entityClass, sql);
            if (!list.isEmpty())
                result = list.get(0);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public T findFirstBy(Class<? extends T> entityClass, String columnName, Object query) {
        T result = null;
        try {
            // onlyOne is true, so cursorToList maps just the first row. A value whose type
            // buildWhereClause does not handle yields a null where clause, which is passed to the
            // provider as no selection.
            List<T> list = queryWhere(entityClass, buildWhereClause(columnName, query), true);
            if (!list.isEmpty())
                result = list.get(0);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns an empty list when nothing matches but null when the query throws, so callers must
     * check for both.
     */
    @Override
    public List<T> findAllBy(Class<? extends T> entityClass, String columnName, Object query) {
        List<T> list = null;
        try {
            list = queryWhere(entityClass, buildWhereClause(columnName, query), false);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Succeeds only when the entity maps to at least one value and the provider returns a URI
     * whose last segment parses to a positive number; for example ".../t/7" gives true.
     */
    public boolean insert4(@EntityName T entity) {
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
     * The where clause and its arguments are passed unchanged to the provider; the result is the
     * provider's count of updated rows, or 0 when the entity maps to no values.
     */
    public int update3(@EntityName T entity, String whereClause, String[] whereCondition) {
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
     * Skips row-id, auto-increment and transient fields, and keys columns as "[Name]". A null or
     * empty unique value makes the whole result empty. Otherwise "##" carries "Name=value", for
     * example "Id=42", and only the last unique column is kept.
     */
    public ContentValues toContentValues(@EntityName T entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        Class entityName = entity.getClass();
        Field fields[] = TableUtil.getAllFields(entityName);
        String tempWhere = null;
        String tempNameforUniqueField = null;
        for (Field field : fields) {
            // Needed so that private fields can be read by field.get below.
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            if (column != null && !column.rowId() && !column.autoIncrement() && !Modifier.isTransient(field.getModifiers())) {
                Object value = field.get(entity);
                String name = FormTextUtils.startBuilder("[").append(column.name()).append("]").toString();
                if (column.unique()) {
                    // Returning here drops any columns already collected from earlier fields.
                    if (value != null && !value.toString().isEmpty()) {
                        tempNameforUniqueField = column.name() + "=" + value;
                        tempWhere = "##";
                    } else
                        return new ContentValues();
                }
                // A dataType that matches no case adds no key for that field.
                switch (column.dataType()) {
                    case "text":
                    case "DateTime": {
                        // For Lands, Latitude and Longitude are stored as they are, so a null
                        // stays null; other text fields turn null into "".
                        if (entityName == Lands.class) {
                            if (name.equals("[Latitude]") || name.equals("[Longitude]")) {
                                values.put(name, (String) value);
                            } else
                                values.put(name, value != null ? (String) value : "");
                        } else if (value instanceof BigDecimal) {
                            // toPlainString avoids exponent form, so a BigDecimal of 1E+3 is
                            // stored as "1000".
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
                        // A Boolean in an integer column is put with the Boolean overload rather
                        // than being cast to Integer.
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
     * Example: ("Name", "it's") gives "Name = 'it''s' ". Integers and Longs are written bare and
     * Booleans as 1 or 0. Other types, including null, give null.
     */
    public final String buildWhereClause(String name, Object value) {
        return value instanceof String ?
                name + " = '" + ((String) value).replace("'", "''") + "' " :
                value instanceof Integer || value instanceof Long ?
                        name + " = " + value :
                        value instanceof Boolean ? name + " = " + ((Boolean) value ? 1 : 0) : null;
    }

    /**
     * Projection and sort order are null and no selection arguments are passed, so every column
     * comes back and any values must already be inside whereClause, as buildWhereClause writes
     * them.
     */
    public List<T> queryWhere(Class<? extends T> entityClass, String whereClause, boolean onlyOne) {
        Uri uri = getTableUri(entityClass);
        return cursorToList(entityClass, context.getContentResolver().query(uri, null, whereClause, null, null), onlyOne);
    }

    public List<T> findAllBySql(Class<? extends T> entityClass, String query) {
        List<T> list = new ArrayList<>();
        try {
            list = cursorToList(entityClass, database.rawQuery(query, null), false);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * A null cursor gives an empty list. Otherwise the cursor is closed in finally even if mapping
     * a row throws, and takeOnlyOne stops after the first row.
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
     * Each non-null column becomes a JSON pair whose key is the column name with its first letter
     * lower-cased. String-typed columns are escaped and quoted, and others are written bare.
     * Example: Name="a" and Age=3 give {"name" : "a","age" : 3}.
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
        // Strips the trailing comma left by the loop, so "{"age" : 3," becomes "{"age" : 3"; if
        // every column was null the text is just "{" and ends as "{}".
        String jsonString = json.toString().replaceAll("\\s*,\\s*$", "").replaceAll("\n", "\\n");
        jsonString = FormTextUtils.concatTwoStrings(jsonString, "}");
        try {
            // A parse failure returns null, so lists built by cursorToList can hold null entries.
            return LoganSquare.parse(jsonString, entityName);
        } catch (IOException e) {
        }
        return null;
    }

}
