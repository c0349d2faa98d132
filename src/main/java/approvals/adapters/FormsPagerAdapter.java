/*
 * Page adapter for the approvals forms screen that passes the fragment manager to
 * BaseViewPagerAdapter and adds nothing of its own.
 */
package approvals.adapters;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

public class FormsPagerAdapter extends BaseViewPagerAdapter {

    public FormsPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }
}
