package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.library.supportcamera.CameraActivity;
import com.library.supportcamera.v2.CameraV2Activity;

import java.io.File;
import java.io.IOException;

/**
 * Camera and picture helpers the screens share: starts the camera screen for a result (request
 * code 1100, answered with the comma-separated "Files" extra), decodes pictures at a reduced size,
 * keeps the flash choice and records the capture details in the saved picture.
 */
public class CameraLauncher {

    public static final int REQUEST_CAMERA = 1100;

    private static Intent cameraIntent(Context context, Bundle extras) {
        boolean camera2 = extras != null && extras.getBoolean("isSupportedForCamera2API", false);
        Intent intent = new Intent(context, camera2 ? CameraV2Activity.class : CameraActivity.class);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }

    public static void launchCamera(Activity activity, Bundle extras) {
        activity.startActivityForResult(cameraIntent(activity, extras), REQUEST_CAMERA);
    }

    public static void launchCamera(Activity activity, Fragment fragment, Bundle extras) {
        fragment.startActivityForResult(cameraIntent(activity, extras), REQUEST_CAMERA);
    }

    public static void launch(Activity activity, Bundle extras) {
        launchCamera(activity, extras);
    }

    public static void launch(Activity activity, Fragment fragment, Bundle extras) {
        launchCamera(activity, fragment, extras);
    }

    /** The largest power-of-two sample size that keeps the image at least the given size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** Decodes a picture file reduced to about 500 pixels a side; null when it cannot be read. */
    public static Bitmap decodeBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** Decodes JPEG bytes reduced to about the given size. */
    public static Bitmap decodeBitmap(byte[] data, int offset, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, data.length - offset, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, offset, data.length - offset, options);
    }

    /** Keeps the flash choice where the camera screen reads it on its next start. */
    public static void saveFlashState(Activity activity, boolean flashOn) {
        activity.getSharedPreferences("flashpref", Context.MODE_PRIVATE).edit()
                .putBoolean("isFlashOn", flashOn).apply();
    }

    /** Writes the text details the caller gave the camera (farmer, plot, place ...) into the picture's EXIF description. */
    public static void savePictureDetails(String path, Bundle extras) {
        if (extras == null) return;
        StringBuilder details = new StringBuilder();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !((String) value).isEmpty()) {
                if (details.length() > 0) details.append("; ");
                details.append(key).append(": ").append(value);
            }
        }
        if (details.length() == 0) return;
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, details.toString());
            exif.saveAttributes();
        } catch (IOException e) {
            // the picture stays as saved
        }
    }
}
