/*
 * Handles the call action on the farmer info screen. When the farmer has a mobile number, it
 * requests the phone-call permission. If that request returns false, it shows the screen's shared
 * dialog: confirming dismisses it and calls the farmer, while cancelling only dismisses it.
 */
package app.elnotor.harvest.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FarmerRelatedInfoScreen;

import org.apache.commons.lang3.StringUtils;

public class CallClickListener implements View.OnClickListener {

    public final FarmerRelatedInfoScreen screen;

    public CallClickListener(FarmerRelatedInfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // StringUtils.isEmpty treats null and "" alike, so for a farmer with no number the click
        // does nothing.
        if (!StringUtils.isEmpty(screen.farmer.getMobileNumber())) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            // Only a false result leads to the dialog; a true result ends the click here.
            if (!screen.getPermissionGranter().requestPermissions(123, permissions)) {
                screen.dialog.show();
                // The buttons are fetched after show(), because an AlertDialog creates its buttons
                // only once shown and getButton can return null before that.
                Button positiveButton = screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = screen.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // A listener set directly on a dialog button replaces the default
                // dismiss-on-click, so each handler calls dismiss itself.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screen.dialog.dismiss();
                        screen.callFarmer(screen, screen.farmer);
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screen.dialog.dismiss();
                    }
                });
            }
        }
    }
}
