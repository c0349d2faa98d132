/*
 * Interface through which the batch filter dialog reports a cancel, a clear, or an apply with its
 * chosen values.
 */
package app.elnotor.harvest;

public interface FilterCallback {
    void onFilterCancelled();

    void onFilterCleared();

    void onFilterApplied(String batchNumber, int skuTypeId);
}
