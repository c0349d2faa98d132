/*
 * Copies the clicked checkbox's checked state into the fragment's harvestSettled flag on every
 * click. It must be attached to a CheckBox, because the view is cast.
 */
package app.harvest.receive;

import android.view.View;
import android.widget.CheckBox;

public class CheckBoxClickListener implements View.OnClickListener
{
    public final HarvestEntryFragment fragment;

    public CheckBoxClickListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
             fragment.harvestSettled = ((CheckBox) v).isChecked();

    }
}
