/*
 * Gives the vision multi-processor a new tracker for each barcode it starts following. Each
 * tracker gets its own BarcodeGraphic built from the stored activity, and all of them share one
 * overlay. The activity must implement BarcodeUpdateListener, because BarcodeGraphic casts it.
 */
package app.scanner.ui;

import android.app.Activity;

import com.lanterel.smartfarm.scanner.camera.GraphicOverlay;

public class BarcodeProcessorFactory implements com.google.android.gms.vision.MultiProcessor.Factory<com.google.android.gms.vision.barcode.Barcode> {
    public Activity activity;
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;

    public BarcodeProcessorFactory(Activity activity, GraphicOverlay<BarcodeGraphic> graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    @Override
    public com.google.android.gms.vision.Tracker<com.google.android.gms.vision.barcode.Barcode> create(com.google.android.gms.vision.barcode.Barcode barcode) {
        return new BarcodeDetectionProcessor(graphicOverlay, new BarcodeGraphic(activity, graphicOverlay));
    }
}
