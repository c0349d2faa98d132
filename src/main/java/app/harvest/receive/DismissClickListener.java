/*
 * Dismisses the BatchNumberInfoFragment it was built with when the view is clicked; that fragment
 * attaches it to its close button.
 */
package app.harvest.receive;

import android.view.View;

public class DismissClickListener implements View.OnClickListener
{
    public final BatchNumberInfoFragment dialog;

    public DismissClickListener(BatchNumberInfoFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
