/*
 * Seeds the shared RecorderState with the context, a blank title and message, MPEG-4 output and
 * AAC encoding. Construct it before any RecordingDialog reads those fields.
 */
package app.recorder;

import android.content.Context;

public class RecorderInitializer {

    public RecorderInitializer(final Context context) {
        RecorderState.context = context;
        RecorderState.title = "";
        RecorderState.message = "";
        RecorderState.outputFormat = OutputFormat.MPEG_4;
        RecorderState.audioEncoder = AudioEncoder.AAC;
    }
}
