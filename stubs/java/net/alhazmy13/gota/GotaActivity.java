// Stand-in for net.alhazmy13.gota.GotaActivity (Gota permission library, not on Maven Central).
// Asks for the permissions named in the "permissions" extra and hands the answer to the listener
// the app registered in app.core.Registry (the app's own copy of Gota's callback holder), then
// closes.
package net.alhazmy13.gota;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.core.Config;
import app.core.Registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GotaActivity extends Activity {
    private static final int REQUEST = 4711;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra("permissions");
        if (permissions == null) permissions = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            String[] all = permissions.toArray(new String[0]);
            int[] granted = new int[all.length];
            answer(all, granted);
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST) answer(permissions, grantResults);
    }

    private void answer(String[] permissions, int[] results) {
        Map<String, Integer> byPermission = new HashMap<>();
        ArrayList<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            byPermission.put(permissions[i], results[i]);
            if (results[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        }
        Registry.Listener listener = Registry.listener;
        if (listener != null) listener.showRecorder(new Config(byPermission, granted));
        finish();
    }
}
