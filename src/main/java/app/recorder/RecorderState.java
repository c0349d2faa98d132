/*
 * Static, process-wide settings shared by the recorder classes. maxDuration counts seconds, and -1
 * means no limit; title and message start empty.
 */
package app.recorder;

import android.content.Context;

public class RecorderState {

    public static String title, message;
    public static Context context;
    public static SaveTarget saveTarget;
    public static OutputFormat outputFormat;
    public static AudioEncoder audioEncoder;
    public static int maxDuration = -1;

    static {
        title = "";
        message = "";
    }
}
