/*
 * Declares a one-method callback that receives a BaseActivity instance.
 */
package app.common.ui;

import com.lanterel.smartfarm.modules.base.BaseActivity;

public interface ActivityCallback {
    void onActivity(BaseActivity activity);
}
