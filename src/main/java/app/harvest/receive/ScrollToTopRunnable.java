/*
 * Scrolls the NestedScrollView given at construction back to offset (0, 0) each time it runs.
 */
package app.harvest.receive;

import androidx.core.widget.NestedScrollView;

public class ScrollToTopRunnable implements Runnable
{
    public final NestedScrollView scrollView;

    public ScrollToTopRunnable(final HarvestEntryFragment fragment, final NestedScrollView rootLayout)
    {
        this.scrollView = rootLayout;
    }

    @Override
    public void run()
    {
        scrollView.scrollTo(0,0);
    }
}
