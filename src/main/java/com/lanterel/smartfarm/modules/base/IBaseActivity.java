/*
 * Mixin interface that gives activities default methods, each forwarding to a static
 * BaseActivityDelegate helper with this as the first argument. The language and locale defaults
 * come from ILanguageDelegate and ILocaleDelegate. Implementors get calling, the GDPR popup,
 * thumbnail creation, fast-scroll index setup, list comparison and location validation without
 * writing their own code.
 */
package com.lanterel.smartfarm.modules.base;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.farmer.data.FarmerRecord;
import app.forms.FormItem;

import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.livetask.fragment.IndexFastScrollRecyclerView;

import app.base.delegates.BaseActivityDelegate;

import java.io.File;
import java.util.List;

public interface IBaseActivity extends ILanguageDelegate {
    /**
     * Interface fields are implicitly public static final, so every implementor shares this one
     * constant.
     */
    String TAG = "IBaseActivity";

    default void call(BaseActivity activity, String number) {
        BaseActivityDelegate.call(this, activity, number);
    }

    default void setGdprDataToPopUp(BaseActivity activity) {
        BaseActivityDelegate.setGdprDataToPopUp(this, activity);
    }

    default void callCustomerCare(BaseActivity activity, CustomerCare customerCare) {
        BaseActivityDelegate.callCustomerCare(this, activity, customerCare);
    }

    default void callUser(BaseActivity activity, FormItem formItem) {
        BaseActivityDelegate.callUser(this, activity, formItem);
    }

    default void callFarmer(BaseActivity activity, Farmers farmer) {
        BaseActivityDelegate.callFarmer(this, activity, farmer);
    }

    /**
     * The overload is chosen at compile time from the static type of the argument, Farmers or
     * FarmerRecord.
     */
    default void callFarmer(BaseActivity activity, FarmerRecord farmer) {
        BaseActivityDelegate.callFarmer(this, activity, farmer);
    }

    default Bitmap createThumbnail(Resources res, File file) {
        return BaseActivityDelegate.createThumbnail(this, res, file);
    }

    default void initialiseIndexUI(IndexFastScrollRecyclerView fastScrollRecycler) {
        BaseActivityDelegate.initialiseIndexUI(this, fastScrollRecycler);
    }

    /**
     * The result comes entirely from the delegate; no comparison happens here.
     */
    default boolean listEquals(List<UserOperation> list1, List<UserOperation> list2) {
        return BaseActivityDelegate.listEquals(this, list1, list2);
    }

    default boolean isValidLocation(double latitude, double longitude) {
        return BaseActivityDelegate.isValidLocation(this, latitude, longitude);
    }

}
