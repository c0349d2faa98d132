package app.scanner.ui;

import android.app.Activity;

import com.lanterel.smartfarm.scanner.camera.GraphicOverlay;

/**
 * Holds the activity and overlay it was built with, and no other state.
 */
public class BarcodeProcessorFactory implements g.g.a.b.t.c.a<g.g.a.b.t.e.a> {
    public Activity activity;
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;

    public BarcodeProcessorFactory(Activity activity, GraphicOverlay<BarcodeGraphic> graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }
}
