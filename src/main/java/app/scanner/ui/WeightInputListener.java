/*
 * Receives the add-quantity dialog's outcome: a cancel, or the entered non-zero weight.
 */
package app.scanner.ui;

public interface WeightInputListener {
    void onCancelled();

    void onWeightEntered(Double weight);
}
