/*
 * Receives the outcome of the edit-quantity dialog: a cancel, or the old and new item keys.
 */
package app.scanner.ui;

public interface EditQtyListener {
    void onEditCancelled();

    void onQtyEdited(String origQrCode, String editQrCode);
}
