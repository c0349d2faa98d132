package com.lanterel.smartfarm.farm;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The farmer's plot list (farmer profile -> view plots) and taps on list rows. */
public abstract class PlotScreens extends FarmScreens {

    /** Opens the seeded farmer Asha's profile and her plot list; waits for its first row. */
    Activity openPlotList() throws Exception {
        openFirstFarmer();
        Activity plots = tap("melveLixViewPlotsTV");
        RecyclerView rows = host.view("rvPlotListView");
        assertTrue(host.waitUntil(() -> rows.getAdapter().getItemCount() > 0, 20000));
        return plots;
    }

    /** Scans the seeded plot's QR on HomeActivity, which opens its crop hub. */
    Activity openHub() throws Exception {
        scan("PlotQR_x_1");
        assertTrue(host.waitUntil(() -> host.shadowApp.peekNextStartedActivity() != null, 10000));
        return host.followNextActivity();
    }

    /** The row's view at a position, laid out as on a 720x1280 screen. */
    View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
