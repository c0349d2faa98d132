/*
 * Copies a compound button's checked state into the entry fragment's isRecoveryEnabled flag, so
 * the flag follows every toggle of that button.
 */
package app.harvest.receive;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final HarvestEntryFragment fragment;

    public CheckedChangeListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.isRecoveryEnabled = checked;
    }
}
