/*
 * On each click, hands the fragment given at construction to HarvestEntryFragment's static
 * launchExistingBatch method.
 */
package app.harvest.receive;

import android.view.View;

public class ActionClickListener implements View.OnClickListener
{
    public final HarvestEntryFragment fragment;

    public ActionClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {

        HarvestEntryFragment.launchExistingBatch(fragment);
    }
}
