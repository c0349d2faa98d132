/*
 * Callback for a click on a list item, giving the clicked view and its position.
 */
package app.sync.event;

import android.view.View;

public interface EventClickListener {
    void onItemClick(View v, int position);
}
