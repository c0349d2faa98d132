/*
 * Callback that receives the file records loaded for one event object id.
 */
package app.event.listeners;

import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.util.ArrayList;

public interface FileLoadListener {
    void onFilesLoaded(int eventObjId, ArrayList<FileMaster> list);
}
