package app.recorder;

public enum AudioEncoder {
    AAC(3),
    AAC_ELD(5),
    AMR_NB(1),
    AMR_WB(2),
    DEFAULT(0),
    HE_AAC(4);

    /**
     * Passed unchanged to MediaRecorder.setAudioEncoder, so each code must match that platform's
     * value.
     */
    public final int code;

    AudioEncoder(int code) {
        this.code = code;
    }
}
