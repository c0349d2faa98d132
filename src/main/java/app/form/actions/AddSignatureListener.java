/*
 * Opens the signature pad to capture a new signature. A click logs an analytics event, then starts
 * SignaturePadActivity with the farmer's name, the activity's signature statement and the edit
 * flag set to false.
 */
package app.form.actions;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

import app.util.AppUtils;

public class AddSignatureListener implements View.OnClickListener {

    public final CropActivityFormFragment parent;

    public AddSignatureListener(CropActivityFormFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        AppUtils.trackEvent(parent.getBaseActivity(), parent.getString(R.string.module_addCustomForm), parent.getString(R.string.feature_addSignature));
        Intent intent = new Intent(parent.getActivity(), SignaturePadActivity.class);
        intent.putExtra("name", parent.farmerName);
        intent.putExtra("isEditSignature", false);
        intent.putExtra("signatureStatement", parent.activityMaster.getSignatureStatement());
        // The result comes back through the fragment's onActivityResult with request code 1212,
        // the same code that EditSignatureListener uses.
        parent.startActivityForResult(intent, 1212);
    }
}
