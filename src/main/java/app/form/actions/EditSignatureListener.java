/*
 * Reopens the signature pad to edit an existing signature. A click logs an analytics event, then
 * starts SignaturePadActivity with the farmer's name, the signature statement and the edit flag
 * set to true.
 */
package app.form.actions;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

import app.util.AppUtils;

public class EditSignatureListener implements View.OnClickListener {

    public final CropActivityFormFragment parent;

    public EditSignatureListener(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(parent.getBaseActivity(), parent.getString(R.string.module_addCustomForm), parent.getString(R.string.feature_editSignature));
        Intent intent = new Intent(parent.getActivity(), SignaturePadActivity.class);
        intent.putExtra("name", parent.farmerName);
        intent.putExtra("isEditSignature", true);
        intent.putExtra("signatureStatement", parent.activityMaster.getSignatureStatement());
        // Uses request code 1212, as AddSignatureListener does, so the fragment's onActivityResult
        // receives both results under the same code.
        parent.startActivityForResult(intent, 1212);
    }
}
