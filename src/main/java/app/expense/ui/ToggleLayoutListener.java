/*
 * Expands or collapses a layout on each click and swaps the arrow icon to match: ic_up while the
 * layout shows, ic_down while it is gone.
 */
package app.expense.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;

public class ToggleLayoutListener implements View.OnClickListener {

    public final RelativeLayout layout;
    public final ImageView arrowIcon;

    public ToggleLayoutListener(CostOfProductionFragment owner, RelativeLayout layout, ImageView arrowIcon) {
        this.layout = layout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View v) {
        // A visible layout is hidden, and any other state is made visible.
        if (this.layout.getVisibility() == View.VISIBLE) {
            this.arrowIcon.setImageResource(R.drawable.ic_down);
            // GONE rather than INVISIBLE, so the collapsed layout frees its space in the parent.
            this.layout.setVisibility(View.GONE);
        } else {
            this.arrowIcon.setImageResource(R.drawable.ic_up);
            this.layout.setVisibility(View.VISIBLE);
        }
    }
}
