/*
 * Click handler for a history card's download bar. On click it passes the holder's pendingImages
 * list, as it stands at that moment, and the bound position to the adapter's StringListCallback
 * host.
 */
package app.activities.adapter;

import android.view.View;

public class ImageDownloadClickListener implements View.OnClickListener {
    public final FormHistoryAdapter adapter;
    public final FormHistoryAdapter.FormHistoryViewHolder holder;
    public final int position;

    public ImageDownloadClickListener(FormHistoryAdapter adapter, FormHistoryAdapter.FormHistoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.host.onResult(holder.pendingImages, position);
    }
}
