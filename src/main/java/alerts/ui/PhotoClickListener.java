/*
 * Callback for a tapped alert photo, given its position and the file list.
 */
package alerts.ui;

import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.util.ArrayList;

public interface PhotoClickListener {

    void onImageClick(int position, ArrayList<FileMaster> Models);

}
