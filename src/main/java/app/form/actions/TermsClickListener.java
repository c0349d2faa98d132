/*
 * Shows the GDPR terms dialog when the link is clicked, after logging an analytics event. Nothing
 * is shown if the fragment's dialog has not been created yet.
 */
package app.form.actions;

import android.view.View;

import com.lanterel.smartfarm.R;

import app.util.AppUtils;

public class TermsClickListener implements View.OnClickListener {
    public final CropActivityFormFragment parent;

    public TermsClickListener(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(parent.getBaseActivity(), parent.getString(R.string.module_addCustomForm), parent.getString(R.string.feature_gdprTermsAndConditionsLink));
        if (parent.gdprDialog != null) {
            parent.gdprDialog.show();
            // The window attributes are applied after show, using the popup layout parameters held
            // by the fragment.
            parent.gdprDialog.getWindow().setAttributes(parent.popupLayoutParams);
        }
    }
}
