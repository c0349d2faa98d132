/*
 * After logging in, pulls the company, the lookup values and the user detail through
 * MasterDataSyncer, then reads them from the local database. It expects one company with the
 * seeded name, as many lookup rows as the server holds, and user 1.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.LocalDataRepository;
import app.repository.AuthApi;
import app.util.PrefsHelper;
import localserver.LocalServer;

/** Paged master-data pulls from the server replacement into the local database. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataPullTest {

    @Test
    public void companyLookupsAndUserArePulledIntoTheDatabase() throws Exception {
        LocalServer.start();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(app, null);
        CreateTokenDTO token = LoganSquare.parse((String) authApi.apiClient.getResponse(
                authApi.login("agent", "Harvest#2026", "device-1", "+91")), CreateTokenDTO.class);
        PrefsHelper.saveAuthToken(app, token.getToken());
        // User id 1 is the id the seeded agent's token validates to in CreateTokenTest.
        PrefsHelper.saveLoggedInUserId(app, 1);

        MasterDataSyncer syncer = new MasterDataSyncer(app);
        // Each pull reports success as a boolean; a false result stops the test before the
        // database checks.
        assertTrue(syncer.pullCompany());
        assertTrue(syncer.pullLookupValues());
        // The returned user is only checked for null here; the stored row is checked below by
        // UserId.
        Users user = syncer.pullUserDetail();
        assertNotNull(user);

        LocalDataRepository store = new LocalDataRepository(app);
        List<Company> companies = store.findAll(Company.class);
        assertEquals(1, companies.size());
        assertEquals("Green Valley Growers", companies.get(0).getCompanyName());
        // Ties the expected count to the server's own LookupValues rows, so changing the server's
        // seed does not break this check.
        assertEquals(LocalServer.get().rows("LookupValues").size(), store.findAll(LookupValues.class).size());
        assertEquals(1, (int) ((Users) store.findFirstBy(Users.class, "UserId", 1)).getUserId());
    }
}
