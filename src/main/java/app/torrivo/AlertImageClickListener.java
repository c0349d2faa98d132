/*
 * On a tap, copies the adapter's image keys into a list in key set iteration order and hands it to
 * the activity with the row's position, matching the order used when binding.
 */
package app.torrivo;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.util.ArrayList;

public class AlertImageClickListener implements View.OnClickListener {

    public final int position;
    public final AlertImageAdapter adapter;
    public AlertImageClickListener(AlertImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        ArrayList<FileMaster> fileMasters = new ArrayList<>(adapter.images.keySet());
        adapter.activity.onImageClick(position, fileMasters);

    }
}
