/*
 * Prepares a voice recording for the given activity and storage directory. It writes the recorder
 * settings into the shared static RecorderState, registers a RecorderLauncher in Registry and
 * opens the permission activity for microphone and storage access. It then makes sure the
 * directory exists and builds outputPath from a user- and time-stamped name. The permission
 * activity is started before outputPath is set, so outputPath is only current once startRecording
 * has returned.
 */
package app.recording;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.recorder.DurationUnit;
import app.recorder.OutputFormat;
import app.recorder.RecorderInitializer;
import app.recorder.RecorderLauncher;

import net.alhazmy13.gota.GotaActivity;

/**
 * Helper for records voice.
 */

public class VoiceRecorder {
    /**
     * Used to handle callbacks from {@link VoiceRecorder}.
     */
    public interface RecordingListener {
        /**
         * Receives the path of the saved recording file.
         */
        public void onRecordingSaved(String mResultFilePath);

    }

    /**
     * Set only after the storage directory exists or has been created.
     */
    public String directoryPath;

    public String fileName;

    public RecordingListener listener;

    public int state = 0;

    public String pendingMessage = "";

    public BaseActivity activity;

    public String storageDir;

    /** The file the next recording goes to, and the comma-separated list of those asked for so far. */
    public String outputPath;

    public String recordedFiles = "";

    public int fileIndex;


    public VoiceRecorder(BaseActivity activity,
                         String storageDir) {
        this.activity = activity;
        this.storageDir = storageDir;
    }

    public void startRecording() {
        RecorderInitializer recorderInitializer = new RecorderInitializer(activity);
        app.recorder.RecorderState.outputFormat = OutputFormat.MPEG_4;
        app.recorder.RecorderState.audioEncoder = app.recorder.AudioEncoder.AAC;
        // The limit is 30 times the SECONDS unit factor.
        app.recorder.RecorderState.maxDuration = 30 * DurationUnit.SECONDS.timeToSeconds;
        app.recorder.RecorderState.title = activity.getString(R.string.recordyourvoice);
        app.recorder.RecorderState.message = activity.getString(R.string.msg_press_mic);

        RecordingCallback recordingCallback = new RecordingCallback(this);
        // RecorderState is static, so these settings and the save target stay in place until the
        // next call overwrites them.
        app.recorder.RecorderState.saveTarget = recordingCallback;
        // Ask for the recording permissions; the recorder starts from the permission callback
        Context context = app.recorder.RecorderState.context;
        new ArrayList<>();
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Registry.listener is a single static slot, so this launcher replaces any earlier one.
        app.core.Registry.listener = new RecorderLauncher(recorderInitializer, storageDir);
        ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is not an
        // Activity.
        context.startActivity(new Intent(context, GotaActivity.class).putStringArrayListExtra("permissions", permissionList)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        File dir = new File(storageDir);
        // mkdirs is tried only when the directory is missing. If it fails, a toast is shown and
        // fileName and outputPath keep their previous values.
        if (!dir.exists() && !dir.mkdirs()) {
            activity.showToast(R.string.unableToCreateDirectory);
            return;
        } else {
            directoryPath = dir.getPath();
        }
        // Generate the file name
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss.SSS", Locale.US);
        // Locale.US keeps the digits ASCII, and the millisecond part makes names from the same
        // second differ, giving AUD_<user id>_<yyyyMMdd_HHmmss.SSS>.3gp.
        String timestamp = format.format(new Date());
        fileName = new StringBuilder("AUD_").append(activity.getCurrentUser().getUserId()).append("_").append(timestamp).append(".3gp").toString();
        // Joins the created directory with the generated name.
        outputPath = new File(directoryPath, fileName).getPath();
    }


}
