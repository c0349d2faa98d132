/*
 * Adds nothing to BaseViewPagerAdapter; its constructor passes the FragmentManager to the base
 * class.
 */
package app.alerts.history;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class AlertHistoryPagerAdapter extends BaseViewPagerAdapter {

  public AlertHistoryPagerAdapter(FragmentManager fm) {
    super(fm);
  }

}
