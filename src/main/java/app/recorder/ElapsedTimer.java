/*
 * Counts elapsed time for RecordingDialog in one-second ticks and shows it as mm:ss. Each run
 * reposts itself through the handler, so it keeps ticking until removed. It switches the dialog to
 * playback once RecorderState.maxDuration is exceeded.
 */
package app.recorder;

import android.os.Handler;

public class ElapsedTimer implements Runnable {

    public RecordingView dialog;
    public Handler handler;

    public int seconds, minutes;

    public ElapsedTimer(RecordingView dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
        seconds = 0;
        minutes = 0;
    }

    @Override
    public void run() {
        ++seconds;
        if (seconds == 60) {
            ++minutes;
            seconds = 0;
        }
        int value = RecorderState.maxDuration;
        // A value of -1 means no limit. With maxDuration 5, ticks one to five show 00:01 to 00:05,
        // and the sixth tick (5 < 6) calls showPlayback and stops reposting.
        if (value != -1 && value < (minutes * 60 + seconds)) {
            ((RecordingDialog) dialog).showPlayback();
            handler.removeCallbacks(this);
        } else {
            ((RecordingDialog) dialog).timerText.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            handler.postDelayed(this, 1000);
        }
    }
}
