/*
 * Closes the list fragment's current sub-type dialog when its close button is tapped, so
 * subTypeDialog must already be built.
 */
package app.event.list;

import android.view.View;

public class EventListDismissListener implements View.OnClickListener {

    public final EventListFragment fragment;

    public EventListDismissListener(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.subTypeDialog.dismiss();
    }

}
