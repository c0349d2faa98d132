/*
 * Copies the value chosen in a spinner into the given DropdownModel's selected field, treating
 * position 0 as no selection.
 */
package app.melvelix.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.farmer.register.DropdownModel;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link android.widget.AdapterView.OnItemSelectedListener} for selected lookup spinner values.
 */
public class SpinnerSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final DropdownModel adapter;

    /**
     * Instance creation.
     *
     * @param activity activity
     * @param adapter  adapter
     */
    public SpinnerSelectListener(EditProfileActivity activity, DropdownModel adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder and resets selected to an empty string.
        if (position > 0) {
            parent.getAdapter().getItem(position);
            // Each adapter item must be a DropdownModel whose values list has an entry at this
            // position, or the cast or the lookup below throws.
            DropdownModel adapter = (DropdownModel) parent.getAdapter().getItem(position);
            // The text is taken from the item's own values list at the same index, not from the
            // item itself.
            this.adapter.selected = adapter.values.get(position);
        } else {
            this.adapter.selected = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
