/*
 * Forwards a click to the adapter's photoListener, passing the position and item list captured
 * when this listener was built.
 */
package alerts.ui;

import android.view.View;

import java.util.ArrayList;

public class AlertClickListener implements View.OnClickListener {
    public final AlertListAdapter holder;
    public final int position;
    /**
     * Raw list, handed on unchanged to onImageClick.
     */
    public final ArrayList items;

    public AlertClickListener(AlertListAdapter holder, int position, ArrayList items){
        this.holder = holder;
        this.position = position;
        this.items = items;
    }
    @Override
    public void onClick(View view) {
        holder.photoListener.onImageClick(position,items);
    }
}
