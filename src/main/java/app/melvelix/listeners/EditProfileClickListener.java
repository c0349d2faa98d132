package app.melvelix.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;
import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

import java.io.Serializable;

public class EditProfileClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public EditProfileClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes elnoTorObject as Serializable along with the local farmer id. It is started
        // without a request code, so no result comes back here.
        Intent intentEditProfile = new Intent(activity, EditProfileActivity.class);
        intentEditProfile.putExtra("elnoTorObject", (Serializable) activity.elnoTorObject);
        intentEditProfile.putExtra("farmer_id", activity.farmerLocalId);
        activity.startActivity(intentEditProfile);
    }
}
