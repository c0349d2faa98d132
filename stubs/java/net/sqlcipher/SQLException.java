// Stand-in for net.sqlcipher.SQLException (net.zetetic:android-database-sqlcipher): the served AAR's
// native library can't load on the JVM. Thrown by the stand-in SQLiteDatabase where SQLCipher throws it.
package net.sqlcipher;

public class SQLException extends RuntimeException {
    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
