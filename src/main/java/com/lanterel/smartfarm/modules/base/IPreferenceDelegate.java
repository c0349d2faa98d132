package com.lanterel.smartfarm.modules.base;

import android.content.Context;
import android.os.Bundle;

/**
 * Stores, restores and clears Bundle data under a string key.
 */
public interface IPreferenceDelegate {
    // Cacheing

    void savePreferences(Context context, String key, Bundle data);

    Bundle restorePreferenceData(Context context, String key);

    void clearSharedPreferences(Context baseContext, String key);
}
