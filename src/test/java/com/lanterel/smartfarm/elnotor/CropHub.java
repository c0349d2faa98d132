package com.lanterel.smartfarm.elnotor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.services.SyncService;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.start.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.Predicate;

import app.database.DatabaseHelper;
import app.util.DateUtils;
import localserver.LocalServer;

/**
 * The crop hub after signing in as the seeded user: the first sync pulls farmer Kiran with the
 * plot "North Field" (crop Tomato - Roma, sown 2026-11-01; stubs/resources/localserver/seed.json),
 * and FarmerCropsActivity is opened for that plot the way the farmer's plot list opens it. Its
 * tiles open the plot-level screens.
 */
public class CropHub {

    static final String HUB = AppHost.PACKAGE + ".modules.elnotor.FarmerCropsActivity";

    public final AppHost host;
    /** HomeActivity, where sign-in ends. */
    public final Activity home;
    public final Activity hub;
    public final int cropId;

    public CropHub() throws Exception {
        host = new AppHost();
        host.showLogin();
        home = host.signIn("agent", "Harvest#2026", null);
        int farmerId;
        try (Cursor cursor = db().rawQuery("select _id, Farmer_id from FarmerCrops where ElnoTorId = 2", null)) {
            if (!cursor.moveToFirst()) throw new AssertionError("the seeded plot was not pulled");
            cropId = cursor.getInt(0);
            farmerId = cursor.getInt(1);
        }
        Class<? extends Activity> cls = AppHost.activityClass(HUB);
        Intent intent = new Intent(host.current, cls).putExtra("elnoTorLocalId", cropId)
                .putExtra("farmer_id", farmerId).putExtra("isCallFromPlotListActivity", true);
        hub = host.current = Robolectric.buildActivity(cls, intent).setup().get();
        host.idle();
    }

    public DatabaseHelper helper() {
        return DatabaseHelper.getInstance((AppController) host.app);
    }

    public net.sqlcipher.database.SQLiteDatabase db() {
        return helper().getDatabase();
    }

    /** How many rows the query finds. */
    public int count(String sql, String... args) {
        try (Cursor cursor = db().rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    /** Taps a tile of the hub and shows the screen it starts. */
    public Activity tile(String idName) throws Exception {
        host.current = hub;
        host.view(idName).performClick();
        host.idle();
        return host.followNextActivity();
    }

    /** Taps the home menu's tile of the module (its UserOperation name) and shows the screen it starts. */
    public Activity homeTile(String functionalityName) throws Exception {
        host.current = home;
        RecyclerView menu = host.view("homeMenuRView");
        app.home.menu.HomeMenuAdapter adapter = (app.home.menu.HomeMenuAdapter) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (functionalityName.equals(adapter.operations.get(i).getFunctionalityName())) {
                row(menu, i).performClick();
                host.idle();
                return host.followNextActivity();
            }
        }
        throw new AssertionError("no home tile " + functionalityName);
    }

    /** Taps a view and shows the screen it starts (for a result, as the app asked). */
    public Activity openFrom(String idName) throws Exception {
        host.view(idName).performClick();
        host.idle();
        return host.followNextActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + host.current.getClass().getSimpleName());
    }

    public void type(String idName, String text) {
        ((TextView) host.view(idName)).setText(text);
    }

    public void click(String idName) {
        host.view(idName).performClick();
        host.idle();
    }

    /** A day in the form the app's date picker writes into a date field. */
    public String day(String isoDay) {
        return DateUtils.formatDateTimeForDisplay(host.current, isoDay + " 00:00:00.000");
    }

    public String text(String stringName) {
        return host.app.getString(host.string(stringName));
    }

    /** The message of the last toast: the app's toasts carry their own view (ToastHelper), the message is its infotext. */
    public String toast() {
        return host.lastToast();
    }

    /** Picks the row at the position in the list dialog on screen. */
    public void chooseInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        host.idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the list out and returns the row at the position. */
    public View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the photo strip, and answers the camera screen it starts the way that screen does: a
     * picture saved under the app's photo folder, its name in the "Files" extra.
     */
    public void takePhoto(String name) throws Exception {
        click("rlAlertImage");
        Intent camera = host.shadowApp.getNextStartedActivity();
        if (camera == null) throw new AssertionError("the camera was not started");
        File file = new File(((BaseActivity) host.current).getPhotoPath() + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host.current).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("Files", name));
        host.idle();
    }

    /**
     * Waits until the server replacement holds a row of the table that matches, and until a sync
     * this hub started has ended (so no sync outlives the test).
     */
    public boolean pushed(String table, Predicate<Map<String, Object>> match) throws Exception {
        long deadline = System.currentTimeMillis() + 120000;
        boolean found = false;
        while (System.currentTimeMillis() < deadline) {
            host.idle();
            found = found || LocalServer.get().rows(table).stream().anyMatch(match);
            if (found && (syncThread == null || !syncThread.isAlive())) break;
            Thread.sleep(25);
        }
        return found;
    }

    private Thread syncThread;

    /** Runs one sync as the home refresh starts it: SyncService's work for one intent, on a thread of its own. */
    public void sync() throws Exception {
        Intent intent = new Intent(host.app, SyncService.class);
        SyncService service = Robolectric.buildService(SyncService.class, intent).create().get();
        syncThread = new Thread(() -> service.onHandleIntent(intent), "SyncService");
        syncThread.start();
    }
}
