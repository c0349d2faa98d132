/*
 * Logs the add-signature event and opens the signature pad, passing the farmer name, the
 * activity's current edit flag and the signature statement.
 */
package app.elnotor.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

public class AddSignatureClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public AddSignatureClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logFeatureEvent(null, activity.getString(R.string.feature_addSignature));
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        intent.putExtra("name", activity.farmerName);
        intent.putExtra("isEditSignature", activity.isEditSignature);
        intent.putExtra("signatureStatement", activity.signatureStatement);
        // Request code 1212 is the same one EditSignatureClickListener sends, so both results
        // reach onActivityResult with one code.
        activity.startActivityForResult(intent, 1212);
    }
}
