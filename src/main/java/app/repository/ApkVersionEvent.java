/*
 * Event object that passes an APK version record to listeners; the constructor reads the record's
 * version name, so the record and that name must be non-null.
 */
package app.repository;

import com.lanterel.smartfarm.core.entity.dto.ApkVersionDTO;

import java.util.EventObject;

public class ApkVersionEvent extends EventObject {
    public ApkVersionDTO apkVersion;

    public ApkVersionEvent(Object source, ApkVersionDTO apkversion) {
        super(source);
        float versionCode = apkversion.getVersionName().floatValue();
        this.apkVersion = apkversion;
    }



}
