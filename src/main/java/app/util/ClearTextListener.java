/*
 * Dialog button handler that clears DatePickers.dialogOpen, empties the wrapped AdvancedEditText
 * and then dismisses the dialog, in that order.
 */
package app.util;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;

public final class ClearTextListener implements DialogInterface.OnClickListener {
    public final AdvancedEditText text;

    public ClearTextListener(AdvancedEditText text) {
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        DatePickers.dialogOpen = false;
        this.text.getText().clear();
        dialog.dismiss();
    }
}
