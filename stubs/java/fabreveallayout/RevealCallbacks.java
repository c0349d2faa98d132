// Stand-in for the FABRevealLayout library's callback (com.truizlop.fabreveallayout
// OnRevealChangeListener, not on Maven Central), under the package the app names.
package fabreveallayout;

import android.view.View;

public final class RevealCallbacks {
    private RevealCallbacks() { }

    public interface OnRevealChangeListener {
        default void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView) { }

        default void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView) { }
    }
}
