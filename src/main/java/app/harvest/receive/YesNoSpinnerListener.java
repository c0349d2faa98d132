/*
 * Sets the entry fragment's isRecoveryEnabled from a yes/no spinner: true only when the selected
 * item's text equals the yes string, ignoring case; any other item sets false.
 */
package app.harvest.receive;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;

public class YesNoSpinnerListener implements AdapterView.OnItemSelectedListener{

    private final HarvestEntryFragment fragment;

    public YesNoSpinnerListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner's items must be Strings, or this cast fails.
        String item = (String) adapterView.getItemAtPosition(i);
        fragment.isRecoveryEnabled = item.equalsIgnoreCase(fragment.getString(R.string.yes));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
