package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.torrivo.form.TorriVoFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

/**
 * From the crop hub's strip-test tile: a strip test is stored and pushed; one without a
 * dimension is refused with torriVo_toast_dimension; a tap on a field's clear icon empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class CropStripTest {

    CropHub hub;

    @Before
    public void signIn() throws Exception {
        hub = new CropHub();
    }

    /** The add tab's own views (the history tab's layout carries ids of the same names). */
    void stripTest(int dimension) throws Exception {
        hub.tile("farmerCrops_stripTest");
        TorriVoFragment form = hub.fragment(TorriVoFragment.class);
        form.dateText.setText(hub.day("2026-12-02"));
        View grade = form.gradeLayout.getChildAt(0);
        ((TextView) grade.findViewById(hub.host.id("gradequantity"))).setText("4");
        form.dimensionSpinner.setSelection(dimension);
        form.dehaulmingSpinner.setSelection(1);
        hub.host.idle();
        form.saveButton.performClick();
        hub.host.idle();
    }

    @Test
    public void stripTestIsSavedAndPushed() throws Exception {
        stripTest(1);
        assertTrue(hub.host.waitUntil(() -> hub.text("testsucessfullysaved").equals(hub.toast()), 30000));
        assertEquals(1, hub.count("select _id from ElnoTorStripTests"));
        hub.sync();
        assertTrue(hub.pushed("ElnoTorTorriVo", row -> row.get("farmerTorriVoId") != null));
    }

    @Test
    public void stripTestWithoutDimensionIsRefused() throws Exception {
        stripTest(0);
        assertEquals(hub.text("torriVo_toast_dimension"), hub.toast());
        assertEquals(0, hub.count("select _id from ElnoTorStripTests where DimensionId = 0"));
    }

    @Test
    public void clearIconEmptiesTheTypedPlants() throws Exception {
        hub.tile("farmerCrops_stripTest");
        AdvancedEditText plants = hub.fragment(TorriVoFragment.class).noOfPlants;
        plants.setText("12");
        hub.host.idle();
        // A tap on the clear icon at the field's right edge.
        float x = plants.getWidth() - plants.getPaddingRight() - 1, y = plants.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        plants.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        plants.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        hub.host.idle();
        assertEquals("", plants.getText().toString());
    }
}
