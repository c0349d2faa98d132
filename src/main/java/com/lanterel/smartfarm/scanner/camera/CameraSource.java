/*
 * Opens the camera with the requested facing, picks the supported preview size nearest the
 * requested one, and streams NV21 preview frames to a detector. Builder fills one CameraSource in
 * place and build attaches a FrameProcessor bound to it. start must come before frames flow, and
 * the processor reads the preview size that start chose. stop closes the camera but keeps the
 * processor, so start can run again; release also shuts the processor and its detector for good.
 */
package com.lanterel.smartfarm.scanner.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the device camera's preview and hands each preview frame (NV21) to a detector through its
 * frame processor. Built with Builder; flashMode and focusMode are camera parameter values or null.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public final Context context;
    /**
     * Requested values only: start may settle on a different preview size, which it stores in
     * previewWidth and previewHeight.
     */
    public int facing = CAMERA_FACING_BACK;
    public int requestedPreviewWidth = 1024;
    public int requestedPreviewHeight = 768;
    public float requestedFps = 30.0f;
    public String flashMode;
    public String focusMode;
    public FrameProcessor frameProcessor;
    public Camera camera;
    /**
     * Written by start and read by the frame processor for each frame's dimensions.
     */
    public int previewWidth;
    public int previewHeight;

    private CameraSource(Context context) {
        this.context = context;
    }

    /**
     * The constructor creates the CameraSource at once, and each setter writes straight into it,
     * so every setting must be made before build.
     */
    public static class Builder {
        public final Detector<?> detector;
        public final CameraSource cameraSource;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
            this.cameraSource = new CameraSource(context);
        }

        public Builder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            cameraSource.requestedPreviewWidth = width;
            cameraSource.requestedPreviewHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            cameraSource.requestedFps = fps;
            return this;
        }

        public CameraSource build() {
            // The inner-instance form binds the processor to this source, so it reads this
            // source's previewWidth and previewHeight.
            cameraSource.frameProcessor = cameraSource.new FrameProcessor(detector);
            return cameraSource;
        }
    }

    /** Passes preview frames to the detector, one at a time. */
    public class FrameProcessor implements Camera.PreviewCallback {
        public final Detector<?> detector;
        /**
         * Cleared by release so frames arriving afterwards are dropped rather than sent to a
         * released detector.
         */
        private boolean active = true;

        public FrameProcessor(Detector<?> detector) {
            this.detector = detector;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera previewCamera) {
            if (!active || data == null) return;
            receiveFrame(data, previewWidth, previewHeight);
        }

        public void receiveFrame(byte[] data, int width, int height) {
            Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21)
                    .setTimestampMillis(System.currentTimeMillis())
                    .build();
            detector.receiveFrame(frame);
        }

        public void release() {
            // The flag is cleared before the detector is released so no new frame reaches it
            // during or after release.
            active = false;
            detector.release();
        }
    }

    /**
     * Returns the first camera whose facing matches, or -1 when none does.
     */
    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    /** Opens the camera, shows its preview on the holder and starts feeding frames. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        // A second start while the camera is open does nothing and returns the same source.
        if (camera != null) return this;
        int id = cameraId();
        if (id < 0) throw new IOException("no camera facing " + facing);
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        // With the default 1024x768, a list of 1280x720 (distance 256+48=304) and 800x600
        // (224+168=392) yields 1280x720.
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
        } else {
            // With no size list the requested size is only recorded, not set on the camera.
            previewWidth = requestedPreviewWidth;
            previewHeight = requestedPreviewHeight;
        }
        // NV21 here matches the format receiveFrame declares for every frame.
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Focus and flash modes are applied only when the camera lists them; otherwise the
        // camera's own setting stays.
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        if (frameProcessor != null) camera.setPreviewCallback(frameProcessor);
        camera.startPreview();
        return this;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null) return null;
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            // Strictly less keeps the first of equally distant sizes.
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public boolean setFlashMode(String mode) {
        // Stored before the checks, so a mode set while the camera is closed is applied by the
        // next start; the method returns true only when the open camera accepted it.
        flashMode = mode;
        if (camera == null || mode == null) return false;
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || !flashModes.contains(mode)) return false;
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            // The callback is removed before release so no frame reaches the processor from a
            // released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
        // The camera stops first, then the processor and its detector shut down.
        if (frameProcessor != null) frameProcessor.release();
    }
}
