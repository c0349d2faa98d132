/*
 * Click listener that collapses a panel when it is visible and expands it otherwise. It shows the
 * up arrow while collapsed and the down arrow while expanded, the reverse of
 * ToggleVisibilityListener.
 */
package app.expense.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;

/**
 * Listener to toggle visibility of a panel, with the arrow icons swapped.
 */
public class ToggleVisibilityInverseListener implements View.OnClickListener {
    public final RelativeLayout contentLayout;
    public final ImageView arrowIcon;

    public ToggleVisibilityInverseListener(CostOfProductionFragment fragment,
                                           RelativeLayout contentLayout,
                                           ImageView arrowIcon) {
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is expanded
        // on click.
        if (contentLayout.getVisibility() == View.VISIBLE) {
            arrowIcon.setImageResource(R.drawable.ic_up);
            contentLayout.setVisibility(View.GONE);
        } else {
            arrowIcon.setImageResource(R.drawable.ic_down);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
