/*
 * Checks runtime permissions for an activity and requests those not yet granted, either directly
 * or after a dialog that explains why. requestPermissions stores the request code and fills the
 * denied and rationale lists. If any denied permission needs a rationale, it shows a dialog whose
 * OK button (RetryListener) requests every denied permission and whose Cancel button
 * (ExitListener) finishes the activity. The activity's permission result then goes to
 * handleResult. The lists are shared with the listeners and cleared on each call, so one request
 * should finish before the next starts.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {

    public static PermissionChecker instance;
    public Activity activity;
    /**
     * RetryListener reads this list when its button is clicked, not when the dialog is built.
     */
    public List<String> deniedPermissions=new ArrayList<>();
    public List<String> rationalePermissions=new ArrayList<>();
    /**
     * Stays -1 until the first request; handleResult rejects any result whose code differs.
     */
    public int requestCode =-1;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests the given permissions that are not granted yet, showing a rationale dialog first
     * when the system asks for one.
     * @return true if any permission was missing
     */
    public boolean requestPermissions(int requestCode, String[] requiredPermissions) {
        this.requestCode = requestCode;
        // Clearing drops the previous call's results, including ones a still-open dialog would
        // otherwise request.
        deniedPermissions.clear();
        rationalePermissions.clear();
        for (String permission : requiredPermissions) {
            // The rationale flag is only queried for denied permissions, so every rationale entry
            // is also a denied entry.
            boolean shouldShowRequestPermissionRationale=false;
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
                shouldShowRequestPermissionRationale=ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            if(shouldShowRequestPermissionRationale) {
                rationalePermissions.add(permission);
            }

        }
        //Any missing permissions
        if (deniedPermissions.size() > 0) {
            // A single rationale permission routes the whole request through the dialog. The
            // message names only the rationale permissions, but OK requests all denied ones. For
            // example, with CAMERA needing a rationale and ACCESS_FINE_LOCATION denied without
            // one, the message reads "You need to grant access to camera" and OK requests both.
            // With no rationale, the else branch requests the denied permissions directly.
            if(rationalePermissions.size()>0){
               String message = "You need to grant access to "+ describePermission(rationalePermissions.get(0));
               for (int i = 1; i < rationalePermissions.size(); i++)
                    message = message + ", "+describePermission(rationalePermissions.get(i));
                RetryListener retryListener = new RetryListener(this, requestCode);
                ExitListener exitListener= new ExitListener(this);
                // If the activity is null or finishing, nothing is shown or requested, yet true is
                // still returned.
                if(activity!= null && !activity.isFinishing()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            activity);
                    alertDialogBuilder.setMessage(message);
                    alertDialogBuilder.setPositiveButton("OK", retryListener);
                    alertDialogBuilder.setNegativeButton("Cancel", exitListener);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

            }else
                ActivityCompat.requestPermissions(activity
                        , deniedPermissions.toArray(new String[deniedPermissions.size()])
                        , requestCode);
            // True only means something was missing; the outcome arrives later through
            // handleResult.
            return true;
        }
        return false;
    }
    /**
     * Handles the result of a permission request.
     * @param requestCode request code
     * @param grantResults result array
     * @return true if all permissions were granted, or always on Android versions before runtime permissions
     */
    public boolean handleResult(int requestCode, int[] grantResults) {

        boolean value=true;
        // LOLLIPOP_MR1 is API 22, so this branch runs on API 23 and above; earlier versions always
        // return true.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1) {
            value=false;
            // A foreign request code gives false with no toast.
            if (requestCode == this.requestCode) {
                // An empty result array, which the platform sends when the request is interrupted,
                // counts as a refusal and shows the toast.
                if (grantResults.length > 0) {
                    value=true;
                    for (int grantResult: grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            value=false;
                            break;
                        }
                    }
                }
                if(!value)
                    Toast.makeText(activity
                            , "Oops we need all these permissions.Please grant them next time!"
                            , Toast.LENGTH_SHORT).show();

            }
        }
        return value;

    }
    /**
     * Maps a permission string to a short label for the rationale message. Both location
     * permissions map to "GPS", and any permission not listed falls back to "better experience".
     */
    public final String describePermission(final String permission) {
        String value;
        switch (permission) {
            case Manifest.permission.INTERNET:
                value= "Internet";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                value= "GPS";

                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                value= "read data";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                value= "write data";

                break;
            case Manifest.permission.CALL_PHONE:
                value= "phone call";

                break;
            case Manifest.permission.VIBRATE:
                value= "vibration to notify";
                break;
            case Manifest.permission.CAMERA:
                value= "camera";
                break;
            default:
                value= "better experience";
        }
        return value;
    }
}
