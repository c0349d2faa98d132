package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.EntityCollection;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.utils.TableUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The start creates the database from the models; a farmer written through the content provider
 * path is read back through the repository and through the lookup the sync's push uses.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseLayerTest {

    /** AppController.onCreate installed the app's crash handler for the whole JVM; later tests start clean. */
    @After
    public void removeCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void startCreatesEveryTableAndAProviderWriteIsReadBack() {
        // Robolectric has run AppController.onCreate, which opened the database helper.
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        SQLiteDatabase db = app.getDatabaseHelper().getDatabase();
        for (Class<?> model : EntityCollection.getEntityCollection()) {
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{TableUtil.getTableName(model)});
            assertTrue(model.getSimpleName(), cursor.moveToFirst());
            cursor.close();
        }

        Farmers farmer = new Farmers();
        farmer.setClientId("client-7");
        farmer.setFirstName("Asha");
        farmer.setFarmerCode("F-7");
        farmer.setActive(true);
        assertEquals(1, new ContentTransactionStore<Farmers>(app).save(farmer));

        Farmers stored = new LocalDataRepository<Farmers>(app).findFirstBy(Farmers.class, "ClientId", "client-7");
        assertNotNull(stored);
        assertEquals("Asha", stored.getFirstName());
        assertEquals(farmer.get_id(), stored.get_id());

        // SyncService looks a plot's farmer up by its local row id before pushing.
        Farmers byRowId = app.getDatabaseHelper().getFarmerByRowId(farmer.get_id());
        assertEquals("F-7", byRowId.getFarmerCode());
    }
}
