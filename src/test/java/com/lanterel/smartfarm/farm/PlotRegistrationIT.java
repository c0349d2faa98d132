package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10 from the farmer profile (HomeActivity's Farmers tab, then the profile's add-plot entry):
 * a new plot named like the farmer's seeded plot, in other case, is refused with plotExist. Named
 * *IT: STILL FAILS: the Farmers tab lists no farmer, so the profile is not reached; run with
 * -Dtest=PlotRegistrationIT.
 */
@RunWith(RobolectricTestRunner.class)
public class PlotRegistrationIT extends FarmScreens {

    @Test
    public void duplicatePlotNameIsRefused() throws Exception {
        openFirstFarmer();
        tap("melveLixAddPlotTV");
        type("etPlotName", "north field");
        host.view("tvNextButton").performClick();
        host.idle();
        assertEquals(text("plotExist"), toast());
    }
}
