package com.lanterel.smartfarm.modules.base;

import android.content.Context;
import android.view.View;

import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;

/**
 * Screen-size helpers, plus button animation tied to a bottom sheet.
 */
public interface IUIDelegate {

    void animateButton(Context context, View btn, UserLockBottomSheetBehavior mUserLockBottomSheetBehavior);

    int getScreenWidth(Context context);

    int getScreenHeight(Context context);

}
