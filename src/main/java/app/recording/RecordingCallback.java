package app.recording;

import app.recorder.h;

/**
 * Keeps the VoiceRecorder that created it; startRecording registers it as the recorder callback.
 */
public class RecordingCallback implements h {
    public final VoiceRecorder recorder;

    public RecordingCallback(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

}
