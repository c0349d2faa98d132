/*
 * Answers Registry.Listener requests by opening a new RecordingDialog on RecorderState.context and
 * naming its output file with the stored prefix. That context must be an Activity, because the
 * dialog casts it to one.
 */
package app.recorder;

import app.core.Config;
import app.core.Registry;

public class RecorderLauncher implements Registry.Listener {

    public final String filePrefix;

    public RecorderLauncher(final RecorderInitializer initializer, final String prefix) {
        filePrefix = prefix;
    }

    public void showRecorder(final Config value) {
        RecordingDialog dialog = new RecordingDialog(RecorderState.context, filePrefix);
        dialog.show();
    }

}
