/*
 * Forwards a tap on one action icon to the adapter's OnIconClickListener, passing that row's icon
 * id and the tapped view.
 */
package app.event.adapter;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.EventActionIconList;

import java.util.ArrayList;

public class ActionIconClickListener implements View.OnClickListener {

    public final EventActionIconAdapter adapter;
    public final int position;

    public ActionIconClickListener(EventActionIconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        // Listener and items are read from the adapter at click time, while the position is fixed
        // when the row is bound.
        EventActionIconAdapter.OnIconClickListener listener = adapter.listener;
        ArrayList <EventActionIconList> items = adapter.items;
        if (listener != null)
            listener.onIconClick(items.get(position).getIconId(), v);
    }
}
