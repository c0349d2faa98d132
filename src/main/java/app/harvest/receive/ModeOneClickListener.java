/*
 * Switches the fragment to typed batch entry. It unchecks the existing-batch radio, hides the
 * selection text and batchNumberEditText, shows batchNumberEdit, sets isUssdEnabled, and clears
 * automaticBatch and autoBatchLoaded.
 */
package app.harvest.receive;

import android.view.View;

public class ModeOneClickListener implements View.OnClickListener
{
    public final HarvestEntryFragment fragment;

    public ModeOneClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.existingBatchRadio.setChecked(false);
        fragment.existingBatchSelectionText.setVisibility(View.GONE);
        fragment.batchNumberEditText.setVisibility(View.GONE);
        fragment.batchNumberEdit.setVisibility(View.VISIBLE);
        fragment.isUssdEnabled = true;
        fragment.automaticBatch = false;
        fragment.autoBatchLoaded = false;

    }
}
