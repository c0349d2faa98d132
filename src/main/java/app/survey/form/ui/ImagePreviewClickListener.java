/*
 * Forwards a tap on a history card's download bar to the adapter's callback with the holder's
 * pending file names and the position bound for that card.
 */
package app.survey.form.ui;

import android.view.View;

public class ImagePreviewClickListener implements View.OnClickListener {
    public final SurveyHistoryAdapter adapter;
    public final SurveyHistoryAdapter.SurveyHistoryViewHolder holder;
    public final int position;

    public ImagePreviewClickListener(SurveyHistoryAdapter surveyHistoryAdapter, SurveyHistoryAdapter.SurveyHistoryViewHolder surveyHistoryViewHolder, int position) {
        this.adapter = surveyHistoryAdapter;
        this.holder = surveyHistoryViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder's list is read at tap time, so it holds whatever the holder's latest bind put
        // there.
        adapter.callback.onResult(holder.pendingDownloads, position);
    }
}
