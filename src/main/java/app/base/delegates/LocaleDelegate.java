/*
 * Turns a user's stored preferred-locale string into a Locale. It splits on an underscore or,
 * failing that, a dash, and falls back to English with region IN when there is no user, no
 * preference, or no separator at all.
 */
package app.base.delegates;

import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.ILocaleDelegate;

import java.util.Locale;

/**
 * Holds the default implementation of the {@link ILocaleDelegate} methods.
 */

public final class LocaleDelegate {

    public static Locale getUserLocale(ILocaleDelegate _this, Users user) {

        String preferredLocale = (user != null) ? user.getPreferredLocale() : null;
        Locale locale;

        // The underscore is checked before the dash, so "en_US" and "en-US" both give language en
        // and region US, and only the first two pieces are used.
        if (preferredLocale != null) {
            // Handle different possible separators (underscore or dash)

            if (preferredLocale.contains("_")) {
                String[] parts = preferredLocale.split("_");
                locale = new Locale(parts[0], parts[1]);
            } else if (preferredLocale.contains("-")) {
                String[] parts = preferredLocale.split("-");
                locale = new Locale(parts[0], parts[1]);
            } else {
                locale = new Locale("en", "IN");
            }
        } else {
            locale = new Locale("en", "IN");
        }

        return locale;
    }
}
