/*
 * Keeps the edit fragment's adviceFollowed flag in step with its advice-followed spinner.
 * saveAlert later stores that flag as the issue action's done value.
 */
package app.alerts.edit;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;

public class AdviceFollowedListener implements AdapterView.OnItemSelectedListener {
    public final AlertEditFragment fragment;

    public AdviceFollowedListener(AlertEditFragment inFragment) {
        fragment = inFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the unanswered entry that saveAlert refuses, so it leaves the flag
        // unchanged.
        if (position > 0) {
            fragment.adviceFollowed = fragment.adviceFollowedSpinner.getSelectedItem()
                    .equals(fragment.getString(R.string.yes)) ? true : false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
