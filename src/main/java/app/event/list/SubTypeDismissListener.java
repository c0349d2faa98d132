/*
 * Closes the filter fragment's current sub-type dialog when its close button is tapped, so
 * subTypeDialog must already be built.
 */
package app.event.list;

import android.view.View;

public class SubTypeDismissListener implements View.OnClickListener {

    public final EventListFilterFragment fragment;

    public SubTypeDismissListener(EventListFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.subTypeDialog.dismiss();
    }

}
