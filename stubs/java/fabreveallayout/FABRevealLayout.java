// Stand-in for FABRevealLayout (com.truizlop.fabreveallayout:library, not on Maven Central),
// under the package the app names. Children: a FloatingActionButton, the main view and the
// secondary view. Tapping the button swaps the main view for the secondary one; revealMainView
// swaps back. The listener hears of each swap.
package fabreveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FABRevealLayout extends RelativeLayout {
    private RevealCallbacks.OnRevealChangeListener listener;
    private View fab, mainView, secondaryView;

    public FABRevealLayout(Context context) { super(context); }

    public FABRevealLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public FABRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (fab == null && child instanceof FloatingActionButton) fab = child;
            else if (mainView == null) mainView = child;
            else if (secondaryView == null) secondaryView = child;
        }
        if (secondaryView != null) secondaryView.setVisibility(GONE);
        if (fab != null) {
            fab.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { revealSecondaryView(); }
            });
        }
    }

    public void setOnRevealChangeListener(RevealCallbacks.OnRevealChangeListener listener) { this.listener = listener; }

    public boolean isShowingMainView() { return mainView != null && mainView.getVisibility() == VISIBLE; }

    public void revealSecondaryView() {
        if (mainView != null) mainView.setVisibility(GONE);
        if (fab != null) fab.setVisibility(GONE);
        if (secondaryView != null) secondaryView.setVisibility(VISIBLE);
        if (listener != null) listener.onSecondaryViewAppeared(this, secondaryView);
    }

    public void revealMainView() {
        if (secondaryView != null) secondaryView.setVisibility(GONE);
        if (mainView != null) mainView.setVisibility(VISIBLE);
        if (fab != null) fab.setVisibility(VISIBLE);
        if (listener != null) listener.onMainViewAppeared(this, mainView);
    }
}
