/*
 * Closes the dialog that lists forms which could not be submitted, reloads the draft list from
 * page one and leaves selection mode.
 */
package app.drafts.list;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final DraftedFormsFragment drafted;

    DismissClickListener(DraftedFormsFragment drafted) {
        this.drafted = drafted;
    }

    @Override
    public void onClick(View v) {
        drafted.nonSubmittableDialog.dismiss();
        drafted.reloadForms();
        drafted.hideSelectionBar();
    }
}
