/*
 * Reports a file load starting, completing with its Bitmap, or failing.
 */
package com.lanterel.smartfarm.modules.base;

import android.graphics.Bitmap;

public interface IFileLoadStatus {
    void onFileLoadStarted();

    void onFileLoadCompleted(Bitmap bitmap);

    void onFileLoadFailed();
}
