package app.ui.gdpr;

import android.content.DialogInterface;

import i.b.k.i_2;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final i_2 dialog;

    public DialogDismissListener(GdprComplianceFragment fragment, i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        this.dialog.dismiss();
    }
}
