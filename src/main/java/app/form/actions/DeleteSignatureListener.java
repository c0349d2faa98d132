/*
 * Removes the captured signature from the crop activity form. After logging an analytics event, it
 * hides the signature gallery and keeps the current file name in oldSignatureFileName. It then
 * shows, focuses and makes focusable the signature button again, and marks the signature as not
 * captured.
 */
package app.form.actions;

import android.view.View;

import com.lanterel.smartfarm.R;

import app.util.AppUtils;

public class DeleteSignatureListener implements View.OnClickListener {

    public final CropActivityFormFragment parent;

    public DeleteSignatureListener(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(parent.getBaseActivity(), parent.getString(R.string.module_addCustomForm), parent.getString(R.string.feature_deleteSignature));
        parent.galleryLayout.setVisibility(View.GONE);
        parent.oldSignatureFileName = parent.signatureFileName;
        parent.signatureButton.setVisibility(View.VISIBLE);
        parent.signatureButton.requestFocus();
        parent.signatureButton.setFocusable(true);
        parent.signatureButton.setFocusableInTouchMode(true);
        parent.signatureCaptured = false;
    }
}
