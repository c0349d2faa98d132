/*
 * Closes the dialog it is attached to whenever one of its buttons is pressed, with no other
 * effect.
 */
package app.event.adapter;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(EventParticipantAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
