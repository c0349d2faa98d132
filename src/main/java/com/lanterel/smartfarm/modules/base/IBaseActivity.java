package com.lanterel.smartfarm.modules.base;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.farmer.data.FarmerRecord;
import app.forms.FormItem;

import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.livetask.fragment.IndexFastScrollRecyclerView;

import java.io.File;
import java.util.List;

/**
 * Activity helpers that take the activity as an explicit parameter instead of using an implicit
 * receiver.
 */
public interface IBaseActivity extends ILanguageDelegate {
    String TAG = "IBaseActivity";

    void call(BaseActivity activity, String number);

    void setGdprDataToPopUp(BaseActivity activity);

    void callCustomerCare(BaseActivity activity, CustomerCare customerCare);

    void callUser(BaseActivity activity, FormItem formItem);

    void callFarmer(BaseActivity activity, Farmers farmer);

    /**
     * Overloaded so callers holding either farmer type can place the call without converting
     * between types.
     */
    void callFarmer(BaseActivity activity, FarmerRecord farmer);

    Bitmap createThumbnail(Resources res, File file);

    void initialiseIndexUI(IndexFastScrollRecyclerView fastScrollRecycler);

    boolean listEquals(List<UserOperation> list1, List<UserOperation> list2);

    boolean isValidLocation(double latitude, double longitude);

}
