package com.lanterel.smartfarm.modules.base;

import android.content.Context;

import java.util.Locale;

/**
 * Adds language lookup and context localisation on top of user locale resolution.
 */
public interface ILanguageDelegate extends ILocaleDelegate {

    Locale getLanguage(String language);

    Context setLanguage(Context baseContext, String locale);


}
