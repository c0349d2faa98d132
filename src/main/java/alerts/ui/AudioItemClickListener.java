/*
 * Handles taps on an audio row's delete button by passing that row's path to the adapter's
 * selectionCallback. The callback must be set before the first tap.
 */
package alerts.ui;

import android.view.View;

public class AudioItemClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final String audioPath;

    public AudioItemClickListener(AudioListAdapter adapter, String audioPath) {
        this.adapter = adapter;
        this.audioPath = audioPath;
    }

    @Override
    public void onClick(View v) {
        adapter.selectionCallback.onAudioSelected(audioPath);
    }
}
