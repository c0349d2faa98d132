/*
 * Closes the host fragment's GDPR dialog when the view is clicked. gdprDialog must already exist
 * at that point, because it is dereferenced without a check.
 */
package app.form.actions;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final CropActivityFormFragment parent;

    public DialogDismissListener(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.gdprDialog.dismiss();
    }
}
