package app.ui.gdpr;

import android.content.DialogInterface;

import i.b.k.i_2;

public class LocationDismissListener implements DialogInterface.OnClickListener {
    public final i_2 dialog;

    public LocationDismissListener(LocationTrackingFragment fragment, i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        this.dialog.dismiss();
    }
}
