/*
 * Shows a simple message dialog with OK and Cancel buttons. One light-themed AlertDialog is built
 * in the constructor and reused, so each showMessage call overwrites the message and buttons that
 * an earlier call set before showing the dialog again. Both buttons only dismiss the dialog, so
 * the caller cannot tell which one was pressed.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;


import com.lanterel.smartfarm.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

public class AlertDialogHelper {
    public Context context;
    public AlertDialog alertDialog;

    public AlertDialogHelper(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Light));
        this.context = context;
        this.alertDialog = builder.create();
    }

    public void showMessage(String title, String message) {
        // An empty title keeps any title set by an earlier call, and a null title throws on
        // isEmpty.
        if (!title.isEmpty()) {
            this.alertDialog.setTitle(title);
        }
        this.alertDialog.setMessage(message);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        this.alertDialog.setButton(-1, this.context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AlertDialogHelper.this.alertDialog.dismiss();
            }
        });
        this.alertDialog.setButton(-2, this.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AlertDialogHelper.this.alertDialog.dismiss();
            }
        });
        this.alertDialog.show();
    }
}
