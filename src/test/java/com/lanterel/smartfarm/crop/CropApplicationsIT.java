package com.lanterel.smartfarm.crop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 17 from the crop hub: ElnoTorApplicationTabActivity's unscheduled button opens
 * UnScheduledDalmeLorActivity. Named *IT: the entry itself (product dialog, method, applied
 * date, quantities, then save and push) is not driven yet; the seed lacks the crop's products.
 */
@RunWith(RobolectricTestRunner.class)
public class CropApplicationsIT {

    @Test
    public void unscheduledApplicationScreenOpens() throws Exception {
        CropHost crop = new CropHost();
        crop.tapAndFollow("farmerCrops_applications");
        crop.tapAndFollow("unscheduledInputPlanButton");
        assertEquals("UnScheduledDalmeLorActivity", crop.host.current.getClass().getSimpleName());
    }
}
