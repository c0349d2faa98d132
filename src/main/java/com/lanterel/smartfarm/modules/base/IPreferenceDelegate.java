/*
 * Default methods for caching a Bundle under a key: save, restore and clear each forward to a
 * static PreferenceDelegate helper, with the implementor as the first argument. BaseFragment
 * overrides them with the same forwarding.
 */
package com.lanterel.smartfarm.modules.base;

import android.content.Context;
import android.os.Bundle;

import app.base.delegates.PreferenceDelegate;

public interface IPreferenceDelegate {
    // Cacheing

    default void savePreferences(Context context, String key, Bundle data) {
        PreferenceDelegate.savePreferences(this, context, key, data);
    }

    default Bundle restorePreferenceData(Context context, String key) {
        return PreferenceDelegate.restorePreferenceData(this, context, key);
    }

    default void clearSharedPreferences(Context baseContext, String key) {
        PreferenceDelegate.clearSharedPreferences(this, baseContext, key);
    }
}
