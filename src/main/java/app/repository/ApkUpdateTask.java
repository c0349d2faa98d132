package app.repository;

import com.lanterel.smartfarm.core.entity.dto.ApkVersionDTO;

/**
 * The APK update ApkUpdater.downloadAndInstall is working on: the updater and the version the
 * server offered.
 */
public class ApkUpdateTask {
    public final ApkUpdater updater;
    public final ApkVersionDTO apkVersionDTO;

    public ApkUpdateTask(ApkUpdater updater, ApkVersionDTO apkVersionDTO) {
        this.updater = updater;
        this.apkVersionDTO = apkVersionDTO;
    }
}
