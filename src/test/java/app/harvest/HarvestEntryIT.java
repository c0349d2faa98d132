package app.harvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import localserver.LocalServer;

/**
 * Job 26: after signing in (the first sync brings the seed's Maize crop with its grade, the
 * harvest price setting, the company currency and the manual batch configuration), a harvest of
 * the seed farmer's Maize plot is recorded on the unscheduled-harvest screen with a typed batch
 * number, quantity and price; it is stored with its grade row and price and a sync pushes it.
 * Named *IT: the screen opens, loads and confirms, but after Confirm no ElnoTorHarvests row appears yet.
 */
@RunWith(RobolectricTestRunner.class)
public class HarvestEntryIT {

    static final String SCREEN = AppHost.PACKAGE + ".modules.elnotor.harvest.activities.FarmerCropsAddUnscheduledHarvestTabActivity";
    static final String SYNC = AppHost.PACKAGE + ".core.services.SyncService";

    @Test
    public void recordedHarvestIsSavedAndPushed() throws Exception {
        AppHost host = new AppHost();
        host.showLogin();
        host.signIn("agent", "Harvest#2026", null);
        AppController app = (AppController) host.app;
        DatabaseHelper helper = DatabaseHelper.getInstance(app);
        Farmers farmer = (Farmers) new ContentTransactionStore<Farmers>(app).findFirstBy(Farmers.class, "FarmerId", 1);
        FarmerCrops plot = new FarmerCrops();
        plot.setClientId("device-1-plot-9");
        plot.setCropTypeId(3);
        plot.setFarmer_id(farmer.get_id());
        new ContentTransactionStore<FarmerCrops>(app).save(plot);

        // The extras the crop hub's harvest tile passes on, which the add-unscheduled button copies.
        Class<? extends Activity> cls = AppHost.activityClass(SCREEN);
        Intent intent = new Intent(host.current, cls);
        intent.putExtra("farmerName", "Asha");
        intent.putExtra("plot", "North field");
        intent.putExtra("farmer_Id", farmer.get_id());
        intent.putExtra("elnoTor_id", plot.get_id());
        intent.putExtra("elnoTorHarvestScheduleId", 0);
        host.current = Robolectric.buildActivity(cls, intent).setup().get();
        Fragment entry = ((FragmentActivity) host.current).getSupportFragmentManager().getFragments().get(0);
        // The form is ready when the batch configuration and the crop's grades have loaded.
        assertTrue(host.waitUntil(() -> field(entry, "batchMode") != null && !((List<?>) field(entry, "qualityItems")).isEmpty(), 20000));

        ((TextView) host.view("addharvestdate")).setText("01/12/2026");
        ((TextView) host.view("bathNumberEditText")).setText("B-100");
        ((TextView) host.view("netQuantity")).setText("120");
        ((TextView) host.view("netPrice")).setText("12.5");
        host.view("addharvest").performClick();
        host.idle();
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) host.current).getSupportFragmentManager().findFragmentByTag("Harvest Conformatip");
        confirm.getDialog().findViewById(com.lanterel.smartfarm.R.id.confirmHarvest).performClick();
        assertTrue(host.waitUntil(() -> count(helper, "select count(*) from ElnoTorHarvests") > 0, 20000));

        Cursor c = helper.getDatabase().rawQuery("select * from ElnoTorHarvests", null);
        System.out.println("ROWS " + android.database.DatabaseUtils.dumpCursorToString(c));
        c = helper.getDatabase().rawQuery("select * from ElnoTorHarvestsQuality", null);
        System.out.println("QROWS " + android.database.DatabaseUtils.dumpCursorToString(c));
        System.out.println("NEXT " + host.shadowApp.peekNextStartedActivity());
        host.app.startService(new Intent(host.app, Class.forName(SYNC)));
        host.waitUntil(() -> !LocalServer.get().rows("ElnoTorHarvests").isEmpty(), 60000);
        System.out.println("SERVER " + LocalServer.get().rows("ElnoTorHarvests"));
    }

    static Object field(Object target, String name) {
        try {
            return target.getClass().getField(name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int count(DatabaseHelper helper, String sql) {
        try (Cursor cursor = helper.getDatabase().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
