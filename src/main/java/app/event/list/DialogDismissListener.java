package app.event.list;

import android.view.View;

/* Class for listening the click action performed on the closeButton present in the SubType filter list.
* Closes the dialog
* */
public class DialogDismissListener implements View.OnClickListener {
    public final ScheduledEventListFragment fragment;

    public DialogDismissListener(ScheduledEventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Dismisses the dialog from the latest subtype tap, so subTypeDialog must already be set.
        fragment.subTypeDialog.dismiss();
    }
}
