/*
 * On click, sets the static DatePickers.dialogOpen to true and dialogShowing to false, and does
 * not dismiss the dialog itself.
 */
package app.util;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        DatePickers.dialogOpen = true;
        DatePickers.dialogShowing = false;
    }
}
