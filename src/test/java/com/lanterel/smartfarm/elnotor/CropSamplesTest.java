package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.torrivo.form.TorriVoFragment;

/**
 * Jobs 19-21 from the crop hub: a quality sample, a lab sample and a strip test are stored and
 * pushed to the server replacement; a zero sample quantity, a lab-send date before the sample date
 * and a strip test without a dimension are refused with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class CropSamplesTest {

    CropHub hub;

    @Before
    public void signIn() throws Exception {
        hub = new CropHub();
    }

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
        assertTrue(hub.pushed("ElnoTorQualitySample", row -> "3.0".equals(String.valueOf(row.get("sampleQuantity")))));
    }

    @Test
    public void zeroQuantityIsRefused() throws Exception {
        qualitySample("0");
        assertEquals(hub.text("enter_quantity"), hub.toast());
        assertEquals(0, hub.count("select _id from ElnoTorQualitySample"));
    }

    void labSample(String sendDay) throws Exception {
        hub.tile("farmerCrops_labAnalysis");
        hub.type("sample_date_bt", hub.day("2026-12-01"));
        hub.type("sample_quantity_et", "2");
        hub.type("seal_number_et", "S-17");
        hub.type("lab_send_date", hub.day(sendDay));
        hub.click("save_lab_sample");
    }

    @Test
    public void labSampleIsSavedAndPushed() throws Exception {
        labSample("2026-12-03");
        assertEquals(1, hub.count("select _id from ElnoTorLabSample where SealNumber = 'S-17'"));
        assertTrue(hub.pushed("ElnoTorLabSample", row -> "S-17".equals(row.get("sealNumber"))));
    }

    @Test
    public void labSendDateBeforeSampleDateIsRefused() throws Exception {
        labSample("2026-11-25");
        assertEquals(hub.text("lab_send_date_before_sample_date"), hub.toast());
        assertEquals(0, hub.count("select _id from ElnoTorLabSample"));
    }

    void stripTest(int dimension) throws Exception {
        hub.tile("farmerCrops_stripTest");
        hub.type("striptestdate", hub.day("2026-12-02"));
        View grade = ((android.view.ViewGroup) hub.host.view("grade")).getChildAt(0);
        ((TextView) grade.findViewById(hub.host.id("gradequantity"))).setText("4");
        ((Spinner) hub.host.view("dimesion")).setSelection(dimension);
        hub.host.idle();
        hub.click("savetest");
    }

    @Test
    public void stripTestIsSavedAndPushed() throws Exception {
        stripTest(1);
        assertEquals(hub.text("testsucessfullysaved"), hub.toast());
        assertEquals(1, hub.count("select _id from ElnoTorStripTests"));
        assertTrue(hub.pushed("ElnoTorTorriVo", row -> row.get("farmerTorriVoId") != null));
    }

    @Test
    public void stripTestWithoutDimensionIsRefused() throws Exception {
        stripTest(0);
        assertEquals(hub.text("torriVo_toast_dimension"), hub.toast());
        assertEquals(0, hub.count("select _id from ElnoTorStripTests"));
    }
}
