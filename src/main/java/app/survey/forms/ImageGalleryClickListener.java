/*
 * On click, passes the holder's pendingImageNames and the stored position to the adapter's host
 * callback. The list is read at click time, so it matches the holder's latest bind.
 */
package app.survey.forms;

import android.view.View;

public class ImageGalleryClickListener implements View.OnClickListener {
    public final SurveyHistoryAdapter adapter;
    public final SurveyHistoryAdapter.SurveyHistoryViewHolder holder;
    public final int position;

    public ImageGalleryClickListener(SurveyHistoryAdapter adapter, SurveyHistoryAdapter.SurveyHistoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.host.onResult(holder.pendingImageNames, position);
    }
}
