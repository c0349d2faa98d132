/*
 * Checks that copyApprovedRecords brings a draft activity and its reading from the external
 * database into the main one. Rows are written straight into both databases with the insert
 * helper, then the main database is queried after the copy. A second plot inserted first in the
 * main database makes the plot row ids differ between the two databases, so the assertion shows
 * the copied activity was relinked by server id rather than keeping its old id.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.utils.TableUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * After the external database is pushed, its drafts (never pushed) move into the main database
 * with their readings, pointed at the main database's plot of the same server id.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyDraftsTest {

    /**
     * Clearing the external database and the crash handler set up at application start keeps them
     * from leaking into later tests.
     */
    @After
    public void removeCrashHandler() {
        DatabaseHelper.clearExternalDatabase();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * pairs alternate column name and value; every value is stored as text through String.valueOf,
     * and the new row id comes back.
     */
    private static long insert(SQLiteDatabase db, Class<?> type, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return db.insert(TableUtil.getTableName(type), null, values);
    }

    @Test
    public void draftsAndTheirReadingsMoveToTheMainDatabase() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        DatabaseHelper main = app.getDatabaseHelper();
        SQLiteDatabase external = DatabaseHelper.getInstanceWithFlag(app).openDatabaseWithSetup();

        // Status 4 marks the draft; the status 1 activity on the same plot has no reading, so the
        // join below never counts it.
        long externalPlot = insert(external, FarmerCrops.class, "ElnoTorId", 501, "Active", 1);
        long draft = insert(external, ElnoTorActivities.class, "ElnoTor_id", externalPlot, "ApprovalStatusId", 4, "Active", 1);
        insert(external, ElnoTorActivities.class, "ElnoTor_id", externalPlot, "ApprovalStatusId", 1, "Active", 1);
        insert(external, ElnoTorActivityAttributes.class, "ElnoTorActivity_id", draft, "Reading", "12.5", "Active", 1);
        // Inserted first so the main database's plot 501 gets a different row id from the external
        // one.
        insert(main.getDatabase(), FarmerCrops.class, "ElnoTorId", 1, "Active", 1);
        long mainPlot = insert(main.getDatabase(), FarmerCrops.class, "ElnoTorId", 501, "Active", 1);

        main.copyApprovedRecords();

        // Joining by the copied activity's new _id counts only readings that followed their
        // activity, so a count of 1 means the draft's reading moved and is linked.
        Cursor cursor = main.getDatabase().rawQuery("SELECT a.ElnoTor_id, r.Reading FROM ElnoTorActivities a JOIN ElnoTorActivityAttributes r ON r.ElnoTorActivity_id = a._id", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // Must be the main database's plot row, not externalPlot.
        assertEquals(mainPlot, cursor.getLong(0));
        assertEquals("12.5", cursor.getString(1));
        cursor.close();
    }
}
