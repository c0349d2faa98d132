/*
 * Reopens the signature pad to redo an existing signature after logging the edit event. Unlike the
 * add listener, it forces edit mode on, both in the activity and in the intent.
 */
package app.elnotor.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

public class EditSignatureClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public EditSignatureClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logFeatureEvent(null, activity.getString(R.string.feature_editSignature));
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        intent.putExtra("name", activity.farmerName);
        // Setting the activity flag here means a later add click, which passes
        // activity.isEditSignature, also sends true unless the flag is reset.
        activity.isEditSignature = true;
        intent.putExtra("isEditSignature", true);
        intent.putExtra("signatureStatement", activity.signatureStatement);
        activity.startActivityForResult(intent, 1212);
    }
}
