package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * From the crop hub's stage tile: a stage chosen with a photo is stored and pushed to the
 * server replacement, and offered to the share chooser (share ticked) through the app's
 * FileProvider; without a photo it is refused with cropphoto.
 */
@RunWith(RobolectricTestRunner.class)
public class CropStageTest {

    CropHub hub;

    @Before
    public void openStages() throws Exception {
        hub = new CropHub();
        hub.tile("farmerCrops_stages");
        hub.click("stagebtn");
        hub.chooseInDialog(0);
    }

    @Test
    public void stageWithPhotoIsSavedAndPushed() throws Exception {
        hub.takePhoto("stage1.jpg");
        hub.click("share");
        hub.click("savestage");
        assertEquals(hub.text("cropsaved"), hub.toast());
        // The captioned copy goes to the share chooser as a content URI of the app's FileProvider.
        Intent send = hub.host.shadowApp.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> photos = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, photos.size());
        assertEquals("content", photos.get(0).getScheme());
        assertEquals(1, hub.count("select _id from ElnoTorStages where StageId = 1 and Photos = ?", "stage1.jpg"));
        hub.sync();
        assertTrue(hub.pushed("ElnoTorStage", row -> "1".equals(String.valueOf(row.get("stageId")))));
    }

    @Test
    public void stageWithoutPhotoIsRefused() throws Exception {
        hub.click("savestage");
        assertEquals(hub.text("cropphoto"), hub.toast());
        assertEquals(0, hub.count("select _id from ElnoTorStages"));
    }
}
