package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.library.supportcamera.CameraActivity;
import com.library.supportcamera.v2.CameraV2Activity;

import java.io.File;

/**
 * Opens the app's camera screen for a result (request code 1100, which the callers check; the
 * screen returns the saved file names under "Files"): the Camera2 screen when the bundle says the
 * device supports it ("isSupportedForCamera2API"), the older camera screen otherwise. The bundle
 * carries the camera settings (user, company, path, image type, capture limit).
 */
public class CameraLauncher {

    public static final int REQUEST_CODE = 1100;

    public static Intent cameraIntent(Activity activity, Bundle settings) {
        Class<?> screen = settings.getBoolean("isSupportedForCamera2API") ? CameraV2Activity.class : CameraActivity.class;
        Intent intent = new Intent(activity, screen);
        intent.putExtras(settings);
        return intent;
    }

    /** The result comes back to the activity. */
    public static void launch(Activity activity, Bundle settings) {
        activity.startActivityForResult(cameraIntent(activity, settings), REQUEST_CODE);
    }

    /** The result comes back to the fragment. */
    public static void launch(Activity activity, Fragment fragment, Bundle settings) {
        fragment.startActivityForResult(cameraIntent(activity, settings), REQUEST_CODE);
    }

    public static void launchCamera(Activity activity, Bundle settings) {
        launch(activity, settings);
    }

    public static void launchCamera(Activity activity, Fragment fragment, Bundle settings) {
        launch(activity, fragment, settings);
    }

    /** The saved photo as a bitmap, or null when the file cannot be decoded. */
    public static Bitmap decodeBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
