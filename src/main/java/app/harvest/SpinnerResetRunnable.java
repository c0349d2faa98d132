/*
 * Runnable that moves the filter's gender spinner back to position 0, its first entry, when run.
 */
package app.harvest;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ReceiveHarvestFilter;

public class SpinnerResetRunnable implements Runnable {
    public final ReceiveHarvestFilter filter;

    public SpinnerResetRunnable(ReceiveHarvestFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.genderSpinner.setSelection(0);
    }
}
