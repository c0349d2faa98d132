/*
 * Wraps one SQLCipher database handle in a final field and defines three sort keys: date, distance
 * and farmer.
 */
package app.alertimage;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds a {@link SQLiteDatabase}.
 */
public class DatabaseHolder {

  public final SQLiteDatabase database;

  public DatabaseHolder(SQLiteDatabase database) {
    this.database = database;
  }

  public enum SortKey {
    DATE, DISTANCE, FARMER
  }
}
