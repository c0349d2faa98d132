/*
 * Tracks one detected barcode for the vision API and keeps its BarcodeGraphic on the shared
 * overlay. onUpdate adds the graphic, stores the latest barcode in it, notifies the activity and
 * requests a redraw. onMissing and onDone take the graphic off the overlay again.
 */
package app.scanner.ui;

import com.lanterel.smartfarm.scanner.camera.GraphicOverlay;

public class BarcodeDetectionProcessor extends com.google.android.gms.vision.Tracker {
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;
    public BarcodeGraphic graphic;

    public BarcodeDetectionProcessor(GraphicOverlay<BarcodeGraphic> graphicOverlay, BarcodeGraphic graphic) {
        this.graphicOverlay = graphicOverlay;
        this.graphic = graphic;
    }

    @Override
    public void onNewItem(int id, Object item) {
        com.google.android.gms.vision.barcode.Barcode barcode = (com.google.android.gms.vision.barcode.Barcode) item;
        BarcodeGraphic barcodeGraphic = this.graphic;
        if (barcodeGraphic == null) {
            throw null;
        }
    }

    @Override
    public void onUpdate(com.google.android.gms.vision.Detector.Detections detections, Object item) {
        com.google.android.gms.vision.barcode.Barcode barcode = (com.google.android.gms.vision.barcode.Barcode) item;
        this.graphicOverlay.add(this.graphic);
        BarcodeGraphic barcodeGraphic = this.graphic;
        barcodeGraphic.barcode = barcode;
        barcodeGraphic.activity.onBarcodeUpdated();
        // postInvalidate queues a redraw on the UI thread and can be called from any thread,
        // including the one delivering detection callbacks.
        barcodeGraphic.overlay.postInvalidate();
    }

    @Override
    public void onMissing(com.google.android.gms.vision.Detector.Detections detections) {
        this.graphicOverlay.remove(this.graphic);
    }

    @Override
    public void onDone() {
        this.graphicOverlay.remove(this.graphic);
    }
}
