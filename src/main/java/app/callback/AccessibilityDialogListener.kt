/*
 * Opens the system accessibility settings screen with request code 1 when any button of the dialog
 * is clicked.
 */
package app.callback

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class AccessibilityDialogListener(val activity: Activity): DialogInterface.OnClickListener{
   override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),1)
    }
}
