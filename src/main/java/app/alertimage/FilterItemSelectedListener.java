package app.alertimage;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.modules.common.AdditionalAttributeFilterFragment;

/**
 * Writes the spinner choice into the AttributeFilter passed in. The fragment argument is not kept.
 */
public class FilterItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /** The selection. */
    public final AdditionalAttributeFilterFragment.AttributeFilter selection;

    /**
     * Instantiates a new filter item selected listener.
     *
     * @param fragment
     *            the additional attribute filter fragment
     * @param selection
     *            the filter whose value is set
     */
    public FilterItemSelectedListener(final AdditionalAttributeFilterFragment fragment,
                                      final AdditionalAttributeFilterFragment.AttributeFilter selection) {
        this.selection = selection;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 counts as no choice and clears the value to an empty string. Any later
        // position stores the display value at that same index.
        if (position > 0) {
            parent.getAdapter().getItem(position);
            final AdditionalAttributeFilterFragment.AttributeFilter af =
                    (AdditionalAttributeFilterFragment.AttributeFilter) parent.getAdapter().getItem(position);
            selection.selectedValue = af.displayValues.get(position);
        } else {
            selection.selectedValue = "";
        }
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }
}
