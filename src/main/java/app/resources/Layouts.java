package app.resources;

import com.lanterel.smartfarm.R;

/**
 * Layout resource numbers under the name RecordingDialog reads them by (the same values as R.layout).
 */
public final class Layouts {

    public static final int sound_dialog = R.layout.sound_dialog;
}
