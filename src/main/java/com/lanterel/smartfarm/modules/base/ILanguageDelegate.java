/*
 * Default methods that forward language lookup and context localisation to static LanguageDelegate
 * helpers; extending ILocaleDelegate also gives implementors getUserLocale.
 */
package com.lanterel.smartfarm.modules.base;

import android.content.Context;

import app.base.delegates.LanguageDelegate;

import java.util.Locale;

public interface ILanguageDelegate extends ILocaleDelegate {

    default Locale getLanguage(String language) {
        return LanguageDelegate.getLanguage(this, language);
    }

    default Context setLanguage(Context baseContext, String locale) {
        return LanguageDelegate.setLanguage(this, baseContext, locale);
    }


}
