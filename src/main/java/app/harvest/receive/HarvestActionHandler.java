/*
 * Declares no methods; ConfirmHarvestDialog holds its callback as this type and casts it to
 * HarvestEntryFragment.
 */
package app.harvest.receive;

public interface HarvestActionHandler {
}
