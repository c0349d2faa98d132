/*
 * Lets the user call the farmer shown in the activity. It copies the farmer's mobile number onto
 * elnoTorObject, checks the call permission, and opens a confirm dialog whose positive button
 * places the call.
 */
package app.melvelix.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

import org.apache.commons.lang3.StringUtils;

public class CallFarmerClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public CallFarmerClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the farmer's mobile number is null or empty.
        if (!StringUtils.isEmpty(activity.farmer.getMobileNumber())) {

            String[] perms = {Manifest.permission.CALL_PHONE};
            // The number is copied onto elnoTorObject, which is the object later handed to
            // callFarmer.
            activity.elnoTorObject.mobileNumber = activity.farmer.getMobileNumber();
            // The dialog is shown only when requestPermissions, made with request code 123,
            // returns false; when it returns true, this tap ends here.
            if (!activity.getPermissionGranter().requestPermissions(123, perms)) {
                activity.callDialog.show();
                // The buttons are fetched after show() and given new listeners on every tap. The
                // positive button dismisses and then calls callFarmer, while the negative one only
                // dismisses.
                Button posButton = activity.callDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negButton = activity.callDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                posButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.callDialog.dismiss();
                        activity.callFarmer(activity, activity.elnoTorObject);
                    }
                });
                negButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.callDialog.dismiss();
                    }
                });
            }
        }
    }
}
