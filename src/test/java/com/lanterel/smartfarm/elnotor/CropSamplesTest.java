/*
 * Each test fills one of the crop hub's forms through a helper, then counts matching rows in the
 * local table. Accepted samples are also synced, and the server replacement's pushed rows are
 * checked for the same values. Refused samples are checked by comparing the toast with the message
 * string and by finding no stored row.
 */
package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the crop hub: a quality sample and a lab sample are stored and pushed to the
 * server replacement; a zero sample quantity and a lab-send date before the sample date are
 * refused with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class CropSamplesTest {

    CropHub hub;

    @Before
    public void signIn() throws Exception {
        hub = new CropHub();
    }

    /**
     * Fills and saves the quality form with a sample date of 2026-12-01 and the given quantity;
     * the caller checks the outcome.
     */
    void qualitySample(String quantity) throws Exception {
        hub.tile("farmerCrops_quality");
        hub.type("sample_date_bt", hub.day("2026-12-01"));
        hub.type("crop_quality_quantity", quantity);
        // the crop's quality parameter "Brix" (CropTypeQualityParameterId 1) is the row's input
        ((TextView) hub.host.view("crop_quality_attribute_ll").findViewById(1)).setText("12");
        hub.click("save_quality");
    }

    @Test
    public void qualitySampleIsSavedAndPushed() throws Exception {
        qualitySample("3");
        assertEquals(1, hub.count("select _id from ElnoTorQualitySample where SampleQuantity = 3"));
        hub.sync();
        // The pushed value goes through String.valueOf, so the quantity typed as "3" is expected
        // back as the decimal "3.0".
        assertTrue(hub.pushed("ElnoTorQualitySample", row -> "3.0".equals(String.valueOf(row.get("sampleQuantity")))));
    }

    @Test
    public void zeroQuantityIsRefused() throws Exception {
        qualitySample("0");
        assertEquals(hub.text("enter_quantity"), hub.toast());
        // The count of zero shows that the refusal also stored nothing.
        assertEquals(0, hub.count("select _id from ElnoTorQualitySample where SampleQuantity = 0"));
    }

    /**
     * The sample date (2026-12-01) and quantity (2) are fixed, while the seal varies, so each test
     * finds only its own row by seal.
     */
    void labSample(String seal, String sendDay) throws Exception {
        hub.tile("farmerCrops_labAnalysis");
        hub.type("sample_date_bt", hub.day("2026-12-01"));
        hub.type("sample_quantity_et", "2");
        hub.type("seal_number_et", seal);
        hub.type("lab_send_date", hub.day(sendDay));
        hub.click("save_lab_sample");
    }

    @Test
    public void labSampleIsSavedAndPushed() throws Exception {
        // A send date of 2026-12-03 is two days after the sample date, so it passes the date
        // check.
        labSample("S-17", "2026-12-03");
        assertEquals(1, hub.count("select _id from ElnoTorLabSample where SealNumber = 'S-17'"));
        hub.sync();
        assertTrue(hub.pushed("ElnoTorLabSample", row -> "S-17".equals(row.get("sealNumber"))));
    }

    @Test
    public void labSendDateBeforeSampleDateIsRefused() throws Exception {
        // A send date of 2026-11-25 is six days before the 2026-12-01 sample date, so the save is
        // refused.
        labSample("S-18", "2026-11-25");
        assertEquals(hub.text("lab_send_date_before_sample_date"), hub.toast());
        assertEquals(0, hub.count("select _id from ElnoTorLabSample where SealNumber = 'S-18'"));
    }
}
