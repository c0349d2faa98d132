/*
 * Maps the issue-exists spinner onto the edit fragment's issueClosed flag. The affected-area and
 * advice inputs are shown only while the issue still exists.
 */
package app.alerts.edit;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;

public class IssueExistsListener implements AdapterView.OnItemSelectedListener {
    public final AlertEditFragment fragment;

    public IssueExistsListener(AlertEditFragment inFragment) {
        fragment = inFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 changes nothing. A yes keeps the issue open; any other answer closes it and
        // hides the inputs, but does not clear their text.
        if (position > 0) {
            if (fragment.issueExistsSpinner.getSelectedItem().equals(fragment.getString(R.string.yes))) {
                fragment.issueClosed = false;
                fragment.affectedAreaLayout.setVisibility(View.VISIBLE);
                fragment.affectedArea.setVisibility(View.VISIBLE);
                fragment.adviceEdit.setVisibility(View.VISIBLE);
            } else {
                fragment.issueClosed = true;
                fragment.affectedAreaLayout.setVisibility(View.GONE);
                fragment.affectedArea.setVisibility(View.GONE);
                fragment.adviceEdit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
