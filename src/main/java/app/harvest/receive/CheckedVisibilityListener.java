package app.harvest.receive;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Keeps fragment.autoReceive in step with the toggle and shows the received section only while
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
            fragment.autoReceive = true;
            fragment.receivedLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            fragment.autoReceive = false;
            fragment.receivedLayout.setVisibility(View.GONE);
        }
    }
}
