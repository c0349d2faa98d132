package com.lanterel.smartfarm.core.contentprovider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.EntityCollection;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.utils.TableUtil;

import app.database.DatabaseHelper;
import app.farm.core.data.db.DatabaseSetup;
import app.db.schema.EntityName;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * <p>
 * The added Content Provider for managing data at a second
 * specified location.
 * </p>
 */
public final class DataProviderExternal extends ContentProvider {
    public static final String TAG = DataProviderExternal.class.getSimpleName();
    public static final Uri CONTENT_URI = Uri.parse("content://com.lanterel.smartfarm" +
            ".core.ContentProvider." +
            "DataProviderExternal");
    /**
     * Separate from DataProvider's matcher. Codes are numbered per table from 1, two per table,
     * e.g. the first table gets 1 and 2.
     */
    public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    public static int nextUriCode = 0;
    public static ArrayList<EntityTable> ENTITY_TABLES = new ArrayList<>();
    public DatabaseHelper dbHelper;

    /**
     * An unknown URI throws IllegalArgumentException. A known one is matched to its table by
     * comparing the first path segment, ignoring case, with tableName.
     */
    public static EntityTable findTable(Uri uri) {
        int match = URI_MATCHER.match(uri);

        if (match < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        } else {
            for (EntityTable table : ENTITY_TABLES) {
                if (uri.getPathSegments().get(0).equalsIgnoreCase(table.tableName)) {
                    return table;
                }
            }
        }

        return null;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Mirrors DataProvider.applyBatch, but uses the helper's openDatabaseWithSetup.
        ensureDatabaseOpen();

        // The whole batch runs in one transaction. An exception skips setTransactionSuccessful, so
        // nothing is committed. The results array lets later operations use back references.
        dbHelper.openDatabaseWithSetup().beginTransaction();

        try {
            int operationCount = operations.size();
            ContentProviderResult[] results = new ContentProviderResult[operationCount];

            for (int i = 0; i < operationCount; i++) {
                results[i] = operations.get(i).apply(this, results, i);
                // Lets other threads reach the database between operations without ending the
                // transaction.
                dbHelper.openDatabaseWithSetup().yieldIfContendedSafely();
            }

            dbHelper.openDatabaseWithSetup().setTransactionSuccessful();
            return results;
        } finally {
            dbHelper.openDatabaseWithSetup().endTransaction();
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        ensureDatabaseOpen();

        EntityTable table = findTable(uri);
        Context ctx = getContext();

        // All rows go in one transaction. If any row throws, nothing is committed and no
        // notification is sent.
        dbHelper.openDatabaseWithSetup().beginTransaction();
        int numItems;

        try {
            BaseEntity e = table.entity;
            SQLiteDatabase db = dbHelper.openDatabaseWithSetup();
            ensureDatabaseOpen();
            // The statement is compiled once and rebound for each row. Bindings are cleared so
            // values do not carry into the next row.
            SQLiteStatement stmt =
                    db.compileStatement(e.getBulkInsertString(values));

            try {
                for (ContentValues value : values) {
                    e.bindValuesInBulkInsert(e, stmt, value);
                    stmt.execute();
                    stmt.clearBindings();
                }
            } finally {
                stmt.close();
            }

            numItems = values.length;
            dbHelper.openDatabaseWithSetup().setTransactionSuccessful();
        } finally {
            dbHelper.openDatabaseWithSetup().endTransaction();
        }

        // Notifies only after the transaction has ended, so observers see committed data.
        ctx.getContentResolver().notifyChange(uri, null, true);
        return numItems;
    }

    /**
     * Handles requests to delete one or more rows.
     *
     * @param uri           The full URI to query, including a row ID (if a specific record is requested).
     * @param selection     An optional restriction to apply to rows when deleting.
     * @return The number of rows affected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ensureDatabaseOpen();
        EntityTable table = findTable(uri);
        int delCount = 0;

        if (uri.getPathSegments().size() < 2) {
            // The selection is a single column name, e.g. "FarmerId" with args {"7"} becomes
            // "FarmerId=?".
            delCount = dbHelper.openDatabaseWithSetup().delete(table.tableName, selection + "=?", selectionArgs);
        } else {
            String segment = uri.getPathSegments().get(1);
            delCount = dbHelper.openDatabaseWithSetup().delete(table.tableName,
                    buildIdSelection(selection), prependArg(segment, selectionArgs));
        }

        getContext().getContentResolver().notifyChange(uri, null, true);

        return delCount;
    }

    /**
     * Returns the MIME type for the content provided.
     *
     * @return The content MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().size() < 2 ?
                "vnd.android.cursor.dir/cp-" : "vnd.android.cursor.item/cp-";
    }

    /**
     * Handles requests to insert a new row.
     *
     * @param values The set of column/value pairs to add to the database.
     * @return A URI pointing to the newly-inserted row.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ensureDatabaseOpen();
        long rowID = 0;
        EntityTable table = findTable(uri);
        // "##" holds a "column=value" pair, e.g. "FarmerId=42", used to update an existing row
        // when the insert fails.
        Object whereValue = values.get("##");
        String[] whereSplit = null;
        Uri newUri = null;

        if (whereValue != null) {
            whereSplit = String.valueOf(whereValue).split("=");
        }

        // Paths with a row ID write nothing and return null, but still notify observers.
        if (uri.getPathSegments().size() < 2) { // This URI is not requesting a specific row ID
            values.remove("##");

            // A "##" value that does not split into exactly two parts writes nothing, and the
            // method returns null.
            if (whereSplit == null || (whereSplit != null && whereSplit.length == 2)) {
                rowID = dbHelper.openDatabaseWithSetup().insert(table.tableName, "foo", values);

                // insert returns -1 on failure. The "##" pair then selects the row to update with
                // these values.
                if (rowID == -1 && whereSplit != null) {
                    // Insert failed: update the row matching the "column=value" pair instead
                    String whereColumn = quoteIdentifier(whereSplit[0]);
                    String query = "SELECT * FROM " + table.tableName + " WHERE " + whereColumn + " = ?";
                    Cursor cursor = dbHelper.openDatabaseWithSetup().rawQuery(query, new String[]{whereSplit[1]});

                    try {
                        if (cursor.moveToFirst()) {
                            String whereClause = whereColumn + " = ?";
                            rowID = dbHelper.openDatabaseWithSetup().update(table.tableName, values, whereClause,
                                    new String[]{whereSplit[1]});

                            if (rowID > 0) {
                                int idColumnIndex = cursor.getColumnIndex("_id");

                                if (idColumnIndex != -1) {
                                    rowID = cursor.getInt(idColumnIndex);
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        }

        // No row written gives a null URI.
        if (rowID > 0) {
            newUri = ContentUris.withAppendedId(uri, rowID);
        }

        getContext().getContentResolver().notifyChange(uri, null, true); // notify all!

        return newUri;
    }

    /**
     * Loads up the actual database for use in the app.
     *
     * @return Whether the creation operation was a success
     */
    @Override
    public boolean onCreate() {
        // Each instantiable entity registers its URIs here. Classes that throw on newInstance are
        // skipped and cannot be reached through this provider.
        nextUriCode = 0;
        Class[] entities = EntityCollection.getEntityCollection();

        for (Class e : entities) {
            try {
                ENTITY_TABLES.add(new EntityTable((BaseEntity) e.newInstance()));
            } catch (IllegalAccessException | InstantiationException iae) {
            }
        }

        // Uses getInstanceWithFlag, unlike DataProvider, which uses getInstance. The cast requires
        // an AppController application.
        dbHelper = DatabaseHelper.getInstanceWithFlag((AppController) getContext()
                .getApplicationContext());

        return true;
    }

    /**
     * Handles query requests from clients.
     *
     * @param uri           The full URI to query, including a row ID (if a specific record is requested).
     * @param projection    The columns to return.
     * @return A Cursor object that contains the results of the query.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        ensureDatabaseOpen();
        EntityTable table = findTable(uri);
        Cursor c = null;

        if (uri.getPathSegments().size() < 2) { // This URI is not requesting a specific row ID
            c = dbHelper.openDatabaseWithSetup().query(table.tableName, projection, selection, selectionArgs, null, null, sortOrder);
        } else {
            String segment = uri.getPathSegments().get(1); // second segment is where _id is given
            c = dbHelper.openDatabaseWithSetup().query(table.tableName, projection, buildIdSelection(selection), prependArg(segment, selectionArgs), null, null, sortOrder);
        }

        // Lets the cursor reload when this URI is notified.
        if (c != null && !isTemporary()) { // binding notification uri
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    /**
     * Handles requests to update one or more rows.
     *
     * @param uri           The full URI to query, including a row ID (if a specific record is requested).
     * @param values        A set of column_name/value pairs to update in the database.
     * @return The number of rows affected.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ensureDatabaseOpen();
        EntityTable table = findTable(uri);
        int updateCount = 0;

        if (uri.getPathSegments().size() < 2) {
            values.remove("##");
            // The selection is a single column name compared with one argument.
            updateCount = dbHelper.openDatabaseWithSetup().update(table.tableName, values, selection + "= ?", selectionArgs);
        } else {
            String segment = uri.getPathSegments().get(1);
            updateCount = dbHelper.openDatabaseWithSetup().update(table.tableName, values, buildIdSelection(selection), prependArg(segment, selectionArgs));
        }

        getContext().getContentResolver().notifyChange(uri, null, true);

        return updateCount;
    }

    public final void ensureDatabaseOpen() {
        // A closed database is reopened with openExistingDatabase, not created, before the helper
        // is fetched again.
        if (!dbHelper.openDatabaseWithSetup().isOpen()) {
            DatabaseSetup.openExistingDatabase(getContext());
            dbHelper = DatabaseHelper.getInstanceWithFlag((AppController) getContext()
                    .getApplicationContext());
        }
    }

    /**
     * Trims and doubles embedded quotes, e.g. ` Farm"Id ` becomes `"Farm""Id"`.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.trim().replace("\"", "\"\"") + "\"";
    }

    /**
     * The _id placeholder stays first to line up with prependArg. Null gives "_id = ?", and
     * "Active = ?" gives "_id = ? AND (Active = ?)".
     */
    public final String buildIdSelection(String defaultSelection) {
        StringBuilder selection = new StringBuilder(256);
        selection.append("_id");
        selection.append(" = ?");

        if (defaultSelection != null) {
            selection.append(" AND (");
            selection.append(defaultSelection);
            selection.append(')');
        }

        return selection.toString();
    }

    /**
     * Puts the row ID first, e.g. ("5", {"1"}) becomes {"5", "1"}. A null array gives {"5"}.
     */
    public final String[] prependArg(String arg, String[] orgArgs) {
        String[] appendedArgs;

        if (orgArgs == null) {
            appendedArgs = new String[]{arg};
        } else {
            int length = orgArgs.length;
            appendedArgs = new String[length + 1];
            appendedArgs[0] = arg;
            System.arraycopy(orgArgs, 0, appendedArgs, 1, length);
        }

        return appendedArgs;
    }

    /*
    Registers the content URIs of an entity's table
     */
    public class EntityTable {
        public String tableName;
        public BaseEntity entity;

        public EntityTable(@EntityName BaseEntity entity) {
            super();
            this.entity = entity;

            this.tableName = TableUtil.getTableName(this.entity);

            URI_MATCHER.addURI("com.lanterel.smartfarm.core.ContentProvider" + ".DataProviderExternal",
                    tableName, ++nextUriCode);
            // In UriMatcher, "#" matches a segment of digits. Each constructed table adds two
            // codes to the shared matcher.
            URI_MATCHER.addURI("com.lanterel.smartfarm.core.ContentProvider" + ".DataProviderExternal",
                    tableName + "/#",
                    ++nextUriCode);
        }
    }
}
