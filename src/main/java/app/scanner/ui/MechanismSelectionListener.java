/*
 * Receives the mechanism choice: a cancel, or whether bulk was chosen together with the total
 * quantity read.
 */
package app.scanner.ui;

public interface MechanismSelectionListener {
    void onMechanismCancelled();

    void onMechanismSelected(boolean isBulk, Double weight);
}
