/*
 * For any message it receives, shows a long toast with the unable-to-open-image string on the
 * given looper's thread, ignoring the message's contents.
 */
package camera;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public final class ToastHandler extends Handler {
    public final Activity activity;

    public ToastHandler(Looper looper, Activity activity) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(activity, StringResources.supportcamera_msg_unable_to_open_image, Toast.LENGTH_LONG).show();
    }
}
