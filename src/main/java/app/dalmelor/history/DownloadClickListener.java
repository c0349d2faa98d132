package app.dalmelor.history;

import android.view.View;

/**
 * pendingDownloads is read at click time, so it reflects the holder's latest bind, while position
 * is fixed when the listener is created.
 */
public class DownloadClickListener implements View.OnClickListener {

    public final FormAdapter formAdapter;
    public final FormAdapter.FormViewHolder holder;
    public final int position;

    public DownloadClickListener(FormAdapter formAdapter, FormAdapter.FormViewHolder holder, int position) {

        this.formAdapter = formAdapter;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View view) {

        // Hands the names of the images missing on the device to the host activity, with the plan's
        // and the form's positions
        formAdapter.activityHost.onResult(holder.pendingDownloads, formAdapter.planIndex, position);

    }
    
}
