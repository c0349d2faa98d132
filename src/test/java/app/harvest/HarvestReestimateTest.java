package app.harvest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.util.PrefsHelper;

/**
 * Job 29: a re-estimate whose harvest date, quantity and delivery date are those the screen shows
 * as current is refused with data_same_error.
 */
@RunWith(RobolectricTestRunner.class)
public class HarvestReestimateTest {

    private static final String SCREEN =
            "com.lanterel.smartfarm.modules.elnotor.harvestreestimate.activity.ElnoTorHarvestReEstimateTabActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void unchangedEstimateIsRefused() throws Exception {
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
        FarmerCrops plot = new FarmerCrops();
        plot.setElnoTorId(11);
        plot.setClientId("device-1-plot-1");
        plot.setCropTypeId(5);
        plot.setFarmer_id(1);
        plot.setSowingDate("2026-06-01 00:00:00");
        plot.setExpectedHarvestDate("2026-10-01 00:00:00");
        plot.setExpectedDeliveryDate("2026-10-05 00:00:00");
        plot.setExpectedQuantity(100);
        new ContentTransactionStore<FarmerCrops>(app).save(plot);

        Intent intent = new Intent(app, Class.forName(SCREEN));
        intent.putExtra("elnoTor_id", plot.get_id());
        intent.putExtra("elnoTorId", 11);
        intent.putExtra("farmerName", "Meera");
        intent.putExtra("plot", "North field");
        intent.putExtra("crop", maize);
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(SCREEN), intent).setup().get();
        ShadowLooper.idleMainLooper();

        TextView currentDate = screen.findViewById(R.id.current_harvest_date_tv);
        TextView currentDelivery = screen.findViewById(R.id.atvCurrentDeliveryDate);
        ((TextView) screen.findViewById(R.id.new_harvest_date_bt)).setText(currentDate.getText());
        ((TextView) screen.findViewById(R.id.btnNewDeliveryDate)).setText(currentDelivery.getText());
        ((TextView) screen.findViewById(R.id.new_harvest_quantity_et)).setText("100");
        screen.findViewById(R.id.save_harvest_reestimation).performClick();
        ShadowLooper.idleMainLooper();

        // The app's toasts carry their own view (ToastHelper): the message is its infotext.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.infotext);
        assertEquals(app.getString(R.string.data_same_error), shown.getText().toString());
    }
}
