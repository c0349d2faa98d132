/*
 * Switches the fragment to picking an existing batch. It unchecks the manual and automatic radios,
 * shows the selection text, hides batchNumberEdit, clears isUssdEnabled and automaticBatch, and
 * sets autoBatchLoaded; batchNumberEditText is left as is.
 */
package app.harvest.receive;

import android.view.View;

public class ModeThreeClickListener implements View.OnClickListener
{
    public final HarvestEntryFragment fragment;

    public ModeThreeClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.manualRadio.setChecked(false);
        fragment.automaticRadio.setChecked(false);
        fragment.existingBatchSelectionText.setVisibility(View.VISIBLE);
        fragment.batchNumberEdit.setVisibility(View.GONE);
        fragment.isUssdEnabled = false;
        fragment.automaticBatch = false;
        fragment.autoBatchLoaded = true;

    }
}
