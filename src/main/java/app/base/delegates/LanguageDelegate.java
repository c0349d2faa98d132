package app.base.delegates;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.lanterel.smartfarm.modules.base.ILanguageDelegate;

import java.util.Locale;

/**
 * Holds the default implementations of the {@link ILanguageDelegate} methods.
 */

public final class LanguageDelegate {

    /**
     * Locale.setDefault changes the locale for the whole process. updateConfiguration changes this
     * context's resources in place, and the same context is returned.
     */
    public static Context setLanguage(ILanguageDelegate _this, Context context, String newLanguageTag) {
        Locale newLocale = _this.getLanguage(newLanguageTag);
        Locale.setDefault(newLocale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }

    public static Locale getLanguage(ILanguageDelegate _this, @NonNull String languageTag) {
        Locale newLocale;
        // The tag needs text after the dash. "en-" splits into one part and throws.
        if (languageTag.contains("-")) {//converting regional language format to system understandable format
            String[] splittedTag = languageTag.split("-");
            newLocale = new Locale(splittedTag[0], splittedTag[1]);
            // A region that is neither two characters nor a three-digit code such as "419"
            // gets an "r" prefix.
            if (newLocale.getCountry().trim().length() != 2 && !splittedTag[1].matches("\\d{3}")) {
                newLocale = new Locale(splittedTag[0], 'r' + splittedTag[1]);
            }
        } else {
            newLocale = new Locale(languageTag);
        }

        return newLocale;
    }
}
