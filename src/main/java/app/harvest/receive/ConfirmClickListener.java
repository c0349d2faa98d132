/*
 * Click handler that marks the entry fragment as charged and closes its progressDialog when the
 * confirm view is tapped.
 */
package app.harvest.receive;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    private final HarvestEntryFragment fragment;

    public ConfirmClickListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        fragment.isCharged = true;
        fragment.progressDialog.dismiss();
    }
}
