/*
 * Cancel-button listener for PermissionChecker's rationale dialog. It shows a short toast saying
 * every permission is needed, then finishes the checker's activity, which it reads at click time.
 */
package permission;

import android.content.DialogInterface;
import android.widget.Toast;

public class ExitListener implements DialogInterface.OnClickListener {

    public final PermissionChecker checker;
    public ExitListener(PermissionChecker checker) {

        this.checker= checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Toast.makeText(checker.activity
                , "Oops we need all these permissions.Please grant them next time!"
                , Toast.LENGTH_SHORT).show();
        checker.activity.finish();
    }
}
