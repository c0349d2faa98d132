/*
 * Callback the barcode graphic calls on its activity each time a tracked barcode is updated.
 */
package app.scanner.ui;

public interface BarcodeUpdateListener {
    void onBarcodeUpdated();
}
