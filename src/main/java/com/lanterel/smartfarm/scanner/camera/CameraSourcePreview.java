/*
 * Starts the camera source on this view's surface only once three things hold: a start was
 * requested, the surface exists and a source is set. Surface creation and each layout pass both
 * try the start, whichever happens last. After starting, it passes the preview size the camera
 * chose to the overlay.
 */
package com.lanterel.smartfarm.scanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Holds the surface the camera preview shows on; starts the camera source once both the start was
 * requested and the surface exists, and tells the overlay the preview size.
 */
public class CameraSourcePreview extends ViewGroup {

    public final SurfaceView surfaceView;
    public CameraSource cameraSource;
    public GraphicOverlay overlay;
    /**
     * Cleared only after a successful start, so a start that throws is retried on the next layout
     * or surface creation.
     */
    public boolean startRequested;
    public boolean surfaceAvailable;
    public int previewWidth;
    public int previewHeight;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // the camera stays closed
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag changes here; the camera is closed through stop.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void startIfReady() throws IOException {
        // Callers set cameraSource and startRequested; whichever of surface creation or layout
        // comes later then starts it.
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            // The overlay gets the size the camera actually chose, which may differ from the
            // requested one, so graphics scale from real preview pixels.
            if (overlay != null) overlay.setCameraInfo(cameraSource.previewWidth, cameraSource.previewHeight);
            startRequested = false;
        }
    }

    public void stop() {
        if (cameraSource != null) cameraSource.stop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, the surface included, fills the whole view.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            startIfReady();
        } catch (IOException e) {
            // the camera stays closed
        }
    }
}
