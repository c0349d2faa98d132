package com.lanterel.smartfarm.elnotor;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43: the home menu's weather tile shows the forecast the weather_api lookup value points at
 * (served by the server replacement) for the device's position.
 */
@RunWith(RobolectricTestRunner.class)
public class CropInfoTest {

    @Test
    public void weatherForecastIsShown() throws Exception {
        CropHub hub = new CropHub();
        hub.homeTile("home_weather");
        assertTrue(hub.host.waitUntil(() -> "Hillside, IN".equals(((TextView) hub.host.view("cityName")).getText().toString()), 20000));
        assertTrue(((TextView) hub.host.view("dayTxt4weatherCondition")).getText().toString().equals("scattered clouds"));
    }
}
