/*
 * Runnable that selects the filter's genderPosition in its gender spinner; the position is read
 * when the runnable runs, not when it is built.
 */
package app.harvest;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestFilter;

public class SpinnerSelectRunnable implements Runnable {
    public final ReceiveHarvestFilter filter;

    public SpinnerSelectRunnable(ReceiveHarvestFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.genderSpinner.setSelection(filter.genderPosition);
    }
}
