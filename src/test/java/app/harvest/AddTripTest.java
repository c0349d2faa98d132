package app.harvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.util.PrefsHelper;

/**
 * Job 25: a trip planned for a plot, with its harvest schedule, date and expected quantity, is
 * stored as an ElnoTorHarvestSchedule of that plot.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTripTest {

    private static final String SCREEN = "com.lanterel.smartfarm.modules.farmercrop.harvest.activities.AddTripActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void plannedTripIsStoredForThePlot() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Users user = new Users();
        user.setUserId(7);
        user.setLoginName("agent");
        new LocalDataRepository<Users>(app).insert3(user);
        PrefsHelper.saveLoggedInUserId(app, 7);
        Crops maize = new Crops();
        maize.setCropTypeId(5);
        maize.setCropName("Maize");
        new LocalDataRepository<Crops>(app).insert3(maize);
        FarmerCrops plot = new FarmerCrops();
        plot.setElnoTorId(11);
        plot.setClientId("device-1-plot-1");
        plot.setCropTypeId(5);
        plot.setSowingDate("2026-06-01 00:00:00");
        new ContentTransactionStore<FarmerCrops>(app).save(plot);
        HarvestSchedule plan = new HarvestSchedule();
        plan.setHarvestScheduleId(31);
        plan.setHarvestScheduleName("October pickup");

        Intent intent = new Intent(app, Class.forName(SCREEN));
        intent.putExtra("farmerName", "Meera");
        intent.putExtra("plotNo", "North field");
        intent.putExtra("cropName", "Maize");
        intent.putExtra("crop", maize);
        intent.putExtra("elnoTorId", 11);
        intent.putExtra("elnoTor_id", plot.get_id());
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(SCREEN), intent).setup().get();
        // The schedule picker's choice.
        screen.getClass().getField("selectedSchedule").set(screen, plan);
        ((TextView) screen.findViewById(R.id.etHarvestDate)).setText("01/10/2026");
        ((TextView) screen.findViewById(R.id.etExpectedHarvestQty)).setText("120");
        screen.findViewById(R.id.atvSaveBtn).performClick();
        long deadline = System.currentTimeMillis() + 20000;
        while (!screen.isFinishing() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the trip was not saved", screen.isFinishing());

        List<ElnoTorHarvestSchedule> trips = new LocalDataRepository<ElnoTorHarvestSchedule>(app)
                .findAllBy(ElnoTorHarvestSchedule.class, "ElnoTor_id", plot.get_id());
        assertEquals(1, trips.size());
        assertEquals(120.0, trips.get(0).getExpectedQuantity(), 0.001);
        assertEquals(31, trips.get(0).getReferenceId());
        assertNotNull(trips.get(0).getHarvestDate());
    }
}
