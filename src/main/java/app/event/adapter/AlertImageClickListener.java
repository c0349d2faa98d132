/*
 * On a tap, copies the adapter's image keys into a list in key iteration order and reports it,
 * with the tapped position, to the adapter's FileLoadListener through onFilesLoaded.
 */
package app.event.adapter;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.util.ArrayList;

public class AlertImageClickListener implements View.OnClickListener {

    public final AlertImageAdapter adapter;
    public final int position;

    public AlertImageClickListener(AlertImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<FileMaster> files = new ArrayList<>(adapter.images.keySet());
        adapter.listener.onFilesLoaded(position, files);
    }
}
