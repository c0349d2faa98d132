/*
 * Shows the activity's attribute label and attribute spinner only while a real entry (position
 * above 0) is chosen in this spinner, and records that entry's value in the given DropdownModel.
 */
package app.melvelix.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.farmer.register.DropdownModel;
import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

/**
 * <p>
 * Implementation of the {@link android.widget.AdapterView.OnItemSelectedListener} for support the visibility of the attributes spinner visibility.
 */
public class SpinnerVisibilityListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final DropdownModel adapter;
    public final MelveLixActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     * @param adapter  adapter
     */
    public SpinnerVisibilityListener(MelveLixActivity activity, DropdownModel adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            activity.attributeLabelTV.setVisibility(View.VISIBLE);
            activity.attributeSpinner.setVisibility(View.VISIBLE);
            parent.getAdapter().getItem(position);
            // Each adapter item must be a DropdownModel with a values entry at this position for
            // the cast and lookup to succeed.
            DropdownModel adapter = (DropdownModel) parent.getAdapter().getItem(position);
            this.adapter.selected = adapter.values.get(position);
        } else {
            // Going back to position 0 hides the attribute controls but leaves adapter.selected at
            // the last chosen value; SpinnerSelectListener clears it instead.
            activity.attributeLabelTV.setVisibility(View.GONE);
            activity.attributeSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
