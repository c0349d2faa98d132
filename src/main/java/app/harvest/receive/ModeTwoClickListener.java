/*
 * Switches the fragment to automatic batch numbering. It unchecks the existing-batch radio, hides
 * the selection text and both batch number fields, clears isUssdEnabled and autoBatchLoaded, and
 * sets automaticBatch.
 */
package app.harvest.receive;

import android.view.View;

public class ModeTwoClickListener implements View.OnClickListener
{
    public final HarvestEntryFragment fragment;

    public ModeTwoClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.existingBatchRadio.setChecked(false);
        fragment.existingBatchSelectionText.setVisibility(View.GONE);
        fragment.batchNumberEdit.setVisibility(View.GONE);
        fragment.batchNumberEditText.setVisibility(View.GONE);

        fragment.isUssdEnabled = false;
        fragment.autoBatchLoaded = false;
        fragment.automaticBatch = true;

    }
}
