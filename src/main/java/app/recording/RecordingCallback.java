/*
 * Gives the recorder library the owning VoiceRecorder as its save target and adds no behaviour of
 * its own.
 */
package app.recording;

import app.recorder.SaveTarget;

public class RecordingCallback implements SaveTarget {
    public final VoiceRecorder recorder;

    public RecordingCallback(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

}
