/*
 * Checks the round trip of a farmer made on the device. After logging in and storing the token and
 * user id 1, the test saves an unsynced farmer locally and posts it as a DTO to the saveFarmerData
 * transaction. It then finds the server's copy among the server's Farmers rows. The reply's
 * farmerId must match that row, and saving the reply back, marked synced, must update the local
 * record without adding a second one.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmersDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.repository.AuthApi;
import app.util.PrefsHelper;
import localserver.LocalServer;

/** A farmer registered on the device is sent to the server replacement, which then holds it. */
@RunWith(RobolectricTestRunner.class)
public class FarmerPushTest {

    @Test
    public void unsyncedFarmerIsPostedAndStoredBackWithItsServerId() throws Exception {
        // Keeps the server handle so its stored rows can be read after the post.
        LocalServer server = LocalServer.start();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(app, null);
        CreateTokenDTO token = LoganSquare.parse((String) authApi.apiClient.getResponse(
                authApi.login("agent", "Harvest#2026", "device-1", "+91")), CreateTokenDTO.class);
        PrefsHelper.saveAuthToken(app, token.getToken());
        PrefsHelper.saveLoggedInUserId(app, 1);

        Farmers farmer = new Farmers();
        farmer.setFirstName("Meera");
        farmer.setFarmerCode("F-DEVICE-1");
        farmer.setMobileNumber("5550300");
        farmer.setIsdCode("+91");
        farmer.setClientId("device-1-farmer-1");
        farmer.setGeoId(1);
        farmer.setSynced(false);
        // The farmer is in the local database before the push, so the later save of the reply has
        // an existing row to meet.
        new ContentTransactionStore<Farmers>(app).save(farmer);

        ContentWithUserTransactionDTO<FarmerDTO> body = new ContentWithUserTransactionDTO<>();
        body.setEntity(IFarmersDTOToModel.instance.mapToDTO(farmer));
        MasterDataSyncer syncer = new MasterDataSyncer(app);
        ContentWithUserTransactionDTO<?> reply = syncer.sendContent(app.getString(R.string.transaction_saveFarmerData),
                body, new ParameterizedType<ContentWithUserTransactionDTO<FarmerDTO>>() {
                });
        FarmerDTO saved = (FarmerDTO) reply.getEntity();
        assertTrue(saved.getFarmerId() > 0);

        Map<String, Object> held = null;
        // If several rows had this code, the last one would be kept.
        for (Map<String, Object> row : server.rows("Farmers")) {
            if ("F-DEVICE-1".equals(row.get("farmerCode"))) held = row;
        }
        assertNotNull(held);
        // Compared as Number because the row map holds plain Objects; intValue makes Integer and
        // Long values compare alike.
        assertEquals(saved.getFarmerId().intValue(), ((Number) held.get("farmerId")).intValue());

        saved.setSynced(true);
        syncer.saveWithChildren(Farmers.class, Arrays.asList(saved));
        Farmers local = (Farmers) new LocalDataRepository(app).findFirstBy(Farmers.class, "FarmerId", saved.getFarmerId());
        assertTrue(local.isSynced());
        assertEquals("F-DEVICE-1", local.getFarmerCode());
        // Exactly one row with this code shows that the synced reply landed on the farmer saved
        // earlier and was not stored as a duplicate.
        assertEquals(1, new LocalDataRepository(app).findAllBy(Farmers.class, "FarmerCode", "F-DEVICE-1").size());
    }
}
