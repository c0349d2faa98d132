/*
 * Handles the logout button of the compliance page's cancel dialog by calling logout(false) on the
 * hosting activity, which must be a GdprActivity.
 */
package app.ui.gdpr;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.gdpr.GdprActivity;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final GdprComplianceFragment fragment;

    public LogoutClickListener(GdprComplianceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((GdprActivity)fragment.getBaseActivity()).logout(false);
    }
}
