package com.lanterel.smartfarm.crop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanterel.smartfarm.start.AppHost;

import org.robolectric.Robolectric;

/**
 * The seeded user signed in, with the crop hub (FarmerCropsActivity) open on the seed's farmer
 * crop (Asha's "North Field", FarmerCrops local id 1, pulled by the first sync).
 */
class CropHost {
    static final String HUB = AppHost.PACKAGE + ".modules.elnotor.FarmerCropsActivity";

    final AppHost host;
    /** HomeActivity, where sign-in ends. */
    final Activity home;

    CropHost() throws Exception {
        host = new AppHost();
        host.showLogin();
        home = host.signIn("agent", "Harvest#2026", null);
        Class<? extends Activity> hub = AppHost.activityClass(HUB);
        host.current = Robolectric.buildActivity(hub, new Intent(host.current, hub).putExtra("elnoTorLocalId", 1)).setup().get();
        host.idle();
    }

    /** Taps a view of the current screen and opens the screen it starts. */
    Activity tapAndFollow(View view) throws Exception {
        view.performClick();
        host.idle();
        Activity next = host.followNextActivity();
        host.waitUntil(() -> false, 500);
        return next;
    }

    Activity tapAndFollow(String idName) throws Exception {
        return tapAndFollow(host.view(idName));
    }

    void type(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    /** The attribute field the form factory made for an attribute data type (its view id). */
    TextView formField(String layoutIdName, int attributeDataTypeId) {
        return ((ViewGroup) host.view(layoutIdName)).findViewById(attributeDataTypeId);
    }

    String string(String name) {
        return host.app.getString(host.string(name));
    }
}
