/*
 * Runs UploadUnSyncedFilesService once, on the test thread, against a LocalServer. The test logs
 * in through AuthApi and saves the token, writes a photo into the app's photo folder and stores a
 * FileMaster row for it with pushed false, then calls onHandleIntent directly. Afterwards it
 * downloads the file back from the server to compare the bytes, and reloads the row to check that
 * it is marked pushed.
 */
package com.lanterel.smartfarm.core.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.dto.CreateTokenDTO;
import com.lanterel.smartfarm.core.entity.models.FileMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.repository.AuthApi;
import app.util.PrefsHelper;
import localserver.LocalServer;

/** A photo whose FileMaster row is not yet pushed is uploaded, and the row is then marked pushed. */
@RunWith(RobolectricTestRunner.class)
public class UploadUnSyncedFilesServiceTest {

    @Test
    public void pendingPhotoIsUploadedAndMarkedSynced() throws Exception {
        // The server must be running before the login call below.
        LocalServer server = LocalServer.start();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        AuthApi authApi = new AuthApi(app, null);
        // The raw login response is cast to String and parsed into CreateTokenDTO. The token is
        // saved in preferences before the service runs, because the intent passed to the service
        // carries no token.
        CreateTokenDTO token = LoganSquare.parse((String) authApi.apiClient.getResponse(
                authApi.login("agent", "Harvest#2026", "device-1", "+91")), CreateTokenDTO.class);
        PrefsHelper.saveAuthToken(app, token.getToken());

        // The folder is the external storage path plus the photopath string. mkdirs covers the
        // case where the folder does not exist yet.
        File folder = new File(Environment.getExternalStorageDirectory() + app.getString(R.string.photopath));
        folder.mkdirs();
        byte[] photo = "jpeg bytes of a farmer photo".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "farmer_7.jpg"))) {
            out.write(photo);
        }
        FileMaster file = new FileMaster();
        file.setFileName("farmer_7.jpg");
        file.setFileType(app.getString(R.string.image_file));
        file.setTableType("FarmerMaster");
        file.setTableLocalId(7);
        // The pushed flag is false, so this row is the pending file the service looks for.
        file.setPushed(false);
        new ContentTransactionStore<FileMaster>(app).save(file);

        // create runs the service's onCreate. onHandleIntent is then called on the test thread, so
        // the upload has finished before the assertions run.
        UploadUnSyncedFilesService service = Robolectric.buildIntentService(UploadUnSyncedFilesService.class).create().get();
        service.onHandleIntent(new Intent(app, UploadUnSyncedFilesService.class));

        // The bytes fetched from /files must equal the bytes written, which shows the upload sent
        // the whole file unchanged.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/files/farmer_7.jpg").openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // The row is read again from the database instead of relying on the in-memory object saved
        // earlier.
        FileMaster stored = (FileMaster) new LocalDataRepository(app).findFirstBy(FileMaster.class, "FileName", "farmer_7.jpg");
        assertTrue(stored.isPushed());
    }
}
