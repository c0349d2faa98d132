package app.harvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.util.PrefsHelper;

/**
 * Job 28: receiving 250 Kg of a harvest recorded as 200 Kg is refused with
 * receive_harvest_error_message_received_qty_greater_than_harvest_qty.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveHarvestTest {

    private static final String SCREEN = "com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void receivedMoreThanHarvestedIsRefused() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Users user = new Users();
        user.setUserId(7);
        user.setLoginName("agent");
        new LocalDataRepository<Users>(app).insert3(user);
        PrefsHelper.saveLoggedInUserId(app, 7);

        UnitMaster kg = new UnitMaster();
        kg.setUnitId(3);
        kg.setUnitName("Kg");
        kg.setUnitNameTrn("Kg");
        new LocalDataRepository<UnitMaster>(app).insert3(kg);
        Crops maize = new Crops();
        maize.setCropTypeId(5);
        maize.setCropName("Maize");
        maize.setCropNameTrn("Maize");
        maize.setHarvestUnitId(3);
        new LocalDataRepository<Crops>(app).insert3(maize);
        SKUTypeMaster bag = new SKUTypeMaster();
        bag.setSkuTypeId(2);
        bag.setSkuTypeName("Bag");
        bag.setCapacity(50);
        bag.setUnitId(3);
        new LocalDataRepository<SKUTypeMaster>(app).insert3(bag);
        LocationMaster store = new LocationMaster();
        store.setLocationId(4);
        store.setName("Collection point");
        new LocalDataRepository<LocationMaster>(app).insert3(store);

        Farmers farmer = new Farmers();
        farmer.setFirstName("Meera");
        farmer.setFarmerCode("F-1");
        farmer.setClientId("device-1-farmer-1");
        new ContentTransactionStore<Farmers>(app).save(farmer);
        Lands land = new Lands();
        land.setLandId(21);
        land.setLandName("North field");
        land.setClientId("device-1-land-1");
        new ContentTransactionStore<Lands>(app).save(land);
        FarmerCrops plot = new FarmerCrops();
        plot.setElnoTorId(11);
        plot.setClientId("device-1-plot-1");
        plot.setCropTypeId(5);
        plot.setFarmer_id(farmer.get_id());
        plot.setLandId(21);
        new ContentTransactionStore<FarmerCrops>(app).save(plot);
        ElnoTorHarvests harvest = new ElnoTorHarvests();
        harvest.setClientId("device-1-harvest-1");
        harvest.setElnoTor_id(plot.get_id());
        harvest.setHarvestDate("2026-10-01 00:00:00");
        harvest.setHarvestQuantity(200.0);
        harvest.setNoOfSacks(4.0);
        harvest.setSkuTypeId(2);
        harvest.setReceived(false);
        new ContentTransactionStore<ElnoTorHarvests>(app).save(harvest);

        Intent intent = new Intent(app, Class.forName(SCREEN));
        intent.putExtra("ElnoTorHarvests_id", harvest.get_id());
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(SCREEN), intent).setup().get();
        List<?> rows = (List<?>) screen.getClass().getField("lineItems").get(screen);
        long deadline = System.currentTimeMillis() + 20000;
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the harvest did not load", !rows.isEmpty());

        // The received quantity typed into the row, as its focus listener hands it on.
        Object details = screen.getClass().getField("gradeAdapter").get(screen);
        Object listener = details.getClass().getField("listener").get(details);
        Class.forName(SCREEN + "$DetailsCallback").getMethod("updateReceivedQuantity", int.class, Double.class)
                .invoke(listener, 0, 250.0);
        // The location picker's choice.
        screen.getClass().getField("location").set(null, app.getDatabaseHelper().getLocations().get(0));
        ((TextView) screen.findViewById(R.id.editReceiveHarvestLocationValueTV)).setText("Collection point");
        screen.findViewById(R.id.editHarvestSubmitButton).performClick();
        ShadowLooper.idleMainLooper();

        // The app's toasts carry their own view (ToastHelper): the message is its infotext.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.infotext);
        assertEquals(app.getString(R.string.receive_harvest_error_message_received_qty_greater_than_harvest_qty),
                shown.getText().toString());
        screen.getClass().getField("location").set(null, null);
    }
}
