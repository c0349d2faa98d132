/*
 * Click listener that hides a visible panel and shows a hidden one, with the down arrow shown
 * while collapsed and the up arrow while expanded.
 */
package app.expense.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;

/**
 * Listener to toggle visibility of panel.
 */
public class ToggleVisibilityListener implements View.OnClickListener {
    public final RelativeLayout contentLayout;
    public final ImageView arrowIcon;

    public ToggleVisibilityListener(CostOfProductionFragment fragment,
                                    RelativeLayout contentLayout,
                                    ImageView arrowIcon) {
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View view) {
        // GONE and INVISIBLE both count as hidden, so a click from either state makes the panel
        // VISIBLE.
        if (contentLayout.getVisibility() == View.VISIBLE) {
            arrowIcon.setImageResource(R.drawable.ic_down);
            contentLayout.setVisibility(View.GONE);
        } else {
            arrowIcon.setImageResource(R.drawable.ic_up);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
