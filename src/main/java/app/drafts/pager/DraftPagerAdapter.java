package app.drafts.pager;

import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter for the drafts screen; all behaviour comes from BaseViewPagerAdapter.
 */
public class DraftPagerAdapter extends BaseViewPagerAdapter {

    /**
     * Instantiates a new draft pager adapter.
     *
     * @param fragmentManager the fragment manager
     */
    public DraftPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
