/*
 * Builds one custom toast from the toast layout, with an info icon and a message view, centred
 * vertically and shown for the long duration. Each show call reuses that toast with new text and
 * vibrates the device for 200 ms.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class ToastHelper {
    private final Activity activity;
    private int duration;
    private Toast toast;
    private AdvancedTextView messageText;
    private Vibrator vibrator;

    public ToastHelper(Activity activity) {
        this.activity = activity;
        duration = Toast.LENGTH_LONG;
        View view = View.inflate(activity, R.layout.toast, null);

        ImageView notification = view.findViewById(R.id.infoicon);
        notification.setImageResource(R.drawable.info_outline_new);

        messageText = view.findViewById(R.id.infotext);

        toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);

        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void show(String message) {
        messageText.setText(message);
        toast.setDuration(duration);
        toast.show();
        // Below API 26 the millisecond vibrate overload is used, and only if a vibrator was found;
        // from API 26 on, a one-shot VibrationEffect at default amplitude is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (vibrator != null)
                vibrator.vibrate(200);
        } else {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(vibrationEffect);
        }
    }
}
