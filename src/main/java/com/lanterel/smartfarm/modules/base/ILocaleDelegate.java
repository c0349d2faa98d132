/*
 * getUserLocale is a default that passes the implementor and the user to LocaleDelegate.
 */
package com.lanterel.smartfarm.modules.base;

import com.lanterel.smartfarm.core.entity.models.Users;

import app.base.delegates.LocaleDelegate;

import java.util.Locale;

public interface ILocaleDelegate {

    default Locale getUserLocale(Users user) {
        return LocaleDelegate.getUserLocale(this, user);
    }


}
