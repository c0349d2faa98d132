package app.resources;

import com.lanterel.smartfarm.R;

/**
 * Drawable resource numbers under the name RecordingDialog reads them by (the same values as R.drawable).
 */
public final class Drawables {

    public static final int ic_play = R.drawable.ic_play;
    public static final int ic_pause = R.drawable.ic_pause;
}
