/*
 * Default UI helpers: button animation tied to a bottom-sheet behaviour, and screen width and
 * height lookup, each forwarding to a static UiDelegate method with the implementor as the first
 * argument. BaseFragment overrides all three with the same forwarding.
 */
package com.lanterel.smartfarm.modules.base;

import android.content.Context;
import android.view.View;

import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;

import app.base.delegates.UiDelegate;

public interface IUIDelegate {

    default void animateButton(Context context, View btn, UserLockBottomSheetBehavior mUserLockBottomSheetBehavior) {
        UiDelegate.animateButton(this, context, btn, mUserLockBottomSheetBehavior);
    }

    default int getScreenWidth(Context context) {
        return UiDelegate.getScreenWidth(this, context);
    }

    default int getScreenHeight(Context context) {
        return UiDelegate.getScreenHeight(this, context);
    }

}
