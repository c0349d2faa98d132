/*
 * Base fragment that binds itself to its hosting BaseActivity and, in onActivityCreated, creates a
 * toast helper and an API client. Until then, activity, toast and restService are null. The
 * preference and UI defaults from the two interfaces are overridden here with the same forwarding
 * to PreferenceDelegate and UiDelegate. The transition helpers launch activities with a
 * shared-element animation on Android M and above when a view is given. refreshUI and
 * updateLandWithGeoCoordinates are empty hooks for subclasses.
 */
package com.lanterel.smartfarm.modules.base;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.base.delegates.PreferenceDelegate;
import app.base.delegates.UiDelegate;
import app.util.ToastHelper;

import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;

import java.io.IOException;
import java.sql.SQLException;

public abstract class BaseFragment extends Fragment implements IPreferenceDelegate, IUIDelegate {

    public BaseActivity activity;


    public ApiClient restService;
    public ToastHelper toast;

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;


    }

    public ApiClient getRestService() {
        return this.restService;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws ClassCastException; toast and
        // restService are built from that activity.
        this.activity = (BaseActivity) getActivity();
        toast = new ToastHelper(activity);
        restService = new ApiClient(activity);
    }

    /**
     * Does nothing before onActivityCreated, while toast is still null.
     */
    public void showToast(int stringID) {
        if (toast != null)
            toast.show(getString(stringID));
    }

    public void showToast(String text) {
        if (toast != null)
            toast.show(text);
    }

    /**
     * A scene transition is used only when view is non-null and the API level is at least M;
     * otherwise empty options are passed and no shared element is animated.
     */
    public void startActivityForResultWithTransition(Intent intent, int requestCode, View view, String elementName) {
        // Check if we're running on Android 6.0 (M) or higher
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startActivityForResult(intent, requestCode
                        , ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, elementName).toBundle()
                );

            } else {
                startActivityForResult(intent, requestCode, Bundle.EMPTY);
            }
        } else {
            startActivityForResult(intent, requestCode, Bundle.EMPTY);
        }

    }


    /**
     * Same rule as above, with both conditions checked together.
     */
    public void startActivityWithTransition(Intent intent, View view, String elementName) {
        // Check if we're running on Android 6.0 (M) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && view != null) {

            startActivity(intent
                    , ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, elementName).toBundle()
            );

        } else {
            startActivity(intent, Bundle.EMPTY);
        }

    }

    @Override
    public void animateButton(Context context, View view, UserLockBottomSheetBehavior behavior) {
        // Forwards exactly as the IUIDelegate default does.
        UiDelegate.animateButton(this, context, view, behavior);
    }

    @Override
    public void clearSharedPreferences(Context context, String key) {
        PreferenceDelegate.clearSharedPreferences(this, context, key);
    }

    @Override
    public int getScreenHeight(Context context) {
        return UiDelegate.getScreenHeight(this, context);
    }

    @Override
    public int getScreenWidth(Context context) {
        return UiDelegate.getScreenWidth(this, context);
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void refreshUI() {

    }

    @Override
    public Bundle restorePreferenceData(Context context, String key) {
        return PreferenceDelegate.restorePreferenceData(this, context, key);
    }

    @Override
    public void savePreferences(Context context, String key, Bundle data) {
        PreferenceDelegate.savePreferences(this, context, key, data);
    }

    /**
     * Empty hook; it declares SQLException and IOException so that overrides may throw them.
     */
    public void updateLandWithGeoCoordinates(Lands land, Location location) throws SQLException, IOException {

    }
}
