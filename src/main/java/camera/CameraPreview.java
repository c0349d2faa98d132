/*
 * Shows a live Camera preview on a SurfaceView and reconfigures the camera each time the surface
 * changes. The constructor requires the context to be a CameraActivity and registers the view as
 * its own holder callback. surfaceCreated attaches the preview display and starts it.
 * surfaceChanged runs configureAndStartPreview, which stops the preview, picks the tallest picture
 * size, sets orientation and rotation from the display rotation and screen configuration, and
 * restarts the preview. A null camera turns every camera step into a no-op.
 */
package camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.library.supportcamera.CameraActivity;

import java.io.IOException;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Obtained lazily by getSurfaceHolder; surfaceDestroyed sets it to null and fetches it again.
     */
    public SurfaceHolder holder;
    public Camera camera;
    public CameraActivity activity;

    public CameraPreview(Context context, Camera camera) {
        super(context);

        // The cast throws ClassCastException for any other context; the activity is needed later
        // to read the display rotation.
        activity = (CameraActivity) context;
        this.camera = camera;

        // Registers the callback before any surface exists, so the first surfaceCreated reaches
        // this view.
        getSurfaceHolder();
    }

    private SurfaceHolder getSurfaceHolder() {
        if (holder == null) {
            holder = getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        return holder;
    }

    /**
     * Only stores the camera; it is attached and configured on the next surface callback.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public final void configureAndStartPreview() {
        try {
            Camera.Parameters parameters;
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewDisplay(getSurfaceHolder());
                parameters = camera.getParameters();

                int requiredSizeIndex = 0;
                // With an empty list, get(0) below throws; the catch swallows it and the preview
                // stays stopped.
                List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();

                // pick the picture size with the largest height
                for (int i = 0; i <= pictureSizes.size() - 1; i++) {
                    // The comparison is strict, so ties keep the earlier size: for 640x480,
                    // 1920x1080, 1280x720 the index ends at 1.
                    if (pictureSizes.get(requiredSizeIndex).height < pictureSizes.get(i).height) requiredSizeIndex = i;
                }

                parameters.setPictureSize(pictureSizes.get(requiredSizeIndex).width, pictureSizes.get(requiredSizeIndex).height);
                Display display = activity.getWindowManager().getDefaultDisplay();
                int rotation = display.getRotation();
                // Stays 0 if the rotation matches no case.
                int degree = 0;

                switch (rotation) {
                    case Surface.ROTATION_0:
                        degree = 0;
                        break;
                    case Surface.ROTATION_90:
                        degree = 90;
                        break;
                    case Surface.ROTATION_180:
                        degree = 180;
                        break;
                    case Surface.ROTATION_270:
                        degree = 270;
                        break;
                }

                Log.i("degree is ", " " + degree);

                // In landscape at degree 0 or 180 neither branch runs, so rotation and display
                // orientation keep their previous values. In portrait the display orientation is
                // 90 whatever the degree.
                switch (this.getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:

                        parameters.set("orientation", "landscape");

                        if (degree == 90) {
                            parameters.set("rotation", 0);
                            camera.setDisplayOrientation(0);
                        } else if (degree == 270) {
                            parameters.set("rotation", 180);
                            camera.setDisplayOrientation(180);
                        }

                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        parameters.set("orientation", "portrait");
                        parameters.set("rotation", 0);
                        camera.setDisplayOrientation(90);

                        break;
                }

                // An unsupported parameter makes this throw; the catch below leaves the preview
                // stopped.
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (Exception e) {
            // Every failure is only printed, so callers cannot tell whether the preview restarted.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview unconfigured; the full setup follows in surfaceChanged.
        try {
            if (camera != null) {
                camera.setPreviewDisplay(getSurfaceHolder());
                camera.startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to preview on.
        if (holder.getSurface() == null) return;
        configureAndStartPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches from the old holder, then getSurfaceHolder re-registers the callback so later
        // surface events still arrive.
        this.holder.removeCallback(this);
        this.holder = null;
        getSurfaceHolder();
    }
}
