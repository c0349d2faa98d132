/*
 * Shows a progress indicator with a message, and closes it again.
 */
package com.lanterel.smartfarm.modules.base;

public interface IProgress {

    void showProgress(String message);

    void closeProgress();
}
