/*
 * Recorder output formats, each paired with the integer code that RecordingDialog passes to
 * MediaRecorder.setOutputFormat.
 */
package app.recorder;

public enum OutputFormat {

    AAC_ADTS(6),
    AMR_NB(3),
    AMR_WB(4),
    DEFAULT(0),
    MPEG_4(2);

    public final int code;

    OutputFormat(int code) {
        this.code = code;
    }
}
