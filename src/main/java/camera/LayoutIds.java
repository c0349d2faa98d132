package camera;

import com.lanterel.smartfarm.R;

/**
 * Layout resource numbers under the name the camera screens read them by (the same values as R.layout).
 */
public final class LayoutIds {

    public static final int camera_preview = R.layout.camera_preview;
    public static final int activity_camera = R.layout.activity_camera;
}
