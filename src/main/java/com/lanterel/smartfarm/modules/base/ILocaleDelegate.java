package com.lanterel.smartfarm.modules.base;

import com.lanterel.smartfarm.core.entity.models.Users;

import java.util.Locale;

/**
 * Resolves which Locale to use for a given user record.
 */
public interface ILocaleDelegate {

    Locale getUserLocale(Users user);


}
