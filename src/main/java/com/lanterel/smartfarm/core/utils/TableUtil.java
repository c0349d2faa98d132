/*
 * Generates and runs SQLite schema statements for entity classes described by EntityName, Table
 * and Column annotations, on an SQLCipher database. Columns are read by reflection from a class
 * and up to two ancestors. restructureTable compares a table's stored CREATE text with one
 * generated from its class. On a mismatch, migrateTable rebuilds the table and copies shared
 * columns inside a savepoint. Other helpers build ALTER strings, drop tables or views, and create
 * or drop two fixed indexes.
 */
package com.lanterel.smartfarm.core.utils;

import android.database.Cursor;

import androidx.annotation.Keep;

import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import app.database.DatabaseHelper;
import app.db.schema.EntityName;
import app.db.schema.Column;
import app.db.schema.Table;
import app.farmer.form.FormTextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.apache.commons.lang3.ArrayUtils;

@Keep
public class TableUtil {

    public static final String TAG = "TableUtil";

    /**
     * Only builds the statement: an entity named Farmer with ("Age", "INTEGER") gives " ALTER
     * TABLE Farmer add column Age INTEGER". Names go in unbracketed and unescaped.
     */
    public static String addColumnToTableQuery(@EntityName Class entityClass, String columnName, String dataType) {
        StringBuilder stringBuilder = new StringBuilder(" ALTER TABLE ");
        stringBuilder.append(getTableName(entityClass));
        stringBuilder.append(" add column ");
        stringBuilder.append(columnName);
        stringBuilder.append(" ");
        stringBuilder.append(dataType);
        return stringBuilder.toString();
    }

    /**
     * defaultValue is appended verbatim, so a text default needs its own quotes; "'N'" gives "...
     * TEXT Default 'N'".
     */
    public static String addColumnToTableQuery(@EntityName Class entityClass, String columnName, String dataType, String defaultValue) {
        StringBuilder stringBuilder = new StringBuilder(" ALTER TABLE ");
        stringBuilder.append(getTableName(entityClass));
        stringBuilder.append(" add column ");
        stringBuilder.append(columnName);
        stringBuilder.append(" ");
        stringBuilder.append(dataType);
        stringBuilder.append(" Default ");
        stringBuilder.append(defaultValue);
        return stringBuilder.toString();
    }

    public static String renameTableNameQuery(@EntityName Class entityClass, String newTableName) {
        StringBuilder stringBuilder = new StringBuilder(" ALTER TABLE ");
        stringBuilder.append(getTableName(entityClass));
        stringBuilder.append(" RENAME TO ");
        stringBuilder.append(newTableName);
        return stringBuilder.toString();
    }

    public static void renameTable(SQLiteDatabase database, String currTableName, String newTableName) {

        database.execSQL(" ALTER TABLE " + currTableName + " RENAME TO " + newTableName);
    }

    /**
     * Renames the live table to oldTableName, creates the entity's table fresh, copies the shared
     * columns and drops the old copy. All of this runs inside a savepoint, and a RuntimeException
     * rolls every step back before being rethrown.
     */
    public static void migrateTable(SQLiteDatabase database, String oldTableName,
                                    Class<?> entityClass, HashMap<String, String> oldColumnsWithDataType) {

        String tableName = getTableName(entityClass);
        String columns = "";

        // Only columns present in both the entity and the old table are copied. New columns start
        // empty or at their default, and dropped columns lose their data.
        for (String newColumnName : getColumns(entityClass).keySet()) {
            if (oldColumnsWithDataType.containsKey(newColumnName)) {
                columns = FormTextUtils.concatFourStrings(columns, "[", newColumnName, "],");
            }
        }
        columns = columns.trim();
        // Strips the trailing comma, so "[Id],[Name]," becomes "[Id],[Name]". With no shared
        // column the string is empty and substring throws StringIndexOutOfBoundsException before
        // the savepoint opens.
        columns = columns.substring(0, columns.length() - 1);

        // The same column string is used on both sides of INSERT ... SELECT, so values map by name
        // even though HashMap order is unspecified.
        String createTableIfNotExists = FormTextUtils.newBuilderFive("INSERT INTO ", tableName, " ( ", columns, " ) SELECT ").append(columns).append(" FROM ").append(oldTableName).toString();
        database.execSQL("SAVEPOINT migrate_table");
        try {
            // Renaming first frees the name, so createTable's IF NOT EXISTS really builds the new
            // structure.
            renameTable(database, tableName, oldTableName);

            createTable(database, entityClass);

            database.execSQL(createTableIfNotExists);

            dropTable(database, oldTableName);
            database.execSQL("RELEASE migrate_table");
        } catch (RuntimeException e) {
            // ROLLBACK TO leaves the savepoint open, so it is also released before rethrowing.
            database.execSQL("ROLLBACK TO migrate_table");
            database.execSQL("RELEASE migrate_table");
            throw e;
        }
    }

    public static String getTableName(@EntityName BaseEntity baseEntity) {
        return getTableName(baseEntity.getClass());
    }

    public static String getTableName(Class<?> entity) {
        EntityName entityName = entity.getAnnotation(EntityName.class);
        if (entityName == null || entityName.name().isEmpty())
            throw new NullPointerException("Table name is missing!");
        return entityName.name();
    }


    public static String getDataType(@EntityName BaseEntity baseEntity, String propertyName) {
        return getDataType(baseEntity.getClass(), propertyName);
    }

    /**
     * Looks up by Java field name, not column name, and getField sees only public fields,
     * inherited ones included. Returns null when the field or its Column annotation is missing.
     */
    public static String getDataType(Class<?> entity, String propertyName) {
        String dataType = null;
        try {
            Field field = entity.getField(propertyName);
            if (field == null) {
                return dataType;

            }
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                return dataType;
            }
            return column.dataType();
        } catch (NoSuchFieldException e) {
        }
        return dataType;
    }




    /**
     * Concatenates the declared fields of the class, its parent and its grandparent, in that
     * order; deeper ancestors are ignored. A class with no superclass, such as Object, makes
     * getSuperclass() return null and throws.
     */
    public static Field[] getAllFields(Class entity) {

        Field[] allFields;
        Field[] fields;
        Field[] super_fields;
        Field[] supersuper_fields = null;
        fields = entity.getDeclaredFields();
        super_fields = entity.getSuperclass().getDeclaredFields();
        Class superSuper = entity.getSuperclass().getSuperclass();
        if (superSuper != null) {
            supersuper_fields = superSuper.getDeclaredFields();
        }

        allFields = ArrayUtils.addAll(fields, super_fields);
        if (supersuper_fields != null) {
            allFields = ArrayUtils.addAll(allFields, supersuper_fields);
        }
        return allFields;
    }


    /**
     * Maps Column name to data type. If two fields share a column name the later one wins, which
     * is the ancestor's, given getAllFields order.
     */
    public static HashMap<String, String> getColumns(Class<?> entity) {

        Field[] fields = getAllFields(entity);
        HashMap<String, String> columns = new HashMap<>();

        for (Field field : fields) {
            field.setAccessible(true);
            Column annotation = field.getAnnotation(Column.class);
            if (annotation != null) {
                columns.put(annotation.name(), annotation.dataType());
            }
        }
        return columns;
    }

    /**
     * Uses the IF NOT EXISTS form, so an existing table is left untouched.
     */
    public static void createTable(SQLiteDatabase database, Class<?> entityClass) {
        database.execSQL(generateCreateTableScript(entityClass, true));
    }

    public static void dropTableIfExists(SQLiteDatabase database, Class<?> entityClass) {

        EntityName entityName = entityClass.getAnnotation(EntityName.class);
        if (entityName == null || entityName.name().isEmpty())
            throw new NullPointerException("Table name is missing!");

        dropTable(database, entityName.name());
    }

    public static void dropViewIfExists(SQLiteDatabase database, String viewName) {

        if (viewName == null || viewName.isEmpty())
            throw new NullPointerException("View is missing!");

        database.execSQL("DROP VIEW IF EXISTS [" + viewName + "]");
    }

    public static void dropTable(SQLiteDatabase database, String tableName) {

        if (tableName == null || tableName.isEmpty())
            throw new NullPointerException("Table name is missing!");
        database.execSQL("DROP TABLE IF EXISTS [" + tableName + "]");
    }

    /**
     * The output must stay textually stable because restructureTable compares it with the stored
     * schema. For example, Id INTEGER as an autoincrement primary key plus Name TEXT unique gives
     * "CREATE TABLE [T] ( [Id] INTEGER PRIMARY KEY  AUTOINCREMENT  , [Name] TEXT UNIQUE  )".
     */
    public static String generateCreateTableScript(Class<?> type, boolean createIfNotExists) {

        EntityName entityName = type.getAnnotation(EntityName.class);
        Table table = type.getAnnotation(Table.class);
        if (entityName == null || entityName.name().isEmpty())
            throw new NullPointerException("Table name is missing!");

        StringBuilder script = new StringBuilder(createIfNotExists ? "CREATE TABLE IF NOT EXISTS " : "CREATE TABLE ");
        script.append("[");
        script.append(entityName.name());
        script.append("]");
        script.append(" ( ");

        for (Field field : getAllFields(type)) {
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);

            if (column != null) {

                script.append(FormTextUtils.startBuilder("[").append(column.name()).append("]").toString());
                script.append(" ");
                script.append(column.dataType());

                // AUTOINCREMENT is emitted only with PRIMARY KEY, and UNIQUE is dropped for a
                // primary-key column.
                if (column.primaryKey()) {
                    script.append(" PRIMARY KEY ");
                    if (column.autoIncrement())
                        script.append(" AUTOINCREMENT ");
                } else if (column.unique())
                    script.append(" UNIQUE ");

                script.append(" , ");
            }
        }


        // Adds a table-level constraint such as " UNIQUE ( A,B ) ON CONFLICT REPLACE," when Table
        // lists column names.
        if (table != null && table.columnsNames() != null && table.columnsNames().length() > 0) {
            script.append(FormTextUtils.startBuilder(" UNIQUE ( ").append(table.columnsNames()).append(" ) ON CONFLICT ").toString());
            script.append(table.resolutionStrategy());
            script.append(",");
        }

        String scriptString = script.toString();

        // Cuts at the last comma to drop the trailing separator. An entity with no Column fields
        // and no Table constraint has no comma, so lastIndexOf returns -1 and substring throws.
        scriptString = scriptString.substring(0, scriptString.lastIndexOf(","));

        scriptString = FormTextUtils.concatTwoStrings(scriptString, ")");
        return scriptString;
    }

    public static void restructureTable(SQLiteDatabase database, Class entity) {
        if (!database.isOpen())
            return;
        String tableName = getTableName(entity);

        HashMap<String, String> oldColumnsWithDataType;

        Cursor cursor = database.rawQuery("select [sql] from sqlite_master where tbl_name is '" + tableName + "'", null);
        // Any failure here is swallowed, including an exception rethrown by migrateTable after its
        // rollback, so the table keeps its old structure.
        try {
            // No row means the table does not exist yet, so it is created directly.
            if (cursor.moveToNext()) {
                String currentScript = cursor.getString(0).trim();
                // Generated without IF NOT EXISTS because SQLite stores the CREATE text in
                // sqlite_master with that clause removed. Any other difference, even in spacing,
                // triggers a migration.
                String scriptFormat = TableUtil.generateCreateTableScript(entity, false);
                if (!currentScript.equalsIgnoreCase(scriptFormat.trim())) {
                    oldColumnsWithDataType = new HashMap<>();

                    Cursor cursorColumns = database.rawQuery("pragma table_info ('" + tableName + "')", null);
                    while (cursorColumns.moveToNext()) {
                        String columnName = cursorColumns.getString(cursorColumns.getColumnIndex("name"));
                        String columnDataType = cursorColumns.getString(cursorColumns.getColumnIndex("type"));
                        short isNull = cursorColumns.getShort(cursorColumns.getColumnIndex("notnull"));
                        oldColumnsWithDataType.put(columnName, columnDataType);
                    }
                    if (!cursorColumns.isClosed())
                        cursorColumns.close();

                    TableUtil.migrateTable(database, tableName
                            + "_temp", entity, oldColumnsWithDataType);
                }
            } else {
                TableUtil.createTable(database, entity);
            }
        } catch (Exception ex) {

        } finally {
            if (!cursor.isClosed())
                cursor.close();
        }
    }

    /**
     * The statements lack IF NOT EXISTS, so on a repeat call the existing index makes execSQL
     * throw and the catch ignores it. Each statement is tried on its own.
     */
    public static void createIndex(DatabaseHelper dbHelper) {
        List<String> indexTableList = new ArrayList<>();
        String sql1 = "CREATE INDEX ElnoTorActivities_ElnoTor_id ON ElnoTorActivities (ElnoTor_id)";
        indexTableList.add(sql1);

        String sql2 = ("CREATE INDEX ElnoTorActivityAttributes_ElnoTorActivity_id ON ElnoTorActivityAttributes (ElnoTorActivity_id);");
        indexTableList.add(sql2);

        for (String sql : indexTableList) {
            try {
                dbHelper.openDatabase().execSQL(sql);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dropping an index that is absent throws and is ignored, without affecting the other
     * statement.
     */
    public static void dropIndex(DatabaseHelper dbHelper) {
        List<String> updateTableList = new ArrayList<>();
        String sql1 = "DROP INDEX ElnoTorActivities_ElnoTor_id";
        updateTableList.add(sql1);

        String sql2 = ("DROP INDEX ElnoTorActivityAttributes_ElnoTorActivity_id");
        updateTableList.add(sql2);

        for (String sql : updateTableList) {
            try {
                dbHelper.openDatabase().execSQL(sql);
            } catch (Exception e) {
            }
        }
    }
}
