/*
 * Host callbacks for tapped instruction images: onFileSelected when the media file exists,
 * onFileMissing with the name when it does not.
 */
package app.instructions;

import com.lanterel.smartfarm.core.entity.models.FileMaster;

public interface FileActionListener {

    void onFileSelected(FileMaster file);

    void onFileMissing(String fileName);

}
