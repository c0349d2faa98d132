/*
 * Click handler that closes the list fragment's makeCallDialog; the field is read at click time,
 * so whichever dialog it holds then is dismissed.
 */
package app.harvest.receive;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener{

    private final HarvestListFragment fragment;

    public DismissOnClickListener(HarvestListFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onClick(View view) {
        fragment.makeCallDialog.dismiss();
    }
}
