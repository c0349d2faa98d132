/*
 * Opens the first camera the device lists when the fragment resumes and releases it on pause;
 * preview frames go to the texture view, while still captures go to a JPEG ImageReader. Each
 * capture is written to disk, tagged with the caller's details, appended to imageNames, and then
 * the image panel replaces the camera panel. The fields are filled in a fixed order: openCamera
 * sets imageReader, the open callback sets cameraDevice, and startPreview's session callback sets
 * session. takePicture does nothing until the device and the session both exist. The save button
 * ends the activity with the collected names as its result.
 */
package app.camera2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.supportcamera.v2.AutoFitTextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.camera.CameraLauncher;

/**
 * The Camera2 capture screen of CameraV2Activity: a preview with a capture button (camera panel) and,
 * once pictures are taken, their thumbnails with a save button (image panel). Pictures are saved
 * as IMG_<imageType>_<companyId>_<userId>_<time>.jpg under the "path" folder the caller gives;
 * imageNames keeps them as a comma-terminated list, which goes back to the caller as "Files".
 */
public class Camera2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the host activity, which receives imageNames after each picture is shown.
     */
    public interface BackPressListener {
        void showMessage(String msg);
    }

    /**
     * Each saved name is followed by a comma, for example "IMG_a.jpg,IMG_b.jpg,", and the whole
     * string is returned as the "Files" extra.
     */
    public String imageNames = "";
    /**
     * Names listed here are deleted from the "path" folder when the save button is pressed.
     */
    public List<String> dismissedImages = new ArrayList<>();
    public View imagePanel;
    public View cameraPanel;
    public BackPressListener listener;

    private AutoFitTextureView textureView;
    private RecyclerView galleryView;
    private Button captureButton;
    private Button saveButton;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private ImageReader imageReader;
    private Bundle extras;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement the interface leaves listener null, so every call
        // through it is null-checked.
        if (activity instanceof BackPressListener) listener = (BackPressListener) activity;
        extras = activity.getIntent().getExtras();
        // Falls back to an empty Bundle so that the later getString and getInt calls never run on
        // null and simply return their defaults.
        if (extras == null) extras = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout camera = new LinearLayout(context);
        camera.setOrientation(LinearLayout.VERTICAL);
        textureView = new AutoFitTextureView(context);
        // A height of 0 with weight 1 makes the preview fill all the space the capture button
        // leaves.
        camera.addView(textureView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        captureButton = new Button(context);
        captureButton.setText(android.R.string.ok);
        captureButton.setOnClickListener(this);
        camera.addView(captureButton);
        LinearLayout images = new LinearLayout(context);
        images.setOrientation(LinearLayout.VERTICAL);
        galleryView = new RecyclerView(context);
        // The third argument reverses the layout, so items are laid out from the end of the row.
        galleryView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        images.addView(galleryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        saveButton = new Button(context);
        saveButton.setText(android.R.string.copy);
        saveButton.setOnClickListener(this);
        images.addView(saveButton);
        // The image panel stays hidden until the first picture is saved.
        images.setVisibility(View.GONE);
        // Both panels sit on top of each other in the FrameLayout, so visibility alone decides
        // which one is seen.
        root.addView(camera);
        root.addView(images);
        cameraPanel = camera;
        imagePanel = images;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the texture may still exist; otherwise opening waits until its surface
        // becomes available.
        if (textureView.isAvailable()) openCamera();
        else textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) { openCamera(); }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) { }
            // Returning true lets the system release the SurfaceTexture itself.
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return true; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
        });
    }

    @Override
    public void onPause() {
        // The camera is closed before super.onPause so the device is released as soon as the
        // screen leaves the foreground.
        closeCamera();
        super.onPause();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) return;
            // At most two JPEG images at 1280×960 can be held open at once, which is why
            // savePicture closes each image straight away.
            imageReader = ImageReader.newInstance(1280, 960, ImageFormat.JPEG, 2);
            // With a null handler, the callbacks run on the looper of the calling thread.
            imageReader.setOnImageAvailableListener(reader -> savePicture(reader.acquireLatestImage()), null);
            manager.openCamera(ids[0], new CameraDevice.StateCallback() {
                // Opening is asynchronous, so the fragment may already be paused by the time it
                // completes; in that case the device is closed at once instead of being kept.
                @Override public void onOpened(CameraDevice device) { if (!isResumed()) { device.close(); return; } cameraDevice = device; startPreview(); }
                @Override public void onDisconnected(CameraDevice device) { device.close(); cameraDevice = null; }
                @Override public void onError(CameraDevice device, int error) { device.close(); cameraDevice = null; }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            if (listener != null) listener.showMessage(imageNames);
        }
    }

    private void startPreview() {
        try {
            Surface preview = new Surface(textureView.getSurfaceTexture());
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(preview);
            // Both surfaces must be declared when the session is created, so that a later still
            // capture can target the reader within the same session.
            cameraDevice.createCaptureSession(Arrays.asList(preview, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override public void onConfigured(CameraCaptureSession s) {
                            session = s;
                            // The repeating request keeps preview frames flowing into the texture
                            // view until the session is closed.
                            try { s.setRepeatingRequest(builder.build(), null, null); } catch (CameraAccessException e) { }
                        }
                        @Override public void onConfigureFailed(CameraCaptureSession s) { }
                    }, null);
        } catch (CameraAccessException e) {
        }
    }

    private void closeCamera() {
        // The session is closed before the device, and the reader last, once nothing else writes
        // into its surface.
        if (session != null) { session.close(); session = null; }
        if (cameraDevice != null) { cameraDevice.close(); cameraDevice = null; }
        if (imageReader != null) { imageReader.close(); imageReader = null; }
    }

    private void takePicture() {
        if (cameraDevice == null || session == null) return;
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the reader is targeted, so the still frame reaches savePicture and not the
            // preview.
            builder.addTarget(imageReader.getSurface());
            session.capture(builder.build(), null, null);
        } catch (CameraAccessException e) {
        }
    }

    private void savePicture(Image image) {
        if (image == null) return;
        // A JPEG image has a single plane holding the compressed bytes.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // Closing right after the copy frees the reader's slot for the next capture.
        image.close();
        File folder = new File(extras.getString("path", getActivity().getFilesDir().getPath()));
        if (!folder.exists()) folder.mkdirs();
        String fileDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // A missing imageType is added as "null" and a missing id as 0; for example, type "crop",
        // company 5 and user 12 give IMG_crop_5_12_<yyyyMMdd_HHmmss>.jpg.
        File file = new File(folder, "IMG_" + extras.getString("imageType") + "_" + extras.getInt("companyId")
                + "_" + extras.getInt("userId") + "_" + fileDate + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            // When the write fails, the picture is not listed and the screen stays as it was.
            return;
        }
        // The EXIF details are written after the JPEG is on disk, because ExifInterface edits an
        // existing file.
        CameraLauncher.savePictureDetails(file.getAbsolutePath(), extras);
        imageNames += file.getName() + ",";
        // View changes are posted to the UI thread because this method is reached from the
        // reader's callback.
        getActivity().runOnUiThread(this::showImages);
    }

    private void showImages() {
        List<String> names = new ArrayList<>(Arrays.asList(imageNames.split(",")));
        // Splitting an empty string yields one empty element; this removes it.
        names.remove("");
        galleryView.setAdapter(new ImageAdapter(getActivity(), extras.getString("path", ""), names));
        cameraPanel.setVisibility(View.GONE);
        imagePanel.setVisibility(View.VISIBLE);
        if (listener != null) listener.showMessage(imageNames);
    }

    @Override
    public void onClick(View view) {
        if (view == captureButton) {
            takePicture();
        } else if (view == saveButton) {
            String folder = extras.getString("path", "");
            // Dismissed pictures are deleted here, before the result is set.
            for (String name : dismissedImages) new File(folder, name).delete();
            Intent result = new Intent();
            result.putExtra("Files", imageNames);
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
        }
    }
}
