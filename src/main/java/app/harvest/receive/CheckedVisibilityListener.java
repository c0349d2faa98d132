package app.harvest.receive;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Keeps fragment.receivedChecked in step with the toggle and shows the received section only while
 * it is checked.
 */
public class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
    public final HarvestEntryFragment fragment;

    public CheckedVisibilityListener(HarvestEntryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            fragment.receivedChecked = true;
            fragment.receivedLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            fragment.receivedChecked = false;
            fragment.receivedLayout.setVisibility(View.GONE);
        }
    }
}
