/*
 * Forwards a click on a menu row to the adapter's listener, with the row's position and the
 * operation stored there.
 */
package app.home.menu;

import android.view.View;

public class MenuClickListener implements View.OnClickListener {
	public final int position;
	public final HomeMenuAdapter adapter;

	public MenuClickListener(HomeMenuAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (adapter.listener != null) {
            adapter.listener.onUserOperation(v, position, adapter.operations.get(position));
    }
}
}
