/*
 * Reports a tap on an operation row to the adapter's listener with that row's functionality name,
 * which may be null. Taps are ignored when no listener is set.
 */
package app.common.ui;

import android.view.View;

public class MenuItemClickListener implements View.OnClickListener {
    public final UserOperationAdapter adapter;
    public final int position;

    public MenuItemClickListener(UserOperationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter.operations.get(position).getFunctionalityName(), view);
        }
    }
}
