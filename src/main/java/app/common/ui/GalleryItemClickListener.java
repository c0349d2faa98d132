/*
 * Forwards a tap on a gallery image to the adapter's PhotoClickListener, passing the position
 * fixed at bind time and null.
 */
package app.common.ui;

import android.view.View;

public class GalleryItemClickListener implements View.OnClickListener {

    public final GalleryAdapter holder;
    public final int position;

    public GalleryItemClickListener(GalleryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onImageClick(position, null);
    }
}
