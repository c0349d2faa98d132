/*
 * Hosts the camera fragment and reacts to its callbacks. Dismissed image names are removed from
 * the fragment's comma-separated list, and the last message the fragment reports decides whether
 * back closes the activity or only shows a notice.
 */
package com.library.supportcamera.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import camera.IdResources;
import camera.LayoutIds;
import camera.StringResources;
import app.camera2.Camera2Fragment;
import app.camera2.ImageAdapter;
import app.farmer.form.FormTextUtils;

import androidx.appcompat.app.AppCompatActivity;

public class CameraV2Activity extends AppCompatActivity implements ImageAdapter.ImageRemovalListener, Camera2Fragment.BackPressListener {
    public String pendingMessage = "";

    @Override
    public void onItemDismissed(int position, String fileName) {
        Camera2Fragment fragment = (Camera2Fragment) getFragmentManager().findFragmentByTag("CAMERA_V2_FRAG");
        // Each name is stored with a trailing comma. For example, with imageNames "a.jpg,b.jpg,"
        // dismissing a.jpg leaves "b.jpg,", which is non-empty, so both panels stay as they are.
        String entry = FormTextUtils.strAdd(fileName, ",");
        fragment.dismissedImages.add(fileName);
        // Remove the entry from the comma-separated list; once it is empty, go back to the camera panel
        if (fragment.imageNames.contains(entry)
                && (fragment.imageNames = fragment.imageNames.replace(entry, "")).length() < 1) {
            fragment.imagePanel.setVisibility(View.GONE);
            fragment.cameraPanel.setVisibility(View.VISIBLE);
            fragment.listener.showMessage(fragment.imageNames);
        }
    }

    @Override
    public void showMessage(String msg) {
        pendingMessage = msg;
    }

    @Override
    public void onBackPressed() {
        // An empty message lets back finish the activity; any other text keeps it open and shows
        // the toast instead.
        if (pendingMessage.length() < 1)
            finish();
        else
            Toast.makeText(this, StringResources.msg_onBackPress, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_camera);
        // The fragment is added only on first creation because after recreation the fragment
        // manager restores it. Its tag must match the one looked up in onItemDismissed.
        if (null == savedInstanceState) {
            getFragmentManager().beginTransaction()
                    .replace(IdResources.container, new Camera2Fragment(), "CAMERA_V2_FRAG").addToBackStack("CAMERA_V2_FRAG")
                    .commitAllowingStateLoss();
        }
    }
}
