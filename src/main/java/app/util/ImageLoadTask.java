/*
 * Loads an image file off the main thread and shows it in an ImageView, cropped to a circle by
 * default. doInBackground decodes the file at path through CameraLauncher.decodeBitmap and, when
 * circular is set, passes the bitmap through CircularImageView.toCircularBitmap with 200.
 * onPostExecute then sets that bitmap on the view, or a placeholder when decoding gave nothing.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import app.camera.CameraLauncher;

import java.io.File;

public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public boolean circular = true;
    /**
     * 0 when unset, which makes onPostExecute fall back to the built-in default image.
     */
    public int placeholderResId;
    public final String path;
    public final ImageView view;

    public ImageLoadTask(String path, ImageView view) {
        this.path = path;
        this.view = view;
    }

    public ImageLoadTask(String path, ImageView view, int placeholderResId) {
        this.path = path;
        this.view = view;
        this.placeholderResId = placeholderResId;
    }

    public ImageLoadTask(String path, ImageView view, int placeholderResId, boolean circular) {
        this.path = path;
        this.view = view;
        this.placeholderResId = placeholderResId;
        this.circular = circular;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        Bitmap bitmap = null;
        File f = new File(this.path);
        // A missing path or a directory leaves bitmap null, which leads to a placeholder.
        if (f.exists() && !f.isDirectory()) {
            bitmap = CameraLauncher.decodeBitmap(f);
            if (bitmap != null && this.circular) {
                bitmap = CircularImageView.toCircularBitmap(bitmap, 200);
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            this.view.setImageBitmap(bitmap);
        } else if (this.placeholderResId > 0) {
            this.view.setImageResource(this.placeholderResId);
        } else {
            this.view.setImageResource(R.drawable.ic_farmer_image_default);
        }
    }
}
